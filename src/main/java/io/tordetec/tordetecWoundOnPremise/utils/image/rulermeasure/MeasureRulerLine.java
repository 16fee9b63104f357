/*
 * Draws a ruler along the bottom of the view whose centimetre spacing follows the photo's zoom:
 * pxInCm times viewScale gives view pixels per centimetre. onDraw picks the smallest step in
 * STEPS_CM that is at least 32 dp long and fits as many whole steps as the width allows inside 16
 * dp margins. It adds millimetre ticks when centimetres are wide enough. setMaxScale applies the
 * cap again to the current scale.
 */
package io.tordetec.tordetecWoundOnPremise.utils.image.rulermeasure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.tordetec.tordetecWoundOnPremise.R;

/**
 * A centimetre ruler for a zoomable photo: pxInCm is the photo's pixels per centimetre and the
 * view scale the photo's current zoom (view pixels per photo pixel, at most maxScale).
 */
public class MeasureRulerLine extends View {

    /**
     * Candidate steps, in cm, between labels. If none reaches 32 dp, the largest, 50, is used.
     */
    private static final int[] STEPS_CM = {1, 2, 5, 10, 20, 50};

    private int pxInCm;
    private float viewScale = 1f;
    private float maxScale;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MeasureRulerLine(Context context) {
        this(context, null);
    }

    public MeasureRulerLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setShadowLayer(density, 0, 0, Color.BLACK);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(density, 0, 0, Color.BLACK);
    }

    public int getPxInCm() {
        return pxInCm;
    }

    public void setPxInCm(int pxInCm) {
        this.pxInCm = pxInCm;
        invalidate();
    }

    public void setViewScale(float viewScale) {
        // A maxScale of zero or less means there is no cap.
        this.viewScale = maxScale > 0 ? Math.min(viewScale, maxScale) : viewScale;
        invalidate();
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        setViewScale(viewScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cm = pxInCm * viewScale;
        // A pxInCm of zero, which is the value before it is set, or a non-positive scale draws
        // nothing.
        if (cm <= 0) return;
        int step = STEPS_CM[STEPS_CM.length - 1];
        for (int s : STEPS_CM) {
            if (s * cm >= 32 * density) {
                step = s;
                break;
            }
        }
        float left = 16 * density;
        float base = getHeight() - 4 * density;
        // For example, with width 1080, density 3 and cm 40, the margins leave 984 px. The 5 cm
        // step is the first to reach 96 px (200 px), so count is 984 / 200 = 4, a 20 cm ruler.
        int count = (int) ((getWidth() - 2 * left) / (step * cm));
        if (count < 1) return;
        canvas.drawLine(left, base, left + count * step * cm, base, linePaint);
        // Millimetre ticks appear only at 1 cm steps and only when a millimetre is at least 4 dp.
        // Then i runs to count*10, every tenth tick is major and every fifth is medium.
        boolean mm = cm / 10 >= 4 * density && step == 1;
        int ticks = mm ? count * 10 : count;
        for (int i = 0; i <= ticks; i++) {
            boolean major = !mm || i % 10 == 0;
            float x = left + i * (mm ? cm / 10 : step * cm);
            canvas.drawLine(x, base, x, base - (major ? 12 : i % 5 == 0 ? 8 : 5) * density, linePaint);
            if (major) {
                int value = (mm ? i / 10 : i) * step;
                // Only the last major tick carries the unit string.
                canvas.drawText(i == ticks ? getContext().getString(R.string.cm, String.valueOf(value)) : String.valueOf(value), x, base - 15 * density, textPaint);
            }
        }
    }
}
