/*
 * Serves as the view model for the calibration-markers screen and passes its network,
 * background-time and logout dependencies unchanged to AbsViewModel, which holds the shared
 * behaviour.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class GetCalibrationMarkersViewModel @Inject constructor(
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

    /**
     * Only this class can write the value, and observers see it through the read-only response
     * property.
     */
    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit>
        get() = _response

}
