/*
 * Holds one hospital visit record whose fields map to JSON keys through Gson's SerializedName,
 * with every field nullable and defaulting to null, so missing keys still deserialize. The
 * ServiceFacility shape is reused for both serviceFacility and pointOfCare. Converter lets Room
 * store a list of visits as one JSON string and rebuild it. The enums list constants, but status
 * and patientClass stay plain strings, so any text is accepted.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

data class VisitModel(
    @SerializedName("tordetecVisitId")
    val tordetecVisitId: Int? = null,
    @SerializedName("visitId")
    val visitId: String? = null,
    @SerializedName("alternateVisitId")
    val alternateVisitId: String? = null,
    @SerializedName("patientClass")
    val patientClass: String? = null,
    @SerializedName("serviceFacility")
    val serviceFacility: ServiceFacility? = null,
    @SerializedName("pointOfCare")
    val pointOfCare: ServiceFacility? = null,
    @SerializedName("admissionType")
    val admissionType: String? = null,
    @SerializedName("admitDate")
    val admitDate: String? = null,
    @SerializedName("dischargeDate")
    val dischargeDate: String? = null,
    @SerializedName("barcodeId")
    val barcodeId: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable {
    /**
     * Each constant's value equals its own name.
     */
    enum class Status(val value: String) {
        ADMITTED("ADMITTED"),
        DISCHARGED("DISCHARGED"),
        CANCELED("CANCELED");
    }

    enum class PatientClass(val value: String) {
        AMBU("AMBU"),
        STAT("STAT"),
        UNKNOWN("UNKNOWN");
    }

    data class ServiceFacility(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("ouCategory")
        val ouCategory: String? = null,
        @SerializedName("ouName")
        val ouName: String? = null,
        @SerializedName("ouAddName")
        val ouAddName: String? = null,
        @SerializedName("name")
        val name: String? = null
    ) : Serializable

    class Converter {

        /**
         * A null list is written as the JSON text null, which toVisitModelList turns back into
         * null.
         */
        @TypeConverter
        fun fromVisitModelList(value: List<VisitModel>?): String {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the List<VisitModel> element type, so Gson
            // builds VisitModel objects rather than generic maps.
            val type: Type =
                object : TypeToken<List<VisitModel>>() {}.getType()
            return gson.toJson(value, type)
        }

        @TypeConverter
        fun toVisitModelList(value: String): List<VisitModel>? {
            val gson = Gson()
            val type: Type =
                object : TypeToken<List<VisitModel>>() {}.getType()
            return gson.fromJson(value, type)
        }
    }
}
