// Stand-in for android-maps-utils' RotationLayout (not served): the container of a generated marker icon
// (marker_default_layout). The icons are never drawn rotated, so it is a plain FrameLayout.
package com.google.maps.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
