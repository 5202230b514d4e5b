/*
 * Forwards two ViewConfiguration queries so callers can keep them behind an API 28 check.
 */
package unnamed;

import android.view.ViewConfiguration;

/**
 * Both calls exist only from API 28 onward.
 */
public abstract class ViewConfigurationApi28 {
    /**
     * Gives the hover slop already scaled to pixels for this configuration's display.
     */
    public static int getScaledHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
