package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;

/** The drivers list's add button (kind 3): the driver form opens for a new driver. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) target;
        fragment.startActivity(new Intent(fragment.requireContext(), DriverFormActivity.class));
    }
}
