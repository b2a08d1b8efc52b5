/*
 * Tests the screens reached after login: the menu buttons, the picture banner with its notice
 * pages and loop interval, the menu key and image button on the banner and video screens, looping
 * video playback, the empty video list message, and the back-twice exit. The banner and video
 * helpers log in, start their activity and wait for data.
 */
package com.example.selfinspection

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.selfinspection.ui.banner.BannerActivity
import com.example.selfinspection.ui.banner.BannerIntervalObserver
import com.example.selfinspection.ui.showinfo.ShowInfoActivity
import com.example.selfinspection.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    private fun banner(): BannerActivity {
        logIn()
        val banner = start(BannerActivity::class.java)
        idle(50)
        // More than two items means the two pictures and at least one notice page have arrived.
        waitFor { banner.viewModel.mergedList.value?.size ?: 0 > 2 }
        // The resume and the page size each start a load; let the later one land too.
        Thread.sleep(500)
        idle()
        return banner
    }

    private fun video(): VideoActivity {
        logIn()
        val video = start(VideoActivity::class.java)
        waitFor { video.binding.videoShow.getList().size == 2 }
        return video
    }

    @Test
    fun menuButtonsReplaceMenuWithTheirScreens() {
        val menu = start(ShowInfoActivity::class.java)
        menu.binding.tvPic.performClick()
        follow(menu, BannerActivity::class.java)
        // Each menu button finishes the menu, so a fresh menu is started for the second button.
        assertTrue(menu.isFinishing)
        val again = start(ShowInfoActivity::class.java)
        again.binding.tvVideo.performClick()
        follow(again, VideoActivity::class.java)
        assertTrue(again.isFinishing)
    }

    @Test
    fun bannerShowsPicturesThenNoticePagesInAlternatingRows() {
        val banner = banner()
        val items = banner.viewModel.mergedList.value!!
        val rows = banner.viewModel.pageSize
        assertEquals(listOf(1, 1), items.take(2).map { it.viewType })
        assertEquals("file:///android_asset/pic_1.png", items[0].picUrl)
        val pages = items.drop(2)
        assertTrue(rows > 0 && pages.all { it.viewType == 2 })
        // Every page but the last holds exactly pageSize notices and the last holds the rest; if
        // pageSize were 5, the 12 notices would fill pages of 5, 5 and 2.
        assertTrue(pages.dropLast(1).all { it.epidemicBooks!!.size == rows } && pages.last().epidemicBooks!!.size <= rows)
        assertEquals("开店消毒", pages[0].epidemicBooks!![0].missionName)
        assertEquals(12, pages.sumOf { it.epidemicBooks!!.size })

        // Item 3 is the second notice page, after two pictures and the first page; jumping without
        // smooth scroll lets its list be laid out within idle(100).
        banner.binding.banner.setCurrentItem(3, false)
        idle(100)
        val list = banner.binding.banner.viewPager2.findViewById<RecyclerView>(R.id.rv)!!
        val odd = ContextCompat.getColor(banner, R.color.item_bg_odd)
        val even = ContextCompat.getColor(banner, R.color.item_bg_even)
        assertEquals(listOf(odd, even, odd), (0..2).map { (list.getChildAt(it).background as ColorDrawable).color })
        banner.binding.banner.adapter.notifyDataSetChanged()
        idle(100)
        assertEquals(1, list.itemDecorationCount)
    }

    @Test
    fun remainTimeSetsTheLoopInterval() {
        val banner = banner()
        val pager = banner.binding.banner
        // An empty remaining time gives the 5 second default and "10" gives 10 seconds; the page
        // must not move 100 ms early and must have moved 100 ms late.
        for ((remain, millis) in listOf("" to 5000L, "10" to 10000L)) {
            BannerIntervalObserver(banner).onChanged(remain)
            val page = pager.currentItem
            idle(millis - 100)
            assertEquals(page, pager.currentItem)
            idle(200)
            assertNotEquals(page, pager.currentItem)
        }
    }

    @Test
    fun imageButtonAndMenuKeyOpenTheMenu() {
        for (activity in listOf(banner(), video())) {
            // The menu key opens the menu but keeps this activity, while the image button opens it
            // and finishes this one.
            activity.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
            follow(activity, ShowInfoActivity::class.java)
            assertFalse(activity.isFinishing)
            activity.findViewById<android.view.View>(R.id.imageView)!!.performClick()
            follow(activity, ShowInfoActivity::class.java)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun videosPlayInTurnAndLoop() {
        val player = video().binding.videoShow
        assertEquals("file:///android_asset/video_1.mp4", player.jzDataSource.currentUrl)
        // Called directly as if a video had ended; with two videos the index goes 0, 1, 0.
        player.onStateAutoComplete()
        assertEquals("file:///android_asset/video_2.mp4", player.jzDataSource.currentUrl)
        player.onStateAutoComplete()
        assertEquals("file:///android_asset/video_1.mp4", player.jzDataSource.currentUrl)
    }

    @Test
    fun noVideosAsksForAVideoAddress() {
        val video = video()
        // An empty list from the view model triggers the toast asking for a video address.
        video.viewModel.picsLiveData.value = ArrayList()
        assertEquals("请先设置视频地址，然后退出重新进入视频播放界面", toast())
    }

    @Test
    fun backTwiceWithinTwoSecondsFinishesAddedActivities() {
        val banner = banner()
        val video = video()
        // The first press only shows a toast; after 2.1 seconds a press counts as a first press
        // again, and the next press within two seconds finishes the banner screen as well.
        video.onBackPressed()
        assertEquals("再按一次退出程序", toast())
        Thread.sleep(2100)
        video.onBackPressed()
        assertFalse(video.isFinishing)
        video.onBackPressed()
        assertTrue(video.isFinishing)
        assertTrue(banner.isFinishing)
    }
}
