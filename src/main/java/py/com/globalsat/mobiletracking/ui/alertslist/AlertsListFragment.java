/*
 * A fragment form of the alert list that inflates its binding in onCreateView. onViewCreated wires
 * the RecyclerView, adapter and refresh button, starts two view-lifecycle coroutines and registers
 * refreshReceiver for "refresh-alerts"; onDestroyView unregisters it. Injection happens on attach:
 * injectIfNeeded wraps the host context once, the generated component is requested on the first
 * attach only, and getContext and the layout inflater hand out that wrapper. Two view models are
 * resolved lazily: MainViewModel from producers tied to the activity side, and AlertsListViewModel
 * through a shared owner lazy. Alerts reload for the selected target on every resume.
 */
package py.com.globalsat.mobiletracking.ui.alertslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import py.com.globalsat.mobiletracking.domain.entity.Alert;
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.AlertAdapter;
import androidx.lifecycle.ViewModelLazy;
import unnamed.AlertListener;
import unnamed.AlertsFragmentObserver;
import py.com.globalsat.mobiletracking.ui.main.MainViewModel;
import unnamed.AlertStateCollector;
import unnamed.BaseLayoutFragment;
import unnamed.ChannelSender;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.CoroutineBuilders;
import unnamed.FileObserverResult;
import unnamed.FragmentEntryPoint;
import unnamed.GetContextFix;
import unnamed.LazyAccessor;
import unnamed.LazyHolder;
import kotlin.Lazy;
import unnamed.NullChecks;
import unnamed.OwnerLambda;
import unnamed.RefreshClickListener;
import unnamed.RefreshReceiver;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactoryLambda;
import androidx.core.content.ContextCompat;

public final class AlertsListFragment extends BaseLayoutFragment implements AlertListener, ComponentManagerProvider {

    /**
     * Set from GetContextFix.isDisabled; getContext uses it to decide whether to return the
     * wrapper when the fragment has no host context.
     */
    public boolean contextFlag;

    /**
     * Null until the first injectIfNeeded call, after which it is never replaced.
     */
    public ViewComponentContext contextWrapper;

    public volatile ComponentManager componentManager;

    /**
     * Flipped once so the generated component is requested on the first attach only, whichever
     * onAttach overload runs.
     */
    public boolean injected = false;

    public LazyHolder viewBinding;

    public final Object lock = new Object();
    public final ViewModelLazy activityViewModel;
    public final ViewModelLazy viewModel;
    public AlertAdapter adapter;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each view lifecycle pairs
     * exactly one registration with one removal.
     */
    public final RefreshReceiver refreshReceiver;

    @Override
    public final void onAttach(Activity activity) {
        // The super call sets the flag the fragment manager checks after lifecycle callbacks.
        super.onAttach(activity);
        ViewComponentContext managerWrapper = this.contextWrapper;
        // The check runs before injectIfNeeded because that call would create the wrapper. A
        // wrapper left from an earlier attach must belong to the same activity, otherwise
        // checkState throws with the given message.
        ChannelSender.checkState(managerWrapper == null || ComponentManager.findActivity(managerWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload runs the same injection steps but skips the activity consistency check.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // Kept in a field because onViewCreated reads the RecyclerView and button from it.
        this.viewBinding = LazyHolder.inflate(inflater);
        LinearLayout linearLayout = (LinearLayout) this.viewBinding.root;
        NullChecks.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final void onDestroyView() {
        // Runs before super.onDestroyView, while requireActivity still has a host to return.
        requireActivity().getApplication().unregisterReceiver(this.refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater currentLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater receive the ViewComponentContext in place of
        // the plain context.
        return currentLayoutInflater.cloneInContext(new ViewComponentContext(currentLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        // Marks the callback as handled (super), then reloads on every resume.
        super.onResume();
        refreshAlerts();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        // Same key and default as the activity; getViewModel resolves the view model here on first
        // use.
        String string = getViewModel().defaultSharedPreferences.getString("title_subtitle", "0");
        NullChecks.requireNonNull(string);
        this.adapter = new AlertAdapter(this, string);
        // requireContext goes through the overridden getContext, so it gets the wrapper and throws
        // if that returns null.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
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
        ((RecyclerView) binding2.recyclerView).addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        LazyHolder binding3 = this.viewBinding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) binding3.recyclerView).setAdapter(this.adapter);
        LazyHolder binding4 = this.viewBinding;
        if (binding4 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((Button) binding4.button).setOnClickListener(new RefreshClickListener(0, this));
        // repeatOnLifecycle starts the AlertStateCollector each time the view reaches RESUMED and
        // cancels it when the view drops below that state; the coroutine ends when the view
        // lifecycle is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (Function2) (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(getViewLifecycleOwner(), Lifecycle.State.RESUMED, new AlertStateCollector(0, this), (Continuation) continuation), 3);
        // Registered on the application context, so it stays registered past the view unless
        // onDestroyView removes it.
        ContextCompat.registerReceiver(requireActivity().getApplicationContext(), this.refreshReceiver, new IntentFilter("refresh-alerts"), 4);
        // Unlike the collector above, this coroutine runs for the whole view lifecycle rather than
        // only while resumed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new AlertsFragmentObserver(this, null, 1), 3);
    }

    /**
     * The null check makes wrapper creation happen once, so later calls keep the first wrapper and
     * flag.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context currentContext = super.getContext();
            this.contextWrapper = new ViewComponentContext(currentContext, this);
            this.contextFlag = GetContextFix.isDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The synchronized re-check keeps two threads that both saw null from building two
        // managers.
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final AlertsListViewModel getViewModel() {
        // The first call creates the view model through the producers set up in the constructor;
        // later calls return the same instance.
        return (AlertsListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAlert(Alert alert) {
        Intent intent = new Intent(requireActivity(), AlertRecentTripActivity.class);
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

    public final void refreshAlerts() {
        // Reads the target chosen in targetsStorage at call time, so a changed selection is picked
        // up on the next resume.
        getViewModel().loadAlerts(getViewModel().targetsStorage.selectedTarget);
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; with the flag
        // set, the wrapper is returned even without a host context.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    public AlertsListFragment() {
        KClass activityViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        OwnerLambda storeProducer = new OwnerLambda(this, 0);
        OwnerLambda extrasProducer = new OwnerLambda(this, 1);
        OwnerLambda factoryProducer = new OwnerLambda(this, 2);
        // ViewModelLazy's order is class, store, factory, extras, so the producers are passed in
        // that order, not the order they were built in.
        this.activityViewModel = new ViewModelLazy(activityViewModelClass, storeProducer, factoryProducer, extrasProducer);
        OwnerLambda ownerProducer = new OwnerLambda(this, 3);
        // LazyThreadSafetyMode.NONE adds no locking, so this owner must be read from one thread.
        // The single lazy is shared by both accessors and the factory, so the owner is resolved
        // only once.
        Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FileObserverResult(0, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AlertsListViewModel.class);
        LazyAccessor accessor = new LazyAccessor(lazyValue, 0);
        LazyAccessor accessor1 = new LazyAccessor(lazyValue, 1);
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(0, this, lazyValue);
        this.viewModel = new ViewModelLazy(viewModelClass, accessor, factory, accessor1);
        this.refreshReceiver = new RefreshReceiver(1, this);
    }
}
