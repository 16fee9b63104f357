/*
 * Declares image and media operations for assessments as Observables. They act on AssessmentEntity
 * and MediaEntity records and on local files. getVertices and recalculateVertices share one
 * signature: each takes an image file, its metadata and an Int width, and emits outlines as lists
 * of android.graphics.Point lists.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import android.graphics.Point

import androidx.lifecycle.MutableLiveData

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.reactivex.Observable

import java.io.File

interface ImageRepo {
    fun uploadImage(assessment: AssessmentEntity): Observable<Unit>
    /**
     * Unlike the AssessmentsRepo method of the same name, this takes the whole AssessmentEntity
     * rather than an id.
     */
    fun getUploadStateLiveData(assessment: AssessmentEntity): Observable<MutableLiveData<Boolean>>
    fun downloadImagesForDraftAssessment(assessment: AssessmentEntity, isOriginal: Boolean): Observable<Unit>
    fun deleteDraftMedia(assessmentId: Long, mediaEntity: MediaEntity): Observable<Unit>
    /**
     * Each inner list in the result is one outline of points. The outer list can hold several
     * outlines.
     */
    fun getVertices(
        imageFile: File,
        metadata: MediaModel.Metadata,
        width: Int
    ): Observable<List<List<Point>>>

    fun recalculateVertices(
        imageFile: File,
        metadata: MediaModel.Metadata,
        width: Int
    ): Observable<List<List<Point>>>

    fun deleteAllMedia(): Observable<Unit>
    fun loadImage(mediaId: Long): Observable<File>
}
