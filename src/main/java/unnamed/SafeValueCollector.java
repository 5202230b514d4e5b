package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * The collector AbstractFlow.collect wraps around the caller's: kotlinx's SafeCollector, which
 * checks that values are emitted in the collecting context; release() frees it afterwards.
 */
public final class SafeValueCollector implements FlowCollector<Object> {
    private final SafeCollector<Object> collector;

    public SafeValueCollector(FlowCollector<Object> collector, CoroutineContext context) {
        this.collector = new SafeCollector<>(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }

    public void release() {
        collector.releaseIntercepted();
    }
}
