/*
 * Shows a report's positions in a list inside a fragment, taking the date range and target from a
 * FilterViewModel instead of intent extras. onViewCreated first launches a ReportPositionCollector
 * on the view lifecycle. It then copies startDate, endDate and target from the view model and
 * builds the MultiTypeListAdapter for that target, with a vertical layout and dividers. Its
 * attach, inflater and context overrides follow the same pattern as ReportFormFragment: a lazily
 * built component manager and a context wrapper created on the first attach.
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

import java.util.ArrayList;

import kotlin.reflect.KClass;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ChannelSender;
import unnamed.ComponentManager;
import unnamed.ReportPositionBinding;
import unnamed.NullChecks;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.jvm.internal.Reflection;
import unnamed.CoroutineBuilders;
import unnamed.ComponentManagerProvider;
import unnamed.FilterViewModel;
import unnamed.MultiTypeListAdapter;
import unnamed.ReportPositionCollector;
import unnamed.ReportPositionEntryPoint;
import unnamed.BaseLayoutFragment;
import unnamed.GetContextFix;
import unnamed.OwnerLambda;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ReportPositionFragment extends BaseLayoutFragment implements ComponentManagerProvider {
   public ViewComponentContext componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile ComponentManager componentManager;
   public ReportPositionBinding viewBinding;
   /**
    * Built in onViewCreated for the view model's target; onViewCreated puts no items into it.
    */
   public MultiTypeListAdapter adapter;
   /**
    * Copied from the view model's startDate and endDate in onViewCreated.
    */
   public String startDate;
   public String endDate;
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first attach so the component lookup runs once per instance.
    */
   public boolean injected = false;
   public final ViewModelLazy viewModelLazy;

   public ReportPositionFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(FilterViewModel.class);
      OwnerLambda storeProducer = new OwnerLambda(this, 0);
      OwnerLambda extrasProducer = new OwnerLambda(this, 1);
      OwnerLambda factoryProducer = new OwnerLambda(this, 2);
      // ViewModelLazy takes the store, factory and extras producers in that order, so the lambda
      // built with 2 is the factory producer.
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      new ArrayList<>();
   }

   @Override
   public final void onAttach(Activity activity) {
      // The super call sets the flag the fragment manager checks after lifecycle callbacks.
      super.onAttach(activity);
      ViewComponentContext context = this.componentContext;
      // A wrapper from an earlier attach must belong to this same activity, or checkState fails;
      // on the first attach the wrapper is null and the check passes.
      ChannelSender.checkState(context == null || ComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         // nothing to inject; the cast only checks the component type
         ((ReportPositionEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Same steps as the Activity overload, without the re-attach check.
      initializeComponentContext();
      if (!injected) {
         injected = true;
         // nothing to inject; the cast only checks the component type
         ((ReportPositionEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkNotNullParameter(inflater, "inflater");
      // Inflates through this fragment's own inflater so the views get the wrapped context, and
      // keeps the binding for onViewCreated.
      ConstraintLayout root = (this.viewBinding = ReportPositionBinding.inflate(getLayoutInflater())).root;
      NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated with the returned inflater see a ViewComponentContext wrapping the base
      // inflater and this fragment.
      return inflater.cloneInContext(new ViewComponentContext(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      NullChecks.checkNotNullParameter(view, "view");
      // The collector starts before the adapter exists and is cancelled when the view is
      // destroyed.
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, new ReportPositionCollector(this, null, 1), 3);
      ViewModelLazy viewModelLazy = this.viewModelLazy;
      // viewModelLazy caches the instance, so all three reads use the same view model.
      this.startDate = ((FilterViewModel) viewModelLazy.getValue()).startDate;
      this.endDate = ((FilterViewModel) viewModelLazy.getValue()).endDate;
      Target target = ((FilterViewModel) viewModelLazy.getValue()).target;
      // The view model's target must be set before this view is created, or checkNotNull throws
      // and no list is built.
      NullChecks.checkNotNull(target);
      this.adapter = new MultiTypeListAdapter(target);
      // fails early when the fragment is not attached
      this.requireContext();
      LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
      ReportPositionBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.recyclerView.setLayoutManager(layoutManager);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      RecyclerView recyclerView = binding.recyclerView;
      MultiTypeListAdapter listAdapter = this.adapter;
      if (listAdapter == null) {
         NullChecks.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      recyclerView.setAdapter(listAdapter);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      // Draws dividers between rows, matching the default vertical orientation of the
      // LinearLayoutManager.
      binding.recyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.recyclerView.setHasFixedSize(true);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only one ComponentManager is created even under concurrent calls.
      if (componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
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
      // Runs once; later calls keep the first wrapper even if the base context changes.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new ViewComponentContext(context, this);
         disableGetContextFix = GetContextFix.isDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With no base context and the fix enabled, this returns null. Otherwise it returns the
      // wrapper, creating it if needed, so an existing wrapper is still returned after detachment
      // when the fix is disabled.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }
}
