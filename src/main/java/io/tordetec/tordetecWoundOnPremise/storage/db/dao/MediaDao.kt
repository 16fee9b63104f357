/*
 * Stores assessments and their media in Room, joining single annotated queries into default
 * methods that each run inside one transaction. Reads load an AssessmentsWithMedia relation, then
 * copy its media into the assessment's own mediaList, so callers get one AssessmentEntity. Writes
 * insert the assessment first, put its new row id on each media item, then insert the media.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentsWithMedia
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.reactivex.Observable

@Dao
interface MediaDao {

    //DELETE
    @Delete
    fun deleteAssessmentQuery(assessment: AssessmentEntity)

    @Delete
    fun deleteMediaListQuery(mediaList: List<MediaEntity>)

    //INSERT
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAssessmentQuery(assessment: AssessmentEntity): Long

    /**
     * These inserts use ABORT, so a key conflict throws and rolls back any enclosing transaction.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertMediaQuery(media: MediaEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertMediaListQuery(mediaList: List<MediaEntity>): List<Long>

    //SELECT
    @Transaction
    @Query("SELECT * FROM assessments WHERE _id=:assessmentId")
    fun getAssessmentWithMediaByIdQuery(assessmentId: Long): AssessmentsWithMedia

    @Transaction
    @Query("SELECT * FROM assessments WHERE _id=:assessmentId")
    fun getAssessmentWithMediaByIdObserveQuery(assessmentId: Long): Observable<AssessmentsWithMedia>

    /**
     * Returns null when no assessment has that remoteArticleId.
     */
    @Transaction
    @Query("SELECT * FROM assessments WHERE remoteArticleId=:assessmentRemoteId")
    fun getAssessmentEntityByRemoteIdQuery(assessmentRemoteId: Long): AssessmentsWithMedia?

    @Transaction
    @Query("SELECT * FROM articles")
    fun getAssessmentsWithMediaQuery(): List<AssessmentsWithMedia>

    /**
     * Filters on the state column, compared with the ordinal of MediaState.COMPLETED unless a
     * caller passes another value.
     */
    @Transaction
    @Query("SELECT * FROM articles WHERE state == :state")
    fun getAssessmentsWithNonUploadedMediaQuery(
        state: Int = MediaState.COMPLETED.ordinal
    ): List<AssessmentsWithMedia>

    //MIXTURE
    @Transaction
    fun insertAssessmentWithMedia(assessment: AssessmentEntity): Long {
        // The generated row id must exist before the media can point at their assessment; a
        // returned id of 7, for example, sets assessmentId to 7 on every item.
        val assessmentId = insertAssessmentQuery(assessment)
        assessment.mediaList.forEach { it.assessmentId = assessmentId }
        // If any media insert throws, the transaction also undoes the assessment insert above.
        insertMediaListQuery(assessment.mediaList)
        return assessmentId
    }

    @Transaction
    fun deleteDraftMedia(mediaEntity: MediaEntity?) {
        // A null entity leaves the database unchanged.
        mediaEntity?.let {
            deleteMediaListQuery(listOf(it))
        }
    }

    @Transaction
    fun deleteAssessmentWithMediaList(assessment: AssessmentEntity) {
        // Deletes the media listed in the entity's mediaList, then the assessment row, both inside
        // one transaction.
        deleteMediaListQuery(assessment.mediaList)
        deleteAssessmentQuery(assessment)
    }

    @Transaction
    fun getAssessmentWithMediaById(assessmentId: Long): AssessmentEntity? {
        var assessmentsWithMedia: AssessmentsWithMedia? = getAssessmentWithMediaByIdQuery(assessmentId)
        // The relation's media are appended to the assessment's mediaList, so any items already in
        // that list remain ahead of them.
        assessmentsWithMedia?.assessment?.mediaList?.addAll(assessmentsWithMedia.mediaList)
        return assessmentsWithMedia?.assessment
    }

    @Transaction
    fun getAssessmentWithMediaByIdObserve(assessmentId: Long): Observable<AssessmentEntity?> {
        // The emitted relation serves only as a change signal. Each emission runs the blocking
        // query again for the same id and returns that fresh result with its media merged in.
        return getAssessmentWithMediaByIdObserveQuery(assessmentId).map {
            val assessmentsWithMedia = getAssessmentWithMediaByIdQuery(assessmentId)
            assessmentsWithMedia.assessment?.mediaList?.addAll(assessmentsWithMedia.mediaList)
            assessmentsWithMedia.assessment
        }
    }

    @Transaction
    fun getAssessmentByRemoteId(assessmentRemoteId: Long): AssessmentEntity? {
        var assessmentsWithMedia = getAssessmentEntityByRemoteIdQuery(assessmentRemoteId)
        assessmentsWithMedia?.assessment?.mediaList?.addAll(assessmentsWithMedia.mediaList)
        return assessmentsWithMedia?.assessment
    }

    @Transaction
    fun getAssessmentsWithNonUploadedMedia(): List<AssessmentEntity> {
        val draft = getAssessmentsWithNonUploadedMediaQuery()
        draft.forEach { it.assessment?.mediaList?.addAll(it.mediaList) }
        // Relations whose assessment is null are left out of the result.
        return draft.mapNotNull { it.assessment }
    }
}
