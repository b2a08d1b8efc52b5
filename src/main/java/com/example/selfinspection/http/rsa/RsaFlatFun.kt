package com.example.selfinspection.http.rsa

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Unwraps a response to its data; a non-zero code becomes an error.
 */
class RsaFlatFun<T> : Function<RsaResponse<T>, Observable<T>> {
    override fun apply(response: RsaResponse<T>): Observable<T> {
        return RsaFlatMap.result(response)
    }
}
