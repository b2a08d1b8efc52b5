/*
 * Wraps an RsaResponse in a cold Observable that emits its data or errors, via
 * ResponseOnSubscribe.
 */
package com.example.selfinspection.http.rsa

import io.reactivex.Observable
import kotlin.jvm.internal.Ref

object RsaFlatMap {
    fun <T> result(rsaResponse: RsaResponse<T>): Observable<T> {
        val data = Ref.ObjectRef<T>()
        data.element = rsaResponse.data
        return Observable.create(ResponseOnSubscribe(rsaResponse, data))
    }
}
