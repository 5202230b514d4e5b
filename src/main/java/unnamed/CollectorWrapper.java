package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector that hands each value on to the collector it wraps (kind 9). */
public final class CollectorWrapper implements FlowCollector {
    public final int kind;
    public final FlowCollector callback;

    public CollectorWrapper(int kind, FlowCollector callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return callback.emit(value, continuation);
    }
}
