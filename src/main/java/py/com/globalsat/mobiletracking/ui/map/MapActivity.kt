/*
 * Drives the map screen for one selected vehicle. It builds its view binding by hand from the
 * inflated layout, shows the vehicle's latest position as a marker with a bottom info sheet and a
 * how-long-ago subtitle, and switches into a trip mode that draws a list of positions as a
 * polyline with start, end and current markers beside a list. MapViewModel jobs launched into the
 * view model's scope load the data, and the drawing methods work from shared fields: tripEnabled,
 * selectedTrip, currentMarker, the map handle and the trip positions kept on the application. A
 * one-shot Timer armed by scheduleRefresh drives repeated refreshes, and showTrip re-arms it after
 * each draw. The first refresh starts at the end of onCreate when the map is already there and
 * otherwise in onMapReady, and trip mode, the picked position index and the refresh interval
 * survive recreation through the saved bundle.
 */
package py.com.globalsat.mobiletracking.ui.map

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec
import com.google.android.gms.maps.model.Polyline as TripLine
import com.google.android.gms.maps.model.PolylineOptions as TripLineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.maps.android.SphericalUtil as GeoMath
import com.leinardi.android.speeddial.SpeedDialOverlayLayout
import com.leinardi.android.speeddial.SpeedDialView

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.Waypoint
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryActivity
import py.com.globalsat.mobiletracking.ui.settings.SettingsActivity
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity

import com.leinardi.android.speeddial.SpeedDialActionItem as ActionItem
import com.leinardi.android.speeddial.SpeedDialActionItem.Builder as ActionItemBuilder
import unnamed.ActivityMapBinding
import unnamed.AlertsReceiver
import androidx.viewbinding.ViewBindings as AndroidUtils
import unnamed.AppPreferences
import unnamed.BaseActivity
import androidx.core.content.ContextCompat as ColorCompat
import unnamed.ComponentManager
import unnamed.ComponentManagerProvider
import unnamed.ContextAvailableCallback
import unnamed.CoroutineBuilders
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import unnamed.EventList
import com.squareup.picasso.Picasso as ImageLoader
import androidx.core.view.ViewCompat as InsetsCompat
import unnamed.Logger
import unnamed.LoggingExceptionHandler
import unnamed.MapActionListener
import unnamed.MapActivityJob
import unnamed.MapCameraController as WaypointClusterer
import unnamed.MapPreferenceListener
import unnamed.MapTypeClickListener
import unnamed.MapViewModelJob
import unnamed.MarkerIconTarget
import unnamed.NullMarker
import unnamed.ItemClickHandler as PositionClickListener
import unnamed.PositionSheetBinding
import unnamed.PositionAdapter as PositionsAdapter
import unnamed.PreferenceDefaults
import unnamed.RefreshTimerTask
import unnamed.SavedStateHolder
import unnamed.ShareLocationSheet
import unnamed.SheetClickListener
import unnamed.SheetState as SheetInsetState
import unnamed.BottomSheetInsetsListener as SheetInsetsListener
import unnamed.SheetStateCallback
import unnamed.SpeedDialChangeListener
import unnamed.ToolbarBinding
import unnamed.ViewModelFactories
import unnamed.ViewModelProducer

class MapActivity : BaseActivity(), MapReadyCallback, ComponentManagerProvider {

    /**
     * Monitor for the double-checked creation in getComponent. It is held only around the second
     * null check and the construction.
     */
    val lock = Any()

    @Volatile
    var componentManager: ComponentManager? = null

    var unusedFlag = false

    init {
        // Listeners added with addOnContextAvailableListener run when the activity's context
        // becomes available during its creation, so registering in the initializer puts this
        // callback in place before that moment.
        addOnContextAvailableListener(ContextAvailableCallback(this, 11))
    }

    /**
     * Delegates to the lazily created component manager, so the first call from anywhere builds
     * it.
     */
    override fun generatedComponent(): Any = getComponent().generatedComponent()

