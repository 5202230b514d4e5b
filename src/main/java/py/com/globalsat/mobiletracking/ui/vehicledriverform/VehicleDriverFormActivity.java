/*
 * Shows a form for one numbered slot of the target that TargetsViewModel's storage holds as
 * selected, with a dropdown text input, two buttons and several labels. The constructor registers
 * a context callback and a lazy TargetsViewModel, and starts drivers as an empty list. onCreate
 * runs initOnCreate and binds the layout, then closes unless the intent carries a non-negative
 * slot and a target is selected. It fills the slot and target labels, attaches listeners to the
 * dropdown and both buttons, and starts one coroutine in the activity's lifecycle scope and one in
 * the view model's scope. setFormVisible switches between the progress bar and the form views.
 */
package py.com.globalsat.mobiletracking.ui.vehicledriverform;

import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActionCoroutine;
import unnamed.ActivityComponentManager;
import unnamed.ActivityVehicleDriverFormBinding;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import unnamed.DriverFormViewModelProducer;
import unnamed.ItemClickHandler;
import unnamed.LoadTargetCoroutine;
import unnamed.SavedStateHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.TargetsViewModel;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelFactories;

public final class VehicleDriverFormActivity extends BaseActivity implements ComponentManagerProvider {

    /**
     * Assigned only in initOnCreate when the application is a ComponentManagerProvider; onDestroy
     * checks for null before clearing its extras.
     */
    public SavedStateHolder dataHolder;
    /**
     * Volatile so the double-checked read in componentManager() never sees a partially built
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityVehicleDriverFormBinding viewBinding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Resolved on the first getValue and cached afterwards, so getViewModel always returns the
     * same TargetsViewModel.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * -1 stands for "not read yet"; onCreate replaces it with the intent's slot extra and goes on
     * only when the result is 0 or more.
     */
    public int slot = -1;
    public List drivers;
    public static final int INITIAL_INT = 0;
    public int pendingIndex = -1;

