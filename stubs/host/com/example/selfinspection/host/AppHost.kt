// Stand-in for the Android device that hosts the app (the host's part, no more): it stores the
// server setting, starts the launcher activity, starts each activity the app asks for, delivers
// the person's input and prints the screen on top with its texts and toasts.
package com.example.selfinspection.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import com.example.selfinspection.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Actions, each followed by three seconds of the app's time:
 *   type ID TEXT   types TEXT into the view with id ID
 *   click ID       clicks the view with id ID
 *   tap N          taps row N of the screen's list
 *   key back|menu  presses that key
 *   wait S         lets S more seconds pass
 *   video-end      the video that plays reaches its end
 *   restart        closes the app and starts it again from its launcher activity
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val running = ArrayList<ActivityController<out Activity>>()
    private var lastScreen = ""
    private var lastToast: CharSequence? = null

    @Test
    fun run() {
        val args = System.getProperty("app.args").orEmpty().split("\u0000").filter { it.isNotEmpty() }
        val prefs = app.getSharedPreferences("cy7", Context.MODE_PRIVATE).edit()
        var i = 0
        when (args.getOrNull(0)) {
            "--server" -> { prefs.putString("base_url", args[1]); i = 2 }
            "--demo" -> { prefs.putBoolean("demo_mode", true); i = 1 }
        }
        prefs.commit()
        launch()
        while (i < args.size) {
            val action = args[i++]
            val count = mapOf("type" to 2, "click" to 1, "tap" to 1, "key" to 1, "wait" to 1)[action] ?: 0
            println((listOf("> $action") + args.subList(i, i + count)).joinToString(" "))
            val top by lazy { top() }
            when (action) {
                "type" -> { top.findViewById<TextView>(id(args[i++]))!!.text = args[i++] }
                "click" -> top.findViewById<View>(id(args[i++]))!!.performClick()
                "tap" -> firstList(top.window.decorView)!!.findViewHolderForAdapterPosition(args[i++].toInt())!!.itemView.performClick()
                "key" -> if (args[i++] == "back") top.onBackPressed()
                         else top.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
                "wait" -> settle(args[i++].toLong() * 10)
                "video-end" -> Jzvd.CURRENT_JZVD.onCompletion()
                "restart" -> { running.forEach { it.get().finish() }; settle(1); launch() }
                else -> throw IllegalArgumentException("unknown action $action")
            }
            settle(30)
        }
    }

    private fun launch() {
        running.add(Robolectric.buildActivity(SplashActivity::class.java).setup())
        settle(30)
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun top(): Activity = running.last().get()

    /** Runs the app for steps of 100 ms, waiting for its requests, and shows what it shows. */
    private fun settle(steps: Long) {
        repeat(steps.toInt()) {
            Thread.sleep(40)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) {
                val intent: Intent = shadowOf(app as android.app.Application).nextStartedActivity
                    ?: running.firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity } ?: break
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                running.add(Robolectric.buildActivity(cls, intent).setup())
            }
            running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running.remove(it) }
            show()
        }
    }

    private fun show() {
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null && toast !== lastToast) {
            lastToast = toast
            println("toast: $toast")
        }
        if (running.isEmpty()) {
            if (lastScreen != "") println("(the app has closed)")
            lastScreen = ""
            return
        }
        val texts = ArrayList<String>()
        collect(top().window.decorView, texts)
        Jzvd.CURRENT_JZVD?.takeIf { it.rootView === top().window.decorView }
            ?.let { texts.add("video: " + it.jzDataSource.currentUrl) }
        val screen = "screen: ${top().javaClass.simpleName}\n" + texts.joinToString("") { "  $it\n" }
        if (screen != lastScreen) print(screen)
        lastScreen = screen
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        else if (view is TextView && !view.hint.isNullOrEmpty()) texts.add("[${view.hint}]")
        else if (view is ImageView && view.drawable != null) texts.add("[image ${view.drawable.intrinsicWidth}x${view.drawable.intrinsicHeight}]")
        if (view is ViewGroup) for (k in 0 until view.childCount) collect(view.getChildAt(k), texts)
    }

    private fun firstList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (k in 0 until view.childCount) firstList(view.getChildAt(k))?.let { return it }
        return null
    }
}
