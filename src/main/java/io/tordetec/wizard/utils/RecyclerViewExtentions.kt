/*
 * Registers an item-touch listener that looks for ViewOnTouch views among the direct children of
 * each item's root ViewGroup. Views nested any deeper are not searched, and items whose root is
 * not a ViewGroup are skipped.
 */
package io.tordetec.wizard.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Forwards touches on the list to the ViewOnTouch views inside its items.
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.setupFormRecycler() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            for (q in 0 until rv.childCount) {
                val child = rv.getChildAt(q)
                if (child is ViewGroup) {
                    for (w in 0 until child.childCount) {
                        val childOfChild = child.getChildAt(w)
                        if (childOfChild is ViewOnTouch) {
                            // Only the first ViewOnTouch found decides the interception. It is
                            // tested on a copy with no callback, so the hit test's setLocation
                            // leaves the real event untouched.
                            return MotionEvent.obtain(e).let { copy -> childOfChild.onOutsideTouchEvent(copy, false).also { copy.recycle() } }
                        }
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            for (q in 0 until rv.childCount) {
                (rv.getChildAt(q) as? ViewGroup)?.let { viewGroup ->
                    for (w in 0 until viewGroup.childCount) {
                        val childOfChild = viewGroup.getChildAt(w)
                        if (childOfChild is ViewOnTouch) {
                            // After interception, every ViewOnTouch in every item is tested
                            // against the same event and gets its callback on a hit. A hit also
                            // moves e into that view's coordinates before the next view is
                            // checked.
                            childOfChild.onOutsideTouchEvent(e)
                        }
                    }
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}
