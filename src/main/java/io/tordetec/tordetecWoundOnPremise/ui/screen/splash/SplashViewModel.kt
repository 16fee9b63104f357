/*
 * Reads the stored access token once and publishes whether it is present as a Boolean for the
 * splash screen. Nothing appears on isAccessTokenPresent until checkIfAlreadyLoggedIn is called.
 * Both a successful read and a failed one post a value, so the observer gets an answer either way.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.introducing.GetIntroListUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getIntroListUseCase: GetIntroListUseCase,

    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase
) : AbsViewModel(
    networkAvailabilityManager, saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase, logoutUseCase
) {

    private val _nextResponse = MutableLiveData<Unit>()
    val nextResponse: LiveData<Unit>
        get() = _nextResponse

    private val _isAccessTokenPresent = MutableLiveData<Boolean>()
    fun isAccessTokenPresent(): LiveData<Boolean> = _isAccessTokenPresent

    fun checkIfAlreadyLoggedIn() {
        add(
            getAccessTokenUseCase.execute(GetAccessTokenUseCase.Params.forGetToken())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    when {
                        // isNullOrBlank makes a token of only whitespace count as absent, so a
                        // stored " " posts false.
                        it.isNullOrBlank() -> _isAccessTokenPresent.postValue(false)
                        else -> _isAccessTokenPresent.postValue(true)
                    }
                }, {
                    // An error from the token read is mapped to false instead of being surfaced,
                    // so the screen still receives an answer and moves on.
                    _isAccessTokenPresent.postValue(false)
                })
        )
    }
}
