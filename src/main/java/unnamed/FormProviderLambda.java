package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The summary form's view-model producers: its activity's, as OwnerLambda (0 store, 1 extras, 2
 * factory), so the form and the PDF viewer share the view model and its PDF.
 */
public final class FormProviderLambda extends OwnerLambda {
    public FormProviderLambda(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
