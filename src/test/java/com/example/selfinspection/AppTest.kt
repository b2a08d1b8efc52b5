package com.example.selfinspection

import android.app.Activity
import android.os.Looper
import com.example.selfinspection.http.bean.request.LoginRequest
import com.example.selfinspection.http.rsa.RsaServiceLoader
import com.example.selfinspection.server.StubServer
import com.example.selfinspection.transform.SpUtils
import com.example.selfinspection.transform.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The stub backend, started once for all tests in this process. */
object Backend {
    val server = StubServer()
    val url = "http://127.0.0.1:${server.start()}/"
}

/**
 * Points the app at the stub backend, and helps tests follow the app from screen to screen.
 */
abstract class AppTest {
    @Before
    fun useBackend() {
        AppConfig.demoMode = false
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putString("base_url", Backend.url, true)
    }

    /** Logs in through the app's own client and stores the session, as the login screen does. */
    fun logIn(username: String = "zhangsan", password: String = "123456") {
        val info = RsaServiceLoader.rsaService.appLogin(LoginRequest(password, username)).blockingFirst().data!!
        UserPrefs.setToken(info.token)
        UserPrefs.setUserId(info.id)
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until the app's requests have answered and [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Starts, as the system would, the activity that [from] asked for; it must be of class [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
