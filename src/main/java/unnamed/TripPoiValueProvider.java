package unnamed;

import androidx.fragment.app.Fragment;

/** The POI report's view-model producers: its activity's, as OwnerLambda (0 store, 1 extras, 2 factory). */
public final class TripPoiValueProvider extends OwnerLambda {
    public TripPoiValueProvider(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
