/*
 * Routes values from many UI state flows to the screen or view model that owns each one. A
 * collector is built with an integer case and a holder. `emit` uses the case to choose a handler,
 * and that handler casts both the value and the holder to the types it expects. Each handler then
 * updates views, list adapters, the map, charts, dialogs, navigation or activity launches, or
 * starts a follow-up load on a view model. The collector keeps no state of its own besides those
 * two fields, so every emission is handled on its own, using whatever the holder currently holds.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ContextColors
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry as ChartPoint
import com.github.mikephil.charting.data.LineData as ChartLineData
import com.github.mikephil.charting.data.LineDataSet as ChartLineSet
import com.google.android.gms.common.internal.Preconditions as ArgumentChecks
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions as PolylineSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar as AppSnackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.maps.android.SphericalUtil as MapMath
import java.io.ByteArrayInputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.domain.entity.Alert
import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType
import py.com.globalsat.mobiletracking.domain.entity.KmAlertZeroed
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.SendStatus
import py.com.globalsat.mobiletracking.domain.entity.TimeFormatter
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity
import py.com.globalsat.mobiletracking.ui.chart.ChartActivity
import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment
import py.com.globalsat.mobiletracking.ui.chart.ChartFragment
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewActivity
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity
import py.com.globalsat.mobiletracking.ui.driverslist.DriversListFragment
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayMapActivity
import py.com.globalsat.mobiletracking.ui.reports.ReportPositionFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportRefuelFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportTripPOIFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportTripStopFragment
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryFormFragment
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryPDFViewerFragment
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity

/**
 * The case picks both the type each emitted value is cast to and the type the holder is cast to,
 * so the two constructor arguments must be chosen together. Any mismatch shows up as a
 * ClassCastException on the first emission. The holder reference is kept for as long as the
 * collector lives.
 */
