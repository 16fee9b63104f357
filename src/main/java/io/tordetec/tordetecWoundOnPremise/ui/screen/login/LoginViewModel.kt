/*
 * Holds login screen state as LiveData, each public property a read-only view of a private mutable
 * one that is posted only from here. getToken checks both fields, runs the login use case, reports
 * the start through loginProgress and the outcome through loginResponse, and on failure also fires
 * getTokenResponseError. getServerUrl and getLastUserName each run one use case to prefill the
 * screen. Every subscription is handed to the inherited add, and failures other than empty input
 * go to the inherited handleError.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetLastUserNameUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val getServerUrlUseCase: GetServerUrlUseCase,
    private val getTokenUseCase: LoginUseCase,
    private val getLastUserNameUseCase: GetLastUserNameUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) :
    AbsViewModel(
        networkAvailabilityManager,
        saveBackgroundTimeUseCase,
        getBackgroundTimeUseCase,
        logoutUseCase
    ) {

    private val _loginProgress = MutableLiveData<Boolean>()
    val loginProgress: LiveData<Boolean> get() = _loginProgress
    private val _loginResponse = MutableLiveData<Boolean>()
    val loginResponse: LiveData<Boolean> get() = _loginResponse
    private val _getMeResponse = MutableLiveData<UserMe>()
    val getMeResponse: LiveData<UserMe> get() = _getMeResponse
    private val _getTokenResponseError = MutableLiveData<Unit>()
    val getTokenResponseError: LiveData<Unit> get() = _getTokenResponseError
    private val _lastUserNameResponse = MutableLiveData<String>()
    val lastUserNameResponse: LiveData<String> get() = _lastUserNameResponse
    private val _getServerUrl = MutableLiveData<String>()
    val getServerUrlResponse: LiveData<String> get() = _getServerUrl


    fun getToken(username: String, password: String) {
        // If either field is empty the use case is never called: only the error signal is posted,
        // and loginProgress and loginResponse keep their previous values.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            add(
                getTokenUseCase.execute(
                    LoginUseCase.Params.forRegularLogin(
                        username,
                        password
                    )
                ).doOnSubscribe {
                    // Posted when the subscription starts, before the use case has any result.
                    _loginProgress.postValue(true)
                }.subscribe({
                    _loginResponse.postValue(true)
                }, {
                    // Unit carries no data; observers treat each posting as one failure event,
                    // sent before loginResponse turns false.
                    _getTokenResponseError.postValue(Unit)
                    _loginResponse.postValue(false)
                    handleError(it, false)
                })
            )
        } else {
            _getTokenResponseError.postValue(Unit)
        }
    }

    fun getServerUrl() {
        add(getServerUrlUseCase.execute(GetServerUrlUseCase.Params.forGetUrl()).subscribe({
            // A null URL is dropped, so observers keep the last posted value.
            it?.let {
                _getServerUrl.postValue(it)
            }
        }, {
            handleError(it)
        }))
    }

    fun getLastUserName() {
        add(getLastUserNameUseCase.execute(GetLastUserNameUseCase.Params.forGetLastUserName())
            .subscribe({
                // postValue is used throughout so results can arrive on any thread; observers get
                // them on the main thread.
                _lastUserNameResponse.postValue(it)
            }, {
                handleError(it)
            }))
    }
}
