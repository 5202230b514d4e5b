// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served): how a chart axis is labelled.
// The app's code (built with the library's setters inlined) writes these fields directly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    public ValueFormatter valueFormatter;
    public boolean drawGridLines = true;
    public float granularity = 1.0f;
    public boolean granularityEnabled;
    public boolean enabled = true;
}
