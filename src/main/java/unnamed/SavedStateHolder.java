package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds an activity's default view-model creation extras while the activity lives: the activity
 * sets them in onCreate while the holder is invalid and drops them in onDestroy.
 */
public final class SavedStateHolder {
    public CreationExtras extras;

    public boolean isInvalid() {
        return extras == null;
    }
}
