/*
 * Forwards each shop list from the request into viewModel.shopList with postValue, which lets
 * onNext run off the main thread; ShopListObserver then receives it.
 */
package com.example.selfinspection.ui.choose

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import com.example.selfinspection.http.bean.ShopInfo
import io.reactivex.disposables.CompositeDisposable

class ShopListSubscriber(private val viewModel: ChooseViewModel, composite: CompositeDisposable, loading: MutableLiveData<Boolean>) :
        NormalObserver<List<ShopInfo>>(composite, loading) {
    override fun onNext(t: List<ShopInfo>) {
        viewModel.shopList.postValue(t)
    }
}
