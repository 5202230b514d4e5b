/*
 * Shows alerts in a vertical list and opens AlertRecentTripActivity with the chosen alert's fields
 * as intent extras. onCreate first runs the injection setup, then inflates the binding and builds
 * the adapter from the "title_subtitle" preference. It then registers refreshReceiver on the
 * application for "refresh-alerts" broadcasts and starts an observer coroutine in the lifecycle
 * scope. onDestroy unregisters that receiver before the holder cleanup. Alerts reload for the view
 * model's selected target on every resume and whenever the refresh menu item is chosen. The view
 * model is resolved lazily through ViewModelLazy, using producers built in the constructor.
 */
package py.com.globalsat.mobiletracking.ui.alertslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import py.com.globalsat.mobiletracking.GlobalsatApplication;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Alert;
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

import unnamed.ActivityComponentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.AlertAdapter;
import androidx.lifecycle.ViewModelLazy;
import unnamed.AlertListener;
import unnamed.AlertsListObserver;
import unnamed.AlertsListProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import unnamed.LazyHolder;
import unnamed.NullChecks;
import unnamed.RefreshReceiver;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class AlertsListActivity extends AppCompatActivity implements AlertListener, ComponentManagerProvider {

    public static final int STABILITY;

    public SavedStateHolder alertsController;

    /**
     * volatile makes the unlocked null check in getComponentManager see a fully published manager,
     * so double-checked locking cannot hand out a half-built object.
     */
    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public LazyHolder viewBinding;

    /**
     * Guards creation of componentManager so two threads cannot each build one.
     */
    public final Object lock = new Object();
    /**
     * Nothing is created until getValue is first called, which onResume and onOptionsItemSelected
     * do.
     */
    public final ViewModelLazy viewModel;
    public AlertAdapter adapter;

    /**
     * The same instance must be passed to unregisterReceiver in onDestroy as was registered in
     * onCreate.
     */
    public final RefreshReceiver refreshReceiver;

    /**
     * Set by injection; onCreate and onDestroy throw through throwUninitialized if it is still
     * null.
     */
    @Inject
    public Context glbApplication;

    @Inject
    public SharedPreferences defaultSharedPreferences;

    static {
        STABILITY = 0;
    }

    // Creates the component manager once, with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * super.onCreate runs here, so onCreate must call this and not call super itself. When the
     * application does not implement ComponentManagerProvider, alertsController stays null, which
     * cleanupOnDestroy allows for.
     */
    public final void injectOnCreate(Bundle state) {
        super.onCreate(state);
        if (getApplication() instanceof ComponentManagerProvider) {
            this.alertsController = getComponentManager().getSavedStateHandleHolder();
            SavedStateHolder stateHolder = this.alertsController;
            // The extras are attached only to an invalid holder, so one already in use keeps its
            // own.
            if (stateHolder.isInvalid()) {
                stateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * The null check covers the case where injectOnCreate never created a holder. Clearing the
     * extras drops the holder's reference to this activity's data.
     */
    public final void cleanupOnDestroy() {
        super.onDestroy();
        SavedStateHolder stateHolder = this.alertsController;
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed through ViewModelFactories.getActivityFactory, so view
        // models made without an explicit factory use that wrapper.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAlert(Alert alert) {
        // The intent is built before the null check, but requireNonNull throws before any extra is
        // read. Numeric fields go through String.valueOf, so a latitude of -25.3 arrives as the
        // string "-25.3". Other getters' values are put as returned, and opened_from_alerts is the
        // single boolean extra.
        Intent intent = new Intent(this, AlertRecentTripActivity.class);
        NullChecks.requireNonNull(alert);
        intent.putExtra("target_id", String.valueOf(alert.getIdobjeto()));
        intent.putExtra("ident", alert.getPlaca());
        intent.putExtra("position_id", String.valueOf(alert.getIdposicao()));
        intent.putExtra("ign", String.valueOf(alert.getIgn()));
        intent.putExtra("gps_time", alert.getDatagps());
        intent.putExtra("updt_time", alert.getDataatual());
        intent.putExtra("lat", String.valueOf(alert.getLat()));
        intent.putExtra("lon", String.valueOf(alert.getLng()));
        intent.putExtra("loc", alert.getLocaliza());
        intent.putExtra("event", alert.getEvent_name());
        intent.putExtra("event_id", String.valueOf(alert.getIdevento()));
        intent.putExtra("speed", String.valueOf(alert.getVel()));
        intent.putExtra("heading", String.valueOf(alert.getDir()));
        intent.putExtra("mbat", alert.getBatp());
        intent.putExtra("bbat", alert.getBatb());
        intent.putExtra("odo", alert.getOdo());
        intent.putExtra("opened_from_alerts", true);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle state) {
        // Must come first because it calls super.onCreate, and the injected fields read below are
        // expected to be set once it returns.
        injectOnCreate(state);
        this.viewBinding = LazyHolder.inflate(getLayoutInflater());
        LinearLayout linearLayout = (LinearLayout) this.viewBinding.root;
        NullChecks.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        setContentView(linearLayout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences preferences = this.defaultSharedPreferences;
        if (preferences == null) {
            NullChecks.throwUninitialized("defaultSharedPreferences");
            throw null;
        }
        // When the key is absent the adapter gets "0".
        String string = preferences.getString("title_subtitle", "0");
        NullChecks.requireNonNull(string);
        this.adapter = new AlertAdapter(this, string);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(1);
        LazyHolder binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);
        LazyHolder binding2 = this.viewBinding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) binding2.recyclerView).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LazyHolder binding3 = this.viewBinding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) binding3.recyclerView).setAdapter(this.adapter);
        Context context = this.glbApplication;
        if (context == null) {
            NullChecks.throwUninitialized("glbApplication");
            throw null;
        }
        // The cast requires the injected context to be a GlobalsatApplication; any other context
        // throws ClassCastException here.
        Context application = (GlobalsatApplication) context;
        IntentFilter filter = new IntentFilter("refresh-alerts");
        // The registration is made on the application context, not on the activity, so it outlives
        // the activity unless onDestroy unregisters it.
        ContextCompat.registerReceiver(application, this.refreshReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new AlertsListObserver(this, null, 1), 3);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        NullChecks.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.alerts_list_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The receiver is removed before cleanupOnDestroy, which runs super.onDestroy.
        Context context = this.glbApplication;
        if (context == null) {
            NullChecks.throwUninitialized("glbApplication");
            throw null;
        }
        context.unregisterReceiver(this.refreshReceiver);
        cleanupOnDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkNotNullParameter(menuItem, "item");
        // Only the refresh item is handled here; every other item, including the home/up button,
        // goes to super.
        if (menuItem.getItemId() == R.id.refresh_menu) {
            ViewModelLazy lazy = this.viewModel;
            ((AlertsListViewModel) lazy.getValue()).loadAlerts(((AlertsListViewModel) lazy.getValue()).targetsStorage.selectedTarget);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        // This also runs right after onCreate, so the first load happens here and not in onCreate.
        super.onResume();
        ViewModelLazy lazy = this.viewModel;
        ((AlertsListViewModel) lazy.getValue()).loadAlerts(((AlertsListViewModel) lazy.getValue()).targetsStorage.selectedTarget);
    }

    public AlertsListActivity() {
        // Added in the constructor so the listener is in place when super.onCreate, called from
        // injectOnCreate, dispatches context availability.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
        AlertsListProvider listProvider = new AlertsListProvider(this, 0);
        // ViewModelLazy takes the class, then the store, factory and extras producers, so provider
        // 1 supplies the store, provider 0 the factory and provider 2 the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlertsListViewModel.class), new AlertsListProvider(this, 1), listProvider, new AlertsListProvider(this, 2));
        this.refreshReceiver = new RefreshReceiver(0, this);
    }
}
