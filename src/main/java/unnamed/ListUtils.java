package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** kotlin's toMutableList under the name the state handlers use: a new ArrayList with the items. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList copyOf(Collection items) {
        return new ArrayList(items);
    }
}
