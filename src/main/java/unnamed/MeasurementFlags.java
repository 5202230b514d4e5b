/*
 * Declares audience boolean flags, once, in the static initializer, on a FlagFactory built from
 * the measurement content URI.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags
implements AudienceFlagSet {
    public static final FeatureFlag refreshEventCountFiltersFlag;
    public static final FeatureFlag useBundleEndTimestampFlag;
    public static final FeatureFlag useBundleTimestampFlag;

    static {
        Uri uri = MeasurementUris.getContentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        // This flag is registered with default true, but its result is not kept; the three kept
        // flags all default to false.
        factory.booleanFlag("measurement.service.audience.fix_skip_audience_with_failed_filters", true);
        refreshEventCountFiltersFlag = factory.booleanFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampFlag = factory.booleanFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampFlag = factory.booleanFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
