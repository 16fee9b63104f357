/*
 * Holds a patient record read by Gson from snake_case JSON keys, with every field nullable, and
 * builds display text from it: initials, full name and an info line of external id, birth date and
 * age.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PatientContentUi(
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    @SerializedName("age") var age: String? = null,
    @SerializedName("external_id") var externalId: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("created_by_user_id") var createdByUserId: String? = null,
    @SerializedName("last_activity_date") var lastActivityDate: String? = null
) : Serializable {

    /**
     * Takes the first character of each non-empty name, so first "Ann" with last null gives "A",
     * and both missing gives an empty string.
     */
    fun getInitials(): String {
        return StringBuilder()
            .append(if (firstName.isNullOrEmpty()) "" else firstName!!.get(0))
            .append(if (lastName.isNullOrEmpty()) "" else lastName!!.get(0))
            .toString()

    }

    /**
     * The last name gets a leading space only when present, so a null first name with last "Lee"
     * gives " Lee".
     */
    fun getFullName(): String {
        return StringBuilder()
            .append(firstName ?: "")
            .append(if (lastName.isNullOrEmpty()) "" else " ${lastName}")
            .toString()
    }

    fun getPatientInfo(): String {
        val externalId = if (externalId.isNullOrEmpty()) "" else externalId
        var dob = ""
        if (!dateOfBirth.isNullOrEmpty()) {
            // The separator is only needed when an external id precedes the date
            dob = "${if (externalId.isNullOrEmpty()) "" else ", "}${dateOfBirth}"
            // Age is appended only together with a birth date, so id "X1", date "D" and age "34"
            // give "X1, D 34".
            dob += if (age.isNullOrEmpty()) "" else " ${age}"
        }
        return "${externalId}${dob}"

    }
}
