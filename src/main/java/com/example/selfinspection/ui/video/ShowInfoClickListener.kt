/*
 * Tapping the image on the video screen returns to the info screen and finishes the video screen,
 * swapping the two.
 */
package com.example.selfinspection.ui.video

import android.content.Intent
import android.view.View
import com.example.selfinspection.ui.showinfo.ShowInfoActivity

internal class ShowInfoClickListener(private val activity: VideoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, ShowInfoActivity::class.java))
        activity.finish()
    }
}
