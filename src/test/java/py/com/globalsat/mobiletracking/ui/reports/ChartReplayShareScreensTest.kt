/*
 * Fills a date range on the vehicle summary, chart, replay and share-location screens, presses
 * each screen's submit control, then waits with await for the fragment, activity or data that
 * follows, since every screen loads its result after the click. Each test either stores the truck
 * as the selected target before building its first activity or picks it in a list dialog, and both
 * date fields get the same day through pickDate, so every range covers a single day. chartSets
 * runs the chart filter once per mode and returns the data sets, so one test can compare the
 * one-day and several-days results. The share test reads the link from the chooser intent, then
 * uses it to find that link's row in the list screen.
 */
package py.com.globalsat.mobiletracking.ui.reports

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    /**
     * The plate is the text the pickers and list rows are matched on, and the ident is the text
     * the summary form shows.
     */
    private val truck = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")

    @Test
    fun vehicleSummaryFormOpensThePdfOfTheRange() {
        // Stored before the activity is built, since the form already shows the truck's ident
        // right after setup.
        component.targetsStorage().selectedTarget = truck
        val activity = Robolectric.buildActivity(ReportVehicleSummaryActivity::class.java).setup().get()
        // The form's parent fragment manager is the one both the date pickers and the PDF viewer
        // are looked up in.
        val form = shownFragment(activity, ReportVehicleSummaryFormFragment::class.java, R.id.nav_host_fragment_report_summary)
        val fm = form.parentFragmentManager
        assertEquals("Truck 1", form.viewBinding.vehicleIdentText.text.toString())
        // Both fields get the same day, so the summary covers one day.
        pickDate(fm, form.viewBinding.startDateInput)
        pickDate(fm, form.viewBinding.endDateInput)
        form.viewBinding.generateButton.performClick()
        // Generating navigates inside the same host, so the viewer is awaited as the primary
        // navigation fragment and not as a started activity.
        val viewer = await({ fm.primaryNavigationFragment }) { it is ReportVehicleSummaryPDFViewerFragment }
        // The viewer's root view is the PDFView itself.
        val pdf = (viewer as ReportVehicleSummaryPDFViewerFragment).requireView() as PDFView
        // A page count above zero shows that a document was loaded into the view, not only that
        // the fragment appeared.
        await({ pdf.pageCount }) { it > 0 }
    }

    /** The chart's data sets for 2 May 2024 of the vehicle picked on the filter, one day or several days. */
    private fun chartSets(severalDays: Boolean): List<LineDataSet> {
        // Built fresh on each call, so the two modes never share a filter.
        val activity = Robolectric.buildActivity(ChartActivity::class.java).setup().get()
        val filter = shownFragment(activity, ChartFilterFragment::class.java, R.id.fragmentContainerView)
        val fm = filter.parentFragmentManager
        // Only the several-days case clicks the mode option; otherwise the filter keeps the mode
        // it starts with.
        if (severalDays) activity.findViewById<View>(R.id.chart_filter_type_several_days).performClick()
        filter.binding.targetButton.performClick()
        // The vehicle list dialog sits in the filter's child fragment manager, unlike the date
        // pickers, which use the parent one.
        tapRow(filter.childFragmentManager, "VehiclesListModalFragment", "ABC-123")
        pickDate(fm, filter.binding.startDateText)
        pickDate(fm, filter.binding.endDateText)
        filter.binding.confirmButton.performClick()
        // Confirming replaces the filter in the same container, so the chart is awaited as the
        // primary navigation fragment.
        val chart = await({ fm.primaryNavigationFragment }) { it is ChartFragment }!!
        // The LineChart is found by type in the fragment's view tree.
        val line = find(chart.requireView()) { it is LineChart } as LineChart
        // The chart receives its data after the load, so the data sets are awaited until non-null
        // and cast to LineDataSet for their entries and labels.
        val sets = await({ line.data?.dataSets }) { it != null }!!.map { it as LineDataSet }
        // The x axis labels each point with its own time, to the second
        assertEquals(listOf("02/05/2024 08:00:00", "02/05/2024 08:20:00", "02/05/2024 08:45:00"),
            sets[0].entries.map { line.xAxis.valueFormatter.getFormattedValue(it.x) })
        // Both modes pass the same three-label check before their sets are returned.
        return sets
    }

    /**
     * One call per mode: fuel sets for a single day, temperature sets for several days.
     */
    @Test
    fun chartFilterPicksAVehicleAndTheChartDrawsItsPositions() {
        component.targetsStorage().selectedTarget = truck
        // The first fuel set holds one y value per position, 115, 108 and 103 litres, matching the
        // three x labels checked in chartSets.
        val fuel = chartSets(severalDays = false)
        assertEquals(listOf(115f, 108f, 103f), fuel[0].entries.map { it.y })
        assertEquals(listOf("Fuel 1 (L)", "Fuel 2 (L)"), fuel.map { it.label })
        // In several-days mode the same vehicle and day give the two temperature sets in place of
        // the fuel ones.
        assertEquals(listOf("Temperature 1", "Temperature 2"), chartSets(severalDays = true).map { it.label })
    }

    @Test
    fun replayFilterOpensTheMapWithThePositionsOfTheRange() {
        component.targetsStorage().selectedTarget = truck
        // The replay filter is an activity, so its date pickers live in its
        // supportFragmentManager.
        val filter = Robolectric.buildActivity(ReplayFilterActivity::class.java).setup().get()
        pickDate(filter.supportFragmentManager, filter.viewBinding.startDateText)
        pickDate(filter.supportFragmentManager, filter.viewBinding.endDateText)
        filter.viewBinding.submitButton.performClick()
        // open builds ReplayMapActivity from the intent the filter started, so the extras the
        // filter sets reach the map.
        val map = open(filter, ReplayMapActivity::class.java)
        // The map holds the three positions in descending id order.
        assertEquals(listOf(5003L, 5002L, 5001L), map.positions.map { it.idTrackedPosition })
        // The trip summary: odometer 120400 to 120420
        shadowOf(map).clickMenuItem(R.id.replay_trip_summary)
        // The summary dialog is shown under the tag "dialog" and is awaited until its view exists.
        val summary = await({ map.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment? }) { it?.view != null }!!
        // Odometer 120420 minus 120400 gives 20, shown with two decimals and km.
        assertEquals("20.00km", summary.requireView().findViewById<TextView>(R.id.trip_summary_value_distance).text.toString())
        // Asked again for a trip without an odometer reading: one summary, which shows no distance.
        map.positions.first().odo = ""
        // The first position's odo reading was cleared above, so this summary has no odometer
        // reading to work from.
        shadowOf(map).clickMenuItem(R.id.replay_trip_summary)
        // The tag is the same as before, so the new dialog is told apart from the first by
        // identity.
        val again = await({ map.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment? }) { it !== summary && it?.view != null }!!
        // Exactly one DialogFragment remains, so asking again does not stack a second summary on
        // the first.
        assertEquals(1, map.supportFragmentManager.fragments.count { it is DialogFragment })
        // With no odometer reading the distance shows 0.00km and the dialog still opens.
        assertEquals("0.00km", again.requireView().findViewById<TextView>(R.id.trip_summary_value_distance).text.toString())
    }

    @Test
    fun shareSheetCreatesALinkThatTheListShowsAndDeletes() {
        // The map is started with the vehicle extra from pickTruck, which the sharing menu item
        // works on.
        val map = Robolectric.buildActivity(MapActivity::class.java, Intent().putExtra("vehicle", pickTruck())).setup().get()
        shadowOf(map).clickMenuItem(R.id.sharing)
        // The sharing menu item shows TimeRangeDialog under the tag ShareLocationSheet.
        val sheet = await({ map.supportFragmentManager.findFragmentByTag("ShareLocationSheet") as TimeRangeDialog? }) { it?.view != null }!!
        // The listener is called directly with position 1, the second range option, in place of a
        // tap in the dropdown.
        sheet.binding.rangeInput.onItemClickListener.onItemClick(null, null, 1, 1)
        sheet.binding.shareButton.performClick()
        // Sharing starts a chooser whose wrapped intent carries the new link as EXTRA_TEXT.
        val chooser = nextStarted(map)
        val url = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        // The list loads the links from the server, so two rows are awaited: the new link and one
        // that already existed.
        val list = Robolectric.buildActivity(ShareLocationListActivity::class.java).setup().get()
        val recycler = find(list.window.decorView) { it is RecyclerView } as RecyclerView
        val adapter = recycler.adapter as ShareLinkAdapter
        await({ adapter.itemCount }) { it == 2 }
        // Row order is not assumed; the new link's row is the one whose id the shared url ends
        // with.
        val row = (0 until 2).first { url.endsWith((adapter.links[it] as py.com.globalsat.mobiletracking.domain.entity.TargetLink).id) }
        // The new link is active; the seeded one expired long ago
        val status = rowTexts(recycler, R.id.tv_status)
        // status[1 - row] picks the other row and works only because there are exactly two.
        assertTrue(status[row].startsWith(list.getString(R.string.active)))
        assertTrue(status[1 - row].startsWith(list.getString(R.string.expired)))
        (recycler.getChildViewHolder(rowViews(recycler)[row]) as unnamed.ShareLinkViewHolder).btnDelete.performClick()
        // Delete asks for confirmation first, and the list drops to one row only after it.
        confirmLastDialog()
        await({ adapter.itemCount }) { it == 1 }
        // The row left is the older link, the one shown as expired.
        assertEquals("k7f2q9", (adapter.links[0] as py.com.globalsat.mobiletracking.domain.entity.TargetLink).id)
    }
}
