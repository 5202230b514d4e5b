package unnamed;

import android.content.Context;

/**
 * Whether the app turned off the fragment getContext() fix, under which a detached fragment
 * returns a null context. The app does not turn it off.
 */
public final class GetContextFix {
    private GetContextFix() {
    }

    public static boolean isDisabled(Context context) {
        return false;
    }
}
