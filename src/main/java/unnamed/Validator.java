package unnamed;

/**
 * Kotlin's Intrinsics checks (as NullChecks makes them) under the other name the code uses, and
 * a Play services task already completed with a result (Tasks.forResult).
 */
public final class Validator extends NullChecks {
    private Validator() {
    }

    public static ConfigRequest completedTask(Object result) {
        ConfigRequest task = new ConfigRequest();
        task.setResult(result);
        return task;
    }
}
