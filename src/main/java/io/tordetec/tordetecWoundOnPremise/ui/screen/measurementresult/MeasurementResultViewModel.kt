/*
 * Holds state for the measurement result screen and exposes it as LiveData. getScale passes the
 * original and current picture sizes to GetScaleUseCase and posts the resulting scale to
 * scaleResponse, while failures go to handleError from AbsViewModel. setMetadata stores the
 * measurement metadata, and setDepthList publishes a copy of the given depths to depthListLD.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase
import javax.inject.Inject

class MeasurementResultViewModel @Inject
constructor(
    private val getScaleUseCase: GetScaleUseCase,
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

    // Stays null until setMetadata is called; each call replaces the previous list.
    private var metadata: List<MeasurementMetadata>? = null

    private val _depthResponse = MutableLiveData<Int>()
    private val _scaleResponse = MutableLiveData<Double>()

    private val _assessmentProgress = MutableLiveData<Boolean>()
    val assessmentProgress: LiveData<Boolean> get() = _assessmentProgress

    private val _assessmentError = MutableLiveData<Unit>()
    val assessmentError: LiveData<Unit> get() = _assessmentError

    val depthResponse: LiveData<Int>
        get() = _depthResponse

    val scaleResponse: LiveData<Double>
        get() = _scaleResponse

    private val _depthListLD = MutableLiveData<List<Double>>()
    val depthListLD: LiveData<List<Double>>
        get() = _depthListLD

    fun setMetadata(measurementMetadata: List<MeasurementMetadata>) {
        metadata = measurementMetadata
    }

    fun getScale(pictureOriginalSize: ImageResolution, pictureCurrentSize: ImageResolution) {
        // The subscription is handed to AbsViewModel through add instead of being kept here.
        add(
            getScaleUseCase.execute(GetScaleUseCase.Params.forGetScale(pictureOriginalSize, pictureCurrentSize))
                .subscribe(
                    {
                        // postValue may be called from any thread, so the scale reaches observers
                        // whichever thread the use case emits on.
                        _scaleResponse.postValue(it)
                    },
                    { handleError(it) }
                )
        )
    }

    fun setDepthList(depthList: List<Double>) {
        // The list is copied, so later changes to a mutable list from the caller do not alter the
        // published value; setting value directly must happen on the main thread.
        _depthListLD.value = ArrayList(depthList)
    }
}
