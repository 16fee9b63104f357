package io.tordetec.tordetecWoundOnPremise.managers.upload

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Completes one media upload: on success the media is stored as COMPLETED with the server's id,
 * otherwise as NOT_STARTED so a later startUpload queues it again. Either way the media leaves the
 * in-progress list and the assessment's upload status (all media uploaded or not) is posted.
 */
class UploadMediaCallback(
    private val media: MediaEntity,
    private val uploadDownloadManagerImpl: UploadDownloadManagerImpl,
    private val assessment: AssessmentEntity,
    private val mediaAssessment: AssessmentEntity
) : Callback<DraftMediaModel> {

    override fun onResponse(call: Call<DraftMediaModel>, response: Response<DraftMediaModel>) {
        val remoteId = response.body()?.tordetecDraftMediaId
        if (response.isSuccessful && remoteId != null) finish(MediaState.COMPLETED, remoteId)
        else finish(MediaState.NOT_STARTED, media.remoteId)
    }

    override fun onFailure(call: Call<DraftMediaModel>, t: Throwable) = finish(MediaState.NOT_STARTED, media.remoteId)

    private fun finish(state: MediaState, remoteId: Long?) = with(uploadDownloadManagerImpl) {
        for (item in listOf(media) + mediaAssessment.mediaList.filter { it.id == media.id }) {
            item.uploadState = state
            item.remoteId = remoteId
        }
        assessmentDB.mediaDao().insertMediaQuery(media)
        UploadDownloadManagerImpl.uploadCallMap.remove(media.id)
        UploadDownloadManagerImpl.uploadMediaIdsInProgress.remove(media.id)
        val mediaList = assessmentDB.mediaDao().getAssessmentWithMediaById(assessment.id)?.mediaList.orEmpty()
        _getUploadMediaStatus.postValue(mediaList.all { it.uploadState == MediaState.COMPLETED })
    }
}
