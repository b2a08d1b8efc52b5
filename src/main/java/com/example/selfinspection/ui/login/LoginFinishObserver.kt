package com.example.selfinspection.ui.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.selfinspection.ui.choose.ChooseActivity

class LoginFinishObserver(private val activity: LoginActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // A failed login leaves the user on this screen.
        if (t) {
            activity.startActivity(Intent(activity, ChooseActivity::class.java))
            activity.finish()
        }
    }
}
