/*
 * Marks search matches inside a text with a red text appearance, and reads a bundled observation
 * JSON asset into a string. Both functions are stateless and build their results on each call.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import java.io.IOException
import java.nio.charset.Charset
import java.text.Normalizer
import java.util.Locale
import kotlin.math.min

object TextsUtils {
    /**
     * In recyclerview, show the text in different color for the searched parts.
     *
     * @param searches list of words to search for
     * @param originalText the text to be searched in
     * @param textAppearanceId the text appearance style
     * */
    fun highlight(searches: List<String>, originalText: String, textAppearanceId: Int): CharSequence {
        val spannable: Spannable = SpannableString(originalText)
        // For each item in searches, case insensitive
        for (search in searches) {
            if (search.length <= 0) {
                continue
            }
            // Both strings are decomposed with NFD, stripped of combining accents and lowercased,
            // so the search "cafe" matches "Café". Match indices found in this normalized form are
            // applied to the spannable built from the original text.
            val normalizeOriginalText =
                Normalizer.normalize(originalText, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                    .lowercase(Locale.getDefault())
            val normalizedSearch =
                Normalizer.normalize(search, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                    .lowercase(Locale.getDefault())
            // A search made only of accents normalizes to an empty string and is skipped, because
            // an empty pattern would match at every index.
            if (normalizedSearch.isEmpty()) {
                continue
            }
            val indexOfSearch = normalizeOriginalText
                .indexOf(normalizedSearch)
            if (indexOfSearch < 0) {
                continue
            }
            // Search again after each match for multiple occurrences
            var startIndex = indexOfSearch
            while (startIndex >= 0) {
                val spanStartIndex = min(startIndex, normalizeOriginalText.length)
                val spanEndIndex = min(startIndex + normalizedSearch.length, normalizeOriginalText.length)
                // A single empty state set makes red the color used for every view state.
                val textColor = ColorStateList(
                    arrayOf(IntArray(0)), intArrayOf(Color.RED)
                )
                spannable.setSpan(
                    TextAppearanceSpan(null, textAppearanceId, -1, textColor, null),
                    spanStartIndex,
                    spanEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Resuming the search at the end of the previous match keeps spans from
                // overlapping: "aa" in "aaaa" marks 0-2 and 2-4, but never 1-3.
                startIndex = normalizeOriginalText
                    .indexOf(
                        normalizedSearch,
                        spanEndIndex
                    )
            }
        }
        return spannable
    }

    fun loadObservationJSONFromAsset(context: Context): String? {
        var json: String? = null
        try {
            val `is` = context.assets.open("tordetecJson15.07.20.json")
            // The buffer is sized from available() and filled with a single read. Any IOException
            // while opening or reading is printed, and the function returns null.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
}
