package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Owner producers of a fragment's lazy view model: kind 1 gives the fragment (the source), kind 2
 * the owner that the source producer gives.
 */
public final class OwnerProducer implements Function0 {
    public final int kind;
    public final Object source;

    public OwnerProducer(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return source;
        }
        return ((Function0) source).invoke();
    }
}
