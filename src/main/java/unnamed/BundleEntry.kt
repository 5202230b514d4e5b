package unnamed

/** An entry of a bundle built with bundleOf: a key and its value. */
typealias BundleEntry = Pair<String, Any?>
