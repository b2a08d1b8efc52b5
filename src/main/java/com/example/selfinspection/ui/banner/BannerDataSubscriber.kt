/*
 * Passes each list of banner items from the subscribed stream into viewModel.infoList via
 * postValue, which lets onNext run off the main thread.
 */
package com.example.selfinspection.ui.banner

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import io.reactivex.disposables.CompositeDisposable

class BannerDataSubscriber(private val viewModel: BannerViewModel, composite: CompositeDisposable?, loading: MutableLiveData<Boolean>?) :
        NormalObserver<List<BannerItem>>(composite, loading) {
    override fun onNext(t: List<BannerItem>) {
        viewModel.infoList.postValue(t)
    }
}
