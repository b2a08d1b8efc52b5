/*
 * Fetches the video list once, when the view model is created, and exposes it through picsLiveData
 * for VideoActivity to observe.
 */
package com.example.selfinspection.ui.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.base.BaseViewModel
import com.example.selfinspection.http.bean.PicInfo
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.transform.applyDataSchedulers

class VideoViewModel(application: Application) : BaseViewModel(application) {

    val picsLiveData: MutableLiveData<List<PicInfo>> = MutableLiveData()

    init {
        loadPics()
    }

    private fun loadPics() {
        // Sends the stored token and a fixed argument of 1; results reach picsLiveData through
        // PicsSubscriber.
        getRsaService().picShowsMT(UserPrefs.getToken(), 1)
            .applyDataSchedulers()
            .subscribe(PicsSubscriber(this, mComposite, loading))
    }
}
