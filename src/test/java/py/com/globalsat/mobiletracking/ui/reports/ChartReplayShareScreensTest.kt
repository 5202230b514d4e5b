package py.com.globalsat.mobiletracking.ui.reports

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.chart.ChartActivity
import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment
import py.com.globalsat.mobiletracking.ui.chart.ChartFragment
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayMapActivity
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryActivity
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryFormFragment
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryPDFViewerFragment
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity
import unnamed.ShareLinkAdapter
import unnamed.TimeRangeDialog

/** The vehicle summary, chart, replay and location-sharing screens as the user drives them. */
@RunWith(RobolectricTestRunner::class)
class ChartReplayShareScreensTest : ReportScreenBase() {
    private val truck = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")

    private fun navHost(activity: androidx.fragment.app.FragmentActivity, id: Int) =
        activity.supportFragmentManager.findFragmentById(id) as NavHostFragment

    @Test
    fun vehicleSummaryFormOpensThePdfOfTheRange() {
        component.targetsStorage().selectedTarget = truck
        val activity = Robolectric.buildActivity(ReportVehicleSummaryActivity::class.java).setup().get()
        val host = navHost(activity, R.id.nav_host_fragment_report_summary)
        val form = host.childFragmentManager.primaryNavigationFragment as ReportVehicleSummaryFormFragment
        assertEquals("Truck 1", form.viewBinding.vehicleIdentText.text.toString())
        pickDate(host.childFragmentManager, form.viewBinding.startDateInput)
        pickDate(host.childFragmentManager, form.viewBinding.endDateInput)
        form.viewBinding.generateButton.performClick()
        val viewer = await({ host.childFragmentManager.primaryNavigationFragment }) { it is ReportVehicleSummaryPDFViewerFragment }
        val pdf = (viewer as ReportVehicleSummaryPDFViewerFragment).requireView() as PDFView
        await({ pdf.pageCount }) { it > 0 }
    }

    /** The chart's data sets for 2 May 2024 of the vehicle picked on the filter, one day or several days. */
    private fun chartSets(severalDays: Boolean): List<LineDataSet> {
        val activity = Robolectric.buildActivity(ChartActivity::class.java).setup().get()
        val host = navHost(activity, R.id.fragmentContainerView)
        val filter = host.childFragmentManager.primaryNavigationFragment as ChartFilterFragment
        if (severalDays) activity.findViewById<View>(R.id.chart_filter_type_several_days).performClick()
        filter.binding.targetButton.performClick()
        tapRow(filter.childFragmentManager, "VehiclesListModalFragment", "ABC-123")
        pickDate(host.childFragmentManager, filter.binding.startDateText)
        pickDate(host.childFragmentManager, filter.binding.endDateText)
        filter.binding.confirmButton.performClick()
        val chart = await({ host.childFragmentManager.primaryNavigationFragment }) { it is ChartFragment }!!
        val line = find(chart.requireView()) { it is LineChart } as LineChart
        return await({ line.data?.dataSets }) { it != null }!!.map { it as LineDataSet }
    }

    @Test
    fun chartFilterPicksAVehicleAndTheChartDrawsItsPositions() {
        component.targetsStorage().selectedTarget = truck
        val fuel = chartSets(severalDays = false)
        assertEquals(listOf(115f, 108f, 103f), fuel[0].entries.map { it.y })
        assertEquals(listOf("Fuel 1 (L)", "Fuel 2 (L)"), fuel.map { it.label })
        assertEquals(listOf("Temperature 1", "Temperature 2"), chartSets(severalDays = true).map { it.label })
    }

    @Test
    fun replayFilterOpensTheMapWithThePositionsOfTheRange() {
        component.targetsStorage().selectedTarget = truck
        val filter = Robolectric.buildActivity(ReplayFilterActivity::class.java).setup().get()
        pickDate(filter.supportFragmentManager, filter.viewBinding.startDateText)
        pickDate(filter.supportFragmentManager, filter.viewBinding.endDateText)
        filter.viewBinding.submitButton.performClick()
        val map = open(filter, ReplayMapActivity::class.java)
        assertEquals(listOf(5003L, 5002L, 5001L), map.positions.map { it.idTrackedPosition })
        // The trip summary: odometer 120400 to 120420
        shadowOf(map).clickMenuItem(R.id.replay_trip_summary)
        val summary = await({ map.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment? }) { it?.view != null }!!
        assertEquals("20.00km", summary.requireView().findViewById<TextView>(R.id.trip_summary_value_distance).text.toString())
    }

    @Test
    fun shareSheetCreatesALinkThatTheListShowsAndDeletes() {
        val targets = call { component.targetService().fetchTargets("en") }
        component.targetsStorage().targets = targets
        val map = Robolectric.buildActivity(MapActivity::class.java, Intent().putExtra("vehicle", targets[0])).setup().get()
        shadowOf(map).clickMenuItem(R.id.sharing)
        val sheet = await({ map.supportFragmentManager.findFragmentByTag("ShareLocationSheet") as TimeRangeDialog? }) { it?.view != null }!!
        sheet.binding.rangeInput.onItemClickListener.onItemClick(null, null, 1, 1)
        sheet.binding.shareButton.performClick()
        val chooser = await({ shadowOf(map).peekNextStartedActivity() }) { it != null }!!
        val url = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        val list = Robolectric.buildActivity(ShareLocationListActivity::class.java).setup().get()
        val recycler = find(list.window.decorView) { it is RecyclerView } as RecyclerView
        val adapter = recycler.adapter as ShareLinkAdapter
        await({ adapter.itemCount }) { it == 2 }
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
        val row = (0 until 2).first { url.endsWith((adapter.links[it] as py.com.globalsat.mobiletracking.domain.entity.TargetLink).id) }
        (recycler.findViewHolderForAdapterPosition(row) as unnamed.ShareLinkViewHolder).btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await({ adapter.itemCount }) { it == 1 }
        assertEquals("k7f2q9", (adapter.links[0] as py.com.globalsat.mobiletracking.domain.entity.TargetLink).id)
    }
}
