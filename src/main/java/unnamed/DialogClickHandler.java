/*
 * Dialog button listener that runs one of five view-model actions chosen by kind. target is the
 * screen that owns the view model and payload is the item the dialog was about. Each branch casts
 * both to the types for its kind, gets the view model and launches a coroutine in that view
 * model's scope, so the work is cancelled when the view model is cleared. The dialog and the which
 * index are ignored, so every button this listener is attached to triggers the same action.
 */
package unnamed;

import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import py.com.globalsat.mobiletracking.domain.entity.CommandQueue;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.domain.entity.TargetLink;
import py.com.globalsat.mobiletracking.domain.entity.UserMessage;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListViewModel;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;
import py.com.globalsat.mobiletracking.ui.map.MapViewModel;
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity;
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity;
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversListViewModel;
import py.com.globalsat.mobiletracking.ui.vehicleslist.MessagesViewModel;
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object payload;

    /**
     * 0 selects the commands list, 1 the map, 2 the shared-location list and 3 the vehicle
     * drivers; any other value selects the vehicles-list fragment. The constructor does not check
     * that target and payload match the kind.
     */
    public final int kind;

    public DialogClickHandler(
            int kind,
            Object target,
            Object payload
    ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {
        int kindTarget = this.kind;
        Object dataPayload = this.payload;
        Object targetContext = this.target;
        switch (kindTarget) {
            case 0: {
                CommandsListActivity activity = (CommandsListActivity) targetContext;
                CommandQueue queue = (CommandQueue) dataPayload;
                CommandsListViewModel viewModel = activity.getViewModel();
                CommandsListCallback errorHandler = new CommandsListCallback(viewModel, 0);
                // The state is set to LOADING before the coroutine is launched. The
                // CommandsListCallback built on the same view model is combined into the
                // IoScheduler context that the work runs in.
                viewModel.state.updateState(null, CommandsState.LOADING);
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineBuilders.launch(scope, IoScheduler.INSTANCE.plus(errorHandler),
                        new SuspendContinuation(viewModel, queue, null, 3), 2);
                break;
            }
            case 1: {
                MapActivity activity = (MapActivity) targetContext;
                UserMessage message = (UserMessage) dataPayload;
                MapViewModel viewModel = activity.getViewModel();
                // Only the message id is passed to the task, not the UserMessage itself.
                long idUserMsg = message.getIdUserMsg();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, new MessageTask(viewModel, idUserMsg, null, 3), 2);
                break;
            }
            case 2: {
                ShareLocationListActivity activity = (ShareLocationListActivity) targetContext;
                TargetLink link = (TargetLink) dataPayload;
                ShareLocationViewModel viewModel = activity.getViewModel();
                String id = link.getId();
                // Cases 2 and 3 pass null instead of a context and use 3 as the last launch
                // argument, where the other cases use 2.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new SuspendContinuation(viewModel, id, null, 20), 3);
                break;
            }
            case 3: {
                VehicleDriversActivity activity = (VehicleDriversActivity) targetContext;
                DriverTarget driverTarget = (DriverTarget) dataPayload;
                VehicleDriversListViewModel viewModel = activity.getViewModel();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null,
                        new SuspendContinuation(viewModel, driverTarget, null, 26), 3);
                break;
            }
            default: {
                VehiclesListFragment fragment = (VehiclesListFragment) targetContext;
                UserMessage message = (UserMessage) dataPayload;
                // This view model is read through the fragment's viewModelLazy holder rather than
                // through a getter on the screen.
                MessagesViewModel viewModel = (MessagesViewModel) fragment.viewModelLazy.getValue();
                long idUserMsg = message.getIdUserMsg();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, new MessageTask(viewModel, idUserMsg, null, 4), 2);
                break;
            }
        }
    }
}
