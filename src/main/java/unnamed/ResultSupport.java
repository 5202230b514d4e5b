package unnamed;

import kotlin.Result;

/** Reads a boxed kotlin.Result value: a failure holds its exception. */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
