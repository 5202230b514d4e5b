package unnamed;

import androidx.lifecycle.PausingDispatcher;
import java.lang.Runnable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lifecycle's PausingDispatcher (internal to Kotlin callers) under the name the code uses: runs
 * blocks through its dispatch queue, which StateController pauses while the lifecycle is below
 * the state.
 */
public final class PausableDispatcher extends CoroutineDispatcher {
    private final PausingDispatcher dispatcher = new PausingDispatcher();
    public final Object queue = dispatcher.dispatchQueue;

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
