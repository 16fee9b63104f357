/*
 * Loads a patient's wound list and stoma-related flags by running use cases as Rx streams, and
 * publishes their results to the UI through LiveData. Each public method starts one stream, passes
 * its subscription to add from AbsViewModel and sends failures to handleError. The wound list and
 * the stalled-wound flag keep their last value. The stoma flag and the stoma JSON are set and then
 * cleared to null at once, so observers must skip null. Creating a stoma then reloads the wound
 * list for the same patient.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.IsStomaAllowedUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.CreateStomaUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.GetStomaJsonUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundListUseCase
import javax.inject.Inject

class WoundListViewModel @Inject constructor(
    private val getWoundListUseCase: GetWoundListUseCase,
    private val getStomaJsonUseCase: GetStomaJsonUseCase,
    private val createStomaUseCase: CreateStomaUseCase,
    private val isStomaAllowedUseCase: IsStomaAllowedUseCase,
    private val checkIsStalledWoundAllowedUseCase: CheckIsStalledWoundAllowedUseCase,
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
     * Keeps the last list, so an observer that attaches later, for example after a configuration
     * change, receives it again.
     */
    private val _getWoundsList = MutableLiveData<List<WoundModel>>()
    val getWoundsList: LiveData<List<WoundModel>>
        get() = _getWoundsList

    /**
     * Signal-only stream: the Unit payload carries no data.
     */
    private val _refreshAdapter = MutableLiveData<Unit?>()
    val refreshAdapter: LiveData<Unit?>
        get() = _refreshAdapter

    private val _isStomaAllowedLD = MutableLiveData<Boolean?>()
    val isStomaAllowedLD: LiveData<Boolean?>
        get() = _isStomaAllowedLD

    private val _stomaJsonLD = MutableLiveData<Pair<String, Map<String, String>>?>()
    val stomaJsonLD: LiveData<Pair<String, Map<String, String>>?>
        get() = _stomaJsonLD

    private val _checkIsStalledSupportedByBackendLD = MutableLiveData<Boolean?>()
    val checkIsStalledSupportedByBackendLD: LiveData<Boolean?>
        get() = _checkIsStalledSupportedByBackendLD


    /**
     * postValue merges posts that arrive before the main thread runs them, so calling refresh
     * twice in quick succession can reach observers as a single Unit.
     */
    fun refresh() {
        _refreshAdapter.postValue(Unit)
    }

    fun isStomaAllowed() {
        add(
            isStomaAllowedUseCase.execute(
                IsStomaAllowedUseCase.Params.forIsStomaAllowed()
            ).doOnSubscribe {}
                .doFinally {}
                .subscribe({
                    // the value is cleared right after delivery so observers get it only once
                    _isStomaAllowedLD.value = it
                    _isStomaAllowedLD.value = null
                }, {
                    // A failure reaches observers as false (not allowed), then goes through the
                    // same reset to null as the success path.
                    _isStomaAllowedLD.value = false
                    _isStomaAllowedLD.value = null
                    handleError(it)
                })
        )
    }

    fun getWoundList(patientId: Int) {
        add(
            getWoundListUseCase.execute(
                GetWoundListUseCase.Params.forGetWoundList(
                    patientId
                )
            )
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    // postValue can be called from any thread, and a later post before delivery
                    // replaces this one.
                    _getWoundsList.postValue(it)
                }, {
                    // On failure the list LiveData is left unchanged, so observers keep the
                    // previous list.
                    handleError(it)
                })
        )
    }

    fun getStomaJson() {
        add(
            getStomaJsonUseCase.execute(
                GetStomaJsonUseCase.Params.forGetStomaJson()
            ).subscribe({
                // Each setValue dispatches to active observers in order, so they see the pair and
                // then null. An observer that is inactive at that moment sees only null. A failure
                // posts nothing here.
                _stomaJsonLD.value = it
                _stomaJsonLD.value = null
            }, {
                handleError(it)
            })
        )
    }

    fun createStoma(json: String, patientId: Long) {
        add(
            createStomaUseCase.execute(
                CreateStomaUseCase.Params.forCreateStoma(json, patientId)
            )
                .subscribe({
                    // Reloads the wound list once the stoma is created. getWoundList takes an Int,
                    // so the Long id is narrowed with toInt.
                    getWoundList(patientId.toInt())
                }, {
                    handleError(it)
                })
        )
    }

    fun checkIsStalledSupportedByBackend() {

        add(
            checkIsStalledWoundAllowedUseCase.execute(
                CheckIsStalledWoundAllowedUseCase.Params.forCheckingIfStalledEnabled()
            ).subscribe({
                // No reset to null follows, so later observers can still read the flag. On error
                // it keeps whatever value it held before.
                _checkIsStalledSupportedByBackendLD.postValue(it)
            }, {
                handleError(it)
            })
        )

    }
}
