package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Producers of a fragment's lazy view model shared with its activity: kind 0 gives the activity's
 * view-model store, 1 its default creation extras, 2 its view-model factory, and 3 the fragment
 * itself as the owner of a view model of its own.
 */
public class OwnerLambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public OwnerLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
