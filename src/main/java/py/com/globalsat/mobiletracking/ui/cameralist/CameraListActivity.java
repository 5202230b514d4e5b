/*
 * Shows the cameras of the selected target in a RecyclerView. The view binding is created lazily
 * on first access. The view model comes from a ViewModelLazy that uses the activity's wrapped
 * default factory. onCreate fills the subtitle and plate text from TargetsStorage.selectedTarget
 * and installs the adapter. It then starts collecting camera updates in the activity's lifecycle
 * scope, sets the view model to the loading state and starts the load in the view model scope.
 * showList switches between the loading view and the list content.
 */
package py.com.globalsat.mobiletracking.ui.cameralist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.CameraListAdapter;
import unnamed.CameraListBinding;
import unnamed.CameraListProvider;
import unnamed.CameraListState;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import unnamed.ListDecoration;
import unnamed.LoadCamerasBlock;
import unnamed.NullChecks;
import unnamed.ObserveCamerasBlock;
import kotlin.Lazy;
import unnamed.ViewModelFactories;

public final class CameraListActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created at most once under componentLock; volatile so the unlocked null check in
     * generatedComponent sees a fully constructed instance.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds a Kotlin Lazy typed as Object; getBinding casts it back, and its first call creates
     * the binding through CameraListProvider.
     */
    public final Object bindingLazy;
    public boolean injected = false;
    public CameraListAdapter listAdapter;
    public final ViewModelLazy viewModelDelegate;

    public CameraListActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
        this.bindingLazy = LazyKt.lazy(new CameraListProvider(this, 3));
        CameraListProvider ownerProducer = new CameraListProvider(this, 0);
        // Per the ViewModelLazy constructor, the second argument supplies the ViewModelStore, the
        // third the factory and the fourth the creation extras; the view model is built on the
        // first getViewModel call.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CameraListViewModel.class), new CameraListProvider(this, 1), ownerProducer, new CameraListProvider(this, 2));
    }

    public final CameraListBinding getBinding() {
        return (CameraListBinding) ((Lazy) this.bindingLazy).getValue();
    }

    public final CameraListViewModel getViewModel() {
        return (CameraListViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. While loading, only the loading view is visible;
     * otherwise it is gone and the list, plate text, title, subtitle and footer are visible.
     */
    public final void showList(boolean loading) {
        getBinding().loadingView.setVisibility(loading ? 0 : 8);
        getBinding().recyclerView.setVisibility(loading ? 8 : 0);
        getBinding().licPlateText.setVisibility(loading ? 8 : 0);
        getBinding().titleView.setVisibility(loading ? 8 : 0);
        getBinding().subtitleView.setVisibility(loading ? 8 : 0);
        getBinding().footerView.setVisibility(loading ? 8 : 0);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's default factory is passed through ViewModelFactories.getActivityFactory,
        // and viewModelDelegate's factory producer can draw on it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getBinding call in the normal flow, so the binding is created here,
        // before any of its views are read.
        setContentView(getBinding().root);
        setSupportActionBar(getBinding().toolbarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The subtitle is ident, a comma and the plate; for example ident 12 and plate ABC1
            // give "12, ABC1". checkNotNull throws if no target is selected.
            StringBuilder sb = new StringBuilder();
            Target target = getViewModel().targetsStorage.selectedTarget;
            NullChecks.checkNotNull(target);
            sb.append(target.getIdent());
            sb.append(", ");
            Target target2 = getViewModel().targetsStorage.selectedTarget;
            NullChecks.checkNotNull(target2);
            sb.append(target2.getLicPlate());
            actionBar.setSubtitle(sb.toString());
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        addMenuProvider(new ActivityCallback(1, this));
        TextView textView = getBinding().licPlateText;
        Target target3 = getViewModel().targetsStorage.selectedTarget;
        NullChecks.checkNotNull(target3);
        textView.setText(target3.getLicPlate());
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's item set
        // changes.
        getBinding().recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.addItemDecoration(new ListDecoration(this));
        this.listAdapter = new CameraListAdapter(this);
        RecyclerView recyclerView = getBinding().recyclerView;
        CameraListAdapter adapter = this.listAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // Collection runs in the activity's lifecycle scope, while LoadCamerasBlock runs in
            // the view model scope, which outlives a configuration change of the activity.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ObserveCamerasBlock(this, null), 3);
            CameraListViewModel viewModel = getViewModel();
            // The loading state is set synchronously, before the load coroutine is launched, so
            // the first value seen after this is the loading state.
            viewModel.state.setValue(CameraListState.loading);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadCamerasBlock(viewModel, null), 3);
            return;
        }
        NullChecks.throwUninitialized("listAdapter");
        throw null;
    }
}
