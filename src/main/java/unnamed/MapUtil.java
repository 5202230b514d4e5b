package unnamed;

import java.util.Collections;
import java.util.Map;
import kotlin.Pair;

/** Kotlin's mapOf(pair): a map of one entry. */
public final class MapUtil {
    private MapUtil() {
    }

    public static Map singletonMap(Pair pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
