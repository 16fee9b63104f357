/*
 * Replaces ${key} placeholders in observation texts with values from a translations map, looked up
 * by the text between the braces.
 */
package io.tordetec.tordetecWoundOnPremise.utils

object ObservationUtils {

    fun getTitle(titleNotFormatted: String?, translationsMap: Map<String, String>): String? {
        // Every marker is stripped, not only an outer one, so "${a}b" looks up "ab"; the result is
        // null when that whole key is absent from the map.
        val formatted = titleNotFormatted?.replace("\${", "")?.replace("}", "")
        return if (formatted != null) {
            getFormattedString(formatted, translationsMap)
        } else {
            null
        }
    }

    fun getDescription(description: String?, translationsMap: Map<String, String>): String? {
        // The lazy match finds only the first placeholder, and each recursive call replaces one
        // and scans again: "${a} and ${b}" with a→X and b→Y becomes "X and ${b}", then "X and Y".
        // A key with no translation is inserted as its bare text.
        val res = "\\$\\{.+?\\}".toRegex().find(description ?: "")
        return if (res == null) {
            // Base case: with no placeholders left, stray closing braces are dropped, and a null
            // description returns null.
            description?.replace("}", "")
        } else {
            val format = res.value.replace("\${", "").replace("}", "")
            getDescription(
                "${description?.substring(
                    0,
                    res.range.first
                )}${getFormattedString(
                    formatted = format, translationsMap = translationsMap
                ) ?: format}${description?.substring(res.range.last + 1)}", translationsMap = translationsMap
            )
        }
    }

    private fun getFormattedString(formatted: String, translationsMap: Map<String, String>): String? {
        return translationsMap[formatted]
    }

}
