/*
 * Robolectric tests of the shop choice screen against the stub backend: each test logs in, starts
 * ChooseActivity and waits until the stub's two shops are listed. They check that a tap selects
 * only that row, sends the choice that the stub records per user, shows a toast and moves to
 * ShowInfoActivity, that a second tap clears the selection, and that a choice the server refuses
 * leaves the screen open with its message.
 */
package com.example.selfinspection

import android.widget.TextView
import com.example.selfinspection.http.bean.ShopInfo
import com.example.selfinspection.ui.choose.ChooseActivity
import com.example.selfinspection.ui.showinfo.ShowInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseTest : AppTest() {
    private fun choose(): ChooseActivity {
        logIn()
        val choose = start(ChooseActivity::class.java)
        // Rows appear only after the request answers and the main looper has run, so the test
        // polls rather than checking once.
        waitFor { choose.binding.rvShop.childCount == 2 }
        return choose
    }

    @Test
    fun tapSelectsShopSendsItAndOpensMenu() {
        val choose = choose()
        val rows = choose.binding.rvShop
        assertEquals("中山路店", rows.getChildAt(1).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        rows.getChildAt(1).performClick()
        idle()
        assertTrue(rows.getChildAt(1).isSelected)
        assertFalse(rows.getChildAt(0).isSelected)
        waitFor { choose.viewModel.selectResult.value == true }
        // The stub records the chosen shop id under the logged-in user's id.
        assertEquals("s2", Backend.server.chosenShops["u1"])
        assertEquals("已选择门店：中山路店", toast())
        follow(choose, ShowInfoActivity::class.java)
        assertTrue(choose.isFinishing)
    }

    @Test
    fun tapsToggleTheRowAndClearOtherShops() {
        val choose = choose()
        val rows = choose.binding.rvShop
        rows.getChildAt(0).performClick()
        idle()
        rows.getChildAt(1).performClick()
        idle()
        assertFalse(rows.getChildAt(0).isSelected)
        assertTrue(rows.getChildAt(1).isSelected)
        rows.getChildAt(1).performClick()
        idle()
        assertFalse(rows.getChildAt(1).isSelected)
    }

    @Test
    fun refusedChoiceShowsErrorAndStays() {
        val choose = choose()
        choose.viewModel.selectShop(ShopInfo("s3", "解放路店"))
        waitFor { choose.viewModel.selectResult.value == false }
        assertEquals("不能选择该门店", toast())
        assertNull(shadowOf(choose).nextStartedActivity)
        assertFalse(choose.isFinishing)
    }
}
