/*
 * Shows and edits one target's VehicleConfigStopsGte settings as a fragment. onViewCreated binds
 * the required views by hand, reads the "selectedTarget" argument and starts ConfigLoader in the
 * view lifecycle scope. setLoading and showConfig swap the progress bar for the form and fill it
 * in. The binding exists only between onViewCreated and onDestroyView, and both display methods
 * read it without checks. Dependency wiring uses a Hilt-style pattern: one ComponentManager built
 * under a lock, a ViewComponentContext around the context and inflater, and a one-time injection
 * step from either onAttach overload. The options menu offers a reset item that opens a
 * confirmation dialog.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.stopsgte.VehicleConfigStopsViewModel;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ConfigFragment extends BaseLayoutFragment implements ComponentManagerProvider {
    /**
     * Resolves VehicleConfigStopsViewModel on first use, and the owner it is scoped to is itself
     * computed lazily.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Target read from the "selectedTarget" argument in onViewCreated.
     */
    public Target selectedTarget;
    /**
     * Views bound in onViewCreated. It is null before that and after onDestroyView.
     */
    public AlertTripBinding binding;
    /**
     * Set on the first attach so the injection step runs once, even when both onAttach overloads
     * run.
     */
    public boolean injected;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    /**
     * Wrapper context returned by getContext. ensureContext builds it once and keeps it
     * afterwards.
     */
    public ViewComponentContext componentContext;
    /**
     * Result of GetContextFix.isDisabled on the base context. When true, getContext returns the
     * wrapper even though the base context is null.
     */
    public boolean hasParentContext;

    /**
     * The owner producer is resolved with LazyThreadSafetyMode.NONE, which does no locking, so its
     * first access must come from one thread.
     */
    public ConfigFragment() {
        super(2131492954);

        ProducerLambda ownerProducer = new ProducerLambda(11, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(12, ownerProducer));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VehicleConfigStopsViewModel.class), new LazyProducerLambda(lazyOwner, 12), new FactoryProducerLambda(6, this, lazyOwner), new LazyProducerLambda(lazyOwner, 13));
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper, so a later change of base context is not
        // reflected.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentContext(context, this);
            this.hasParentContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext context = this.componentContext;
        // sameContext is false only when a wrapper already exists and its activity differs from
        // the one now attaching. A first attach always passes.
        boolean sameContext = true;
        if (context != null) {
            if (ComponentManager.findActivity(context) != activity) {
                sameContext = false;
            }
        }

        ChannelSender.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureContext();
        // The flag is set before the cast, so only the first attach casts generatedComponent to
        // ConfigFragmentInjector. A failing cast throws ClassCastException and is not retried.
        if (!this.injected) {
            this.injected = true;
            ((ConfigFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same once-only injection as the Activity overload, without the same-activity check.
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((ConfigFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a new ViewComponentContext built from the base
        // inflater and this fragment, made fresh on each call.
        LayoutInflater wrapped = inflater.cloneInContext(new ViewComponentContext(inflater, this));

        return wrapped;
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless hasParentContext is set. Otherwise it returns the
        // wrapper, building it when needed.
        if(super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId is set before each lookup, so the exception names the first view not found.
        // Lookups run in this fixed order and stop at the first miss.
        int missingId = R.id.switchMaterialOne;
        SwitchMaterial switchMaterialOne = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.switchMaterialOne);
        if (switchMaterialOne != null) {
            missingId = R.id.switchMaterialTwo;
            SwitchMaterial switchMaterialTwo = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.switchMaterialTwo);
            if (switchMaterialTwo != null) {
                missingId = R.id.labelOne;
                TextView labelOne = (TextView) ViewBindings.findChildViewById(view, R.id.labelOne);
                if (labelOne != null) {
                    missingId = R.id.labelTwo;
                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, R.id.labelTwo);
                    if (labelTwo != null) {
                        missingId = R.id.macTxt;
                        TextInputEditText macTxt = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.macTxt);
                        if (macTxt != null) {
                            missingId = R.id.labelThree;
                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, R.id.labelThree);
                            if (labelThree != null) {
                                missingId = R.id.slider;
                                Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.slider);
                                if (slider != null) {
                                    missingId = R.id.constraintBarrier;
                                    Barrier constraintBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.constraintBarrier);
                                    if (constraintBarrier != null) {
                                        missingId = R.id.toolbarAlert;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarAlert);
                                        if (toolbarView != null) {
                                            Toolbar toolbar = (Toolbar) toolbarView;
                                            missingId = R.id.loadingProgressBar;
                                            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
                                            if (loadingProgressBar != null) {
                                                missingId = R.id.textfieldBonding;
                                                TextInputLayout textfieldBonding = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textfieldBonding);
                                                if (textfieldBonding != null) {
                                                    missingId = R.id.settingsLoadingButton;
                                                    Button settingsLoadingButton = (Button) ViewBindings.findChildViewById(view, R.id.settingsLoadingButton);
                                                    if (settingsLoadingButton != null) {
                                                        // The root itself must be a ScrollView. macTxt,
                                                        // constraintBarrier, the toolbar and
                                                        // textfieldBonding are checked for presence but not
                                                        // kept in the binding.
                                                        ScrollView scrollView = (ScrollView)view;
                                                        AlertTripBinding alertTripBinding = new AlertTripBinding();
                                                        alertTripBinding.root = scrollView;
                                                        alertTripBinding.switchOne = switchMaterialOne;
                                                        alertTripBinding.switchTwo = switchMaterialTwo;
                                                        alertTripBinding.labelOne = labelOne;
                                                        alertTripBinding.labelTwo = labelTwo;
                                                        alertTripBinding.labelThree = labelThree;
                                                        alertTripBinding.slider = slider;
                                                        alertTripBinding.progressBar = loadingProgressBar;
                                                        alertTripBinding.button = settingsLoadingButton;
                                                        this.binding = alertTripBinding;

                                                        // requireArguments throws when the fragment has no
                                                        // arguments, and the value goes through
                                                        // NullChecks.checkNotNull before the cast to Target.
                                                        Parcelable parcelableExtra = requireArguments().getParcelable("selectedTarget");
                                                        NullChecks.checkNotNull(parcelableExtra);
                                                        Target target = (Target) parcelableExtra;
                                                        this.selectedTarget = target;
                                                        // The loader runs in the view lifecycle scope, so it
                                                        // is cancelled when the view is destroyed.
                                                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, new ConfigLoader(this, null, 1), 3);

                                                        // The slider gets a SliderListener tied to this
                                                        // fragment only once the binding exists.
                                                        AlertTripBinding currentBinding = this.binding;
                                                        if (currentBinding != null) {
                                                            ((Slider) currentBinding.slider).addOnChangeListener(new SliderListener(2, this));
                                                        }
                                                        // Turns on the options menu so that
                                                        // onCreateOptionsMenu adds the reset item.
                                                        this.enableOptionsMenu();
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
            }
        }
        // getResourceName turns the id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * While loading, only the progress bar is View.VISIBLE (0), and the button, switches, labels
     * and slider are View.GONE (8). Not loading flips every one of them. Example: setLoading(true)
     * gives the progress bar 0 and the button 8. Only views held in the binding are touched, and
     * the binding must be set.
     */
    public final void setLoading(boolean isLoading) {
        int visibility;
        AlertTripBinding currentBinding = this.binding;
        byte hidden = 8;
        ((ProgressBar) currentBinding.progressBar).setVisibility(isLoading ? 0 : hidden);
        currentBinding = this.binding;
        // isLoading ^ true equals !isLoading, so the form views take the opposite visibility of
        // the progress bar.
        visibility = isLoading ^ true ? 0 : hidden;
        ((Button) currentBinding.button).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((SwitchMaterial) currentBinding.switchTwo).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((TextView) currentBinding.labelOne).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((Slider) currentBinding.slider).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((TextView) currentBinding.labelThree).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((SwitchMaterial) currentBinding.switchOne).setVisibility(visibility);
        currentBinding = this.binding;
        visibility = isLoading ^ true ? 0 : hidden;
        ((TextView) currentBinding.labelTwo).setVisibility(visibility);
    }

    public final void showConfig(VehicleConfigStopsGte config) {
        // Loading ends even when config is null, which leaves the form with whatever values it
        // already had.
        this.setLoading(false);
        if (config != null) {
            ((SwitchMaterial) this.binding.switchTwo).setChecked(config.getEnabled());
            ((SwitchMaterial) this.binding.switchOne).setChecked(config.getActivateBuzzer());
            ((Slider) this.binding.slider).setValue((float)config.getTime());
            ((SwitchMaterial) this.binding.switchOne).setEnabled(config.getEnabled());
            ((Slider) this.binding.slider).setEnabled(config.getEnabled());
            TextView timeLabel = (TextView) this.binding.labelThree;
            int time = config.getTime();
            // A time of 30 gives "30 " followed by the seconds string.
            timeLabel.setText((CharSequence)(time + " " + this.getString(R.string.string_seconds)));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int menuAlert = R.menu.menu_alert;
        // Inflates menu_alert, which holds the reset item handled in onOptionsItemSelected.
        inflater.inflate(menuAlert, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the reset item is handled. It opens a confirmation dialog whose negative button
        // uses DismissAction and whose positive button uses ConfirmListener with this fragment.
        if (itemId == R.id.action_reset) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
            String resetDeviceTitle = this.getResources().getString(R.string.reset_device_title);
            builder.setTitle(resetDeviceTitle);
            String resetDeviceDescription = this.getResources().getString(R.string.reset_device_description);
            builder.setMessage(resetDeviceDescription);
            builder.setNegativeButton(this.getResources().getString(R.string.dialog_no_button), new DismissAction(0));
            builder.setPositiveButton(this.getResources().getString(R.string.dialog_confirmation_button), new ConfirmListener(2, this));
            builder.create().show();
        }
        // Returns false in every case, so the selection is reported as not consumed.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding before super lets the old views be collected. setLoading and
        // showConfig must not run after this.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked check stops two threads from each building one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** The page's lazy view model and loading, as the state handler (UiStateCollector case 17) names them. */
    public final ViewModelLazy getViewModelLazy() {
        return viewModel$delegate;
    }

    /** Lets the page's reset item show in the options menu. */
    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }
}
