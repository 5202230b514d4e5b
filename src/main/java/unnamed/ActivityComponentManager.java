package unnamed;

import android.app.Activity;

/** The component manager of an activity. */
public final class ActivityComponentManager extends ComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }
}
