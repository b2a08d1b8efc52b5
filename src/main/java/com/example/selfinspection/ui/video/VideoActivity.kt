/*
 * Video playlist screen: the view model fetches the list, PicsObserver builds a playlist through
 * the companion helpers and starts VideoJzvd. Back needs two presses within two seconds; the image
 * or menu key opens the info screen.
 */
package com.example.selfinspection.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProviders
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.example.selfinspection.MyApplication
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.databinding.ActivityVideoBinding
import com.example.selfinspection.http.bean.PicInfo
import com.example.selfinspection.ui.showinfo.ShowInfoActivity

class VideoActivity : BaseBindingActivity<ActivityVideoBinding, VideoViewModel>() {

    /**
     * Helpers let the separate listener and observer classes reach the binding, the private
     * playlist builder and the toast.
     */
    companion object {
        fun getBinding(activity: VideoActivity): ActivityVideoBinding {
            return activity.binding
        }

        fun convertPics(activity: VideoActivity, dataList: ArrayList<PicInfo>): ArrayList<JZDataSource> {
            return activity.buildPlaylist(dataList)
        }

        fun showToast(activity: VideoActivity,text:String){
            activity.showToast(text)
        }
    }

    private var lastBackPressTime = 0L

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Presses at 10000 and 11500 ms differ by 1500, so the second calls refreshApp; a 2500 gap
        // shows the prompt again and restarts the window.
        if (now - lastBackPressTime > 2000) {
            showToast("再按一次退出程序")
            lastBackPressTime = now
        } else {
            refreshApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addActivity(this)

        viewModel.picsLiveData.observe(this, PicsObserver(this))

        binding.imageView.setOnClickListener(ShowInfoClickListener(this))
        binding.videoShow.disableContainerClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees any playing video when the screen is destroyed.
        Jzvd.releaseAllVideos()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Unlike the image click, the menu key opens the info screen without finishing this
            // one, and the key still reaches default handling.
            startActivity(Intent(this, ShowInfoActivity::class.java))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun createViewModel(): VideoViewModel =
        ViewModelProviders.of(this, null).get(VideoViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_video

    /**
     * Each url is routed through MyApplication's cache proxy and stored as the sole HD entry of a
     * quality map; each map becomes one data source titled as an ad, keeping list order.
     */
    private fun buildPlaylist(dataList: ArrayList<PicInfo>): ArrayList<JZDataSource> {
        val playList = ArrayList<JZDataSource>()
        val urlMaps = dataList.map {
            val cacheUrl = MyApplication.getProxy(this).getProxyUrl(it.url)
            LinkedHashMap<String, String>().apply {
                put("高清", cacheUrl)
            }
        }
        urlMaps.map {
            playList.add(JZDataSource(it, "广告"))
        }
        return playList
    }
}
