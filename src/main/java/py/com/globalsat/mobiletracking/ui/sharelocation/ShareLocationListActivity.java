/*
 * Shows a list, through ShareLinkAdapter, for the target selected in the ShareLocationViewModel's
 * targetsStorage. onCreate binds a layout with a toolbar, a RecyclerView and a ProgressBar, then
 * sets up the action bar and insets. If no target is selected it finishes; otherwise it titles the
 * bar with the target's getLicPlate() value, attaches the adapter, and starts an
 * ObserveTargetBlock coroutine on the lifecycle scope. Each onResume launches a LoadLinksBlock in
 * the view model's scope for the target's id. setLoading and showMessage read the binding, so they
 * depend on onCreate having set it.
 */
package py.com.globalsat.mobiletracking.ui.sharelocation;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.ActivityVehicleConfigListBinding;
import unnamed.BaseActivity;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import unnamed.LoadLinksBlock;
import unnamed.NullChecks;
import unnamed.ObserveTargetBlock;
import unnamed.SavedStateHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.ShareLinkAdapter;
import com.google.android.material.snackbar.Snackbar;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProducer;

public final class ShareLocationListActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int DEFAULT_FLAG = 0;
    public SavedStateHolder viewModel;
    public volatile ActivityComponentManager component;
    /**
     * Holds the root, the toolbar binding, the RecyclerView and the ProgressBar; it is set in
     * onCreate only once all three children have been found.
     */
    public ActivityVehicleConfigListBinding binding;
    /**
     * Created in onCreate only when a target is selected, using that target's getGmtOffset()
     * value.
     */
    public ShareLinkAdapter shareLocationAdapter;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Resolves ShareLocationViewModel on the first getValue and returns the same instance after
     * that; following ViewModelLazy's argument order, producer 1 supplies the store, producer 0
     * the factory and producer 2 the creation extras.
     */
    public final ViewModelLazy viewModelLazy;


    public ShareLocationListActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 21));
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShareLocationViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
    }

    public final ActivityComponentManager getComponent() {
        // The outer test avoids taking the lock once the manager exists, and the inner test, under
        // lock, keeps a racing thread from building a second manager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.component;
    }

    public final ShareLocationViewModel getViewModel() {
        return (ShareLocationViewModel) this.viewModelLazy.getValue();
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

    /**
     * Shows exactly one of the spinner and the list: true makes the ProgressBar VISIBLE (0) and
     * the RecyclerView GONE (8), and false does the reverse.
     */
    public final void setLoading(boolean isLoading) {
        ActivityVehicleConfigListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            viewBinding = null;
        }

        View loadingIndicator = viewBinding.loadingIndicator;
        loadingIndicator.setVisibility(isLoading ? 0 : 8);
        viewBinding = this.binding;
        if (viewBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            viewBinding = null;
        }

        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setVisibility(isLoading ? 8 : 0);
    }

    /**
     * message is a string resource id that Snackbar.make resolves, and the Snackbar is attached to
     * the root view.
     */
    public final void showMessage(int message) {
        ActivityVehicleConfigListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            viewBinding = null;
        }

        Snackbar.make(viewBinding.root, message, 0).show();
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
        // This call must come first, because it performs the super.onCreate call that has to run
        // before any of the view or view model work below.
        this.onCreateInternal(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492909, null, false);
        // Id reported when a required child view is missing
        int missingId = 2131296618;
        // missingId is advanced before each lookup (toolbar, list, progress bar); for example, if
        // the RecyclerView lookup returns null, the exception names the id that was set just
        // before that lookup.
        View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView);
            missingId = 2131296644;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296644);
            if (recyclerView != null) {
                missingId = 2131296654;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296654);
                if (progressBar != null) {
                    ConstraintLayout viewPager = (ConstraintLayout) view;
                    this.binding = new ActivityVehicleConfigListBinding(viewPager, toolbarBinding, recyclerView, progressBar);
                    this.setContentView(viewPager);
                    ActivityVehicleConfigListBinding viewBinding = this.binding;
                    if (viewBinding == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        viewBinding = null;
                    }

                    this.setSupportActionBar(viewBinding.toolbarBinding.toolbar);
                    ActionBar supportActionBar = this.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    // Set the top inset as padding for the toolbar
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        viewBinding = null;
                    }

                    this.setToolbarInsets(viewBinding.toolbarBinding.toolbar);
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        NullChecks.throwUninitialized("viewBinding");
                        viewBinding = null;
                    }

                    viewPager = viewBinding.root;
                    this.setBottomViewInsets(viewPager);
                    // With no selected target there is nothing to show, so the activity closes,
                    // and the rest of the setup runs only when a target exists.
                    if (this.getViewModel().targetsStorage.selectedTarget == null) {
                        this.finish();
                    } else {
                        ActionBar supportActionBar2 = this.getSupportActionBar();
                        if (supportActionBar2 != null) {
                            Target titleTarget = this.getViewModel().targetsStorage.selectedTarget;
                            NullChecks.checkNotNull(titleTarget);
                            supportActionBar2.setTitle(titleTarget.getLicPlate());
                        }
                        Target selectedTarget = this.getViewModel().targetsStorage.selectedTarget;
                        NullChecks.checkNotNull(selectedTarget);
                        this.shareLocationAdapter = new ShareLinkAdapter(this, selectedTarget.getGmtOffset());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                            NullChecks.throwUninitialized("viewBinding");
                            viewBinding = null;
                        }

                        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                            NullChecks.throwUninitialized("viewBinding");
                            viewBinding = null;
                        }

                        RecyclerView list = viewBinding.recyclerView;
                        ShareLinkAdapter adapter = this.shareLocationAdapter;
                        if (adapter == null) {
                            NullChecks.throwUninitialized("shareLocationAdapter");
                            adapter = null;
                        }

                        list.setAdapter(adapter);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                            NullChecks.throwUninitialized("viewBinding");
                            viewBinding = null;
                        }

                        list = viewBinding.recyclerView;
                        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                            NullChecks.throwUninitialized("viewBinding");
                            viewBinding = null;
                        }

                        list = viewBinding.recyclerView;
                        // Tells RecyclerView that changes to the adapter's content do not change
                        // the list's own size, so it can skip a full relayout when items update.
                        list.setHasFixedSize(true);
                        // Because this runs on the lifecycle scope, the ObserveTargetBlock
                        // coroutine is cancelled when the activity is destroyed.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ObserveTargetBlock(this, null, 1), 3);
                    }
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras that onCreateInternal gave to the holder.
        SavedStateHolder holder = this.viewModel;
        if (holder != null) {
            holder.extras = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        ShareLocationViewModel shareViewModel = this.getViewModel();
        Target selectedTarget = shareViewModel.targetsStorage.selectedTarget;
        // The selected target is read again here, and checkNotNull guards against it no longer
        // being set before its id is used.
        NullChecks.checkNotNull(selectedTarget);
        long idTarget = selectedTarget.getIdTarget();
        // This runs in the view model's scope, so the load is not tied to this activity instance
        // and ends only when the view model is cleared; because it starts on every resume,
        // returning to the screen reloads the data.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(shareViewModel), null, new LoadLinksBlock(shareViewModel, idTarget, null, 5), 3);
    }

    /** The view model as the state collector names it. */
    public final ShareLocationViewModel viewModel() {
        return getViewModel();
    }
}
