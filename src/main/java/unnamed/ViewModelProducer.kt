package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Producers of a screen's lazy view model (activity or fragment): kind 0 gives its view-model
 * factory, 1 its view-model store, 2 its default creation extras. The type is the one the lazy
 * expects of each. A fragment's view model is its activity's, shared with the other screens of the
 * activity, with the kinds of OwnerLambda (0 store, 1 extras, 2 factory).
 */
class ViewModelProducer<T>(private val owner: Any, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = if (owner is Fragment) OwnerLambda(owner, kind).invoke() as T else when (kind) {
        0 -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        1 -> (owner as ViewModelStoreOwner).viewModelStore
        else -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } as T
}
