package com.example.selfinspection.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Posts the combined value when the observed (left) source changes,
 * provided the other (right) source already holds a value.
 */
internal class LeftCombineObserver<T, U, R>(
        private val source: LiveData<U>,
        private val result: MediatorLiveData<R>,
        private val combiner: (left: T, right: U) -> R
): Observer<T> {

    /**
     * Posts only when the other source's current value is non-null, so a held null also suppresses
     * output. postValue delivers on the main thread, and rapid changes may merge into one
     * emission.
     */
    override fun onChanged(left: T) {
        source.value?.run {
            result.postValue(combiner(left, this))
        }
    }
}
