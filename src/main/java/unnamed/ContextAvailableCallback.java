package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by an activity in its constructor: once the activity has its context, this sets the
 * activity's @Inject fields from its component. The kind numbers the activity; the injection is
 * the same for all.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final Activity activity;
    public final int kind;

    public ContextAvailableCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((ScreenComponent) ((ComponentManagerProvider) activity).generatedComponent()).inject(activity);
    }
}
