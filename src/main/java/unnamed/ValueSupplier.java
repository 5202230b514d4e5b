package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * kotlin's Function0 under the decompiled name: supply() is the lambda's invoke(). The type
 * parameter lets a Kotlin caller pass it where a typed producer is expected.
 */
public interface ValueSupplier<T> extends Function0<T> {

    Object supply();

    @Override
    @SuppressWarnings("unchecked")
    default T invoke() {
        return (T) supply();
    }
}
