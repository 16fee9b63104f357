/*
 * Looks up a patient by a scanned barcode ID and reads the full-keyboard setting, publishing each
 * outcome through LiveData for the screen to observe. Each method runs a use case, subscribes to
 * its result and passes the subscription to AbsViewModel's add. Values are set with postValue, so
 * the callbacks may run on any thread. The two requests do not depend on each other and can be
 * made in either order.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.identify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.IdentifyPatientByBarcodeIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase
import timber.log.Timber
import javax.inject.Inject

class IdentifyPatientViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    private val identifyPatientByBarcodeIdUseCase: IdentifyPatientByBarcodeIdUseCase,
    private val getFullKeyboardUsageUseCase: GetFullKeyboardUsageUseCase,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    private val _identifyPatientResponse = MutableLiveData<PatientModel>()
    val identifyPatientResponse: LiveData<PatientModel>
        get() = _identifyPatientResponse

    /**
     * The payload is Unit because observers learn only that the lookup failed, not why.
     */
    private val _unknownError = MutableLiveData<Unit>()
    val unknownError: LiveData<Unit>
        get() = _unknownError

    private val _getFullKeyboardResponse = MutableLiveData<Boolean>()
    val getFullKeyboardResponse: LiveData<Boolean>
        get() = _getFullKeyboardResponse


    fun getPatient(barcodeId: String) {
        add(
            identifyPatientByBarcodeIdUseCase.execute(
                IdentifyPatientByBarcodeIdUseCase.Params.forIdentifyPatientByBarcodeId(
                    barcodeId
                )
            )
                .subscribe(
                    { _identifyPatientResponse.postValue(it) },
                    {
                        // Every lookup failure posts unknownError, whatever its cause, and then
                        // hands the throwable to the shared handleError.
                        _unknownError.postValue(Unit)
                        this.handleError(it)
                    }
                )
        )
    }

    /**
     * A failure here is only logged, and getFullKeyboardResponse gets no value, so an observer
     * cannot tell a failed read from one still in progress.
     */
    fun getFullPatientKeyboardUsage() {
        add(
            getFullKeyboardUsageUseCase
                .execute(GetFullKeyboardUsageUseCase.Params.forGetFullKeyboard())
                .subscribe(
                    { _getFullKeyboardResponse.postValue(it) },
                    { Timber.e(it) }
                )
        )
    }
}
