/*
 * Applies the same checks and emission as ResponseDataOnSubscribe: a non-zero code throws with the
 * response message, and a null held value throws "data is null!". Otherwise the value is emitted
 * once and the stream completes.
 */
package com.example.selfinspection.http.normal

import com.example.selfinspection.http.rsa.RsaResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

internal class RsaResultOnSubscribe<T>(val response: RsaResponse<*>, val dataHolder: Ref.ObjectRef<T>) : ObservableOnSubscribe<T> {

    override fun subscribe(e: ObservableEmitter<T>) {
        // Exceptions thrown here reach subscribers through onError, because Observable.create
        // catches them.
        if (response.code != 0) {
            throw RuntimeException(response.message)
        }
        if (dataHolder.element== null) {
            throw RuntimeException("data is null!")
        }
        e.onNext(dataHolder.element!!)
        e.onComplete()
    }


}
