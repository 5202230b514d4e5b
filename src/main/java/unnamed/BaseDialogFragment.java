package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

/** Base of the app's dialog fragments: builds their view models from the AppComponent. */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
