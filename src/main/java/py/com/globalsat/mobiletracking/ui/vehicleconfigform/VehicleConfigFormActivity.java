/*
 * Shows one form fragment, chosen by the intent's ID_PARAM extra, for the target selected in the
 * injected TargetsStorage. onCreate binds a layout with a fragment container and a toolbar, then
 * sets up the action bar and insets. On a fresh start it adds the fragment for that id to the
 * container, with the target stored in its arguments under "selectedTarget". A missing or zero id
 * finishes the activity, while a missing target leaves the container empty. Component creation and
 * the saved-state holder follow the same lazy, lock-guarded pattern as the other activities.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfigform;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityBinding;
import unnamed.ActivityComponentManager;
import kotlin.Pair;
import unnamed.BaseActivity;
import unnamed.ComponentManagerProvider;
import unnamed.ConfigFragment;
import unnamed.ContextAvailableCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import unnamed.SpeedLimitConfigFragment;
import unnamed.TargetsStorage;
import unnamed.ToolbarBinding;
import unnamed.VehicleGeneralFragment;
import unnamed.VehicleReportTimeFragment;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelFactories;

public final class VehicleConfigFormActivity extends BaseActivity implements ComponentManagerProvider {
    /**
     * Marked for injection, and onCreate reads selectedTarget from it, so it has to be filled by
     * the time onCreate reaches that point.
     */
    @Inject
    public TargetsStorage targetsStorage;
    public SavedStateHolder viewModel;
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Holds the root ConstraintLayout and the toolbar binding; it is set once both required
     * children have been found.
     */
    public ActivityBinding binding;

    public VehicleConfigFormActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 22));
    }

    public final ActivityComponentManager getComponent() {
        // Under the lock, only the first caller that still finds the field null creates the
        // manager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.component;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof ComponentManagerProvider) {
            this.viewModel = this.getComponent().getSavedStateHandleHolder();
            if (this.viewModel.isInvalid()) {
                this.viewModel.extras = getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come first, because it performs super.onCreate before the layout is inflated.
        this.onCreateInternal(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492910, null, false);
        // Id reported when a required child view is missing
        int missingId = 2131296573;
        // missingId always names the child being checked, so the exception at the end reports the
        // fragment container if that is absent, or the toolbar if only the toolbar is absent.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131296573) != null) {
            missingId = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView);
                ConstraintLayout viewPager = (ConstraintLayout) view;
                this.binding = new ActivityBinding(viewPager, toolbarBinding);
                this.setContentView(viewPager);
                ActivityBinding appBinding = this.binding;
                if (appBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding = null;
                }

                this.setSupportActionBar(appBinding.toolbarBinding.toolbar);
                ActionBar supportActionBar = this.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }

                // Set the top inset as padding for the toolbar
                appBinding = this.binding;
                if (appBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding = null;
                }

                this.setToolbarInsets(appBinding.toolbarBinding.toolbar);
                appBinding = this.binding;
                if (appBinding == null) {
                    NullChecks.throwUninitialized("viewBinding");
                    appBinding = null;
                }

                viewPager = appBinding.root;
                this.setBottomViewInsets(viewPager);
                // ID_PARAM defaults to 0 when it is absent, so a launch without it is treated like
                // an explicit 0 and finishes the activity.
                long id = this.getIntent().getLongExtra("ID_PARAM", 0L);
                if (id == 0L) {
                    this.finish();
                } else {
                    TargetsStorage storage = this.targetsStorage;
                    if (storage == null) {
                        NullChecks.throwUninitialized("targetsStorage");
                        storage = null;
                    }

                    Target selectedTarget = storage.selectedTarget;
                    // With no selected target, the activity stays open with an empty container
                    // instead of finishing.
                    if (selectedTarget == null) {
                        return;
                    }

                    if (storage == null) {
                        NullChecks.throwUninitialized("targetsStorage");
                        storage = null;
                    }

                    // After recreation the FragmentManager restores the form fragment that was
                    // already added, so a fragment is added only on the first creation.
                    if (savedInstanceState != null) {
                        return;
                    }
                    // The Target is passed in the fragment arguments under the key
                    // "selectedTarget", and bundleOf chooses the Bundle put method from the
                    // value's runtime type.
                    Bundle arguments = BundleKt.bundleOf(new Pair("selectedTarget", selectedTarget));
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionBuilder = fragmentManager.beginTransaction();
                    // Maps the id to a form: for example, ID_PARAM 3 adds SpeedLimitConfigFragment
                    // with the arguments above, while any id other than 1 to 4 adds nothing and
                    // the empty transaction is still committed.
                    if (id == 1L) {
                        // Adding by class lets the FragmentManager instantiate the fragment and
                        // attach the arguments itself, which also lets it rebuild the fragment
                        // later from the same class and arguments.
                        fragmentTransactionBuilder.add(2131296573, VehicleGeneralFragment.class, arguments);
                    } else if (id == 2L) {
                        fragmentTransactionBuilder.add(2131296573, VehicleReportTimeFragment.class, arguments);
                    } else if (id == 3L) {
                        fragmentTransactionBuilder.add(2131296573, SpeedLimitConfigFragment.class, arguments);
                    } else if (id == 4L) {
                        fragmentTransactionBuilder.add(2131296573, ConfigFragment.class, arguments);
                    }

                    fragmentTransactionBuilder.commit();
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // viewModel is null when the Application provided no components. Otherwise the holder's
        // extras are cleared.
        SavedStateHolder holder = this.viewModel;
        if (holder != null) {
            holder.extras = null;
        }

    }
}
