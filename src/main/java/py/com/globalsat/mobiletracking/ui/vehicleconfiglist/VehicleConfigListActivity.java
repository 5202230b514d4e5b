/*
 * Shows the configuration parameters of the target that TargetViewModel's storage holds as
 * selected, in a vertical list. The constructor registers a context callback and a lazy
 * TargetViewModel. onCreate first runs initOnCreate, then binds the layout, sets up the toolbar
 * and closes at once when no target is selected. Otherwise it puts the target's licence plate in
 * the title, attaches a ConfigParamAdapter to the RecyclerView and starts a coroutine in the
 * activity's lifecycle scope. Config is loaded through loadConfig in onResume and again on the
 * refresh menu item. dataHolder is filled in initOnCreate, and onDestroy clears its extras.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfiglist;

import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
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
import unnamed.ConfigParamAdapter;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import unnamed.SavedStateHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.TargetViewModel;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.VehicleConfigListCoroutine;
import unnamed.ViewModelFactories;

public final class VehicleConfigListActivity extends BaseActivity implements ComponentManagerProvider {

    /**
     * Assigned only inside initOnCreate when the application is a ComponentManagerProvider;
     * otherwise it stays null, which is why onDestroy checks it before clearing extras.
     */
    public SavedStateHolder dataHolder;
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built instance
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityVehicleConfigListBinding viewBinding;
    /**
     * Copied from the view model's storage in onCreate; onResume and the refresh item both pass it
     * to loadConfig.
     */
    public Target selectedTarget;
    public ConfigParamAdapter configParamAdapter;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * ViewModelLazy creates the view model on the first getValue and returns the same instance
     * afterwards, so every getValue call here shares one TargetViewModel.
     */
    public final ViewModelLazy viewModel$delegate;

    public VehicleConfigListActivity() {
        super();
        // Registered in the constructor because the callback has to be in place before the
        // activity gets its context, which happens before onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 23));
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
        // Following ViewModelLazy's parameter order, the producer built with 1 supplies the store,
        // the one built with 0 the factory, and the one built with 2 the creation extras.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TargetViewModel.class),
                new ActivityViewModelProducer(this, 1), factoryProducer, new ActivityViewModelProducer(this, 2));
    }

    // Lazily creates the component manager, double-checked under a lock.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instanceof test short-circuits, so no component manager is created unless the
        // application provides one; extras are written only while the holder reports itself
        // invalid.
        if (getApplication() instanceof ComponentManagerProvider && (dataHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            dataHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to ViewModelFactories.getActivityFactory and returns what that
        // builds in its place.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        // Inflate the layout and bind its views, failing on the first missing one.
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // missingId is advanced before each lookup, so the first null lookup leaves it holding
        // that view's id for the throw at the end; the first TextView is required but not kept in
        // the binding.
        int missingId = 2131296401;
        if ((TextView) ViewBindings.findChildViewById(view, 2131296401) != null) {
            missingId = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                missingId = 2131296654;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296654);
                if (progressBar != null) {
                    missingId = 2131297067;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297067);
                    if (recyclerView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        viewBinding = new ActivityVehicleConfigListBinding(root, toolbarBinding, progressBar, recyclerView);
                        setContentView(root);
                        setSupportActionBar(viewBinding.toolbarBinding.toolbar);
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

                        setToolbarInsets(viewBinding.toolbarBinding.toolbar);
                        setBottomViewInsets(viewBinding.rootView);

                        // This check runs after setContentView. Because finish() is called from
                        // onCreate, onResume is never reached, so loadConfig is not called with a
                        // null target.
                        if (((TargetViewModel) viewModel$delegate.getValue()).targetsStorage.selectedTarget == null) {
                            finish();
                            return;
                        }

                        Target previousTarget = ((TargetViewModel) viewModel$delegate.getValue()).targetsStorage.selectedTarget;
                        selectedTarget = previousTarget;

                        ActionBar actionBar2 = getSupportActionBar();
                        if (actionBar2 != null) actionBar2.setTitle(selectedTarget.getLicPlate());

                        configParamAdapter = new ConfigParamAdapter(this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        viewBinding.recyclerView.setLayoutManager(layoutManager);
                        viewBinding.recyclerView.setAdapter(configParamAdapter);
                        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                        // Declares that the RecyclerView's own size does not depend on adapter
                        // contents, so adapter changes do not force it to re-measure.
                        viewBinding.recyclerView.setHasFixedSize(true);

                        // Started in the lifecycle scope, so the coroutine is cancelled when the
                        // activity is destroyed.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new VehicleConfigListCoroutine(this, null, 1), 3);
                        return;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(2131623942, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = dataHolder;
        if (holder != null) {
            // Drops the extras reference so the holder does not keep it after this activity is
            // gone.
            holder.extras = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.refresh) {
            TargetViewModel viewModel = (TargetViewModel) this.viewModel$delegate.getValue();
            viewModel.loadConfig(selectedTarget);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TargetViewModel viewModel = (TargetViewModel) this.viewModel$delegate.getValue();
        // onResume also follows onCreate on first start, so the first load happens here and is
        // repeated whenever the screen comes back to the foreground.
        viewModel.loadConfig(selectedTarget);
    }

    public static final int INITIAL_INT = 0;

    public final TargetViewModel getViewModel() {
        return (TargetViewModel) viewModel$delegate.getValue();
    }
}
