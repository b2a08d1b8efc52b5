/*
 * Login screen: a click sends both text fields to LoginViewModel through LoginClickListener, and
 * LoginFinishObserver watches loginResult to open ChooseActivity and finish this screen once it
 * turns true.
 */
package com.example.selfinspection.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.databinding.ActivityLoginBinding

/**
 * 登录界面
 */
class LoginActivity : BaseBindingActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * Passing null as the factory uses the default one, which can build this AndroidViewModel from
     * the application.
     */
    override fun createViewModel(): LoginViewModel =
        ViewModelProviders.of(this, null).get(LoginViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnLogin.setOnClickListener(LoginClickListener(this))
        // Only a successful login leaves this screen; a failure shows the server's message.
        viewModel.loginResult.observe(this, LoginFinishObserver(this))
    }
}
