/*
 * Handles a click on the banner by opening ShowInfoActivity and then finishing the banner
 * activity, so Back does not return to it.
 */
package com.example.selfinspection.ui.banner

import android.content.Intent
import android.view.View
import com.example.selfinspection.ui.showinfo.ShowInfoActivity

class BannerClickListener(private val activity: BannerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, ShowInfoActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
