/*
 * Lazy initializer that builds the RsaService proxy through RsaHttpClient.
 */
package com.example.selfinspection.http.rsa

internal object RsaServiceSupplier : () -> RsaService {
    override fun invoke(): RsaService {
        return RsaHttpClient.instance.create(RsaService::class.java)
    }
}
