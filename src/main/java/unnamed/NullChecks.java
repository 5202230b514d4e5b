/*
 * Static wrappers that give several names to the same few Intrinsics checks, so calls under
 * different names behave alike. A non-null value returns with no effect and a null one throws from
 * inside Intrinsics. checkParallelism is the one method that does its own check instead of handing
 * on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-check intrinsics under the names the decompiled code calls them by; each hands on
 * to kotlin.jvm.internal.Intrinsics.
 */
public class NullChecks {
    /**
     * Protected rather than private, so the class can be subclassed; it holds no state.
     */
    protected NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * With one argument this is checkNotNull; with a name it becomes the parameter check, whose
     * message names that parameter.
     */
    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Same as checkNotNullExpressionValue; the expression text goes only into the exception
     * message.
     */
    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * True when both are null or first.equals(second); a null first with a non-null second is
     * false without calling equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * This and the next two never return normally; each throws naming the property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The argument check of CoroutineDispatcher.limitedParallelism. */
    public static void checkParallelism(int parallelism) {
        // Zero and negatives fail, so 0 gives "Expected positive parallelism level, but got 0"; 1
        // and above return.
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
