/*
 * Holds the state behind the summary screen for one assessment and exposes each result to the UI
 * as a read-only LiveData over a private mutable one. The first getAssessmentFromDB call records
 * the assessment id and starts a database observation. Every emission of that observation is sent
 * to the server, and for non-draft assessments it is followed by an upload-status check. Group,
 * visit, visibility, archive and upload-status actions all key on that recorded id and do nothing
 * until it is set. Every subscription is registered through add() from AbsViewModel.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.summary

import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.GroupModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.ArchiveAssessmentUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveGroupUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveIsPrivatePublicUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveVisitUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupByIdUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListLocalUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetUploadingStatusUseCase
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * The last four constructor parameters are passed straight to AbsViewModel and are not stored
 * here.
 */
class SummaryViewModel @Inject constructor(
    private val getAssessmentFromDBUseCase: GetAssessmentFromDBUseCase,
    private val getAssessmentByIdObserveUseCase: GetAssessmentByIdObserveUseCase,
    private val recalculateVerticesUseCase: RecalculateVerticesUseCase,
    private val sendAssessmentToServerUseCase: SendAssessmentToServerUseCase,
    private val getGroupsListLocalUseCase: GetGroupsListLocalUseCase,
    private val saveGroupUseCase: SaveGroupUseCase,
    private val saveVisitUseCase: SaveVisitUseCase,
    private val saveIsPrivatePublicUseCase: SaveIsPrivatePublicUseCase,
    private val archiveAssessmentUseCase: ArchiveAssessmentUseCase,
    private val getGroupByIdUseCase: GetGroupByIdUseCase,
    private val getUploadingStatusUseCase: GetUploadingStatusUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase,

) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Stays null until the first getAssessmentFromDB call and is never cleared afterwards. Later
     * calls with a different id therefore do not restart the observation, and every save keeps
     * using the first id.
     */
    private var currentAssessmentId: Long? = null
    private var selectedGroup: Int? = null
    private var selectedVisit: VisitModel? = null
    private var seriesIsPublic: Boolean? = null

    private val _getAssessmentResponse = MutableLiveData<AssessmentEntity>()
    private val _getGroupsListResponse = MutableLiveData<SettingsModel>()
    private val _selectedGroupResponse = MutableLiveData<GroupModel>()
    private val _saveVisitResponse = MutableLiveData<Boolean>()
    private val _saveIsPublicResponse = MutableLiveData<Boolean>()
    private val _archiveAssessmentResponse = MutableLiveData<Boolean>()
    /**
     * A MediatorLiveData, so it can forward values from whichever LiveData the upload-status use
     * case returned most recently.
     */
    private val _uploadingStatusResponse = MediatorLiveData<Boolean>()
    /**
     * Remembers the source now feeding the mediator so it can be removed before a new one is
     * attached. This keeps exactly one upload-status source active at a time.
     */
    private var uploadingStatusSource: LiveData<*>? = null
    private val _actualMediaListLD = MutableLiveData<AssessmentEntity>()
    /**
     * Pairs the media item with its recalculated vertex lists, so the observer knows which image
     * the vertices belong to.
     */
    private val _verticesForMediaLD = MutableLiveData<Pair<MediaEntity, List<List<Point>>>>()

    val getAssessmentResponse: LiveData<AssessmentEntity> get() = _getAssessmentResponse
    val getGroupsList: LiveData<SettingsModel> get() = _getGroupsListResponse
    val selectedGroupResponse: LiveData<GroupModel> get() = _selectedGroupResponse
    val saveVisitResponse: LiveData<Boolean> get() = _saveVisitResponse
    val saveIsPublicResponse: LiveData<Boolean> get() = _saveIsPublicResponse
    val archiveAssessmentResponse: LiveData<Boolean> get() = _archiveAssessmentResponse
    val uploadingStatusResponse: LiveData<Boolean> get() = _uploadingStatusResponse
    val actualMediaListLD: LiveData<AssessmentEntity> get() = _actualMediaListLD
    val verticesForMediaLD: LiveData<Pair<MediaEntity, List<List<Point>>>> get() = _verticesForMediaLD

    /**
     * Observes the assessment in the database once and sends every change to the server.
     */
    private fun saveCurrentAssessmentId(assessmentId: Long) {
        // Guards against starting a second observation, which would send each change to the server
        // twice.
        if (currentAssessmentId == null) {
            currentAssessmentId = assessmentId
            add(
                getAssessmentByIdObserveUseCase.execute(
                    GetAssessmentByIdObserveUseCase.Params.forGetAssessmentByIdObserve(
                        assessmentId,
                    )
                ).subscribe({ entity ->
                    if (_actualMediaListLD.value?.mediaList == null ||
                        !with(MediaEntity) { _actualMediaListLD.value?.mediaList!!.equalsOtherList(entity.mediaList) }
                    ) {
                        // Posts only when no media list is held yet or equalsOtherList reports a
                        // different list. Emissions that leave the media list unchanged therefore
                        // do not re-trigger observers of actualMediaListLD.
                        _actualMediaListLD.postValue(entity)
                    }
                    // Each emission starts its own server send, and that nested subscription goes
                    // into the same container as the observation.
                    add(
                        sendAssessmentToServerUseCase.execute(
                            SendAssessmentToServerUseCase.Params.forSendAssessmentToServer(entity),
                        ).subscribe({
                            // Drafts are uploaded but skip the upload-status check. For a
                            // non-draft, a new status source is attached after every successful
                            // send.
                            if (entity.isDraft.not()) checkIfAllUploaded()
                        }, { handleError(it) })
                    )
                }, {
                    // Errors from the observation are only logged and do not reach handleError.
                    // The observation is not restarted, because currentAssessmentId is already
                    // set.
                    Timber.e(it)
                })
            )
        }
    }

    /**
     * Call this first: it records the id that every other action needs, then does a one-off load.
     */
    fun getAssessmentFromDB(assessmentId: Long) {
        saveCurrentAssessmentId(assessmentId)
        add(
            getAssessmentFromDBUseCase
                .execute(GetAssessmentFromDBUseCase.Params.forGetAssessmentFromDB(assessmentId))
                .subscribe({ entity ->
                    _actualMediaListLD.postValue(entity)
                    // Both LiveData receive the same entity. The media-list one is posted here
                    // without the comparison used in the observer.
                    _getAssessmentResponse.postValue(entity)
                }, { handleError(it) })
        )
    }

    /**
     * Only media with metadata is processed; otherwise nothing is emitted. A null localPath
     * becomes File(""). Unlike the other results, the vertices are set with setValue, which
     * LiveData only permits on the main thread.
     */
    fun recalculateVertices(media: MediaEntity, resizedWidth: Int) {
        media.metadata?.let { metadata ->
            add(
                recalculateVerticesUseCase
                    .execute(
                        RecalculateVerticesUseCase.Params.forRecalculateVertices(
                            File(media.localPath ?: ""),
                            metadata,
                            resizedWidth
                        )
                    )
                    .subscribe({ list: List<List<Point>> ->
                        _verticesForMediaLD.value = Pair(media, list)
                    }, { handleError(it) })
            )
        }
    }

    /**
     * Reads the groups and settings through the local-list use case and posts the resulting
     * SettingsModel as it arrives.
     */
    fun getServerSettings() {
        add(getGroupsListLocalUseCase.execute(GetGroupsListLocalUseCase.Params.forGetGroupsWithSettings()).subscribe({
            _getGroupsListResponse.postValue(it)
        }, { handleError(it) })
        )
    }

    /**
     * Ignored before an assessment id is recorded. The selection is kept in memory before the save
     * completes.
     */
    fun saveSelectedGroup(itemId: Int) {
        currentAssessmentId?.let { assessmentId ->
            selectedGroup = itemId
            add(
                saveGroupUseCase.execute(
                    SaveGroupUseCase.Params.forSaveGroup(
                        assessmentId,
                        itemId
                    )
                ).subscribe({
                    // After a successful save, the full GroupModel is fetched by the same id so
                    // the UI receives group details rather than just the id.
                    getGroupById(itemId)
                }, { handleError(it) })
            )
        }
    }

    /**
     * Failures reach handleError and leave selectedGroupResponse unchanged.
     */
    private fun getGroupById(tordetecGroupId: Int) {
        add(
            getGroupByIdUseCase.execute(
                GetGroupByIdUseCase.Params.forGetGroupById(
                    tordetecGroupId
                )
            ).subscribe({
                _selectedGroupResponse.postValue(it)
            }, { handleError(it) })
        )
    }

    /**
     * Ignored until an assessment id is recorded.
     */
    fun saveSelectedVisit(item: VisitModel) {
        currentAssessmentId?.let { assessmentId ->
            selectedVisit = item
            add(
                saveVisitUseCase
                    .execute(SaveVisitUseCase.Params.forSaveVisit(assessmentId, item))
                    .subscribe({
                        // Observers get true on success and false on failure. On failure the error
                        // is also passed to handleError.
                        _saveVisitResponse.postValue(true)
                    }, {
                        _saveVisitResponse.postValue(false)
                        handleError(it)
                    })
            )
        }
    }

    /**
     * Same pattern as saveSelectedVisit: the value is stored in memory, persisted for the recorded
     * id, and the outcome is posted as true or false.
     */
    fun saveSelectedSeriesVisibility(isPublic: Boolean) {
        currentAssessmentId?.let { assessmentId ->
            seriesIsPublic = isPublic
            add(
                saveIsPrivatePublicUseCase.execute(
                    SaveIsPrivatePublicUseCase.Params.forSaveIsPrivatePublic(
                        assessmentId,
                        isPublic
                    )
                ).subscribe({
                    _saveIsPublicResponse.postValue(true)
                }, {
                    _saveIsPublicResponse.postValue(false)
                    handleError(it)
                })
            )
        }
    }

    /**
     * Success posts nothing to archiveAssessmentResponse. The only value ever posted is false, on
     * failure.
     */
    fun archiveAssessment() {
        currentAssessmentId?.let { assessmentId ->
            add(
                archiveAssessmentUseCase.execute(
                    ArchiveAssessmentUseCase.Params.forArchiveAssessment(
                        assessmentId
                    )
                ).subscribe({
                }, {
                    // Sends false before handling the error, so observers see the failure even if
                    // handleError changes screen state.
                    _archiveAssessmentResponse.postValue(false)
                    handleError(it)
                })
            )
        }

    }

    /**
     * Called both from the UI and after each successful non-draft send. Each call fetches a fresh
     * status LiveData and rewires the mediator to it.
     */
    fun checkIfAllUploaded() {
        currentAssessmentId?.let { assessmentId ->
            add(
                getUploadingStatusUseCase.execute(
                    GetUploadingStatusUseCase.Params.forGetUploadingStatus(
                        assessmentId
                    )
                ).subscribe({ data ->
                    uploadingStatusSource?.let { _uploadingStatusResponse.removeSource(it) }
                    // The previous source was removed just above, so only the new source can post
                    // into uploadingStatusResponse from now on.
                    uploadingStatusSource = data
                    // Each value from the new source is re-posted unchanged as the upload-complete
                    // flag.
                    _uploadingStatusResponse.addSource(data) { uploadComplete ->
                        _uploadingStatusResponse.postValue(uploadComplete)
                    }
                }, {
                    // A failed lookup leaves the previous source attached, so earlier status
                    // updates keep flowing.
                    handleError(it)
                })
            )
        }
    }
}
