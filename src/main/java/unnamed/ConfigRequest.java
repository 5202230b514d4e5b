package unnamed;

import com.google.android.gms.tasks.Task;

/** A Play services task that its owner completes itself (the tasks library's own Task class). */
public final class ConfigRequest extends Task<Object> {
    public void setResult(Object result) {
        if (!complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
