/*
 * Room child table of the media files that belong to an assessment. Each row points to its
 * AssessmentEntity through the indexed assessment_id column, and deleting the assessment deletes
 * its media. Upload and download progress are kept as MediaState values. The four thumbnail sizes
 * are flattened into the same row under the small_, medium_, large_ and icon_ column prefixes. The
 * companion comparison checks whether a reloaded media list differs in its download-related
 * fields.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel

import java.io.Serializable

/**
 * Because of the foreign key, assessmentId must match an existing AssessmentEntity id when the row
 * is written, so the parent must be inserted first.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = AssessmentEntity::class,
        parentColumns = ["id"],
        childColumns = ["assessment_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Both state columns default to 0, which is the ordinal of NOT_STARTED. Each embedded Thumb adds
 * three columns under its prefix, for example small_localPath.
 */
class MediaEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "assessment_id", index = true)
    var assessmentId: Long = 0,
    var frontendId: String?,
    var localPath: String? = null,
    var remoteId: Long? = null,
    var instanceNumber: Int? = null,
    var metadata: MediaModel.Metadata? = null,
    @ColumnInfo(defaultValue = "0")
    var uploadState: MediaState = MediaState.NOT_STARTED,
    @ColumnInfo(defaultValue = "0")
    var downloadState: MediaState = MediaState.NOT_STARTED,
    @Embedded(prefix = "small_")
    var smallThumb: Thumb = Thumb(),
    @Embedded(prefix = "medium_")
    var mediumThumb: Thumb = Thumb(),
    @Embedded(prefix = "large_")
    var largeThumb: Thumb = Thumb(),
    @Embedded(prefix = "icon_")
    var iconThumb: Thumb = Thumb(),
): Serializable {

    companion object {
        /**
         * Pairs elements by id rather than by position, so order does not matter. uploadState,
         * metadata, frontendId, instanceNumber and assessmentId are not compared.
         */
        fun List<MediaEntity>.equalsOtherList(mediaList: List<MediaEntity>) = if(size != mediaList.size) {
            // Lists of different sizes return false before any id lookup.
            false
        } else {
            // all returns true on an empty list, so two empty lists count as equal. With duplicate
            // ids in the argument, such as ids [1,1] against receiver ids [1,2], the result can
            // still be true.
            mediaList.all { mediaEntity ->
                val mediaEntityFromThis = this.firstOrNull { it.id == mediaEntity.id }
                // If no receiver element has this id, the left side is null while the argument's
                // state is non-null, so the result is false.
                mediaEntityFromThis?.downloadState == mediaEntity.downloadState &&
                        mediaEntityFromThis?.localPath == mediaEntity.localPath &&
                        mediaEntityFromThis?.remoteId == mediaEntity.remoteId &&
                        mediaEntityFromThis?.iconThumb?.localPath == mediaEntity.iconThumb.localPath &&
                        mediaEntityFromThis?.iconThumb?.remoteId == mediaEntity.iconThumb.remoteId &&
                        mediaEntityFromThis?.iconThumb?.downloadState == mediaEntity.iconThumb.downloadState &&
                        mediaEntityFromThis?.smallThumb?.localPath == mediaEntity.smallThumb.localPath &&
                        mediaEntityFromThis?.smallThumb?.remoteId == mediaEntity.smallThumb.remoteId &&
                        mediaEntityFromThis?.smallThumb?.downloadState == mediaEntity.smallThumb.downloadState &&
                        mediaEntityFromThis?.mediumThumb?.localPath == mediaEntity.mediumThumb.localPath &&
                        mediaEntityFromThis?.mediumThumb?.remoteId == mediaEntity.mediumThumb.remoteId &&
                        mediaEntityFromThis?.mediumThumb?.downloadState == mediaEntity.mediumThumb.downloadState &&
                        mediaEntityFromThis?.largeThumb?.localPath == mediaEntity.largeThumb.localPath &&
                        mediaEntityFromThis?.largeThumb?.remoteId == mediaEntity.largeThumb.remoteId &&
                        mediaEntityFromThis?.largeThumb?.downloadState == mediaEntity.largeThumb.downloadState
            }
        }
    }
}
