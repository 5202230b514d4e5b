/*
 * Shows four km alert kinds (distance, oil, revision, tire), each with its own text field, label
 * and a primary and secondary button, and turns a button press into a saved alert. onCreate binds
 * every view by id and fails fast if one is absent. It then wires the toolbar, insets, click
 * listeners and a lifecycle coroutine that observes state, and asks the view model to refresh. A
 * press goes through onAlertTypeClick or onSecondaryAlertTypeClick: the view id picks a
 * KmAlertType, readAlertValue reads that type's field, and the parsed number becomes a KmAlert for
 * the selected target, handed to a save coroutine on the main dispatcher. Both paths share the
 * view model's state and selected target, reached lazily through getViewModel.
 */
package py.com.globalsat.mobiletracking.ui.alertsmaintenance;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.KmAlert;
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType;
import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityAlertsMaintenanceBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.AlertsExceptionHandler;
import unnamed.ActivityViewModelProducer;
import unnamed.BaseActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Reflection;
import unnamed.ClickListener;
import unnamed.CoroutineBuilders;
import unnamed.KmAlertsState;
import unnamed.MutableState;
import kotlin.NoWhenBranchMatchedException;
import unnamed.NullChecks;
import unnamed.ObserveStateCoroutine;
import unnamed.SaveAlertCoroutine;
import unnamed.ToolbarBinding;

