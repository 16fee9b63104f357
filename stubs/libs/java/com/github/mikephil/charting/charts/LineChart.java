// Stand-in for MPAndroidChart: a line chart View that draws plain lines and reports the tapped value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private float[] offsets = {0, 0, 0, 0};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; highlight = null; notifyDataSetChanged(); }
    public void notifyDataSetChanged() { if (data != null) data.notifyDataChanged(); invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public Object getOnChartGestureListener() { return null; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * These setters, like zoomToCenter below, change nothing in this stub, whereas MPAndroidChart
     * applies them; here the chart never scales, drags or draws a grid.
     */
    public void setDrawGridBackground(boolean b) {}
    public void setScaleXEnabled(boolean b) {}
    public void setScaleYEnabled(boolean b) {}
    public void setPinchZoom(boolean b) {}
    public void setDoubleTapToZoomEnabled(boolean b) {}
    public void setDragDecelerationEnabled(boolean b) {}
    public void zoomToCenter(float scaleX, float scaleY) { invalidate(); }
    public void setExtraOffsets(float left, float top, float right, float bottom) { offsets = new float[]{left, top, right, bottom}; invalidate(); }

    /** Selects the entry the highlight names (null or no such entry clears); the listener hears of it if asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && data != null && h.getDataSetIndex() >= 0 && h.getDataSetIndex() < data.getDataSets().size())
            for (Entry c : data.getDataSets().get(h.getDataSetIndex()).getValues())
                if (c.getX() == h.getX() && (Float.isNaN(h.getY()) || c.getY() == h.getY())) { e = c; break; }
        highlight = e == null ? null : h;
        invalidate();
        if (callListener && listener != null) {
            if (e == null) listener.onNothingSelected(); else listener.onValueSelected(e, h);
        }
    }

    /** A tap selects the entry nearest to it along x. */
    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) return false;
        // Only a finger lifting selects, choosing the entry nearest along x alone; unlike
        // MPAndroidChart, a touch here never drags or zooms the chart.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            RectF r = content();
            Highlight best = null;
            float bestD = Float.MAX_VALUE;
            List<ILineDataSet> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) for (Entry e : sets.get(i).getValues()) {
                float d = Math.abs(px(r, e.getX()) - ev.getX());
                if (d < bestD) { bestD = d; best = new Highlight(e.getX(), e.getY(), i); }
            }
            highlightValue(best, true);
            performClick();
        }
        return true;
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private RectF content() {
        float label = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 1.5f : 0;
        return new RectF(getPaddingLeft() + dp(offsets[0]), getPaddingTop() + dp(offsets[1]),
                getWidth() - getPaddingRight() - dp(offsets[2]), getHeight() - getPaddingBottom() - dp(offsets[3]) - label);
    }

    private float xMin() { return Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum(); }
    private float xMax() { return Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum(); }

    private float px(RectF r, float x) {
        float lo = xMin(), span = xMax() - lo;
        return r.left + (span > 0 ? (x - lo) / span : 0.5f) * r.width();
    }

    private float py(RectF r, float y) {
        float lo = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0, data.getYMin()) : axisLeft.getAxisMinimum();
        float hi = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        return r.bottom - (hi > lo ? (y - lo) / (hi - lo) : 0.5f) * r.height();
    }

    @Override protected void onDraw(Canvas c) {
        super.onDraw(c);
        // With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text; this
        // stub never draws the right axis, legend, description, value labels or grid, draws x
        // labels only at the minimum and maximum, and joins each data set with straight segments
        // whatever its mode.
        if (data == null || data.getXMin() > data.getXMax()) return;
        RectF r = content();
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) c.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) c.drawLine(r.left, r.top, r.left, r.bottom, paint);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            ValueFormatter f = xAxis.getValueFormatter();
            paint.setTextSize(dp(xAxis.getTextSize()));
            for (float x : new float[]{xMin(), xMax()}) {
                String s = f == null ? String.valueOf(x) : f.getAxisLabel(x, xAxis);
                float w = paint.measureText(s);
                c.drawText(s, Math.max(r.left, Math.min(px(r, x) - w / 2, r.right - w)), r.bottom + dp(xAxis.getTextSize()) * 1.2f, paint);
            }
        }
        for (ILineDataSet s : data.getDataSets()) {
            List<Entry> v = s.getValues();
            paint.setColor(s.getColor());
            paint.setStrokeWidth(dp(s.getLineWidth()));
            for (int i = 1; i < v.size(); i++)
                c.drawLine(px(r, v.get(i - 1).getX()), py(r, v.get(i - 1).getY()), px(r, v.get(i).getX()), py(r, v.get(i).getY()), paint);
            if (s.isDrawCirclesEnabled()) {
                paint.setColor(s.getCircleColor());
                for (Entry e : v) c.drawCircle(px(r, e.getX()), py(r, e.getY()), dp(s.getCircleRadius()), paint);
            }
        }
        // Only a vertical highlight line is drawn, and its dash settings are ignored;
        // MPAndroidChart line data sets also draw a horizontal highlight line by default.
        if (highlight != null && highlight.getDataSetIndex() < data.getDataSets().size()) {
            paint.setColor(data.getDataSets().get(highlight.getDataSetIndex()).getHighLightColor());
            paint.setStrokeWidth(dp(1));
            c.drawLine(px(r, highlight.getX()), r.top, px(r, highlight.getX()), r.bottom, paint);
        }
    }
}
