package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment;
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesViewModel;

/**
 * The options menu of a screen (kind 4: the vehicle list): its search view sets the list's filter
 * as the text changes, refresh loads the vehicles again and log out asks the server to end the
 * session (the list follows the answer).
 */
public final class ViewLifecycleCallback implements MenuProvider, SearchView.OnQueryTextListener {
    public final int kind;
    public final Object owner;

    public ViewLifecycleCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        VehiclesListFragment fragment = (VehiclesListFragment) owner;
        menuInflater.inflate(R.menu.menu_vehicles_list, menu);
        fragment.searchView = (SearchView) menu.findItem(R.id.vehicles_search).getActionView();
        fragment.searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.vehicles_logout) {
            VehiclesViewModel viewModel = ((VehiclesListFragment) owner).getVehiclesViewModel();
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new VehiclesViewModelCoroutine(viewModel, null, 2), 1);
            return true;
        }
        if (menuItem.getItemId() != R.id.vehicles_refresh) {
            return false;
        }
        new RefreshTask((VehiclesListFragment) owner).run();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        ((VehiclesListFragment) owner).getVehiclesViewModel().filterState.setValue(text);
        return true;
    }
}
