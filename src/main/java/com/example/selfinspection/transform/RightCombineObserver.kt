package com.example.selfinspection.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Posts the combined value when the observed (right) source changes,
 * provided the other (left) source already holds a value.
 */
internal class RightCombineObserver<T, U, R>(
        private val source: LiveData<T>,
        private val result: MediatorLiveData<R>,
        private val combiner: (left: T, right: U) -> R
): Observer<U> {

    /**
     * Posts only when the other source's current value is non-null, so a held null also suppresses
     * output. postValue delivers on the main thread, and rapid changes may merge into one
     * emission.
     */
    override fun onChanged(right: U) {
        source.value?.run {
            result.postValue(combiner(this, right))
        }
    }
}