    /**
     * Double-checked creation. The outer null test skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from constructing two managers.
     */
    fun getComponent(): ComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this@MapActivity)
                }
            }
        }
        // Within this class only this method assigns the field, and it leaves the field non-null,
        // so the !! holds after the block.
        return componentManager!!
    }

    /**
     * Resolves MapViewModel on the first read of value and returns the same instance after that.
     * In ViewModelLazy the three producers fill the store, factory and extras slots in that order.
     */
    val viewModelLazy = LazyViewModel(
        MapViewModel::class, ViewModelProducer(this, 1),
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2),
    )
    /**
     * Read by addSpeedDialAction to choose between appending the info action to the speed dial and
     * removing it.
     */
    @JvmField
    var alternateFabEnabled: Boolean = false
    /**
     * Assigned in onCreate. The !! reads in showTrip, onMapReady and the bundle restore assume
     * onCreate got that far.
     */
    var app: GlobalsatApplication? = null
    /**
     * Rebuilt by showTrip when missing or bound to another target. Otherwise only its positions
     * are replaced.
     */
    var positionAdapter: PositionsAdapter? = null
    var prefs: AppPreferences? = null
    var prefsListener: MapPreferenceListener? = null
    /**
     * Registered on the application context in onCreate for the refresh-alerts action and
     * unregistered in onDestroy.
     */
    val alertsReceiver = AlertsReceiver(4, this)
    /**
     * Read only in onCreateOptionsMenu, so a change takes effect the next time the menu is built.
     */
    @JvmField
    var reportMenuVisible: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs. onMapReady checks for that, while the menu-item
     * handlers use !! because a selected item implies the menu exists.
     */
    @JvmField
    var optionsMenu: Menu? = null
    /**
     * False until the first moveCameraTo, which jumps the camera. Every later move animates
     * instead.
     */
    var cameraPositioned: Boolean = false
    /**
     * Set from the show_waypoints preference in onCreate. When it is true, onMapReady launches the
     * waypoint job.
     */
    var showWaypoints: Boolean = false
    @JvmField
    var waypointsLoaded: Boolean = false
    /**
     * Mode switch for the whole screen. True draws a trip with its list and hides the info sheet;
     * false shows the live marker and sheet. The trip_view item sets it, replay_map clears it, and
     * the bundle restores it.
     */
    @JvmField
    var tripEnabled: Boolean = false

    /**
     * The one highlighted marker: the vehicle's live position outside trip mode, or the selected
     * or first position of the trip. Each redraw removes it and adds a new marker rather than
     * moving it.
     */
    var currentMarker: MapMarker? = null
    /**
     * Cleared by the first moveCameraTo, which then uses zoom 15.5. Later moves keep whatever zoom
     * the user has set.
     */
    var firstZoom: Boolean = true
    @JvmField
    var googleMap: MapController? = null
    var mapFragment: SupportMapFragment? = null
    /**
     * Set by onCreate when it finds the map already ready and starts the first refresh itself, so
     * onMapReady does not start it again.
     */
    var initialLoadDone: Boolean = false
    /**
     * Receives the visible waypoints. Additions go under its state lock's write lock, and
     * restartTask is called after each batch.
     */
    @JvmField
    var waypointCollection: WaypointClusterer? = null
    /**
     * The position picked from the trip list. showTrip marks and centers it when it is in the
     * drawn list and clears it when it is not; onCreate restores it from the saved index into the
     * application's trip positions.
     */
    var selectedTrip: Position? = null
    /**
     * Arrow marker at the last position of the drawn trip, present only when that position differs
     * from the first. clearMarkers removes and nulls it.
     */
    var endMarker: MapMarker? = null
    /**
     * Arrow marker at the first position of the drawn trip, present only when the trip has two or
     * more positions.
     */
    var startMarker: MapMarker? = null
    /**
     * Keeps the current image-load target for a remote event icon reachable, since Picasso holds
     * only a weak reference to a Target. Each new event marker replaces it.
     */
    var selectedMarkerHolder: MarkerIconTarget? = null
    /**
     * The drawn trip line, which clearMarkers removes from the map.
     */
    var tripPolyline: TripLine? = null
    val markerCache = HashMap<Any, Any>()
    /**
     * Assigned in onCreate after every required view is found. Any method that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityMapBinding

    companion object {
        /**
         * Default checked entry for the map type dialog when no mapType preference is stored.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Bound to the position sheet in onCreate. Its peek height doubles as the shown flag:
     * hideBottomSheet sets it to 0, and updateInfoSheet and onMapReady test for 0 before showing
     * the sheet.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Replaced with a new Timer whenever the old one was cancelled, because a cancelled Timer
     * cannot take new tasks. onDestroy sets it to null.
     */
    var refreshTimer: Timer? = null
    @JvmField
    var refreshInterval: Int = 20000
    /**
     * Index into the application's trip positions; null or negative means no position is picked.
     * It is saved only when non-null, and the restore reads -1 when the key is absent.
     */
    var selectedTripPosition: Int? = null
    /**
     * Peek height in pixels from the dimension resource. It is used whenever the sheet is shown
     * again after hideBottomSheet zeroed the peek.
     */
    var sheetPeekHeight: Float = 0f
    /**
     * Single-choice listener for the map type dialog opened from the trip_options item.
     */
    val mapTypeListener = MapTypeClickListener(3, this)
    /**
     * Set in setupMapOnCreate when the application provides components. releaseMapDelegate clears
     * its extras.
     */
    var mapDelegate: SavedStateHolder? = null

    /**
     * The cast is needed because the lazy holder is read untyped here. Every call returns the same
     * view model.
     */
    fun getViewModel(): MapViewModel = viewModelLazy.value as MapViewModel

    /**
     * The selection lives in the view model rather than in a field here, so it lasts as long as
     * that view model.
     */
    fun getSelectedTarget(): Target? = getViewModel().selection.target

    /**
     * Every call stores the target and then launches the MapViewModelJob built with 1 in the
     * view-model scope, even when the target is null or the same as before.
     */
    fun setSelectedTarget(target: Target?) {
        getViewModel().selection.target = target
        CoroutineBuilders.launch(
            getViewModel().viewModelScope, null,
            MapViewModelJob(getViewModel(), null, 1), 3,
        )
    }

    /**
     * Sets list and spinner visibility from a loading flag. With z true and the container hidden,
     * both spinners show and the list is hidden; with z false the list shows and the car spinner
     * hides, whatever the container is. The trip action is created first so isPositionsShown has
     * an item to read.
     */
    fun updateListVisibility(z: Boolean) {
        if (findTripActionItem() == null) {
            addTripAction()
        }
        if (isPositionsShown()) {
            (viewBinding.positionsContainer as RelativeLayout).setVisibility(View.VISIBLE)
        }
        viewBinding.loading.setVisibility(if (z) View.VISIBLE else View.GONE)
        (viewBinding.positionsList as ListView).setVisibility(
            if ((viewBinding.positionsContainer as RelativeLayout).visibility == View.VISIBLE || !z) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        (viewBinding.progressCar as ProgressBar).setVisibility(
            if ((viewBinding.positionsContainer as RelativeLayout).visibility == View.VISIBLE || !z) {
                View.GONE
            } else {
                View.VISIBLE
            },
        )
    }

    /**
     * Only the loading spinner follows z here; the list and the car spinner are left as they are.
     */
    fun setLoadingVisible(z: Boolean) {
        viewBinding.loading.setVisibility(if (z) View.VISIBLE else View.GONE)
        getViewModel().getTargets().isEmpty()
    }

    /**
     * Needs prefs from onCreate. With no selection, the title becomes the no-cars string and the
     * subtitle and sheet keep their old content.
     */
    fun updateTitle() {
        if (getSelectedTarget() == null) {
            setTitle(R.string.no_cars)
            return
        }
        // The preference value "0", which is also the default, selects ident; any other value
        // selects licPlate. A selected target without a position yet keeps the subtitle and sheet.
        val value = prefs!!.settingsPreferences.getString("title_subtitle", "0")
        val title = if ("0" == value) {
            getSelectedTarget()!!.ident
        } else {
            getSelectedTarget()!!.licPlate
        }
        setTitle(title)
        val position = getSelectedTarget()!!.position ?: return
        updateTimeSubtitle(position)
        updateInfoSheet(position)
    }

    /**
     * Starts a fresh load, then either restarts the live target job or, in trip mode, reloads the
     * trip. In live mode the pending view-model jobs are cancelled first, and the MapViewModelJob
     * built with 4 runs in the view model's job context.
     */
    fun refreshCars() {
        Logger.tree.debug("---- Refreshing cars...")
        loadData()
        if (!tripEnabled) {
            val viewModel = getViewModel()
            viewModel.cancelJobs()
            CoroutineBuilders.launch(
                viewModel.viewModelScope, viewModel.jobContext(),
                MapViewModelJob(viewModel, null, 4), 2,
            )
            return
        }
        getViewModel().loadTrip()
    }

    /**
     * Arms a one-shot run of the refresh task after refreshInterval milliseconds; 20000 gives one
     * run 20 seconds later. Any pending run is dropped first, so repeated calls do not stack
     * tasks.
     */
    fun scheduleRefresh() {
        Logger.tree.debug("Scheduling refresh... %d", refreshInterval)
        if (refreshTimer == null) {
            refreshTimer = Timer()
        } else {
            // Cancelling stops the whole Timer, so the schedule below throws and the catch creates
            // a new one. This happens on every call that finds an existing timer.
            cancelRefreshTimer()
        }

        try {
            refreshTimer!!.schedule(
                RefreshTimerTask(
                    this,
                ),
                refreshInterval.toLong(),
            )
        } catch (e: IllegalStateException) {
            // A cancelled Timer rejects new tasks with IllegalStateException, so a fresh Timer
            // takes the task with the same delay.
            refreshTimer = Timer()
            refreshTimer!!.schedule(
                RefreshTimerTask(
                    this,
                ),
                refreshInterval.toLong(),
            )
        }
    }

    /**
     * Re-reads the selected vehicle from the latest target list, redraws its marker and sheet, and
     * moves the camera only when the position is new or the selection changed. A selection no
     * longer in the list falls back to the first target.
     */
    fun refreshSelectedPosition() {
        Logger.tree.debug("Refreshing selected car position")
        removeCurrentMarker()
        if (getSelectedTarget() != null) {
            // contains and indexOf use Target.equals, so the entry found may be a newer object
            // with updated fields for the same vehicle.
            val containsTarget =
                getViewModel().getTargets().contains(getSelectedTarget()!!)
            var isSelectedChange = true
            var isSamePosition = false
            if (containsTarget) {
                val index =
                    getViewModel().getTargets().indexOf(getSelectedTarget()!!)
                val updatedTarget =
                    getViewModel().getTargets()[index] as Target
                // The entry was found by the same equals test, so with a symmetric equals this is
                // false here and the camera decision rests on the position id alone. It stays true
                // in the fallback branch below.
                isSelectedChange = updatedTarget != getSelectedTarget()
                isSamePosition = if (updatedTarget.position != null) {
                    // The same idTrackedPosition means no new fix has been reported since the last
                    // refresh; a previous selection without a position gets a new fix.
                    updatedTarget.position!!.idTrackedPosition == getSelectedTarget()!!.position?.idTrackedPosition
                } else {
                    false
                }
                // Storing the entry launches the selection job again, as every setSelectedTarget
                // call does.
                setSelectedTarget(updatedTarget)
            } else {
                // Reached when the previous selection is gone from the list. The first target
                // becomes the selection when the application still holds any targets.
                val globalsatApp = app
                if (globalsatApp != null) {
                    val targets = globalsatApp.targets
                    if (targets != null && !targets.isEmpty()) {
                        setSelectedTarget(getViewModel().getTargets()[0] as Target)
                    }
                }
            }
            val target = getSelectedTarget()
            if (target != null) {
                if (target.position != null) {
                    updateTimeSubtitle(target.position!!)
                    updateInfoSheet(target.position!!)
                    // updateCurrentMarker also refreshes the sheet and returns the marker field.
                    // For the same vehicle with idTrackedPosition 881 before and after,
                    // isSamePosition is true and the camera stays; a new id 882 moves it.
                    if (updateCurrentMarker() != null && (isSelectedChange || !isSamePosition)) {
                        moveCameraTo(target.position!!)
                        return
                    }
                } else {
                    // A selected vehicle without a position gets a short toast, and the marker and
                    // camera are left unchanged.
                    Toast.makeText(
                        this,
                        R.string.invalid_position,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Adds only the waypoints inside the currently visible map region, so waypoints off screen
     * need another call after the camera moves. It needs googleMap and waypointCollection, read
     * with !!, and does nothing when show_waypoints is off (the default is on).
     */
    fun addWaypointsInView(waypoints: List<Waypoint>) {
        val isVisible = prefs!!.settingsPreferences.getBoolean("show_waypoints", true)
        if (isVisible) {
            val googleMap = this.googleMap!!
            val latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds
            if (!waypoints.isEmpty()) {
                for (wp in waypoints) {
                    if (latLngBounds.contains(wp.position)) {
                        val waypointCollection = this.waypointCollection!!
                        val clusterLock = waypointCollection.stateLock
                        // The write lock is taken and released around each single add, not around
                        // the whole loop.
                        clusterLock.writeLock().lock()
                        try {
                            waypointCollection.taskRunner.addWaypoint(wp)
                        } finally {
                            clusterLock.writeLock().unlock()
                        }
                    }
                }
            }
            // Runs even when no waypoint was added, as long as the preference is on.
            waypointCollection!!.restartTask()
        }
    }

    /**
     * Linear scan by id. Null means the trip action is not in the dial, which callers test before
     * calling addTripAction.
     */
    fun findTripActionItem(): ActionItem? {
        for (actionItem in (viewBinding.speedDial as SpeedDialView).actionItems) {
            if (actionItem.id == R.id.action_trip) {
                return actionItem
            }
        }
        return null
    }

    /**
     * Shows the speed dial, then adds the info action at the end when alternateFabEnabled is set,
     * or removes it by id otherwise.
     */
    fun addSpeedDialAction() {
        val speedDial = viewBinding.speedDial as SpeedDialView
        speedDial.setVisibility(View.VISIBLE)
        speedDial.show()
        if (alternateFabEnabled) {
            val infoSpeedDial = viewBinding.speedDial as SpeedDialView
            val builder = ActionItemBuilder(
                R.id.fab_info,
                R.drawable.ic_outline_info_24px,
            )
            builder.setFabBackgroundColor(ColorCompat.getColor(this, R.color.color_accent))
            builder.setLabel(R.string.car_info)
            val speedDialActionItem =
                infoSpeedDial.addActionItem(builder.create(), infoSpeedDial.actionItems.size, true)
            // As an ARGB int, a ripple color of 0 is fully transparent, so the action shows no
            // ripple. Every action added in this class gets the same treatment.
            speedDialActionItem?.fab?.setRippleColor(0)
            return
        }
        val infoSpeedDial = viewBinding.speedDial as SpeedDialView
        infoSpeedDial.removeActionItemById(R.id.fab_info)
    }

    /**
     * The MapViewModelJob built with 0 runs on the IO dispatcher in the view model's scope, so it
     * is tied to the view model rather than to this activity's lifecycle.
     */
    fun loadData() {
        val viewModel = getViewModel()
        CoroutineBuilders.launch(
            viewModel.viewModelScope,
            Dispatchers.IO,
            MapViewModelJob(viewModel, null, 0), 2,
        )
    }

    /**
     * prefs must be set first, and onCreate calls this right after creating it. The
     * MapViewModelJob built with 3 is then launched.
     */
    fun loadRefreshInterval() {
        refreshInterval = prefs!!.getRefreshInterval()
        CoroutineBuilders.launch(
            getViewModel().viewModelScope, null,
            MapViewModelJob(getViewModel(), null, 3), 3,
        )
    }

    /**
     * Holds the super.onCreate call, so onCreate must call this before any work that needs the
     * created activity. When the application provides components, the saved-state holder is
     * fetched and, if it reports invalid, given the default creation extras.
     */
    fun setupMapOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentManagerProvider) {
            mapDelegate = getComponent().getSavedStateHandleHolder()
            if (mapDelegate!!.isInvalid()) {
                mapDelegate!!.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Calls super.onDestroy and then drops the holder's extras. onDestroy calls this as its final
     * step.
     */
    fun releaseMapDelegate() {
        super.onDestroy()
        val delegate = mapDelegate
        if (delegate != null) {
            delegate.extras = null
        }
    }

    /**
     * Builds the screen, wires listeners and starts the first loads. The order matters: the
     * binding must exist before any view work, prefs before loadRefreshInterval and updateTitle,
     * and the intent's selected target before the title and the first refresh.
     */
    override fun onCreate(bundle: Bundle?) {
        setupMapOnCreate(bundle)
        sheetPeekHeight = resources.getDimension(R.dimen.position_sheet_peek_height)
        val inflate = layoutInflater.inflate(R.layout.activity_map, null, false)
        // Each required view is checked in a chain of nested ifs. The first missing one ends
        // onCreate with a NullPointerException naming its resource, thrown from the matching
        // else-branch below. The bottom container is looked up by a numeric id literal.
        val bottom_container = AndroidUtils.findChildViewById(inflate, 2131296430) as LinearLayout?
        if (bottom_container != null) {
            val layout = inflate as RelativeLayout
            val position_sheet = AndroidUtils.findChildViewById(inflate, R.id.position_sheet) as LinearLayout?
            if (position_sheet != null) {
                // The card only has to exist; it is not kept in the sheet binding.
                if (AndroidUtils.findChildViewById(position_sheet, R.id.position_card) as CardView? != null) {
                    val position_driver = AndroidUtils.findChildViewById(position_sheet, R.id.position_driver) as TextView?
                    if (position_driver != null) {
                        val position_bat_back = AndroidUtils.findChildViewById(position_sheet, R.id.position_bat_back) as TextView?
                        if (position_bat_back != null) {
                            val position_datetime = AndroidUtils.findChildViewById(position_sheet, R.id.position_datetime) as TextView?
                            if (position_datetime != null) {
                                val position_eng_temp = AndroidUtils.findChildViewById(position_sheet, R.id.position_eng_temp) as TextView?
                                if (position_eng_temp != null) {
                                    val position_event = AndroidUtils.findChildViewById(position_sheet, R.id.position_event) as TextView?
                                    if (position_event != null) {
                                        val position_fuel_c = AndroidUtils.findChildViewById(position_sheet, R.id.position_fuel_c) as TextView?
                                        if (position_fuel_c != null) {
                                            val position_fuel_l = AndroidUtils.findChildViewById(position_sheet, R.id.position_fuel_l) as TextView?
                                            if (position_fuel_l != null) {
                                                val position_fuel_l2 = AndroidUtils.findChildViewById(position_sheet, R.id.position_fuel_l2) as TextView?
                                                if (position_fuel_l2 != null) {
                                                    val position_address = AndroidUtils.findChildViewById(position_sheet, R.id.position_address) as TextView?
                                                    if (position_address != null) {
                                                        val position_bat_main = AndroidUtils.findChildViewById(position_sheet, R.id.position_bat_main) as TextView?
                                                        if (position_bat_main != null) {
                                                            val position_odo = AndroidUtils.findChildViewById(position_sheet, R.id.position_odo) as TextView?
                                                            if (position_odo != null) {
                                                                val position_rpm = AndroidUtils.findChildViewById(position_sheet, R.id.position_rpm) as TextView?
                                                                if (position_rpm != null) {
                                                                    val position_temp_1 = AndroidUtils.findChildViewById(position_sheet, R.id.position_temp_1) as TextView?
                                                                    if (position_temp_1 != null) {
                                                                        val position_temp_2 = AndroidUtils.findChildViewById(position_sheet, R.id.position_temp_2) as TextView?
                                                                        if (position_temp_2 != null) {
                                                                            val position_sheet_scrollview = AndroidUtils.findChildViewById(position_sheet, R.id.position_sheet_scrollview) as NestedScrollView?
                                                                            if (position_sheet_scrollview != null) {
                                                                                // The sheet view fills both the root slot and the
                                                                                // sheet slot of the binding.
                                                                                val sheetBinding = PositionSheetBinding(
                                                                                    position_sheet,
                                                                                    position_sheet,
                                                                                    position_driver,
                                                                                    position_bat_back,
                                                                                    position_datetime,
                                                                                    position_eng_temp,
                                                                                    position_event,
                                                                                    position_fuel_c,
                                                                                    position_fuel_l,
                                                                                    position_fuel_l2,
                                                                                    position_address,
                                                                                    position_bat_main,
                                                                                    position_odo,
                                                                                    position_rpm,
                                                                                    position_temp_1,
                                                                                    position_temp_2,
                                                                                    position_sheet_scrollview,
                                                                                )
                                                                                val toolbar_container = AndroidUtils.findChildViewById(inflate, R.id.toolbar_container) as Toolbar?
                                                                                if (toolbar_container != null) {
                                                                                    val toolbarBinding = ToolbarBinding(
                                                                                        toolbar_container,
                                                                                    )
                                                                                    // Only checked for presence here. The map fragment
                                                                                    // itself is fetched through the fragment manager
                                                                                    // after setContentView.
                                                                                    if (AndroidUtils.findChildViewById(inflate, R.id.fragment_container) as FragmentContainerView? != null) {
                                                                                        val loading = AndroidUtils.findChildViewById(inflate, R.id.loading) as ProgressBar?
                                                                                        if (loading != null) {
                                                                                            val overlay_sheet = AndroidUtils.findChildViewById(inflate, R.id.overlay_sheet) as SpeedDialOverlayLayout?
                                                                                            if (overlay_sheet != null) {
                                                                                                val positions_container = AndroidUtils.findChildViewById(inflate, R.id.positions_container) as RelativeLayout?
                                                                                                if (positions_container != null) {
                                                                                                    val positions_list = AndroidUtils.findChildViewById(inflate, R.id.positions_list) as ListView?
                                                                                                    if (positions_list != null) {
                                                                                                        val progressCar = AndroidUtils.findChildViewById(inflate, R.id.progress_car) as ProgressBar?
                                                                                                        if (progressCar != null) {
                                                                                                            val speed_dial = AndroidUtils.findChildViewById(inflate, R.id.speed_dial) as SpeedDialView?
                                                                                                            if (speed_dial != null) {
                                                                                                                // The root layout fills both the first and the third
                                                                                                                // slot. From here on viewBinding is initialized.
                                                                                                                viewBinding = ActivityMapBinding(
                                                                                                                    layout,
                                                                                                                    bottom_container,
                                                                                                                    layout,
                                                                                                                    sheetBinding,
                                                                                                                    toolbarBinding,
                                                                                                                    loading,
                                                                                                                    overlay_sheet,
                                                                                                                    positions_container,
                                                                                                                    positions_list,
                                                                                                                    progressCar,
                                                                                                                    speed_dial,
                                                                                                                )
                                                                                                                // The toolbar comes from the binding, so it can only
                                                                                                                // become the action bar after the binding exists.
                                                                                                                setContentView(layout)
                                                                                                                setSupportActionBar(
                                                                                                                    (viewBinding.toolbarContainer as ToolbarBinding).toolbar,
                                                                                                                )
                                                                                                                setToolbarInsets(
                                                                                                                    (viewBinding.toolbarContainer as ToolbarBinding).toolbar,
                                                                                                                )
                                                                                                                setBottomViewInsets(
                                                                                                                    viewBinding.bottomContainer as LinearLayout,
                                                                                                                )
                                                                                                                // Null when no fragment is registered under that id.
                                                                                                                // A fragment of another type would make the cast
                                                                                                                // throw ClassCastException.
                                                                                                                mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as SupportMapFragment?
                                                                                                                val peek_height = resources.getDimension(R.dimen.position_sheet_peek_height)
                                                                                                                val insetState = SheetInsetState()
                                                                                                                val card = (viewBinding.positionSheet as PositionSheetBinding).positionAddress
                                                                                                                val cornerRadius = resources.getDimension(R.dimen.card_corner_radius)
                                                                                                                val scrollView = (viewBinding.positionSheet as PositionSheetBinding).positionSheetScrollview as NestedScrollView
                                                                                                                // The insets listener on the sheet's scroll view
                                                                                                                // gets the peek height, the address text view, the
                                                                                                                // card corner radius and a fresh state object.
                                                                                                                val w = SheetInsetsListener(
                                                                                                                    this,
                                                                                                                    insetState,
                                                                                                                    peek_height,
                                                                                                                    card,
                                                                                                                    cornerRadius,
                                                                                                                )
                                                                                                                InsetsCompat.setOnApplyWindowInsetsListener(
                                                                                                                    scrollView,
                                                                                                                    w,
                                                                                                                )
                                                                                                                // The sheet starts hidden with peek height 0 and is
                                                                                                                // shown only once a position is drawn in live mode.
                                                                                                                bottomSheetBehavior = BottomSheetBehavior.from(
                                                                                                                    (viewBinding.positionSheet as PositionSheetBinding).positionSheet as LinearLayout,
                                                                                                                )
                                                                                                                hideBottomSheet()
                                                                                                                val eb = SheetStateCallback()
                                                                                                                bottomSheetBehavior.addBottomSheetCallback(eb)
                                                                                                                (viewBinding.speedDial as SpeedDialView).setOnChangeListener(
                                                                                                                    SpeedDialChangeListener(25, this@MapActivity),
                                                                                                                )
                                                                                                                // The token arrives asynchronously, and
                                                                                                                // MapActionListener handles its completion.
                                                                                                                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                                                                                                                    MapActionListener(this@MapActivity),
                                                                                                                )
                                                                                                                // Without a vehicle extra the selection is null and
                                                                                                                // finish is called. finish only schedules closing,
                                                                                                                // so the rest of onCreate still runs, and
                                                                                                                // updateTitle then shows the no-cars title.
                                                                                                                setSelectedTarget(
                                                                                                                    intent.getParcelableExtra<Target>("vehicle"),
                                                                                                                )
                                                                                                                if (getSelectedTarget() == null) {
                                                                                                                    finish()
                                                                                                                }
                                                                                                                // Two MapActivityJob coroutines start in the
                                                                                                                // lifecycle scope, which is cancelled when the
                                                                                                                // activity is destroyed.
                                                                                                                CoroutineBuilders.launch(
                                                                                                                    this@MapActivity.lifecycleScope,
                                                                                                                    null, MapActivityJob(
                                                                                                                        this@MapActivity,
                                                                                                                        null, 0,
                                                                                                                    ),
                                                                                                                    3,
                                                                                                                )
                                                                                                                CoroutineBuilders.launch(
                                                                                                                    this@MapActivity.lifecycleScope,
                                                                                                                    null, MapActivityJob(
                                                                                                                        this@MapActivity,
                                                                                                                        null, 9,
                                                                                                                    ),
                                                                                                                    3,
                                                                                                                )
                                                                                                                (viewBinding.positionsList as ListView).setOnItemClickListener(
                                                                                                                    PositionClickListener(
                                                                                                                        3,
                                                                                                                        this@MapActivity,
                                                                                                                    ),
                                                                                                                )
                                                                                                                // prefs and app exist only from here, and the calls
                                                                                                                // below that read them rely on this order.
                                                                                                                prefs = AppPreferences(
                                                                                                                    applicationContext,
                                                                                                                )
                                                                                                                app = application as GlobalsatApplication
                                                                                                                // Set here directly and again inside
                                                                                                                // loadRefreshInterval, both times from the same
                                                                                                                // preference.
                                                                                                                refreshInterval = prefs!!.getRefreshInterval()
                                                                                                                ColorCompat.registerReceiver(
                                                                                                                    applicationContext,
                                                                                                                    alertsReceiver, IntentFilter("refresh-alerts"), 4,
                                                                                                                )
                                                                                                                loadRefreshInterval()
                                                                                                                val viewModel = getViewModel()
                                                                                                                CoroutineBuilders.launch(
                                                                                                                    viewModel.viewModelScope,
                                                                                                                    Dispatchers.IO,
                                                                                                                    MapViewModelJob(viewModel, null, 2), 2,
                                                                                                                )
                                                                                                                // Default preference values are inflated only once.
                                                                                                                // A separate preferences file keeps a flag that is
                                                                                                                // set after the first inflation, so later launches
                                                                                                                // skip inflateDefaults and leave values the user
                                                                                                                // changed alone.
                                                                                                                val s = PreferenceDefaults.defaultPreferencesName(
                                                                                                                    this@MapActivity,
                                                                                                                )
                                                                                                                val sharedPreferences = getSharedPreferences("_has_set_default_values", MODE_PRIVATE)
                                                                                                                val booleanValue = sharedPreferences.getBoolean("_has_set_default_values", false)
                                                                                                                if (!booleanValue) {
                                                                                                                    val defaults = PreferenceDefaults(this@MapActivity)
                                                                                                                    defaults.preferencesName = s
                                                                                                                    defaults.editor = null
                                                                                                                    defaults.inflateDefaults(this@MapActivity)
                                                                                                                    sharedPreferences.edit().putBoolean("_has_set_default_values", true).apply()
                                                                                                                }
                                                                                                                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                                                                                                supportActionBar?.setHomeButtonEnabled(true)
                                                                                                                // Only switches waypoints on; a false preference
                                                                                                                // leaves the field as it was.
                                                                                                                if (prefs!!.settingsPreferences.getBoolean("show_waypoints", true)) {
                                                                                                                    showWaypoints = true
                                                                                                                }
                                                                                                                // loadData runs before the map check, so data
                                                                                                                // loading does not wait for the map.
                                                                                                                loadData()
                                                                                                                // When the map is already available, the first
                                                                                                                // refresh starts here and initialLoadDone keeps
                                                                                                                // onMapReady from starting it again; otherwise
                                                                                                                // onMapReady starts it. With targets already held
                                                                                                                // only the timer is armed, and with none a full
                                                                                                                // refresh runs.
                                                                                                                if (googleMap != null) {
                                                                                                                    initialLoadDone = true
                                                                                                                    if (!getViewModel().getTargets().isEmpty()) {
                                                                                                                        scheduleRefresh()
                                                                                                                    } else {
                                                                                                                        refreshCars()
                                                                                                                    }
                                                                                                                }
                                                                                                                // Restores the values written by
                                                                                                                // onSaveInstanceState. Missing keys read as false,
                                                                                                                // -1 for the position index and 20000 for the
                                                                                                                // interval, and the saved interval replaces the one
                                                                                                                // just read from preferences.
                                                                                                                if (bundle != null) {
                                                                                                                    bundle.getBoolean("drawer_opened")
                                                                                                                    waypointsLoaded = bundle.getBoolean("did_load_waypoints")
                                                                                                                    tripEnabled = bundle.getBoolean("is_trip_enabled")
                                                                                                                    selectedTripPosition = bundle.getInt("trip_selected_position", -1)
                                                                                                                    refreshInterval = bundle.getInt("refresh_interval", 20000)
                                                                                                                    Logger.tree.debug("Trip Selected Position %d", selectedTripPosition)
                                                                                                                    val tripPosition = selectedTripPosition
                                                                                                                    // The saved index is used only when it points inside
                                                                                                                    // the application's trip positions. For example,
                                                                                                                    // index 5 with 3 stored positions leaves
                                                                                                                    // selectedTrip null, and showTrip then falls back to
                                                                                                                    // the first position.
                                                                                                                    if (tripPosition != null && tripPosition >= 0) {
                                                                                                                        if (selectedTripPosition!! < app!!.tripPositions.size) {
                                                                                                                            selectedTrip = app!!.tripPositions[selectedTripPosition!!]
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Kept in a field because SharedPreferences holds
                                                                                                                // registered listeners only weakly. A listener with
                                                                                                                // no other reference could be collected and stop
                                                                                                                // receiving changes.
                                                                                                                prefsListener = MapPreferenceListener(this)
                                                                                                                getSharedPreferences(PreferenceDefaults.defaultPreferencesName(this), MODE_PRIVATE).registerOnSharedPreferenceChangeListener(prefsListener)
                                                                                                                updateTitle()
                                                                                                                val viewModel1 = getViewModel()
                                                                                                                val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1)
                                                                                                                // The view model's state flow is reset with
                                                                                                                // NullMarker before the MapViewModelJob built with 6
                                                                                                                // starts on the IO dispatcher with
                                                                                                                // LoggingExceptionHandler added to its context.
                                                                                                                viewModel1.stateFlow.updateState(null, NullMarker.INSTANCE)
                                                                                                                CoroutineBuilders.launch(
                                                                                                                    viewModel1.viewModelScope,
                                                                                                                    Dispatchers.IO + exceptionHandler,
                                                                                                                    MapViewModelJob(viewModel1, null, 6), 2,
                                                                                                                )
                                                                                                                (viewBinding.speedDial as SpeedDialView).mainFab.setRippleColor(
                                                                                                                    0,
                                                                                                                )
                                                                                                                // The geofence action is appended after any actions
                                                                                                                // already in the dial, with a blue background and an
                                                                                                                // accent tint.
                                                                                                                val geofenceSpeedDial = viewBinding.speedDial as SpeedDialView
                                                                                                                val builder = ActionItemBuilder(
                                                                                                                    R.id.fab_geofence,
                                                                                                                    R.drawable.ic_geofences,
                                                                                                                )
                                                                                                                builder.setFabBackgroundColor(ColorCompat.getColor(this, R.color.blue_material))
                                                                                                                val tintColor = ColorCompat.getColor(this, R.color.color_accent)
                                                                                                                builder.setFabImageTintColor(tintColor)
                                                                                                                builder.setLabel(R.string.geofence)
                                                                                                                val geofenceAction = geofenceSpeedDial.addActionItem(
                                                                                                                    builder.create(),
                                                                                                                    geofenceSpeedDial.actionItems.size,
                                                                                                                    true,
                                                                                                                )
                                                                                                                geofenceAction?.fab?.setRippleColor(0)
                                                                                                                // The positions list state is restored only when the
                                                                                                                // screen comes back in trip mode.
                                                                                                                if (bundle != null && tripEnabled) {
                                                                                                                    updatePositionsAction(bundle.getBoolean("is_positions_shown"))
                                                                                                                }
                                                                                                                (viewBinding.speedDial as SpeedDialView).setOnActionSelectedListener(
                                                                                                                    MapActionListener(this),
                                                                                                                )
                                                                                                                return
                                                                                                            }
                                                                                                            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.speed_dial))
                                                                                                        }
                                                                                                        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.progress_car))
                                                                                                    }
                                                                                                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.positions_list))
                                                                                                }
                                                                                                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.positions_container))
                                                                                            }
                                                                                            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.overlay_sheet))
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.loading))
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.fragment_container))
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.toolbar_container))
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_sheet_scrollview))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_temp_2))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_temp_1))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_rpm))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_odo))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_bat_main))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_address))
                                                }
                                                throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_fuel_l2))
                                            }
                                            throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_fuel_l))
                                        }
                                        throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_fuel_c))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_event))
                                }
                                throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_eng_temp))
                            }
                            throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_datetime))
                        }
                        throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_bat_back))
                    }
                    throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_driver))
                }
                throw NullPointerException("Missing required view with ID: " + position_sheet.resources.getResourceName(R.id.position_card))
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.position_sheet))
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131296430))
    }

    /**
     * Trip mode shows replay_map and past_trips and hides trip_view. Live mode hides replay_map
     * and shows trip_view and past_trips only when a vehicle is selected. The reports item follows
     * reportMenuVisible and is skipped when the menu lacks it. Every path returns true, so the
     * menu is always displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        optionsMenu = menu
        if (tripEnabled) {
            menu.findItem(R.id.replay_map).setVisible(true)
            optionsMenu!!.findItem(R.id.trip_view).setVisible(false)
            optionsMenu!!.findItem(R.id.past_trips).setVisible(true)
        } else {
            menu.findItem(R.id.replay_map)
                .setVisible(false)
            if (getSelectedTarget() != null) {
                optionsMenu!!.findItem(R.id.trip_view).setVisible(true)
                optionsMenu!!.findItem(R.id.past_trips).setVisible(true)
            } else {
                optionsMenu!!.findItem(R.id.trip_view).setVisible(false)
                optionsMenu!!.findItem(R.id.past_trips).setVisible(false)
            }
        }
        if (getSelectedTarget() != null) {
            getSelectedTarget()!!.distanceAlerts
        }
        if (reportMenuVisible) {
            optionsMenu?.let {
                val item = it.findItem(R.id.reports)
                if (item != null) {
                    item.isVisible = true
                    return true
                }
            }
        } else {
            optionsMenu?.let {
                val item = it.findItem(R.id.reports)
                if (item != null) {
                    item.isVisible = false
                }
            }
        }
        return true
    }

    /**
     * ViewModelFactories wraps the activity's default factory, which is read from super.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Tears down in a fixed order: the dial and overlay close, the timer and view-model jobs stop,
     * and the receiver is unregistered before releaseMapDelegate calls super.onDestroy. Nulling
     * refreshTimer makes the next scheduleRefresh build a new Timer.
     */
    override fun onDestroy() {
        (viewBinding.overlaySheet as SpeedDialOverlayLayout).setVisibility(View.GONE)
        (viewBinding.speedDial as SpeedDialView).close(false)
        cancelRefreshTimer()
        getViewModel().cancelJobs()
        application.unregisterReceiver(alertsReceiver)
        refreshTimer = null
        releaseMapDelegate()
    }

    /**
     * Handles every toolbar item. Most branches end with super's result, while trip_view without a
     * selection and trip_options return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != R.id.show_geofences) {
            if (itemId != R.id.settings) {
                if (itemId == R.id.past_trips) {
                    startActivity(
                        Intent(
                            this,
                            ReplayFilterActivity::class.java,
                        ),
                    )
                } else if (itemId == R.id.reports) {
                    startActivity(Intent(this, ReportVehicleSummaryActivity::class.java))
                } else if (itemId == R.id.replay_map) {
                    // Leaves trip mode. The menu items swap back, trip state and overlays are
                    // cleared, the timer and jobs stop, and the list and trip action go away
                    // before the live marker is redrawn.
                    item.setVisible(false)
                    optionsMenu!!.findItem(R.id.trip_view).setVisible(true)
                    tripEnabled = false
                    selectedTrip = null
                    if (currentMarker != null) {
                        currentMarker!!.remove()
                    }
                    cancelRefreshTimer()
                    val speedDial = viewBinding.speedDial as SpeedDialView
                    speedDial.removeActionItemById(R.id.action_trip)
                    (viewBinding.positionsContainer as RelativeLayout).setVisibility(View.GONE)
                    getViewModel().cancelJobs()
                    clearMarkers()
                    // The live view is redrawn only when the selected vehicle is still in the
                    // target list.
                    if (getSelectedTarget() != null && app != null && !getViewModel().getTargets().isEmpty()) {
                        val index =
                            getViewModel().getTargets().indexOf(getSelectedTarget()!!)
                        if (index >= 0) {
                            addSpeedDialAction()
                            val target =
                                getViewModel().getTargets()[index] as Target
                            setSelectedTarget(target)
                            // A vehicle without a position returns here, which also skips the
                            // refreshCars call below, so the timer stays cancelled until something
                            // else schedules it.
                            if (target.position == null) {
                                return super.onOptionsItemSelected(item)
                            }
                            if (updateCurrentMarker() != null) {
                                moveCameraTo(getSelectedTarget()!!.position!!)
                            }
                            updateInfoSheet(getSelectedTarget()!!.position!!)
                        }
                    }
                    // With tripEnabled now false, this cancels jobs again and restarts the live
                    // target job.
                    refreshCars()
                } else if (itemId == R.id.trip_view) {
                    // Entering trip mode needs a selection. Without one, a long toast appears and
                    // false is returned.
                    if (getSelectedTarget() == null) {
                        Toast.makeText(
                            this,
                            R.string.no_car_selected_for_trip,
                            Toast.LENGTH_LONG,
                        ).show()
                        return false
                    }
                    // showTrip draws only while tripEnabled is true, so the flag is set before the
                    // trip is loaded. The timer and view-model jobs are stopped first.
                    cancelRefreshTimer()
                    getViewModel().cancelJobs()
                    tripEnabled = true
                    item.setVisible(false)
                    hideBottomSheet()
                    optionsMenu!!.findItem(R.id.replay_map).setVisible(true)
                    addTripAction()
                    getViewModel().loadTrip()
                    // The container state is read from the trip action's tint, and both are
                    // flipped together.
                    togglePositionsContainer()
                } else if (itemId == R.id.vehicle_drivers) {
                    startActivity(
                        Intent(
                            this,
                            VehicleDriversActivity::class.java,
                        ),
                    )
                } else if (itemId == R.id.refresh_cars) {
                    // A manual refresh drops pending work and the timer before starting a new
                    // round.
                    getViewModel().cancelJobs()
                    cancelRefreshTimer()
                    refreshCars()
                } else if (itemId == R.id.sharing) {
                    ShareLocationSheet().show(supportFragmentManager, "ShareLocationSheet")
                } else if (itemId == R.id.trip_options) {
                    // The dialog checks the stored map type index, or INITIAL_VALUE when none is
                    // stored, and mapTypeListener handles the choice.
                    val dialog = DialogBuilder(this)
                    dialog.setTitle(R.string.menu_select_map_type)
                    val mapType = prefs!!.preferences.getInt("mapType", INITIAL_VALUE)
                    dialog.setSingleChoiceItems(R.array.mapTypes, mapType, mapTypeListener)
                    dialog.create().show()
                    return false
                }
            } else {
                startActivity(
                    Intent(
                        this,
                        SettingsActivity::class.java,
                    ),
                )
            }
        } else {
            // show_geofences launches the MapViewModelJob built with 8 on the IO dispatcher.
            val viewModel = getViewModel()
            CoroutineBuilders.launch(
                viewModel.viewModelScope,
                Dispatchers.IO,
                MapViewModelJob(viewModel, null, 8), 2,
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The login screen is started before finish, and the refresh timer is cancelled so no
     * scheduled refresh task runs after the session token has been emptied.
     */
    fun logout() {
        getViewModel().session.setToken("")
        getViewModel().cancelJobs()
        startActivity(Intent(this, LoginActivity::class.java))
        cancelRefreshTimer()
        finish()
    }

    /**
     * Shows or hides the sheet for the mode and fills its fields from the position. The sheet
     * counts as shown only with a non-zero peek height and a visible root. In trip mode it always
     * ends hidden; in live mode it is shown collapsed if it was not already. A selected target is
     * needed for the rpm and fuel-unit reads.
     */
    fun updateInfoSheet(position: Position) {
        if (bottomSheetBehavior.peekHeight != 0 &&
            ((viewBinding.positionSheet as PositionSheetBinding).rootView as LinearLayout).visibility == View.VISIBLE
        ) {
            if (tripEnabled) {
                hideBottomSheet()
            }
        } else if (!tripEnabled) {
            bottomSheetBehavior.peekHeight = sheetPeekHeight.toInt()
            ((viewBinding.positionSheet as PositionSheetBinding).rootView as LinearLayout).setVisibility(View.VISIBLE)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            hideBottomSheet()
        }
        // The click listener is set again on every call.
        val sheet = viewBinding.positionSheet as PositionSheetBinding
        (sheet.positionSheet as LinearLayout).setOnClickListener(
            SheetClickListener(
                this,
                3,
            ),
        )
        (sheet.positionEvent as TextView).setText(
            if (position.ign == 2) {
                // With ign equal to 2 the speed is appended, so event text X and speed 45 give "X,
                // 45 km/h". Any other ign shows the event text alone.
                position.event + ", " + position.speed + " km/h"
            } else {
                position.event
            },
        )
        sheet.positionDatetime.setText(position.gpsTime)
        // Shows the address from the position, a dash, then its coordinate string.
        sheet.positionAddress.setText(position.getAddress(this) + " - " + position.latLngString)
        sheet.positionBatBack.setText(getString(R.string.bat_back) + " " + position.backBat)
        sheet.positionBatMain.setText(getString(R.string.bat_main) + " " + position.mainBat)
        (sheet.positionOdo as TextView).setText(getString(R.string.odo) + " " + position.odo)
        // The rpm line appears only when the selected target's showRpm is 1. Otherwise it is
        // cleared and removed from the layout.
        if (getSelectedTarget()!!.showRpm == 1) {
            (sheet.positionRpm as TextView).setText(getString(R.string.rpm) + " " + position.rpm)
            (sheet.positionRpm as TextView).setVisibility(View.VISIBLE)
        } else {
            (sheet.positionRpm as TextView).setText("")
            (sheet.positionRpm as TextView).setVisibility(View.GONE)
        }
        // Each optional reading below is shown with its label and unit when present and non-empty.
        // Otherwise it is cleared and set to GONE, so no value from a previous position stays on
        // screen.
        if (position.temp1 != null && position.temp1 != "") {
            (sheet.positionTemp1 as TextView).setVisibility(View.VISIBLE)
            (sheet.positionTemp1 as TextView).setText(getString(R.string.temp_1) + " " + position.temp1 + " \u02daC")
        } else {
            (sheet.positionTemp1 as TextView).setVisibility(View.GONE)
            (sheet.positionTemp1 as TextView).setText("")
        }
        if (position.temp2 != null && position.temp2 != "") {
            (sheet.positionTemp2 as TextView).setVisibility(View.VISIBLE)
            (sheet.positionTemp2 as TextView).setText(getString(R.string.temp_2) + " " + position.temp2 + " \u02daC")
        } else {
            (sheet.positionTemp2 as TextView).setVisibility(View.GONE)
            (sheet.positionTemp2 as TextView).setText("")
        }

        if (position.fuelC != null && position.fuelC!!.isNotEmpty()) {
            (sheet.positionFuelC as TextView).setVisibility(View.VISIBLE)
            (sheet.positionFuelC as TextView).setText(getString(R.string.fuel_c) + " " + position.fuelC + " L")
        } else {
            (sheet.positionFuelC as TextView).setVisibility(View.GONE)
            (sheet.positionFuelC as TextView).setText("")
        }
        // Both fuel level lines take their unit from the selected target rather than from the
        // position.
        if (position.fuelL != null && position.fuelL!!.isNotEmpty()) {
            (sheet.positionFuelL as TextView).setVisibility(View.VISIBLE)
            (sheet.positionFuelL as TextView).setText(getString(R.string.fuel_l) + " " + position.fuelL + " " + getSelectedTarget()!!.fuelLevelUnit)
        } else {
            (sheet.positionFuelL as TextView).setVisibility(View.GONE)
            (sheet.positionFuelL as TextView).setText("")
        }
        if (position.fuelL2 != null && position.fuelL2!!.isNotEmpty()) {
            (sheet.positionFuelL2 as TextView).setVisibility(View.VISIBLE)
            (sheet.positionFuelL2 as TextView).setText(getString(R.string.fuel_l_second) + " " + position.fuelL2 + " " + getSelectedTarget()!!.fuelLevelUnit)
        } else {
            (sheet.positionFuelL2 as TextView).setVisibility(View.GONE)
            (sheet.positionFuelL2 as TextView).setText("")
        }
        // The value "-40" is shown as N/D. Any other value is followed by the degree sign, so "85"
        // gives the label then "85˚C ".
        if (position.engTemp != null && position.engTemp!!.isNotEmpty()) {
            sheet.positionEngTemp.setVisibility(View.VISIBLE)
            sheet.positionEngTemp.setText(
                getString(R.string.engine_temp) + (
                    if (position.engTemp == "-40") {
                        "N/D"
                    } else {
                        position.engTemp + "\u02daC "
                    }
                    ),
            )
        } else {
            sheet.positionEngTemp.setVisibility(View.GONE)
            sheet.positionEngTemp.setText("")
        }
        // The driver line is hidden for a null id, an empty id or "00000000".
        if (position.driverId != null && position.driverId!!.isNotEmpty() && position.driverId != "00000000") {
            sheet.positionDriver.setVisibility(View.VISIBLE)
            sheet.positionDriver.setText(getString(R.string.driver_id) + " " + position.driverId)
        } else {
            sheet.positionDriver.setVisibility(View.GONE)
            sheet.positionDriver.setText("")
        }
    }

    /**
     * Maps the dialog index to a map type by comparing its label with the satellite, terrain and
     * hybrid strings, which select GoogleMap types 2, 3 and 4; any other label gives type 1, the
     * normal map. The index is saved even when the map is not ready, and commit writes it
     * synchronously. An index outside the mapTypes array throws before anything is saved.
     */
    fun applyMapType(which: Int) {
        val resources = getResources()
        val googleMap = this.googleMap
        val stringArray = resources.getStringArray(R.array.mapTypes)
        val s = stringArray[which]
        if (googleMap != null) {
            if (s == resources.getString(R.string.mapTypeSatellite)) {
                googleMap.setMapType(2)
            } else if (s == resources.getString(R.string.mapTypeTerrains)) {
                googleMap.setMapType(3)
            } else if (s == resources.getString(R.string.mapTypeHybrid)) {
                googleMap.setMapType(4)
            } else {
                googleMap.setMapType(1)
            }
        }
        val appPreferences = prefs!!
        val edit = appPreferences.preferences.edit()
        edit.putInt("mapType", which)
        edit.commit()
    }

    /**
     * Replaces the live marker with one at the selected vehicle's position, using the target's
     * icon centered on the point, and refreshes the sheet. It needs a selected target. With no map
     * nothing is drawn, and the result is whatever the marker field holds afterwards.
     */
    fun updateCurrentMarker(): MapMarker? {
        if (currentMarker != null) {
            Logger.tree.debug("Current Marker is not null")
            currentMarker!!.hideInfoWindow()
            currentMarker!!.remove()
        } else {
            Logger.tree.debug("Current Marker is null")
        }
        if (googleMap != null) {
            var spec: MarkerSpec? = null
            if (getSelectedTarget()!!.position != null) {
                updateInfoSheet(getSelectedTarget()!!.position!!)
                getSelectedTarget()!!.event
                if (getSelectedTarget()!!.position != null && getSelectedTarget()!!.position!!.ign == 2) {
                    getSelectedTarget()!!.position!!.speed
                }
                spec = MarkerSpec()
                spec.position(getSelectedTarget()!!.position!!.latLng)
                spec.flat = false
                spec.icon = getSelectedTarget()!!.getIcon(this)
                spec.anchorU = 0.5f
                spec.anchorV = 0.5f
            }
            if (spec != null) {
                currentMarker = googleMap!!.addMarker(spec)
            }
        }
        return currentMarker
    }

    /**
     * Centers on the position with tilt and bearing 0. The first call uses zoom 15.5 and jumps;
     * later calls keep the current zoom and animate. It needs googleMap, read with !!.
     */
    fun moveCameraTo(position: Position) {
        val zoom = if (firstZoom) {
            firstZoom = false
            15.5f
        } else {
            googleMap!!.getCameraPosition().zoom
        }
        val latLng = position.latLng
        // Throws with this message when the position has no coordinates, before any camera change.
        Preconditions.checkNotNull(latLng, "location must not be null.")
        val cameraUpdate =
            CameraUpdates.newCameraPosition(CameraPosition(latLng, zoom, 0.0f, 0.0f))
        if (cameraPositioned) {
            googleMap!!.animateCamera(cameraUpdate)
        } else {
            googleMap!!.moveCamera(cameraUpdate)
            cameraPositioned = true
        }
    }

    /**
     * Draws a list of positions as a trip while tripEnabled is true: list and adapter, polyline,
     * current marker, start and end arrows, list selection and subtitle. Outside trip mode it only
     * adjusts list visibility. In either mode the refresh timer is re-armed at the end.
     */
    fun showTrip(t: List<Position>) {
        var i = 0
        // With false, the loading spinner and the car spinner are hidden and the list is shown.
        updateListVisibility(false)
        if (tripEnabled) {
            removeCurrentMarker()
            (viewBinding.progressCar as ProgressBar).setVisibility(View.GONE)
            if ((viewBinding.positionsContainer as RelativeLayout).visibility != View.VISIBLE && isPositionsShown()) {
                (viewBinding.positionsContainer as RelativeLayout).setVisibility(View.VISIBLE)
            }
            if ((viewBinding.positionsList as ListView).visibility != View.VISIBLE) {
                (viewBinding.positionsList as ListView).setVisibility(View.VISIBLE)
            }
            // A new adapter is made only for a new or different target, so a refresh of the same
            // vehicle keeps the adapter and swaps its positions.
            if (positionAdapter == null || positionAdapter!!.target != getSelectedTarget()) {
                positionAdapter = PositionsAdapter(
                    (getViewModel().eventStore.state as EventList).items, getSelectedTarget(),
                )
            }
            positionAdapter?.setPositions(t)
            (viewBinding.positionsList as ListView).setAdapter(positionAdapter)
            (viewBinding.positionsList as ListView).setChoiceMode(1)
            // Stored on the application so onMapReady can redraw the trip and a restored index can
            // be resolved after recreation.
            app!!.tripPositions = t
            // The line is 12 screen pixels wide in the trip accent color, with one point per
            // position in list order. An empty list gives a line with no points.
            val lineOptions = TripLineOptions()
            lineOptions.width = 12.0f
            lineOptions.color = ColorCompat.getColor(this, R.color.trip_accent)
            for (position in t) {
                val latLng = position.latLng
                val list = lineOptions.points
                Preconditions.checkNotNull(list, "point must not be null.")
                list.add(latLng)
            }
            val googleMap = this.googleMap
            if (googleMap != null) {
                tripPolyline = googleMap.addPolyline(lineOptions)
                // Markers, camera and list selection are set only for a non-empty trip. Here
                // position is the first entry and position3 the last.
                if (!t.isEmpty()) {
                    val position = t[0]
                    val position3 = t[t.size - 1]
                    // selectedTrip counts only when this list contains it by equals. Otherwise it
                    // is cleared and the first position becomes current.
                    if (selectedTrip != null && t.indexOf(selectedTrip!!) >= 0) {
                        Logger.tree.debug("------ Flow of trip selected ------")
                        i = t.indexOf(selectedTrip!!)
                        // Nothing is redrawn when the current marker already sits on the selected
                        // position's coordinates, so repeated refreshes do not move the camera.
                        if (currentMarker != null && selectedTrip!!.latLng == currentMarker!!.getPosition()) {
                            Logger.tree.debug("Entered mCurrentMarker != null && mTripSelected...")
                        } else {
                            if (currentMarker != null) {
                                Logger.tree.debug("Current Marker is not null")
                                currentMarker!!.remove()
                            }
                            val list2 = app!!.tripPositions
                            currentMarker =
                                if (list2.indexOf(selectedTrip!!) <= 0) {
                                    createPositionMarker(
                                        selectedTrip,
                                        false,
                                        0.0,
                                        false,
                                    )
                                } else {
                                    createPositionMarker(
                                        selectedTrip,
                                        false,
                                        0.0,
                                        true,
                                    )
                                }
                            moveCameraTo(selectedTrip!!)
                        }
                    } else {
                        Logger.tree.debug("------ Flow of no trip selected ------")
                        selectedTrip = null
                        // Computed before the old marker is removed. The camera moves only when
                        // there was no marker or it stood somewhere else, so a refresh with the
                        // same first position leaves the user's view as it is.
                        val shouldMoveCamera =
                            currentMarker == null || currentMarker!!.getPosition() != position.latLng
                        if (currentMarker != null) {
                            Logger.tree.debug("Current Marker is not null")
                            currentMarker!!.remove()
                        }
                        currentMarker = createPositionMarker(position, false, 0.0, false)
                        if (shouldMoveCamera) {
                            moveCameraTo(position)
                        }
                    }
                    // The end arrow is drawn only when the first and last positions differ by
                    // idTrackedPosition, which also means the list has at least two entries for
                    // the t.size - 2 read. Its heading runs from the last position toward the one
                    // before it.
                    if (position.idTrackedPosition != position3.idTrackedPosition) {
                        endMarker = createPositionMarker(
                            position3,
                            true,
                            GeoMath.computeHeading(
                                position3.latLng,
                                t[t.size - 2].latLng,
                            ),
                            false,
                        )
                    }
                    // The start arrow uses the heading from the second position toward the first.
                    // SphericalUtil.computeHeading returns degrees clockwise from north in [-180,
                    // 180), so a second position due south of the first gives 0.
                    if (t.size > 1) {
                        startMarker = createPositionMarker(
                            position, true,
                            GeoMath.computeHeading(
                                t[1].latLng,
                                position.latLng,
                            ),
                            false,
                        )
                    }
                    // The list row is checked only for a selected position. The scroll goes to
                    // index i, which is 0 when no position is selected.
                    if (selectedTrip != null) {
                        (viewBinding.positionsList as ListView).setItemChecked(i, true)
                    }
                    (viewBinding.positionsList as ListView).setSelection(i)
                    // The subtitle age is computed from the first position in the list.
                    updateTimeSubtitle(position)
                }
            }
        }
        // Runs on every call, also outside trip mode.
        scheduleRefresh()
    }

    /**
     * Builds one trip marker. With z true it draws the arrow image rotated by d degrees; with z
     * false and z1 true it uses the event icon loaded through the image loader; with both false it
     * uses the position's own icon. It returns null without a map or a position.
     */
    fun createPositionMarker(
        position: Position?,
        z: Boolean,
        d: Double,
        z1: Boolean,
    ): MapMarker? {
        Logger.tree.debug("Define Trip Marker with snippet: ")
        if (googleMap != null && position != null) {
            position.event
            if (position.ign == 2) {
                position.speed
            }
            var eventIcon: String?
            var event2: NewEvent?
            var icon: MarkerIcon?
            if (!z) {
                if (z1) {
                    event2 = null
                    // Searches the view model's event list linearly for the entry whose idEvent
                    // equals the position's eventId. Without a match, event2 stays null.
                    for (next in (getViewModel().eventStore.state as EventList).items) {
                        val event = next as NewEvent
                        if (event.idEvent == position.eventId) {
                            event2 = event
                            break
                        }
                    }
                    eventIcon = position.getEventIcon(event2)
                    icon = null
                } else {
                    icon = position.getIcon(this)
                    eventIcon = ""
                    event2 = null
                }
            } else {
                Logger.tree.debug("----- Heading %s -----", d.toString())
                val decodeResource: Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.ic_new_arrow)
                val matrix = Matrix()
                // postRotate with a positive angle turns the bitmap clockwise, matching the
                // clockwise-from-north heading; a negative heading turns it counter-clockwise. The
                // rotated copy is filtered.
                matrix.postRotate(d.toFloat())
                icon = BitmapDescriptorFactory.fromBitmap(
                    Bitmap.createBitmap(
                        decodeResource,
                        0,
                        0,
                        decodeResource.width,
                        decodeResource.height,
                        matrix,
                        true,
                    ),
                )
                eventIcon = ""
                event2 = null
            }
            // An event icon name containing the arrow drawable's name is replaced by the
            // position's own icon, and the emptied name stops the remote load below.
            if (eventIcon.contains("ic_new_arrow")) {
                icon = position.getIcon(this)
                eventIcon = ""
            }
            val spec = MarkerSpec()
            spec.position(position.latLng)
            spec.flat = false
            // Pin-style event icons are anchored at bottom center so the pin's tip sits on the
            // position. Every other icon is centered.
            if (event2 != null && event2.icon.pin) {
                if (event2.icon.pin) {
                    spec.anchorU = 0.5f
                    spec.anchorV = 1.0f
                }
            } else {
                spec.anchorU = 0.5f
                spec.anchorV = 0.5f
            }
            if (icon != null) {
                spec.icon = icon
            }
            // Position markers get z-index 2 and arrows 1, so a position marker draws above an
            // arrow at the same place.
            spec.zIndex = if (!z) 2.0f else 1.0f
            val marker = googleMap!!.addMarker(spec)
            if (marker != null) {
                marker.showInfoWindow()
            }
            // Only a non-empty event icon name starts a load. The placeholder and the loaded image
            // are delivered to MarkerIconTarget, which was given the new marker.
            if ("" != eventIcon) {
                if (selectedMarkerHolder != null) {
                    selectedMarkerHolder = null
                }

                selectedMarkerHolder = MarkerIconTarget(marker)

                val loader = ImageLoader.get()
                // Pin icons are resized to the event_marker_size dimension on both sides, and
                // other icons to 64 by 64 pixels.
                if (event2 != null && event2.icon.pin) {
                    if (event2.icon.pin) {
                        val request = loader.load(eventIcon)
                        val width = resources.getDimension(R.dimen.event_marker_size).toInt()
                        val height = resources.getDimension(R.dimen.event_marker_size).toInt()
                        request.resize(width, height)
                        request.placeholder(2131231039)
                        request.into(selectedMarkerHolder!!)
                        return marker
                    }
                } else {
                    val request = loader.load(eventIcon)
                    request.resize(64, 64)
                    request.placeholder(2131231039)
                    request.into(selectedMarkerHolder!!)
                }
            }
            return marker
        }
        return null
    }

    /**
     * Removes the polyline and the start, end and current markers from the map. The three marker
     * fields are nulled, while the polyline field is kept.
     */
    fun clearMarkers() {
        if (tripPolyline != null) {
            tripPolyline!!.remove()
        }
        if (endMarker != null) {
            endMarker!!.remove()
            endMarker = null
        }
        if (startMarker != null) {
            startMarker!!.remove()
            startMarker = null
        }
        if (currentMarker != null) {
            currentMarker!!.remove()
            currentMarker = null
        }
    }

    /**
     * Timer.cancel discards every scheduled task and ends the timer's thread. The timer cannot be
     * reused afterwards, which scheduleRefresh handles by creating a new one. The field is left
     * non-null.
     */
    fun cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
        }
    }

    /**
     * The list's shown state has no field of its own. It is true only while the trip action exists
     * and carries the blue_material tint that updatePositionsAction(true) sets.
     */
    fun isPositionsShown(): Boolean {
        val findTripActionItem = findTripActionItem()
        return findTripActionItem != null && findTripActionItem.fabImageTintColor == ColorCompat.getColor(this, R.color.blue_material)
    }

    /**
     * With more than two actions the trip action is inserted at index 2; otherwise it is appended.
     * With three actions it becomes the third, and with one it becomes the second.
     */
    fun addTripAction() {
        if ((viewBinding.speedDial as SpeedDialView).actionItems.size > 2) {
            val speedDial = viewBinding.speedDial as SpeedDialView
            val builder = ActionItemBuilder(R.id.action_trip, R.drawable.ic_round_list_24px)
            builder.setFabBackgroundColor(ColorCompat.getColor(this, R.color.color_accent))
            builder.setLabel(R.string.show_positions)
            val speedDialActionItem = speedDial.addActionItem(builder.create(), 2, true)
            speedDialActionItem?.fab?.setRippleColor(0)
        } else {
            val speedDial = viewBinding.speedDial as SpeedDialView
            val builder = ActionItemBuilder(R.id.action_trip, R.drawable.ic_round_list_24px)
            builder.setFabBackgroundColor(ColorCompat.getColor(this, R.color.color_accent))
            builder.setLabel(R.string.show_positions)
            val fabThreeAction = speedDial.addActionItem(builder.create(), speedDial.actionItems.size, true)
            fabThreeAction?.fab?.setRippleColor(0)
        }
    }

    /**
     * Runs once the map is ready. It applies the saved map type and gestures and starts the first
     * refresh if onCreate did not. It then shows the selected vehicle: the sheet, speed dial and
     * menu items, plus either the live marker or a trip reload and redraw. A selection missing
     * from the target list closes the screen.
     */
    override fun onMapReady(googleMap: MapController) {
        Logger.tree.debug("--------- onMapReadyCalled")
        this.googleMap = googleMap
        applyMapType(prefs!!.preferences.getInt("mapType", 0))
        val uiSettings = this.googleMap!!.getUiSettings()
        uiSettings.setZoomControlsEnabled(true)
        uiSettings.setCompassEnabled(true)
        uiSettings.setMapToolbarEnabled(true)
        uiSettings.setAllGesturesEnabled(true)
        // The refresh is not started twice, because onCreate sets initialLoadDone only when it
        // started the refresh itself.
        if (!initialLoadDone) {
            if (!getViewModel().getTargets().isEmpty()) {
                scheduleRefresh()
            } else {
                refreshCars()
            }
        }
        if (getSelectedTarget() != null) {
            val index = getViewModel().getTargets().indexOf(getSelectedTarget()!!)
            if (index >= 0) {
                Logger.tree.debug("showPositionInfo() called")
                ((viewBinding.positionSheet as PositionSheetBinding).rootView as LinearLayout).setVisibility(View.VISIBLE)
                // The peek height is restored only if hideBottomSheet had zeroed it.
                if (bottomSheetBehavior.peekHeight == 0) {
                    bottomSheetBehavior.peekHeight = sheetPeekHeight.toInt()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                addSpeedDialAction()
                // The list entry replaces the stored selection, which launches the selection job
                // again.
                val target = getViewModel().getTargets()[index] as Target
                val androidMenu = optionsMenu
                if (androidMenu != null) {
                    androidMenu.findItem(R.id.past_trips).setVisible(true)
                    if (!tripEnabled) {
                        optionsMenu!!.findItem(R.id.trip_view).setVisible(true)
                    } else {
                        optionsMenu!!.findItem(R.id.replay_map).setVisible(true)
                    }
                }
                target == getSelectedTarget()
                setSelectedTarget(target)
                if (target.position != null) {
                    // updateCurrentMarker runs in both modes, but the camera moves only in live
                    // mode. In trip mode clearMarkers then removes that marker and the trip is
                    // reloaded.
                    if (updateCurrentMarker() != null && !tripEnabled) {
                        moveCameraTo(
                            getSelectedTarget()!!.position!!,
                        )
                    }
                    if (tripEnabled) {
                        clearMarkers()
                        getViewModel().loadTrip()
                    }
                }
                if (tripEnabled) {
                    // Redraws at once from the positions kept on the application.
                    showTrip(app!!.tripPositions)
                }
            } else {
                // Also reached when the target list is empty, since indexOf then returns -1.
                finish()
            }
        }
        // The waypoint job, the MapViewModelJob built with 7, is launched on every map-ready call
        // while waypoints are on.
        if (showWaypoints) {
            val viewModel = getViewModel()
            CoroutineBuilders.launch(
                viewModel.viewModelScope,
                Dispatchers.IO, MapViewModelJob(viewModel, null, 7), 2,
            )
        }
    }

    /**
     * Hidden means the root is GONE, the sheet collapsed and the peek 0. updateInfoSheet and
     * onMapReady test for the zero peek to decide whether to show the sheet again.
     */
    fun hideBottomSheet() {
        ((viewBinding.positionSheet as PositionSheetBinding).rootView as LinearLayout).setVisibility(View.GONE)
        val bSB = bottomSheetBehavior
        bSB.state = BottomSheetBehavior.STATE_COLLAPSED
        bSB.peekHeight = 0
    }

    /**
     * Swaps the trip action for a rebuilt one whose label and icon tint encode the list state.
     * True gives the show_map label and the blue_material tint, which isPositionsShown reads as
     * shown; false gives show_positions and color_on_accent. The action is created first if
     * missing, so there is one to replace.
     */
    fun updatePositionsAction(isShow: Boolean) {
        if (findTripActionItem() == null) {
            addTripAction()
        }
        val actionTitleResId = if (isShow) R.string.show_map else R.string.show_positions
        val color = if (isShow) R.color.blue_material else R.color.color_on_accent
        val fabSpeedDial = viewBinding.speedDial as SpeedDialView
        val targetFloatingActionItem = findTripActionItem()
        val builder = ActionItemBuilder(
            R.id.action_trip, R.drawable.ic_round_list_24px,
        )
        builder.setFabBackgroundColor(ColorCompat.getColor(this, R.color.color_accent))
        val tintColor = ColorCompat.getColor(this, color)
        builder.setFabImageTintColor(tintColor)
        builder.setLabel(actionTitleResId)
        val actionChangeListener =
            fabSpeedDial.replaceActionItem(targetFloatingActionItem, builder.create())
        actionChangeListener?.fab?.setRippleColor(0)
    }

    /**
     * Sets the subtitle to how long ago the position was taken, measured against the current time
     * in the vehicle's offset. If that time lies ahead of now, the raw position time is shown
     * instead.
     */
    fun updateTimeSubtitle(position: Position) {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val dateNow = Date()
        val tzDefault = TimeZone.getDefault()
        // The current time is read in the vehicle's GMT offset, the default zone is restored at the end
        val formattedTimeZone =
            TimeZone.getAvailableIDs(getSelectedTarget()!!.gmtOffset * 60 * 60 * 1000)
        // getAvailableIDs takes a raw offset in milliseconds, so gmtOffset -4 gives -14400000 and
        // the first matching zone ID becomes the default. With no match, the default zone is left
        // unchanged.
        if (formattedTimeZone != null && formattedTimeZone.isNotEmpty()) {
            TimeZone.setDefault(TimeZone.getTimeZone(formattedTimeZone[0]))
        }
        // Calendar.getInstance uses the default zone just set, so these fields are the vehicle's
        // local wall-clock time. DecimalFormat("00") pads single digits, so 7 becomes "07", and
        // leaves the four-digit year whole.
        val cc = Calendar.getInstance()
        val clockTime = cc.time
        val cf = DecimalFormat("00")

        val day = cf.format(cc.get(Calendar.DAY_OF_MONTH).toDouble())
        val month = cf.format((cc.get(Calendar.MONTH) + 1).toDouble())
        val year = cf.format(cc.get(Calendar.YEAR).toDouble())
        val hour = cf.format(cc.get(Calendar.HOUR_OF_DAY).toDouble())
        val minute = cf.format(cc.get(Calendar.MINUTE).toDouble())
        val second = cf.format(cc.get(Calendar.SECOND).toDouble())

        val nowTime = "$day/$month/$year $hour:$minute:$second"
        var dateSelected: Date = dateNow
        var dateCurrent: Date = clockTime
        try {
            // Both strings go through the same formatter, which was created before the default
            // zone changed, so they are compared as wall-clock times in one zone. If the position
            // time fails to parse, both dates keep their initial values, taken moments apart, and
            // the age comes out near zero.
            dateSelected = simpleDateFormat.parse(position.gpsTime)!!
            dateCurrent = simpleDateFormat.parse(nowTime)!!
            Logger.tree.debug("Data posição milis: " + dateSelected.time)
        } catch (e: ParseException) {
            Logger.tree.error(e, "Error parsing date to update subtitle")
        }
        // A position time later than now shows the raw gpsTime instead of an age.
        if (dateCurrent.compareTo(dateSelected) < 0) {
            supportActionBar?.setSubtitle(position.gpsTime)
        } else {
            val bar = supportActionBar
            if (bar != null) {
                // Each unit is truncated separately from the same difference. For example, 3725
                // seconds gives 3725 s, 62 min and 1 h, so the hour branch prints 1 with the
                // singular hour string, then 62 - 60 = 2 with the plural minutes string, followed
                // by the ago string.
                val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                    dateCurrent.time - dateSelected.time,
                )
                val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(
                    dateCurrent.time - dateSelected.time,
                )
                val diffInHours =
                    TimeUnit.MILLISECONDS.toHours(
                        dateCurrent.time - dateSelected.time,
                    )
                val diffInDays =
                    TimeUnit.MILLISECONDS.toDays(
                        dateCurrent.time - dateSelected.time,
                    )
                var subtitle: String
                // Values 0 and 1 take the singular string, because only values above 1 take the
                // plural. A difference of 24 hours or more shows whole days only.
                if (diffInSeconds < 60) {
                    val sec = getString(if (diffInSeconds > 1) R.string.seconds else R.string.second)
                    subtitle = diffInSeconds.toString() + " " + sec
                } else if (diffInMinutes < 60) {
                    val min = getString(if (diffInMinutes > 1) R.string.minutes else R.string.minute)
                    subtitle = diffInMinutes.toString() + " " + min
                } else if (diffInHours < 24) {
                    val min = getString(if (diffInHours > 1) R.string.hours else R.string.hour)
                    subtitle = diffInHours.toString() + " " + min

                    val restMinutes = diffInMinutes - diffInHours * 60
                    if (restMinutes > 0) {
                        val minO =
                            getString(if (restMinutes > 1) R.string.minutes else R.string.minute)
                        subtitle = subtitle + " " + restMinutes + " " + minO
                    }
                } else {
                    val days = getString(if (diffInDays > 1) R.string.days else R.string.day)
                    subtitle = diffInDays.toString() + " " + days
                }
                val agoString = getString(R.string.ago)
                subtitle += " $agoString"
                bar.setSubtitle(subtitle)
            }
        }
        // Restores the zone saved at the start, so the change lasts only for this call.
        TimeZone.setDefault(tzDefault)
    }

    /**
     * Flips the container and the trip action's tint together, keeping isPositionsShown in step
     * with what is on screen.
     */
    fun togglePositionsContainer() {
        if (isPositionsShown()) {
            (viewBinding.positionsContainer as RelativeLayout).setVisibility(View.GONE)
            updatePositionsAction(false)
        } else {
            (viewBinding.positionsContainer as RelativeLayout).setVisibility(View.VISIBLE)
            updatePositionsAction(true)
        }
    }

    fun removeCurrentMarker() {
        val marker = currentMarker
        if (marker != null) {
            // Asks whether the marker's info window is shown; the answer is discarded
            marker.isInfoWindowShown
        }
    }

    /**
     * Writes the keys that onCreate reads back. The position index is written only when set, so
     * otherwise the restore reads -1. The list's shown state comes from the trip action's tint at
     * save time.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.tree.debug("onSaveInstanceState")
        super.onSaveInstanceState(outState)
        outState.putBoolean("did_load_waypoints", waypointsLoaded)
        outState.putBoolean("is_trip_enabled", tripEnabled)
        outState.putBoolean("is_positions_shown", isPositionsShown())
        outState.putInt("refresh_interval", refreshInterval)

        if (selectedTripPosition != null) {
            Logger.tree.debug("Trip Selected Position é diferente de null null")
            outState.putInt("trip_selected_position", selectedTripPosition!!)
        }
    }


    /** The binding, the selected trip fix and the map under the names the shared handlers use. */
    val binding: ActivityMapBinding
        get() = viewBinding

    /**
     * Alias for selectedTrip; reads and writes go straight to that field.
     */
    var selectedPosition: Position?
        get() = selectedTrip
        set(value) {
            selectedTrip = value
        }

    /**
     * Alias for googleMap. A value set here skips the map type and UI setup done in onMapReady.
     */
    var map: MapController?
        get() = googleMap
        set(value) {
            googleMap = value
        }
}

/*
 * Names the map screen's code reads under other forms: the application keeps the trip's fixes in
 * its items list, and its vehicle list is the app's TargetsStorage list.
 */
@Suppress("UNCHECKED_CAST")
private var GlobalsatApplication.tripPositions: List<Position>
    get() = items as List<Position>
    set(value) {
        // Stores the list in items as given. The getter's cast is unchecked, so an items list
        // holding other types fails only when an element is used as a Position.
        items = value
    }

/**
 * Reaches the targets through the application's generated component, which must be an AppComponent
 * or the cast throws ClassCastException. refreshSelectedPosition reads it only to test for a
 * non-empty list.
 */
private val GlobalsatApplication.targets: List<Target>?
    get() = (generatedComponent() as unnamed.AppComponent).targetsStorage().targets

/**
 * Reads the target's event through its getEvent method.
 */
private val Target.event: String
    get() = getEvent()

/**
 * The waypoint's coordinates, which addWaypointsInView uses for the visible-region test.
 */
private val Waypoint.position
    get() = getPosition()

