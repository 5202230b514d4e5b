/*
 * Holds one slot row's three texts and five buttons. Their click listeners are set once, in the
 * constructor, so each listener reads the row's position only when tapped. Three buttons share one
 * listener that starts the slot form with the slot index. Two share a removal listener that looks
 * up the row's DriverTarget and asks for confirmation before passing it to DialogClickHandler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity;
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity;

/**
 * A driver slot of the vehicle. An empty slot offers assign; an assigned one offers edit, send to
 * the vehicle and remove (delete while not yet sent, remove from vehicle once in it). Assign, edit
 * and send open the vehicle driver form for the slot; the removals ask first.
 */
public final class DriverTargetViewHolder extends RecyclerView.ViewHolder {
    public final TextView positionText;
    public final TextView driverNameText;
    public final TextView boardingStatusText;
    public final View withoutStatusView;
    public final View persistentView;
    public final View initialStatusView;
    public final View finalStatusView;
    public final View initialOnlyView;

    public DriverTargetViewHolder(MultiTypeListAdapter adapter, AlertTripBinding binding) {
        super(binding.root);
        this.positionText = binding.secondText;
        this.driverNameText = binding.firstText;
        this.boardingStatusText = binding.thirdText;
        this.withoutStatusView = binding.firstButton;
        this.initialOnlyView = binding.secondButton;
        this.initialStatusView = binding.thirdButton;
        this.finalStatusView = binding.fourthButton;
        this.persistentView = binding.fifthButton;
        // The adapter's owner must be a VehicleDriversActivity, or this cast throws when the
        // holder is created.
        VehicleDriversActivity activity = (VehicleDriversActivity) adapter.owner;
        View.OnClickListener openForm = view -> {
            Intent intent = new Intent(activity, VehicleDriverFormActivity.class);
            // The slot extra is the row's adapter position at the moment of the tap, not at bind
            // time.
            intent.putExtra("slot", getBindingAdapterPosition());
            activity.startActivity(intent);
        };
        withoutStatusView.setOnClickListener(openForm);
        persistentView.setOnClickListener(openForm);
        initialStatusView.setOnClickListener(openForm);
        View.OnClickListener remove = view -> {
            // A row being removed, or not yet laid out, has no adapter position, so the tap is
            // dropped.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            DriverTarget driverTarget = (DriverTarget) adapter.items.get(getBindingAdapterPosition());
            // The question names the driver from the text shown in the row, not from driverTarget.
            // A null negative listener just closes the dialog, and only the positive button acts.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.confirm_remove_driver, driverNameText.getText()))
                    .setNegativeButton(R.string.dialog_no_button, null)
                    .setPositiveButton(R.string.yes, new DialogClickHandler(3, activity, driverTarget))
                    .show();
        };
        initialOnlyView.setOnClickListener(remove);
        finalStatusView.setOnClickListener(remove);
    }
}
