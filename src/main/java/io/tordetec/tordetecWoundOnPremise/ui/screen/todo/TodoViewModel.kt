/*
 * Drives a to-do screen of draft assessments: it lists drafts, opens a chosen one, and saves
 * observation edits back to it. Opening a draft fetches its full assessment, stores it in the
 * local database, then watches the stored record and sends each emission to the server. Results
 * reach the UI only through the LiveData pairs, and each subscription is handed to add. Call
 * updateAssessment only after an opened assessment has been stored, since it reads the id and
 * wound id that opening sets.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.todo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetIncompleteDraftAssessmentsCount
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveAssessmentToDBUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase
import timber.log.Timber
import javax.inject.Inject

class TodoViewModel @Inject constructor(
    private val getDraftAssessmentsUseCase: GetDraftAssessmentsUseCase,
    private val getAssessmentByIdUseCase: GetAssessmentByIdUseCase,
    private val saveObservationJsonUseCase: SaveObservationJsonUseCase,
    private val saveAssessmentToDBUseCase: SaveAssessmentToDBUseCase,
    private val getAssessmentByIdObserveUseCase: GetAssessmentByIdObserveUseCase,
    private val sendAssessmentToServerUseCase: SendAssessmentToServerUseCase,
    private val getIncompleteDraftAssessmentsCountUseCase: GetIncompleteDraftAssessmentsCount,
    private val deleteAssessmentUseCase: DeleteAssessmentUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Set only after an assessment has been saved to the database; stays null until the first
     * draft is opened.
     */
    var currentAssessmentId: Long? = null
        private set

    private val _draftAssessmentsResponse = MutableLiveData<List<AssessmentDraftModel>>()
    val draftAssessmentsResponse: LiveData<List<AssessmentDraftModel>> = _draftAssessmentsResponse

    private val _lastSelectedAssessmentLD = MutableLiveData<AssessmentDraftModel>()
    val lastSelectedAssessmentLD: LiveData<AssessmentDraftModel> = _lastSelectedAssessmentLD

    /**
     * Holds the saved assessment and the openLastPage flag that was passed when it was opened.
     */
    private val _getAssessmentByIdResponse = MutableLiveData<Pair<AssessmentModel, Boolean>>()
    val getAssessmentByIdResponse: LiveData<Pair<AssessmentModel, Boolean>> = _getAssessmentByIdResponse

    private val _updateAssessmentResponse = MutableLiveData<Unit>()
    val updateAssessmentResponse: LiveData<Unit> = _updateAssessmentResponse

    private val _getIncompleteAssessmentsLD = MutableLiveData<Int>()
    val getIncompleteAssessmentsLD: LiveData<Int> = _getIncompleteAssessmentsLD

    /**
     * The first value tells whether the delete succeeded; the second echoes the list position so
     * the UI can update that row.
     */
    private val _deleteAssessmentLD = MutableLiveData<Pair<Boolean, Int>>()
    val deleteAssessmentLD: LiveData<Pair<Boolean, Int>> = _deleteAssessmentLD

    /**
     * The observation of the selected assessment, disposed when another one is selected.
     */
    private var assessmentObserveDisposable: Disposable? = null

    /**
     * Sorts drafts by lastActivityDate, oldest first, then splits them into corrupted and normal
     * groups.
     */
    fun getDraftAssessments() {
        add(getDraftAssessmentsUseCase
            .execute(GetDraftAssessmentsUseCase.Params.forGetDraftAssessments())
            .subscribe({ allDrafts ->

                val sortedDrafts = allDrafts.sortedBy { it.lastActivityDate }

                // Corrupted drafts are listed first
                val corrupted = sortedDrafts.filter { it.isCorrupted() }
                // Filtering keeps the sorted order within each group. For example, A (date 3,
                // corrupted), B (date 1) and C (date 2, corrupted) sort to B, C, A and are posted
                // as C, A, B.
                val normal = sortedDrafts.filter { !it.isCorrupted() }

                _draftAssessmentsResponse.postValue(corrupted + normal)
            }, {
                // On failure the error is only logged, and the list keeps its previous value.
                Timber.e(it)
            }))
    }

    /**
     * Opens a draft by fetching its assessment and then saving it locally through
     * saveAssessmentToDB.
     */
    fun getAssessmentById(draftAssessment: AssessmentDraftModel, openLastPage: Boolean = false) {
        // The selection is recorded even when the draft has no assessmentId, so
        // notifyAssessmentById can retry it. Because it uses setValue, this must run on the main
        // thread.
        _lastSelectedAssessmentLD.value = draftAssessment
        draftAssessment.assessmentId?.let { assessmentId ->
            add(getAssessmentByIdUseCase
                .execute(
                    GetAssessmentByIdUseCase.Params.forGetAssessment(
                        assessmentId,
                        draftAssessment.woundTypeId?.toString(),
                        draftAssessment.getType_2()
                    )
                )
                .subscribe({ assessmentModel ->
                    saveAssessmentToDB(assessmentModel, draftAssessment.patient, openLastPage)
                }, {
                    Timber.e(it)
                })
            )
        }
    }

    /**
     * Saves a fetched assessment with its patient, then starts watching the saved record for
     * changes.
     */
    private fun saveAssessmentToDB(
        assessmentModel: AssessmentModel,
        patient: PatientModel?,
        openLastPage: Boolean = false
    ) {
        add(saveAssessmentToDBUseCase
            .execute(SaveAssessmentToDBUseCase.Params.forSaveAssessmentToDB(assessmentModel, patient = patient))
            .subscribe({ assessmentId ->
                saveCurrentAssessmentId(assessmentId)
                // saveCurrentAssessmentId runs before this post, so observers already see the new
                // currentAssessmentId.
                _getAssessmentByIdResponse.postValue(Pair(assessmentModel, openLastPage))
            }, {
                Timber.e(it)
            })
        )
    }

    /**
     * Reopens the last selected draft, optionally on its last page; does nothing if no draft has
     * been selected.
     */
    fun notifyAssessmentById(openLastPage: Boolean = false) {
        _lastSelectedAssessmentLD.value?.let {
            getAssessmentById(it, openLastPage)
        }
    }

    private fun saveCurrentAssessmentId(assessmentId: Long) {
        currentAssessmentId = assessmentId
        // Disposing the previous observation means only the newest assessment triggers sends;
        // without it, every earlier one would keep sending on each change.
        assessmentObserveDisposable?.dispose()
        assessmentObserveDisposable =
            getAssessmentByIdObserveUseCase.execute(
                GetAssessmentByIdObserveUseCase.Params.forGetAssessmentByIdObserve(assessmentId)
            ).subscribe({
                // Every emission of the watched record starts a new send, so one edit saved to the
                // database leads to one upload attempt.
                add(sendAssessmentToServerUseCase
                    .execute(SendAssessmentToServerUseCase.Params.forSendAssessmentToServer(it))
                    .subscribe({}, {
                        // Send failures go through handleError, while the fetch and save failures
                        // above are only logged.
                        handleError(it)
                    }))
            }, {
                Timber.e(it)
            }).also { add(it) }
    }

    fun updateAssessment(observationsJson: String) {
        // Works only once an assessment has been opened and has a woundId; otherwise the call does
        // nothing.
        _getAssessmentByIdResponse.value?.first?.woundId?.let {
            // Passed as it stands, even when it is still null.
            val assessmentId = currentAssessmentId
            val woundId = it
            // The woundId is converted to Int for the save parameters.
            add(saveObservationJsonUseCase
                .execute(
                    SaveObservationJsonUseCase.Params.forSaveObservationInAssessment(
                        assessmentId, null, woundId.toInt(), observationsJson
                    )
                )
                .subscribe({
                    // Signals completion with Unit, since there is no result to report.
                    _updateAssessmentResponse.postValue(Unit)
                }, {
                    Timber.e(it)
                })
            )
        }
    }

    /**
     * Publishes the count of incomplete drafts; on error it only logs, and the last count stays in
     * place.
     */
    fun getIncompleteAssessmentsCount() {
        add(getIncompleteDraftAssessmentsCountUseCase
            .execute(GetIncompleteDraftAssessmentsCount.Params.forGetIncompleteDraftAssessmentsCount())
            .subscribe({
                _getIncompleteAssessmentsLD.postValue(it)
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Deletes by assessment id and reports the outcome together with the row position the UI
     * passed in.
     */
    fun deleteAssessment(id: Long, position: Int) {
        add(deleteAssessmentUseCase
            .execute(DeleteAssessmentUseCase.Params.forDeleteAssessment(id))
            .subscribe({
                _deleteAssessmentLD.postValue(Pair(true, position))
            }, {
                // The failure is posted before handleError runs, so the UI gets its row position
                // back in both outcomes.
                _deleteAssessmentLD.postValue(Pair(false, position))
                handleError(it)
            }))
    }
}
