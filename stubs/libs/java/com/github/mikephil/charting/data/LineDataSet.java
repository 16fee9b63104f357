// Stand-in for MPAndroidChart: a list of entries drawn as one line.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * The mode is only stored: the stub chart joins points with straight segments whatever the
     * mode.
     */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private int color = Color.BLUE, circleColor = Color.BLUE, highLightColor = Color.BLACK;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 10f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public String getLabel() { return label; }
    @Override public List<Entry> getValues() { return values; }
    @Override public void clear() { values.clear(); }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
    /**
     * These setters do nothing in this stub, which draws no value labels, no circle holes and a
     * solid highlight line, whereas MPAndroidChart applies them.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {}
    public void setDrawValues(boolean b) {}
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean b) { drawCircles = b; }
    public void setDrawCircleHole(boolean b) {}
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float r) { circleRadius = r; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float w) { lineWidth = w; }
}
