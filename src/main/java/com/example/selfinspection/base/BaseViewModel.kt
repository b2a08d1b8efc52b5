/*
 * Shared base for the app's view models, holding LiveData channels for loading state and error,
 * success and warning messages. Rx subscriptions go into one CompositeDisposable, which is cleared
 * when the view model is cleared or when cancelRequests runs. There is also a main-thread
 * coroutine scope tied to a single Job.
 */
package com.example.selfinspection.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import com.example.selfinspection.http.rsa.RsaService
import com.example.selfinspection.http.rsa.RsaServiceLoader
import com.example.selfinspection.transform.schedulers.SchedulerProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * ViewModel基类
 */

open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private var rsaService: RsaService? = null

    protected val mComposite: CompositeDisposable by lazy { CompositeDisposable() }

    var loading = MutableLiveData<Boolean>()
        private set
    @JvmField var errorMessage = MutableLiveData<String>()
    @JvmField var successMessage = MutableLiveData<String>()
    private val mSchedulerProvider by lazy {
        SchedulerProvider.getInstance() }
    @JvmField var warningMessage = MutableLiveData<String>()
    private var job: Job = Job()
    private var scope: CoroutineScope = CoroutineScope( Dispatchers.Main.plus(job))

    /**
     * Unlike onCleared, this also cancels job.
     */
    fun cancelRequests() {
        // clear disposes every held subscription but, unlike dispose, leaves the composite open so
        // later subscriptions can still be added.
        mComposite.clear()
        // A cancelled Job stays cancelled, so coroutines later started in scope are cancelled at
        // once.
        job.cancel()
    }

    /**
     * Reads RsaServiceLoader.rsaService on first call and caches it; the !! throws
     * NullPointerException if the loader gave null.
     */
    protected fun getRsaService(): RsaService {
        if (rsaService == null) {
            rsaService = RsaServiceLoader.rsaService
        }
        return rsaService!!
    }

    override fun onCleared() {
        super.onCleared()
        mComposite.clear()
    }
}
