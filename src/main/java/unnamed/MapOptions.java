package unnamed;

/** The map's display options; the map view model keeps it only. */
public final class MapOptions {
}
