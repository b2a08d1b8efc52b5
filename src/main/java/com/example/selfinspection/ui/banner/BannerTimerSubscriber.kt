/*
 * Drives the periodic banner refresh: every tick from the Long stream reloads pictures and infos
 * through the view model.
 */
package com.example.selfinspection.ui.banner

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BannerTimerSubscriber(private val viewModel: BannerViewModel, composite: CompositeDisposable?, loading: MutableLiveData<Boolean>?) :
        NormalObserver<Long>(composite, loading) {
    override fun onNext(t: Long) {
        onTick(t)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // After the base error handling, viewModel.load() is called instead of just stopping.
        viewModel.load()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // The view model receives the Disposable at subscribe time, before any tick arrives.
        viewModel.setTimerDisposable(d)
    }

    /**
     * The tick count is ignored; only the arrival of a tick matters.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onTick(t: Long) {
        viewModel.loadPics()
        viewModel.loadInfos()
    }
}
