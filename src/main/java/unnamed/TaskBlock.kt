package unnamed

/** The channel-flow and actor blocks (kinds 0 and 22) are SuspendContinuation's own kinds. */
typealias TaskBlock = SuspendContinuation
