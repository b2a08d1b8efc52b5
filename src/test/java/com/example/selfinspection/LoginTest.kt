/*
 * Drives login the way a user does: with no stored token the splash screen opens LoginActivity,
 * then the test fills in the fields, clicks login and waits for loginResult. A correct password
 * must store the session and open ChooseActivity; a wrong one must show the server's message,
 * store no token and leave the screen open.
 */
package com.example.selfinspection

import com.example.selfinspection.transform.SpUtils
import com.example.selfinspection.transform.UserPrefs
import com.example.selfinspection.ui.choose.ChooseActivity
import com.example.selfinspection.ui.login.LoginActivity
import com.example.selfinspection.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private fun logInAs(username: String, password: String): LoginActivity {
        UserPrefs.setToken("")
        val splash = start(SplashActivity::class.java)
        // 2100 ms goes past the two second splash delay that StartTest checks.
        idle(2100)
        val login = follow(splash, LoginActivity::class.java)
        login.binding.etUsername.setText(username)
        login.binding.etPassword.setText(password)
        login.binding.btnLogin.performClick()
        waitFor { login.viewModel.loginResult.value != null }
        return login
    }

    @Test
    fun rightPasswordStoresSessionAndOpensShopChoice() {
        val login = logInAs("lisi", "654321")
        assertEquals("u2", UserPrefs.getUserId())
        assertEquals("lisi", UserPrefs.getUsername())
        assertTrue(UserPrefs.getToken().isNotEmpty())
        val stored = SpUtils.getInstance(login, "cy7").getString("password", "")
        // The password is stored, but not as the plain text that was typed.
        assertTrue(stored.isNotEmpty() && !stored.contains("654321"))
        val choose = follow(login, ChooseActivity::class.java)
        assertTrue(login.isFinishing)
        waitFor { choose.binding.rvShop.adapter!!.itemCount == 1 }
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        val login = logInAs("lisi", "wrong")
        assertEquals("用户名或密码错误", toast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        // The empty token set in logInAs is still there, since the failed login stores nothing.
        assertEquals("", UserPrefs.getToken())
    }
}
