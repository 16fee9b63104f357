/*
 * Holds the id sent back after an assessment is created, which stays null if the response omits
 * it.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

data class CreateAssessmentResponse(
    val id: Long? = null
)
