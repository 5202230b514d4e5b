package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Factory producer of a config page's lazy view model: the fragment's own factory, which builds
 * the view model with its dependencies whichever owner keeps it.
 */
public final class FragmentLazyProducer implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public FragmentLazyProducer(int kind, Fragment fragment, Lazy owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
