/*
 * Turns an RsaResponse into an Observable that either emits its payload or errors. result and
 * rsaResult copy data into a Ref.ObjectRef when they are called, and each subscription then checks
 * the code and the held value. resultNullData emits the message text instead of data.
 */
package com.example.selfinspection.http.normal

import com.example.selfinspection.http.rsa.RsaResponse
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 *
 * baseResponse 的 打平方法
 *
 * 1. 响应码不为0,抛出异常，以交给onError处理
 * 2. 解析并返回其中的data数据
 */
object ResponseFlatMap {

    @JvmStatic
    fun <T> result(baseResponse: RsaResponse<T>): Observable<T> {
        // For example, code 0 with null data errors with "data is null!", while code 3 errors with
        // the response message whatever the data is.
        val dataHolder = Ref.ObjectRef<T>()
        dataHolder.element =  baseResponse.data;
        return Observable.create(ResponseDataOnSubscribe(baseResponse, dataHolder))
    }

    @JvmStatic
    fun resultNullData(baseResponse: RsaResponse<*>): Observable<String> {
        return Observable.create(MessageOnSubscribe(baseResponse))
    }


    @JvmStatic
    fun <T> rsaResult(baseResponse: RsaResponse<T>): Observable<T> {
        val dataHolder = Ref.ObjectRef<T>()
        dataHolder.element =  baseResponse.data;
        return Observable.create(RsaResultOnSubscribe(baseResponse, dataHolder))
    }
}
