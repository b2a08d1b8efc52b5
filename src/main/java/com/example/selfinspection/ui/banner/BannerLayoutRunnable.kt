/*
 * Passes a list height and a fixed 69 dp row height to updatePageSize on the activity's view
 * model.
 */
package com.example.selfinspection.ui.banner

import android.util.DisplayMetrics
import com.example.selfinspection.transform.DensityUtils.dpToPx

//根据屏幕高度计算banner的显示区域
class BannerLayoutRunnable(private val activity: BannerActivity, private val metrics: DisplayMetrics) : Runnable {
    override fun run() {
        // Division binds before subtraction: with heightPixels 1920 and 249 dp = 498 px,
        // listHeight is 1920 - 249 = 1671.
        val listHeight =
            metrics.heightPixels - dpToPx(249) / 2
        val rowHeight = dpToPx(69)
        activity.viewModel.updatePageSize(listHeight, rowHeight)
    }
}
