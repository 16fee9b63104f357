/*
 * Detects when the soft keyboard appears or disappears by comparing the root view's full height
 * with the window's visible frame on every global layout pass. subscribe registers a layout
 * listener that calls onShow or onHide only when that state flips, and keeps isShowKeyboard in
 * step. unsubscribe removes that listener, and does nothing if subscribe was never called.
 */
package io.tordetec.common.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardListener(val activity: Activity) {

    var isShowKeyboard = false
        private set

    private val rootView : View by lazy {
        activity.findViewById(android.R.id.content)
    }
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    fun subscribe(onShow: () -> Unit, onHide: () -> Unit) {
        var alreadyOpen = false
        var defaultKeyboardHeightDP = 100
        // The threshold is in dp: 100, plus 48 from Lollipop on, so 148 dp there.
        val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
        val rect = Rect()
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Converts the dp threshold to pixels on each pass; at density 2.0, 148 dp gives
                // 296 px.
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    EstimatedKeyboardDP.toFloat(),
                    rootView.resources.displayMetrics
                ).toInt()
                rootView.getWindowVisibleDisplayFrame(rect)
                // The keyboard counts as shown when it hides at least the estimated keyboard height
                val heightDiff = rootView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight

                // An unchanged state returns early, so the callbacks fire only on transitions. A
                // first pass with the keyboard hidden fires nothing, since alreadyOpen starts
                // false.
                if (isShown == alreadyOpen) {
                    return
                }
                alreadyOpen = isShown
                if (isShown) {
                    isShowKeyboard = true
                    onShow()
                } else {
                    isShowKeyboard = false
                    onHide()
                }
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removes the layout listener registered by
     * @see [subscribe]
     */
    fun unsubscribe() {
        if (::globalLayoutListener.isInitialized) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }
}
