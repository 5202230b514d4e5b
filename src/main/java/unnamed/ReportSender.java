package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** The continuation that sends cached crash reports once the app settings have loaded. */
public interface ReportSender extends SuccessContinuation<Object, Object> {
    ConfigRequest sendCachedReports(Object settings);

    @Override
    default Task<Object> then(Object settings) {
        return sendCachedReports(settings);
    }
}