    public VehicleDriverFormActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableCallback(this, 24));
        // In ViewModelLazy's parameter order, producer 1 supplies the store, producer 0 the
        // factory and producer 2 the creation extras.
        DriverFormViewModelProducer factoryProducer = new DriverFormViewModelProducer(this, 0);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TargetsViewModel.class),
                new DriverFormViewModelProducer(this, 1), factoryProducer, new DriverFormViewModelProducer(this, 2));
        // Filled with an empty list here so the field is set before onCreate runs.
        drivers = new ArrayList<>();
    }

    // Lazily creates the component manager, double-checked under a lock.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final TargetsViewModel getViewModel() {
        return (TargetsViewModel) this.viewModel$delegate.getValue();
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first; a component manager is created only when the application
        // provides one, and default creation extras go into the holder only while it reports
        // itself invalid.
        if (getApplication() instanceof ComponentManagerProvider && (dataHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            dataHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to ViewModelFactories.getActivityFactory and returns what that
        // builds in its place.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        // Inflate the layout and bind its views, failing on the first missing one.
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // missingId is moved to each view's id before that view is looked up, so when any lookup
        // returns null the throw below reports exactly that view.
        int missingId = 2131296383;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296383);
        if (firstButton != null) {
            missingId = 2131296490;
            TextInputLayout driverInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296490);
            if (driverInputLayout != null) {
                missingId = 2131296491;
                AutoCompleteTextView driverInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131296491);
                if (driverInput != null) {
                    missingId = 2131296618;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
                    if (toolbarView != null) {
                        Toolbar toolbar = (Toolbar) toolbarView;
                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                        missingId = 2131296659;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296659);
                        if (progressBar != null) {
                            missingId = 2131296892;
                            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296892);
                            if (secondButton != null) {
                                missingId = 2131296940;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296940);
                                if (firstText != null) {
                                    missingId = 2131296941;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296941);
                                    if (secondText != null) {
                                        missingId = 2131297066;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131297066);
                                        if (thirdText != null) {
                                            missingId = 2131297069;
                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131297069);
                                            if (fourthText != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                viewBinding = new ActivityVehicleDriverFormBinding(root, firstButton, driverInputLayout,
                                                        driverInput, toolbarBinding, progressBar, secondButton, firstText,
                                                        secondText, thirdText, fourthText);
                                                setContentView(root);
                                                // The binding exposes the toolbar through its
                                                // ToolbarBinding, so the cast reaches the Toolbar
                                                // itself to install it as the action bar.
                                                setSupportActionBar(((ToolbarBinding) viewBinding.toolbarBinding).toolbar);
                                                ActionBar actionBar = getSupportActionBar();
                                                if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

                                                setToolbarInsets(((ToolbarBinding) viewBinding.toolbarBinding).toolbar);
                                                setBottomViewInsets((ConstraintLayout) viewBinding.rootView);

                                                // With the -1 default, a missing extra also reads as
                                                // negative, but the check below tests hasExtra
                                                // separately as well.
                                                slot = this.getIntent().getIntExtra("slot", -1);

                                                // The conditions short-circuit from left to right,
                                                // and any one of them closes the screen: no slot
                                                // extra, a negative slot, or no selected target.
                                                // Calling finish() here returns before any listener
                                                // or coroutine is set up.
                                                if (!this.getIntent().hasExtra("slot") || this.slot < 0 || this.getViewModel().targetsStorage.selectedTarget == null) {
                                                    finish();
                                                    return;
                                                }

                                                // The lifecycle-scoped coroutine is cancelled when
                                                // the activity is destroyed. The slot label then
                                                // shows the slot one-based, so slot 0 displays as 1
                                                // and slot 4 as 5.
                                                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadTargetCoroutine(this, null, 1), 3);
                                                ((TextView) viewBinding.slotNumber).setText(String.valueOf(this.slot + 1));
                                                TextView targetInfo = (TextView) viewBinding.targetInfo;
                                                Target current = getViewModel().targetsStorage.selectedTarget;
                                                String ident = current != null ? current.getIdent() : null;
                                                Target currentForPlate = getViewModel().targetsStorage.selectedTarget;
                                                // Joins ident and licence plate with a comma and a
                                                // space; for example, ident A1 and plate B2 show as
                                                // "A1, B2". Each part reads the target from storage
                                                // again.
                                                targetInfo.setText(ident + ", " + (currentForPlate != null ? currentForPlate.getLicPlate() : null));

                                                ((AutoCompleteTextView) viewBinding.driverInput).setOnItemClickListener(new ItemClickHandler(7, this));

                                                ((MaterialButton) viewBinding.primaryButton).setOnClickListener(new ButtonClickListener(this, 0));

                                                ((MaterialButton) viewBinding.secondaryButton).setOnClickListener(new ButtonClickListener(this, 1));

                                                // vm is fetched once, so the same instance supplies
                                                // both the scope and the coroutine's argument. Work
                                                // started in viewModelScope is cancelled when the
                                                // view model is cleared, not when the activity is
                                                // destroyed.
                                                TargetsViewModel vm = getViewModel();
                                                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, new ActionCoroutine(vm, null, 11), 3);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = dataHolder;
        if (holder != null) {
            // Clears the extras so the holder no longer references them once the activity is
            // destroyed.
            holder.extras = null;
        }
    }

    // Shows the progress bar and hides the form while true, and the reverse while false.
    public final void setFormVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so hidden views take up no space in the ConstraintLayout.
        // Every form view gets the inverse of the progress bar's state, so exactly one side shows
        // at a time.
        viewBinding.progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ((TextView) viewBinding.formLabel).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((TextView) viewBinding.targetInfo).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((TextView) viewBinding.driverLabel).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((TextView) viewBinding.slotNumber).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((TextInputLayout) viewBinding.layout).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((MaterialButton) viewBinding.primaryButton).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        ((MaterialButton) viewBinding.secondaryButton).setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }
}
