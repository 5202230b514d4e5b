/*
 * Shows a list for the currently selected target, titled with that target's ident and license
 * plate, and closes at once when no target is selected. onCreate inflates the layout, binds the
 * toolbar, progress bar and recycler view, attaches a list adapter, and starts a collector job in
 * the activity's lifecycle scope. The view model is created lazily on first use and is refreshed
 * on every resume and when the refresh menu item is chosen. setLoading swaps the list for the
 * progress bar. Component access and the saved-state holder are set up in onCreateBase and
 * released in onDestroy.
 */
package py.com.globalsat.mobiletracking.ui.vehicledrivers;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.ActivityVehicleConfigListBinding;
import unnamed.ActivityViewModelProducer;
import unnamed.BaseActivity;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import androidx.lifecycle.ViewModelLazy;
import unnamed.MultiTypeListAdapter;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import unnamed.ToolbarBinding;
import unnamed.VehicleDriversCollectorJob;
import unnamed.ViewModelFactories;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

public final class VehicleDriversActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int $stable = 0;
    public static final int INITIAL_INT = 0;
    /**
     * Created lazily by getComponentManager. It is volatile so that a thread reading it outside
     * the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Assigned in onCreateBase only when the application provides components, so it can stay null.
     * onDestroy checks for null before use.
     */
    public SavedStateHolder stateHolder;
    public boolean injected = false;
    public MultiTypeListAdapter adapter;
    /**
     * Assigned in onCreate after every required child view is found. Each access checks for null
     * and throws if it runs before that point.
     */
    public ActivityVehicleConfigListBinding viewBinding;
    public final ViewModelLazy viewModelLazy;

    public VehicleDriversActivity() {
        // The callback is registered in the constructor so that it is in place before the context
        // becomes available, which happens before onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 25));
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
        // Nothing is built here. The view model is created on the first getValue, using the store
        // producer (1), the factory producer (0) and the extras producer (2) passed in that order.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VehicleDriversListViewModel.class), new ActivityViewModelProducer(this, 1), factoryProducer, new ActivityViewModelProducer(this, 2));
    }

    /**
     * This must run first in onCreate because it calls super.onCreate. Everything after it relies
     * on the base activity having been created.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application provides components. Its extras are set
        // only when the holder needs them. onDestroy clears them again.
        if (getApplication() instanceof ComponentManagerProvider && (this.stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. For example, with z=true the recycler view gets 8 and
     * the progress bar gets 0, and z=false gives the reverse, so exactly one of the two is shown.
     */
    public final void setLoading(boolean z) {
        ActivityVehicleConfigListBinding binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        View recyclerView = binding.recyclerView;
        int i = 8;
        recyclerView.setVisibility(!z ? 0 : 8);
        ActivityVehicleConfigListBinding binding2 = this.viewBinding;
        if (binding2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding2.progressBar.setVisibility(z ? 0 : i);
    }

    public final VehicleDriversListViewModel getViewModel() {
        // The first call creates the view model through the lazy, and later calls return that same
        // instance.
        return (VehicleDriversListViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to ViewModelFactories.getActivityFactory, and
        // whatever that returns is used as this activity's default factory.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        // The view is inflated without a parent and then attached with setContentView. i always
        // holds the ID being looked up, so if the progress bar is missing, the exception below
        // names R.id.progress_bar.
        View inflate = getLayoutInflater().inflate(R.layout.activity_vehicle_config_list, null, false);
        int i = R.id.toolbar;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.toolbar);
        if (findChildViewById != null) {
            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) findChildViewById);
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
            if (progressBar != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.viewBinding = new ActivityVehicleConfigListBinding(root, toolbarBinding, progressBar, recyclerView);
                    NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                    setContentView(root);
                    ActivityVehicleConfigListBinding binding = this.viewBinding;
                    if (binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The toolbar must become the support action bar before getSupportActionBar is
                    // called further down, or those calls would return a different bar or null.
                    setSupportActionBar(binding.toolbarBinding.toolbar);
                    ActivityVehicleConfigListBinding binding2 = this.viewBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    setToolbarInsets(binding2.toolbarBinding.toolbar);
                    setBottomViewInsets(root);
                    // With no selected target the activity finishes and returns. The title, list
                    // setup and collector launch are all skipped, so no later code in onCreate
                    // ever sees a null target.
                    if (getViewModel().targetsStorage.selectedTarget == null) {
                        finish();
                        return;
                    }
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        StringBuilder sb = new StringBuilder();
                        Target target = getViewModel().targetsStorage.selectedTarget;
                        NullChecks.checkNotNull(target);
                        StringBuilder append = sb.append(target.getIdent()).append(", ");
                        Target target2 = getViewModel().targetsStorage.selectedTarget;
                        NullChecks.checkNotNull(target2);
                        // The title is built as ident, then a comma and space, then the plate. For
                        // example, ident A12 and plate XYZ give the title A12, XYZ.
                        actionBar.setTitle(append.append(target2.getLicPlate()).toString());
                    }
                    ActionBar actionBar2 = getSupportActionBar();
                    if (actionBar2 != null) {
                        actionBar2.setDisplayHomeAsUpEnabled(true);
                    }
                    ActivityVehicleConfigListBinding binding3 = this.viewBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding3.recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    ActivityVehicleConfigListBinding binding4 = this.viewBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding4.recyclerView.setLayoutManager(linearLayoutManager);
                    ActivityVehicleConfigListBinding binding5 = this.viewBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding5.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                    // The adapter is kept in the field as well as being attached to the recycler
                    // view.
                    MultiTypeListAdapter listAdapter = this.adapter = new MultiTypeListAdapter(this);
                    ActivityVehicleConfigListBinding binding6 = this.viewBinding;
                    if (binding6 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding6.recyclerView.setAdapter(listAdapter);
                    // The job runs in the lifecycle scope, so it is cancelled when the activity is
                    // destroyed.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new VehicleDriversCollectorJob(this, null, 1), 3);
                    return;
                }
            }
        }
        // Reached only when one of the three required child views is absent. The message names the
        // resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_driver_assignation, menu);
        // Returning true makes the inflated driver-assignation menu visible.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the extras keeps the holder from pointing at a destroyed activity's data.
        SavedStateHolder holder = this.stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_refresh) {
            // Only the refresh item is handled here. Any other item leads straight to the return.
            getViewModel().refresh();
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the user returns to this screen.
        getViewModel().refresh();
    }
}
