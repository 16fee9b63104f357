/*
 * Asks the scale use case for a scale value from an image's original and current resolutions and
 * publishes the result as LiveData for the full-screen measurement view. Errors go to the base
 * view model's handleError instead.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase
import javax.inject.Inject

class MeasurementFullScreenViewModel @Inject constructor(
    private val getScaleUseCase: GetScaleUseCase,
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Only this class writes the backing field; observers see it through the read-only
     * scaleResponse.
     */
    private val _scaleResponse = MutableLiveData<Double>()
    val scaleResponse: LiveData<Double> get() = _scaleResponse

    /**
     * Each call starts a separate request, so every success overwrites the last published scale.
     */
    fun getScale(pictureOriginalSize: ImageResolution, pictureCurrentSize: ImageResolution) {
        val params = GetScaleUseCase.Params.forGetScale(pictureOriginalSize, pictureCurrentSize)

        // Handing the subscription to the base class's add registers it there.
        add(
            getScaleUseCase.execute(params)
                .subscribe({
                    // postValue can be called from any thread and delivers on the main thread.
                    // Several quick posts may reach observers as only the latest value.
                    _scaleResponse.postValue(it)
                }, { handleError(it) })
        )
    }
}
