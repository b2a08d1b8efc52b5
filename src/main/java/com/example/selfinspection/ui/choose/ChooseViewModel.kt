/*
 * Loads the user's shops as soon as it is created and sends a chosen shop back to the server. Both
 * requests carry the token from UserPrefs, and their subscribers share mComposite and loading,
 * placing results in shopList or selectResult.
 */
package com.example.selfinspection.ui.choose

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.base.BaseViewModel
import com.example.selfinspection.http.bean.ShopInfo
import com.example.selfinspection.http.bean.request.ShopRequest
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.transform.applyDataSchedulers
import com.example.selfinspection.transform.applyNullSchedulers

/**
 * 选择商户界面ViewModel
 */
class ChooseViewModel(application: Application) : BaseViewModel(application) {

    public val shopList: MutableLiveData<List<ShopInfo>> = MutableLiveData()
    val selectResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Runs once per view model, so a configuration change that keeps this view model does not
     * fetch the list again.
     */
    init {
        getRsaService().getShopInfo(UserPrefs.getToken(), UserPrefs.getUserId())
                .applyDataSchedulers()
                .subscribe(ShopListSubscriber(this, mComposite, loading))
    }

    fun selectShop(info: ShopInfo) {
        // Only orgId and orgName are copied into the request; the request's other fields keep
        // their defaults.
        val request = ShopRequest()
        request.orgId = info.orgId
        request.orgName = info.orgName
        getRsaService().selectShop(UserPrefs.getToken(), request)
                .applyNullSchedulers()
                .subscribe(ShopSelectSubscriber(this, mComposite, loading))
    }
}
