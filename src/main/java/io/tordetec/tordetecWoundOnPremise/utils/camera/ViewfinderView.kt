package io.tordetec.tordetecWoundOnPremise.utils.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.Result
import io.fotoapparat.parameter.Resolution

/**
 * Overlay over the camera preview: marks the points of the last detected code, scaled from the
 * frame to this view; red while the angle is bad, green otherwise. A null result clears it.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var result: Result? = null
    private var frameSize: Resolution? = null
    private val radius = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setResult(result: Result?, frameSize: Resolution?, isBadAngle: Boolean = false) {
        this.result = result
        this.frameSize = frameSize
        paint.color = if (isBadAngle) Color.RED else Color.GREEN
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = frameSize ?: return
        val points = result?.resultPoints ?: return
        val scaleX = width.toFloat() / size.width
        val scaleY = height.toFloat() / size.height
        points.filterNotNull().forEach { canvas.drawCircle(it.x * scaleX, it.y * scaleY, radius, paint) }
    }
}
