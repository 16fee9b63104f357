/*
 * Backs the measuring camera screen. It stores photos and observation JSON against a local
 * assessment and keeps one assessment id for the session. addMedia and saveObservationJson each
 * get an id back from their use case and pass it to saveCurrentAssessmentId. The first id stored
 * there is kept; it is published and starts watching that assessment, sending each emitted version
 * to the server. getObservationJson and deleteAssessment do nothing until that id has reached
 * currentAssessmentIdLD, and results go back to the screen through the LiveData pairs.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentByLocalIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadMediaUseCase
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class MeasureCameraViewModel @Inject constructor(
    private val uploadMediaUseCase: UploadMediaUseCase,
    private val getAssessmentByIdObserveUseCase: GetAssessmentByIdObserveUseCase,
    private val getObservationJsonUseCase: GetObservationJsonUseCase,
    private val saveObservationJsonUseCase: SaveObservationJsonUseCase,
    private val getAssessmentFromDBUseCase: GetAssessmentFromDBUseCase,
    private val sendAssessmentToServerUseCase: SendAssessmentToServerUseCase,
    private val deleteAssessmentByLocalIdUseCase: DeleteAssessmentByLocalIdUseCase,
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
     * True while a media upload is subscribed and false once it finishes or fails, so the screen
     * can show progress.
     */
    private val _dbSaveMediaResponse = MutableLiveData<Boolean>()
    val dbSaveMediaResponse: LiveData<Boolean>
        get() = _dbSaveMediaResponse

    /**
     * Holds the observation JSON, whether the assessment has no media yet, and the caller's
     * openLastPage flag, in that order.
     */
    private val _getObservationJsonResponse = MutableLiveData<Triple<String, Boolean, Boolean>>()
    val getObservationJsonResponse: LiveData<Triple<String, Boolean, Boolean>>
        get() = _getObservationJsonResponse

    private val _saveObservationJsonResponse = MutableLiveData<Boolean>()
    val saveObservationJsonResponse: LiveData<Boolean>
        get() = _saveObservationJsonResponse

    private val _existAssessmentResponse = MutableLiveData<Boolean>()
    val existAssessmentResponse: LiveData<Boolean>
        get() = _existAssessmentResponse

    private val _assessmentDeleteResponse = MutableLiveData<Unit>()
    val assessmentDeleteResponse: LiveData<Unit>
        get() = _assessmentDeleteResponse

    /**
     * Holds the id written first by saveCurrentAssessmentId and never changed after that, so the
     * upload and save calls reuse the same assessment. It is null until the first use case returns
     * an id.
     */
    private val assessmentIdRef = AtomicReference<Long?>(null)

    private val _currentAssessmentIdLD = MutableLiveData<Long>()
    val currentAssessmentIdLD: LiveData<Long>
        get() = _currentAssessmentIdLD
    /**
     * Reads the LiveData rather than assessmentIdRef, so it can still be null for a moment after
     * the ref is set, because postValue delivers later.
     */
    val currentAssessmentId get() = currentAssessmentIdLD.value

    fun getObservationJson(
        woundTypeId: String? = null,
        type: WoundModel.Type,
        prefillObservationJson: String? = null,
        openLastPage: Boolean = false
    ) {
        // Without a published id there is no assessment to read, so the request is dropped and
        // nothing is posted.
        val id = currentAssessmentIdLD.value ?: return
        val getAssessmentParams = GetAssessmentFromDBUseCase.Params.forGetAssessmentFromDB(id)
        add(getAssessmentFromDBUseCase.execute(getAssessmentParams).subscribe({ assessment ->
            if (assessment.observationJson != null) {
                // JSON already stored on the assessment takes priority over both the prefill and
                // the form fetched for the wound type.
                _getObservationJsonResponse.postValue(
                    Triple(
                        assessment.observationJson ?: "",
                        assessment.mediaList.isNullOrEmpty(),
                        openLastPage
                    )
                )
            } else {
                // The form template is fetched only when the stored assessment has no observation
                // JSON yet.
                val getObservationParams =
                    GetObservationJsonUseCase.Params.forGetObservation(woundTypeId, type.value)
                add(getObservationJsonUseCase.execute(getObservationParams).subscribe({
                    val openEmptyPage = assessment.mediaList.isNullOrEmpty()
                    // A non-empty prefill replaces the fetched template. The fetch still runs, so
                    // the prefill is posted only if that fetch succeeds.
                    if (!prefillObservationJson.isNullOrEmpty())
                        _getObservationJsonResponse.postValue(
                            Triple(
                                prefillObservationJson,
                                openEmptyPage,
                                openLastPage
                            )
                        )
                    else _getObservationJsonResponse.postValue(Triple(it, openEmptyPage, openLastPage))
                }, {
                    Timber.e(it)
                }))
            }
        }, { Timber.e(it) }))
    }

    fun addMedia(
        patient: PatientModel,
        woundId: Int,
        photoPath: String,
        metadata: MediaModel.Metadata? = null
    ) {
        // Passes null for the assessment id until the first returned id has been stored, then
        // reuses that id.
        val params = UploadMediaUseCase.Params.forUploadMedia(
            assessmentId = assessmentIdRef.get(),
            patient = patient,
            woundId = woundId,
            photoPath = photoPath,
            metadata = metadata
        )
        // These callbacks use setValue, which LiveData only allows on the main thread.
        add(uploadMediaUseCase.execute(params)
            .doOnSubscribe { _dbSaveMediaResponse.value = true }
            .doFinally { _dbSaveMediaResponse.value = false }
            .subscribe({ id ->
                saveCurrentAssessmentId(id)
            }, { Timber.e(it) }))
    }

    private fun saveCurrentAssessmentId(id: Long) {
        // compareAndSet keeps only the first id. For example, if addMedia returns 42, the ref
        // becomes 42 and watching starts; if a later save returns 42 or any other id, this check
        // fails and no second watch is started.
        if (assessmentIdRef.compareAndSet(null, id)) {
            _currentAssessmentIdLD.postValue(id)
            val getParams = GetAssessmentByIdObserveUseCase.Params.forGetAssessmentByIdObserve(id)
            add(
                getAssessmentByIdObserveUseCase
                    .execute(getParams)
                    .subscribe({ assessment ->
                        val params =
                            SendAssessmentToServerUseCase.Params.forSendAssessmentToServer(
                                assessment
                            )
                        // Each emission from the observed assessment starts a separate send, so
                        // every change to it in the database is pushed to the server again.
                        add(
                            sendAssessmentToServerUseCase
                                .execute(params)
                                .subscribe({
                                }, {
                                    handleError(it)
                                })
                        )
                    }, { Timber.e(it) })
            )
        }
    }

    fun saveObservationJson(
        patient: PatientModel,
        woundId: Int,
        observationJson: String,
        isSaveInTodo: Boolean
    ) {
        // Like addMedia, this passes null until an id has been stored.
        val params = SaveObservationJsonUseCase.Params.forSaveObservationInAssessment(
            assessmentIdRef.get(),
            patient,
            woundId,
            observationJson
        )
        add(saveObservationJsonUseCase.execute(params).subscribe({ id ->
            saveCurrentAssessmentId(id)
            // Posted after the id is stored, so the screen gets the isSaveInTodo flag only once
            // the save has succeeded.
            _saveObservationJsonResponse.postValue(isSaveInTodo)
        }, { Timber.e(it) }))
    }

    fun checkExistAssessment() {
        // Checks the published LiveData id, so a save that has only just finished may still report
        // false here.
        _existAssessmentResponse.postValue(currentAssessmentId != null)
    }

    fun deleteAssessment() {
        // With no published id there is nothing to delete, and no response is posted.
        val id = currentAssessmentId ?: return
        val params = DeleteAssessmentByLocalIdUseCase.Params.forDeleteAssessment(id)
        add(deleteAssessmentByLocalIdUseCase.execute(params).subscribe({
            _assessmentDeleteResponse.postValue(Unit)
        }, {
            handleError(it)
        })
        )
    }
}
