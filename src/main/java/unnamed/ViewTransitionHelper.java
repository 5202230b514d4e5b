/*
 * Sets a view's transition visibility directly through View.setTransitionVisibility.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionHelper {

    public static void applyTransitionVisibility(View v, int visibility) {
        v.setTransitionVisibility(visibility);
    }
}
