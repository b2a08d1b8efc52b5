package com.example.selfinspection.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import b.a.b.a_2

import com.example.selfinspection.http.rsa.RsaService
import com.example.selfinspection.http.rsa.RsaServiceLoader
import com.example.selfinspection.transform.schedulers.SingletonHolder

import kotlinx.coroutines.H
import kotlinx.coroutines.W
import kotlinx.coroutines.k
import kotlinx.coroutines.ma
import kotlinx.coroutines.w
import kotlinx.coroutines.x

/**
 * ViewModel基类
 */

open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private var rsaService: RsaService? = null

    /**
     * Lazy, but onCleared always touches it, so it is created by then even if unused.
     */
    protected val mComposite: a_2 by lazy { a_2() }

    var loading = MutableLiveData<Boolean>()
        /**
         * Only BaseViewModel can replace the instance; others can still set its value.
         */
        private set
    @JvmField var errorMessage = MutableLiveData<String>()
    @JvmField var successMessage = MutableLiveData<String>()
    private val mSchedulerProvider by lazy {
        SingletonHolder.getInstance() }
    @JvmField var warningMessage = MutableLiveData<String>()
    private var job: k = ma.a(null)
    /**
     * scope is built from job, so anything done to job also applies to scope.
     */
    private var scope: w = x.a( H.a().plus(job))

    /**
     * Unlike onCleared, this also passes job to W.a_2.a.
     */
    fun cancelRequests() {
        mComposite.a()
        W.a_2.a(job, null, 1, null)
    }

    /**
     * Loaded on first call and reused afterwards. Throws if the loader returns null.
     */
    protected fun getRsaService(): RsaService {
        if (rsaService == null) {
            rsaService = RsaServiceLoader.getRsaService()
        }
        return rsaService!!
    }

    override fun onCleared() {
        super.onCleared()
        mComposite.a()
    }
}
