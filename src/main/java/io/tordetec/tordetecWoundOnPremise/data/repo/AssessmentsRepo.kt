/*
 * Declares the assessment data operations, each returning an RxJava Observable. They cover reading
 * by wound or id, charting, local drafts, saving observations and media, uploading, and sending to
 * the server. Identifiers come in two widths: woundId and getAssessmentById use Int, while the
 * database-side calls use Long assessment ids. Several save and upload calls accept a nullable
 * assessmentId and emit a Long, which is the same type those calls take as assessmentId.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import androidx.lifecycle.MutableLiveData

import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData
import io.reactivex.Observable

interface AssessmentsRepo {
    fun getAssessmentsOfWound(woundId: Int): Observable<List<AssessmentModel>>
    fun deleteAssessment(id: Long): Observable<Unit>
    fun deleteAssessmentByLocalId(assessmentId: Long): Observable<Unit>
    /**
     * Because type comes after the defaulted woundTypeId, a caller that leaves out woundTypeId
     * must pass type as a named argument.
     */
    fun getAssessmentById(
        assessmentId: Int,
        woundTypeId: String? = null,
        type: WoundModel.Type
    ): Observable<AssessmentModel>

    /**
     * Works on a list the caller already holds, for example one emitted by getAssessmentsOfWound,
     * rather than fetching one itself.
     */
    fun getChartListData(assessmentList: List<AssessmentModel>): Observable<ArrayList<LineChartData>>
    fun uploadNonUploadedMedia(): Observable<Unit>
    /**
     * Emits a MutableLiveData holder rather than a plain Boolean, so the subscriber gets an object
     * it can keep observing for later upload state changes.
     */
    fun getUploadStateLiveData(assessmentId: Long): Observable<MutableLiveData<Boolean>>
    fun saveObservationJson(
        assessmentId: Long?,
        patient: PatientModel?,
        woundId: Int?,
        observationsJson: String
    ): Observable<Long>

    fun checkIfAlreadyWithMeasurement(assessmentId: Long?): Observable<Boolean>
    fun checkIsNeedAskPreFillAssessmentInfo(
        assessment: AssessmentModel,
        woundTypeId: String?,
        type: WoundModel.Type
    ): Observable<Boolean>

    /**
     * limit and offset are both optional and default to null, so callers can leave paging out. The
     * count call below takes the same pair.
     */
    fun getDraftAssessments(limit: Int? = null, offset: Int? = null): Observable<List<AssessmentDraftModel>>
    fun getIncompleteDraftAssessmentsCount(limit: Int? = null, offset: Int? = null): Observable<Int>
    fun getAssessmentFromDB(assessmentId: Long): Observable<AssessmentEntity>
    fun getAssessmentByIdObserve(assessmentId: Long): Observable<AssessmentEntity>
    fun saveGroup(assessmentId: Long, tordetecGroupId: Int): Observable<Unit>
    fun sendAssessmentToServer(assessment: AssessmentEntity): Observable<Unit>
    /**
     * Here patient and woundId are non-null, unlike in saveObservationJson, and metadata is
     * optional with a null default.
     */
    fun uploadMedia(
        assessmentId: Long?,
        patient: PatientModel,
        woundId: Int,
        path: String,
        metadata: MediaModel.Metadata? = null
    ): Observable<Long>

    fun editAssessment(assessmentId: Long?, observationsJson: String): Observable<Unit>
    fun isAuthorOfAnAssessment(createdByUserId: Int?): Observable<Boolean>
    fun archiveAssessment(assessmentId: Long): Observable<Unit>
    fun saveVisit(assessmentId: Long, selectedVisit: VisitModel): Observable<Unit>
    /**
     * patient defaults to null, so an AssessmentModel alone is enough to make the call.
     */
    fun saveAssessmentToDB(assessmentModel: AssessmentModel, patient: PatientModel? = null): Observable<Long>
    fun saveIsPrivatePublic(assessmentId: Long, isPublic: Boolean): Observable<Unit>
}