class UiStateCollector(
    val case: Int,
    val holder: Any?
) : FlowCollector<Any?> {

    /**
     * Runs once for every value the flow produces, in the collecting coroutine. Only cases 9 and
     * 10 reach suspend functions of this class; every other branch does synchronous work on views
     * or view models. Any case outside 0 to 28, negative numbers included, falls through to the
     * last branch.
     */
    override suspend fun emit(value: Any?) {
        when (case) {
            0 -> handleAlertRecentTrip(value as RecentTripState)
            1 -> handleAlertsList(value as AlertsState)
            2 -> handleAlertsListFragment(value as AlertsState)
            3 -> handleAlertsMaintenance(value as MaintenanceState)
            4 -> handleChartActivity(value as ChartState)
            5 -> handleChartFilter(value as ChartState)
            6 -> handleChartFragment(value as ChartState)
            7 -> handleCommandView(value as CommandViewState)
            8 -> handleCommandsList(value as CommandsListState)
            9 -> collectResult(value as DataStoreState)
            // The value carries nothing; each Unit emission only triggers the check in
            // onRefreshState.
            10 -> onRefreshState(value as Unit)
            11 -> onDriverFormState(value as DriverFormState)
            12 -> onDriversState(value as DriversState)
            13 -> onEventsState(value as EventsState)
            14 -> onTargetState(value as TargetState)
            15 -> onTargetDetailState(value as ReportTimeResultState)
            16 -> onTargetSettingsState(value as SpeedLimitResultState)
            17 -> onStopsSettingsState(value as StopsResultState)
            18 -> onLoginState(value as LoginState)
            // Any Number is accepted and narrowed with toInt. A Long keeps only its low 32 bits
            // and a Double is truncated toward zero, so 2.9 becomes 2.
            19 -> onRefuelState((value as Number).toInt())
            20 -> onReplayFilterState(value as ReplayState)
            21 -> onPositionsState(value as ReportPositionState)
            22 -> onRefuelStateReport(value as ReportRefuelState)
            23 -> onTripPoiState(value as ReportTripPOIResult)
            24 -> onTripStopState(value as ReportTripStopResult)
            25 -> onVehicleSummaryState(value as VehicleSummaryState)
            26 -> onPdfState(value as PdfState)
            27 -> onShareLocationState(value as ShareLocationState)
            28 -> onShareLinksState(value as ShareLinksState)
            else -> {
                // Reached for every case not listed above. The state is written to lastState
                // first, so it is already there when handleUpdate receives the inner data value
                // with the GENERAL category.
                val newState = value as KotlinRegisterState
                val fragment = holder as VehicleReportTimeFragment
                fragment.lastState = newState
                VehicleReportTimeFragment.handleUpdate(
                    fragment,
                    newState.data.value,
                    UpdateCategory.GENERAL
                )
            }
        }
    }

    /**
     * The progress views and the list are shown or hidden from the loading flag before anything
     * else. While loading, nothing more happens. An error leads either to a snackbar with an
     * action plus the message view, or to the activity's session handling. A successful state
     * passes the target, related items and positions to the trip adapter and draws the route and
     * markers on the map.
     */
    private fun handleAlertRecentTrip(state: RecentTripState) {
        val activity = holder as AlertRecentTripActivity
        // In Android, visibility 0 is VISIBLE and 8 is GONE. Both progress views follow the
        // loading flag, the list takes the opposite value, and the message view is hidden on every
        // emission; only the error and empty branches below show it again.
        val loading = state.isLoading
        (activity.viewBinding.progressView as ProgressBar).visibility = if (loading) 0 else 8
        (activity.viewBinding.loadingView as ProgressBar).visibility = if (loading) 0 else 8
        (activity.viewBinding.messageView as TextView).visibility = 8
        (activity.viewBinding.listView as ListView).visibility = if (!loading) 0 else 8
        if (!state.isLoading) {
            val error = state.error
            if (error != null) {
                // The error is compared against the two known values. Any other non-null error
                // takes the generic branch further down, which has a different message and action.
                if (error == RecentTripErrors.connectionError) {
                    // The snackbar anchors on the list when the secondary view is visible and on
                    // the primary view otherwise. Snackbar.make walks up from the anchor to find a
                    // parent to show in, so the anchor must be attached to the window.
                    val anchor: View = if ((activity.viewBinding.secondaryView as RelativeLayout).visibility == 0) {
                        activity.viewBinding.listView as ListView
                    } else {
                        activity.viewBinding.primaryView as RelativeLayout
                    }
                    // Length 0 is Snackbar.LENGTH_LONG. After the snackbar is shown, the list is
                    // hidden and the message view shown, so the screen does not keep stale rows.
                    val snackbar = AppSnackbar.make(anchor, anchor.resources.getText(2131952129), 0)
                    snackbar.setAction(2131951688, RecentTripSnackbarAction(activity, 2))
                    snackbar.show()
                    (activity.viewBinding.listView as ListView).visibility = 8
                    (activity.viewBinding.messageView as TextView).visibility = 0
                } else if (error == RecentTripErrors.sessionError) {
                    // The session branch changes no views here; the activity decides what to do
                    // with an expired session.
                    activity.handleSessionError()
                } else {
                    val anchor: View = if ((activity.viewBinding.secondaryView as RelativeLayout).visibility == 0) {
                        activity.viewBinding.listView as ListView
                    } else {
                        activity.viewBinding.primaryView as RelativeLayout
                    }
                    val snackbar = AppSnackbar.make(anchor, anchor.resources.getText(2131951649), 0)
                    snackbar.setAction(2131952156, RecentTripSnackbarAction(activity, 1))
                    snackbar.show()
                    (activity.viewBinding.listView as ListView).visibility = 8
                    (activity.viewBinding.messageView as TextView).visibility = 0
                }
            } else {
                val target = state.target
                // The target is copied to the activity even when it is null, which clears it
                // there. The adapter's target is only overwritten with a non-null value, so it
                // keeps the previous one in that case.
                activity.target = target
                if (target != null) {
                    val tripAdapter = activity.tripAdapter
                    if (tripAdapter != null) {
                        tripAdapter.target = target
                    }
                }
                val relatedItems = state.relatedItems
                val tripAdapter = activity.tripAdapter
                // Related items reach the adapter only when both the adapter and the list exist.
                // hasRelatedItems is only ever set to true here, so once set it stays true across
                // later emissions, even if a later list is empty.
                if (tripAdapter != null && relatedItems != null) {
                    tripAdapter.relatedItems = relatedItems
                    if (!relatedItems.isEmpty()) {
                        tripAdapter.hasRelatedItems = true
                    }
                }
                val positions = state.positions
                // The !! assertions here and below require a successful state to carry a non-null
                // positions list. The list is stored on the activity and given to the adapter
                // before the map is touched.
                activity.positions = positions
                val positionsAdapter = activity.tripAdapter
                if (positionsAdapter != null) {
                    positionsAdapter.setPositions(positions!!)
                }
                // An empty list skips the map entirely: the list is hidden and the message view
                // shown, in the else branch at the end of this block.
                if (!positions!!.isEmpty()) {
                    (activity.viewBinding.messageView as TextView).visibility = 8
                    val log = AppLog.tree
                    log.debug("Target ID: " + activity.targetId)
                    log.debug("Positions number %d", positions.size)
                    // Any route line drawn by an earlier emission is removed first, so repeated
                    // successful states do not stack polylines on the map.
                    val routeLine = activity.routeLine
                    if (routeLine != null) {
                        routeLine.remove()
                        activity.routeLine = null
                    }
                    if (!positions.isEmpty()) {
                        // The width is in screen pixels and the colour comes from a colour
                        // resource resolved against the activity.
                        val polyline = PolylineSettings()
                        polyline.width = 12.0f
                        polyline.color = ContextColors.getColor(activity, 2131100423)
                        // Bounds of the moving points; longitude span wraps around the antimeridian
                        var south = Double.POSITIVE_INFINITY
                        var north = Double.NEGATIVE_INFINITY
                        var west = Double.NaN
                        var east = Double.NaN
                        for (position in positions as List<Position>) {
                            // Only positions with mov equal to 1 join the polyline and the bounds.
                            // The markers added later use the first and last positions whatever
                            // their mov value, so a marker can sit where the line does not reach.
                            if (position.mov == 1) {
                                val latLng = position.latLng
                                val points = polyline.points
                                ArgumentChecks.checkNotNull(points, "point must not be null.")
                                points.add(latLng)
                                val point = position.latLng
                                ArgumentChecks.checkNotNull(point, "point must not be null")
                                val latitude = point.latitude
                                south = Math.min(south, latitude)
                                north = Math.max(north, latitude)
                                val longitude = point.longitude
                                // The first moving point sets both west and east to its own
                                // longitude. The span test is skipped for it, because a single
                                // point is its own span.
                                if (west.isNaN()) {
                                    west = longitude
                                    east = west
                                    continue
                                }
                                // When west is not greater than east, the span is an ordinary
                                // interval. Otherwise the span crosses the ±180 meridian, and a
                                // longitude is inside if it lies east of west or west of east.
                                val inside = if (west <= east) {
                                    west <= longitude && longitude <= east
                                } else {
                                    west <= longitude || longitude <= east
                                }
                                if (!inside) {
                                    // An outside longitude moves whichever edge needs the shorter
                                    // extension. For example, with west at 170, east at 175 and a
                                    // new point at -178, the westward gap is (170 + 178 + 360) %
                                    // 360 = 348 and the eastward gap is (-178 - 175 + 360) % 360 =
                                    // 7. So east becomes -178, and the span now wraps across the
                                    // meridian.
                                    if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                                        west = longitude
                                        continue
                                    }
                                    east = longitude
                                }
                            }
                        }
                        // The map must already be set on the activity when a successful, non-empty
                        // state arrives; each `activity.map!!` throws otherwise. The new polyline
                        // is kept as routeLine so the next emission can remove it.
                        val map = activity.map!!
                        activity.routeLine = map.addPolyline(polyline)
                        val listenerMap = activity.map!!
                        listenerMap.setOnMarkerClickListener(MapListener(16))
                        val first = positions[0] as Position
                        val last = positions[positions.size - 1] as Position
                        // When the list has one element, first and last are the same object, so
                        // their ids match and this block is skipped. The index size - 2 is
                        // therefore only read when at least two positions exist. The heading is
                        // computed from the last point toward the one before it.
                        if (first.idTrackedPosition != last.idTrackedPosition) {
                            activity.addPositionMarker(
                                last, true,
                                MapMath.computeHeading(last.latLng, (positions[positions.size - 2] as Position).latLng)
                            )
                        }
                        // The size check guards the read of index 1. This marker sits on the first
                        // position, with its heading taken from the second position toward the
                        // first.
                        if (positions.size > 1) {
                            activity.addPositionMarker(
                                first, true,
                                MapMath.computeHeading((positions[1] as Position).latLng, first.latLng)
                            )
                        }
                        // A third marker, with the false flag and heading 0, is placed on the
                        // first position and kept as currentMarker. With more than one position,
                        // the first point therefore carries two markers.
                        activity.currentMarker = activity.addPositionMarker(first, false, 0.0)
                        val cameraMap = activity.map!!
                        val lat = first.lat
                        val lng = first.lng
                        val center = LatLng(lat, lng)
                        val zoomMap = activity.map!!
                        // The camera centres on the first position but reuses the map's current
                        // zoom, so the user's zoom level survives each update.
                        cameraMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoomMap.cameraPosition.zoom))
                    }
                } else {
                    (activity.viewBinding.listView as ListView).visibility = 8
                    (activity.viewBinding.messageView as TextView).visibility = 0
                }
            }
        }
    }

    /**
     * The error check comes before the loading check, so an error shows its snackbar even while
     * loading, and the adapter is left untouched. On a non-loading success the alerts replace the
     * adapter's items. The status text and the list are then shown one at a time depending on
     * whether any alerts came back.
     */
    private fun handleAlertsList(state: AlertsState) {
        val activity = holder as AlertsListActivity
        // Relies on relatedItems and alerts being non-null in the state, since both are used
        // without null checks.
        val loading = state.isLoading
        val relatedItems = state.relatedItems
        (activity.viewBinding.statusView as TextView).visibility = if (!loading) 0 else 8
        (activity.viewBinding.contentView as RecyclerView).visibility = if (!loading) 0 else 8
        (activity.viewBinding.progressLayout as RelativeLayout).visibility = if (loading) 0 else 8
        if (state.error != null) {
            // The snackbar's text view is looked up by id and allowed up to 10 lines, so a long
            // error message is not cut off at the usual height.
            val snackbar = AppSnackbar.make(activity.viewBinding.rootLayout as LinearLayout, 2131952012, 0)
            (snackbar.view.findViewById<View>(2131296944) as TextView).maxLines = 10
            snackbar.show()
        } else if (!state.isLoading) {
            // Related items are passed only when non-empty, so an empty list leaves the adapter's
            // previous related items in place.
            if (!relatedItems.isEmpty()) {
                val adapter = activity.alertsAdapter
                if (adapter != null) {
                    adapter.relatedItems = relatedItems
                    if (!relatedItems.isEmpty()) {
                        adapter.hasRelatedItems = true
                    }
                }
            }
            val alerts = state.alerts
            val listAdapter = activity.alertsAdapter
            if (listAdapter != null) {
                // The whole list is replaced, and notifyDataSetChanged rebinds every visible row
                // instead of animating individual changes.
                listAdapter.items = alerts
                listAdapter.notifyDataSetChanged()
            }
            for (alert in alerts as List<Alert>) {
                alert.viewed
            }
            val application = activity.glbApplication as GlobalsatApplication
            // With no alerts, the status text replaces the list. Otherwise the list is shown and
            // the status text hidden, overriding the toggles made at the top.
            if (alerts.isEmpty()) {
                (activity.viewBinding.statusView as TextView).visibility = 0
                (activity.viewBinding.contentView as RecyclerView).visibility = 8
            } else {
                (activity.viewBinding.statusView as TextView).visibility = 8
                (activity.viewBinding.contentView as RecyclerView).visibility = 0
            }
        }
    }

    /**
     * Same flow as handleAlertsList, but for the fragment's bindings and adapter. After every
     * error-free, non-loading state it also ends by calling refresh on the fragment's
     * AlertsViewModel, once the list and status views have been set.
     */
    private fun handleAlertsListFragment(state: AlertsState) {
        val fragment = holder as AlertsListFragment
        val loading = state.isLoading
        val relatedItems = state.relatedItems
        (fragment.viewBinding.statusView as TextView).visibility = if (!loading) 0 else 8
        (fragment.viewBinding.contentView as RecyclerView).visibility = if (!loading) 0 else 8
        (fragment.viewBinding.progressLayout as RelativeLayout).visibility = if (loading) 0 else 8
        // An error is handled before loading is checked, and in that case refresh is not called.
        if (state.error != null) {
            val snackbar = AppSnackbar.make(fragment.viewBinding.rootLayout as LinearLayout, 2131952012, 0)
            (snackbar.view.findViewById<View>(2131296944) as TextView).maxLines = 10
            snackbar.show()
        } else if (!state.isLoading) {
            if (!relatedItems.isEmpty()) {
                val adapter = fragment.alertsAdapter
                if (adapter != null) {
                    adapter.relatedItems = relatedItems
                    if (!relatedItems.isEmpty()) {
                        adapter.hasRelatedItems = true
                    }
                }
            }
            val alerts = state.alerts
            val listAdapter = fragment.alertsAdapter
            if (listAdapter != null) {
                listAdapter.items = alerts
                listAdapter.notifyDataSetChanged()
            }
            if (alerts.isEmpty()) {
                (fragment.viewBinding.statusView as TextView).visibility = 0
                (fragment.viewBinding.contentView as RecyclerView).visibility = 8
            } else {
                (fragment.viewBinding.statusView as TextView).visibility = 8
                (fragment.viewBinding.contentView as RecyclerView).visibility = 0
            }
            (fragment.viewModelLazy.value as AlertsViewModel).refresh()
        }
    }


    /**
     * Hides every section and save or reset button while loading, and shows them again once
     * loading ends. Messages are then chosen in this order: an error, a saved alert, a reset. Each
     * of these ends with loadAlerts, so a success message is followed by a fresh load that emits
     * again. Only a plain loaded state fills the per-type rows.
     */
    private fun handleAlertsMaintenance(state: MaintenanceState) {
        val activity = holder as AlertsMaintenanceActivity
        val loading = state.isLoading
        activity.viewBinding.progressBar.visibility = if (loading) 0 else 8
        activity.viewBinding.distanceSection.visibility = if (!loading) 0 else 8
        activity.viewBinding.revisionSection.visibility = if (!loading) 0 else 8
        activity.viewBinding.tireSection.visibility = if (!loading) 0 else 8
        activity.viewBinding.oilSection.visibility = if (!loading) 0 else 8
        activity.viewBinding.oilSaveButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.oilResetButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.revisionSaveButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.revisionResetButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.tireSaveButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.tireResetButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.distanceSaveButton.visibility = if (!loading) 0 else 8
        activity.viewBinding.distanceResetButton.visibility = if (!loading) 0 else 8
        if (!state.isLoading) {
            val error = state.error
            // Only loadError and saveError are known. Any other non-null error throws
            // NoWhenBranchMatchedException out of emit, which ends the collection.
            if (error != null) {
                val messageRes: Int
                if (error == MaintenanceErrors.loadError) {
                    messageRes = 2131951795
                } else {
                    if (error != MaintenanceErrors.saveError) {
                        throw NoWhenBranchMatchedException()
                    }
                    messageRes = 2131951805
                }
                // Length 0 is Snackbar.LENGTH_LONG. The message resource id is resolved with the
                // activity's getString before the snackbar is made.
                AppSnackbar.make(activity.viewBinding.root, activity.getString(messageRes), 0).show()
                activity.viewModel().loadAlerts()
            } else if (state.alertSaved) {
                AppSnackbar.make(
                    activity.viewBinding.root,
                    "Alerta gravado com sucesso, ser\u00e1 embarcado em breve.",
                    0
                ).show()
                activity.viewModel().loadAlerts()
            } else if (state.resetDone) {
                AppSnackbar.make(
                    activity.viewBinding.root,
                    "Sucesso, em breve o reset ser\u00e1 embarcado no ve\u00edculo.",
                    0
                ).show()
                activity.viewModel().loadAlerts()
            } else {
                // Each alert fills the row of its own type. If two alerts share a type, the later
                // one wins. A type with no alert keeps whatever text and button state it had
                // before. Reset buttons are only enabled here, never disabled.
                for (alert in state.alerts as List<KmAlert>) {
                    val kmLimit = alert.kmLimit.toString()
                    val status = SendStatus.fromInt(alert.boarded)
                    val statusText: String
                    // When zeroed maps to NO, the status text comes from boarded through
                    // SendStatus. Any other zeroed value shows one fixed string whatever boarded
                    // holds. An unmapped SendStatus throws.
                    if (KmAlertZeroed.fromInt(alert.zeroed) == KmAlertZeroed.NO) {
                        val statusRes = when (status) {
                            SendStatus.NOT_EMBEDDED -> 2131952022
                            SendStatus.EMBEDDED -> 2131951779
                            SendStatus.WAITING -> 2131952184
                            else -> throw NoWhenBranchMatchedException()
                        }
                        statusText = activity.getString(statusRes)
                    } else {
                        statusText = activity.getString(2131951778)
                    }
                    // Any alert type outside the four handled values throws, which stops the
                    // remaining alerts from being applied.
                    val type = KmAlertType.fromInt(alert.alertType)
                    when (type) {
                        KmAlertType.OIL -> {
                            activity.viewBinding.oilKmText.setText(kmLimit)
                            activity.viewBinding.oilStatusText.setText(statusText)
                            activity.viewBinding.oilResetButton.isEnabled = true
                        }
                        KmAlertType.REVISION -> {
                            activity.viewBinding.revisionKmText.setText(kmLimit)
                            activity.viewBinding.revisionStatusText.setText(statusText)
                            activity.viewBinding.revisionResetButton.isEnabled = true
                        }
                        KmAlertType.TIRE -> {
                            activity.viewBinding.tireKmText.setText(kmLimit)
                            activity.viewBinding.tireStatusText.setText(statusText)
                            activity.viewBinding.tireResetButton.isEnabled = true
                        }
                        KmAlertType.DISTANCE -> {
                            activity.viewBinding.distanceKmText.setText(kmLimit)
                            activity.viewBinding.distanceStatusText.setText(statusText)
                            activity.viewBinding.distanceResetButton.isEnabled = true
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }


    private fun handleChartActivity(state: ChartState) {
        val activity = holder as ChartActivity
        // The transaction is started on every emission, including loading states. Only a state
        // with positions, no error and no fragment already in the container adds a ChartFragment.
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val positions = state.positions
        // Checking findFragmentById keeps a repeated state from adding a second chart fragment on
        // top of the first.
        if (positions != null && !positions.isEmpty() && state.error == null && fragmentManager.findFragmentById(2131296573) == null) {
            // The chart fragment is added once, for a non-empty positions list with no error. The
            // transaction is committed either way, and without the add it is empty.
            transaction.add(2131296573, ChartFragment::class.java, null)
        }
        transaction.commit()
    }

    /**
     * The content and progress toggles use safe calls, so they are skipped when the binding is
     * null. The error branch asserts the binding is present. Positions lead to navigation only
     * when they are non-empty and the load has finished.
     */
    private fun handleChartFilter(state: ChartState) {
        val fragment = holder as ChartFilterFragment
        val loading = state.isLoading
        fragment.binding?.contentView?.visibility = if (!loading) 0 else 8
        fragment.binding?.progressView?.visibility = if (loading) 0 else 8
        if (state.error != null) {
            AppSnackbar.make(fragment.binding!!.root, 2131951787, 0).show()
        } else if (!state.isLoading) {
            val positions = state.positions
            if (positions != null && !positions.isEmpty()) {
                val destination = NavHostFragment.findNavController(fragment).currentDestination
                // NavController.navigate throws IllegalArgumentException when the current
                // destination has no such action. Checking first makes a repeated state a no-op
                // once the filter screen has already been left.
                if (destination != null && destination.getAction(2131296319) != null) {
                    NavHostFragment.findNavController(fragment).navigate(2131296319, null, null)
                }
            }
        }
    }

    /**
     * Builds two series from the positions: fuel levels when the chart type is 0, temperatures
     * otherwise. A missing value becomes "0". If the chart already holds data sets, their entries
     * are swapped in place. If not, two new labelled line sets are built and set on the chart.
     * Loading states change nothing.
     */
    private fun handleChartFragment(state: ChartState) {
        val fragment = holder as ChartFragment
        if (!state.isLoading) {
            val positions = state.positions
            if (positions != null) {
                val firstEntries = ArrayList<ChartPoint>()
                val secondEntries = ArrayList<ChartPoint>()
                // The x axis formatter is reached through a chain of safe calls. If the binding,
                // chart or formatter is missing, timeAxis is null and no origin is applied.
                val timeAxis = (fragment.chartBinding?.content as LineChart?)?.xAxis?.valueFormatter as TimeAxisFormatter?
                for (position in positions as List<Position>) {
                    val locale = Locale.US
                    // The pattern sets only a locale, so the time is read in the device's default
                    // time zone. Text that does not parse throws ParseException out of emit. A new
                    // formatter is built for each position.
                    val date = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", locale).parse(position.gpsTime)
                    val chartType = fragment.filterViewModel().chartType
                    var secondValue = "0"
                    var firstValue: String
                    // The chart type is read from the filter view model for every position, so
                    // every point of one emission uses whatever type is current at that moment.
                    if (chartType == 0) {
                        firstValue = position.fuelL ?: "0"
                    } else {
                        firstValue = position.temp1 ?: "0"
                    }
                    if (fragment.filterViewModel().chartType == 0) {
                        val fuelL2 = position.fuelL2
                        if (fuelL2 != null) {
                            secondValue = fuelL2
                        }
                    } else {
                        val temp2 = position.temp2
                        if (temp2 != null) {
                            secondValue = temp2
                        }
                    }
                    // Values may come with a decimal comma and dot thousands separators
                    if (firstValue.contains(",")) {
                        // For example, "1.234,5" becomes "1234,5" and then "1234.5". A value with
                        // no comma is kept as it is, so "1.5" stays 1.5. A string that is still
                        // not numeric makes toFloat throw NumberFormatException.
                        firstValue = firstValue.replace(".", "").replace(",", ".")
                    }
                    if (secondValue.contains(",")) {
                        secondValue = secondValue.replace(".", "").replace(",", ".")
                    }
                    // x is the millis since the first point, which the x axis adds back: near
                    // 1.7e12 ms adjacent floats are 131072 ms apart.
                    if (firstEntries.isEmpty()) timeAxis?.origin = date!!.time
                    // For example, a first point at 1,700,000,000,000 ms sets the origin, and a
                    // point 90 seconds later gets x = 90000f. Without an axis formatter the origin
                    // is 0, and the raw epoch millis are rounded to a float. A new origin is set
                    // on each emission, because firstEntries starts empty every time.
                    val time = (date!!.time - (timeAxis?.origin ?: 0L)).toFloat()
                    firstEntries.add(ChartPoint(time, firstValue.toFloat()))
                    val secondTime = (date.time - (timeAxis?.origin ?: 0L)).toFloat()
                    secondEntries.add(ChartPoint(secondTime, secondValue.toFloat()))
                }
                val chartBinding = fragment.chartBinding
                // When the chart already has at least one data set, the new entries replace the
                // existing sets in place, the chart is redrawn, and the method returns without
                // building new sets.
                if ((if (chartBinding != null) (chartBinding.content as LineChart).data as ChartLineData? else null) != null) {
                    var setCount: Int? = null
                    val currentBinding = fragment.chartBinding
                    if (currentBinding != null) {
                        val data = (currentBinding.content as LineChart).data as ChartLineData?
                        if (data != null) {
                            val dataSets = data.dataSets
                            setCount = if (dataSets == null) 0 else dataSets.size
                        }
                    }
                    // When data exists, setCount is always assigned. If the data holds no sets,
                    // the condition fails and the code falls through to build fresh sets below.
                    if (setCount!!.toInt() > 0) {
                        val dataBinding = fragment.chartBinding!!
                        val dataSet = ((dataBinding.content as LineChart).data as ChartLineData).getDataSet(0)
                        val lineSet = dataSet as ChartLineSet
                        lineSet.entries = firstEntries
                        lineSet.notifyDataSetChanged()
                        lineSet.notifyDataSetChanged()
                        // The second series is updated only if the chart already has a second set.
                        // Otherwise its new entries are dropped on this path.
                        if (setCount!!.toInt() > 1) {
                            val secondLineSet = ((dataBinding.content as LineChart).data as ChartLineData).getDataSet(1) as ChartLineSet
                            secondLineSet.entries = secondEntries
                            secondLineSet.notifyDataSetChanged()
                        }
                        val refreshBinding = fragment.chartBinding
                        if (refreshBinding != null) {
                            val data = (refreshBinding.content as LineChart).data as ChartLineData?
                            if (data != null) {
                                // Recomputing at the data level refreshes the min and max across
                                // all sets after their entries changed. invalidate then redraws
                                // the chart with the new range.
                                data.notifyDataChanged()
                            }
                        }
                        val redrawBinding = fragment.chartBinding
                        if (redrawBinding != null) {
                            (redrawBinding.content as LineChart).invalidate()
                        }
                        // Returning here keeps the existing sets, with their labels and colours,
                        // instead of rebuilding them.
                        return
                    }
                }
                // Labels follow the same chart type as the values, so the legend matches the
                // series: fuel labels for type 0, temperature labels otherwise.
                val firstLabel: String = if (fragment.filterViewModel().chartType == 0) {
                    fragment.getString(2131951839)
                } else {
                    fragment.getString(2131951679)
                }
                val secondLabel: String = if (fragment.filterViewModel().chartType == 0) {
                    fragment.getString(2131951840)
                } else {
                    fragment.getString(2131951680)
                }
                val firstSet = ChartLineSet(firstEntries, firstLabel)
                val secondSet = ChartLineSet(secondEntries, secondLabel)
                // Values and circles are turned off on both lines. The second line's colour list
                // is replaced with one fixed colour, while the first keeps the data set's default
                // colours.
                firstSet.drawValues = false
                firstSet.drawCircles = false
                secondSet.drawValues = false
                if (secondSet.colors == null) {
                    secondSet.colors = ArrayList()
                }
                secondSet.colors.clear()
                secondSet.colors.add(Integer.valueOf(-65536))
                secondSet.drawCircles = false
                val dataSets = ArrayList<Any>()
                dataSets.add(firstSet)
                dataSets.add(secondSet)
                val lineData = ChartLineData()
                // Each min is started at Float.MAX_VALUE and each max at -Float.MAX_VALUE, so the
                // first real value replaces both in notifyDataChanged().
                lineData.maxY = -3.4028235E38f
                lineData.minY = Float.MAX_VALUE
                lineData.maxX = -3.4028235E38f
                lineData.minX = Float.MAX_VALUE
                lineData.leftMaxY = -3.4028235E38f
                lineData.leftMinY = Float.MAX_VALUE
                lineData.rightMaxY = -3.4028235E38f
                lineData.rightMinY = Float.MAX_VALUE
                lineData.dataSets = dataSets
                // notifyDataChanged scans the assigned sets and replaces the sentinel bounds with
                // the real extremes before the data is given to the chart.
                lineData.notifyDataChanged()
                val targetBinding = fragment.chartBinding
                // With no binding, the built data is discarded and the chart is not touched.
                if (targetBinding != null) {
                    (targetBinding.content as LineChart).setData(lineData)
                }
            }
        }
    }

    /**
     * Failed stops the loading indicator and shows a snackbar with an action. Loading turns the
     * indicator on. Loaded fills the command details and stops loading. Any other subtype throws.
     */
    private fun handleCommandView(state: CommandViewState) {
        val activity = holder as CommandViewActivity
        if (state is CommandViewState.Failed) {
            activity.setLoading(false)
            val snackbar = AppSnackbar.make(activity.viewBinding.root as ConstraintLayout, 2131952011, 0)
            snackbar.setAction(2131952156, MultiClickListener(2, activity))
            snackbar.show()
        } else if (state is CommandViewState.Loading) {
            activity.setLoading(true)
        } else {
            if (state !is CommandViewState.Loaded) {
                throw NoWhenBranchMatchedException()
            }
            val command = state.command
            // A command without a definition shows the literal "N/A" as its name.
            if (command.commandDefinition != null) {
                (activity.viewBinding.commandNameText as TextView).setText(command.commandDefinition.name)
            } else {
                (activity.viewBinding.commandNameText as TextView).setText("N/A")
            }
            (activity.viewBinding.statusText as TextView).setTextColor(ContextColors.getColor(activity, 2131099682))
            (activity.viewBinding.statusText as TextView).setText(command.status.statusName)
            // The default status colour is applied first, so a colour set by an earlier command
            // does not carry over. Status id 5 then gets one override colour and id 2 another;
            // every other id keeps the default.
            if (command.statusId == 5L) {
                (activity.viewBinding.statusText as TextView).setTextColor(ContextColors.getColor(activity, 2131100449))
            } else if (command.statusId == 2L) {
                (activity.viewBinding.statusText as TextView).setTextColor(ContextColors.getColor(activity, 2131099760))
            }
            (activity.viewBinding.incTimeText as TextView).setText(command.incTime)
            (activity.viewBinding.confTimeText as TextView).setText(command.confTime)
            (activity.viewBinding.sendTimeText as TextView).setText(command.sendTime)
            (activity.viewBinding.targetText as TextView).setText(activity.targetLabel)
            activity.setLoading(false)
        }
    }

    /**
     * Loading hides the list and shows the progress bar. Loaded replaces the queue adapter's items
     * and shows the content. Idle changes nothing. Updated shows a confirmation and reloads the
     * commands for the selected target. Failed shows the content with a snackbar of up to 10 lines
     * and an action. Any other subtype throws.
     */
    private fun handleCommandsList(state: CommandsListState) {
        val activity = holder as CommandsListActivity
        if (state is CommandsListState.Loading) {
            (activity.viewBinding.contentView as RecyclerView).visibility = 8
            (activity.viewBinding.statusView as ProgressBar).visibility = 0
        } else if (state is CommandsListState.Loaded) {
            val adapter = activity.commandQueueAdapter
            adapter.items = state.commands
            adapter.notifyDataSetChanged()
            activity.showContent()
        } else if (state !is CommandsListState.Idle) {
            // Reloading after an update leads to later Loading and Loaded emissions, which refresh
            // the list through the branches above.
            if (state is CommandsListState.Updated) {
                AppSnackbar.make(activity.viewBinding.rootLayout as ConstraintLayout, 2131951692, 0).show()
                val viewModel = activity.viewModel()
                viewModel.loadCommands(activity.selectedTarget)
            } else {
                if (state !is CommandsListState.Failed) {
                    throw NoWhenBranchMatchedException()
                }
                activity.showContent()
                val snackbar = AppSnackbar.make(activity.viewBinding.rootLayout as ConstraintLayout, 2131952013, 0)
                snackbar.setAction(2131952156, CommandsListClickListener(activity, 1))
                (snackbar.view.findViewById<View>(2131296944) as TextView).maxLines = 10
                snackbar.show()
            }
        }
    }

    /**
     * Unwraps a stored result and passes it on. A failure rethrows its stored exception into the
     * collecting coroutine. Data is forwarded to the holder, which is itself a FlowCollector, and
     * this call suspends until that collector's emit returns. The two empty or marker states throw
     * IllegalStateException.
     */
    private suspend fun collectResult(state: DataStoreState) {
        val callback = holder as FlowCollector<Any?>
        when (state) {
            is DataStoreFailure -> throw state.exception
            is DataStoreData -> callback.emit(state.value)
            is DataStoreEmpty, is DataStoreBugMarker -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun onRefreshState(value: Unit) {
        val viewModel = holder as TrackingViewModel
        // The current state is read from the view model's state holder. Each Unit emission
        // triggers a reload only once that state is no longer the empty one, so triggers that
        // arrive before any data is present are dropped.
        val state = viewModel.stateHolder.current()
        if (state !is DataStoreEmpty) {
            TrackingViewModel.reload(viewModel, true)
        }
    }

    /**
     * Empty only logs. Loading shows progress. Saved and Failed stop loading and show a dialog
     * with a message and a single positive button. Error stops loading behind a snackbar. Any
     * other state throws.
     */
    private fun onDriverFormState(value: DriverFormState) {
        val formState = value
        val activity = holder as DriverFormActivity
        if (formState == DriverFormState.Empty) {
            AppLog.tree.debug("Empty")
        } else if (formState == DriverFormState.Loading) {
            activity.setLoading(true)
        } else if (formState is DriverFormState.Saved) {
            activity.setLoading(false)
            val builder = AlertDialogBuilder(activity)
            val message = activity.getString(2131951761)
            builder.setMessage(message)
            // The dialog cannot be cancelled, so it can only be closed through its positive button
            // and that button's listener.
            builder.setCancelable(false)
            builder.setPositiveButton(2131952027, DriverFormSaveAction(activity, 1))
            builder.create().show()
        }
        else if (formState is DriverFormState.Failed) {
            activity.setLoading(false)
            val builder = AlertDialogBuilder(activity)
            val message = activity.getString(2131951755)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(2131952027, DriverFormSaveAction(activity, 0))
            builder.create().show()
        }
        else {
            if (formState !is DriverFormState.Error) {
                throw NoWhenBranchMatchedException()
            }
            AppSnackbar.make(activity.viewBinding.root, 2131951756, 0).show()
            activity.setLoading(false)
        }
    }

    /**
     * Idle only logs. Loading shows the fragment's progress. Loaded stops loading and replaces the
     * adapter's rows. Error passes the type check and changes nothing here; any other state
     * throws.
     */
    private fun onDriversState(value: DriversState) {
        val state = value
        val fragment = holder as DriversListFragment

        if (state == DriversState.Idle) {
            AppLog.tree.debug("Teste")
        } else if (state == DriversState.Loading) {
            fragment.setLoading(true)
        } else if (state is DriversState.Loaded) {
            val drivers = state.drivers
            fragment.setLoading(false)
            val listAdapter = fragment.listAdapter
            // The drivers are copied into a new ArrayList, so the adapter holds its own list,
            // separate from the one inside the state.
            listAdapter.items = ArrayList(drivers)
            listAdapter.notifyDataSetChanged()
        } else if (state !is DriversState.Error) {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Idle and Failed only write to the log. Loading shows the fragment's indicator, and Loaded
     * hides it and replaces the adapter's events. Any other state throws.
     */
    private fun onEventsState(value: EventsState) {
        val state = value
        val fragment = holder as EventSelectionDialogFragment

        if (state == EventsState.Idle) {
            AppLog.tree.debug("EvenState idle...")
        } else if (state == EventsState.Loading) {
            fragment.setLoadingVisible(true)
        } else if (state is EventsState.Loaded) {
            AppLog.tree.debug("Events Loaded")
            fragment.setLoadingVisible(false)
            val eventAdapter = fragment.adapter
            eventAdapter.items = state.events
            eventAdapter.notifyDataSetChanged()
        } else {
            if (state != EventsState.Failed) {
                throw NoWhenBranchMatchedException()
            }
            AppLog.tree.error("Events Loading Error")
        }
    }

    /**
     * Despite its name, viewModel holds the VehicleGeneralFragment. Saved fills the identifier
     * field and attaches the action button's click listener. Saving shows loading. Error and
     * Failure stop loading and show a snackbar with their own message. Unknown only logs. Anything
     * else throws.
     */
    private fun onTargetState(value: TargetState) {
        val state = value
        val viewModel = holder as VehicleGeneralFragment

        if (state == TargetState.Saved) {
            val target = viewModel.target
            if (target != null) {
                val binding = viewModel.binding
                if (binding != null) {
                    (binding.contentView as TextInputEditText).setText(target.ident)
                }
            }
            // The click listener is attached only when a Saved state arrives, and it is skipped if
            // the binding is already gone.
            val binding = viewModel.binding
            if (binding != null) {
                (binding.actionButton as Button).setOnClickListener(MultiClickListener(5, viewModel))
            }
        } else if (state == TargetState.Saving) {
            viewModel.setLoading(true)
        } else if (state == TargetState.Error) {
            viewModel.setLoading(false)
            val binding = viewModel.binding
            if (binding != null) {
                // The root is cast as a nullable ScrollView, so the snackbar is skipped when there
                // is no root, instead of throwing.
                val scrollView = binding.rootLayout as ScrollView?
                if (scrollView != null) {
                    AppSnackbar.make(scrollView, scrollView.resources.getText(2131951861), 0).show()
                }
            }
        } else if (state == TargetState.Failure) {
            viewModel.setLoading(false)
            val binding = viewModel.binding
            if (binding != null) {
                val scrollView = binding.rootLayout as ScrollView?
                if (scrollView != null) {
                    AppSnackbar.make(scrollView, scrollView.resources.getText(2131951804), 0).show()
                }
            }
        }
        else {
            if (state != TargetState.Unknown) {
                throw NoWhenBranchMatchedException()
            }
            AppLog.tree.debug("Error loading...")
        }
    }

    /**
     * Loaded wires three click listeners, for the switch, the time input and the save button, and
     * then starts loading the configuration. Saving, Error, Fail and Denied show or clear the
     * loading state, and the last three add a snackbar. Done shows a toast and closes the host
     * activity. Distance and Config both pass a value to showConfig.
     */
    private fun onTargetDetailState(value: ReportTimeResultState) {
        val result = value
        val fragment = holder as ReportTimeConfigFragment
        if (result == ReportTimeResultState.Loaded) {
            val firstBinding = fragment.binding
            if (firstBinding != null) {
                firstBinding.enableSwitch.setOnClickListener(ReportConfigClickListener(fragment, 0))
            }

            val secondBinding = fragment.binding
            if (secondBinding != null) {
                secondBinding.timeInput.setOnClickListener(ReportConfigClickListener(fragment, 1))
            }

            val thirdBinding = fragment.binding
            if (thirdBinding != null) {
                thirdBinding.saveButton.setOnClickListener(ReportConfigClickListener(fragment, 2))
            }

            val viewModel = fragment.viewModelLazy.value as ReportTimeViewModel
            val target = fragment.selectedTarget
            // The work is launched in the view model's scope, so viewModelScope cancels it when
            // the view model is cleared rather than when the fragment goes away. The coroutine is
            // given the fragment's selected target.
            CoroutineBuilders.launch(viewModel.viewModelScope, null, ObserveStateCoroutine(viewModel, target, null, 1), 3)
        }
        else if (result == ReportTimeResultState.Saving) {
            fragment.setLoading(true)
        } else if (result == ReportTimeResultState.Error) {
            fragment.setLoading(false)
            val binding = fragment.binding
            // The Error, Fail and Denied branches each assert the binding exists, so these states
            // must not arrive after the fragment's view is destroyed.
            val root = binding!!.root
            AppSnackbar.make(root, 2131951802, 0).show()
        } else if (result == ReportTimeResultState.Fail) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val root = binding!!.root
            AppSnackbar.make(root, 2131951793, 0).show()
        } else if (result == ReportTimeResultState.Denied) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val root = binding!!.root
            AppSnackbar.make(root, 2131951807, 0).show()
        } else if (result == ReportTimeResultState.Done) {
            // The toast uses the application context and LENGTH_LONG (1), so it is not tied to the
            // activity that finish closes on the next line.
            Toast.makeText(fragment.requireActivity().getApplicationContext(), 2131951750, 1).show()
            fragment.requireActivity().finish()
        } else if (result is ReportTimeResultState.Distance) {
            // Distance takes its value from inside the response, while Config below passes its
            // config object directly. Only Distance also clears loading and shows a snackbar.
            val distance = result.response.data.distanceTime
            fragment.setLoading(false)
            fragment.showConfig(distance)
            val binding = fragment.binding
            val root = binding!!.root
            AppSnackbar.make(root, 2131952123, 0).show()
        } else {
            if (result !is ReportTimeResultState.Config) {
                throw NoWhenBranchMatchedException()
            }
            fragment.showConfig(result.config)
        }
    }

    /**
     * Same shape as onTargetDetailState, for the speed limit screen. Loaded wires the limit
     * switch, the save button and the notify switch, then starts a fetch for the selected target
     * in the view model's scope. Limit passes the response's speedLimit to showConfig with a
     * snackbar, while Config passes its config directly.
     */
    private fun onTargetSettingsState(value: SpeedLimitResultState) {
        val result = value
        val fragment = holder as SpeedLimitConfigFragment
        if (result == SpeedLimitResultState.Loaded) {
            val firstBinding = fragment.binding
            if (firstBinding != null) {
                (firstBinding.limitSwitch as SwitchMaterial).setOnClickListener(SpeedLimitClickListener(fragment, 0))
            }

            val secondBinding = fragment.binding
            if (secondBinding != null) {
                (secondBinding.saveButton as Button).setOnClickListener(SpeedLimitClickListener(fragment, 1))
            }

            val thirdBinding = fragment.binding
            if (thirdBinding != null) {
                (thirdBinding.notifySwitch as SwitchMaterial).setOnClickListener(SpeedLimitClickListener(fragment, 2))
            }

            val viewModel = fragment.viewModelLazy.value as SpeedLimitViewModel
            val target = fragment.selectedTarget
            CoroutineBuilders.launch(viewModel.viewModelScope, null, SpeedLimitFetch(viewModel, target, null, 1), 3)
        }
        else if (result == SpeedLimitResultState.Saving) {
            fragment.setLoading(true)
        } else if (result == SpeedLimitResultState.Error) {
            fragment.setLoading(false)
            val binding = fragment.binding
            // The binding's root is cast to ScrollView without a check, so a root of any other
            // type throws ClassCastException here.
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951806, 0).show()
        } else if (result == SpeedLimitResultState.Fail) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951796, 0).show()
        } else if (result == SpeedLimitResultState.Denied) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951807, 0).show()
        } else if (result == SpeedLimitResultState.Done) {
            Toast.makeText(fragment.requireActivity().getApplicationContext(), 2131951750, 1).show()
            fragment.requireActivity().finish()
        } else if (result is SpeedLimitResultState.Limit) {
            val limit = result.response.data.speedLimit
            fragment.setLoading(false)
            fragment.showConfig(limit)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131952124, 0).show()
        } else {
            if (result !is SpeedLimitResultState.Config) {
                throw NoWhenBranchMatchedException()
            }
            fragment.showConfig(result.config)
        }
    }

    /**
     * Same shape again, for the stops screen. Here Config carries the response and shows a
     * snackbar, while Stops passes its value directly to showConfig. Loaded wires the primary
     * button and the secondary switch before starting the fetch for the selected target.
     */
    private fun onStopsSettingsState(value: StopsResultState) {
        val result = value
        val fragment = holder as ConfigFragment
        if (result == StopsResultState.Loaded) {
            val firstBinding = fragment.binding
            if (firstBinding != null) {
                (firstBinding.primaryView as Button).setOnClickListener(StopsClickListener(fragment, 0))
            }

            val secondBinding = fragment.binding
            if (secondBinding != null) {
                (secondBinding.secondaryView as SwitchMaterial).setOnClickListener(StopsClickListener(fragment, 1))
            }

            val viewModel = fragment.viewModelLazy.value as StopsViewModel
            val target = fragment.selectedTarget
            // The fetch is launched in the view model's scope with the fragment's selected target,
            // as in the two handlers above.
            CoroutineBuilders.launch(viewModel.viewModelScope, null, StopsFetch(viewModel, target, null, 1), 3)
        }
        else if (result == StopsResultState.Saving) {
            fragment.setLoading(true)
        } else if (result == StopsResultState.Error) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951807, 0).show()
        } else if (result == StopsResultState.Fail) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951797, 0).show()
        } else if (result == StopsResultState.Denied) {
            fragment.setLoading(false)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131951807, 0).show()
        } else if (result == StopsResultState.Done) {
            Toast.makeText(fragment.requireActivity().getApplicationContext(), 2131951750, 1).show()
            fragment.requireActivity().finish()
        } else if (result is StopsResultState.Config) {
            val stops = result.response.data.stops
            fragment.setLoading(false)
            fragment.showConfig(stops)
            val binding = fragment.binding
            val scrollView = binding!!.root as ScrollView
            AppSnackbar.make(scrollView, 2131952125, 0).show()
        } else {
            if (result !is StopsResultState.Stops) {
                throw NoWhenBranchMatchedException()
            }
            fragment.showConfig(result.stops)
        }
    }

    /**
     * Idle only logs. Loading, Saving and Verifying each show progress; Saving and Verifying pass
     * their own message resource. Success opens the next screen. Invalid, Timeout and Blocked show
     * their own error message. Prefilled fills the form from saved values. Failed shows a snackbar
     * with an action. Any other state throws.
     */
    private fun onLoginState(value: LoginState) {
        val result = value
        val activity = holder as LoginActivity

        if (result == LoginState.Idle) {
            AppLog.tree.debug("Idle")
        } else if (result == LoginState.Loading) {
            LoginActivity.showProgress(activity, true, 0, 2)
        } else if (result == LoginState.Saving) {
            LoginActivity.showProgress(activity, true, 2131951748, 4)
        } else if (result == LoginState.Verifying) {
            LoginActivity.showProgress(activity, true, 2131951891, 4)
        } else if (result == LoginState.Success) {
            activity.loginInProgress = false
            // When the login was opened to show a recent trip, success goes to the recent-trip
            // screen instead of the main screen.
            val destinationClass = if (!activity.openRecentTrip) MainActivity::class.java else AlertRecentTripActivity::class.java
            val intent = Intent(activity, destinationClass)

            // The copied extras, such as target_id, lat, lon and speed, travel only with the
            // recent-trip intent. The main screen's intent gets none.
            if (activity.openRecentTrip) {
                intent.putExtra("position_id", activity.positionId)
                intent.putExtra("target_id", activity.targetId)
                intent.putExtra("ident", activity.ident)
                intent.putExtra("ign", activity.ign)
                intent.putExtra("gps_time", activity.gpsTime)
                intent.putExtra("updt_time", activity.updtTime)
                intent.putExtra("lat", activity.lat)
                intent.putExtra("lon", activity.lon)
                intent.putExtra("loc", activity.loc)
                intent.putExtra("event", activity.event)
                intent.putExtra("event_id", activity.eventId)
                intent.putExtra("speed", activity.speed)
                intent.putExtra("heading", activity.heading)
                intent.putExtra("mbat", activity.mbat)
                intent.putExtra("bbat", activity.bbat)
                intent.putExtra("odo", activity.odo)
            }

            activity.startActivity(intent)
            // Finishing after startActivity removes the login screen from the back stack, so Back
            // from the next screen does not return to it.
            activity.finish()
        } else if (result == LoginState.Invalid) {
            activity.showError(2131951870)
        } else if (result == LoginState.Timeout) {
            activity.showError(2131951792)
        } else if (result == LoginState.Blocked) {
            activity.showError(2131952101)
        } else if (result is LoginState.Prefilled) {
            val identifier = result.username
            // A null or empty saved username leaves the username field and the focus as they are.
            if (identifier != null && identifier.isNotEmpty()) {
                (activity.viewBinding.usernameInput as EditText).setText(identifier)
                (activity.viewBinding.passwordInput as EditText).requestFocus()
            }

            // When remember me is set, end icon mode 0 (END_ICON_NONE) removes the end icon, so no
            // visibility toggle is shown over a filled-in saved password. The checkbox is ticked,
            // and the password is filled only when one was stored.
            if (result.rememberMe) {
                (activity.viewBinding.passwordLayout as TextInputLayout).endIconMode = 0
                (activity.viewBinding.rememberCheckBox as AppCompatCheckBox).isChecked = true

                val password = result.password
                if (password != null) {
                    (activity.viewBinding.passwordInput as EditText).setText(password)
                }
            }

            // Progress is hidden after prefilling, so the form can be used right away.
            LoginActivity.showProgress(activity, false, 0, 6)
        } else {
            if (result != LoginState.Failed) {
                throw NoWhenBranchMatchedException()
            }
            // loginInProgress is cleared only on Success and Failed. The snackbar text may wrap to
            // 5 lines, and its action listener is bound to the activity.
            activity.loginInProgress = false
            val snackbar = AppSnackbar.make(activity.viewBinding.root as ScrollView, 2131952164, 0)
            snackbar.setAction(2131951844, LoginClickListener(activity, 3))
            val snackbarView = snackbar.view
            (snackbarView.findViewById<View>(2131296944) as TextView).maxLines = 5
            snackbar.show()
            LoginActivity.showProgress(activity, false, 0, 6)
        }
    }

    private fun onRefuelState(value: Int) {
        val count = value
        val receiverActivity = holder as MainActivity
        val headerView = receiverActivity.viewBinding
        // The count reaches this handler from case 19 and is shown on the menu item's badge of the
        // bottom navigation.
        val bottomNavView = headerView.bottomNavigation as BottomNavigationView
        // Negative counts are clamped, for example -3 becomes 0. The badge is created once and
        // kept by the navigation view under the menu item id; it redraws when the number changes.
        bottomNavView.getOrCreateBadge(2131296346).number = Math.max(0, count)
    }

    /**
     * Idle only logs. Loading and Loaded drive the event list. Saving, Empty and Ready drive the
     * replay loading state. Failed shows a toast. Ready with positions opens the replay map. Any
     * other state throws.
     */
    private fun onReplayFilterState(value: ReplayState) {
        val state = value
        val activity = holder as ReplayFilterActivity

        if (state == ReplayState.Idle) {
            AppLog.tree.debug("Idle...")
        } else if (state == ReplayState.Loading) {
            activity.setListLoading(true)
        } else if (state == ReplayState.Saving) {
            activity.setReplayLoading(true)
        } else if (state == ReplayState.Empty) {
            Toast.makeText(activity, 2131952016, 1).show()
            activity.setReplayLoading(false)
        } else if (state == ReplayState.Failed) {
            Toast.makeText(activity, 2131951794, 1).show()
        } else if (state is ReplayState.Ready) {
            val items = state.positions
            activity.setReplayLoading(false)

            // A Ready state with no positions shows the same empty toast as the Empty state,
            // instead of opening the map.
            if (items.isEmpty()) {
                Toast.makeText(activity, 2131952016, 1).show()
                activity.setReplayLoading(false)
            } else {
                val intent = Intent(activity, ReplayMapActivity::class.java)
                // The dates are formatted in the device's default locale and time zone. Both
                // calendars must be set, because of the !! assertions. The positions themselves
                // are not put in the intent; only the two dates and the replay type go with it.
                val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val startDate = sdf.format(activity.startCalendar!!.time)
                val endDate = sdf.format(activity.endCalendar!!.time)

                intent.putExtra("start_date", startDate)
                intent.putExtra("end_date", endDate)
                intent.putExtra("replay_type", activity.replayType)
                activity.startActivity(intent)
            }
        } else {
            if (state !is ReplayState.Loaded) {
                throw NoWhenBranchMatchedException()
            }
            val items = state.events
            activity.setListLoading(false)

            val adapter = activity.adapter
            adapter.items = items
            adapter.notifyDataSetChanged()

            // The adapter is reassigned to the list view on every Loaded state, after its items
            // have been replaced.
            val resultList = activity.viewBinding.resultList as ListView
            resultList.adapter = activity.adapter
        }
    }

    private fun onPositionsState(value: ReportPositionState) {
        val state = value
        val fragment = holder as ReportPositionFragment
        // Only this subtype updates the screen; any other report position state is ignored, with
        // no error.
        if (state is ReportPositionStateEvent) {
            val adapter = fragment.adapter
            adapter.items = state.positions
            adapter.notifyDataSetChanged()
            val periodText = fragment.viewBinding.periodText
            // The period is the start and end dates joined by a single hyphen with no spaces.
            periodText.setText(fragment.startDate + "-" + fragment.endDate)
        }
    }

    private fun onRefuelStateReport(value: ReportRefuelState) {
        val result = value
        val fragment = holder as ReportRefuelFragment
        // Only a loaded report changes the screen. The period, the adapter's rows and the total
        // are all set from this one state.
        if (result is ReportRefuelLoaded) {
            val dateTextView = fragment.viewBinding.periodText as TextView
            dateTextView.text = fragment.startDate + "-" + fragment.endDate

            val adapter = fragment.adapter
            val report = result.report
            adapter.rows = report.queryResult
            adapter.notifyDataSetChanged()

            val totalTextView = fragment.viewBinding.totalText as TextView
            // The total is passed as a format argument to a string resource. The resource's
            // placeholder must accept the type of totalAbast, or getString throws.
            totalTextView.text = fragment.resources.getString(2131952149, report.totalAbast)
        }
    }

    private fun onTripPoiState(value: ReportTripPOIResult) {
        val state = value
        val fragment = holder as ReportTripPOIFragment
        // Only this subtype changes the adapter and the period text; any other result is ignored.
        if (state is ReportTripPOIState) {
            val adapter = fragment.adapter
            adapter.rows = state.trips
            adapter.notifyDataSetChanged()
            val periodText = fragment.viewBinding.periodText
            periodText.setText(fragment.startDate + "-" + fragment.endDate)
        }
    }

    private fun onTripStopState(value: ReportTripStopResult) {
        val state = value
        val fragment = holder as ReportTripStopFragment
        // The period text is set before the state type is checked, so every emission updates it,
        // including states that are otherwise ignored.
        val dateTextView = fragment.viewBinding.periodText as TextView
        dateTextView.text = fragment.startDate + "-" + fragment.endDate
        if (state is ReportTripStopState) {
            val tripStop = state.tripStop
            fragment.tripStop = tripStop
            val adapter = fragment.adapter
            // A matching state must carry a non-null trip stop; it is stored on the fragment and
            // then read back through the fragment for each total.
            adapter.rows = tripStop!!.queryResult
            adapter.notifyDataSetChanged()
            val hoursLabel = fragment.getString(2131951738)
            val minutesLabel = fragment.getString(2131951739)
            // Each total is shown only when it is present, and hidden (GONE) otherwise. The two
            // time totals are turned to text and then formatted with the hour and minute labels.
            val timeFormatter = TimeFormatter(hoursLabel, minutesLabel)

            // The distance total's text is passed as the format argument of its string resource.
            if (fragment.tripStop!!.totalDistance != null) {
                (fragment.viewBinding.totalDistanceText as TextView).visibility = 0

                val totalDistanceTextView = fragment.viewBinding.totalDistanceText as TextView
                val totalDistance = fragment.tripStop!!.totalDistance.toString()
                totalDistanceTextView.text = fragment.resources.getString(2131952148, totalDistance)
            } else {
                (fragment.viewBinding.totalDistanceText as TextView).visibility = 8
            }

            if (fragment.tripStop!!.totalTripTime != null) {
                (fragment.viewBinding.totalTripTimeText as TextView).visibility = 0

                val totalTripTimeTextView = fragment.viewBinding.totalTripTimeText as TextView
                val totalTripTime = timeFormatter.format(fragment.tripStop!!.totalTripTime.toString())
                totalTripTimeTextView.text = fragment.resources.getString(2131952151, totalTripTime)
            } else {
                (fragment.viewBinding.totalTripTimeText as TextView).visibility = 8
            }

            if (fragment.tripStop!!.totalStopTime != null) {
                (fragment.viewBinding.totalStopTimeText as TextView).visibility = 0

                val totalStopTimeTextView = fragment.viewBinding.totalStopTimeText as TextView
                val totalStopTime = timeFormatter.format(fragment.tripStop!!.totalStopTime.toString())
                totalStopTimeTextView.text = fragment.resources.getString(2131952150, totalStopTime)
            } else {
                (fragment.viewBinding.totalStopTimeText as TextView).visibility = 8
            }
        }
    }

    /**
     * Idle only logs. Loading shows progress. Failed shows a snackbar and then clears loading.
     * Ready navigates on with an empty argument bundle and clears loading afterwards. Any other
     * state throws.
     */
    private fun onVehicleSummaryState(value: VehicleSummaryState) {
        val result = value
        val fragment = holder as ReportVehicleSummaryFormFragment

        if (result == VehicleSummaryState.Idle) {
            AppLog.tree.debug("Idle...")
        } else if (result == VehicleSummaryState.Loading) {
            fragment.setLoading(true)
        } else if (result == VehicleSummaryState.Failed) {
            val snackbar = AppSnackbar.make(fragment.viewBinding.root, fragment.getString(2131952173), 0)
            snackbar.show()
            fragment.setLoading(false)
        } else {
            if (result !is VehicleSummaryState.Ready) {
                throw NoWhenBranchMatchedException()
            }
            // bundleOf with no pairs gives an empty Bundle, so the destination receives no
            // arguments.
            val emptyBundle = bundleOf()
            val navController = NavHostFragment.findNavController(fragment)
            navController.navigate(2131296324, emptyBundle, null)
            fragment.setLoading(false)
        }
    }

    /**
     * Empty navigates up, leaving the viewer. Loaded stores the bytes on the fragment and then
     * renders them from memory. Any other state throws.
     */
    private fun onPdfState(value: PdfState) {
        val result = value
        val fragment = holder as ReportVehicleSummaryPDFViewerFragment

        if (result == PdfState.Empty) {
            val navController = NavHostFragment.findNavController(fragment)
            navController.navigateUp()
        } else {
            if (result !is PdfState.Loaded) {
                throw NoWhenBranchMatchedException()
            }
            // The bytes are kept on the fragment and then read back from that field for the
            // stream, so the fragment holds the same bytes that were rendered.
            fragment.pdfBytes = result.bytes
            val pdfView = fragment.viewBinding.content as PDFView

            val pdfBytes = fragment.pdfBytes
            val pdfInputStream = ByteArrayInputStream(pdfBytes)

            // The document is read from an in-memory stream, with a spacing of 10 between pages.
            // load starts the rendering.
            pdfView.fromStream(pdfInputStream).spacing(10).load()
        }
    }

    /**
     * Idle only logs. Loading shows progress. Failed clears it and shows a snackbar. Loaded stores
     * the share, shows its short link in the hidden input layout and then shows the share options.
     * Any other state throws.
     */
    private fun onShareLocationState(value: ShareLocationState) {
        val result = value
        val fragment = holder as ShareLocationFragment

        if (result == ShareLocationState.Idle) {
            AppLog.tree.debug("Idle")
        } else if (result == ShareLocationState.Loading) {
            fragment.setLoading(true)
        } else if (result == ShareLocationState.Failed) {
            fragment.setLoading(false)
            AppSnackbar.make(fragment.viewBinding.root as ConstraintLayout, fragment.getString(2131951811), 0).show()
        } else {
            if (result !is ShareLocationState.Loaded) {
                throw NoWhenBranchMatchedException()
            }
            val share = result.targetShare
            fragment.targetShare = share
            fragment.setLoading(false)

            val input = fragment.viewBinding.shortUrlInput
            val textInput = input as TextInputEditText
            textInput.setText(share.shortUrl)

            val layout = fragment.viewBinding.shortUrlLayout
            val textLayout = layout as TextInputLayout
            // The short link's layout is made visible only here. No other branch hides it again.
            textLayout.visibility = 0
            fragment.showShareOptions()
        }
    }

    /**
     * Empty only logs. The three error states each show their own message and clear loading.
     * Loaded replaces the adapter's links. Loading shows progress. Any other state throws.
     */
    private fun onShareLinksState(value: ShareLinksState) {
        val state = value
        val activity = holder as ShareLocationListActivity

        if (state == ShareLinksState.Empty) {
            AppLog.tree.debug("Empty")
        } else if (state == ShareLinksState.Error1) {
            activity.showMessage(2131951790)
            activity.setLoading(false)
        } else if (state == ShareLinksState.Error2) {
            var destroyed = 2131951789
            activity.showMessage(destroyed)
            activity.setLoading(false)
        } else if (state is ShareLinksState.Loaded) {
            val links = state.links

            activity.setLoading(false)

            val adapter = activity.shareLocationAdapter
            adapter.links = links
            adapter.notifyDataSetChanged()
        } else if (state == ShareLinksState.Error3) {
            activity.showMessage(2131952122)
            activity.setLoading(false)

            val viewModel = activity.viewModel()
            // A target must be selected in the app state, because of the !!. The task is launched
            // in the view model's scope with that target's id after the message is shown.
            val target = viewModel.appState.selectedTarget!!
            val idTarget = target.idTarget
            CoroutineBuilders.launch(viewModel.viewModelScope, null, ViewModelTask(viewModel, idTarget, null, 5), 3)
        } else {
            if (state != ShareLinksState.Loading) {
                throw NoWhenBranchMatchedException()
            }
            activity.setLoading(true)
        }
    }
}
