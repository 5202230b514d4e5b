/*
 * Shows the same trip and stop report as the activity, but as a fragment whose date range and
 * target come from a FilterViewModel shared through its view model store. On attach it builds a
 * component context and injects itself once. Its inflater is cloned into that context, so the
 * views in the binding are inflated through it. After the view is created it sets up the list,
 * sets the toolbar subtitle and launches TripStopFlowCollector in the view's lifecycle scope. The
 * getContext override returns the wrapped component context rather than the raw one.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop;

import unnamed.AppLog;
import unnamed.BaseLayoutFragment;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.CoroutineBuilders;
import unnamed.FilterViewModel;
import unnamed.FragmentInjector;
import unnamed.GetContextFix;
import kotlin.reflect.KClass;
import unnamed.NullChecks;
import kotlin.jvm.internal.Reflection;
import unnamed.ReportAdapter;
import unnamed.ReportTripStopBinding;
import unnamed.TripStopFlowCollector;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProducer;

public final class ReportTripStopFragment extends BaseLayoutFragment implements ComponentManagerProvider {
    public String endDate;
    public ViewComponentContext componentContext;
    public boolean getContextFixDisabled;
    public volatile ComponentManager componentManager;

    public ReportTripStopBinding viewBinding;

    public ReportAdapter adapter;

    public ReportTripStop tripStop;
    public String startDate;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Resolved lazily: the FilterViewModel is built on the first getValue and reused afterwards.
     */
    public final ViewModelLazy filterViewModel$delegate;

    public ReportTripStopFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FilterViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
        // The constructor takes the producers in the order store, factory, extras, which differs
        // from the order in which they are created above.
        filterViewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext componentContext = this.componentContext;
        // Reattaching to a different activity fails with IllegalStateException, because the cached
        // componentContext would still point at the old one.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag is shared by both onAttach overloads, so injection happens once even
        // when both of them run.
        if (!injected) {
            injected = true;
            // inject once through the generated component
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // inject once through the generated component
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater, which onGetLayoutInflater has wrapped, rather than the
        // inflater parameter.
        viewBinding = ReportTripStopBinding.inflate(getLayoutInflater());
        var root = (ConstraintLayout) viewBinding.root;
        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into a ViewComponentContext makes every view inflated for this fragment see the
        // fragment-scoped context.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        // The dates come from the shared filter state rather than from arguments, so they match
        // whatever the filter screen last set.
        startDate = ((FilterViewModel) this.filterViewModel$delegate.getValue()).startDate;
        endDate = ((FilterViewModel) this.filterViewModel$delegate.getValue()).endDate;

        adapter = new ReportAdapter(2);
        // fails early when the fragment has no context
        requireThemedContext();
        var layoutManager = new LinearLayoutManager(requireContext());
        ((RecyclerView) viewBinding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) viewBinding.recyclerView).setAdapter(adapter);
        ((RecyclerView) viewBinding.recyclerView).addItemDecoration(new DividerItemDecoration(requireThemedContext(), DividerItemDecoration.VERTICAL));
        ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);

        String title;
        // The resolved title is only logged here; it is not applied to the toolbar.
        if (getArguments() != null && getArguments().getString("report_title") != null) {
            title = getArguments().getString("report_title");
            NullChecks.checkNotNull(title);
        } else {
            title  = getString(R.string.trip_stop);
            NullChecks.checkNotNull(title);
        }
        AppLog.logger.info("Arguments set... %s", title);
        var toolbar = requireBaseActivity().getSupportActionBar();
        if (toolbar != null) {
            // A null target gives a null subtitle, which clears any subtitle left by an earlier
            // screen.
            var target = ((FilterViewModel) this.filterViewModel$delegate.getValue()).target;
            toolbar.setSubtitle(target != null ? target.getIdent() : null);
        }

        var collector = new TripStopFlowCollector(this, null, 1);
        // The view lifecycle scope cancels the collector when the view is destroyed, so it
        // outlives neither the binding nor the adapter.
        var coroutineScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        CoroutineBuilders.launch(coroutineScope, null, collector, 3);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with the volatile field, creates a single
        // manager even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Built only once; it also records from the base context whether the get-context fix is
        // disabled, which getContext consults.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentContext(context, this);
            getContextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached and the fix is not disabled this returns null, like an
        // unwrapped fragment; otherwise it returns the component context, creating it if needed.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    // The state block's names for the view model lazy and the view's lifecycle
    public final ViewModelLazy getViewModelLazy() {
        return filterViewModel$delegate;
    }

    /**
     * getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so call
     * this only between onCreateView and onDestroyView.
     */
    public final androidx.lifecycle.Lifecycle viewLifecycle() {
        return getViewLifecycleOwner().getLifecycle();
    }
}
