/*
 * A Gson-mapped, serializable wound record whose properties all default to null, with a nested
 * ExtendedProperties block for stoma and healing data. Raw server fields sit beside mutable
 * properties ending in Ui, which hold display forms and can be reassigned. The nested enums turn
 * the raw type, condition and yes/no values into fixed cases, and getGeneralInfo uses the type
 * case to choose which display field to show.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import android.content.res.Resources
import com.google.gson.annotations.SerializedName
import io.tordetec.common.data.pojo.patients.UserModel
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import java.io.Serializable

/**
 * The JSON key stalled is read into isStalled, and type holds the raw string that getTypeEnum
 * maps.
 */
data class WoundModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("typeId") val typeId: Int? = null,
    @SerializedName("woundTypeUi") var woundTypeUi: WoundTypeModel? = null,
    @SerializedName("locationId") val locationId: Int? = null,
    @SerializedName("bodyPartUi") var bodyPartUi: BodyPartModel? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("existsOnAdmission") val existsOnAdmission: Boolean? = null,
    @SerializedName("healed") val healed: Boolean? = null,
    @SerializedName("condition") val condition: String? = null,
    @SerializedName("appearanceDate") val appearanceDate: Long? = null,
    @SerializedName("appearanceDateStringUi") var appearanceDateStringUi: String? = null,
    @SerializedName("updateDate") val updateDate: Long? = null,
    @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagModel>? = null,
    @SerializedName("createdByUser") val createdByUser: UserModel? = null,
    @SerializedName("updatedByUser") val updatedByUser: UserModel? = null,
    @SerializedName("patient") val patient: PatientModel? = null,
    @SerializedName("visit") val visit: VisitModel? = null,
    @SerializedName("assessmentCount") val assessmentCount: Int? = null,
    @SerializedName("stalled") val isStalled: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("extendedProperties") val extendedProperties: ExtendedProperties? = null
) : WoundObject, Serializable {
    // Holds stoma settings next to their display forms. When the type resolves to STOMA,
    // getGeneralInfo reads stomaPositionUi from here.
    data class ExtendedProperties(
        @SerializedName("stomaSystem") val stomaSystem: String? = null,
        @SerializedName("stomaSystemUi") var stomaSystemUi: String? = null,
        @SerializedName("stomaPosition") val stomaPosition: String? = null,
        @SerializedName("stomaPositionUi") var stomaPositionUi: String? = null,
        @SerializedName("stomaShape") val stomaShape: List<String>? = null,
        @SerializedName("stomaShapeUi") var stomaShapeUi: List<String>? = null,
        @SerializedName("indication") val indication: String? = null,
        @SerializedName("indicationUi") var indicationUi: String? = null,
        @SerializedName("replacementInterval") val replacementInterval: String? = null,
        @SerializedName("ireplacementIntervalUi") var replacementIntervalUi: String? = null,
        @SerializedName("properties") val woundProperties: WoundProperties? = null,
        @SerializedName("schema_version") val schemaVersion: String? = null
    ) : Serializable {

        /**
         * Stores healing factors twice: woundHealingFactor keeps the raw strings, and
         * woundHealingFactorUi keeps the matching HealingFactor objects.
         */
        data class WoundProperties(
            @SerializedName("mainDiagnosis") val mainDiagnosis: String? = null,
            @SerializedName("woundHealingFactor") val woundHealingFactor: List<String>? = null,
            @SerializedName("woundHealingFactorUi") var woundHealingFactorUi: List<HealingFactor>? = null,
            @SerializedName("woundHealingFactorOtherUi") var woundHealingFactorOtherUi: String? = null,
            @SerializedName("lastMRSASwap") val lastMRSASwap: Long? = null,
            @SerializedName("MRSAPositive") val MRSAPositive: Boolean? = null
        ) : Serializable
    }

    enum class Type(val value: String) {
        WOUND("wound"),
        STOMA("stoma");

        companion object {
            /**
             * Scans every case and compares its value string exactly. For example, "stoma" gives
             * STOMA, while null, "Stoma" or any other unmatched string falls back to WOUND, so
             * this never returns null.
             */
            fun getByValue(value: String?): Type {
                for (type: Type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return WOUND
            }
        }
    }

    // Wound records with a missing or unrecognised type are therefore handled as WOUND.
    fun getTypeEnum(): WoundModel.Type = WoundModel.Type.getByValue(
        type
    )

    // Only the display fields are read here, never locationId or stomaPosition, so the Ui fields
    // must be filled first or the fallback text is shown.
    fun getGeneralInfo(resources: Resources): String {
        val generalInfo: String? = when (getTypeEnum()) {
            WoundModel.Type.WOUND -> {
                bodyPartUi?.value
            }
            WoundModel.Type.STOMA -> {
                extendedProperties?.stomaPositionUi
            }
        }
        // Falls back to the not_a_number string resource when the chosen field is null, so the
        // result is never null.
        return generalInfo ?: resources.getString(R.string.not_a_number)
    }

    enum class YesNoUnknown(val value: Int) {
        YES(1),
        NO(0),
        UNKNOWN(-1);

        companion object {
            /**
             * Returns null for a null input or an unmatched int. For example, 2 gives null and -1
             * gives UNKNOWN.
             */
            fun getByValue(value: Int?): YesNoUnknown? {
                for (healingFactor in values()) {
                    if (value != null && healingFactor.value == value) {
                        return healingFactor
                    }
                }
                return null
            }

            /**
             * A null input maps to UNKNOWN, so this never returns null.
             */
            fun getByBoolean(value: Boolean?): YesNoUnknown = if (value == true) {
                YES
            } else if (value == false) {
                YesNoUnknown.NO
            } else {
                YesNoUnknown.UNKNOWN
            }

            /**
             * Only 1 yields true, and 0, -1 or any other int yields false. UNKNOWN therefore
             * collapses to false, so a trip through getByBoolean and back does not keep it.
             */
            fun getByInt(value: Int): Boolean =
                when {
                    value == YES.value -> {
                        true
                    }
                    value == NO.value -> {
                        false
                    }
                    else -> {
                        false
                    }
                }
        }
    }

    // Each value equals its case name, in upper case.
    enum class Condition(val value: String) {
        RECURRENCE("RECURRENCE"),
        RELAPSE("RELAPSE"),
        REMISSION("REMISSION"),
        RESOLVED("RESOLVED");

        companion object {
            /**
             * The match is exact and case-sensitive, so "resolved" or null gives null.
             */
            fun getByValue(value: String?): Condition? {
                for (healingFactor in values()) {
                    if (healingFactor.value == value) {
                        return healingFactor
                    }
                }
                return null
            }
        }
    }

    // Returns null when condition is null or matches none of the four values.
    fun getConditionEnum(): WoundModel.Condition? = Condition.getByValue(condition)
}
