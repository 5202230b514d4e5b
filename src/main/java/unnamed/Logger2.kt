package unnamed

/** The log the map's state handler writes through: the forest, AppLog. */
object Logger2 {
    fun info(message: String) = AppLog.info(message)
    fun error(message: String) = AppLog.error(message)
}
