package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_settings.xml (SettingsActivity): first is the root, second
 * the toolbar. kind is the tag the caller gives it (4).
 */
public final class TaggedPair {
    public final int kind;
    public final LinearLayout first;
    public final ToolbarBinding second;

    public TaggedPair(int kind, LinearLayout first, ToolbarBinding second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public LinearLayout getRoot() {
        return first;
    }

    public static TaggedPair bind(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ToolbarBinding.<FrameLayout>required(rootView, R.id.fragmentContainerView);
        return new TaggedPair(4, (LinearLayout) rootView, toolbar);
    }
}
