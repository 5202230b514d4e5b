package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int virtualViewId;
    public final AccessibilityNodeInfoCompat host;
    public final int action;

    public AccessibilityClickableSpan(int virtualViewId, AccessibilityNodeInfoCompat host, int action) {
        this.virtualViewId = virtualViewId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A click runs the stored action on the node, with this span's virtual view id in the
        // argument bundle.
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.virtualViewId);
        this.host.performAction(this.action, args);
    }
}
