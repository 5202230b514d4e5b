package unnamed;

/** The map's configuration; the map view model keeps it only. */
public final class MapConfig {
}
