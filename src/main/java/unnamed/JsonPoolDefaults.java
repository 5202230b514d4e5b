/*
 * Reads the system property kotlinx.serialization.json.pool.size once, at class load, into
 * POOL_SIZE.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolDefaults {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            NullChecks.checkNotNullExpressionValue(property, "getProperty(...)");
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable e) {
            result = Results.failure(e);
        }
        // A caught failure counts the same as a value that does not parse: both give null and fall
        // back to 2097152.
        Integer size = (Integer) (result instanceof FailedResult ? null : result);
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
