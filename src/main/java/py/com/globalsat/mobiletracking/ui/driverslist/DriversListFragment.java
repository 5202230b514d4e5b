/*
 * Shows a list of drivers: onCreateView inflates the layout and binds its list, action button and
 * progress bar, then onViewCreated sets up the list, the button click, a menu provider and a
 * coroutine tied to the view's lifecycle. Each onResume launches a coroutine in the view model's
 * scope. The view model comes from a lazy delegate built in the constructor. The component object
 * comes from a ComponentManager created lazily under a lock, and getContext and the layout
 * inflater hand out ViewComponentContext wrappers. showProgress lets only one of the progress bar
 * and the list be visible at a time.
 */
package py.com.globalsat.mobiletracking.ui.driverslist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ChannelSender;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import unnamed.MultiTypeListAdapter;
import unnamed.DriversListFragmentInjector;
import androidx.lifecycle.ViewModelLazy;
import unnamed.FactoryProducer;
import unnamed.FragmentDriverlistBinding;
import unnamed.FragmentLaunchBlock;
import unnamed.FragmentMenuProvider;
import unnamed.GetContextFix;
import unnamed.LazyOwnerProducer;
import unnamed.ListItemDecoration;
import unnamed.OwnerProducer;
import unnamed.ViewClickListener;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLaunchBlock;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import androidx.fragment.app.Fragment;
import kotlin.LazyKt;

public final class DriversListFragment extends Fragment implements ComponentManagerProvider {

    /**
     * Created once by initializeComponentContext and then returned by getContext for the rest of
     * the fragment's life.
     */
    public ViewComponentContext componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built instance
     * once another thread has set it.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set only in onCreateView. onViewCreated and showProgress read it, so they rely on
     * onCreateView having returned normally.
     */
    public FragmentDriverlistBinding viewBinding;
    public MultiTypeListAdapter adapter;
    public final Object componentManagerLock = new Object();
    /**
     * Either onAttach overload may run, and Fragment.onAttach(Context) also calls the Activity
     * overload, so this flag keeps the component request to one.
     */
    public boolean injected = false;
    /**
     * Nothing is created until getValue is first called, which happens in onResume.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Store, factory and extras producers all read the same owner Lazy, so they resolve against
     * one owner. LazyThreadSafetyMode.NONE computes that owner without synchronization.
     */
    public DriversListFragment() {
        // Lazily resolved view model scoped to this fragment
        OwnerProducer ownerProducer = new OwnerProducer(1, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(2, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DriversViewModel.class);
        LazyOwnerProducer storeProducer = new LazyOwnerProducer(owner, 2);
        LazyOwnerProducer extrasProducer = new LazyOwnerProducer(owner, 3);
        FactoryProducer factoryProducer = new FactoryProducer(1, this, owner);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext context = componentContext;
        // Passes on the first attach because no context is stored yet. It fails if a stored
        // context resolves to a different activity than the new one.
        ChannelSender.checkState(context == null || ComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapped context must exist before generatedComponent is asked for the component.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Builds the component once for injection
            ((DriversListFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DriversListFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root is cast to ConstraintLayout further down.
        View view = inflater.inflate(2131492945, null, false);
        // Holds the ID currently being looked up, so the exception names the first view that is
        // missing.
        int missingId = 2131296492;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296492);
        if (recyclerView != null) {
            missingId = 2131296544;
            FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296544);
            if (actionButton != null) {
                missingId = 2131296659;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296659);
                if (progressBar != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    viewBinding = new FragmentDriverlistBinding(root, recyclerView, actionButton, progressBar);
                    return root;
                }
            }
        }
        // For example, if the list is found but the button is not, missingId still holds the
        // button's ID here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater receive the ViewComponentContext instead of
        // the plain context.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        DriversViewModel viewModel = (DriversViewModel) viewModel$delegate.getValue();
        // Launched again on every resume. Coroutines in this scope are cancelled when the view
        // model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelLaunchBlock(viewModel, null, 3), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Assumes the host activity is an AppCompatActivity; the cast fails otherwise.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        ((RecyclerView) viewBinding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) viewBinding.recyclerView).addItemDecoration(new ListItemDecoration(requireContext()));
        // Also kept in a field so that getListAdapter can return it later.
        MultiTypeListAdapter listAdapter = adapter = new MultiTypeListAdapter(this);
        ((RecyclerView) viewBinding.recyclerView).setAdapter(listAdapter);
        ((FloatingActionButton) viewBinding.actionButton).setOnClickListener(new ViewClickListener(3, this));
        // The menu entries show only while the view lifecycle is at least RESUMED, and the
        // provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(new FragmentMenuProvider(1, this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so a
        // recreated view gets a new one.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new FragmentLaunchBlock(this, null, 1), 3);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so view models resolved through this fragment use
        // the wrapped factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body only on the first call; later calls keep the first wrapper and flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentContext(context, this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    public final void showProgress(boolean loading) {
        View progressBar = (ProgressBar) viewBinding.progressBar;
        // With loading true the progress bar becomes VISIBLE and the list GONE; with false the
        // reverse.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        ((RecyclerView) viewBinding.recyclerView).setVisibility(!loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context, unless the flag disables this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /** The state handler's names (UiStateCollector case 12): showProgress and the list's adapter. */
    public final void setLoading(boolean loading) {
        showProgress(loading);
    }

    /**
     * Null until onViewCreated has run.
     */
    public final MultiTypeListAdapter getListAdapter() {
        return adapter;
    }
}
