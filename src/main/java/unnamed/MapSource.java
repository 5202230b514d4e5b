package unnamed;

/** The map's data source; the map view model keeps it only. */
public final class MapSource {
}
