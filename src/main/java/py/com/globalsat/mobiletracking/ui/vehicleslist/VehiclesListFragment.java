/*
 * Shows the vehicle list, polls for updates on a timer, and opens a map for a chosen vehicle or
 * logs the user out. onCreateView inflates the progress bars and list. onViewCreated builds the
 * adapter from the title_subtitle preference, reads the refresh interval in seconds, registers a
 * menu provider and starts collectors in the view lifecycle scope and in both view models' scopes.
 * scheduleRefresh posts a one-shot RefreshTask after refreshIntervalMillis. onStop and logout
 * cancel the timer, and onStart cancels it and restarts the vehicles view model's job. Context
 * wrapping and lazy component creation support dependency injection for the fragment.
 */
package py.com.globalsat.mobiletracking.ui.vehicleslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;

import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.login.LoginActivity;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;

import unnamed.ActionCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.AppLog;
import unnamed.BaseLayoutFragment;
import unnamed.ChannelPair;
import unnamed.ChannelPairLambda;
import unnamed.ChannelSender;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.CoroutineBuilders;
import androidx.lifecycle.ViewModelLazy;
import unnamed.FileObserverResult;
import unnamed.FragmentCallbacks;
import unnamed.FragmentLambda;
import unnamed.FragmentViewModelLambda;
import unnamed.GetContextFix;
import unnamed.LazyAccessor;
import kotlin.Lazy;
import unnamed.NullChecks;
import androidx.preference.PreferenceManager;
import kotlinx.coroutines.JobKt;
import unnamed.RefreshTask;
import unnamed.RefreshViewModel;
import unnamed.VehicleListAdapter;
import unnamed.VehicleSelectionListener;
import unnamed.VehiclesListCollector;
import unnamed.VehiclesViewModelCoroutine;
import unnamed.ViewComponentContext;
import unnamed.ViewLifecycleCallback;
import unnamed.ViewModelFactories;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import kotlin.reflect.KClass;
import kotlin.LazyKt;
import java.util.concurrent.CancellationException;

