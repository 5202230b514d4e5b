package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers that `by viewModels()` hands to the view-model lazy of an activity: kind 0 gives
 * the activity's view-model factory, 1 its view-model store and 2 its default creation extras.
 */
public final class ViewModelLambda<T> implements Function0<T> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        switch (kind) {
            case 0:
                return (T) activity.getDefaultViewModelProviderFactory();
            case 1:
                return (T) activity.getViewModelStore();
            default:
                return (T) activity.getDefaultViewModelCreationExtras();
        }
    }
}
