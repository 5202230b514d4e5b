package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a screen's view-model lazy: an activity's own (as ActivityViewModelProducer: 0
 * factory, 1 store, 2 extras) or, for a fragment, its activity's (as OwnerLambda: 0 store, 1
 * extras, 2 factory).
 */
public final class ViewModelProducer implements Function0 {
    public final Function0 producer;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.producer = new ActivityViewModelProducer(activity, kind);
    }

    public ViewModelProducer(Fragment fragment, int kind) {
        this.producer = new OwnerLambda(fragment, kind);
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}
