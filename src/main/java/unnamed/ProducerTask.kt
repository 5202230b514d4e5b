package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** The producer scopes the code casts to, with their element type. */
typealias ValueProducer = ProducerScope<Any?>
typealias ProducerChannel = ProducerScope<Any?>

/**
 * The producer coroutine of a channel flow (kotlinx ProducerCoroutine, internal there): the block
 * started with [start] sends into [channel], which is closed when the block ends (with its error
 * if it fails); the values are received from this producer.
 */
class ProducerTask(context: CoroutineContext, override val channel: Channel<Any?>) :
    ProducerScope<Any?>, SendChannel<Any?> by channel, ReceiveChannel<Any?> by channel {

    private val job = Job(context[Job])
    override val coroutineContext: CoroutineContext = context + job

    /** [block] is a suspend lambda built as a Function2 that takes the continuation. */
    @Suppress("UNCHECKED_CAST")
    fun start(start: CoroutineStart, receiver: Any?, block: Any?) {
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, cont)
                }
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
            }
        }
        // The producer's job ends with the block (it has no other child).
        job.complete()
    }
}
