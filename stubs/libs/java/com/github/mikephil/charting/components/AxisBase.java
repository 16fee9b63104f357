// Stand-in for MPAndroidChart: settings shared by both axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean granularityEnabled, drawLabels = true, drawAxisLine = true;
    private ValueFormatter valueFormatter;
    private Float axisMinimum, axisMaximum;

    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    /**
     * Grid settings are ignored in this stub, since the stub chart draws no grid.
     */
    public void setDrawGridLines(boolean b) {}
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {}
    /** The set minimum, or NaN when the data decides. */
    public float getAxisMinimum() { return axisMinimum == null ? Float.NaN : axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /**
     * Both bound getters give NaN while no bound is set, unlike MPAndroidChart, whose getters give
     * the bound computed from the data.
     */
    public float getAxisMaximum() { return axisMaximum == null ? Float.NaN : axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
}
