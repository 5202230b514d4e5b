package unnamed;

/** The map's helpers; the map view model keeps it only. */
public final class MapTools {
}
