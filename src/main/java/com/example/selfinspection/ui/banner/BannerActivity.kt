/*
 * Shows a horizontal banner whose pages come from the view model's mergedList, and opens
 * ShowInfoActivity on the menu key. The adapter starts empty and is shared through an ObjectRef
 * with BannerListObserver, which receives each mergedList update. remainTime updates go to
 * BannerIntervalObserver. Layout sizing runs 50 ms after onCreate in BannerLayoutRunnable, using
 * the real display metrics.
 */
package com.example.selfinspection.ui.banner

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProviders
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.databinding.ActivityBannerBinding
import com.example.selfinspection.ui.showinfo.ShowInfoActivity
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import kotlin.jvm.internal.Ref

class BannerActivity : BaseBindingActivity<ActivityBannerBinding, BannerViewModel>() {
    private var lastBackPressTime: Long = 0
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // A second press within 2000 ms calls refreshApp. Presses at 0 and 1500 ms exit, but
        // presses at 0 and 2500 ms only show the toast again and restart the clock.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            showToast("再按一次退出程序")
            lastBackPressTime = currentTimeMillis
        } else {
            refreshApp()
        }
    }

    override fun getLayoutId() = R.layout.activity_banner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addActivity(this)
        val adapterRef = Ref.ObjectRef<ShowAdapter>()
        adapterRef.element = ShowAdapter(emptyList())
        with(binding.banner) {
            setAdapter(adapterRef.element)
            setOrientation(Banner.HORIZONTAL)
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            start()
        }
        viewModel.run {
            mergedList.observe(this@BannerActivity, BannerListObserver(this@BannerActivity, adapterRef))
            remainTime.observe(this@BannerActivity, BannerIntervalObserver(this@BannerActivity))
        }
        val displayMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        // getRealMetrics includes the system bar areas, unlike getMetrics.
        display.getRealMetrics(displayMetrics)
        binding.banner.postDelayed(BannerLayoutRunnable(this, displayMetrics), 50)
        binding.imageView.setOnClickListener(BannerClickListener(this))
    }

    override fun createViewModel(): BannerViewModel {
        return ViewModelProviders.of(this).get(BannerViewModel::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            startActivity(Intent(this, ShowInfoActivity::class.java))
        }
        // After starting the activity, the menu key still goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
