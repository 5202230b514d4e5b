package unnamed

import kotlinx.coroutines.channels.Channel

/** DataStore's message queue as its consumer reads it: a kotlinx Channel. */
typealias QueueChannel = Channel<Any?>
