/*
 * Every logging overload funnels into prepare. prepare formats the message with its arguments,
 * appends the throwable's stack trace, and passes any non-empty text to write. write prints to
 * Logcat under a single tag, and only for kind 0; subclasses may override it, and dispatch lets
 * another tree call it directly. The companion's tree and log both route to AppLog as the shared
 * tree.
 */
package unnamed

import android.util.Log

/**
 * A logging tree. Kind 0 is the debug tree that the Application plants, writing to Logcat; the
 * forest (AppLog) is the tree that hands each message to every planted tree.
 */
open class Logger(private val kind: Int) {

    fun log(message: String?, vararg args: Any?) = prepare(Log.DEBUG, null, message, args)
    fun debug(message: String?, vararg args: Any?) = prepare(Log.DEBUG, null, message, args)
    fun d(message: String?, vararg args: Any?) = prepare(Log.DEBUG, null, message, args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = prepare(Log.DEBUG, t, message, args)
    fun info(message: String?, vararg args: Any?) = prepare(Log.INFO, null, message, args)
    fun logMessage(message: String?, vararg args: Any?) = prepare(Log.ERROR, null, message, args)
    fun error(message: String?, vararg args: Any?) = prepare(Log.ERROR, null, message, args)
    fun error(t: Throwable?) = prepare(Log.ERROR, t, null, emptyArray())
    fun error(t: Throwable?, message: String?, vararg args: Any?) = prepare(Log.ERROR, t, message, args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = prepare(Log.ERROR, t, message, args)
    fun logError(message: String?) = prepare(Log.ERROR, null, message, emptyArray())
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = prepare(Log.ERROR, t, message, args)
    fun logException(t: Throwable?) = prepare(Log.ERROR, t, null, emptyArray())

    private fun prepare(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        // Arguments are applied only when there are some, so a message holding a bare % with no
        // arguments prints unchanged: "50%" stays "50%".
        var text = if (message != null && args.isNotEmpty()) String.format(message, *args) else message
        if (t != null) {
            // A throwable with no message text logs its stack trace alone; otherwise the trace
            // follows the text on a new line.
            text = if (text.isNullOrEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
        }
        // Nothing is written when there is neither a throwable nor a non-empty message.
        if (text.isNullOrEmpty()) return
        write(priority, text, t)
    }

    protected open fun write(priority: Int, message: String, t: Throwable?) {
        if (kind == 0) {
            Log.println(priority, TAG, message)
        }
    }

    internal fun dispatch(priority: Int, message: String, t: Throwable?) = write(priority, message, t)

    companion object {
        const val TAG = "MobileTracking"

        @JvmStatic
        val tree: Logger
            get() = AppLog

        fun log(message: String?, vararg args: Any?) = AppLog.log(message, *args)
    }
}
