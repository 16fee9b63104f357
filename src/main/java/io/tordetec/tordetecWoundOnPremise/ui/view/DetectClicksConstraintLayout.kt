/*
 * A ConstraintLayout that turns a single tap on itself into clicks on the clickable children under
 * the tap point. Every touch event it receives goes to a lazily built GestureDetector before the
 * normal ConstraintLayout handling. Only the single-tap-up callback acts, and the other gesture
 * callbacks do nothing.
 */
package io.tordetec.tordetecWoundOnPremise.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class DetectClicksConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object

    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent?) {}

            override fun onFling(
                downEvent: MotionEvent?,
                moveEvent: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) = false

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ) = false

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                e?.apply {
                    children.forEach { child ->
                        if (child.isClickable && x > child.left && x < child.right && y > child.top && y < child.bottom) {
                            child.callOnClick()
                        }
                    }
                }
                // Returns true, reporting the tap as handled even when no child matched.
                return true
            }

            override fun onDown(e: MotionEvent?) = false

            override fun onLongPress(e: MotionEvent?) {}

        })
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
