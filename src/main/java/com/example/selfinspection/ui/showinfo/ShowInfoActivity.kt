/*
 * Menu screen with two entries: the picture text opens the banner screen and the video text opens
 * the video screen, each closing this one.
 */
package com.example.selfinspection.ui.showinfo

import android.os.Bundle
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.base.EmptyViewModel
import com.example.selfinspection.databinding.ActivityShowinfoBinding

class ShowInfoActivity : BaseBindingActivity<ActivityShowinfoBinding, EmptyViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both listeners hold this activity so they can launch the next screen and finish this
        // one.
        binding.tvPic.setOnClickListener(BannerClickListener(this))
        binding.tvVideo.setOnClickListener(VideoClickListener(this))
    }

    override fun getLayoutId(): Int = R.layout.activity_showinfo
    /**
     * Returning null supplies no view model, since this screen only uses its binding.
     */
    override fun createViewModel(): EmptyViewModel? = null
}
