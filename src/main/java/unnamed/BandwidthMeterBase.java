package unnamed;

/** A bandwidth meter of the player (media3-exoplayer's BandwidthMeter is not served). */
public abstract class BandwidthMeterBase {
}
