/*
 * A View that classifies fling gestures as left, right, up or down swipes and can forward every
 * touch event to another view. Each event goes first to the optional click view, then to a lazily
 * built GestureDetector whose fling callback picks the direction and runs the matching callback,
 * and then to the default View handling.
 */
package io.tordetec.tordetecWoundOnPremise.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class GestureView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Being clickable makes the default onTouchEvent claim the down event, so the view keeps
        // receiving the rest of the gesture the detector needs to see a fling. The shorter
        // constructors reach this line through delegation.
        isClickable = true
    }

    companion object {
        /**
         * Minimum travel in pixels along the dominant axis for a fling to count as a swipe. The
         * velocity threshold below is the minimum speed along that axis, in pixels per second as
         * GestureDetector reports it.
         */
        private const val SWIPE_THRESHOLD = 300
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    private var clickView: View? = null
    fun setClickView(clickView: View) {
        this.clickView = clickView
    }

    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent?) {}

            override fun onFling(
                downEvent: MotionEvent?,
                moveEvent: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                var result = false
                if (moveEvent != null && downEvent != null) {
                    val diffY = moveEvent.y - downEvent.y
                    val diffX = moveEvent.x - downEvent.x
                    // The axis with the larger travel decides the direction, and equal travel goes
                    // to the vertical branch. Example: down at (100, 200) and up at (500, 260)
                    // give diffX 400 and diffY 60, so the fling is horizontal. Since 400 is over
                    // 300, enough speed makes it a right swipe.
                    if (abs(diffX) > abs(diffY)) {
                        if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                // Swipe right
                                onSwipeRight?.also { it.invoke() }
                            } else {
                                // Swipe left
                                onSwipeLeft?.also { it.invoke() }
                            }
                        } else {
                            // A horizontal fling below either threshold returns false here. A
                            // vertical fling below the thresholds falls through and returns true.
                            return result
                        }
                    } else {
                        if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                // Swipe bottom
                                onSwipeBottom?.also { it.invoke() }
                            } else {
                                // Swipe top
                                onSwipeTop?.also { it.invoke() }
                            }
                        }
                    }
                    result = true
                }
                return result
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ) = false

            override fun onSingleTapUp(e: MotionEvent?) = false

            override fun onDown(e: MotionEvent?) = false

            override fun onLongPress(e: MotionEvent?) {}

        })
    }

    private var onSwipeLeft: (() -> Unit)? = null
    private var onSwipeRight: (() -> Unit)? = null
    private var onSwipeTop: (() -> Unit)? = null
    private var onSwipeBottom: (() -> Unit)? = null

    fun setOnSwipeTopListener(onSwipeTop: () -> Unit) {
        this.onSwipeTop = onSwipeTop
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The click view gets the same event object, with coordinates relative to this view,
        // before gesture detection runs.
        clickView?.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

}
