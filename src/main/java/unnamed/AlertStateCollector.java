package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment;

/**
 * The block that AlertsListFragment repeats while its view is resumed (case 0): the list's state
 * is collected into the screen, as AlertsFragmentObserver mode 0 does.
 */
public final class AlertStateCollector implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final int caseId;
    public final Fragment owner;

    public AlertStateCollector(int caseId, Fragment owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new AlertsFragmentObserver((AlertsListFragment) owner, null, 0).invoke(scope, continuation);
    }
}
