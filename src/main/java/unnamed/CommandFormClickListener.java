/*
 * Handles clicks on the CommandFormActivity screen, and kind picks the action. Kind 0 hides the
 * keyboard, clears old field errors, and checks that a command is selected and a value is entered.
 * If both checks pass, it shows a confirmation dialog whose positive button carries a
 * CommandConfirmListener for the target and command. Any other kind asks the view model to send a
 * command for the selected target. The activity's binding and selectedTarget must be set before a
 * click, because a null one goes to NullChecks.throwUninitialized.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity;
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel;

public final class CommandFormClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 checks the form and asks for confirmation, and every other
     * value sends through the view model.
     */
    public final int kind;
    public final CommandFormActivity owner;

    public CommandFormClickListener(CommandFormActivity commandFormActivity, int i) {
        this.kind = i;
        this.owner = commandFormActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        InputMethodManager inputMethodManager;
        int i = this.kind;
        CommandFormActivity commandFormActivity = this.owner;
        switch (i) {
            case 0:
                int i2 = CommandFormActivity.DEFAULT_VALUE;
                // The keyboard is hidden only when some view has focus and the input_method system
                // service is an InputMethodManager. Otherwise this step is skipped without error.
                View currentFocus = commandFormActivity.getCurrentFocus();
                if (currentFocus != null) {
                    Object systemService = commandFormActivity.getSystemService("input_method");
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    } else {
                        inputMethodManager = null;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                // The command and value layouts are both reset first, so errors from an earlier
                // click go away once the input is corrected.
                ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding = commandFormActivity.binding;
                if (activityVehicleDriverFormBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) activityVehicleDriverFormBinding.commandLayout).setErrorEnabled(false);
                ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding2 = commandFormActivity.binding;
                if (activityVehicleDriverFormBinding2 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) activityVehicleDriverFormBinding2.commandLayout).setError(null);
                ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding3 = commandFormActivity.binding;
                if (activityVehicleDriverFormBinding3 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) activityVehicleDriverFormBinding3.valueLayout).setErrorEnabled(false);
                ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding4 = commandFormActivity.binding;
                if (activityVehicleDriverFormBinding4 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) activityVehicleDriverFormBinding4.valueLayout).setError(null);
                // A negative selectedIndex means no command has been picked. z records whether
                // every check has passed so far, and it becomes false here.
                if (commandFormActivity.selectedIndex < 0) {
                    ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding5 = commandFormActivity.binding;
                    if (activityVehicleDriverFormBinding5 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((TextInputLayout) activityVehicleDriverFormBinding5.commandLayout).setErrorEnabled(true);
                    ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding6 = commandFormActivity.binding;
                    if (activityVehicleDriverFormBinding6 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((TextInputLayout) activityVehicleDriverFormBinding6.commandLayout).setError(commandFormActivity.getString(2131952076));
                    z = false;
                } else {
                    z = true;
                }
                // The value check runs even when the command check has failed, so both fields can
                // show their error together. For example, selectedIndex -1 with an empty value
                // field marks both layouts and leaves z false.
                boolean valueMissing = false;
                ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding7 = commandFormActivity.binding;
                if (activityVehicleDriverFormBinding7 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                } else if (((TextInputEditText) activityVehicleDriverFormBinding7.valueEditText).getText() == null) {
                    valueMissing = true;
                } else {
                    ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding8 = commandFormActivity.binding;
                    if (activityVehicleDriverFormBinding8 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    CharSequence text = ((TextInputEditText) activityVehicleDriverFormBinding8.valueEditText).getText();
                    NullChecks.checkNotNull(text);
                    if (text.length() == 0) {
                        valueMissing = true;
                    }
                }
                if (valueMissing) {
                    ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding9 = commandFormActivity.binding;
                    if (activityVehicleDriverFormBinding9 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((TextInputLayout) activityVehicleDriverFormBinding9.valueLayout).setErrorEnabled(true);
                    ActivityVehicleDriverFormBinding activityVehicleDriverFormBinding10 = commandFormActivity.binding;
                    if (activityVehicleDriverFormBinding10 == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((TextInputLayout) activityVehicleDriverFormBinding10.valueLayout).setError(commandFormActivity.getString(2131952076));
                    z = false;
                }
                // The dialog is built only when both checks pass. The command is looked up in
                // items by selectedIndex, which must then be a valid index into that list.
                if (z) {
                    Target target = commandFormActivity.selectedTarget;
                    if (target != null) {
                        long idTarget = target.getIdTarget();
                        Object obj = commandFormActivity.items.get(commandFormActivity.selectedIndex);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(commandFormActivity);
                        String name = ((CommandDefinition) obj).getName();
                        Target target2 = commandFormActivity.selectedTarget;
                        if (target2 != null) {
                            // The confirmation message is formatted from the command name and the
                            // target's getLicPlate value.
                            String string = commandFormActivity.getString(2131951727, name, target2.getLicPlate());
                            NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                            alertDialogBuilder.setMessage(string);
                            // The dialog cannot be closed with the back key or a touch outside it.
                            // The positive button's CommandConfirmListener receives the target id
                            // and the CommandDefinition captured at this moment, not values read
                            // later.
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setPositiveButton(2131952187, new CommandConfirmListener(commandFormActivity, idTarget, (CommandDefinition) obj));
                            alertDialogBuilder.setOnDismissListener(new DismissAction(1));
                            alertDialogBuilder.create().show();
                            // The log line records the vehicle id, command id and command name
                            // each time the dialog is shown, before the user has answered it.
                            AppLog.logger.log("Vehicle ID %d - Command ID %d - Command Name %s", idTarget,
                                    ((CommandDefinition) obj).getIdCommand(), ((CommandDefinition) obj).getName());
                            return;
                        }
                        NullChecks.throwUninitialized("selectedTarget");
                        throw null;
                    }
                    NullChecks.throwUninitialized("selectedTarget");
                    throw null;
                }
                return;
            default:
                // sendCommand receives only the target id here; this listener passes no command or
                // value.
                int i3 = CommandFormActivity.DEFAULT_VALUE;
                CommandFormViewModel viewModel = commandFormActivity.getViewModel();
                Target target3 = commandFormActivity.selectedTarget;
                if (target3 != null) {
                    viewModel.sendCommand(target3.getIdTarget());
                    return;
                } else {
                    NullChecks.throwUninitialized("selectedTarget");
                    throw null;
                }
        }
    }
}
