package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity;

/**
 * The command queue screen's callbacks: kind 0 the add button (opens the command form through the
 * result launcher), 1 the retry action of the error snackbar, 2 the command form's result (a sent
 * command reloads the queue).
 */
public final class CommandsListClickListener implements View.OnClickListener, ActivityResultCallback<ActivityResult> {
    public final CommandsListActivity activity;
    public final int kind;

    public CommandsListClickListener(CommandsListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.launcher.launch(new Intent(activity, CommandFormActivity.class));
        } else {
            activity.getViewModel().loadCommandQueue(activity.selectedTarget);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.getViewModel().loadCommandQueue(activity.selectedTarget);
        }
    }
}
