package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Owner producer of a fragment's lazy view model (the kinds number the fragments that use it):
 * the owner that the given producer gives, or the given fragment itself.
 */
public final class FileObserverResult implements Function0 {
    public final int kind;
    public final Object source;

    public FileObserverResult(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source instanceof Function0 ? ((Function0) source).invoke() : source;
    }
}
