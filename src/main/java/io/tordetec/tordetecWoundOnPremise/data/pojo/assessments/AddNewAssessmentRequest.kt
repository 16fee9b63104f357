/*
 * Request body that nests one AssessmentContent under the JSON key content.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

import com.google.gson.annotations.SerializedName

data class AddNewAssessmentRequest(
    @SerializedName("content")
    val content: AssessmentContent
)
