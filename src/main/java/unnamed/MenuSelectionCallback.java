package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** MenuBuilder.Callback of a navigation bar's menu, under the names the code gives its methods. */
public interface MenuSelectionCallback {
    boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);

    void onItemReselected(MenuBuilder menu);
}
