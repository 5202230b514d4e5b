package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The report form activity's view-model producers, as ActivityViewModelProducer (0 factory, 1 store, 2 extras). */
public final class FormItem implements Function0 {
    public final ActivityViewModelProducer producer;

    public FormItem(ComponentActivity activity, int kind) {
        this.producer = new ActivityViewModelProducer(activity, kind);
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}
