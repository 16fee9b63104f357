/*
 * Runs the simplified password login: login checks the password, calls LoginUseCase with the
 * stored userInfo, and reports the outcome through LiveData streams that SimplifiedAuthActivity
 * observes. setUserInfo must be called before login. Progress is raised when the request is
 * subscribed and lowered when it ends, whatever the result.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase

import javax.inject.Inject

import timber.log.Timber

class SimplifiedAuthViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Each stream exposes a read-only LiveData over a private MutableLiveData, so only this class
     * can post to it.
     */
    private val _loginResponse = MutableLiveData<AuthResponse>()
    val loginResponse: LiveData<AuthResponse>
        get() = _loginResponse

    private val _loginProgress = MutableLiveData<Boolean>()
    val loginProgress: LiveData<Boolean>
        get() = _loginProgress

    /**
     * Carries Unit because the observer only needs to know that a failure happened, not why.
     */
    private val _loginError = MutableLiveData<Unit>()
    val loginError: LiveData<Unit>
        get() = _loginError

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean>
        get() = _showProgress

    /**
     * lateinit, so calling login with a non-empty password before setUserInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: String

    fun setUserInfo(userInfo: String) {
        this.userInfo = userInfo
    }

    fun login(
        password: String
    ) {
        // An empty password is rejected locally, with no network call, and reported through the
        // same error stream as a failed login.
        if (password.isEmpty()) {
            _loginError.postValue(Unit)
        } else {
            // doOnSubscribe and doFinally bracket the request, so progress goes false after
            // success, error or disposal alike. postValue allows these calls from any thread, and
            // the subscription is handed to the base class's add.
            add(
                loginUseCase.execute(LoginUseCase.Params.forSimplifiedLoginWithPassword(userInfo, password))
                    .doOnSubscribe { _loginProgress.postValue(true) }
                    .doFinally { _loginProgress.postValue(false) }
                    .subscribe({
                        _loginResponse.postValue(it)
                    }, {
                        // Errors are logged, then collapsed into the generic error signal.
                        Timber.e(it)
                        _loginError.postValue(Unit)
                    }))
        }
    }

    fun clearPages() {
    }

}
