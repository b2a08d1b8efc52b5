/*
 * Forwards the fetched video list into VideoViewModel's picsLiveData, where PicsObserver picks it
 * up; errors are left to the NormalObserver base.
 */
package com.example.selfinspection.ui.video

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import com.example.selfinspection.http.bean.PicInfo
import io.reactivex.disposables.CompositeDisposable

class PicsSubscriber(
    private val viewModel: VideoViewModel,
    composite: CompositeDisposable,
    loading: MutableLiveData<Boolean>?
) : NormalObserver<List<PicInfo>>(composite, loading) {

    override fun onNext(t: List<PicInfo>) {
        viewModel.picsLiveData.postValue(t)
    }
}
