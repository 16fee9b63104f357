/*
 * Shared string values for the body picker: side markers, string keys, and language codes with
 * their display names.
 */
package io.tordetec.tordetecWoundOnPremise.utils.bodypicker

object BodyPartsConstants {

    const val UNDEFINED: String = "UNDEFINED"
    const val FRONT : String = "FRONT"
    const val BACK : String = "BACK"
    const val CLEAR_BODY_PART: String = "clear_body_part"
    const val BODY_PART: String = "body_part"
    const val LEVEL_ITEM: String = "level_item"
    const val BODYPART: String = "bodyPart"
    const val LEVELITEM: String = "levelItem"
    const val BODYFULLCLICK: String = "bodyfullclick"
    /**
     * BPLocalizationUtil matches these short codes with contains() against the LANGUAGE_CODE
     * string resource, so any code containing "en" selects the English hashtag.
     */
    const val EN_SHORT: String = "en"
    const val EN: String = "English"
    const val DE_SHORT: String = "de"
    const val DE: String = "Deutsch"
    const val FR_SHORT: String = "fr"
    const val FR: String = "français"
}
