/*
 * Turns the fetched video list into a playlist through VideoActivity and starts its first entry;
 * an empty result only shows a prompt to set a video address and re-enter the screen.
 */
package com.example.selfinspection.ui.video

import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.example.selfinspection.http.bean.PicInfo

internal class PicsObserver(private val activity: VideoActivity) : Observer<List<PicInfo>> {
    override fun onChanged(t: List<PicInfo>?) {
        val playList = VideoActivity.convertPics(activity, t as ArrayList<PicInfo>)
        if (!playList.isNullOrEmpty()) {
            // setData comes before setUp so the player's auto-advance walks this same list.
            VideoActivity.getBinding(activity).videoShow.setData(playList)
            VideoActivity.getBinding(activity).videoShow.setUp(playList[0], Jzvd.SCREEN_NORMAL)
            VideoActivity.getBinding(activity).videoShow.startVideo()
        } else {
            VideoActivity.showToast(activity,"请先设置视频地址，然后退出重新进入视频播放界面")
        }
    }
}
