package unnamed;

/** The map's in-memory data; the map view model keeps it only. */
public final class MapStorage {
}
