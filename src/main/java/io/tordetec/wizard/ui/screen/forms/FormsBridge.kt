/*
 * Declares a single callback a form screen uses to report a changed value.
 */
package io.tordetec.wizard.ui.screen.forms

interface FormsBridge {
    fun onChangeValue() : Unit
}
