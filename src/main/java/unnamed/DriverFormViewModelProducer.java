package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers of the lazy view model of VehicleDriverFormActivity: kind 0 gives the activity's view-model
 * factory, 1 its view-model store, 2 its default creation extras.
 */
public final class DriverFormViewModelProducer implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public DriverFormViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
