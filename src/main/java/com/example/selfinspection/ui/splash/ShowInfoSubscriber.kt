/*
 * Turns the outcome of the info request into the splash flag: any delivered list means logged in,
 * any error means not logged in.
 */
package com.example.selfinspection.ui.splash

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import com.example.selfinspection.http.bean.EpidemicBook
import io.reactivex.disposables.CompositeDisposable

class ShowInfoSubscriber(
    private val viewModel: SplashViewModel,
    composite: CompositeDisposable,
    loading: MutableLiveData<Boolean>?
) : NormalObserver<List<EpidemicBook>>(composite, loading) {

    /**
     * The list contents are ignored; even an empty list posts true.
     */
    override fun onNext(t: List<EpidemicBook>) {
        viewModel.splashLiveData.postValue(true)
    }

    override fun onError(e: Throwable) {
        // The error path clears the loading flag before posting false.
        viewModel.loading.postValue(false)

        viewModel.splashLiveData.postValue(false)
    }
}
