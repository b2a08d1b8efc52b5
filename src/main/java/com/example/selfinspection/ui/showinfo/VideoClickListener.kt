/*
 * Opens the video screen and finishes the info screen that registered this listener, so the two
 * are swapped, not stacked.
 */
package com.example.selfinspection.ui.showinfo

import android.content.Intent
import android.view.View
import com.example.selfinspection.ui.video.VideoActivity

internal class VideoClickListener(private val activity: ShowInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, VideoActivity::class.java))
        activity.finish()
    }
}
