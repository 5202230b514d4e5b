/*
 * Computes an extent from an ExtentState by mode: mode 0 adds the start offset to the base, mode 1
 * adds the end offset, and any other mode returns the base alone. For base 10 and start offset 4,
 * mode 0 gives 14.
 */
package unnamed;

public final class OffsetCalculator
extends ExtentProvider {
    public final int mode;
    public final ExtentState state;

    public OffsetCalculator(ExtentState extentState, int mode) {
        super(extentState);
        this.mode = mode;
        this.state = extentState;
    }

    @Override
    public final float getExtent() {
        float base;
        float extra;
        switch (this.mode) {
            case 0: {
                ExtentStateBase state = this.state;
                base = state.base;
                extra = state.startOffset;
                break;
            }
            case 1: {
                ExtentStateBase state = this.state;
                base = state.base;
                extra = state.endOffset;
                break;
            }
            default:
                return this.state.base;
        }
        return base + extra;
    }
}
