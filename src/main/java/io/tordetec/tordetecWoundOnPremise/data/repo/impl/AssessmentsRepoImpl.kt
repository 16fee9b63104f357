/*
 * Keeps wound assessments in step between the server API and a local Room database that holds the
 * draft being captured on the device. Capturing starts with uploadMedia or saveObservationJson,
 * which create or extend one AssessmentEntity row with its media list; the group, visit and
 * visibility saves then change that same row. sendAssessmentToServer creates or updates the server
 * copy from that row and then hands it to imageRepo for the image uploads. saveAssessmentToDB goes
 * the other way: it merges a server assessment into the matching local row and starts the image
 * downloads. Most methods move their work to the io scheduler.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.CreateAssessmentRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.CreateAssessmentResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState.COMPLETED
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.Thumb
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The context is used only for the device id and a format string resource.
 */
class AssessmentsRepoImpl(
    private val api: API,
    private val context: Context,
    private val imageRepo: ImageRepo,
    private val formsRepo: FormsRepo,
    private val settingsRepo: SettingsRepo,
    private val authRepo: AuthRepo,
    private val assessmentDB: AssessmentRoomDatabase
) : AssessmentsRepo{

    override fun getAssessmentsOfWound(woundId : Int): Observable<List<AssessmentModel>> {
        return api.getAssessmentsOfWound(woundId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The `!!` turns a null row into an error that ends the stream. debounce passes only an
     * emission followed by a full second without another, so three writes 300 ms apart reach
     * subscribers as one emission of the last state.
     */
    override fun getAssessmentByIdObserve(assessmentId: Long): Observable<AssessmentEntity> {
        return assessmentDB.mediaDao().getAssessmentWithMediaByIdObserve(assessmentId).map { it!! }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
    }

    /**
     * When the server copy has no observation JSON, the form JSON for the wound type and
     * type.value is filled in from formsRepo; otherwise the assessment passes through unchanged.
     */
    override fun getAssessmentById(assessmentId : Int, woundTypeId: String?, type: WoundModel.Type): Observable<AssessmentModel> {
        return api.getAssessmentById(assessmentId)
            .flatMap { assessment ->
                if (assessment.observationsJson == null)
                    formsRepo.getObservationJson(woundTypeId, type.value)
                        .map {
                            assessment.copy(
                                observationsJson = it
                            )
                        }
                else
                Observable.just(assessment)
            }.subscribeOn(Schedulers.io())
    }

    override fun getDraftAssessments(
        limit: Int?,
        offset: Int?)
            : Observable<List<AssessmentDraftModel>> {
        return api.getDraftAssessments(
            limit = limit,
            offset = offset
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only drafts whose hasPendingUploads is true are counted, and a null value counts as false.
     * The count covers only the page that limit and offset select.
     */
    override fun getIncompleteDraftAssessmentsCount(limit: Int?, offset: Int?): Observable<Int> {
        return api.getDraftAssessments(
            limit = limit,
            offset = offset
        )
            .map { draftAssList -> draftAssList.count { draftAss -> draftAss.hasPendingUploads == true } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adds one chart point for each media with measurement data, not one per assessment. An
     * assessment with two measured images gives two points with the same timestamp, and media
     * without measurement data add nothing.
     */
    override fun getChartListData(assessmentList: List<AssessmentModel>): Observable<ArrayList<LineChartData>>{
        return Observable.fromCallable{
            val chartListData = ArrayList<LineChartData>()
            for (idx in assessmentList.indices) {
                assessmentList[idx].draftMedia?.forEach { media ->
                    val measurementData = media?.metadata?.measurementData
                    if (measurementData != null) {
                        chartListData.add(
                            LineChartData(
                                timeStamp = assessmentList[idx].date,
                                area = String.format(
                                    Locale.UK,
                                    context.getString(R.string.float_format_two_points),
                                    measurementData.annotationList?.firstOrNull { it?.type == "area" || it?.type == "outline" }?.area ?: 0F
                                ).toFloat()
                            )
                        )
                    }
                }
            }

            return@fromCallable chartListData
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAssessment(id : Long): Observable<Unit>{
        return api.deleteAssessment(id)
            .subscribeOn(Schedulers.io())
    }
    /**
     * The local row and its media are deleted before any server call. If the server delete fails,
     * the local copy is still gone. A row that was never sent has no remoteId and finishes with
     * Unit after the local delete.
     */
    override fun deleteAssessmentByLocalId(assessmentId: Long): Observable<Unit> {
        return getAssessmentFromDB(assessmentId)
            .map { assessment ->
                assessmentDB.mediaDao().deleteAssessmentWithMediaList(assessment)
                assessment
            }
            .flatMap {
                if (it.remoteId != null) deleteAssessment(it.remoteId!!)
                else Observable.just(Unit)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * No scheduler is set here; the io scheduler comes from getAssessmentFromDB.
     */
    override fun getUploadStateLiveData(assessmentId: Long): Observable<MutableLiveData<Boolean>> {
        return getAssessmentFromDB(assessmentId)
            .flatMap { imageRepo.getUploadStateLiveData(it) }
    }

    /**
     * An entity without a remoteId is created on the server; one with a remoteId is updated. In
     * both cases the images are uploaded only after that call succeeds. A missing woundId fails
     * with an error before anything is sent.
     */
    override fun sendAssessmentToServer(assessment: AssessmentEntity): Observable<Unit> {
        return Observable.just(assessment)
            .flatMap {
                if (assessment.remoteId == null)
                    createAssessment(
                        woundId = assessment.woundId
                            ?: return@flatMap Observable.error(Exception("Wound id is null")),
                        observationsJson = assessment.observationJson,
                        tordetecVisitId = assessment.selectedVisit?.tordetecVisitId,
                        isPublic = assessment.isPublic,
                        tordetecGroupId = assessment.tordetecGroupId,
                        frontendIds = assessment.mediaList.mapNotNull { it.frontendId },
                        isDraft = assessment.isDraft
                    )
                        .map {
                            // The server id is written into the passed entity and saved locally.
                            // The next send then takes the update branch, and uploadImage sees the
                            // remoteId.
                            assessment.remoteId = it.id
                            assessmentDB.mediaDao()
                                .insertAssessmentWithMedia(assessment)
                        }
                else
                    updateAssessment(
                        assessmentId = assessment.remoteId,
                        observationsJson = assessment.observationJson,
                        tordetecVisitId = assessment.selectedVisit?.tordetecVisitId,
                        isPublic = assessment.isPublic,
                        tordetecGroupId = assessment.tordetecGroupId,
                        frontendIds = assessment.mediaList.mapNotNull { it.frontendId },
                        isDraft = assessment.isDraft
                    )
            }
            .flatMap {
                imageRepo.uploadImage(assessment)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The request is built inside fromCallable, so the device id and the timestamp are read at
     * subscription on the io thread. A server error reaches the caller through the flatMap.
     */
    private fun createAssessment(
        woundId: Int,
        observationsJson: String?,
        tordetecVisitId: Int?,
        isPublic: Boolean?,
        tordetecGroupId: Int?,
        frontendIds: List<String>?,
        isDraft: Boolean
    ): Observable<CreateAssessmentResponse> {
        return Observable.fromCallable {
            CreateAssessmentRequest().apply {
                this.isDraft = isDraft
                // ANDROID_ID sends this device's identifier with the assessment.
                deviceUuid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                this.tordetecVisitId = tordetecVisitId
                // A null isPublic goes to the server as false.
                this.isPublic = isPublic ?: false
                this.observationsJson = observationsJson
                this.groupId = tordetecGroupId
                // The request carries the time it was built, in milliseconds.
                updateDate = System.currentTimeMillis()
                this.frontendIds = frontendIds
            }
        }.flatMap { api.createAnAssessment(woundId, it) }.subscribeOn(Schedulers.io())
    }

    /**
     * Every field defaults to null, so callers set only what they change. editAssessment, for
     * example, sends just the JSON and isDraft = false.
     */
    private fun updateAssessment(
        assessmentId: Long?,
        observationsJson: String? = null,
        tordetecVisitId: Int? = null,
        isPublic: Boolean? = null,
        tordetecGroupId: Int? = null,
        frontendIds: List<String>? = null,
        isDraft: Boolean? = null
    ): Observable<Unit> {
        return Observable.fromCallable {
            CreateAssessmentRequest().apply {
                this.isDraft = isDraft
                deviceUuid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                this.tordetecVisitId = tordetecVisitId
                // A null isPublic is left out of the request, so the server keeps its stored value.
                this.isPublic = isPublic
                this.observationsJson = observationsJson
                this.groupId = tordetecGroupId
                updateDate = System.currentTimeMillis()
                this.frontendIds = frontendIds
            }
        }.flatMap { api.updateAssessment(assessmentId, it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null assessmentId starts a new local assessment with this image as its first media.
     * Otherwise the image is appended to the stored row. The Long emitted is whatever
     * insertAssessmentWithMedia returns.
     */
    override fun uploadMedia(
        assessmentId: Long?,
        patient: PatientModel,
        woundId: Int,
        path: String,
        metadata: MediaModel.Metadata?
    ): Observable<Long> {
        return Observable.fromCallable { assessmentId == null }
            .flatMap {isAssessmentNotExist ->
                if (isAssessmentNotExist) saveFirstMedia(patient, woundId, path, metadata)
                else if (assessmentId != null) saveSecondaryMedia(assessmentId, path, metadata)
                else null
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The new media gets a random UUID as frontendId, and sendAssessmentToServer later sends it in
     * frontendIds. No assessmentId is set on the media, because the row has no id until the
     * insert.
     */
    private fun saveFirstMedia(
        patient: PatientModel,
        woundId: Int,
        path: String,
        metadata: MediaModel.Metadata?)
            : Observable<Long> {
        return Observable.fromCallable {
            AssessmentEntity(
                woundId = woundId,
                patient = patient
            ).also { assessment ->
                assessment.mediaList.add(
                    MediaEntity(
                        frontendId = UUID.randomUUID().toString(),
                        localPath = path,
                        metadata = metadata
                    )
                )
            }
        }
            .map { assessmentDB.mediaDao().insertAssessmentWithMedia(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If no row has this id, the callable yields null, and RxJava reports that as an error instead
     * of writing anything.
     */
    private fun saveSecondaryMedia(
        assessmentId: Long,
        path: String,
        metadata: MediaModel.Metadata?)
            : Observable<Long> {
        return Observable.fromCallable {
            assessmentDB.mediaDao().getAssessmentWithMediaById(assessmentId)?.also { assessment ->
                assessment.mediaList?.add(
                    MediaEntity(
                        assessmentId = assessmentId,
                        frontendId = UUID.randomUUID().toString(),
                        localPath = path,
                        metadata = metadata
                    )
                )
            }
        }
            .map { assessmentDB.mediaDao().insertAssessmentWithMedia(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * There are three cases. With no id and a woundId, a new row is created with just the JSON and
     * its insert id is returned. With an id, the stored row gets the JSON and is written back. A
     * missing row, or no id and no woundId, returns -1 without writing.
     */
    override fun saveObservationJson(
        assessmentId: Long?,
        patient: PatientModel?,
        woundId: Int?,
        observationsJson: String): Observable<Long> {
        return Observable.fromCallable { assessmentId == null }
            .map {isAssessmentNotExist ->
                if (isAssessmentNotExist && woundId != null) assessmentDB.mediaDao().insertAssessmentWithMedia(
                    AssessmentEntity(
                    woundId = woundId,
                    patient = patient,
                    observationJson = observationsJson
                ))
                else if (assessmentId != null){
                    assessmentDB.mediaDao().getAssessmentWithMediaById(assessmentId)?.also { assessment ->
                        assessment.observationJson = observationsJson
                    }
                        ?.let {
                            assessmentDB.mediaDao().insertAssessmentWithMedia(it)
                        } ?: -1L
                }
                else -1L
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Goes straight to the server and does not touch the local row. A null id is sent as -1.
     */
    override fun editAssessment(assessmentId: Long?, observationsJson: String): Observable<Unit> {
        return updateAssessment(assessmentId = assessmentId ?: -1, observationsJson = observationsJson, isDraft = false)
            .subscribeOn(Schedulers.io())
    }

    override fun saveGroup(assessmentId: Long, tordetecGroupId: Int): Observable<Unit> =
        saveField(assessmentId) { it.tordetecGroupId = tordetecGroupId }

    override fun saveVisit(assessmentId: Long, selectedVisit: VisitModel): Observable<Unit> =
        saveField(assessmentId) { it.selectedVisit = selectedVisit }

    override fun saveIsPrivatePublic(assessmentId: Long, isPublic: Boolean): Observable<Unit> =
        saveField(assessmentId) { it.isPublic = isPublic }

    /**
     * If no row has this id, nothing is written and Unit is still emitted. The read and the write
     * are one transaction, as the summary starts the group, visit and visibility saves at once.
     */
    private fun saveField(assessmentId: Long, change: (AssessmentEntity) -> Unit): Observable<Unit> {
        return Observable.fromCallable {
            assessmentDB.runInTransaction(Runnable {
                // The change lambda edits the loaded entity, and the whole entity, media included,
                // is inserted again.
                assessmentDB.mediaDao().getAssessmentWithMediaById(assessmentId)?.also(change)
                    ?.let {
                        assessmentDB.mediaDao().insertAssessmentWithMedia(it)
                    }
            })
            Unit
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getAssessmentFromDB(assessmentId: Long)
            : Observable<AssessmentEntity> {
        // The `!!` makes a missing row an error emission rather than a null value. Callers such as
        // deleteAssessmentByLocalId and archiveAssessment fail on it.
        return Observable.fromCallable { assessmentDB.mediaDao().getAssessmentWithMediaById(assessmentId)!! }
            .subscribeOn(Schedulers.io())
    }
    
    /**
     * Looks up the local row by the server id so the refresh overwrites it, using id 0 when there
     * is none. Media are rebuilt from draftMedia, and frontendIds are paired by position: the
     * third draft media gets frontendIds[2], or null if the list is shorter. A null woundId
     * becomes 0 and a null isPublic becomes false.
     */
    override fun saveAssessmentToDB(assessmentModel: AssessmentModel, patient: PatientModel?): Observable<Long> {
        return Observable.fromCallable {
            val entity = assessmentModel.id?.let {assessmentDB.mediaDao().getAssessmentByRemoteId(assessmentRemoteId = it)}
            AssessmentEntity(
                id = entity?.id ?: 0,
                woundId = assessmentModel.woundId?.toInt() ?: 0,
                patient = patient,
                mediaList = assessmentModel.draftMedia?.mapIndexed { index, mediaModel ->
                    MediaEntity(
                        frontendId = assessmentModel.frontendIds?.getOrNull(index),
                        remoteId = mediaModel?.tordetecDraftMediaId,
                        instanceNumber = mediaModel?.instanceNumber,
                        metadata = mediaModel?.metadata,
                        downloadState = COMPLETED,
                        uploadState = MediaState.NOT_STARTED,
                        smallThumb = Thumb(remoteId = mediaModel?.thumbnails?.small),
                        mediumThumb = Thumb(remoteId = mediaModel?.thumbnails?.medium),
                        largeThumb = Thumb(remoteId = mediaModel?.thumbnails?.large),
                        iconThumb = Thumb(remoteId = mediaModel?.thumbnails?.icon)
                    )
                }?.toMutableList() ?: mutableListOf(),
                remoteId = assessmentModel.id,
                observationJson = assessmentModel.observationsJson,
                tordetecGroupId = assessmentModel.groupId,
                selectedVisit = assessmentModel.visit,
                isPublic = assessmentModel.isPublic ?: false
            ).also { assessmentEntity ->
                if (entity != null) {
                    // Keep local ids and already downloaded files of media known from the stored copy
                    assessmentEntity.mediaList.forEach { media ->
                        val updateFrom = entity.mediaList.firstOrNull { it.remoteId == media.remoteId }
                        // Stored media are matched by remoteId. Media the stored copy does not
                        // know get id 0, and their thumbnails carry only remote ids, so imageRepo
                        // still has to download them.
                        media.id = updateFrom?.id ?: 0
                        if (updateFrom?.downloadState == COMPLETED) {media.downloadState = COMPLETED; media.localPath = updateFrom.localPath}
                        if (updateFrom?.iconThumb?.downloadState == COMPLETED) {media.iconThumb.downloadState = COMPLETED; media.iconThumb.localPath = updateFrom.iconThumb?.localPath}
                        if (updateFrom?.smallThumb?.downloadState == COMPLETED) {media.smallThumb.downloadState = COMPLETED; media.smallThumb.localPath = updateFrom.smallThumb?.localPath}
                        if (updateFrom?.mediumThumb?.downloadState == COMPLETED) {media.mediumThumb.downloadState = COMPLETED; media.mediumThumb.localPath = updateFrom.mediumThumb?.localPath}
                        if (updateFrom?.largeThumb?.downloadState == COMPLETED) {media.largeThumb.downloadState = COMPLETED; media.largeThumb.localPath = updateFrom.largeThumb?.localPath}
                    }

                    // Stored media are kept when their remoteId is null or absent from the server
                    // list. For example, a local image not yet uploaded, with no remoteId,
                    // survives the refresh next to the server's media.
                    assessmentEntity.mediaList.addAll(entity.mediaList.filter { oldMedia ->  assessmentEntity.mediaList.firstOrNull { it.remoteId == oldMedia.remoteId && oldMedia.remoteId != null } == null })
                }
            }
        }
            .map {
                // After the write, the row is read back so the download sees the stored ids. Each
                // emission of the download stream is then mapped back to the row id.
                assessmentDB.mediaDao().insertAssessmentWithMedia(it)
            }
            .flatMap{id -> getAssessmentFromDB(id)
                .flatMap { imageRepo.downloadImagesForDraftAssessment(it, false) }
                .map { id }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Clears only the draft flag. It writes through insertAssessmentQuery rather than
     * insertAssessmentWithMedia, and the result is dropped to give Unit.
     */
    override fun archiveAssessment(assessmentId: Long): Observable<Unit> {
        return getAssessmentFromDB(assessmentId = assessmentId)
            .map { assessment ->
                assessment.also {
                    it.isDraft = false
                }
            }
            .map { assessment -> assessmentDB.mediaDao().insertAssessmentQuery(assessment) }
            .map {}
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits true only when a stored row exists and at least one of its media has metadata. A null
     * id gives false, and a missing row gives the error from getAssessmentFromDB.
     */
    override fun checkIfAlreadyWithMeasurement(assessmentId: Long?): Observable<Boolean> {
        return Observable.fromCallable { assessmentId != null }
            .flatMap { assessmentExist ->
                if (assessmentExist)
                    (if (assessmentId != null) getAssessmentFromDB(assessmentId).map {assessment -> assessment.mediaList.any { it.metadata != null } } else Observable.just(false))
                else Observable.just(false)
            }
    }

    /**
     * Uploads for every assessment with non-uploaded media run side by side through merge, and an
     * error from one ends the merged stream. With no such assessments, merge completes without
     * emitting.
     */
    override fun uploadNonUploadedMedia(): Observable<Unit> {
        return Observable.fromCallable { assessmentDB.mediaDao().getAssessmentsWithNonUploadedMedia() }
            .flatMap {
                Observable.merge(it.map { assessment -> imageRepo.uploadImage(assessment) })
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Asks only when the pre-fill setting is on and formsRepo reports the observation JSON as new
     * for this wound type. A null JSON is passed as an empty string.
     */
    override fun checkIsNeedAskPreFillAssessmentInfo(
        assessment: AssessmentModel,
        woundTypeId: String?,
        type: WoundModel.Type
    ): Observable<Boolean> {
        return settingsRepo.getIsPreFillAssessmentInfo()
            .flatMap {
                if (it)
                    formsRepo.checkIsNewObservationsJson(
                        assessment.observationsJson ?: "",
                        woundTypeId,
                        type.value
                    )
                else
                    Observable.just(false)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The current user counts as author when their id equals createdByUserId. When getAuthResponse
     * returns null, the answer is false.
     */
    override fun isAuthorOfAnAssessment(createdByUserId: Int?): Observable<Boolean> {
        return authRepo.getAuthResponse()?.map {
            it.user?.tordetecUserId == createdByUserId
        } ?: Observable.just(false)
    }

}
