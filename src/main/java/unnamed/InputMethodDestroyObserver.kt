/*
 * When the activity is destroyed, clears the input method manager's served view if that view is no
 * longer attached to a window. The lock lookup, the read and the clear all go through one
 * ServedViewAccessor, created lazily in the companion and shared by every instance. The read and
 * the clear run under the manager's own lock.
 */
package unnamed

import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InputMethodDestroyObserver(
    val context: AppCompatActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            val lazyMap = inputManagerLazy.value as ServedViewAccessor
            // If the accessor finds no lock, nothing is cleared and the callback simply returns.
            val lock = lazyMap.getLock(inputMethodManager) ?: return

            // Clears the served view only when it is no longer attached to a window
            val isActive = synchronized(lock) {
                val field = lazyMap.getServedView(inputMethodManager)
                // This return exits onStateChanged from inside the lock, so a null or
                // still-attached view also skips the isActive call below.
                if (field == null || field.isAttachedToWindow()) {
                    return
                }
                lazyMap.clearServedView(inputMethodManager)
            }
            // The value that clearServedView returns decides whether the manager's isActive is
            // then queried.
            if (isActive) {
                inputMethodManager.isActive()
            }
        }
    }

    companion object {
        val inputManagerLazy = LazyValue(AccessorInitializer.DEFAULT)
    }
}
