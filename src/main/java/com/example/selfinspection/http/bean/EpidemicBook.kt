/*
 * Mutable data record for one entry, holding brand, user, mission name and content, time fields
 * and integer flags, each defaulting to an empty string or zero.
 */
package com.example.selfinspection.http.bean

/**
 * Every property has a default, so a no-argument constructor also exists on the JVM.
 */
data class EpidemicBook (
    var beginTime: String="",
    /**
     * 品牌id
     */
    var brandId: String="",
    /**
     * 品牌
     */
    var brandName: String="",
    /**
     * 结束时间
     */
    var endTime: String="",
    var expireSwitch: Int=0,
    var hbType: Int=0,
    /**
     * ID
     */
    var id: String="",
    /**
     * 禁用
     */
    var isForbidden: Int=0,
    var missionContent: String="",
    var missionName: String="",
    /**
     * 提交时间
     */
    var submitTime: String="",
    /**
     * 用户ID
     */
    var userId: String="",
    /**
     * 用户名称
     */
    var userName: String="",
    /**
     * 有效日期
     */
    var validDate: String=""
)
