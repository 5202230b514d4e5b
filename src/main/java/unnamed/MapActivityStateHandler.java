/*
 * Turns each value from the map screen's state streams into changes on the owning MapActivity.
 * These cover permission flags, speed-dial and menu items, the map renderer and click listeners,
 * message dialogs, snackbars, loading and list visibility, and the refresh interval. One instance
 * is built per stream with a fixed index, and emit casts the value to that stream's state type
 * before branching on its concrete subtype. Every branch that adds a speed-dial item or shows a
 * snackbar needs the activity's viewBinding assigned; otherwise it throws instead.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.google.maps.android.ui.RotationLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Permit;
import py.com.globalsat.mobiletracking.domain.entity.UserMessage;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

/**
 * Handles every state stream of the map screen. $case picks which state type invoke expects, so
 * the index given at construction must match the stream it is collected from. Every branch returns
 * Unit.INSTANCE.
 */
public final class MapActivityStateHandler implements FlowCollector {
    /**
     * Stream index fixed at construction: 0 user data, 1 waypoints, 2 messages, 3 logout, 4 a
     * Number, 5 targets, 6 trips. Any other value sets the refresh interval.
     */
    public final int $case;
    public final MapActivity activity;

    @Override
    public final Object emit(Object variant, Continuation continuation) {
        switch ($case) {
            case 0:
                UserDataState state = (UserDataState) variant;
                int i = MapActivity.INITIAL_VALUE;
                AppLog.INSTANCE.info(" ----- userDataLoaded() ------ ");
                MapActivity mapActivity = this.activity;
                if (state instanceof UserDataLoaded) {
                    // Both flags are cleared before the permit scan, so a user lacking a permit
                    // ends with that flag false. Several matching permits just set it true again.
                    mapActivity.alternateFabEnabled = false;
                    mapActivity.reportMenuVisible = false;
                    for (Permit permit : ((UserDataLoaded) state).user.getPermits()) {
                        // Matches on resource name only; a user holding both the commands and
                        // vehiclereport permits gets both features.
                        if (NullChecks.areEqual(permit.getResource().getResourceName(), "commands")) {
                            mapActivity.alternateFabEnabled = true;
                        }
                        if (NullChecks.areEqual(permit.getResource().getResourceName(), "vehiclereport")) {
                            mapActivity.reportMenuVisible = true;
                        }
                    }
                } else {
                    AppLog.INSTANCE.info("Loading user data...");
                }
                // Runs for every user-data emission and reads the flag as the last loaded state
                // left it.
                if (mapActivity.alternateFabEnabled) {
                    ActivityMapBinding binding = mapActivity.viewBinding;
                    if (binding == null) {
                        // If viewBinding was never assigned, this branch throws instead of adding
                        // the item.
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    SpeedDialView speedDialView = (SpeedDialView) binding.speedDial;
                    SpeedDialActionItem.Builder actionBuilder = new SpeedDialActionItem.Builder(R.id.menu_send_command, R.drawable.ic_send_black_24dp);
                    actionBuilder.setFabImageTintColor(ContextCompat.getColor(mapActivity, R.color.colorOnPrimary));
                    actionBuilder.setLabel(R.string.dialog_commands_send);
                    // Appends at the end of the action list: the index passed is the current
                    // count, so 2 existing items gives index 2.
                    FabWithLabelView fabView = speedDialView.addActionItem(actionBuilder.create(), speedDialView.getActionItems().size(), true);
                    if (fabView != null) {
                        FloatingActionButton fab = fabView.getFab();
                        if (fab != null) {
                            // Ripple colour 0 is a fully transparent colour int, so presses show
                            // no visible ripple.
                            fab.setRippleColor(0);
                        }
                    }
                }
                if (mapActivity.reportMenuVisible) {
                    // The options menu may not exist yet when this arrives; a null menu or a
                    // missing reports item leaves visibility untouched here.
                    Menu menu = mapActivity.optionsMenu;
                    if (menu != null) {
                        MenuItem findItem = menu.findItem(R.id.reports);
                        if (findItem != null) {
                            findItem.setVisible(true);
                        }
                    }
                } else {
                    Menu menu = mapActivity.optionsMenu;
                    if (menu != null) {
                        MenuItem findItem = menu.findItem(R.id.reports);
                        if (findItem != null) {
                            findItem.setVisible(false);
                        }
                    }
                }
                break;
            case 1:
                DispatcherBase state2 = (DispatcherBase) variant;
                int i2 = MapActivity.INITIAL_VALUE;
                if (state2 instanceof WaypointsIdle) {
                    AppLog.INSTANCE.info("Idle waypoints...");
                } else if (state2 instanceof WaypointsLoading) {
                    AppLog.INSTANCE.info("Loading waypoints...");
                } else if (state2 instanceof WaypointsLoaded) {
                    // Marked loaded even when the map is not ready; in that case nothing is drawn
                    // for this emission.
                    this.activity.waypointsLoaded = true;
                    List list = ((WaypointsLoaded) state2).waypoints;
                    GoogleMap mapController = this.activity.googleMap;
                    if (mapController != null) {
                        // Created once, on the first loaded state that finds the map ready, and
                        // reused by later emissions.
                        if (this.activity.waypointCollection == null) {
                            this.activity.waypointCollection = new MapCameraController(this.activity, mapController);
                        }
                        MapCameraController cameraController = this.activity.waypointCollection;
                        NullChecks.checkNotNull(cameraController);
                        MapActivity mapActivity2 = this.activity;
                        MultiWrapper wrapper = new MultiWrapper(15);
                        // The old store's waypoints are copied into the new wrapper, and
                        // taskRunner is swapped, under the write lock. Other holders of the lock
                        // therefore never see a half-replaced store, and waypoints already stored
                        // carry over into the new one.
                        ReentrantReadWriteLock lock = cameraController.stateLock;
                        lock.writeLock().lock();
                        try {
                            ExecutorSupplier current = cameraController.taskRunner;
                            if (current != null) {
                                Collection waypoints = ((WaypointStore) current.store).getWaypoints();
                                ((Set) wrapper.delegate).addAll(waypoints);
                            }
                            cameraController.taskRunner = new ExecutorSupplier((WaypointStore) wrapper);
                        } finally {
                            // Unlocking in finally releases the lock even if reading the old
                            // waypoints throws.
                            lock.writeLock().unlock();
                        }
                        // Restarted only after the lock is released and the new store is in place.
                        cameraController.restartTask();
                        MapCameraController cameraController2 = this.activity.waypointCollection;
                        NullChecks.checkNotNull(cameraController2);
                        // Builds the replacement renderer. Its icon generator inflates the default
                        // marker layout, whose first child must be a RotationLayout (the cast
                        // fails otherwise) holding the txt_amount view.
                        WaypointRenderer waypointRenderer = new WaypointRenderer(mapActivity2, mapActivity2.googleMap, mapActivity2.waypointCollection);
                        ChannelPair iconGenerator = new ChannelPair();
                        iconGenerator.context = mapActivity2;
                        Resources resources = mapActivity2.getResources();
                        iconGenerator.background = new ResourceDrawable(resources, 0);
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mapActivity2).inflate(R.layout.marker_default_layout, null);
                        iconGenerator.container = viewGroup;
                        iconGenerator.textView = (TextView) ((RotationLayout) viewGroup.getChildAt(0)).findViewById(R.id.txt_amount);
                        iconGenerator.setStyle(1);
                        waypointRenderer.iconGenerator = iconGenerator;
                        waypointRenderer.activity = mapActivity2;
                        waypointRenderer.waypoints = list;
                        // Detach the previous renderer before installing the new one
                        MarkerRenderer v = cameraController2.renderer;
                        v.clusterClickListener = null;
                        v.clusterItemClickListener = null;
                        cameraController2.clusterMarkers.clear();
                        cameraController2.markers.clear();
                        MapCameraController s = cameraController2.renderer.manager;
                        s.markers.clickListener = null;
                        s.clusterMarkers.clickListener = null;
                        cameraController2.renderer = waypointRenderer;
                        // onAdd runs on the new renderer before the controller's stored listeners
                        // are copied onto it. At this point those listeners still come from the
                        // previous emission and are replaced just below.
                        waypointRenderer.onAdd();
                        cameraController2.renderer.clusterClickListener = cameraController2.clusterClickListener;
                        cameraController2.renderer.clusterItemClickListener = cameraController2.clusterItemClickListener;
                        cameraController2.restartTask();
                        GoogleMap mapController2 = this.activity.googleMap;
                        NullChecks.checkNotNull(mapController2);
                        // Both map listeners point at the same controller, so it receives
                        // camera-idle and marker-click events.
                        mapController2.setOnCameraIdleListener(this.activity.waypointCollection);
                        GoogleMap mapController3 = this.activity.googleMap;
                        NullChecks.checkNotNull(mapController3);
                        MapCameraController markerManager = this.activity.waypointCollection;
                        // A null manager clears the marker click listener.
                        mapController3.setOnMarkerClickListener(markerManager);
                        MapCameraController cameraController3 = this.activity.waypointCollection;
                        NullChecks.checkNotNull(cameraController3);
                        GoogleMap mapController4 = this.activity.googleMap;
                        NullChecks.checkNotNull(mapController4);
                        NullChecks.checkNotNullParameter(mapController4, "mMap");
                        ClusterClickHandler clickHandler = new ClusterClickHandler();
                        clickHandler.map = mapController4;
                        // Set on both the controller and its current renderer. The renderer
                        // already copied the old listener when it was installed above and would
                        // otherwise keep it.
                        cameraController3.clusterClickListener = clickHandler;
                        cameraController3.renderer.clusterClickListener = clickHandler;
                        MapCameraController cameraController4 = this.activity.waypointCollection;
                        NullChecks.checkNotNull(cameraController4);
                        GoogleMap mapController5 = this.activity.googleMap;
                        NullChecks.checkNotNull(mapController5);
                        ClusterItemClickHandler itemClickHandler = cameraController4.clusterItemClickListener = new ClusterItemClickHandler(this.activity, mapController5);
                        // Same double assignment as for cluster clicks, so item taps use a handler
                        // bound to the current map.
                        cameraController4.renderer.clusterItemClickListener = itemClickHandler;
                        // The list from the loaded state itself, not the merged store, is passed
                        // to the activity.
                        this.activity.addWaypointsInView(list);
                    }
                } else if (state2 instanceof WaypointsError) {
                    // Errors only log; the map keeps whatever it showed before.
                    AppLog.INSTANCE.info("Error Loading waypoints...");
                } else {
                    // Any other waypoint state subtype is rejected with an exception.
                    throw new NoWhenBranchMatchedException();
                }
                break;
            case 2:
                MessagesState eventState = (MessagesState) variant;
                int i3 = MapActivity.INITIAL_VALUE;
                if (eventState instanceof MessagesIdle) {
                    AppLog.INSTANCE.info("Idle messages");
                } else if (eventState instanceof MessagesLoaded) {
                    ArrayList list2 = ((MessagesLoaded) eventState).messages;
                    int size = list2.size();
                    int i4 = 0;
                    // Shows one dialog per message, in list order.
                    while (i4 < size) {
                        UserMessage userMessage = (UserMessage) list2.get(i4);
                        i4++;
                        // Checked for each message, so no further dialogs are built once the
                        // activity starts finishing, even partway through the list.
                        if (!this.activity.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setTitle(R.string.dialog_message_title);
                            builder.setOnCancelListener(new MessageCancelListener(userMessage, 0));
                            builder.setOnDismissListener(new MessageDismissListener(userMessage, 0));
                            builder.setMessage(userMessage.getMessage());
                            // Back presses and outside touches cannot close it, which leaves the
                            // positive button as the way out.
                            builder.setCancelable(false);
                            // The listener is bound to this dialog's own message.
                            builder.setPositiveButton(2131951688, new MessageDialogClickListener(1, this.activity, userMessage));
                            builder.create().show();
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            case 3:
                LogoutState sessionState = (LogoutState) variant;
                int i5 = MapActivity.INITIAL_VALUE;
                if (sessionState instanceof LogoutIdle) {
                    AppLog.INSTANCE.info("Idle logout...");
                } else if (sessionState instanceof LogoutSuccess) {
                    // A successful logout hands off to the activity's logout.
                    this.activity.logout();
                } else if (sessionState instanceof LogoutError) {
                    ActivityMapBinding binding = this.activity.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Snackbar duration 0 is LENGTH_LONG. The retry action uses the click listener
                    // with index 5, a different index from the targets retries.
                    Snackbar snackbar = Snackbar.make((RelativeLayout) binding.contentLayout, R.string.login_expired, 0);
                    snackbar.setAction(R.string.action_retry, new MapClickListener(this.activity, 5));
                    snackbar.show();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            case 4:
                ((Number) variant).intValue();
                int i6 = MapActivity.INITIAL_VALUE;
                break;
            case 5:
                TargetsState state3 = (TargetsState) variant;
                int i7 = MapActivity.INITIAL_VALUE;
                if (state3 instanceof TargetsIdle) {
                    AppLog.INSTANCE.info("Targets idle...");
                } else if (state3 instanceof TargetsLoading) {
                    // Only loading shows the indicator. Every other branch hides it again except
                    // the unknown error and session expiry.
                    this.activity.setLoadingVisible(true);
                } else if (state3 instanceof TargetsError) {
                    this.activity.setLoadingVisible(false);
                    ActivityMapBinding binding = this.activity.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Duration -2 is LENGTH_INDEFINITE, so the error stays until its action or
                    // something else dismisses it. Its text can wrap to 5 lines.
                    Snackbar snackbar = Snackbar.make((RelativeLayout) binding.contentLayout, R.string.error_loading_targets, -2);
                    snackbar.setAction(R.string.action_retry, new MapClickListener(this.activity, 4));
                    ((TextView) snackbar.getView().findViewById(2131296944)).setMaxLines(5);
                    snackbar.show();
                } else if (state3 instanceof LiveDataError) {
                    this.activity.setLoadingVisible(false);
                    ActivityMapBinding binding = this.activity.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make((RelativeLayout) binding.contentLayout, R.string.error_loading_live_data, -2);
                    // Live-data errors use their own retry index 2 and allow up to 10 lines of
                    // text.
                    snackbar.setAction(R.string.action_retry, new MapClickListener(this.activity, 2));
                    ((TextView) snackbar.getView().findViewById(2131296944)).setMaxLines(10);
                    snackbar.show();
                } else if (state3 instanceof TargetsWarning) {
                    this.activity.setLoadingVisible(false);
                    ActivityMapBinding binding = this.activity.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // A warning shows a long-duration message with no action.
                    Snackbar snackbar = Snackbar.make((RelativeLayout) binding.contentLayout, R.string.loading_data, 0);
                    ((TextView) snackbar.getView().findViewById(2131296944)).setMaxLines(10);
                    snackbar.show();
                } else if (state3 instanceof TargetsSessionExpired) {
                    this.activity.logout();
                } else if (state3 instanceof TargetsUnknownError) {
                    // Logged only, leaving the loading indicator as it was.
                    AppLog.INSTANCE.error("Unknown error...");
                } else if (state3 instanceof TargetsLoaded) {
                    this.activity.setLoadingVisible(false);
                    // While a trip is enabled, the selected position is not refreshed; the next
                    // refresh is scheduled either way.
                    if (!this.activity.tripEnabled) {
                        this.activity.refreshSelectedPosition();
                    }
                    this.activity.scheduleRefresh();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            case 6:
                TripState state4 = (TripState) variant;
                int i8 = MapActivity.INITIAL_VALUE;
                MapActivity mapActivity3 = this.activity;
                if (state4 instanceof TripIdle) {
                    AppLog.INSTANCE.info("TripState Idle...");
                } else if (state4 instanceof TripLoading) {
                    // Loading and error toggle list visibility in opposite directions; a loaded
                    // trip leaves it as it is.
                    mapActivity3.updateListVisibility(true);
                } else if (state4 instanceof TripLoaded) {
                    this.activity.clearMarkers();
                    this.activity.showTrip(((TripLoaded) state4).trip);
                } else if (state4 instanceof TripError) {
                    mapActivity3.updateListVisibility(false);
                    ActivityMapBinding binding = mapActivity3.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Unlike the other snackbars, this one attaches to the root view and offers no
                    // retry; a refresh is scheduled instead.
                    Snackbar.make((RelativeLayout) binding.root, R.string.loading_trips_error, 0).show();
                    this.activity.scheduleRefresh();
                    AppLog.INSTANCE.error("error loading trips...");
                } else if (state4 instanceof TripSessionExpired) {
                    this.activity.logout();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                // Every index not listed above lands here. A stream built with index 7 that emits
                // 30 sets refreshInterval to 30, and a value that is not a Number throws
                // ClassCastException.
                this.activity.refreshInterval = ((Number) variant).intValue();
                break;
        }
        return Unit.INSTANCE;
    }

    public MapActivityStateHandler(MapActivity mapActivity, int i) {
        this.$case = i;
        this.activity = mapActivity;
    }
}
