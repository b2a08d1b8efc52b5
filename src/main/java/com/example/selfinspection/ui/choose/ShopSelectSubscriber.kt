/*
 * Reports the outcome of the select-shop request: a success string goes to errorMessage and
 * selectResult becomes true, so ChooseFinishObserver leaves the screen.
 */
package com.example.selfinspection.ui.choose

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import io.reactivex.disposables.CompositeDisposable

class ShopSelectSubscriber(private val viewModel: ChooseViewModel, composite: CompositeDisposable, loading: MutableLiveData<Boolean>) :
        NormalObserver<String>(composite, loading) {

    override fun onNext(t: String) {
        viewModel.errorMessage.postValue(t)
        viewModel.selectResult.postValue(true)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // On failure the error message is posted, loading is cleared, and false in selectResult
        // keeps the user on the list.
        viewModel.errorMessage.postValue(e.message)
        viewModel.loading.postValue(false)
        viewModel.selectResult.postValue(false)
    }
}
