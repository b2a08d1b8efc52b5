/*
 * Reacts to the splash result by posting navigation to run two seconds later on the splash layout.
 */
package com.example.selfinspection.ui.splash

import androidx.lifecycle.Observer

internal class NavigateObserver(val activity: SplashActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        SplashActivity.getBinding(activity).linearLayout.postDelayed(NavigateRunnable(this, t), 2000)
    }
}
