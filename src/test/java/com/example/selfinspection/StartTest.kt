/*
 * Checks what the splash screen opens about two seconds after its token check answers: the login
 * screen for no token or a token the server refuses, and the menu for a token from a real login.
 * It also checks that the splash screen sets the fullscreen flag.
 */
package com.example.selfinspection

import android.view.View
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.ui.login.LoginActivity
import com.example.selfinspection.ui.showinfo.ShowInfoActivity
import com.example.selfinspection.ui.splash.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun splashThen(cls: Class<out android.app.Activity>) {
        val splash = start(SplashActivity::class.java)
        waitFor { splash.viewModel.splashLiveData.value != null }
        // Nothing may start before 1900 ms, and the target must have started by 2100 ms.
        idle(1900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        follow(splash, cls)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noTokenOpensLoginTwoSecondsLater() {
        UserPrefs.setToken("")
        splashThen(LoginActivity::class.java)
    }

    @Test
    fun screensHideTheStatusBar() {
        val splash = start(SplashActivity::class.java)
        assertTrue(splash.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
    }

    @Test
    fun acceptedTokenOpensMenu() {
        logIn()
        splashThen(ShowInfoActivity::class.java)
    }

    @Test
    fun refusedTokenOpensLogin() {
        UserPrefs.setToken("no-such-token")
        splashThen(LoginActivity::class.java)
    }
}
