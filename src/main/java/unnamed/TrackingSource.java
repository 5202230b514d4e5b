package unnamed;

/** The live-tracking source of the map; the map view model keeps it only. */
public final class TrackingSource {
}
