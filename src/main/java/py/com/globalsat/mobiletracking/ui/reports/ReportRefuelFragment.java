/*
 * Fragment form of the refuel report. It takes the date range from a FilterViewModel obtained
 * through ViewModelLazy, sets up the same divided list, and starts RefuelLoader in the view's
 * coroutine scope. Attaching builds one wrapper context and looks up the component once, and both
 * getContext and the layout inflater hand out that wrapper instead of the plain host context. The
 * binding exists only from onCreateView on, and onViewCreated depends on that order.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ChannelPair;
import unnamed.ChannelSender;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.CoroutineBuilders;
import unnamed.FilterViewModel;
import unnamed.GetContextFix;
import kotlin.reflect.KClass;
import unnamed.NullChecks;
import unnamed.RefuelFragmentComponent;
import unnamed.RefuelLoader;
import unnamed.RefuelReportValueProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.ReportAdapter;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ReportRefuelFragment extends Fragment implements ComponentManagerProvider {
    public ViewComponentContext componentContext;
    /**
     * Set once from GetContextFix when the wrapper is built; when it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean getContextFixDisabled;
    public volatile ComponentManager componentManager;
    public ChannelPair viewBinding;
    public ReportAdapter adapter;
    public String startDate;
    public String endDate;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * The FilterViewModel is created or fetched on the first getValue, and that same instance is
     * returned on every later call.
     */
    public final ViewModelLazy viewModel$delegate;

    public ReportRefuelFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FilterViewModel.class);
        RefuelReportValueProvider provider0 = new RefuelReportValueProvider(this, 0);
        RefuelReportValueProvider provider1 = new RefuelReportValueProvider(this, 1);
        RefuelReportValueProvider provider2 = new RefuelReportValueProvider(this, 2);
        // Following the ViewModelLazy constructor order, provider0 supplies the ViewModelStore,
        // provider2 the factory and provider1 the creation extras. The store that provider0
        // returns decides which other screens share the model.
        viewModel$delegate = new ViewModelLazy(viewModelClass, provider0, provider2, provider1);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext contextWrapper = this.componentContext;
        // A repeat attach is allowed only to the activity the existing wrapper was built for; any
        // other activity fails with the given message.
        ChannelSender.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            // The flag is set before the lookup, so the lookup runs once per instance even though
            // both onAttach overloads reach it. The cast fails at once if the component has
            // another type.
            injected = true;
            ((RefuelFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((RefuelFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Uses getLayoutInflater rather than the inflater argument, so the layout is inflated by
        // the inflater from onGetLayoutInflater, which carries the wrapper context. The argument
        // is only checked for null.
        ChannelPair channelPairY = ChannelPair.inflate(getLayoutInflater());
        this.viewBinding = channelPairY;
        ConstraintLayout root = (ConstraintLayout) channelPairY.root;
        NullChecks.checkExpressionNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a ViewComponentContext
        // bound to it.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        // Both dates are read from the same cached view model instance and kept in fields; this
        // method does not display them.
        this.startDate = ((FilterViewModel) viewModelLazy.getValue()).startDate;
        this.endDate = ((FilterViewModel) viewModelLazy.getValue()).endDate;
        this.adapter = new ReportAdapter(0);
        // The result is unused; the call throws IllegalStateException when the fragment is not
        // attached, before any view setup.
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        ChannelPair channelPair = this.viewBinding;
        if (channelPair == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair.recycler).setLayoutManager(linearLayoutManager);
        ChannelPair channelPair2 = this.viewBinding;
        if (channelPair2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) channelPair2.recycler;
        ReportAdapter reportAdapter2 = this.adapter;
        if (reportAdapter2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(reportAdapter2);
        ChannelPair channelPair3 = this.viewBinding;
        if (channelPair3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair3.recycler).addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        ChannelPair channelPair4 = this.viewBinding;
        if (channelPair4 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair4.recycler).setHasFixedSize(true);
        // The loader receives this fragment and runs in the view lifecycle's scope, so it is
        // cancelled when the fragment's view is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new RefuelLoader(this, null, 1), 3);
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as in the activities: one ComponentManager per fragment,
        // built on first use.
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
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built only once, so later calls keep the first wrapper even if the host context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentContext(context, this);
            getContextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as a plain Fragment would, unless the fix is disabled; in
        // that case the wrapper built at attach time is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
