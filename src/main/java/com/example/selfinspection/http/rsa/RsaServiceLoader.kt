/*
 * Holds one RsaService proxy, built on first access, then reused.
 */
package com.example.selfinspection.http.rsa

object RsaServiceLoader {
    val rsaService: RsaService by lazy(RsaServiceSupplier)
}
