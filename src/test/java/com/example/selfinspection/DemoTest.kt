/*
 * Checks demo mode, where AppConfig.demoMode is true and requests are answered from the app's
 * assets. One test walks through login, shop choice, the menu, the picture banner and the video
 * screen, checking values that come from the demo data; the other checks that a request with no
 * matching demo data gets a placeholder message.
 */
package com.example.selfinspection

import android.widget.TextView
import com.example.selfinspection.http.rsa.RsaServiceLoader
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.ui.banner.BannerActivity
import com.example.selfinspection.ui.choose.ChooseActivity
import com.example.selfinspection.ui.login.LoginActivity
import com.example.selfinspection.ui.showinfo.ShowInfoActivity
import com.example.selfinspection.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DemoTest : AppTest() {
    @Test
    fun demoWalkIsAnsweredFromAssets() {
        AppConfig.demoMode = true
        val login = start(LoginActivity::class.java)
        // The fields are left empty: the demo login succeeds without credentials and stores the
        // token demo.
        login.binding.btnLogin.performClick()
        waitFor { login.viewModel.loginResult.value == true }
        assertEquals("demo", UserPrefs.getToken())

        val choose = follow(login, ChooseActivity::class.java)
        waitFor { choose.binding.rvShop.childCount == 2 }
        assertEquals("演示二店", choose.binding.rvShop.getChildAt(1).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        choose.binding.rvShop.getChildAt(1).performClick()
        waitFor { choose.viewModel.selectResult.value == true }
        assertEquals("已选择演示门店", toast())

        val menu = follow(choose, ShowInfoActivity::class.java)
        menu.binding.tvPic.performClick()
        val banner = follow(menu, BannerActivity::class.java)
        idle(50)
        waitFor { banner.viewModel.mergedList.value?.size == 4 }
        assertEquals("file:///android_asset/pic_2.png", banner.viewModel.mergedList.value!![1].picUrl)
        assertEquals("演示任务8", banner.viewModel.mergedList.value!![3].epidemicBooks!!.last().missionName)

        // The video screen is started directly rather than followed from the menu, so no click is
        // needed.
        val video = start(VideoActivity::class.java)
        waitFor { video.binding.videoShow.getList().size == 2 }
        assertEquals("file:///android_asset/video_2.mp4", video.binding.videoShow.getList()[1].currentUrl)
    }

    @Test
    fun urlWithoutAssetGetsPlaceholder() {
        AppConfig.demoMode = true
        // blockingFirst waits on this thread for the answer, so no looper has to run.
        assertEquals("没有演示数据", RsaServiceLoader.rsaService.getRemainTime("nobody").blockingFirst().message)
    }
}
