/*
 * Room relation result that pairs an assessment with every MediaEntity whose assessment_id equals
 * the assessment's id.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import androidx.room.Embedded
import androidx.room.Relation

data class AssessmentsWithMedia(
    @Embedded val assessment: AssessmentEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "assessment_id"
    ) val mediaList: List<MediaEntity>
)
