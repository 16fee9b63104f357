/*
 * Enumerates healing factors, each pairing an Android string resource for display with a string
 * value used for lookup. fromValue maps such a value back to its constant.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import io.tordetec.tordetecWoundOnPremise.R

enum class HealingFactor(val labelRes: Int, val value: String) {

    DIABETES_MELLITUS(R.string.DIABETES_MELLITUS, "DIABETES_MELLITUS"),
    IMMOBILITY(R.string.IMMOBILITY, "IMMOBILITY"),
    MALNUTRITION(R.string.MALNUTRITION, "MALNUTRITION"),
    VASCULAR_DISEASE_VENOUS(R.string.VASCULAR_DISEASE_VENOUS, "VASCULAR_DISEASE_VENOUS"),
    VASCULAR_DISEASE_ARTERIAL(R.string.VASCULAR_DISEASE_ARTERIAL, "VASCULAR DISEASE ARTERIAL"),
    INCONTINENCE(R.string.INCONTINENCE, "INCONTINENCE"),
    NICOTINE_ABUSE(R.string.NICOTINE_ABUSE, "NICOTINE_ABUSE"),
    IMMUNE_SUPPRESSION(R.string.IMMUNE_SUPPRESSION, "IMMUNE_SUPPRESSION"),
    ALLERGY(R.string.ALLERGY, "ALLERGY"),
    OBESITY(R.string.OBESITY, "OBESITY"),
    WOUND_INFECTION(R.string.WOUND_INFECTION, "WOUND_INFECTION"),
    DRUGS(R.string.DRUGS, "DRUGS"),
    SELF_MANIPULATION(R.string.SELF_MANIPULATION, "SELF_MANIPULATION");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument exactly, case included. For example, "OBESITY" gives OBESITY, while "obesity"
         * or an unknown string gives null.
         */
        fun fromValue(value: String): HealingFactor? {
            values().forEach {
                if (it.value == value)
                    return it
            }
            return null
        }
    }
}
