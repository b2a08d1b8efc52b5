/*
 * Describes a picture record: its url, name, creator and an integer status that defaults to zero.
 */
package com.example.selfinspection.http.bean

data class PicInfo(
    var brandId: String="",
    var createDate: String="",
    var createUserId: String="",
    var createUserName: String="",
    var id: String="",
    var name: String="",
    var status: Int=0,
    var url: String=""
)
