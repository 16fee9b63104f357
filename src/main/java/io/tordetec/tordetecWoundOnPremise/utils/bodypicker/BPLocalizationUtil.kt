package io.tordetec.tordetecWoundOnPremise.utils.bodypicker

import android.content.Context
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartsConstants.DE_SHORT
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartsConstants.EN_SHORT
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartsConstants.FR_SHORT

object BPLocalizationUtil {
    /**
     * Returns localized hashtag of the specified [Body.BodyPart] as per the current language configured on the device
     * @param context: Context
     * @param [Body.BodyPart]: BodyPart
     * @return hashtag: String
     */
    fun getLocalizedHashtag(context: Context, bodyPart: Body.BodyPart) : String {
        // The language code is read from a string resource on every call, so it follows the locale
        // the resources resolve to.
        val currentLanguage = context.getString(R.string.LANGUAGE_CODE)
        // Branches use substring matching and the first match wins, so English is checked first.
        // Any code that matches none of them falls back to English.
        val hashtag: String = when {
            // contains is case-sensitive. EN_SHORT covers "en", and the literals add "EN" and
            // "En"; other casings drop through to the fallback.
            currentLanguage.contains(EN_SHORT) || currentLanguage.contains("EN") || currentLanguage.contains("En") -> {
                bodyPart.hashtagEn
            }

            currentLanguage.contains(DE_SHORT) || currentLanguage.contains("DE") || currentLanguage.contains("De") -> {
                bodyPart.hashtagDe
            }

            currentLanguage.contains(FR_SHORT) || currentLanguage.contains("FR") || currentLanguage.contains("Fr") -> {
                bodyPart.hashtagFr
            }

            else -> {
                bodyPart.hashtagEn
            }
        }

        return hashtag
    }

    /**
     * Returns localized hashtag of the specified [Body.LevelItem] as par the current language configured on the device
     * @param context: Context
     * @param [Body.LevelItem]: LevelItem
     * @return hashtag: String
     */
    fun getLocalizedHashtag(context: Context, levelItem: Body.LevelItem) : String {
        val currentLanguage = context.getString(R.string.LANGUAGE_CODE)
        val hashTag: String = when {
            // Same matching order and English fallback as the BodyPart overload.
            currentLanguage.contains(EN_SHORT) || currentLanguage.contains("EN") || currentLanguage.contains("En") -> {
                levelItem.hashtagEn
            }

            currentLanguage.contains(DE_SHORT) || currentLanguage.contains("DE") || currentLanguage.contains("De") -> {
                levelItem.hashtagDe
            }

            currentLanguage.contains(FR_SHORT) || currentLanguage.contains("FR") || currentLanguage.contains("Fr") -> {
                levelItem.hashtagFr
            }

            else -> {
                levelItem.hashtagEn
            }
        }

        return hashTag
    }
}
