package unnamed

/**
 * The forest: the tree every class logs through. It hands each message to the trees planted in
 * trees/treeArray (the Application plants one at start; with none planted nothing is written).
 */
object AppLog : Logger(-1) {
    @JvmField val forest: Logger = this
    @JvmField val tree: Logger = this
    @JvmField val logger: Logger = this
    @JvmField val instance: Logger = this

    @JvmField val trees = ArrayList<Logger>()

    @JvmField @Volatile var treeArray: Array<Logger> = emptyArray()

    override fun write(priority: Int, message: String, t: Throwable?) {
        for (planted in treeArray) {
            planted.dispatch(priority, message, t)
        }
    }
}
