// Stand-in for MPAndroidChart: the data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float xMin, xMax, yMin, yMax;

    public LineData() { this(new ArrayList<>()); }
    public LineData(List<ILineDataSet> dataSets) { this.dataSets = dataSets; notifyDataChanged(); }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    public void clearValues() { dataSets.clear(); notifyDataChanged(); }

    /** Recomputes the x and y bounds over all entries. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet s : dataSets) for (Entry e : s.getValues()) {
            xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
        }
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
}
