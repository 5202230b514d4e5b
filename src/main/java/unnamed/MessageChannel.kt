package unnamed

import kotlinx.coroutines.channels.SendChannel

/** DataStore's message queue as its sender writes to it: a kotlinx SendChannel. */
typealias MessageChannel = SendChannel<Any?>
