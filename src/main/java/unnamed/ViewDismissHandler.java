package unnamed;

import android.view.View;

/** SwipeDismissBehavior's accessibility "dismiss" action: slides the view out and reports it. */
public interface ViewDismissHandler {
    boolean dismissView(View child);
}
