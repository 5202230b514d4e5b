package unnamed

/**
 * Run when a file watch ends: the listener leaves its directory's observer, and an observer left
 * with no listener stops watching and is dropped.
 */
class CloseAction(val kind: Int, val registration: ObserverRegistration) : () -> Unit {
    override fun invoke() {
        synchronized(FileObserverRegistry.lock) {
            val observer = FileObserverRegistry.observers[registration.path] ?: return
            observer.listeners.remove(registration.listener)
            if (observer.listeners.isEmpty()) {
                observer.stopWatching()
                FileObserverRegistry.observers.remove(registration.path)
            }
        }
    }
}
