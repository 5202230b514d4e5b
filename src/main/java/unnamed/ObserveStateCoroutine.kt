package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity

/**
 * Two screens' blocks: the km-alerts screen's state collected into the screen (UiStateCollector
 * case 3) while it is started (kind 1); and the report-time page's work for its target (kind 1
 * loads the setting, kind 0 asks the tracker for its own settings again, see fetchReportTime).
 */
class ObserveStateCoroutine private constructor(
    private val activity: AlertsMaintenanceActivity?,
    private val viewModel: ReportTimeViewModel?,
    private val target: Target?,
    private val kind: Int
) : ScreenBlock() {
    constructor(activity: AlertsMaintenanceActivity, completion: Continuation<Unit>?, kind: Int) :
        this(activity, null, null, kind)

    constructor(viewModel: ReportTimeViewModel, target: Target, completion: Continuation<*>?, kind: Int) :
        this(null, viewModel, target, kind)

    override suspend fun run(scope: CoroutineScope) {
        if (viewModel != null) {
            fetchReportTime(viewModel, target!!, kind)
            return
        }
        val activity = activity!!
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().alerts.collect(UiStateCollector(3, activity))
        }
    }
}
