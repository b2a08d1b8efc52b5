/*
 * Server envelope: code 0 means success, and data holds the payload.
 */
package com.example.selfinspection.http.rsa

class RsaResponse<T> {
    var code: Int = 0
    var data: T? = null
    var message: String? = null
}
