package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Producers of the lazy view model of CommandFormActivity: kind 0 gives the activity's view-model
 * factory, 1 its view-model store, 2 its default creation extras.
 */
public final class FormLambda extends ActivityViewModelProducer {
    public FormLambda(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
