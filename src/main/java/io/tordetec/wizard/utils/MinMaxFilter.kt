/*
 * An input filter that allows an edit only if the resulting text is empty or is an integer between
 * two bounds, which may be given in either order. Every other edit is cancelled and the failure
 * callback runs.
 */
package io.tordetec.wizard.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxFilter : InputFilter {
    private var mIntMin: Int = 0
    private var mIntMax: Int = 0
    private var failedCallback: () -> Unit = {}

    constructor(minValue: Int, maxValue: Int, failedCallback: () -> Unit = {}) {
        this.mIntMin = minValue
        this.mIntMax = maxValue
        this.failedCallback = failedCallback
    }

    constructor(minValue: String, maxValue: String, failedCallback: () -> Unit = {}) {
        this.mIntMin = minValue.toInt()
        this.mIntMax = maxValue.toInt()
        this.failedCallback = failedCallback
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int,
                        dEnd: Int): CharSequence? {
        try {
            // Builds the text as it would read after the edit; for example, dest "12" with "3"
            // inserted at 2..2 gives "123".
            val input = dest.toString().replaceRange(dStart, dEnd, source.subSequence(start, end))
            if (input.isEmpty() || isInRange(mIntMin, mIntMax, Integer.parseInt(input))) {
                return null
            }
        } catch (nfe: NumberFormatException) { }
        // Reached for out-of-range values and for parse failures such as a lone "-" or an
        // overflow; returning "" drops the edit.
        failedCallback()
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
