/*
 * A magnifier view that follows a source point. setZoomPoint recentres the library's image at a
 * fixed multiple of its fit scale, and setVertices hands over an outline in source pixels. onDraw
 * maps that outline into view coordinates over the image and then draws a cross at the view
 * centre. Pan and zoom gestures are switched off, so only these two calls change what is shown.
 */
package io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;

import io.tordetec.tordetecWoundOnPremise.R;

/**
 * A magnifier: shows the image around a source point at a fixed zoom (an eighth of the image
 * across), with the outline being drawn and a cross at the centre.
 */
public class DrawZoomView extends SubsamplingScaleImageView {

    /**
     * Multiplies the minimum scale, so a minimum scale of 0.25 becomes 2.0 unless getMaxScale is
     * lower.
     */
    private static final float MAGNIFICATION = 8f;

    /**
     * The caller's list is kept by reference, and it is repainted only when setVertices or another
     * invalidate runs.
     */
    private ArrayList<Point> vertices;
    private boolean closed;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawZoomView(Context context) {
        super(context);
        init();
    }

    public DrawZoomView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        // Gestures are off, so the view moves only through setZoomPoint. PAN_LIMIT_CENTER lets a
        // point near the image edge still be centred, which keeps it under the cross.
        setPanEnabled(false);
        setZoomEnabled(false);
        setPanLimit(PAN_LIMIT_CENTER);
        setBackgroundColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        crossPaint.setStrokeWidth(density);
        crossPaint.setColor(Color.WHITE);
    }

    /** Centres the magnified image on this source point. */
    public void setZoomPoint(PointF sourcePoint) {
        if (sourcePoint == null) return;
        // Capped at getMaxScale so the library's limit is kept. A null point returns early and
        // leaves the view where it was.
        setScaleAndCenter(Math.min(getMaxScale(), getMinScale() * MAGNIFICATION), sourcePoint);
        invalidate();
    }

    /** The outline being drawn, in source pixels. */
    public void setVertices(ArrayList<Point> vertices, boolean closed) {
        this.vertices = vertices;
        this.closed = closed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mapping source points needs the loaded image, so before then nothing is drawn, not even
        // the cross.
        if (!isReady()) return;
        if (vertices != null && !vertices.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < vertices.size(); i++) {
                PointF p = sourceToViewCoord(vertices.get(i).x, vertices.get(i).y);
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            // An open outline stays a polyline, so a stroke still in progress shows no closing
            // edge.
            if (closed) path.close();
            canvas.drawPath(path, strokePaint);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The arm is 8 dp each way, so the cross spans 16 dp.
        float arm = 8 * density;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, crossPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, crossPaint);
    }
}
