package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Stands in for DataStore's SimpleActor: messages sent to [channel] are handed one at a time to
 * [handler] (a suspend lambda) by one consumer launched in [scope]; [counter] counts the messages
 * not yet handled (the sender that raises it from 0 starts the consumer).
 */
class ChannelForwarder(@JvmField val scope: CoroutineScope, @JvmField val handler: Any?) {
    @JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)
    @JvmField val counter = ValueBox()
}
