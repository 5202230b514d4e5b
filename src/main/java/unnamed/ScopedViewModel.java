/*
 * Holds a DataHolder plus a mutable state that starts at SpeedLimitResultState.initial. The same
 * state is exposed read-only through savedState.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ScopedViewModel extends ViewModel {

    public final DataHolder state;

    public final MutableState handle;

    public final ReadOnlyStateFlow savedState;

    public ScopedViewModel(DataHolder samProvider) {
        this.state = samProvider;
        this.handle = StateFlowFactory.create(SpeedLimitResultState.initial);
        // savedState wraps handle itself, so readers see every later change written to handle.
        this.savedState = new ReadOnlyStateFlow(this.handle);
    }
}
