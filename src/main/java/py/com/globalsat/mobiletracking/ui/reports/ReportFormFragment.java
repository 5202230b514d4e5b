/*
 * Shows a report filter form. On view creation it resets the FilterViewModel's states, target,
 * dates and lists, and fills the four date and time fields from a start calendar at 00:00:00 and
 * an end calendar at 23:59:59 of today. It then wires each button and field to a
 * ReportFormClickListener and starts a ReportFormCollector on the view lifecycle. The public
 * methods here pick a report type, set the target, check the date range, toggle the progress view
 * and show errors. They share reportType, the two calendars and viewBinding, and viewBinding must
 * exist, so they work only after onCreateView. The attach, inflater and context overrides supply
 * the component and its context wrapper.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.reflect.KClass;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ChannelSender;
import unnamed.ReportLoadingState;
import unnamed.ComponentManager;
import unnamed.ReportFormBinding;
import unnamed.ReportEvents;
import unnamed.NullChecks;
import kotlin.jvm.internal.Reflection;
import unnamed.ReportLoadState;
import unnamed.ReportFormClickListener;
import unnamed.CoroutineBuilders;
import unnamed.ReportFormCollector;
import unnamed.MutableState;
import unnamed.ReportFormEntryPoint;
import com.google.android.material.snackbar.Snackbar;
import unnamed.ComponentManagerProvider;
import unnamed.FilterViewModel;
import unnamed.BaseLayoutFragment;
import unnamed.GetContextFix;
import unnamed.OwnerLambda;
import unnamed.ReportPositionEvents;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ReportFormFragment extends BaseLayoutFragment implements ComponentManagerProvider {
   /**
    * Context wrapper built once by initializeComponentContext and handed out by getContext; it
    * stays null until the first attach or getContext call.
    */
   public ViewComponentContext componentContext;
   /**
    * Read from GetContextFix when the wrapper is built; when true, getContext keeps returning the
    * wrapper even if the base context is gone.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile ComponentManager componentManager;
   public ReportFormBinding viewBinding;
   /**
    * Start of the selected range; onViewCreated sets it to today at 00:00:00, and
    * validateDateRange throws if it is still null.
    */
   public Calendar startCalendar;
   public Calendar endCalendar;
   /**
    * Guards creation of componentManager in generatedComponent.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first attach so the component lookup in either onAttach runs once per instance.
    */
   public boolean injected = false;
   /**
    * Resolves the FilterViewModel on the first getViewModel call rather than in the constructor.
    */
   public final ViewModelLazy viewModelLazy;
   /**
    * Report kind code, starting at 2; onReportTypeSelected replaces it with a value from 0 to 5,
    * and setProgressVisible tests it for 3 and 4.
    */
   public int reportType;
   public String startDateText;
   public String endDateText;

   public ReportFormFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(FilterViewModel.class);
      OwnerLambda storeProducer = new OwnerLambda(this, 0);
      OwnerLambda extrasProducer = new OwnerLambda(this, 1);
      OwnerLambda factoryProducer = new OwnerLambda(this, 2);
      // ViewModelLazy takes the store, factory and extras producers in that order, so the lambda
      // built with 2 goes second and the one built with 1 goes last.
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.reportType = 2;
      this.startDateText = "";
      this.endDateText = "";
   }

   /**
    * Writes the calendar's time into editText using the pattern in the device's default locale,
    * and a null calendar throws before the text changes. For example, "HH:mm" on a calendar at
    * 23:59:59 gives "23:59".
    */
   public static void bindDateField(String pattern, Calendar calendar, EditText editText) {
      DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
      NullChecks.checkNotNull(calendar);
      editText.setText(format.format(calendar.getTime()));
   }

   @Override
   public final void onAttach(Activity activity) {
      // The super call sets the flag the fragment manager checks after lifecycle callbacks.
      super.onAttach(activity);
      // A wrapper left from an earlier attach must belong to this same activity, or checkState
      // fails with the message below. On the first attach the wrapper is still null and the check
      // passes.
      ViewComponentContext context = this.componentContext;
      ChannelSender.checkState(context == null || ComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Builds the wrapper before generatedComponent is used below.
      initializeComponentContext();
      if (!injected) {
         injected = true;
         // nothing to inject; the cast only checks the component type
         ((ReportFormEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Same steps as the Activity overload, without the check that a re-attach keeps the same
      // activity.
      initializeComponentContext();
      if (!injected) {
         injected = true;
         // nothing to inject; the cast only checks the component type
         ((ReportFormEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkNotNullParameter(inflater, "inflater");
      // Inflates through this fragment's own inflater, so the views get the wrapped context from
      // onGetLayoutInflater. The binding is kept for every later method, all of which throw if it
      // is missing.
      ScrollView root = (this.viewBinding = ReportFormBinding.inflate(getLayoutInflater())).root;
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
      // Each view creation resets the view model: the four state holders go back to their initial
      // objects, the target and dates are cleared and both lists become empty. All of this happens
      // before the collector at the end starts observing.
      FilterViewModel viewModel = this.getViewModel();
      MutableState loadState = viewModel.setLoadState;
      loadState.updateState(null, ReportLoadState.INSTANCE);
      MutableState eventsState = viewModel.setEventsState;
      eventsState.updateState(null, ReportEvents.INSTANCE);
      MutableState positionState = viewModel.setPositionState;
      positionState.updateState(null, ReportPositionEvents.INSTANCE);
      MutableState reportLoading = viewModel.setIsReportLoading;
      reportLoading.updateState(null, ReportLoadingState.INSTANCE);
      viewModel.target = null;
      viewModel.startDate = "";
      viewModel.endDate = "";
      viewModel.targets.setValue(new ArrayList<>());
      viewModel.positions.setValue(new ArrayList<>());
      // The title is blanked only when the activity has an action bar.
      ActionBar actionBar = this.requireBaseActivity().getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle("");
      }

      // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the start becomes
      // today at 00:00:00. Milliseconds stay as read: created at 14:37:12.345, it becomes
      // 00:00:00.345.
      this.startCalendar = Calendar.getInstance();
      if (this.startCalendar != null) {
         this.startCalendar.set(11, 0);
      }

      if (this.startCalendar != null) {
         this.startCalendar.set(12, 0);
      }

      if (this.startCalendar != null) {
         this.startCalendar.set(13, 0);
      }

      // The end becomes today at 23:59:59, so the default range covers the current day.
      this.endCalendar = Calendar.getInstance();
      if (this.endCalendar != null) {
         this.endCalendar.set(11, 23);
      }

      if (this.endCalendar != null) {
         this.endCalendar.set(12, 59);
      }

      if (this.endCalendar != null) {
         this.endCalendar.set(13, 59);
      }

      Calendar calendar = this.startCalendar;
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      // The start and end fields show the date as dd/MM/yyyy and the time as HH:mm.
      bindDateField("dd/MM/yyyy", calendar, binding.startDateEdit);
      calendar = this.startCalendar;
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      bindDateField("HH:mm", calendar, binding.startTimeEdit);
      calendar = this.endCalendar;
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      bindDateField("dd/MM/yyyy", calendar, binding.endDateEdit);
      calendar = this.endCalendar;
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      bindDateField("HH:mm", calendar, binding.endTimeEdit);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      // All listeners share one class, and the second argument picks the action each one runs, so
      // each number must stay distinct and match that class.
      binding.startDateEdit.setOnClickListener(new ReportFormClickListener(this, 0));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endDateEdit.setOnClickListener(new ReportFormClickListener(this, 9));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.startTimeEdit.setOnClickListener(new ReportFormClickListener(this, 10));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endTimeEdit.setOnClickListener(new ReportFormClickListener(this, 11));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button5.setOnClickListener(new ReportFormClickListener(this, 12));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button6.setOnClickListener(new ReportFormClickListener(this, 13));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button1.setOnClickListener(new ReportFormClickListener(this, 1));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button2.setOnClickListener(new ReportFormClickListener(this, 2));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button3.setOnClickListener(new ReportFormClickListener(this, 3));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.button4.setOnClickListener(new ReportFormClickListener(this, 4));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.btnSelectEvents.setOnClickListener(new ReportFormClickListener(this, 5));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.btnSelectPois.setOnClickListener(new ReportFormClickListener(this, 6));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.searchButton.setOnClickListener(new ReportFormClickListener(this, 7));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.licPlateEdit.setOnClickListener(new ReportFormClickListener(this, 8));
      // The collector runs in the view lifecycle's scope and is cancelled when the view is
      // destroyed, so a recreated view starts a fresh one.
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, new ReportFormCollector(this, null, 4), 3);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner one under the lock makes sure only one manager is created.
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

   /**
    * Stores the chosen target on the view model and shows its getLicPlate value in licPlateEdit.
    * It throws on a null target or if called before the view is created.
    */
   public final void setTarget(Target target) {
      NullChecks.checkNotNullParameter(target, "target");
      this.getViewModel().target = target;
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.licPlateEdit.setText(target.getLicPlate());
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands this fragment and the default factory to ViewModelFactories and returns the factory
      // it gives back.
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FilterViewModel getViewModel() {
      // The first call creates or fetches the view model through viewModelLazy, and later calls
      // return the cached instance.
      return (FilterViewModel) viewModelLazy.getValue();
   }

   public final void initializeComponentContext() {
      // Runs once; later calls keep the first wrapper even if the base context changes.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new ViewComponentContext(context, this);
         disableGetContextFix = GetContextFix.isDisabled(super.getContext());
      }
   }

   /**
    * While progress shows, the search and select buttons are hidden. When progress hides, search
    * comes back, and btnSelectEvents or btnSelectPois comes back only for report type 4 or 3.
    * Example: with reportType 3 and show false, progress is GONE (8), search is VISIBLE (0),
    * btnSelectEvents is GONE and btnSelectPois is VISIBLE.
    */
   public final void setProgressVisible(boolean show) {
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      View progress = binding.progress;
      int gone = 8;
      progress.setVisibility(show ? 0 : 8);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.searchButton.setVisibility(!show ? 0 : 8);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.btnSelectEvents.setVisibility(this.reportType == 4 && !show ? 0 : 8);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.btnSelectPois.setVisibility(this.reportType == 3 && !show ? 0 : gone);
   }

   public final void showServerError() {
      // Hides the progress first so the search button is back, then shows a Snackbar of long
      // duration (0) with a string resource on the form root.
      this.setProgressVisible(false);
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      Snackbar.make(binding.root, 2131951800, 0).show();
   }

   public final void showNetworkError() {
      // Same steps as showServerError, with a different string resource.
      this.setProgressVisible(false);
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      Snackbar.make(binding.root, 2131951801, 0).show();
   }

   /**
    * The visibility of btnSelectEvents and btnSelectPois depends only on the button passed in and
    * its checked state, so a call for a button being unchecked hides both. reportType changes only
    * for a checked button with one of the six listed ids; unchecked or unknown buttons leave it as
    * it was.
    */
   public final void onReportTypeSelected(RadioButton button) {
      boolean isChecked = button.isChecked();
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      View selectEvents = binding.btnSelectEvents;
      NullChecks.checkNotNullExpressionValue(selectEvents, "btnSelectEvents");
      int eventsSelected = button.getId() == 2131296867 && isChecked ? 1 : 0;
      int gone = 8;
      selectEvents.setVisibility(eventsSelected != 0 ? 0 : 8);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      View selectPois = binding.btnSelectPois;
      NullChecks.checkNotNullExpressionValue(selectPois, "btnSelectPois");
      selectPois.setVisibility((button.getId() == 2131296870 && isChecked ? 1 : 0) != 0 ? 0 : gone);
      switch (button.getId()) {
         case 2131296867:
            if (isChecked) {
               this.reportType = 4;
            }
            break;
         case 2131296868:
            if (isChecked) {
               this.reportType = 5;
               return;
            }
            break;
         case 2131296869:
            if (isChecked) {
               this.reportType = 1;
               return;
            }
            break;
         case 2131296870:
            if (isChecked) {
               this.reportType = 3;
               return;
            }
            break;
         case 2131296871:
            if (isChecked) {
               this.reportType = 2;
               return;
            }
            break;
         case 2131296872:
            if (isChecked) {
               this.reportType = 0;
               return;
            }
            break;
         default:
            break;
      }
   }

   /**
    * Reports the result only through the errors on the four input layouts. It returns nothing and
    * throws if either calendar is null.
    */
   public final void validateDateRange() {
      Calendar endCalendar = this.endCalendar;
      NullChecks.checkNotNull(endCalendar);
      long endDateMillis = endCalendar.getTimeInMillis();
      Calendar startCalendar = this.startCalendar;
      NullChecks.checkNotNull(startCalendar);
      // Milliseconds from start to end; a negative value means the end lies before the start.
      long difference = endDateMillis - startCalendar.getTimeInMillis();
      // When the end is before the start, the start fields are cleared, the end date shows the
      // message and the end time gets only an error mark with single-space text.
      if (difference < 0L) {
         ReportFormBinding binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.startDateLayout.setError(null);
         binding.startDateLayout.setErrorEnabled(false);
         binding.startTimeLayout.setError(null);
         binding.startTimeLayout.setErrorEnabled(false);
         binding.endDateLayout.setError(this.getString(2131951735));
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endDateLayout.setErrorEnabled(true);
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endTimeLayout.setError(" ");
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endTimeLayout.setErrorEnabled(true);
         return;
      }
      // the range may span at most 62 days
      if (difference / 86400000 > 62L) {
         ReportFormBinding binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         // When the range is too long, both date layouts show the same message and both time
         // layouts get only an error mark.
         binding.startDateLayout.setError(this.getString(2131951736));
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.startDateLayout.setErrorEnabled(true);
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.startTimeLayout.setError(" ");
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.startTimeLayout.setErrorEnabled(true);
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endDateLayout.setError(this.getString(2131951736));
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endDateLayout.setErrorEnabled(true);
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endTimeLayout.setError(" ");
         binding = this.viewBinding;
         if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         binding.endTimeLayout.setErrorEnabled(true);
         return;
      }
      // A valid range clears and disables the error on all four layouts, undoing whatever either
      // branch above set earlier.
      ReportFormBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.startDateLayout.setError(null);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.startDateLayout.setErrorEnabled(false);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.startTimeLayout.setError(null);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.startTimeLayout.setErrorEnabled(false);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endDateLayout.setError(null);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endDateLayout.setErrorEnabled(false);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endTimeLayout.setError(null);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.endTimeLayout.setErrorEnabled(false);
   }

   @Override
   public final Context getContext() {
      // With no base context and the fix enabled, this returns null like a detached fragment.
      // Otherwise it returns the wrapper, creating it if needed, so an existing wrapper is still
      // returned after detachment when the fix is disabled.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }
}
