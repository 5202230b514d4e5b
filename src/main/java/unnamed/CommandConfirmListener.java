/*
 * Positive button of the command form's confirmation dialog. On click it stores the chosen command
 * in the view model and then asks the view model to send it to the vehicle idTarget.
 */
package unnamed;

import android.content.DialogInterface;

import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition;
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity;
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel;

/** The confirmed send: the chosen command is queued for the vehicle idTarget. */
public final class CommandConfirmListener implements DialogInterface.OnClickListener {
    public final CommandFormActivity activity;
    public final long idTarget;
    public final CommandDefinition command;

    public CommandConfirmListener(CommandFormActivity activity, long idTarget, CommandDefinition command) {
        this.activity = activity;
        this.idTarget = idTarget;
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommandFormViewModel viewModel = activity.getViewModel();
        // SendCommandAction kind 0 reads viewModel.command with !!, so this field must be set
        // before the send starts or that read throws.
        viewModel.command = command;
        viewModel.sendCommand(idTarget);
    }
}
