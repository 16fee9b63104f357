/*
 * Turns a scanned user string into a login attempt. It first reads a stored API key and, if one
 * exists, calls the simplified login with both values. Each outcome goes to one of several
 * LiveData streams the screen observes: a full auth response, a request for a password with or
 * without the user's name, a progress flag, or a generic error. Progress goes true when the key
 * lookup subscribes and back to false on whichever branch ends the flow. Values are set with
 * postValue, so they can come from any thread. If one stream gets several posts before the main
 * thread handles them, only the last is delivered.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.pojo.common.NetErrorResponse
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.auth.SimplifiedAuthUser
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetApiKeyUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase
import timber.log.Timber
import javax.inject.Inject

class IdentifyUserViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    private val getAuthResponseUserUseCase: GetAuthResponseUseCase,
    private val getApiKeyUseCase: GetApiKeyUseCase,
    private val loginUseCase: LoginUseCase,

    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    private val _loginResponse = MutableLiveData<AuthResponse>()
    val loginResponse: LiveData<AuthResponse>
        get() = _loginResponse

    private val _loginNeedPasswordWithoutName = MutableLiveData<String>()
    val loginNeedPasswordWithoutName: LiveData<String>
        get() = _loginNeedPasswordWithoutName

    /**
     * The first item is the full name parsed from the error body and may be null; the second is
     * the scanned string exactly as it was passed to login.
     */
    private val _loginNeedPasswordWithName = MutableLiveData<Pair<String?, String>>()
    val loginNeedPasswordWithName: LiveData<Pair<String?, String>>
        get() = _loginNeedPasswordWithName

    private val _loginProgress = MutableLiveData<Boolean>()
    val loginProgress: LiveData<Boolean>
        get() = _loginProgress

    private val _loginError = MutableLiveData<Unit>()
    val loginError: LiveData<Unit>
        get() = _loginError

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean>
        get() = _showProgress

    /**
     * For example, an empty string posts only loginError and starts no request. A non-empty string
     * with no stored key skips the network login and asks for a password without a name.
     */
    fun login(userInfo: String) {
        if (userInfo.isEmpty()) {
            _loginError.postValue(Unit)
        } else {
            add(getApiKeyUseCase
                .execute(GetApiKeyUseCase.Params.forGetApiKey())
                .doOnSubscribe { _loginProgress.postValue(true) }
                .subscribe({
                    // A null or empty key counts as no key. Progress is switched off here because
                    // the inner chain, with its doFinally, never starts.
                    if (it.isNullOrEmpty()) {
                        _loginProgress.postValue(false)
                        _loginNeedPasswordWithoutName.postValue(userInfo)
                    } else {
                        add(loginUseCase
                            .execute(
                                LoginUseCase.Params.forSimplifiedLogin(
                                    userInfo,
                                    it
                                )
                            )
                            .doFinally {
                                // Runs after both success and error of the login call, so progress
                                // is cleared on either path.
                                _loginProgress.postValue(false)
                            }
                            .subscribe({
                                _loginResponse.postValue(it)
                            }, {
                                handleError(it).apply {
                                    // The first item of the pair returned by handleError picks the
                                    // branch. Only the expired-token case is recovered; every
                                    // other error becomes a generic loginError.
                                    when (first) {
                                        NetErrorResponse.Error.RFID_REFRESH_TOKEN_EXPIRED -> {
                                            this.second.errorDescription
                                            // For this error, errorDescription holds a JSON user
                                            // object, and its fullName is paired with the scanned
                                            // string.
                                            val user = Gson().fromJson<SimplifiedAuthUser>(
                                                this.second.errorDescription,
                                                SimplifiedAuthUser::class.java
                                            )
                                            _loginNeedPasswordWithName.postValue(
                                                Pair(
                                                    user.fullName,
                                                    userInfo
                                                )
                                            )
                                        }
                                        else -> _loginError.postValue(Unit)
                                    }
                                }
                            })
                        )
                    }
                }, {
                    // A failed key lookup takes the same password-without-name path as a missing
                    // key, and the cause is logged.
                    _loginProgress.postValue(false)
                    _loginNeedPasswordWithoutName.postValue(userInfo)
                    Timber.e(it)
                })
            )
        }
    }
}
