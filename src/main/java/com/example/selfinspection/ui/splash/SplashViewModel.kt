/*
 * Decides at creation whether the user counts as logged in and publishes the answer through
 * splashLiveData for the splash screen.
 */
package com.example.selfinspection.ui.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.base.BaseViewModel
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.transform.applyDataSchedulers

class SplashViewModel(application: Application) : BaseViewModel(application) {

    val splashLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // A missing or blank token skips the network and posts false at once.
        if (UserPrefs.getToken().isNullOrBlank()) {
            splashLiveData.postValue(false)
        } else {
            getRsaService().showInfos(UserPrefs.getToken())
                .applyDataSchedulers()
                .subscribe(ShowInfoSubscriber(this, mComposite, loading))
        }
    }
}
