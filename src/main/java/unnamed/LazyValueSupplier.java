/*
 * Zero-argument supplier bound to a TrackingViewModel, with kind picking the source. Kind 0 reads
 * the view model's current state holder value and returns the ValueModel it carries; any other
 * kind delegates to the view model's fallbackSupplier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LazyValueSupplier
extends Lambda
implements ValueSupplier {
    public final int kind;
    public final TrackingViewModel owner;

    public LazyValueSupplier(TrackingViewModel trackingViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.owner = trackingViewModel;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 0: {
                // The state must be a TaggedValue or the cast throws, and its own kind does not
                // change the result.
                TaggedValue state = (TaggedValue) this.owner.stateHolder.getValue();
                ValueModel result;
                switch (state.kind) {
                    case 0:
                        result = state.value;
                        break;
                    default:
                        result = state.value;
                        break;
                }
                return result;
            }
            default:
                return this.owner.fallbackSupplier.supply();
        }
    }
}
