package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow whose values are produced into a channel: the context the producer runs in, the
 * channel's capacity and what the channel does when it is full.
 */
public class ChannelSource {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow overflow;

    public ChannelSource(CoroutineContext context, int capacity, BufferOverflow overflow) {
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }
}
