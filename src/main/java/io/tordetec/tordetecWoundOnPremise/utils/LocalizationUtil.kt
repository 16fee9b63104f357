/*
 * Maps the default locale's language name, as written in that same locale, to a code: German gives
 * "de", French gives "fr", and any other language gives "en".
 */
package io.tordetec.tordetecWoundOnPremise.utils

import java.util.Locale

class LocalizationUtil {
    companion object {
        fun getCurrentLanguage(): String {
            val currentLocale = Locale.getDefault()
            return when (currentLocale.displayLanguage) {
                "Deutsch" -> "de"
                "français" -> "fr"
                else -> "en"
            }
        }
    }
}
