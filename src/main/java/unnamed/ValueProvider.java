/*
 * Supplies, by index, either the value of the holder's current state snapshot, read fresh on each
 * call (0), or the holder's source wrapped by StateValues (any other).
 */
package unnamed;

public final class ValueProvider implements ValueSupplier {
    public final int $case;
    public final LazyStateHolder holder;

    public ValueProvider(LazyStateHolder holder, int i) {
        this.$case = i;
        this.holder = holder;
    }

    @Override
    public final Object supply() {
        switch (this.$case) {
            case 0:
                return ((StateSnapshot) this.holder.state.getValue()).value;
            default:
                return StateValues.wrap(this.holder.source);
        }
    }
}
