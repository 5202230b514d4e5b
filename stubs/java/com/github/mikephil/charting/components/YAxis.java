// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served): a vertical axis of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
