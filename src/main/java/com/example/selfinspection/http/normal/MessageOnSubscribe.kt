/*
 * Emits a response's message as a single item when its code is 0. Any other code throws an
 * exception carrying that message, which Observable.create delivers to onError.
 */
package com.example.selfinspection.http.normal

import com.example.selfinspection.http.rsa.RsaResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class MessageOnSubscribe(val response: RsaResponse<*>) : ObservableOnSubscribe<String> {

    override fun subscribe(e: ObservableEmitter<String>) {
        if (response.code != 0) {
            throw RuntimeException(response.message)
        }
        // A null message is replaced here because RxJava 2 rejects null items.
        e.onNext(response.message ?: "");
        e.onComplete()
    }
}
