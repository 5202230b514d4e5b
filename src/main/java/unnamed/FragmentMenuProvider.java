/*
 * Supplies the drivers list's menu. onCreateMenu inflates menu_driver_assignation, and
 * onMenuItemSelected handles only the refresh item, starting the reload on the drivers view
 * model's own coroutine scope.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.driverslist.DriversListFragment;
import py.com.globalsat.mobiletracking.ui.driverslist.DriversViewModel;

/** The drivers list's menu (kind 1): refresh loads the drivers again. */
public final class FragmentMenuProvider implements MenuProvider {
    public final int kind;
    public final DriversListFragment fragment;

    public FragmentMenuProvider(int kind, DriversListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_driver_assignation, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false for any other item leaves it to the host's other menu handlers.
        if (menuItem.getItemId() != R.id.menu_refresh) {
            return false;
        }
        DriversViewModel viewModel = (DriversViewModel) fragment.viewModel$delegate.getValue();
        // Using viewModelScope ties the reload to the view model, so it is cancelled when the view
        // model is cleared rather than with the menu call.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelLaunchBlock(viewModel, null, 3), 3);
        return true;
    }
}
