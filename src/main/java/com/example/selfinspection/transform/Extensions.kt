/*
 * Helpers that put Rx observables on the io scheduler with delivery on the Android main thread,
 * and that merge two LiveData sources. Two of the scheduler helpers first flatMap RsaResponse
 * values through RsaFlatFun or RsaNullFlatFun.
 */
package com.example.selfinspection.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.example.selfinspection.http.rsa.RsaFlatFun
import com.example.selfinspection.http.rsa.RsaNullFlatFun
import com.example.selfinspection.http.rsa.RsaResponse

/**
 * Combines two LiveData sources; a value is emitted once both sources hold a value.
 */
fun <A, B, Result> LiveData<A>.combine(other: LiveData<B>, combiner: (A, B) -> Result): LiveData<Result> {
    // If left holds 2 and right is unset, nothing is posted; once right gets 3, the right observer
    // reads left's 2 and posts combiner(2, 3). A null value counts as unset, and postValue
    // delivers results later on the main thread.
    return MediatorLiveData<Result>().also {
        it.addSource(this, LeftCombineObserver(other, it, combiner))
        it.addSource(other, RightCombineObserver(this, it, combiner))
    }
}

/**
 * Subscribes on the io scheduler and observes on the main thread.
 */
fun <T> Observable<RsaResponse<T>>.applyNullSchedulers(): Observable<String> {
        return this
                .flatMap(RsaNullFlatFun())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
}


fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return this
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<RsaResponse<T>>.applyDataSchedulers(): Observable<T> {
    return this
            .flatMap(RsaFlatFun<T>())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
