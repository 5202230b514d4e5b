package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/**
 * Factory producer of a fragment's lazy view model (the kinds number the fragments): the fragment's
 * own factory, which builds the view model with its dependencies whichever owner keeps it.
 */
public final class ViewModelFactoryLambda extends FactoryProducer {
    public ViewModelFactoryLambda(int kind, Fragment fragment, Lazy owner) {
        super(kind, fragment, owner);
    }
}
