package unnamed

/** A key and value for a Bundle (bundleOf). */
typealias BundleEntry = Pair<String, Any?>
