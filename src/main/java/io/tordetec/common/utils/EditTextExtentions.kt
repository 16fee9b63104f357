package io.tordetec.common.utils

import android.text.InputFilter
import android.widget.EditText

/**
 * Apply length limiting filter to EditText field
 * @param maxLength length which cannot be exceeded
 */
fun EditText.limitLength(maxLength: Int) {
    // Replaces any filters already set on the field instead of adding to them.
    this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}
