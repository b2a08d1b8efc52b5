/*
 * Delayed splash navigation: a true flag leads to the info screen and false to login, then the
 * splash closes.
 */
package com.example.selfinspection.ui.splash

import android.content.Intent
import com.example.selfinspection.ui.login.LoginActivity
import com.example.selfinspection.ui.showinfo.ShowInfoActivity

internal class NavigateRunnable(private val observer: NavigateObserver, private val isLoggedIn: Boolean) : Runnable {

    override fun run() {
        if (isLoggedIn) {
            observer.activity.startActivity(Intent(observer.activity, ShowInfoActivity::class.java))
        } else {
            // 跳转登陆界面
            observer.activity.startActivity(Intent(observer.activity, LoginActivity::class.java))
        }
        // Finishing in both branches keeps the splash screen out of the back stack.
        observer.activity.finish()
    }
}
