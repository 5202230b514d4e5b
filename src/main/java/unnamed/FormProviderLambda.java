package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The summary form's view-model producers: its activity's, as OwnerLambda (0 store, 1 extras, 2
 * factory), so the form and the PDF viewer share the view model and its PDF.
 */
public final class FormProviderLambda implements Function0 {
    public final OwnerLambda producer;

    public FormProviderLambda(Fragment fragment, int kind) {
        this.producer = new OwnerLambda(fragment, kind);
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}
