/*
 * Static wrappers that let the Java state machines reach Kotlin result and continuation
 * intrinsics. Each forwards its argument unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;

/** Helpers of the hand-written suspend state machines, from the Kotlin and kotlinx runtimes. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /**
     * Throws the exception stored by createFailure. For any other result it returns normally.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static CancellableContinuationImpl reusableCancellableOf(Continuation continuation) {
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }
}
