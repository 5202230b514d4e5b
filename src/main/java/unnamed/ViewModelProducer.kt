package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Producers of a screen's lazy view model (activity or fragment): kind 0 gives its view-model
 * factory, 1 its view-model store, 2 its default creation extras. The type is the one the lazy
 * expects of each.
 */
class ViewModelProducer<T>(private val owner: Any, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        1 -> (owner as ViewModelStoreOwner).viewModelStore
        else -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } as T
}
