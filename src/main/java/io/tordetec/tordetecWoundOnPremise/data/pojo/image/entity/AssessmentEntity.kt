/*
 * Room row for one wound assessment; an id of 0 lets Room assign the key on insert, and
 * MediaEntity rows then reference that key as assessment_id. New instances start as drafts with no
 * media, and Java serialization also needs the patient and visit objects to be serializable.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel

import java.io.Serializable

@Entity
class AssessmentEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var woundId: Int? = null,
    var patient: PatientModel? = null,
    val mediaList: MutableList<MediaEntity> = mutableListOf(),
    var remoteId: Long? = null,
    var observationJson: String? = null,
    var tordetecGroupId: Int? = null,
    var selectedVisit: VisitModel? = null,
    var isPublic: Boolean? = null,
    var isDraft: Boolean = true
): Serializable
