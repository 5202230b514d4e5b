package unnamed

/** A function of two arguments; suspend lambdas are invoked with (receiver, continuation). */
typealias BinaryFunction = Function2<Any?, Any?, Any?>
