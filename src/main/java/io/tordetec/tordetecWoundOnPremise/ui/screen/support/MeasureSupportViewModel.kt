/*
 * Gives the measure support screen its view model, passing the injected network manager and the
 * background-time and logout use cases to AbsViewModel. It exposes a response LiveData that
 * nothing in this class posts to.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class MeasureSupportViewModel @Inject constructor(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailableManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    private val _response = MutableLiveData<kotlin.Unit>()
    /**
     * Read-only view of _response; observers cannot set values through it.
     */
    val response: LiveData<kotlin.Unit> = _response

}
