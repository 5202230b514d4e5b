// Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served): the chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
