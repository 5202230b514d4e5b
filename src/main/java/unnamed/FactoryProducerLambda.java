package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/**
 * Factory producer of a config page's lazy view model: the fragment's own factory, which builds
 * the view model with its dependencies whichever owner keeps it.
 */
public final class FactoryProducerLambda extends FactoryProducer {
    public FactoryProducerLambda(int kind, Fragment fragment, Lazy owner) {
        super(kind, fragment, owner);
    }
}
