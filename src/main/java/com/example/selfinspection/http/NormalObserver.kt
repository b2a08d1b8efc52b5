package com.example.selfinspection.http

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.exception.ExceptionEngine
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Observer base of every request: its disposable joins the view model's composite, and loading
 * is true from subscribe until complete or error.
 */
abstract class NormalObserver<T>(
    private val composite: CompositeDisposable?,
    private val loading: MutableLiveData<Boolean>?
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        composite?.add(d)
        loading?.postValue(true)
    }

    override fun onError(e: Throwable) {
        loading?.postValue(false)
        Log.e("NormalObserver", ExceptionEngine.handleException(e) ?: "")
    }

    override fun onComplete() {
        loading?.postValue(false)
    }
}
