package unnamed;

/** The device's location source for the map; the map view model keeps it only. */
public final class LocationSource {
}
