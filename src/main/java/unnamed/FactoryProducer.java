package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Factory producer of a fragment's lazy view model (the kinds number the fragments): the fragment's
 * own factory, which builds the view model with its dependencies whichever owner keeps it.
 */
public class FactoryProducer implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProducer(int kind, Fragment fragment, Lazy owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
