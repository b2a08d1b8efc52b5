package com.example.selfinspection.http.rsa

import android.util.Base64

object Base64Utils {
    /**
     * One line with no line breaks, so the result can go into a header.
     */
    fun encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }
}
