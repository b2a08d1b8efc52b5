package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.normal.ResponseFlatMap
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns a response without data into its message; a non-zero code becomes an error.
 */
class RsaNullFlatFun<T> : Function<RsaResponse<T>, Observable<String>> {
    override fun apply(response: RsaResponse<T>): Observable<String> {
        return ResponseFlatMap.resultNullData(response)
    }
}
