package com.example.selfinspection.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import b.a.i.b_2
import b.a.m

import com.example.selfinspection.http.rsa.RsaFlatFun
import com.example.selfinspection.http.rsa.RsaNullFlatFun
import com.example.selfinspection.http.rsa.RsaResponse

/**
 * Combines two LiveData sources; a value is emitted once both sources hold a value.
 */
fun <A, B, Result> LiveData<A>.combine(other: LiveData<B>, combiner: (A, B) -> Result): LiveData<Result> {
    // Each observer reads the other source's current value. Both sources are observed only while
    // the result has active observers.
    return MediatorLiveData<Result>().also {
        it.addSource(this, LeftCombineObserver(other, it, combiner))
        it.addSource(other, RightCombineObserver(this, it, combiner))
    }
}

/**
 * Subscribes on the io scheduler and observes on the main thread.
 */
fun <T> m<RsaResponse<T>>.applyNullSchedulers(): m<String> {
        // Same scheduling as applySchedulers, applied after RsaNullFlatFun turns the response
        // stream into a String stream.
        return this
                .flatMap(RsaNullFlatFun())
                .subscribeOn(b_2.b())
                .unsubscribeOn(b_2.b())
                .observeOn(b.a.a.b.b_2.a())
}


fun <T> m<T>.applySchedulers(): m<T> {
    return this
            .subscribeOn(b_2.b())
            .unsubscribeOn(b_2.b())
            .observeOn(b.a.a.b.b_2.a())
}

/**
 * Same scheduling as applySchedulers, applied after RsaFlatFun maps RsaResponse<T> down to T.
 */
fun <T> m<RsaResponse<T>>.applyDataSchedulers(): m<T> {
    return this
            .flatMap(RsaFlatFun<T>())
            .subscribeOn(b_2.b())
            .unsubscribeOn(b_2.b())
            .observeOn(b.a.a.b.b_2.a())
}
