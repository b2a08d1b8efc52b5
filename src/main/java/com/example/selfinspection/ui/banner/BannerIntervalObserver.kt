/*
 * Sets the banner's loop time from the interval string, multiplied by 1000, then starts the
 * banner.
 */
package com.example.selfinspection.ui.banner

import androidx.lifecycle.Observer

class BannerIntervalObserver(private val activity: BannerActivity) : Observer<String> {
    override fun onChanged(interval: String) {
        if (interval.isNotEmpty()) {
            // "3" gives 3000; text that is not a whole number makes toLong throw
            // NumberFormatException.
            activity.binding.banner.setLoopTime(interval.toLong() * 1000)
        } else {
            // An empty string falls back to 5000.
            activity.binding.banner.setLoopTime(5000)
        }
        activity.binding.banner.start()
    }
}
