/*
 * Shows a zoomable image through SubsamplingScaleImageView and lets the user drag two marker
 * points over it, then reports the distance between them. The points are stored in source (image)
 * coordinates and converted to view coordinates on every draw, so they follow pan and zoom.
 * Single-finger touches go through touchStart, touchMove and touchUp, which grab a nearby point,
 * move it by a fixed offset and release it. While a point is held, the view consumes the events;
 * otherwise the base class pans and zooms.
 */
package io.tordetec.tordetecWoundOnPremise.utils.image.rulermeasure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.tordetec.tordetecWoundOnPremise.R
import kotlin.math.sqrt

class RulerMeasureScalableImageView : SubsamplingScaleImageView {

    /**
     * Held in source coordinates; dragging changes these objects in place, because
     * findTouchedPoint returns the point itself rather than a copy.
     */
    var firstPoint: PointF? = null
        private set
    var secondPoint: PointF? = null
        private set

    /**
     * Refers to the same object as firstPoint or secondPoint, so writing its x and y moves that
     * point; null means no drag is in progress.
     */
    private var currentDraggedPoint: PointF? = null
    /**
     * Gap between the touch position and the point, so a grabbed point keeps its position relative
     * to the finger instead of jumping under it.
     */
    private var offsetDraggedPoint = PointF(0f, 0f)

    private val pointMarkerDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_manual_marker
        )
    }
    /**
     * Used as the drawn radius in view pixels, and also as the hit radius in findTouchedPoint,
     * where it is compared with source-coordinate distances.
     */
    private val pointCircleRadius: Float by lazy {
        context.resources.getDimension(R.dimen.manual_measure_point_radius)
    }
    private val pointCirclePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhiteOpacity40)
            isAntiAlias = true
        }
    }
    private val linePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhiteOpacity80)
            strokeWidth = context.resources.getDimension(R.dimen.manual_measure_line_width)
            isAntiAlias = true
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }

    private fun init() {
        setDoubleTapZoomScale(3.0f)
    }

    /**
     * Copies the inputs so that later drags don't change the caller's PointF objects.
     */
    fun setPoints(firstPoint: PointF, secondPoint: PointF) {
        this.firstPoint = PointF(firstPoint.x, firstPoint.y)
        this.secondPoint = PointF(secondPoint.x, secondPoint.y)
    }

    /**
     * Distance in source pixels: for example, (0,0) and (3,4) give 5. Returns 0 when either point
     * is unset.
     */
    fun getDistanceBetweenPoints(): Float {
        if (firstPoint != null && secondPoint != null) {
            return distance(firstPoint!!.x, firstPoint!!.y, secondPoint!!.x, secondPoint!!.y)
        } else {
            return 0f
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let { can ->
            // Default point positions when none have been set
            if (firstPoint == null) {
                // For a 1000x800 view, the defaults sit under view positions (250,200) and
                // (500,200). If the conversion yields null, the point stays null and the check
                // repeats on the next draw.
                firstPoint = viewToSourceCoord(width / 4f, height / 4f)
            }
            if (secondPoint == null) {
                secondPoint = viewToSourceCoord(width / 2f, height / 4f)
            }

            firstPoint?.let {
                drawPoint(can, it)
            }
            secondPoint?.let {
                drawPoint(can, it)
            }
            if (firstPoint != null && secondPoint != null) {
                drawLine(can, firstPoint!!, secondPoint!!)
            }
        }
    }

    private fun drawPoint(canvas: Canvas, point: PointF) {
        // The marker is centred horizontally on the point, with its top edge at the point, so it
        // hangs below it.
        val pointViewCoord = sourceToViewCoord(point) ?: return
        canvas.drawCircle(pointViewCoord.x, pointViewCoord.y, pointCircleRadius, pointCirclePaint)
        pointMarkerDrawable?.let { dr ->
            dr.setBounds(
                (pointViewCoord.x - dr.intrinsicWidth / 2).toInt(),
                pointViewCoord.y.toInt(),
                (pointViewCoord.x + dr.intrinsicWidth / 2).toInt(),
                pointViewCoord.y.toInt() + dr.intrinsicHeight
            )
            dr.draw(canvas)
        }
    }

    private fun drawLine(canvas: Canvas, firstPoint: PointF, secondPoint: PointF) {
        val firstViewPoint = sourceToViewCoord(firstPoint) ?: return
        val secondViewPoint = sourceToViewCoord(secondPoint) ?: return
        canvas.drawLine(
            firstViewPoint.x, firstViewPoint.y, secondViewPoint.x, secondViewPoint.y, linePaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-touch goes straight to the base class so that pinch zoom keeps working.
        if (event.pointerCount > 1) {
            return super.onTouchEvent(event)
        }
        // Swallow events during the first 150 ms of a gesture
        if (System.currentTimeMillis() - event.downTime < 150) {
            return true
        }

        viewToSourceCoord(event.x, event.y)?.let { point ->
            val x = point.x
            val y = point.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart(x, y)
                    postInvalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove(x, y)
                    postInvalidate()
                }
                MotionEvent.ACTION_UP -> {
                    touchUp(x, y)
                    postInvalidate()
                }
            }

        }
        // While a point is held, returning true keeps the base class from panning the image under
        // the finger.
        return if (currentDraggedPoint == null) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    private fun touchStart(x: Float, y: Float) {
        currentDraggedPoint = findTouchedPoint(x, y)
        currentDraggedPoint?.apply {
            offsetDraggedPoint = calculateOffset(x, y, this)
        }
    }

    private fun touchMove(x: Float, y: Float) {
        // Each assignment adds the stored offset to the new touch position and writes it into the
        // held point.
        currentDraggedPoint?.run {
            currentDraggedPoint?.x = x + offsetDraggedPoint.x
        }
        currentDraggedPoint?.run {
            currentDraggedPoint?.y = y + offsetDraggedPoint.y
        }
    }

    private fun touchUp(x: Float, y: Float) {
        currentDraggedPoint = null
        offsetDraggedPoint = PointF(0f, 0f)
    }

    /**
     * Compares squared distances to avoid a square root, and checks firstPoint first, so it wins
     * where the two points overlap. With a radius of 20 the limit is 400, and a touch at dx=12,
     * dy=16 gives 144+256=400, which counts as a hit.
     */
    private fun findTouchedPoint(x: Float, y: Float): PointF? {
        firstPoint?.let { point ->
            if (pointCircleRadius * pointCircleRadius >= distanceWithoutSqrt(
                    x,
                    y,
                    point.x,
                    point.y
                )
            ) {
                return point
            }
        }
        secondPoint?.let { point ->
            if (pointCircleRadius * pointCircleRadius >= distanceWithoutSqrt(
                    x,
                    y,
                    point.x,
                    point.y
                )
            ) {
                return point
            }
        }
        return null
    }

    private fun calculateOffset(x: Float, y: Float, point: PointF): PointF {
        // For a point at (100,50) touched at (90,55), the offset is (10,-5). A later move to
        // (200,100) then places the point at (210,95).
        return PointF(point.x - x, point.y - y)
    }

    private fun distance(xA: Float, yA: Float, xB: Float, yB: Float): Float {
        return sqrt(distanceWithoutSqrt(xA, yA, xB, yB))
    }

    private fun distanceWithoutSqrt(xA: Float, yA: Float, xB: Float, yB: Float): Float {
        val dx = xA - xB
        val dy = yA - yB
        return dx * dx + dy * dy
    }
}
