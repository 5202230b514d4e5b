/*
 * Loads a report for the context's target over the given date range and publishes progress and
 * results through the context's state holders. The case fixed at construction picks the branch.
 * Case 0 fetches a refuel report into refuelState. Every other case fetches a trip/stop report
 * into state, and those cases differ only in the three string flags sent to the repository. Each
 * branch first posts a show-progress value. On success it replaces that with a loaded-report
 * value, and on any exception it logs the error and posts a hide-progress value instead.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.AppLog.logger
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop
import py.com.globalsat.mobiletracking.domain.entity.Target

// case 0 loads the refuel report, the others load the trip/stop report with different flags
class LoadReportCoroutine(
    private val context:ReportLoadContext,
    private val startDate:String,
    private val endDate:String,
    completion: Continuation<Unit>?,
    private val case:Int
) : ScreenBlock() {
   /**
    * The scope is ignored, and all the work runs in invokeSuspend.
    */
   override suspend fun run(scope: CoroutineScope) = invokeSuspend()

   suspend fun invokeSuspend() {
      when (case) {
         0 -> {
            // Progress is posted before the try, so a hide or loaded value always follows it.
            this.context.refuelState.value = ReportLoadingState.SHOW_PROGRESS

            try {
               // A null target throws inside the try, so it ends as HIDE_PROGRESS instead of
               // escaping the coroutine.
               val target:Target = context.target!!
               val repository:ReportRepository = this.context.repository
               // The language is read from the default locale on every call, so a locale change
               // between loads is picked up.
               val language:String = Locale.getDefault().language
               val idTarget:Long = target.idTarget
               val report:ReportRefuel = repository.getRefuelReport(idTarget, this.startDate, this.endDate, language)
               this.context.refuelState.value = RefuelReportLoaded(report)
            } catch (e:Exception) {
               logger.d(e, "Erro ao carregar relatório de abastecimentos")
               this.context.refuelState.value = ReportLoadingState.HIDE_PROGRESS
            }
         }
         1 -> {
            this.context.state.value = ReportLoadState.SHOW_PROGRESS

            try {
               val target:Target = context.target!!
               val repository:ReportRepository = this.context.repository
               val language:String = Locale.getDefault().language
               val idTarget:Long = target.idTarget
               // The flags here are "false", "true", "true". Case 2 swaps the first two, and the
               // default branch passes all three as "true".
               val report:ReportTripStop = repository.getTripStopReport(idTarget, this.startDate, this.endDate, language, "false", "true", "true")
               this.context.state.value = ReportTripStopState(report)
            } catch (e:Exception) {
               logger.d(e, "Erro ao carregar relatório")
               this.context.state.value = ReportLoadState.HIDE_PROGRESS
            }
         }
         2 -> {
            this.context.state.value = ReportLoadState.SHOW_PROGRESS

            try {
               val target:Target = context.target!!
               val repository:ReportRepository = this.context.repository
               val language:String = Locale.getDefault().language
               val idTarget:Long = target.idTarget
               val report:ReportTripStop = repository.getTripStopReport(idTarget, this.startDate, this.endDate, language, "true", "false", "true")
               this.context.state.value = ReportTripStopState(report)
            } catch (e:Exception) {
               logger.d(e, "Erro ao carregar relatório")
               this.context.state.value = ReportLoadState.HIDE_PROGRESS
            }
         }
         else -> {
            // Any case other than 0, 1 or 2, including negative values, lands here.
            this.context.state.value = ReportLoadState.SHOW_PROGRESS

            try {
               val target:Target = this.context.target!!
               val repository:ReportRepository = this.context.repository
               val language:String = Locale.getDefault().language
               val idTarget:Long = target.idTarget
               val report:ReportTripStop = repository
                  .getTripStopReport(idTarget, this.startDate, this.endDate, language, "true", "true", "true")
               this.context.state.value = ReportTripStopState(report)
            } catch (e:Exception) {
               logger.d(e, "Erro ao carregar relatório")
               this.context.state.value = ReportLoadState.HIDE_PROGRESS
            }
         }
      }
   }
}
