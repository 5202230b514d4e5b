package unnamed

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

// SwipeDismissBehavior's members under the short names DataHolder's dismiss role reads them by.

/** Whether the view may be swiped away (canSwipeDismissView). */
fun SwipeDismissBehavior<*>.v(view: View): Boolean = canSwipeDismissView(view)

/** The swipe direction (package-private in the library, read reflectively). */
val SwipeDismissBehavior<*>.e: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").let {
        it.isAccessible = true
        it.getInt(this)
    }

/** The dismiss listener. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = listener
