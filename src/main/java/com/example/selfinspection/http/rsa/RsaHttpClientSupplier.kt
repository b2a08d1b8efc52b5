/*
 * Lazy initializer that returns the RsaHttpClient object itself.
 */
package com.example.selfinspection.http.rsa

internal object RsaHttpClientSupplier : () -> RsaHttpClient {
    override fun invoke(): RsaHttpClient {
        return RsaHttpClient
    }
}
