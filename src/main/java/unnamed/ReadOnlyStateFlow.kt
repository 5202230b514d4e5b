package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The read-only view of a state flow (kotlinx's asStateFlow()), as the view models expose it. */
class ReadOnlyStateFlow(flow: StateFlow<Any?>) : StateFlow<Any?> by flow {

    /** kind picks the class in the decompiled merged switch; only the read-only view (28) is used. */
    constructor(kind: Int, flow: StateFlow<Any?>) : this(flow)
}
