package unnamed

import kotlinx.coroutines.channels.SendChannel

/** The channel a blocking send (trySendBlocking) sends its element to: a kotlinx SendChannel. */
typealias SignalChannel = SendChannel<Any?>
