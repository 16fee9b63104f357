/*
 * A view that consumes every touch it receives and passes it to a replaceable callback. It can
 * also hit-test events that are relative to its parent's parent, which is how setupFormRecycler
 * reaches it from the list. The callback defaults to a no-op until setOnTouchCallback is called.
 */
package io.tordetec.wizard.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ViewOnTouch : View {
    private var onTouchCallback: (ev: MotionEvent?) -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    fun setOnTouchCallback(callback: (ev: MotionEvent?) -> Unit) {
        onTouchCallback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        onTouchCallback.invoke(ev)
        // Returning true claims the whole gesture even when the callback is the default no-op.
        return true
    }

    // Checks whether an event in the grandparent's coordinates hits this view;
    // if so, moves it into this view's coordinates and optionally calls the callback.
    fun onOutsideTouchEvent(ev: MotionEvent?, withCallback: Boolean = true): Boolean {
        val parent = parent
        if (parent !is View) return false
        // Adds the parent's offset to this view's own offset; for example, parent.left 10 and left
        // 5 give a realLeft of 15.
        val realTop = parent.top + top
        val realLeft = parent.left + left
        // A null event is treated as the point (0,0).
        val x = ev?.x ?: 0f
        val y = ev?.y ?: 0f
        // The comparisons are strict, so a point exactly on an edge does not count as a hit.
        if (x > realLeft && x < realLeft + width
            && y > realTop && y < realTop + height
        ) {
            ev?.setLocation(x - realLeft, y - realTop)
            if (withCallback) {
                onTouchCallback.invoke(ev)
            }
            return true
        }
        return false
    }
}
