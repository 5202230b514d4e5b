// Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served): one labelled series of a line
// chart. The app's code (built with the library's setters inlined) writes entries, drawValues,
// drawCircles and colors directly; notifyDataSetChanged() works out the series' ranges again.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public List<Entry> entries;
    public final String label;
    public boolean drawValues = true;
    public boolean drawCircles = true;
    public List<Integer> colors = new ArrayList<>();
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.getX());
            xMax = Math.max(xMax, entry.getX());
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }
}
