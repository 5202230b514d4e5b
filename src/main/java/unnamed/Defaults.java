package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class Defaults {
    /**
     * DEFAULT always refers to Dispatchers.getDefault(); it is read once, when the class loads.
     */
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    static {
        // Reading the field makes kZ initialize together with this class.
        int ignored = kZ.s;
    }
}
