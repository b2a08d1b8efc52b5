package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.exception.ServerException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

internal class ResponseOnSubscribe<T>(private val response: RsaResponse<T>, private val dataRef: Ref.ObjectRef<T>) : ObservableOnSubscribe<T> {

    /**
     * On code 0 this emits exactly once and completes. Otherwise the throw inside
     * Observable.create reaches the subscriber as onError.
     */
    override fun subscribe(e: ObservableEmitter<T>) {
        if (response.code == 0) {
            val data = dataRef.element
            // RxJava 2 rejects null items, so a missing payload is replaced by a placeholder
            // object.
            if (data == null) {
                e.onNext(Any() as T)
            } else {
                e.onNext(data)
            }
            e.onComplete()
        } else {
            throw ServerException(response.message!!)
        }
    }
}
