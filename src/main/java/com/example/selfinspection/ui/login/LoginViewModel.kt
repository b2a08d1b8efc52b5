/*
 * Runs the login call: applyDataSchedulers unwraps the response data and delivers it on the main
 * thread, and LoginSubscriber, joined to mComposite and loading, records the outcome in
 * loginResult.
 */
package com.example.selfinspection.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.base.BaseViewModel
import com.example.selfinspection.http.bean.request.LoginRequest
import com.example.selfinspection.transform.applyDataSchedulers

/**
 * 登录界面ViewModel
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {

    val loginResult: MutableLiveData<Boolean> = MutableLiveData()

    fun login(username: String, password: String) {
        // LoginRequest takes the password before the username.
        getRsaService().appLogin(LoginRequest(password, username))
            .applyDataSchedulers()
            .subscribe(LoginSubscriber(this, username, password, mComposite, loading))
    }
}
