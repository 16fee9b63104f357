/*
 * Backs a screen that adds, edits or deletes a wound, forwarding each request to a use case and
 * publishing results, progress and errors through LiveData. The healing factors, the "other
 * factor" text and the MRSA date are kept in LiveData that the screen fills through setters. They
 * are read only when addWound or editWound builds WoundProperties, so the setters must run before
 * submitting. Each request subscribes an Rx stream, hands the subscription to the base class's add
 * and sends failures to handleError. Construction also queries whether manual wound mode is
 * supported.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HealingFactor
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsWoundManualModeSupportedUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.AddWoundUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.DeleteWoundUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase
import javax.inject.Inject

class AddEditWoundViewModel @Inject constructor(
    private val addWoundUseCase: AddWoundUseCase,
    private val editWoundUseCase: EditWoundUseCase,
    private val deleteWoundUseCase: DeleteWoundUseCase,
    private val isWoundManualModeSupportedUseCase: IsWoundManualModeSupportedUseCase,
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
     * Carries no data; each post of Unit signals that an add succeeded.
     */
    private val _addNewWoundResponse = MutableLiveData<Unit>()
    private val _editWoundResponse = MutableLiveData<WoundModel>()
    /**
     * Shared by add and edit: true when a request is subscribed and false once it ends, so
     * overlapping requests can turn it off early.
     */
    private val _addEditWoundProgress = MutableLiveData<Boolean>()
    /**
     * Delete outcome: true on success, false on failure.
     */
    private val _deleteWoundResponse = MutableLiveData<Boolean>()
    private val _isWoundManualModeSupportedLD = MutableLiveData<Boolean>()

    val addNewWoundResponse: LiveData<Unit>
        get() = _addNewWoundResponse

    val editWoundResponse: LiveData<WoundModel>
        get() = _editWoundResponse

    val addEditWoundProgress: LiveData<Boolean>
        get() = _addEditWoundProgress

    val deleteWoundResponse: LiveData<Boolean>
        get() = _deleteWoundResponse

    val isWoundManualModeSupportedLD: LiveData<Boolean>
        get() = _isWoundManualModeSupportedLD

    /**
     * Null until setSelectedFactors is called, in which case addWound and editWound pass null
     * factors.
     */
    private val _selectedFactorsLD = MutableLiveData<List<HealingFactor>>()
    val selectedFactorsLD: LiveData<List<HealingFactor>>
        get() = _selectedFactorsLD

    private val _otherFactorLD = MutableLiveData<String>()
    val otherFactorLD: LiveData<String>
        get() = _otherFactorLD

    private val _mrsaDateLD = MutableLiveData<Long>()
    val mrsaDateLD: LiveData<Long>
        get() = _mrsaDateLD

    /**
     * Runs at construction so the manual-mode flag is requested before the screen observes it.
     */
    init {
        checkIsWoundManualModeSupported()
    }

    private fun checkIsWoundManualModeSupported() {
        val params = IsWoundManualModeSupportedUseCase.Params.forIsWoundManualModeSupported()
        val disposable =
            isWoundManualModeSupportedUseCase.execute(params)
                .subscribe(
                    {
                        // postValue works from any thread, so this does not depend on the
                        // scheduler the use case emits on.
                        _isWoundManualModeSupportedLD.postValue(it)
                    },
                    {
                        handleError(it)

                    }
                )
        // Registered through add like every other subscription in this class.
        add(disposable)
    }


    fun addWound(
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        condition: WoundModel.Condition?,
        existsOnAdmission: WoundModel.YesNoUnknown,
        healed: WoundModel.YesNoUnknown?,
        mainDiagnosis: String?,
        mrsaPositive: Boolean
    ) {
        // The extended properties take the current LiveData values at call time; later setter
        // calls do not change this request.
        val params =
            AddWoundUseCase.Params.forAddNewWound(
                patientId,
                typeId,
                locationId,
                note,
                appearanceDate,
                condition,
                existsOnAdmission,
                healed,

                WoundModel.ExtendedProperties.WoundProperties(
                    mainDiagnosis = mainDiagnosis,
                    woundHealingFactorUi = _selectedFactorsLD.value,
                    woundHealingFactorOtherUi = _otherFactorLD.value,
                    lastMRSASwap = _mrsaDateLD.value,
                    MRSAPositive = mrsaPositive
                )
            )
        // doOnSubscribe turns progress on before the request runs; doFinally turns it off after
        // success, error or disposal alike.
        val disposable = addWoundUseCase.execute(params)
            .doOnSubscribe { _addEditWoundProgress.postValue(true) }
            .doFinally { _addEditWoundProgress.postValue(false) }
            .subscribe(
                { _addNewWoundResponse.postValue(Unit) },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun editWound(
        woundId: Int,
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        updateDate: Long,
        condition: WoundModel.Condition?,
        isActive: Boolean,
        isStalled: Boolean?,
        existsOnAdmission: WoundModel.YesNoUnknown,
        healed: WoundModel.YesNoUnknown?,
        mainDiagnosis: String?,
        mrsaPositive: Boolean
    ) {
        val params =
            EditWoundUseCase.Params.forEditWound(
                woundId,
                patientId,
                typeId,
                locationId,
                note,
                appearanceDate,
                updateDate,
                condition,
                isActive,
                isStalled,
                existsOnAdmission,
                healed,
                WoundModel.ExtendedProperties.WoundProperties(
                    mainDiagnosis = mainDiagnosis,
                    woundHealingFactorUi = _selectedFactorsLD.value,
                    woundHealingFactorOtherUi = _otherFactorLD.value,
                    lastMRSASwap = _mrsaDateLD.value,
                    MRSAPositive = mrsaPositive
                )
            )
        // Unlike add, the edit result carries the WoundModel returned by the use case.
        val disposable = editWoundUseCase.execute(params)
            .doOnSubscribe { _addEditWoundProgress.postValue(true) }
            .doFinally { _addEditWoundProgress.postValue(false) }
            .subscribe(
                { _editWoundResponse.postValue(it) },
                { handleError(it) })
        add(disposable)
    }

    fun deleteWound(woundId: Int) {
        val params =
            DeleteWoundUseCase.Params.forDeleteWound(woundId)
        // Delete posts no progress; observers only get the boolean outcome.
        val disposable = deleteWoundUseCase.execute(params)
            .doOnSubscribe { }
            .doFinally { }
            .subscribe(
                { _deleteWoundResponse.postValue(true) },
                {
                    // False is posted before handleError so the screen learns of the failure even
                    // if error handling does more.
                    _deleteWoundResponse.postValue(false)
                    handleError(it)
                })
        add(disposable)
    }

    fun setSelectedFactors(selectedFactors: List<HealingFactor>) {
        // Uses setValue, which must be called on the main thread, unlike the postValue calls
        // above.
        _selectedFactorsLD.value = selectedFactors;
    }

    fun setOtherFactor(otherFactor: String?) {
        _otherFactorLD.value = otherFactor;
    }

    fun setMrsaDate(mrsaDate: Long) {
        // The argument is non-null, but mrsaDateLD stays null until this is first called, and that
        // null is what reaches WoundProperties.
        _mrsaDateLD.value = mrsaDate;
    }
}
