/*
 * Row holder of the command queue list. The constructor copies the row binding's views into fields
 * and wires two listeners. Each one finds the row's CommandQueue in the adapter's items by the
 * current binding position. A row tap starts CommandViewActivity with the queued command's id and
 * the selected vehicle's plate. The action button opens a yes/no dialog whose yes passes the
 * command to DialogClickHandler kind 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity;
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewActivity;

/**
 * A row of the command queue. A tap opens the command's detail; the action button (shown only
 * while the command waits to be sent) asks before the queued command is deleted.
 */
public final class CommandQueueViewHolder extends RecyclerView.ViewHolder {
    public final View actionButton;
    public final TextView commandNameText;
    public final TextView statusText;
    public final TextView incTimeText;

    public CommandQueueViewHolder(MultiTypeListAdapter adapter, CommandQueueItemBinding binding) {
        super(binding.root);
        this.actionButton = binding.actionButton;
        this.commandNameText = binding.commandNameText;
        this.statusText = binding.statusText;
        this.incTimeText = binding.incTimeText;
        // Cast once when the holder is built; an adapter owned by any other activity throws
        // ClassCastException here.
        CommandsListActivity activity = (CommandsListActivity) adapter.owner;
        itemView.setOnClickListener(view -> {
            // NO_POSITION means the row was removed or its data is being updated, so items cannot
            // be indexed and the tap is dropped.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read at click time, not at bind time, so the command always matches
            // the row as it stands now.
            CommandQueue command = (CommandQueue) adapter.items.get(getBindingAdapterPosition());
            Intent intent = new Intent(activity, CommandViewActivity.class);
            // The plate comes from the activity's selected target at tap time, not from the
            // command itself.
            intent.putExtra("id_command_queue", command.getIdCommandQueue());
            intent.putExtra("vehicle_plate", activity.selectedTarget.getLicPlate());
            activity.startActivity(intent);
        });
        actionButton.setOnClickListener(view -> {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            CommandQueue command = (CommandQueue) adapter.items.get(getBindingAdapterPosition());
            // The dialog text uses the name shown in the row, read back from its text view. No
            // only closes the dialog; only yes passes the row's command on.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.confirm_cancel_command, commandNameText.getText()))
                    .setNegativeButton(R.string.dialog_no_button, null)
                    .setPositiveButton(R.string.yes, new DialogClickHandler(0, activity, command))
                    .show();
        });
    }
}
