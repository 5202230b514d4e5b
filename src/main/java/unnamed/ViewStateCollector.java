/*
 * Renders flow emissions onto one of five screens. The kind fixed at construction selects both the
 * expected state type and the target type: 0 is the config list activity, 1 the driver form
 * activity, 2 the drivers activity, 3 the target list fragment, and any other value the waypoint
 * selection dialog. emit casts without checking, so a mismatch between kind, target and emitted
 * type fails with ClassCastException. Each case matches singleton states by equality first, then
 * checks data-carrying types with instanceof. Cases 1 and 2 and the default throw
 * NoWhenBranchMatchedException for anything else, while case 3 treats any unmatched state as an
 * error.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListActivity;
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity;
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.snackbar.Snackbar;

/**
 * Applies each emitted UI state to the screen selected by {@code kind}.
 */
public final class ViewStateCollector implements FlowCollector {

    public final int kind;

    /**
     * The Activity or Fragment whose views are updated; its runtime type must match kind.
     */
    public final Object target;

    public ViewStateCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts each emitted state to the type for kind and updates the target's views, then returns
     * Unit.INSTANCE. A binding or adapter that is still null makes throwUninitialized throw,
     * so states must not arrive before the target has set these up.
     */
    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        // 8 is View.GONE. Only case 0 uses it, to hide the config list while loading.
        int i = 8;
        final Unit unitValue = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                // Case 0 expects TargetUiState, and its loading flag alone decides which of the
                // progress bar and the config list is shown.
                TargetUiState targetUiState = (TargetUiState) obj;
                VehicleConfigListActivity vehicleConfigListActivity = (VehicleConfigListActivity) obj2;
                int i2 = VehicleConfigListActivity.INITIAL_INT;
                boolean z = targetUiState.loading;
                ActivityVehicleConfigListBinding activityVehicleConfigListBinding = vehicleConfigListActivity.viewBinding;
                if (activityVehicleConfigListBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                // 0 is View.VISIBLE. The progress bar shows exactly while loading and the list
                // shows exactly when not, so loading=true gives a visible bar and a gone list.
                activityVehicleConfigListBinding.progressBar.setVisibility(z ? 0 : 8);
                ActivityVehicleConfigListBinding activityVehicleConfigListBinding2 = vehicleConfigListActivity.viewBinding;
                if (activityVehicleConfigListBinding2 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                if (!z) {
                    i = 0;
                }
                activityVehicleConfigListBinding2.configList.setVisibility(i);
                // Items are pushed only once loading ends, so a loading state leaves the adapter
                // holding its previous list.
                if (!targetUiState.loading) {
                    ConfigParamAdapter configParamAdapter = vehicleConfigListActivity.configParamAdapter;
                    // Like a null binding, a null adapter ends in throwUninitialized, and the
                    // throw null after it keeps the branch from continuing either way.
                    if (configParamAdapter == null) {
                        NullChecks.throwUninitialized("configParamAdapter");
                        throw null;
                    }
                    configParamAdapter.items = targetUiState.items;
                    configParamAdapter.refresh();
                }
                break;
            case 1:
                DriverFormState driverFormState = (DriverFormState) obj;
                VehicleDriverFormActivity vehicleDriverFormActivity = (VehicleDriverFormActivity) obj2;
                int i3 = VehicleDriverFormActivity.INITIAL_INT;
                // EMPTY changes no view; it only logs.
                if (NullChecks.areEqual(driverFormState, DriverFormStates.EMPTY)) {
                    AppLog.INSTANCE.log("Empty...");
                    break;
                } else if (NullChecks.areEqual(driverFormState, DriverFormStates.SHOW_FORM)) {
                    vehicleDriverFormActivity.setFormVisible(true);
                    break;
                } else {
                    if (driverFormState instanceof DriverFormLoaded) {
                        // The drivers are kept on the activity and also turned into names in the
                        // same order, so entry k in the dropdown corresponds to list.get(k).
                        List<Driver> list = ((DriverFormLoaded) driverFormState).drivers;
                        vehicleDriverFormActivity.drivers = list;
                        ArrayList arrayList = new ArrayList();
                        for (Driver driver : list) {
                            arrayList.add(driver.getDriverName());
                        }
                        // android.R.layout.simple_spinner_item renders each name as a single text
                        // row.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(vehicleDriverFormActivity, android.R.layout.simple_spinner_item, arrayList);
                        ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding = vehicleDriverFormActivity.viewBinding;
                        if (activityVehicleDriverFormBinding == null) {
                            NullChecks.throwUninitialized("viewBinding");
                            throw null;
                        }
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) activityVehicleDriverFormBinding.driverInput;
                        autoCompleteTextView.setAdapter(arrayAdapter);
                        // This branch ends with setFormVisible(false), as do the error, saved and
                        // save-failed branches; only SHOW_FORM passes true.
                        vehicleDriverFormActivity.setFormVisible(false);
                        break;
                    } else if (driverFormState instanceof ErrorDialog) {
                        vehicleDriverFormActivity.setFormVisible(false);
                        // The dialog is built with setCancelable(false), so back and outside
                        // touches do not close it, leaving the positive button and its
                        // ConfirmListener, built with the activity, to handle it.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(vehicleDriverFormActivity);
                        String string = vehicleDriverFormActivity.getString(2131951772);
                        NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                        alertDialogBuilder.setTitle(string);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton(2131952027, new ConfirmListener(4, vehicleDriverFormActivity));
                        alertDialogBuilder.create().show();
                        break;
                    } else if (NullChecks.areEqual(driverFormState, DriverFormStates.SAVED)) {
                        // SAVED and SAVE_FAILED differ only in the string resource shown.
                        vehicleDriverFormActivity.setFormVisible(false);
                        ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding2 = vehicleDriverFormActivity.viewBinding;
                        if (activityVehicleDriverFormBinding2 != null) {
                            // A Snackbar duration of 0 is LENGTH_LONG, and every snackbar in this
                            // method uses that value.
                            Snackbar.make((ConstraintLayout) activityVehicleDriverFormBinding2.root, vehicleDriverFormActivity.getString(2131951785), 0).show();
                            break;
                        } else {
                            NullChecks.throwUninitialized("viewBinding");
                            throw null;
                        }
                    } else if (NullChecks.areEqual(driverFormState, DriverFormStates.SAVE_FAILED)) {
                        vehicleDriverFormActivity.setFormVisible(false);
                        ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding3 = vehicleDriverFormActivity.viewBinding;
                        if (activityVehicleDriverFormBinding3 != null) {
                            Snackbar.make((ConstraintLayout) activityVehicleDriverFormBinding3.root, vehicleDriverFormActivity.getString(2131951803), 0).show();
                            break;
                        } else {
                            NullChecks.throwUninitialized("viewBinding");
                            throw null;
                        }
                    } else {
                        // Every branch above ends in break or throw, so case 1 never falls through
                        // into case 2.
                        throw new NoWhenBranchMatchedException();
                    }
                }
            case 2:
                DriversState driversState = (DriversState) obj;
                // The drivers screen reuses ActivityVehicleConfigListBinding and reads only its
                // root, as the anchor for snackbars.
                VehicleDriversActivity vehicleDriversActivity = (VehicleDriversActivity) obj2;
                int i5 = VehicleDriversActivity.INITIAL_INT;
                if (NullChecks.areEqual(driversState, DriversStates.PLACEHOLDER)) {
                    AppLog.INSTANCE.log("Teste");
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.LOADING)) {
                    // LOADING only raises the loading flag. Every branch below lowers it again
                    // except DELETED.
                    vehicleDriversActivity.setLoading(true);
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.DELETED)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding3 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding3 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    // After a delete the list is reloaded without lowering loading here; the flag
                    // drops once a DriversListLoaded or an error state is rendered.
                    Snackbar.make(activityVehicleConfigListBinding3.root, 2131951769, 0).show();
                    vehicleDriversActivity.getViewModel().reload();
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.DELETE_ERROR)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding4 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding4 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    // DELETE_ERROR and LOAD_ERROR stop loading without reloading, while the
                    // update, create and save errors below also call reload().
                    Snackbar.make(activityVehicleConfigListBinding4.root, 2131951768, 0).show();
                    vehicleDriversActivity.setLoading(false);
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.UPDATE_ERROR)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding5 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding5 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    // The update, create and save errors share one pattern: show the message, stop
                    // loading, then ask the view model to reload.
                    Snackbar.make(activityVehicleConfigListBinding5.root, 2131951765, 0).show();
                    vehicleDriversActivity.setLoading(false);
                    vehicleDriversActivity.getViewModel().reload();
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.CREATE_ERROR)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding6 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding6 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    Snackbar.make(activityVehicleConfigListBinding6.root, 2131951764, 0).show();
                    vehicleDriversActivity.setLoading(false);
                    vehicleDriversActivity.getViewModel().reload();
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.SAVE_ERROR)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding7 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding7 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    Snackbar.make(activityVehicleConfigListBinding7.root, 2131951766, 0).show();
                    vehicleDriversActivity.setLoading(false);
                    vehicleDriversActivity.getViewModel().reload();
                    break;
                } else if (NullChecks.areEqual(driversState, DriversStates.LOAD_ERROR)) {
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding8 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding8 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    Snackbar.make(activityVehicleConfigListBinding8.root, 2131951763, 0).show();
                    vehicleDriversActivity.setLoading(false);
                    break;
                } else if (driversState instanceof DriversListLoaded) {
                    List<DriverTarget> list2 = ((DriversListLoaded) driversState).drivers;
                    // Loading is lowered before the adapter is handed the new list and refreshed.
                    vehicleDriversActivity.setLoading(false);
                    MultiTypeListAdapter multiTypeListAdapter = vehicleDriversActivity.adapter;
                    if (multiTypeListAdapter != null) {
                        multiTypeListAdapter.items = ListUtils.copyOf(list2);
                        multiTypeListAdapter.refresh();
                        break;
                    } else {
                        NullChecks.throwUninitialized("listAdapter");
                        throw null;
                    }
                } else if (driversState instanceof DriversGenericError) {
                    // DriversGenericError matches any instance of that type, whatever it carries,
                    // and shows one fixed message.
                    vehicleDriversActivity.setLoading(false);
                    ActivityVehicleConfigListBinding activityVehicleConfigListBinding9 = vehicleDriversActivity.viewBinding;
                    if (activityVehicleConfigListBinding9 != null) {
                        Snackbar.make(activityVehicleConfigListBinding9.root, 2131951788, 0).show();
                        break;
                    } else {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 3:
                TargetState targetState = (TargetState) obj;
                TargetListFragment targetListFragment = (TargetListFragment) obj2;
                // IDLE is only logged.
                if (NullChecks.areEqual(targetState, TargetStates.IDLE)) {
                    AppLog.INSTANCE.log("Teste");
                    break;
                } else if (NullChecks.areEqual(targetState, TargetStates.LOADING)) {
                    targetListFragment.setLoading(true);
                    break;
                } else if (targetState instanceof TargetsLoaded) {
                    List<Target> list3 = ((TargetsLoaded) targetState).targets;
                    targetListFragment.setLoading(false);
                    TargetListAdapter targetListAdapter = targetListFragment.listAdapter;
                    if (targetListAdapter != null) {
                        // items and filtered are set to the same list, so after each load the
                        // adapter shows the full set until filtered is reassigned.
                        targetListAdapter.filtered = targetListAdapter.items = ListUtils.copyOf(list3);
                        targetListAdapter.refresh();
                        break;
                    } else {
                        NullChecks.throwUninitialized("listAdapter");
                        throw null;
                    }
                } else {
                    // Any state not matched above, not only an error, lands here and shows the
                    // snackbar, so case 3 never throws NoWhenBranchMatchedException.
                    FragmentWaypointsBinding fragmentWaypointsBinding = targetListFragment.viewBinding;
                    if (fragmentWaypointsBinding != null) {
                        Snackbar.make((ConstraintLayout) fragmentWaypointsBinding.root, 2131952182, 0).show();
                        break;
                    } else {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                }
            default:
                WaypointState waypointState = (WaypointState) obj;
                WaypointSelectionDialogFragment waypointSelectionDialogFragment = (WaypointSelectionDialogFragment) obj2;
                // Calling getClass() on a null target throws NullPointerException before the state
                // is read.
                waypointSelectionDialogFragment.getClass();
                NullChecks.checkNotNullParameter(waypointState, "waypointState");
                // The state's own equals is used here, which is possible because the line above
                // has already rejected a null state.
                if (waypointState.equals(WaypointStates.IDLE)) {
                    AppLog.INSTANCE.log("WaypointState idle...");
                    break;
                } else if (waypointState.equals(WaypointStates.LOADING)) {
                    waypointSelectionDialogFragment.showLoading(true);
                    break;
                } else if (waypointState instanceof WaypointsLoaded) {
                    AppLog.INSTANCE.log("Waypoints Loaded");
                    waypointSelectionDialogFragment.showLoading(false);
                    WaypointAdapter waypointAdapter = waypointSelectionDialogFragment.adapter;
                    if (waypointAdapter != null) {
                        WaypointsLoaded waypointsLoaded = (WaypointsLoaded) waypointState;
                        NullChecks.checkNotNullParameter(waypointsLoaded.waypoints, "data");
                        waypointAdapter.waypoints = waypointsLoaded.waypoints;
                        waypointAdapter.notifyDataSetChanged();
                        // An empty result swaps the list out for the no-waypoints container; a
                        // non-empty one leaves both visibilities as they were.
                        if (waypointsLoaded.waypoints.isEmpty()) {
                            FragmentWaypointsBinding fragmentWaypointsBinding2 = waypointSelectionDialogFragment.viewBinding;
                            if (fragmentWaypointsBinding2 == null) {
                                NullChecks.throwUninitialized("viewBinding");
                                throw null;
                            }
                            FrameLayout frameLayout = (FrameLayout) fragmentWaypointsBinding2.noWaypointsContainer;
                            NullChecks.checkNotNullExpressionValue(frameLayout, "noWaypointsContainer");
                            frameLayout.setVisibility(0);
                            FragmentWaypointsBinding fragmentWaypointsBinding3 = waypointSelectionDialogFragment.viewBinding;
                            if (fragmentWaypointsBinding3 != null) {
                                ListView listView = (ListView) fragmentWaypointsBinding3.waypointsList;
                                NullChecks.checkNotNullExpressionValue(listView, "waypointsList");
                                listView.setVisibility(8);
                                break;
                            } else {
                                NullChecks.throwUninitialized("viewBinding");
                                throw null;
                            }
                        }
                    } else {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                } else if (waypointState.equals(WaypointStates.ERROR)) {
                    // ERROR only writes to the error log; the dialog's views are not touched.
                    AppLog.INSTANCE.logError("Waypoints Loading Error");
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Reached only from the loaded branch with a non-empty list; every other waypoint
                // branch breaks or throws earlier.
                break;
        }
        // Returned for every state that is handled without throwing.
        return unitValue;
    }
}
