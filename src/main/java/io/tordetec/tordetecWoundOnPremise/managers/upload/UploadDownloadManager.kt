/*
 * Contract for moving an assessment's media: starting uploads, cancelling one media upload by its
 * id, downloading draft originals or selected thumb types, and exposing the upload state as
 * LiveData.
 */
package io.tordetec.tordetecWoundOnPremise.managers.upload

import androidx.lifecycle.MutableLiveData
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ThumbType

interface UploadDownloadManager {
    fun startUpload(assessment: AssessmentEntity)


    fun getUploadStateLiveData(): MutableLiveData<Boolean>

    fun cancelMediaUpload(mediaId: Long)

    fun startDownloadDraftOriginals(assessment: AssessmentEntity)

    fun startDownloadDraftThumbs(assessment: AssessmentEntity, thumbTypesList: List<ThumbType>)
}
