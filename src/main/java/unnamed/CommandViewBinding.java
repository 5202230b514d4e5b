/*
 * Binds the command detail layout by looking up views by id under the root view. For each label,
 * bind keeps only the value text beside it, and it also keeps the content layout, the toolbar and
 * the progress bar before it casts the root. The fields are public and set one by one, so a
 * binding made with the no-argument constructor holds nulls until bind returns. The named getters
 * map the numbered fields back to what they show.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_command_view.xml (CommandViewActivity). The values in id
 * order are the confirmation time, the queue time, the command name, the send time, the status
 * and the vehicle; the state handler reads them under those names.
 */
public final class CommandViewBinding {
    public View root;
    public TextView firstValue;
    public TextView secondValue;
    public TextView thirdValue;
    public TextView fourthValue;
    public TextView fifthValue;
    public TextView sixthValue;
    public ConstraintLayout cl;
    public ToolbarBinding toolbar;
    public ProgressBar progress;

    public TextView getConfTimeText() {
        return firstValue;
    }

    public TextView getIncTimeText() {
        return secondValue;
    }

    public TextView getCommandNameText() {
        return thirdValue;
    }

    public TextView getSendTimeText() {
        return fourthValue;
    }

    public TextView getStatusText() {
        return fifthValue;
    }

    public TextView getTargetText() {
        return sixthValue;
    }

    public static CommandViewBinding bind(View rootView) {
        CommandViewBinding binding = new CommandViewBinding();
        // Each label is looked up but not kept; only the value view after it is stored.
        ToolbarBinding.<TextView>required(rootView, R.id.confTimeLabel);
        binding.firstValue = ToolbarBinding.required(rootView, R.id.confTimeText);
        ToolbarBinding.<TextView>required(rootView, R.id.incTimeLabel);
        binding.secondValue = ToolbarBinding.required(rootView, R.id.incTimeText);
        ToolbarBinding.<TextView>required(rootView, R.id.commandNameLabel);
        binding.thirdValue = ToolbarBinding.required(rootView, R.id.commandNameText);
        ToolbarBinding.<TextView>required(rootView, R.id.sendTimeLabel);
        binding.fourthValue = ToolbarBinding.required(rootView, R.id.sendTimeText);
        ToolbarBinding.<TextView>required(rootView, R.id.statusLabel);
        binding.fifthValue = ToolbarBinding.required(rootView, R.id.statusText);
        // Generic lookups take their type from the field they are assigned to, so a view of
        // another type under this id throws ClassCastException on assignment.
        binding.cl = ToolbarBinding.required(rootView, R.id.commandContent);
        binding.toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        binding.progress = ToolbarBinding.required(rootView, R.id.progressBar);
        // The vehicle label is looked up after the toolbar and progress bar, yet its value goes
        // into sixthValue, which getTargetText returns.
        ToolbarBinding.<TextView>required(rootView, R.id.vehicleIdent);
        binding.sixthValue = ToolbarBinding.required(rootView, R.id.targetText);
        // The root is set last, after every lookup has passed; the cast assumes a ConstraintLayout
        // root.
        binding.root = (ConstraintLayout) rootView;
        return binding;
    }
}
