/*
 * Handles the login request's answer: onNext stores the session in UserPrefs and posts true to
 * loginResult, while onError lets the base class log and clear loading, posts the exception's
 * message to errorMessage, then posts false.
 */
package com.example.selfinspection.ui.login

import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import com.example.selfinspection.http.bean.LoginInfo
import com.example.selfinspection.transform.UserPrefs
import io.reactivex.disposables.CompositeDisposable

class LoginSubscriber(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    composite: CompositeDisposable,
    loading: MutableLiveData<Boolean>
) : NormalObserver<LoginInfo>(composite, loading) {

    /**
     * The session is stored before loginResult triggers navigation.
     */
    override fun onNext(t: LoginInfo) {
        UserPrefs.setUserId(t.id)
        UserPrefs.setToken(t.token)
        UserPrefs.setUsername(username)
        UserPrefs.setPassword(password)
        viewModel.loginResult.postValue(true)
    }

    override fun onError(e: Throwable) {
        // The base class posts loading false and logs the failure text before the view model hears
        // of it.
        super.onError(e)
        viewModel.errorMessage.postValue(e.message)
        viewModel.loginResult.postValue(false)
    }
}
