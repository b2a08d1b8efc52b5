package com.example.selfinspection.ui.banner

import android.util.DisplayMetrics
import com.example.selfinspection.transform.DensityUtils.dpToPx

//根据屏幕高度计算banner的显示区域
class BannerLayoutRunnable(private val activity: BannerActivity, private val metrics: DisplayMetrics) : Runnable {
    override fun run() {
        val height = activity.binding.banner.height
        val bottom =
            metrics.heightPixels - dpToPx(249) / 2
        val top = dpToPx(69)
        // The bottom value is passed first and the top value second.
        activity.viewModel.updatePageIndex(bottom, top)
    }
}
