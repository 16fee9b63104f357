/*
 * Backs the full-screen viewer for one assessment: it deletes draft media on request, and on
 * demand it both watches the stored assessment and starts a download of its summary media. The
 * screen hears back only through two LiveData streams, one carrying the latest assessment whose
 * media list changed and one signalling a finished draft deletion. Every Rx subscription is handed
 * to add from AbsViewModel. Deletion failures go to handleError, while watch and download failures
 * are only logged.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DeleteDraftMediaUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DownloadSummaryMediaUseCase

import javax.inject.Inject

import timber.log.Timber

class FullScreenViewerViewModel @Inject constructor(
    private val deleteDraftMediaUseCase: DeleteDraftMediaUseCase,
    private val getAssessmentByIdObserveUseCase: GetAssessmentByIdObserveUseCase,
    private val downloadSummaryMediaUseCase: DownloadSummaryMediaUseCase,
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
     * Holds the last assessment posted by the watch; its media list is what each later emission is
     * compared against.
     */
    private val _actualMediaListLD = MutableLiveData<AssessmentEntity>()
    val actualMediaListLD: LiveData<AssessmentEntity>
        get() = _actualMediaListLD

    /**
     * Emits Unit once per successful deletion, discarding the returned assessment; failures go to
     * handleError and post nothing, so observers never see a failed delete here.
     */
    private val _deleteDraftMediaResponse = MutableLiveData<Unit>()
    val deleteDraftMediaResponse: LiveData<Unit>
        get() = _deleteDraftMediaResponse

    fun deleteDraftMedia(assessmentId: Long, mediaEntity: MediaEntity) {
        add(
            deleteDraftMediaUseCase
                .execute(
                    DeleteDraftMediaUseCase.Params.forDeleteDraftMedia(
                        assessmentId,
                        mediaEntity
                    )
                )
                .subscribe({ assessment ->
                    _deleteDraftMediaResponse.postValue(Unit)
                }, { throwable ->
                    handleError(throwable)
                })
        )
    }

    /**
     * Starts two independent subscriptions for the same entity, a watch keyed on its id and a
     * summary download with the flag true; neither waits on the other.
     */
    fun subscribeOnDownloadingOriginals(assessmentEntity: AssessmentEntity) {
        add(
            getAssessmentByIdObserveUseCase
                .execute(
                    GetAssessmentByIdObserveUseCase.Params.forGetAssessmentByIdObserve(assessmentEntity.id)
                )
                .subscribe({ assessment ->
                    val actualMediaList = _actualMediaListLD.value
                    // Post only when the known media list is missing or differs
                    if (actualMediaList?.mediaList?.let {
                            // For example, with nothing posted yet the let block is skipped, null
                            // != true holds and the assessment is posted; when the stored list
                            // matches, the check yields true and the emission is dropped.
                            with(MediaEntity) { it.equalsOtherList(assessment.mediaList) }
                        } != true
                    )
                        _actualMediaListLD.postValue(assessment)
                }, { throwable ->
                    Timber.e(throwable)
                })
        )

        // The download's success value is ignored, so this subscription itself posts nothing to
        // the screen.
        add(
            downloadSummaryMediaUseCase
                .execute(
                    DownloadSummaryMediaUseCase.Params.forLoadImage(
                        assessmentEntity,
                        true
                    )
                )
                .subscribe({ assessment ->

                }, { throwable ->
                    Timber.e(throwable)
                })
        )
    }
}
