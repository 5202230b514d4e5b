/*
 * A Continuation that, when resumed, clears delegate and keeps the outcome in result without
 * running anything else. Its context is always Wm.q.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeSlot implements Continuation {
    public Continuation delegate;
    public Object result;
    public ny context;
    
    public ResumeSlot() {
        super();
    }
    
    @Override
    public final void resumeWith(Object result) {
        f(result);
    }

    public final void f(Object result) {
        delegate = null;
        this.result = result;
    }

    @Override
    public final CoroutineContext getContext() {
        return Wm.q;
    }
}
