package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The POI report's view-model producers: its activity's, as OwnerLambda (0 store, 1 extras, 2 factory). */
public final class TripPoiValueProvider implements Function0 {
    public final OwnerLambda producer;

    public TripPoiValueProvider(Fragment fragment, int kind) {
        this.producer = new OwnerLambda(fragment, kind);
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}
