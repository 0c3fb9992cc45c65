// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart): the lines of a chart
// and the bounds of their points. Own code written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float xMin, xMax, yMin, yMax;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public void addDataSet(ILineDataSet dataSet) {
        if (dataSet == null) return;
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    /** The data set at index, or null. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet set : dataSets) n += set.getEntryCount();
        return n;
    }

    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }

    /** Recomputes the bounds after points were added to a data set. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
