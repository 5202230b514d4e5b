// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served): the chart's description
// label. The app's code (built with the library's setter inlined) writes text directly.
package com.github.mikephil.charting.components;

public class Description {
    public String text = "Description Label";
}
