// Stand-in for MPAndroidChart: a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setDrawTopYLabelEntry(boolean b) {}
    public void setDrawGridLinesBehindData(boolean b) {}
}