public final class VehiclesListFragment extends BaseLayoutFragment implements VehicleSelectionListener, FragmentCallbacks, ComponentManagerProvider {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentContext contextWrapper;
    public boolean contextWrapperChecked;
    public boolean injected = false;
    /**
     * The default is 20000 ms, which matches the preference default of 20 seconds. onViewCreated
     * replaces it with the stored preference value times 1000.
     */
    public int refreshIntervalMillis;
    /**
     * This is null until the first scheduleRefresh call. After cancelRefreshTimer it still holds
     * the cancelled Timer.
     */
    public Timer refreshTimer;
    public VehicleListAdapter listAdapter;
    public SearchView searchView;
    public ChannelPair viewBinding;
    public final ViewModelLazy vehiclesViewModelLazy;
    public final ViewModelLazy refreshViewModelLazy;
    /** The user messages' view model (DialogClickHandler marks a message viewed through it). */
    public final Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(MessagesViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    /**
     * Each view model's owner comes from a lazily evaluated producer, and its store, extras and
     * factory are derived from that owner. Mode NONE skips synchronization, so these lazies must
     * be read from a single thread.
     */
    public VehiclesListFragment() {
        FragmentLambda ownerProducer = new FragmentLambda(this, 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = LazyKt.lazy(mode, new FileObserverResult(17, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VehiclesViewModel.class);
        LazyAccessor storeProducer = new LazyAccessor(ownerLazy, 16);
        LazyAccessor extrasProducer = new LazyAccessor(ownerLazy, 17);
        FragmentViewModelLambda factoryProducer = new FragmentViewModelLambda(this, ownerLazy, 1);
        this.vehiclesViewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        FragmentLambda ownerProducer1 = new FragmentLambda(this, 1);
        Lazy ownerLazy1 = LazyKt.lazy(mode, new FileObserverResult(18, ownerProducer1));
        KClass viewModelClass1 = Reflection.getOrCreateKotlinClass(RefreshViewModel.class);
        LazyAccessor storeProducer1 = new LazyAccessor(ownerLazy1, 18);
        LazyAccessor extrasProducer1 = new LazyAccessor(ownerLazy1, 19);
        FragmentViewModelLambda factoryProducer1 = new FragmentViewModelLambda(this, ownerLazy1, 0);
        this.refreshViewModelLazy = new ViewModelLazy(viewModelClass1, storeProducer1, factoryProducer1, extrasProducer1);
        this.refreshIntervalMillis = 20000;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext wrapper = this.contextWrapper;
        // Once a wrapper exists, the activity it resolves to must be the one being attached.
        // Otherwise checkState fails with the message shown.
        ChannelSender.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag is shared by both onAttach overloads, so the component is requested
        // only once however many times attach runs.
        if (!this.injected) {
            this.injected = true;
            ((ChannelPairLambda) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChannelPairLambda) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // The container is not used as the parent, and the root is returned for the fragment to
        // attach. i tracks the current lookup so that the exception names the missing ID.
        View inflate = inflater.inflate(R.layout.fragment_vehicles_list, null, false);
        int i = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
        if (progressBar != null) {
            i = R.id.refreshBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.refreshBar);
            if (progressBar2 != null) {
                i = R.id.vehicle_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.vehicle_list);
                if (recyclerView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.viewBinding = new ChannelPair(constraintLayout, progressBar, progressBar2, recyclerView);
                    NullChecks.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater instance = super.onGetLayoutInflater(bundle);
        // Layouts inflated by this fragment get a ViewComponentContext wrapping the base
        // inflater's context.
        return instance.cloneInContext(new ViewComponentContext(instance, this));
    }

    @Override
    public final void onStart() {
        // The base class's onStart satisfies the host's check that this callback reached it.
        super.onStart();
        // Any pending refresh is dropped so that a timer left over from before the stop cannot
        // fire.
        cancelRefreshTimer();
        VehiclesViewModel viewModel = getVehiclesViewModel();
        // A cancelled job is replaced before the running refresh is cancelled.
        if (viewModel.job.isCancelled()) {
            viewModel.job = JobKt.Job(null);
        }
        viewModel.job.cancel((CancellationException) null);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // The job was just cancelled, so this check is true and a fresh job is created. For
        // example, running job J1 is cancelled and J2 replaces it, and the coroutine is launched
        // under J2.
        if (viewModel.job.isCancelled()) {
            viewModel.job = JobKt.Job(null);
        }
        CoroutineBuilders.launch(viewModelScope, viewModel.job, new VehiclesViewModelCoroutine(viewModel, null, 1), 2);
    }

    @Override
    public final void onStop() {
        // The timer is cancelled before super.onStop, so no RefreshTask can fire while the
        // fragment is stopped.
        AppLog.logger.info("---- onStop");
        cancelRefreshTimer();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        ActionBar actionBar = requireHostActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        ChannelPair binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ((RecyclerView) binding.vehicleList).setHasFixedSize(true);
        requireHostContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireHostContext());
        ChannelPair binding2 = this.viewBinding;
        if (binding2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ((RecyclerView) binding2.vehicleList).setLayoutManager(linearLayoutManager);
        ChannelPair binding3 = this.viewBinding;
        if (binding3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ((RecyclerView) binding3.vehicleList).addItemDecoration(new DividerItemDecoration(requireHostContext(), DividerItemDecoration.VERTICAL));
        Context hostContext = requireHostActivity();
        // The adapter receives the title_subtitle preference as a string, which defaults to 0 when
        // the key is unset.
        String string = PreferenceManager.getDefaultSharedPreferences(hostContext).getString("title_subtitle", "0");
        NullChecks.checkNotNull(string);
        VehicleListAdapter adapter = this.listAdapter = new VehicleListAdapter(string, this);
        ChannelPair binding4 = this.viewBinding;
        if (binding4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ((RecyclerView) binding4.vehicleList).setAdapter(adapter);
        // The menu provider is tied to the view's lifecycle owner at STARTED, so its items appear
        // only while the view is started.
        requireHostActivity().addMenuProvider(new ViewLifecycleCallback(4, this), getViewOwner(), Lifecycle.State.STARTED);
        Context application = requireHostActivity().getApplication();
        NullChecks.checkNotNullExpressionValue(application, "getApplication(...)");
        NullChecks.checkNotNullExpressionValue(application.getSharedPreferences("USER_PREFS", 0), "getSharedPreferences(...)");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        NullChecks.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string2 = sharedPreferences.getString("refresh_interval", "20");
        NullChecks.checkNotNull(string2);
        // The preference holds seconds. For example, 30 becomes 30000 ms. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException, and values above 2147483 wrap around
        // in int arithmetic.
        this.refreshIntervalMillis = Integer.parseInt(string2) * 1000;
        // This collector runs in the view lifecycle scope and is cancelled when the view is
        // destroyed, not when the fragment is.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewOwner()), null, new VehiclesListCollector(this, null, 4), 3);
        VehiclesViewModel viewModel = getVehiclesViewModel();
        // This is launched without the view model's job, so onStart and logout do not cancel it.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new VehiclesViewModelCoroutine(viewModel, null, 0), 3);
        RefreshViewModel value = (RefreshViewModel) this.refreshViewModelLazy.getValue();
        CoroutineScope refreshScope = ViewModelKt.getViewModelScope(value);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The refresh view model's action runs on the IO dispatcher.
        CoroutineBuilders.launch(refreshScope, Dispatchers.getIO(), new ActionCoroutine(value, null, 10), 2);
    }

    /**
     * Double-checked locking creates the manager once. generatedComponent() is still called on every
     * request.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        // Every call delegates to the same manager, so all callers share one component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void showVehicleOnMap(Target target) {
        NullChecks.checkNotNullParameter(target, "target");
        Intent intent = new Intent(requireHostActivity(), MapActivity.class);
        // The target travels under the vehicle key. putExtra accepts it only because Target is
        // Parcelable or Serializable.
        intent.putExtra("vehicle", target);
        startActivityIntent(intent);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to ViewModelFactories.getFragmentFactory, and
        // the result is used as the fragment's default.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void cancelRefreshTimer() {
        Timer timer = this.refreshTimer;
        if (timer != null) {
            NullChecks.checkNotNull(timer);
            // cancel discards any scheduled RefreshTask, and purge removes the cancelled tasks
            // from the queue. The field still holds the now unusable Timer.
            timer.cancel();
            Timer timer2 = this.refreshTimer;
            NullChecks.checkNotNull(timer2);
            timer2.purge();
        }
    }

    public final VehiclesViewModel getVehiclesViewModel() {
        return (VehiclesViewModel) this.vehiclesViewModelLazy.getValue();
    }

    /**
     * The wrapper is created only once. Later calls, including ones made after the base context
     * changes, keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentContext(context, this);
            // The flag is computed from the base context once, together with the wrapper.
            // getContext reads it when the base context is null.
            this.contextWrapperChecked = GetContextFix.isDisabled(super.getContext());
        }
    }

    public final void logout() {
        // Clearing the session comes first. The job is then replaced if already cancelled and
        // cancelled, so no in-flight refresh continues after logout.
        getVehiclesViewModel().session.setValue("");
        VehiclesViewModel viewModel = getVehiclesViewModel();
        if (viewModel.job.isCancelled()) {
            viewModel.job = JobKt.Job(null);
        }
        viewModel.job.cancel((CancellationException) null);
        startActivityIntent(new Intent(requireHostActivity(), LoginActivity.class));
        cancelRefreshTimer();
        // Finishing the host removes this screen, so going back from login does not return here.
        requireHostActivity().finish();
    }

    public final void scheduleRefresh() {
        AppLog.logger.info("Scheduling refresh... %d", this.refreshIntervalMillis);
        // On the first call a new Timer is created. On later calls the existing one is cancelled,
        // which makes the schedule call below throw.
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
        } else {
            cancelRefreshTimer();
        }
        try {
            Timer timer = this.refreshTimer;
            NullChecks.checkNotNull(timer);
            // This is a one-shot task. With the default of 20000, RefreshTask runs once after 20
            // seconds, and another refresh needs a new scheduleRefresh call.
            timer.schedule(new RefreshTask(this), this.refreshIntervalMillis);
        } catch (IllegalStateException e) {
            // A cancelled timer cannot be reused, so a fresh one takes its place.
            this.refreshTimer = new Timer();
            Timer timer2 = this.refreshTimer;
            timer2.schedule(new RefreshTask(this), this.refreshIntervalMillis);
        }
    }

    public final void setLoadingState(boolean z) {
        VehicleListAdapter adapter = this.listAdapter;
        if (adapter == null) {
            NullChecks.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        // With items already shown, only the thin refresh bar reflects z. For example, 3 items and
        // z=true keep the list visible, hide the loading bar and show the refresh bar.
        if (adapter.items.size() > 0) {
            ChannelPair binding = this.viewBinding;
            if (binding == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((ProgressBar) binding.loadingBar).setVisibility(8);
            ChannelPair binding2 = this.viewBinding;
            if (binding2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((RecyclerView) binding2.vehicleList).setVisibility(0);
            ChannelPair binding3 = this.viewBinding;
            if (binding3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((ProgressBar) binding3.refreshBar).setVisibility(z ? 0 : 8);
        } else {
            ChannelPair binding = this.viewBinding;
            if (binding == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((ProgressBar) binding.loadingBar).setVisibility(z ? 0 : 8);
            ChannelPair binding2 = this.viewBinding;
            if (binding2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((RecyclerView) binding2.vehicleList).setVisibility(z ? 8 : 0);
            ChannelPair binding3 = this.viewBinding;
            if (binding3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((ProgressBar) binding3.refreshBar).setVisibility(8);
        }
    }

    @Override
    public final Context getContext() {
        // While detached and without the flag, this returns null. Otherwise it returns the same
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextWrapperChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /** Starts another screen from this fragment (Fragment.startActivity). */
    public final void startActivityIntent(Intent intent) {
        startActivity(intent);
    }
}
