/*
 * Opens the banner screen and closes the info screen that owns this listener.
 */
package com.example.selfinspection.ui.showinfo

import android.content.Intent
import android.view.View
import com.example.selfinspection.ui.banner.BannerActivity

internal class BannerClickListener(private val activity: ShowInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, BannerActivity::class.java))
        // Finishing here swaps the screens rather than stacking them.
        activity.finish()
    }
}
