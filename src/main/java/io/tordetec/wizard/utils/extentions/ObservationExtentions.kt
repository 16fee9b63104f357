/*
 * Extension functions that reset observation form values in place: select-box entries get state
 * false, and text-field and date-picker entries get a null value. Each reset works on the whole
 * list or on entries matching one key, and skips entries whose key equals exclude when exclude is
 * non-null. Key lookups return the first matching entry or null.
 */
package io.tordetec.wizard.utils.extentions

import io.tordetec.wizard.data.pojo.forms.Observations

fun List<Observations.Form.Component.SelectBox.Value>.disableValues(exclude: String? = null) {
    forEach {
        // A null exclude resets every entry; with keys a, b and exclude "b", only a is reset.
        if (it.key != exclude || exclude == null) it.state = false
    }
}

fun List<Observations.Form.Component.TextField.Value>.clearValues(exclude: String? = null) {
    forEach {
        if (it.key != exclude || exclude == null) it.value = null
    }
}

/**
 * Both clearValues overloads erase to List on the JVM, so this distinct JVM name avoids a
 * signature clash.
 */
@JvmName("clearValuesObservationsFormComponentDatePickerValue")
fun List<Observations.Form.Component.DatePicker.Value>.clearValues(exclude: String? = null) {
    forEach {
        if (it.key != exclude || exclude == null) it.value = null
    }
}

fun List<Observations.Form.Component.SelectBox.Value>.disableValue(key: String?, exclude: String? = null) {
    // Only the first entry with this key is disabled, since getValue stops at the first match.
    if (key != exclude || exclude == null) getValue(key)?.state = false
}

fun List<Observations.Form.Component.TextField.Value>.clearValue(key: String?, exclude: String? = null) {
    forEach {
        // Unlike disableValue, this clears every entry with a matching key, not just the first.
        if (it.key == key) if (it.key != exclude || exclude == null) it.value = null
    }
}

@JvmName("clearValueObservationsFormComponentDatePickerValue")
fun List<Observations.Form.Component.DatePicker.Value>.clearValue(key: String?, exclude: String? = null) {
    forEach {
        if (it.key == key) if (it.key != exclude || exclude == null) it.value = null
    }
}

fun List<Observations.Form.Component.SelectBox.Value>.getValue(key: String?): Observations.Form.Component.SelectBox.Value? {
    forEach {
        if (it.key == key) return it
    }
    return null
}

fun List<Observations.Form.Component.BaseComponent>.getComponent(key: String?): Observations.Form.Component.BaseComponent? {
    forEach {
        if (it.key == key) return it
    }
    return null
}
