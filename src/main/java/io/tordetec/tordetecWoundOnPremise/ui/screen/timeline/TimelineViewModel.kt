/*
 * Holds the state of one wound's timeline screen and gets it through RxJava use cases, handing
 * each result to the UI as LiveData. The wound loaded by getWoundById goes into
 * _getWoundByIdResponse. getAssessments, changeWoundStalled and
 * checkIsNeedAskPreFillAssessmentInfo read that value, so they do nothing until a wound has been
 * posted. The stalled check runs as checkIsStalledSupportedByBackend, then getAssessments with the
 * backend flag, then verifyStalled, which emits a one-shot StalledPopup. Every subscription is
 * passed to the base class through add, and most errors go to the base class handleError.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.StalledStatus
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.EditAssessmentUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentsForWoundUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetChartDataUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.IsAuthorUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupNameByIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsMultipleOutlinesSupportedUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.EditStomaUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.PrepareStomaForEditUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundByIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.VerifyIfStalledUseCase
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Hilt or Dagger builds this through constructor injection. The first eighteen use cases are kept
 * as fields, and the last four parameters are only passed on to AbsViewModel.
 */
class TimelineViewModel @Inject constructor(
    private val getAssessmentsForWoundUseCase: GetAssessmentsForWoundUseCase,
    private val getWoundByIdUseCase: GetWoundByIdUseCase,
    private val deleteAssessmentUseCase: DeleteAssessmentUseCase,
    private val isOrganizationFeatureEnabledUseCase: IsOrganizationFeatureEnabledUseCase,
    private val parseObservationsUseCase: ParseObservationsUseCase,
    private val getChartDataUseCase: GetChartDataUseCase,
    private val getGroupNameByIdUseCase: GetGroupNameByIdUseCase,
    private val getTranslationsMapUseCase: GetTranslationsMapUseCase,
    private val editAssessmentUseCase: EditAssessmentUseCase,
    private val checkIsNeedAskPreFillAssessmentInfoUseCase: CheckIsNeedAskPreFillAssessmentInfoUseCase,
    private val loadImageUseCase: LoadImageUseCase,
    private val verifyIfStalledUseCase: VerifyIfStalledUseCase,
    private val editWoundUseCase: EditWoundUseCase,
    private val isMultipleOutlinesSupportedUseCase: IsMultipleOutlinesSupportedUseCase,
    private val isAuthorUseCase: IsAuthorUseCase,
    private val prepareStomaForEditUseCase: PrepareStomaForEditUseCase,
    private val editStomaUseCase: EditStomaUseCase,
    private val checkIsStalledWoundAllowedUseCase: CheckIsStalledWoundAllowedUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    // Holds the wound's assessments sorted by date in ascending order, so the last element is the
    // latest assessment.
    private val _getAssessmentsForWound = MutableLiveData<List<AssessmentModel>>()
    val getAssessmentsForWound: LiveData<List<AssessmentModel>> = _getAssessmentsForWound

    // The current wound and the source of its id for getAssessments. It is replaced after a
    // stalled edit (changeWoundStalled) and after a stoma edit (editStoma calls getWoundById).
    private val _getWoundByIdResponse = MutableLiveData<WoundModel>()
    val getWoundByIdResponse: LiveData<WoundModel> = _getWoundByIdResponse

    // A separate stream for the same wound data, so that refreshing the assessment count does not
    // re-trigger observers of getWoundByIdResponse.
    private val _getWoundByIdForUpdateAssessmentsCount = MutableLiveData<WoundModel>()
    val getWoundByIdForUpdateAssessmentsCount: LiveData<WoundModel> = _getWoundByIdForUpdateAssessmentsCount

    // Unit is used only as a success signal; the deleted id is not carried.
    private val _deleteAssessmentResponse = MutableLiveData<Unit>()
    val deleteAssessmentResponse: LiveData<Unit> = _deleteAssessmentResponse

    // True while a delete request is running, false once it ends by success, error or disposal.
    private val _deleteAssessmentProgress = MutableLiveData<Boolean>()
    val deleteAssessmentProgress: LiveData<Boolean> = _deleteAssessmentProgress

    private val _isOrganizationFeatureEnabled = MutableLiveData<Boolean>()
    val isOrganizationFeatureEnabled: LiveData<Boolean> = _isOrganizationFeatureEnabled

    private val _observationsResponse = MutableLiveData<Observations>()
    val observationsResponse: LiveData<Observations> = _observationsResponse

    private val _getChartData = MutableLiveData<List<LineChartData>>()
    val getChartData: LiveData<List<LineChartData>> = _getChartData

    private val _getGroupNameByIdResponse = MutableLiveData<String>()
    val getGroupNameByIdResponse: LiveData<String> = _getGroupNameByIdResponse

    // True only when at least two measurement-bearing media exist across all assessments (see
    // checkIfHasAssessmentWithMeasurement).
    private val _toShowGraph = MutableLiveData<Boolean>()
    val toShowGraph: LiveData<Boolean> = _toShowGraph

    private val _translationMapResponse = MutableLiveData<Map<String, String>>()
    val translationMapResponse: LiveData<Map<String, String>> = _translationMapResponse

    // Carries the observation JSON that was sent, not anything returned by the server.
    private val _editAssessmentResponse = MutableLiveData<String>()
    val editAssessmentResponse: LiveData<String> = _editAssessmentResponse

    private val _isAuthorOfAnAssessmentLD = MutableLiveData<Boolean>()
    val isAuthorOfAnAssessmentLD: LiveData<Boolean> = _isAuthorOfAnAssessmentLD

    // Pairs the "should ask" flag with the latest assessment's observations JSON. It is set and
    // then cleared to null, so it acts as a one-shot event.
    private val _isNeedAskPreFillAssessmentInfoLD = MutableLiveData<Pair<Boolean, String>>()
    val isNeedAskPreFillAssessmentInfoLD: LiveData<Pair<Boolean, String>> = _isNeedAskPreFillAssessmentInfoLD

    // The downloaded image file, paired with the metadata of the DraftMediaModel that was
    // requested.
    private val _loadImageResponse = MutableLiveData<Pair<File, MediaModel.Metadata?>>()
    val loadImageResponse: LiveData<Pair<File, MediaModel.Metadata?>> = _loadImageResponse

    // A one-shot event. verifyStalled sets a popup and then immediately sets null, so observers
    // must ignore null.
    private val _stalledShowPopupLD = MutableLiveData<StalledPopup>()
    val stalledShowPopupLD: LiveData<StalledPopup> = _stalledShowPopupLD

    private val _isMultipleOutlinesSupportedLD = MutableLiveData<Boolean>()
    val isMultipleOutlinesSupportedLD: LiveData<Boolean> = _isMultipleOutlinesSupportedLD

    // The result of the stoma-prepare use case, emitted once and then reset to null.
    private val _stomaJsonLD = MutableLiveData<Pair<String, Map<String, String>>>()
    val stomaJsonLD: LiveData<Pair<String, Map<String, String>>> = _stomaJsonLD

    // Whether the backend allows stalled wounds. It is also passed to getAssessments as the verify
    // flag.
    private val _checkIsStalledSupportedByBackendLD = MutableLiveData<Boolean>()
    val checkIsStalledSupportedByBackendLD: LiveData<Boolean> = _checkIsStalledSupportedByBackendLD

    // Does nothing if no wound is loaded yet or the loaded wound has no id. The stalled
    // verification runs only when withVerifyStalled is true.
    fun getAssessments(withVerifyStalled: Boolean = false) {
        _getWoundByIdResponse.value?.id?.let {
            val useCase = GetAssessmentsForWoundUseCase.Params.forGetAssessment(it)

            // The empty doOnSubscribe and doFinally hooks have no effect on the chain.
            getAssessmentsForWoundUseCase.execute(useCase)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({ assessmentsList ->
                    _getAssessmentsForWound.postValue(
                        assessmentsList.sortedBy { assessmentModel ->
                            assessmentModel.date
                        }
                    )
                    // The list is sorted again here, so verifyStalled also receives the
                    // assessments oldest first, the same order the UI gets.
                    if (withVerifyStalled) verifyStalled(assessmentsList.sortedBy { it.date })

                    // The Boolean result is discarded; the call matters only because it posts
                    // _toShowGraph.
                    checkIfHasAssessmentWithMeasurement(assessmentsList)
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // Sends the date-sorted assessments to the stalled-verification use case. It then compares the
    // returned status with the wound's current isStalled flag to choose which popup, if any, to
    // show.
    private fun verifyStalled(woundAssessments: List<AssessmentModel>) {
        val useCase = VerifyIfStalledUseCase.Params.forVerifyIfStalled(
            assessments = woundAssessments,
        )
        // Reads the wound at callback time. If it has been cleared or was never loaded, no popup
        // is emitted.
        verifyIfStalledUseCase.execute(useCase).subscribe({ status ->
            _getWoundByIdResponse.value?.let {
                // The decision table works as follows. STALLED on an already stalled wound gives
                // LEAVE_STALLED_MARK, and on any other wound gives ADD_STALLED_MARK. NOT_STALLED
                // or NOT_ENOUGH_DATA on a stalled wound gives REMOVE_STALLED_MARK or
                // NOT_SUFFICIENT_HISTORY_REMOVE. A null isStalled counts as not stalled.
                when (status) {
                    StalledStatus.STALLED -> {
                        if (it.isStalled == true) {
                            // Setting the popup and then null delivers it at once to active
                            // observers. An observer that attaches later sees only null, so the
                            // popup is not replayed.
                            _stalledShowPopupLD.value = StalledPopup.LEAVE_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        } else {
                            _stalledShowPopupLD.value = StalledPopup.ADD_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        }
                    }

                    // A wound that is not stalled and verifies as not stalled needs no popup, so
                    // this branch only handles the stalled case.
                    StalledStatus.NOT_STALLED -> {
                        if (it.isStalled == true) {
                            _stalledShowPopupLD.value = StalledPopup.REMOVE_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        }
                    }

                    // Too little history only matters for a wound already marked stalled. In that
                    // case the user is asked whether to remove the mark.
                    StalledStatus.NOT_ENOUGH_DATA -> {
                        if (it.isStalled == true) {
                            _stalledShowPopupLD.value =
                                StalledPopup.NOT_SUFFICIENT_HISTORY_REMOVE
                            _stalledShowPopupLD.value = null
                        }
                    }

                    else -> {}
                }
            }
        }, {
            handleError(it)
        }).also {
            add(it)
        }
    }

    // Resends the whole current wound with only isStalled changed. It returns silently when no
    // wound is loaded, or when the patient's tordetecPatientId or the wound id is null.
    fun changeWoundStalled(isStalled: Boolean) {
        _getWoundByIdResponse.value?.let {
            val tordetecPatientId = it.patient?.tordetecPatientId ?: return

            // Missing fields fall back as follows: updateDate becomes the current time in
            // milliseconds, and isActive becomes false. The two yes/no/unknown fields are
            // converted from their nullable Booleans.
            EditWoundUseCase.Params.forEditWound(
                woundId = it.id ?: return,
                patientId = tordetecPatientId,
                typeId = it.typeId,
                locationId = it.locationId,
                note = it.note,
                appearanceDate = it.appearanceDate,
                updateDate = it.updateDate ?: System.currentTimeMillis(),
                condition = it.getConditionEnum(),
                isActive = it.isActive ?: false,
                isStalled = isStalled,
                existsOnAdmission = WoundModel.YesNoUnknown.getByBoolean(it.existsOnAdmission),
                healed = WoundModel.YesNoUnknown.getByBoolean(it.healed),
                woundProperties = it.extendedProperties?.woundProperties,
            ).let { params ->
                editWoundUseCase.execute(params)
                    .subscribe({ wound ->
                        _getWoundByIdResponse.postValue(wound)
                    }, {
                        handleError(it)
                    }).also {
                        add(it)
                    }
            }
        }
    }

    // Counts media entries, not assessments. For example, one assessment with two media that both
    // have measurementData gives count 2, so the result is true. Two assessments with one measured
    // media each also give true. Null draftMedia lists and null media entries add nothing.
    private fun checkIfHasAssessmentWithMeasurement(woundAssessments: List<AssessmentModel>): Boolean {
        var count = 0
        // An empty list leaves count at 0, so the graph flag is posted as false.
        if (woundAssessments.isNotEmpty()) {
            for (assessment in woundAssessments) {
                if (!assessment.draftMedia.isNullOrEmpty()) {
                    for (media in assessment.draftMedia!!) {
                        if (media?.metadata?.measurementData != null) {
                            count++
                        }
                    }
                }
            }
        }
        // The graph is shown only from two measurement points upward; one point alone is not
        // enough.
        _toShowGraph.postValue(count >= 2)

        return count >= 2
    }

    // Parse errors are only logged, so observationsResponse is left unchanged and the UI gets no
    // error signal.
    fun parseObservations(observationsJson: String) {
        ParseObservationsUseCase.Params.forParseObservations(
            observationsJson = observationsJson
        ).let {
            parseObservationsUseCase.execute(it)
                .subscribe({
                    _observationsResponse.postValue(it)
                }, {
                    Timber.e(it)
                }).also {
                    add(it)
                }
        }
    }

    // Fetches a wound and makes it the current wound for all the methods that read
    // _getWoundByIdResponse.
    fun getWoundById(woundId: Int) {
        GetWoundByIdUseCase.Params.forGetWoundById(woundId).let {
            getWoundByIdUseCase.execute(it)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                    _getWoundByIdResponse.postValue(it)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Fetches the same wound as getWoundById, but posts it to the count-update stream and leaves
    // the current wound unchanged.
    fun getWoundByIdToCheckAssessmentsCount(woundId: Int) {
        GetWoundByIdUseCase.Params.forGetWoundById(woundId).let {
            getWoundByIdUseCase.execute(it)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                    _getWoundByIdForUpdateAssessmentsCount.postValue(it)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Posts progress true when the request is subscribed and false in doFinally, so the spinner
    // also stops on error. Success is signalled through deleteAssessmentResponse.
    fun deleteAssessment(id: Long) {
        DeleteAssessmentUseCase.Params.forDeleteAssessment(id).let {
            deleteAssessmentUseCase.execute(it)
                .doOnSubscribe {
                    _deleteAssessmentProgress.postValue(true)
                }
                .doFinally {
                    _deleteAssessmentProgress.postValue(false)
                }
                .subscribe({
                    _deleteAssessmentResponse.postValue(Unit)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Builds chart series from whatever list the caller passes; it does not read
    // _getAssessmentsForWound.
    fun getChartData(assessmentsList: List<AssessmentModel>) {
        GetChartDataUseCase.Params.forGetChartData(
            assessmentList = assessmentsList
        ).let {
            getChartDataUseCase.execute(it)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                    _getChartData.postValue(it)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Posts the feature flag as returned by the use case.
    fun checkIsOrganizationFeatureEnabled() {
        IsOrganizationFeatureEnabledUseCase.Params.forCheckOrganizationFeatureEnabled().let {
            isOrganizationFeatureEnabledUseCase.execute(it)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                    _isOrganizationFeatureEnabled.postValue(it)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Looks up a group name by its numeric id and posts the string.
    fun getGroupNameById(id: Int) {
        GetGroupNameByIdUseCase.Params.forGetGroupNameById(id).let {
            getGroupNameByIdUseCase.execute(it)
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                    _getGroupNameByIdResponse.postValue(it)
                }, { throwable ->
                    handleError(throwable)
                }).also {
                    add(it)
                }
        }
    }

    // Failures are only logged, so observers of translationMapResponse receive nothing in that
    // case.
    fun getTranslationMap() {
        GetTranslationsMapUseCase.Params.forGetTranslationMap().let {
            getTranslationsMapUseCase.execute(it)
                .subscribe({
                    _translationMapResponse.postValue(it)
                }, {
                    Timber.e(it)
                }).also {
                    add(it)
                }
        }
    }


    // On success it posts the JSON that was submitted, so observers can update the assessment
    // locally without a refetch.
    fun editAssessmentId(assessmentId: Long, observationJson: String) {
        EditAssessmentUseCase.Params.forEditAssessment(
            assessmentId = assessmentId,
            observationJson = observationJson
        ).let {
            editAssessmentUseCase.execute(it)
                .subscribe({
                    _editAssessmentResponse.postValue(observationJson)
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // Needs both the assessments and the wound to be loaded, and returns silently otherwise.
    // Because the list is sorted by date, lastOrNull is the most recent assessment. The wound type
    // id is the htGroup value as a string, or null when absent.
    fun checkIsNeedAskPreFillAssessmentInfo() {
        val lastAssessment = _getAssessmentsForWound.value?.lastOrNull() ?: return
        val woundModel = _getWoundByIdResponse.value ?: return

        CheckIsNeedAskPreFillAssessmentInfoUseCase.Params.forCheckIsNeedAskPreFillAssessmentInfo(
            assessment = lastAssessment,
            woundTypeId = woundModel.woundTypeUi?.htGroup?.toString(),
            type = woundModel.getTypeEnum()
        ).let {
            checkIsNeedAskPreFillAssessmentInfoUseCase.execute(it)
                .subscribe({ isNeed ->
                    _isNeedAskPreFillAssessmentInfoLD.value = isNeed to lastAssessment.observationsJson.orEmpty()
                    _isNeedAskPreFillAssessmentInfoLD.value = null
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // A missing tordetecDraftMediaId is sent as 0. The posted metadata comes from the argument,
    // not from the loaded file.
    fun getAssessmentImage(draftMedia: DraftMediaModel) {
        LoadImageUseCase.Params.forLoadImage(draftMedia.tordetecDraftMediaId ?: 0L).let {
            loadImageUseCase.execute(it)
                .subscribe({ file ->
                    _loadImageResponse.postValue(file to draftMedia.metadata)
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // Errors are only logged, so the flag keeps its previous value.
    fun checkIsMultipleOutlinesSupported() {
        IsMultipleOutlinesSupportedUseCase.Params.forIsMultipleOutlinesSupported().let {
            isMultipleOutlinesSupportedUseCase.execute(it)
                .subscribe({
                    _isMultipleOutlinesSupportedLD.postValue(it)
                }, {
                    Timber.e(it)
                }).also {
                    add(it)
                }
        }
    }

    // Asks whether the current user is the user with createdByUserId and posts the answer.
    fun isCreatedByAuthorOfAnAssessment(createdByUserId: Int) {
        IsAuthorUseCase.Params.forAuthorOfAnAssessment(
            createdByUserId = createdByUserId
        ).let {
            isAuthorUseCase.execute(it)
                .subscribe({
                    _isAuthorOfAnAssessmentLD.postValue(it)
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // The prepared pair is emitted once and then reset to null, like the popup events.
    fun getStomaJson(wound: WoundModel) {
        PrepareStomaForEditUseCase.Params.forPrepareStomaForEdit(
            wound = wound
        ).let {
            prepareStomaForEditUseCase.execute(it)
                .subscribe({
                    _stomaJsonLD.value = it
                    _stomaJsonLD.value = null
                }, { it ->
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // On success it reloads the wound by id through getWoundById, so the edited stoma reaches
    // getWoundByIdResponse. The Long id is converted with toInt for that call.
    fun editStoma(woundId: Long, updateDate: Long, json: String, patientId: Long) {
        EditStomaUseCase.Params.forEditStoma(
            woundId = woundId,
            updateDate = updateDate,
            json = json,
            patientId = patientId
        ).let {
            editStomaUseCase.execute(it)
                .subscribe({
                    getWoundById(woundId.toInt())
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }


    // The backend flag drives two steps. It decides whether getAssessments also runs the stalled
    // verification, and it is then posted for the UI. The assessments request therefore starts
    // before the flag is published.
    fun checkIsStalledSupportedByBackend() {
        CheckIsStalledWoundAllowedUseCase.Params.forCheckingIfStalledEnabled().let {
            checkIsStalledWoundAllowedUseCase.execute(it)
                .subscribe({
                    getAssessments(it)
                    _checkIsStalledSupportedByBackendLD.postValue(it)
                }, {
                    handleError(it)
                }).also {
                    add(it)
                }
        }
    }

    // Popup content for the stalled check, given as Android string resource ids. isMakeStalled is
    // true only for ADD_STALLED_MARK, the one entry whose action button label is MARK_STALLED;
    // every other action marks the wound not stalled.
    enum class StalledPopup(
        val title: Int,
        val description: Int,
        val actionButtonLabel: Int,
        val cancelButtonLabel: Int,
        val isMakeStalled: Boolean
    ) {
        /**
         * Shown when the wound is marked stalled but there is not enough assessment history to
         * confirm it. The action removes the mark and the cancel button leaves it.
         */
        NOT_SUFFICIENT_HISTORY_REMOVE(
            R.string.STALLED_WOUND,
            R.string.NOT_SUFFICIENT_HISTORY_REMOVE_STALLED_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.LEAVE_STALLED,
            false
        ),

        /**
         * Shown when verification confirms a wound that is already marked stalled. It uses the
         * same buttons as the insufficient-history case, but a different question.
         */
        LEAVE_STALLED_MARK(
            R.string.STALLED_WOUND,
            R.string.LEAVE_STALLED_MARK_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.LEAVE_STALLED,
            false
        ),

        /**
         * Shown when verification finds the wound stalled but it is not yet marked stalled.
         */
        ADD_STALLED_MARK(
            R.string.STALLED_WOUND,
            R.string.ADD_STALLED_MARK_QUESTION,
            R.string.MARK_STALLED,
            R.string.LEAVE_STALLED,
            true
        ),

        /**
         * Shown when a wound marked stalled verifies as not stalled. Its title is the not-stalled
         * one and its cancel button is the generic CANCEL_BUTTON.
         */
        REMOVE_STALLED_MARK(
            R.string.NOT_STALLED_WOUND,
            R.string.REMOVE_STALLED_MARK_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.CANCEL_BUTTON,
            false
        )
    }

}
