package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.exception.ServerException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

internal class ResponseOnSubscribe<T>(private val response: RsaResponse<T>, private val dataRef: Ref.ObjectRef<T>) : ObservableOnSubscribe<T> {

    /**
     * On code 0 with data this emits exactly once and completes. Otherwise the throw inside
     * Observable.create reaches the subscriber as onError.
     */
    override fun subscribe(e: ObservableEmitter<T>) {
        if (response.code == 0) {
            val data = dataRef.element
            // RxJava 2 rejects null items, and no placeholder is a T, so a missing payload is an
            // error.
            if (data == null) {
                throw ServerException("data is null!")
            } else {
                e.onNext(data)
            }
            e.onComplete()
        } else {
            throw ServerException(response.message ?: "")
        }
    }
}
