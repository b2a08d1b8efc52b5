/*
 * Splash screen that waits for its view model to say whether the saved login is valid, then lets
 * NavigateObserver schedule the move onward.
 */
package com.example.selfinspection.ui.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.databinding.ActivitySplashBinding

class SplashActivity : BaseBindingActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        /**
         * Lets NavigateObserver reach the layout it posts the delayed navigation on.
         */
        fun getBinding(activity: SplashActivity): ActivitySplashBinding {
            return activity.binding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LiveData hands the latest value to this observer once the activity is started, so a
        // value posted during view model init is not lost.
        viewModel.splashLiveData.observe(this, NavigateObserver(this))
    }

    override fun createViewModel(): SplashViewModel =
        ViewModelProviders.of(this, null).get(SplashViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_splash
}
