/*
 * Emits the value held in a Ref.ObjectRef once and then completes, but only when the response code
 * is 0 and the held value is non-null. Otherwise it throws, and Observable.create routes the
 * exception to onError.
 */
package com.example.selfinspection.http.normal

import com.example.selfinspection.http.rsa.RsaResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

internal class ResponseDataOnSubscribe<T>(val response: RsaResponse<*>, val dataHolder: Ref.ObjectRef<T>) : ObservableOnSubscribe<T> {

    override fun subscribe(o: ObservableEmitter<T>) {
        if (response.code != 0) {
            throw RuntimeException(response.message)
        }
        // The holder is read at subscribe time, so each subscription sees whatever value the
        // holder has at that moment.
        if (dataHolder.element == null) {
            throw RuntimeException("data is null!")
        }
        o.onNext(dataHolder.element!!)
        o.onComplete()
    }


}
