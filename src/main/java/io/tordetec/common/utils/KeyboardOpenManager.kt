package io.tordetec.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardOpenManager(val activity: Activity) {

    private val rootView: View by lazy {
        activity.findViewById(android.R.id.content)
    }

    /**
     * The method hides the keyboard.
     */
    fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    /**
     * The method forcibly presents the keyboard.
     */
    fun showKeyboard() {
        // This shows the keyboard for the focused view, or the root view if none has focus; !! throws if
        // the service is null.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(activity.currentFocus ?: rootView, InputMethodManager.SHOW_FORCED)
    }

}
