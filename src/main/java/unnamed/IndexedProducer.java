package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Owner producers of the report-time page's lazy view model: kind 7 gives the fragment (the
 * source), any other kind the owner that the source producer gives.
 */
public final class IndexedProducer implements Function0 {
    public final int kind;
    public final Object source;

    public IndexedProducer(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return source;
        }
        return ((Function0) source).invoke();
    }
}
