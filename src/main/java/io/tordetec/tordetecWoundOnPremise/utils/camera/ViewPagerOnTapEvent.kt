/*
 * A ViewPager that hands every touch event it receives to an optional listener before normal
 * paging runs. The listener gets all actions, not just taps, so it must filter them itself.
 */
package io.tordetec.tordetecWoundOnPremise.utils.camera

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerOnTapEvent : ViewPager {
    private var onTapListener: ((MotionEvent) -> Unit)? = null

    fun setOnTapListener(listener: (MotionEvent) -> Unit) {
        onTapListener = listener
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        onTapListener?.invoke(event)
        return super.onTouchEvent(event)
    }
}
