/*
 * One test sets up a plain AppCompatActivity with the app theme and a fragment factory. It
 * inflates each listed layout with the activity's inflater and binds it with the matching binding
 * class. Every layout is tried even when an earlier one fails. Each failure, whether a thrown
 * error or a bound root that is not the inflated root, becomes one line naming the layout and its
 * innermost cause, and the test passes only when no such line is left.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import py.com.globalsat.mobiletracking.R

/**
 * Every layout that a binding class binds inflates with the app theme, and its binding finds every
 * view it requires (a missing one throws "Missing required view with ID").
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {

    /**
     * Layouts that declare fragments get the library ones (navigation host, map) for real and a
     * plain Fragment for the app's own screens: this test is about the layouts, not those screens.
     */
    private class LayoutOnlyFragments : FragmentFactory() {
        /**
         * The app's fragment classes live under the py. package. Any other name, such as a
         * library's navigation host or map fragment, goes to the default FragmentFactory, which
         * builds it by reflection from its no-argument constructor.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.startsWith("py.")) Fragment() else super.instantiate(classLoader, className)
    }

    @Test
    fun everyBoundLayoutInflatesAndBinds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // get() before setup() returns the activity before onCreate has run, so the theme below is
        // in place when the activity is created.
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        // Fragment tags in the layouts are turned into fragments by this manager's factory at
        // inflation time, so setting it now, after setup but before any inflation, is enough.
        activity.supportFragmentManager.fragmentFactory = LayoutOnlyFragments()
        val inflater = activity.layoutInflater
        // With no parent and no attaching, inflate returns the layout's own top view, the object
        // each binding's root is compared with.
        fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

        // Each layout's root as inflated, and the root its binding reports: the same view.
        val bindings: List<Pair<String, () -> Pair<View, View>>> = listOf(
            "toolbar" to { inflate(R.layout.toolbar).let { it to ToolbarBinding.bind(it).root } },
            "activity_main" to { ActivityMainBinding.inflate(inflater).let { it.bottomNavigation.rootView to it.root } },
            "activity_report_vehicle_summary" to {
                // Where the binding inflates the layout itself, the inflated root is taken as a
                // child's rootView: with no parent, rootView walks up to the layout's top view.
                ActivityReportVehicleSummaryBinding.inflate(inflater).let { it.toolbarBinding.toolbar.rootView to it.root }
            },
            "activity_vehicle_config_form" to { inflate(R.layout.activity_vehicle_config_form).let { it to ActivityBinding.bind(it).root } },
            "activity_chart" to { inflate(R.layout.activity_chart).let { it to ChartActivityBinding.bind(it).root } },
            "activity_settings" to { inflate(R.layout.activity_settings).let { it to TaggedPair.bind(it).first } },
            "activity_vehicle_config_list" to {
                // For entries that inflate first and then call bind(it), the check is that the
                // binding reports as root the very view it was given.
                inflate(R.layout.activity_vehicle_config_list).let { it to ActivityVehicleConfigListBinding.bind(it).root }
            },
            "activity_vehicle_config_params" to {
                // One binding class binds several layouts through differently named methods, each
                // checked against its own layout, as below for ActivityVehicleDriverFormBinding
                // and AlertTripBinding.
                inflate(R.layout.activity_vehicle_config_params).let { it to ActivityVehicleConfigListBinding.bindConfigParams(it).root }
            },
            "activity_share_location_list" to {
                inflate(R.layout.activity_share_location_list).let { it to ActivityVehicleConfigListBinding.bindShareLocationList(it).root }
            },
            "activity_vehicle_driver_form" to {
                inflate(R.layout.activity_vehicle_driver_form).let { it to ActivityVehicleDriverFormBinding.bind(it).root }
            },
            "activity_command_form" to {
                inflate(R.layout.activity_command_form).let { it to ActivityVehicleDriverFormBinding.bindCommandForm(it).root }
            },
            "fragment_vehicle_config_speed_limit_gte" to {
                inflate(R.layout.fragment_vehicle_config_speed_limit_gte).let { it to ActivityVehicleDriverFormBinding.bindSpeedLimit(it).root }
            },
            "alert_trip" to { inflate(R.layout.alert_trip).let { it to AlertTripBinding.bind(it).root } },
            "alert_item" to { inflate(R.layout.alert_item).let { it to AlertTripBinding.bindAlertItem(it).rootView } },
            "fragment_vehicle_config_stops_gte" to {
                inflate(R.layout.fragment_vehicle_config_stops_gte).let { it to AlertTripBinding.bindStops(it).root }
            },
            "driver_target_item" to { inflate(R.layout.driver_target_item).let { it to AlertTripBinding.bindDriverTarget(it).root } },
            "fragment_vehicles_list" to { inflate(R.layout.fragment_vehicles_list).let { it to ChannelPair.bindVehiclesList(it).root } },
            "report_refuel" to { ChannelPair.inflate(inflater).let { it.recycler.rootView to it.root } },
            "driver_item" to { inflate(R.layout.driver_item).let { it to ChannelPair.bindDriverRow(it).root } },
            "item_share_location_link" to {
                inflate(R.layout.item_share_location_link).let { it to ChannelPair.bindShareLink(it).root }
            },
            "activity_command_view" to { inflate(R.layout.activity_command_view).let { it to CommandViewBinding.bind(it).root } },
            "activity_login" to { inflate(R.layout.activity_login).let { it to LoginBinding.bind(it).root } },
            "activity_driver_form" to { inflate(R.layout.activity_driver_form).let { it to DriverFormBinding.bind(it).root } },
            "dialog_event_selection" to { DriverFormBinding.inflate(inflater).let { it.lvEventsContainer.rootView to it.root } },
            "fragment_waypoints" to { FragmentWaypointsBinding.inflate(inflater).let { it.waypointsList.rootView to it.root } },
            "dialog_waypoint_selection" to { DialogWaypointSelectionBinding.inflate(inflater).let { it.listView.rootView to it.root } },
            "fragment_driverlist" to { inflate(R.layout.fragment_driverlist).let { it to FragmentDriverlistBinding.bind(it).root } },
            "fragment_filter" to { inflate(R.layout.fragment_filter).let { it to FragmentFilterBinding.bind(it).root } },
            "alerts_list" to { LazyHolder.inflate(inflater).let { it.button.rootView to it.root } },
            "position_sheet" to { inflate(R.layout.position_sheet).let { it to PositionSheetBinding.bind(it).rootView } },
            "activity_map" to { inflate(R.layout.activity_map).let { it to ActivityMapBinding.bind(it).root } },
            "replay_map" to { inflate(R.layout.replay_map).let { it to ActivityReplayMapBinding.bind(it).root } },
            "replay_filter" to { inflate(R.layout.replay_filter).let { it to ReplayFilterBinding.bind(it).root } },
            "report_form" to { ReportFormBinding.inflate(inflater).let { it.progress.rootView to it.root } },
            "report_position" to { ReportPositionBinding.inflate(inflater).let { it.recyclerView.rootView to it.root } },
            "report_trip_stop" to { ReportTripStopBinding.inflate(inflater).let { it.recyclerView.rootView to it.root } },
            "report_trip_poi" to { TripPoiBinding.inflate(inflater).let { it.recycler.rootView to it.root } },
            "report_refuel_row" to { inflate(R.layout.report_refuel_row).let { it to ReportRefuelRowBinding.bind(it).root } },
            "report_trip_poi_row" to { inflate(R.layout.report_trip_poi_row).let { it to ReportTripPoiRowBinding.bind(it).root } },
            "report_trip_stop_row" to { inflate(R.layout.report_trip_stop_row).let { it to ReportTripStopRowBinding.bind(it).root } },
            "report_position_row" to { inflate(R.layout.report_position_row).let { it to TripPositionBinding.bind(it).root } },
            "fragment_report_vehicle_summary_form" to {
                inflate(R.layout.fragment_report_vehicle_summary_form).let { it to ReportVehicleSummaryFormBinding.bind(it).root }
            },
            "share_location" to { ShareLocationBinding.inflate(inflater).let { it.rangeLayout.rootView to it.root } },
            "fragment_vehicle_config_report_time_gte" to {
                inflate(R.layout.fragment_vehicle_config_report_time_gte).let { it to VehicleConfigReportTimeGteBinding.bind(it).root }
            },
            "activity_camera_video_player" to {
                inflate(R.layout.activity_camera_video_player).let { it to ViewBindingHolder.bind(it).root }
            },
            "activity_camera_list" to { CameraListBinding.inflate(inflater).let { it.recyclerView.rootView to it.root } },
            "activity_alerts_maintenance" to {
                inflate(R.layout.activity_alerts_maintenance).let { it to ActivityAlertsMaintenanceBinding.bind(it).root }
            },
        )

        // Each entry is a lambda, so its inflation runs inside the try and one layout's failure
        // cannot stop the rest; mapNotNull keeps only failure lines.
        val failures = bindings.mapNotNull { (layout, bind) ->
            try {
                // A failing bind often throws a wrapper whose cause holds the real error.
                // Following cause to the last link reports that error: a RuntimeException wrapping
                // an IllegalStateException reports the IllegalStateException.
                val (inflated, bound) = bind()
                // The layout name is the assertion message; a mismatch throws an AssertionError,
                // which the catch turns into a line like any other Throwable.
                assertSame(layout, inflated, bound)
                null
            } catch (e: Throwable) {
                "$layout: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // Comparing against an empty list makes the failure message print every failing layout at
        // once.
        assertEquals(emptyList<String>(), failures)
    }
}
