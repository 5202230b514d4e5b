/*
 * Restores a fragment's saved registry state in three steps: the state manager is prepared,
 * SavedStateSupport prepares the fragment, and the nested "registryState" bundle goes to the state
 * manager.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentStateRestorer {
    public final BaseLayoutFragment fragment;

    public FragmentStateRestorer(BaseLayoutFragment baseLayoutFragment) {
        this.fragment = baseLayoutFragment;
    }

    public final void restoreState() {
        BaseLayoutFragment fragment = this.fragment;
        fragment.stateManager.prepareRestore();
        SavedStateSupport.prepare(fragment);
        Bundle savedState = fragment.savedState;
        // With no saved state, restore receives null.
        Bundle bundle = savedState != null ? savedState.getBundle("registryState") : null;
        fragment.stateManager.restore(bundle);
    }
}
