/*
 * Reads both fields at click time, so the login uses whatever was typed last, then starts the
 * request.
 */
package com.example.selfinspection.ui.login

import android.view.View

class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.login(
            activity.binding.etUsername.text.toString(),
            activity.binding.etPassword.text.toString()
        )
    }
}
