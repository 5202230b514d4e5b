package unnamed;

/**
 * Kotlin's Intrinsics checks (as NullChecks makes them) under the other name the code uses, and
 * a Play services task already completed with a result (Tasks.forResult).
 */
public final class Validator {
    private Validator() {
    }

    public static void checkNotNull(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        NullChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        NullChecks.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    public static ConfigRequest completedTask(Object result) {
        ConfigRequest task = new ConfigRequest();
        task.setResult(result);
        return task;
    }
}
