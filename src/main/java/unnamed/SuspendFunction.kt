package unnamed

/** A suspend function of one argument (a suspend block or a DataStore transform). */
typealias SuspendFunction = suspend (Any?) -> Any?
