/*
 * Accessibility node provider for the virtual children of a TouchExplorationHelper, answering node
 * info requests, focus lookups and actions from the helper's state. The helper tracks
 * accessibility focus and keyboard focus as separate ids, with Integer.MIN_VALUE meaning no child
 * holds that focus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

public final class ViewAccessibilityProvider
        extends xt {
    public final TouchExplorationHelper host;

    public ViewAccessibilityProvider(TouchExplorationHelper touchExplorationHelper) {
        super(4);
        this.host = touchExplorationHelper;
    }

    @Override
    public final AccessibilityHost createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the helper's node info, so the caller owns a
        // separate instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.getNodeInfo(virtualViewId).info);
        return new AccessibilityHost(info);
    }

    @Override
    public final AccessibilityHost findFocus(int focusType) {
        TouchExplorationHelper host = this.host;
        int focusedId;
        // Focus type 2 is accessibility focus; any other type is treated as keyboard focus.
        if (focusType == 2) {
            focusedId = host.accessibilityFocusedId;
        } else {
            focusedId = host.keyboardFocusedId;
        }
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return this.createNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        TouchExplorationHelper host = this.host;
        View hostView = host.hostView;
        // Id -1 is the host view itself, whose actions go straight to the view. For child ids,
        // actions 1 and 2 request and clear keyboard focus through the helper, 64 and 128 give and
        // clear accessibility focus here, and anything else goes to performChildAction.
        if (virtualViewId != -1) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return host.performChildAction(virtualViewId, action, arguments);
                        }
                        // Clear accessibility focus
                        if (host.accessibilityFocusedId == virtualViewId) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            hostView.invalidate();
                            // Event type 65536 reports that accessibility focus was cleared; the
                            // host is invalidated first so it redraws.
                            host.sendEvent(virtualViewId, 65536);
                            return true;
                        }
                        return false;
                    }
                    // Give accessibility focus, moving it off the previous holder
                    AccessibilityManager manager = host.accessibilityManager;
                    // Focus is given only while accessibility and touch exploration are both on
                    // and the child does not already hold it; otherwise the action returns false.
                    // The previous holder is cleared with its own event before the new one gets
                    // event 32768, so at most one child has accessibility focus.
                    if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                        int focusedId = host.accessibilityFocusedId;
                        if (focusedId != virtualViewId) {
                            if (focusedId != Integer.MIN_VALUE) {
                                host.accessibilityFocusedId = Integer.MIN_VALUE;
                                hostView.invalidate();
                                host.sendEvent(focusedId, 65536);
                            }
                            host.accessibilityFocusedId = virtualViewId;
                            hostView.invalidate();
                            host.sendEvent(virtualViewId, 32768);
                            return true;
                        }
                    }
                    return false;
                }
                return host.clearKeyboardFocus(virtualViewId);
            }
            return host.requestKeyboardFocus(virtualViewId);
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        return hostView.performAccessibilityAction(action, arguments);
    }
}
