package unnamed

import kotlin.coroutines.Continuation

/** The continuation of a hand-written suspend lambda, as the Kotlin code names it. */
typealias Resumable = Continuation<Any?>
