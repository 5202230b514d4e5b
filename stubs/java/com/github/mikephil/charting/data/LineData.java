// Stand-in for MPAndroidChart's LineData (MPAndroidChart is not served): the data sets a line chart shows
// and their joint ranges. The app's code (built with the library's constructor inlined) sets dataSets
// and the range fields directly; notifyDataChanged() works the ranges out again. Every data set is
// drawn against the left axis, so the right axis takes the same range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public List dataSets = new ArrayList<LineDataSet>();
    public float maxY = -Float.MAX_VALUE;
    public float minY = Float.MAX_VALUE;
    public float maxX = -Float.MAX_VALUE;
    public float minX = Float.MAX_VALUE;
    public float leftMaxY = -Float.MAX_VALUE;
    public float leftMinY = Float.MAX_VALUE;
    public float rightMaxY = -Float.MAX_VALUE;
    public float rightMinY = Float.MAX_VALUE;

    public LineDataSet getDataSet(int index) {
        return index >= 0 && index < dataSets.size() ? (LineDataSet) dataSets.get(index) : null;
    }

    public void notifyDataChanged() {
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        for (Object item : dataSets) {
            LineDataSet set = (LineDataSet) item;
            if (set.entries.isEmpty()) {
                continue;
            }
            maxY = Math.max(maxY, set.yMax);
            minY = Math.min(minY, set.yMin);
            maxX = Math.max(maxX, set.xMax);
            minX = Math.min(minX, set.xMin);
        }
        leftMaxY = maxY;
        leftMinY = minY;
        rightMaxY = maxY;
        rightMinY = minY;
    }
}
