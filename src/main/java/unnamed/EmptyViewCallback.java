/*
 * A ViewCallbackBase whose two callbacks do nothing, for use where a callback is required but no
 * reaction is wanted.
 */
package unnamed;

import android.view.View;

public final class EmptyViewCallback extends ViewCallbackBase {
    @Override // unnamed.ViewCallbackBase
    public final void onViewAttached(View view) {
    }

    @Override // unnamed.ViewCallbackBase
    public final void onStateChanged(View view, int i) {
    }
}
