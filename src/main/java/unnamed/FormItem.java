package unnamed;

import androidx.activity.ComponentActivity;

/** The report form activity's view-model producers, as ActivityViewModelProducer (0 factory, 1 store, 2 extras). */
public final class FormItem extends ActivityViewModelProducer {
    public FormItem(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
