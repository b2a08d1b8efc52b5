/*
 * Stores each string emitted by the stream in viewModel.remainTime.
 */
package com.example.selfinspection.ui.banner

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import io.reactivex.disposables.CompositeDisposable

class BannerTextSubscriber(private val viewModel: BannerViewModel, composite: CompositeDisposable?, loading: MutableLiveData<Boolean>?) :
        NormalObserver<String>(composite, loading) {
    override fun onNext(t: String) {
        // The value is set directly rather than posted, so onNext must arrive on the main thread
        // or LiveData throws.
        viewModel.remainTime.value = t
    }
}
