/*
 * Hosts a screen whose content is a SettingsFragment. onCreate inflates a layout, checks that it
 * holds a toolbar and a fragment container, and wraps them in a TaggedPair binding. It then
 * installs the toolbar as the action bar with an up arrow, applies window insets through the
 * BaseActivity helpers and, only on a fresh start, adds the fragment to the container.
 * onOptionsItemSelected handles that up arrow by navigating to the parent activity declared in the
 * manifest.
 */
package py.com.globalsat.mobiletracking.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import py.com.globalsat.mobiletracking.R;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NavUtils;
import unnamed.NullChecks;
import unnamed.SettingsFragment;
import unnamed.TaggedPair;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsActivity extends BaseActivity {
    /**
     * Set once in onCreate, after both required child views are found; first holds the root
     * LinearLayout and second the toolbar binding, and every later read in onCreate goes through
     * this field.
     */
    public TaggedPair binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492907, null, false);
        // Id reported when a required child view is missing
        int missingId = 2131296618;
        // The required children are looked up in turn so that the exception at the end names the
        // first one absent; for example, if the toolbar is found but the container is not,
        // missingId is switched to R.id.fragmentContainerView before the throw.
        View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView);
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainerView) != null) {
                LinearLayout root = (LinearLayout) view;
                this.binding = new TaggedPair(4, root, toolbarBinding);
                this.setContentView(root);
                TaggedPair appBinding = this.binding;
                if (appBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding = null;
                }

                this.setSupportActionBar(((ToolbarBinding) appBinding.second).toolbar);
                ActionBar supportActionBar = this.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }

                // Set the top inset as padding for the toolbar
                TaggedPair appBinding3 = this.binding;
                if (appBinding3 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding3 = null;
                }
                this.setToolbarInsets(((ToolbarBinding) appBinding3.second).toolbar);
                TaggedPair appBinding4 = this.binding;
                if (appBinding4 == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding4 = null;
                }
                LinearLayout root2 = (LinearLayout) appBinding4.first;
                this.setBottomViewInsets(root2);
                // On recreation the FragmentManager restores the fragment that was added earlier,
                // so adding one here as well would put a second SettingsFragment in the container.
                if (savedInstanceState != null) {
                    return;
                }
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction update = fragmentManager.beginTransaction();

                update.add(R.id.fragmentContainerView, new SettingsFragment(), null);
                update.commit();
                return;
            }
            missingId = R.id.fragmentContainerView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the item the action bar reports for the up arrow that onCreate
        // enabled; every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {

            // The parent intent is built from the parent-activity metadata in the manifest;
            // navigateUpTo then goes to that activity and finishes this one.
            Intent parentIntent = NavUtils.getParentActivityIntent(this);
            if (parentIntent == null) {
                throw new IllegalArgumentException("Activity SettingsActivity does not have a parent activity name specified. (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)");
            }
            this.navigateUpTo(parentIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
