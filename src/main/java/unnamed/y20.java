package unnamed;

import android.view.ViewConfiguration;

/**
 * Both calls exist only from API 28 onward.
 */
public abstract class y20 {
    public static int a(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

    public static boolean b(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
