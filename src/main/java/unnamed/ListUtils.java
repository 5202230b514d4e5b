package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list copy (Kotlin's toList on a collection), so later changes to the source don't reach it. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List copyOf(Collection items) {
        return new ArrayList(items);
    }
}
