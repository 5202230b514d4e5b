package unnamed

import com.google.android.material.behavior.SwipeDismissBehavior

// What DataHolder's dismiss role reads from SwipeDismissBehavior beyond its public members.

/** The swipe direction (package-private in the library, read reflectively). */
val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").let {
        it.isAccessible = true
        it.getInt(this)
    }
