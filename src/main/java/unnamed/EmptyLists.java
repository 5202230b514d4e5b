/*
 * Exposes one immutable empty list to code that wants a raw List.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's shared empty list. */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyLists() {
    }
}
