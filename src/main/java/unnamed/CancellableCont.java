package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The continuation that suspendCancellableCoroutine waits on (kotlinx's own does the work), with
 * the resume mode first as the code writes it.
 */
public final class CancellableCont implements Continuation<Object> {
    private final CancellableContinuationImpl<Object> impl;

    public CancellableCont(int resumeMode, Continuation<Object> delegate) {
        this.impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        impl.initCancellability();
    }

    /** The value if it was resumed already, else COROUTINE_SUSPENDED. */
    public Object getResult() {
        return impl.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }
}
