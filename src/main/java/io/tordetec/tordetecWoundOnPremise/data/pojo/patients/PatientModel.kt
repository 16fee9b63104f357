/*
 * Gson-mapped patient record whose fields all default to null, plus computed getters that build
 * display text from them. The name getters leave out null or empty parts, and a part that is kept
 * adds its own leading space. getPatientInfo combines the internal id with a birth date formatted
 * by DateTimeUtils and the age. It implements Serializable so the whole record can be written with
 * Java serialization.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils
import java.io.Serializable

data class PatientModel(
    @SerializedName("tordetecPatientId")
    val tordetecPatientId: Int? = null,
    @SerializedName("extPatientId")
    val extPatientId: String? = null,
    @SerializedName("intPatientId")
    val intPatientId: String? = null,
    @SerializedName("visits")
    val visits: List<VisitModel>? = null,
    @SerializedName("familyName")
    val familyName: String? = null,
    @SerializedName("givenName")
    val givenName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("namePrefix")
    val namePrefix: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("lastEventDate")
    val lastEventDate: Long? = null,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("vipStatus")
    val vipStatus: String? = null,
    @SerializedName("lastWoundActivityDate")
    val lastWoundActivityDate: Long? = null
) : Serializable {

    val initials: String
        get() {
            // Takes the first character of the given name, then of the family name; "Anna" and
            // "Berg" give "AB", and only "Berg" gives "B".
            return StringBuilder()
                .append(if (givenName.isNullOrEmpty()) "" else givenName[0])
                .append(if (familyName.isNullOrEmpty()) "" else familyName[0])
                .toString()
        }

    val fullName: String
        get() {
            // "Anna", "Lee", "Berg" gives "Anna Lee Berg"; with no middle name it gives "Anna
            // Berg".
            return StringBuilder()
                .append(givenName ?: "")
                .append(if (middleName.isNullOrEmpty()) "" else " $middleName")
                .append(if (familyName.isNullOrEmpty()) "" else " $familyName")
                .toString()
        }

    /**
     * Same as fullName but always skips the middle name.
     */
    val nameAndFamily: String
        get() {
            return StringBuilder()
                .append(givenName ?: "")
                .append(if (familyName.isNullOrEmpty()) "" else " $familyName")
                .toString()
        }

    enum class Sex(val value: String) {
        MALE ("MALE"),
        FEMALE ("FEMALE") ,
        UNKNOWN ("UNKNOWN")
    }

    /**
     * Patient is male
     */
    val isMale: Boolean
        get() {
           // Matches only the exact text "MALE", so a null sex gives false.
           return sex == Sex.MALE.name
        }

    /**
     * With id "P7", formatted date D and age 34, this gives "P7, D (34)"; without an id it gives
     * "D (34)".
     */
    fun getPatientInfo(): String {
        val patientBirthDate = DateTimeUtils.getDateOfBirth(birthDate ?: "")
        // An unknown age becomes an empty string, which drops the bracketed part.
        val patientAge = if (age != null) age.toString() else ""
        val patientId = intPatientId ?: ""
        // Birth date and age are only shown together, and only when a birth date is known
        return StringBuilder()
            .append(patientId)
            .append(if (patientBirthDate != null && patientBirthDate.isEmpty()) "" else (if (patientId.isEmpty()) "" else ", ") + patientBirthDate + (if (patientAge.isEmpty()) "" else " ($patientAge)"))
            .toString()
    }
}
