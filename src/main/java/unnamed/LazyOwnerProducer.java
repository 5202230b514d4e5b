package unnamed;

import kotlin.Lazy;

/**
 * Store and extras producers of a fragment's lazy view model whose owner is resolved lazily: an
 * even kind gives the owner's view-model store, an odd one its default creation extras.
 */
public final class LazyOwnerProducer extends LazyAccessor {
    public LazyOwnerProducer(Lazy owner, int kind) {
        super(owner, kind);
    }
}
