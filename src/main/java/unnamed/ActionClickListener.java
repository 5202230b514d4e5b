/*
 * Handles clicks for a TimeRangeDialog, and kind picks the action. Kind 0 checks the chosen range,
 * then either starts sharing the location or saves the range. Any other kind opens
 * ShareLocationListActivity. The dialog's binding must be set before a click, because a null
 * binding goes to NullChecks.throwUninitialized.
 */
package unnamed;

import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 runs the range action, and every other value opens the list
     * screen.
     */
    public final int kind;
    public final TimeRangeDialog owner;

    public ActionClickListener(TimeRangeDialog timeRangeDialog, int i) {
        this.kind = i;
        this.owner = timeRangeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeRangeDialog timeRangeDialog = this.owner;
                int i = timeRangeDialog.selectedIndex;
                // An index of 0 counts as no range chosen, so the range field shows an error and
                // nothing else runs. For example, selectedIndex 0 stops here, while 2 goes on to
                // the steps below.
                if (i == 0) {
                    ShareLocationBinding shareLocationBinding = timeRangeDialog.binding;
                    if (shareLocationBinding == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((TextInputLayout) shareLocationBinding.rangeLayout).setErrorEnabled(true);
                    ShareLocationBinding shareLocationBinding2 = timeRangeDialog.binding;
                    if (shareLocationBinding2 != null) {
                        ((TextInputLayout) shareLocationBinding2.rangeLayout).setError(timeRangeDialog.getString(2131952076));
                        return;
                    } else {
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                }
                // The enabled flag and the error text are both cleared so that an error from an
                // earlier failed click does not stay once a valid range is picked.
                ShareLocationBinding shareLocationBinding3 = timeRangeDialog.binding;
                if (shareLocationBinding3 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) shareLocationBinding3.rangeLayout).setErrorEnabled(false);
                ShareLocationBinding shareLocationBinding4 = timeRangeDialog.binding;
                if (shareLocationBinding4 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                ((TextInputLayout) shareLocationBinding4.rangeLayout).setError(null);
                // With no pending job, a new ShareLocationJob is launched in the view model's
                // scope with the selected target and the chosen index. If no target is selected,
                // the click does nothing. With a pending job, saveRange runs instead.
                if (timeRangeDialog.pendingJob == null) {
                    ShareLocationViewModel shareLocationViewModel = (ShareLocationViewModel) timeRangeDialog.viewModel.getValue();
                    Target target = shareLocationViewModel.targetsStorage.selectedTarget;
                    if (target != null) {
                        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(shareLocationViewModel), null, new ShareLocationJob(shareLocationViewModel, target, i, null), 3);
                        return;
                    }
                    return;
                }
                timeRangeDialog.saveRange();
                return;
            default:
                // TimeRangeDialog is used as a Fragment here. If it has no Context, as when it is
                // not attached, the activity is not started.
                Fragment fragment = this.owner;
                Intent intent = new Intent(fragment.getContext(), ShareLocationListActivity.class);
                Context context = fragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
