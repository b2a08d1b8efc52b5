/*
 * Carries an account record, with its token and organization, as mutable string fields.
 */
package com.example.selfinspection.http.bean

/**
 * Every field defaults to empty, so an instance can be built with no arguments.
 */
data class LoginInfo(
    var blocId: String = "",
    var createDate: String = "",
    var email: String = "",
    var id: String = "",
    var latelyDate: String = "",
    var name: String = "",
    var orgId: String = "",
    var orgName: String = "",
    var password: String = "",
    var status: String = "",
    var token: String = "",
    var updateDate: String = "",
    var username: String = ""
)
