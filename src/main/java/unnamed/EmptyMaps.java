/*
 * Exposes one immutable empty map to code that wants a raw Map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Kotlin's shared empty map. */
public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMaps() {
    }
}