public final class AlertsMaintenanceActivity extends BaseActivity {
   public static final int INITIAL_INDEX = 0;
   /**
    * Assigned only once onCreate has found every view; readAlertValue and hideKeyboard dereference
    * it, so they need a completed onCreate.
    */
   public ActivityAlertsMaintenanceBinding viewBinding;
   /**
    * ViewModelLazy takes the class, then the store producer, the factory producer and the extras
    * producer, so producer index 1 supplies the store, 0 the factory and 2 the extras; the
    * instance is created on the first getValue and reused afterwards.
    */
   public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KmAlertsViewModel.class), new ActivityViewModelProducer(this, 1), new ActivityViewModelProducer(this, 0), new ActivityViewModelProducer(this, 2));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and without attaching, so the view only joins the window at
      // setContentView below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_alerts_maintenance, null, false);
      // id of the view currently looked up; reported when the layout lacks it
      int missingId = R.id.etDistance;
      // Each lookup records its id before searching; the first null breaks out of this block to
      // the throw at its end, so the message names exactly the id that failed.
      bind: {
         missingId = R.id.etDistance;
         TextInputEditText distanceInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etDistance);
         if (distanceInput == null) {
            break bind;
         }
         missingId = R.id.tilDistance;
         TextInputLayout distanceLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilDistance);
         if (distanceLayout == null) {
            break bind;
         }
         missingId = R.id.tvDistance;
         TextView distanceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvDistance);
         if (distanceLabel == null) {
            break bind;
         }
         missingId = R.id.btnDistance;
         Button distanceButton = (Button) ViewBindings.findChildViewById(view, R.id.btnDistance);
         if (distanceButton == null) {
            break bind;
         }
         missingId = R.id.btnOil;
         Button oilButton = (Button) ViewBindings.findChildViewById(view, R.id.btnOil);
         if (oilButton == null) {
            break bind;
         }
         missingId = R.id.btnRevision;
         Button revisionButton = (Button) ViewBindings.findChildViewById(view, R.id.btnRevision);
         if (revisionButton == null) {
            break bind;
         }
         missingId = R.id.btnTire;
         Button tireButton = (Button) ViewBindings.findChildViewById(view, R.id.btnTire);
         if (tireButton == null) {
            break bind;
         }
         missingId = R.id.toolbar;
         View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
         if (toolbarView == null) {
            break bind;
         }
         // The toolbar include is only cast and wrapped here, with no null check of its own beyond
         // the lookup above.
         Toolbar toolbar = (Toolbar) toolbarView;
         ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
         missingId = R.id.progressBar;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
         if (progressBar == null) {
            break bind;
         }
         missingId = R.id.etOil;
         TextInputEditText oilInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etOil);
         if (oilInput == null) {
            break bind;
         }
         missingId = R.id.tilOil;
         TextInputLayout oilLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilOil);
         if (oilLayout == null) {
            break bind;
         }
         missingId = R.id.tvOil;
         TextView oilLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvOil);
         if (oilLabel == null) {
            break bind;
         }
         missingId = R.id.btnSecondaryDistance;
         Button secondaryDistanceButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSecondaryDistance);
         if (secondaryDistanceButton == null) {
            break bind;
         }
         missingId = R.id.btnSecondaryOil;
         Button secondaryOilButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSecondaryOil);
         if (secondaryOilButton == null) {
            break bind;
         }
         missingId = R.id.btnSecondaryRevision;
         Button secondaryRevisionButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSecondaryRevision);
         if (secondaryRevisionButton == null) {
            break bind;
         }
         missingId = R.id.btnSecondaryTire;
         Button secondaryTireButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSecondaryTire);
         if (secondaryTireButton == null) {
            break bind;
         }
         missingId = R.id.etRevision;
         TextInputEditText revisionInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etRevision);
         if (revisionInput == null) {
            break bind;
         }
         missingId = R.id.tilRevision;
         TextInputLayout revisionLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilRevision);
         if (revisionLayout == null) {
            break bind;
         }
         missingId = R.id.tvRevision;
         TextView revisionLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvRevision);
         if (revisionLabel == null) {
            break bind;
         }
         missingId = R.id.tvTire;
         TextView tireLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvTire);
         if (tireLabel == null) {
            break bind;
         }
         missingId = R.id.etTire;
         TextInputEditText tireInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etTire);
         if (tireInput == null) {
            break bind;
         }
         missingId = R.id.tilTire;
         TextInputLayout tireLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilTire);
         if (tireLayout == null) {
            break bind;
         }

         // The layout root must be a ConstraintLayout; any other root type fails this cast with
         // ClassCastException rather than the missing-view error.
         ConstraintLayout root = (ConstraintLayout) view;
         // The argument order must match the binding constructor exactly, since several arguments
         // share a type and a swap would still compile.
         this.viewBinding = new ActivityAlertsMaintenanceBinding(root, distanceInput, distanceLayout, distanceLabel, distanceButton, oilButton, revisionButton, tireButton, toolbarBinding, progressBar, oilInput, oilLayout, oilLabel, secondaryDistanceButton, secondaryOilButton, secondaryRevisionButton, secondaryTireButton, revisionInput, revisionLayout, revisionLabel, tireLabel, tireInput, tireLayout);
         setContentView(root);
         // setSupportActionBar needs the toolbar already in the content view, hence after
         // setContentView; getSupportActionBar may still return null, which only skips the up
         // arrow.
         setSupportActionBar(this.viewBinding.toolbarBinding.toolbar);
         ActionBar actionBar = getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }

         setToolbarInsets(this.viewBinding.toolbarBinding.toolbar);
         setBottomViewInsets(root);
         // Tied to the activity's lifecycle scope, so the state observer is cancelled when the
         // activity is destroyed.
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ObserveStateCoroutine(this, null, 1), 3);
         // Each listener gets the activity and a distinct index, 0 to 3 for the primary buttons
         // and 4 to 7 for the secondary ones, in oil, revision, tire, distance order.
         this.viewBinding.oilButton.setOnClickListener(new ClickListener(this, 0));
         this.viewBinding.revisionButton.setOnClickListener(new ClickListener(this, 1));
         this.viewBinding.tireButton.setOnClickListener(new ClickListener(this, 2));
         this.viewBinding.distanceButton.setOnClickListener(new ClickListener(this, 3));
         this.viewBinding.secondaryOilButton.setOnClickListener(new ClickListener(this, 4));
         this.viewBinding.secondaryRevisionButton.setOnClickListener(new ClickListener(this, 5));
         this.viewBinding.secondaryTireButton.setOnClickListener(new ClickListener(this, 6));
         this.viewBinding.secondaryDistanceButton.setOnClickListener(new ClickListener(this, 7));
         // Runs last, after the observer and listeners exist, so the first loaded state reaches a
         // fully wired screen.
         this.getViewModel().refresh();
         return;
      }

      // Reached only through a break above; getResourceName turns the recorded id into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      // Returning true makes the inflated menu visible.
      inflater.inflate(R.menu.menu_alerts, menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Only the refresh item is handled; any other item returns false, reporting it as not
      // consumed here.
      if (item.getItemId() == R.id.menu_refresh) {
         this.getViewModel().refresh();
         return true;
      } else {
         return false;
      }
   }

   public final KmAlertsViewModel getViewModel() {
      // Cast is needed because ViewModelLazy.getValue is typed generically; the first call builds
      // the view model.
      return (KmAlertsViewModel) this.viewModelDelegate.getValue();
   }

   public final void onAlertTypeClick(View view) {
      KmAlertType type = null;
      // Any id outside the four primary buttons falls through to TIRE, so an unexpected view still
      // reads the tire field.
      switch(view.getId()) {
      case R.id.btnDistance:
         type = KmAlertType.DISTANCE;
         break;
      case R.id.btnOil:
         type = KmAlertType.OIL;
         break;
      case R.id.btnRevision:
         type = KmAlertType.REVISION;
         break;
      case R.id.btnTire:
         type = KmAlertType.TIRE;
         break;
      default:
         type = KmAlertType.TIRE;
      }

      // The field is read before hiding the keyboard; neither step depends on the view model.
      String value = this.readAlertValue(type);
      this.hideKeyboard();
      KmAlertsViewModel viewModel = this.getViewModel();
      // The raw field text must be a whole number in int range. "15000" gives 15000, while empty
      // text, spaces or "3000000000" make the click return without saving. The return comes before
      // the state update, so nothing is marked as loading.
      int amount;
      try {
         amount = Integer.parseInt(value);
      } catch (NumberFormatException e) {
         return;
      }
      // Requires a target to be selected in the view model's storage; the alert carries that
      // target's id, for example 42 when the selected target reports id 42.
      Target target = viewModel.targetsStorage.selectedTarget;
      NullChecks.checkNotNull(target);
      long idTarget = target.getIdTarget();
      int typeValue = type.getValue();
      // The first argument is 0L, and the last argument is 0 here but 1 on the secondary path; the
      // parsed amount fills the fourth slot.
      KmAlert alert = new KmAlert(0L, idTarget, typeValue, amount, 0, 0);
      MutableState state = viewModel.state;
      // The current state is copied with new flag values and pushed before the save starts, so the
      // observer sees the change first.
      state.updateState(null, KmAlertsState.copy((KmAlertsState) state.getValue(), true, false, 28));
      // Handler index 1 belongs to the primary path and 2 to the secondary one, so each path
      // reports failures through its own branch.
      AlertsExceptionHandler handler = new AlertsExceptionHandler(viewModel, 1);
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      // reads the dispatcher holder; the value itself is not used
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      MainCoroutineDispatcher mainContext = Dispatchers.getMain();
      // Launched in the view model's scope, not the activity's, so the save is not cancelled by
      // the activity being recreated; the handler is added to the main dispatcher's context.
      CoroutineBuilders.launch(scope, mainContext.plus(handler), new SaveAlertCoroutine(viewModel, alert, null, 0), 2);
   }

   /**
    * Differs from onAlertTypeClick only in the button ids, the last KmAlert argument (1), the
    * handler index (2) and the save coroutine index (1).
    */
   public final void onSecondaryAlertTypeClick(View view) {
      KmAlertType type = null;
      switch(view.getId()) {
      case R.id.btnSecondaryDistance:
         type = KmAlertType.DISTANCE;
         break;
      case R.id.btnSecondaryOil:
         type = KmAlertType.OIL;
         break;
      case R.id.btnSecondaryRevision:
         type = KmAlertType.REVISION;
         break;
      case R.id.btnSecondaryTire:
         type = KmAlertType.TIRE;
         break;
      default:
         // Unknown ids again default to TIRE.
         type = KmAlertType.TIRE;
      }

      String value = this.readAlertValue(type);
      this.hideKeyboard();
      KmAlertsViewModel viewModel = this.getViewModel();
      // Same parsing rule as the primary path. Non-numeric or out-of-range text returns before the
      // state is touched.
      int amount;
      try {
         amount = Integer.parseInt(value);
      } catch (NumberFormatException e) {
         return;
      }
      Target target = viewModel.targetsStorage.selectedTarget;
      NullChecks.checkNotNull(target);
      long idTarget = target.getIdTarget();
      int typeValue = type.getValue();
      // Last argument 1 marks this alert as coming from the secondary path, where the primary path
      // passes 0.
      KmAlert alert = new KmAlert(0L, idTarget, typeValue, amount, 0, 1);
      MutableState state = viewModel.state;
      state.updateState(null, KmAlertsState.copy((KmAlertsState) state.getValue(), true, false, 28));
      AlertsExceptionHandler handler = new AlertsExceptionHandler(viewModel, 2);
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      // reads the dispatcher holder; the value itself is not used
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      MainCoroutineDispatcher mainContext = Dispatchers.getMain();
      CoroutineBuilders.launch(scope, mainContext.plus(handler), new SaveAlertCoroutine(viewModel, alert, null, 1), 2);
   }

   public final String readAlertValue(KmAlertType type) {
      TextInputEditText field;
      // Maps each alert type to its own input field; the default throw can only occur for a type
      // added to KmAlertType without a branch here.
      switch(type) {
      case DISTANCE:
         field = this.viewBinding.distanceInput;
         break;
      case OIL:
         field = this.viewBinding.oilInput;
         break;
      case REVISION:
         field = this.viewBinding.revisionInput;
         break;
      case TIRE:
         field = this.viewBinding.tireInput;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      NullChecks.checkNotNull(field);
      // String.valueOf on a null Editable yields "null", which then fails parseInt in both
      // callers, so a missing text simply skips the save.
      return String.valueOf(field.getText());
   }

   public final void hideKeyboard() {
      // The instanceof check also covers a null service, leaving imm null so nothing is hidden.
      Object service = this.getSystemService("input_method");
      InputMethodManager imm;
      if (service instanceof InputMethodManager) {
         imm = (InputMethodManager) service;
      } else {
         imm = null;
      }

      if (imm != null) {
         // Any view in the window gives the needed token, so the root is used; flag 0 requests no
         // special hide behaviour.
         imm.hideSoftInputFromWindow(this.viewBinding.root.getWindowToken(), 0);
      }

   }
}
