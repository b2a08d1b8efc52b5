/*
 * Holds the banner data: picList and infoList feed mergedList, and remainTime holds a string.
 * Construction fetches remainTime once. Each ON_RESUME and each updatePageSize call disposes
 * whatever Disposable setTimerDisposable last stored, then starts a 900-second interval that ticks
 * immediately, with BannerTimerSubscriber handling the ticks. Fetch results reach subscriber
 * classes that receive this view model and mComposite.
 */
package com.example.selfinspection.ui.banner

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.example.selfinspection.base.BaseViewModel
import com.example.selfinspection.http.rsa.RsaFlatFun
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.transform.applyDataSchedulers
import com.example.selfinspection.transform.applySchedulers
import com.example.selfinspection.transform.combine
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BannerViewModel(application: Application) : BaseViewModel(application) {
    val infoList = MutableLiveData<List<BannerItem>>()

    val picList = MutableLiveData<List<BannerItem>>()

    /**
     * Built from picList and infoList through MergeListsFunction. The activity observes only this
     * list.
     */
    val mergedList: LiveData<List<BannerItem>> = picList.combine(infoList, MergeListsFunction)

    val remainTime = MutableLiveData<String>()

    /**
     * Written only by updatePageSize.
     */
    var pageSize: Int = 0
        private set

    private var timerDisposable: Disposable? = null

    /**
     * RsaFlatFun unwraps the envelope, then ChunkMapper (given this view model) and
     * ChunkToItemMapper run before BannerDataSubscriber gets the result.
     */
    fun loadInfos() {

        getRsaService().showInfos(UserPrefs.getToken())
                .flatMap(RsaFlatFun())
                .map(ChunkMapper(this))
                .map(ChunkToItemMapper)
                .applySchedulers()
                .subscribe(BannerDataSubscriber(this, mComposite, null))
    }

    fun loadPics() {
        getRsaService().picShowsMT(UserPrefs.getToken(), 0)
                .flatMap(RsaFlatFun())
                .map(PicInfoMapper)
                .applySchedulers()
                .subscribe(BannerPicSubscriber(this, mComposite, null))
    }


    /**
     * Unlike the two loads above, this skips RsaFlatFun and uses applyDataSchedulers.
     */
    private fun loadRemainTime() {
        getRsaService().getRemainTime(UserPrefs.getToken())
                .applyDataSchedulers()
                .subscribe(BannerTextSubscriber(this, mComposite, null))
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun load() {
        timerDisposable?.dispose()
        // An initial delay of 0 gives a tick right away, then one every 900 s. The subscriber gets
        // no composite, so the only dispose calls here are in load and onCleared.
        Observable.interval(0, 900, TimeUnit.SECONDS)
                .applySchedulers()
                .subscribe(BannerTimerSubscriber(this, null, null))
    }


    override fun onCleared() {
        super.onCleared()
        timerDisposable?.dispose()
    }

    /**
     * This init block runs after the property initializers above, so remainTime exists before
     * loadRemainTime's subscriber can use it.
     */
    init {
        loadRemainTime()
    }

    fun setTimerDisposable(timerDisposable: Disposable?) {
        this.timerDisposable = timerDisposable
    }


    fun updatePageSize(listHeight: Int, rowHeight: Int) {
        // Integer division. A listHeight of 700 with rowHeight 300 gives 2 rows, and rowHeight must
        // not be 0. The following load() also restarts the timer, which fires at once.
        pageSize = listHeight / rowHeight
        load()
    }

}
