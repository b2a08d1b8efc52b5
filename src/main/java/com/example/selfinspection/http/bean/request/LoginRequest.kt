/*
 * Mutable holder for a username and a password, each defaulting to an empty string.
 */
package com.example.selfinspection.http.bean.request

class LoginRequest(
        var password: String = "",
        var username: String = ""
)
