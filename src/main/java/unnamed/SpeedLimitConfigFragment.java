/*
 * Fragment that edits a target's speed-limit settings. onViewCreated looks up and binds the
 * switches, sliders and labels, reads the selected Target from the arguments, starts a
 * SpeedLimitCollector coroutine and attaches slider listeners. showSpeedLimitConfig and
 * setLoadingState then push incoming data and loading state into those views. The binding is only
 * valid between onViewCreated and onDestroyView, and every view helper requires it to be non-null,
 * so they must run inside that window. Both onAttach overloads set up a ViewComponentContext
 * wrapper and fetch the generated component once, and getContext and onGetLayoutInflater hand that
 * wrapper out.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwnerKt;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte;
import androidx.viewbinding.ViewBindings;

public final class SpeedLimitConfigFragment extends BaseLayoutFragment implements ComponentManagerProvider {

    /**
     * Assigned from the "selectedTarget" argument in onViewCreated and null before that;
     * getSelectedTarget returns it as is.
     */
    public Target target;
    /**
     * Non-null only from onViewCreated until onDestroyView. The view helpers call checkNotNull on
     * it, so using them outside that window throws.
     */
    public ActivityVehicleDriverFormBinding binding;
    /**
     * Holds the view model lazily: the constructor only wires it, and the model is created on
     * first access.
     */
    public final ViewModelLazy viewModel$delegate;
    public ViewComponentContext componentContext;
    /**
     * Lock used only for the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set from GetContextFix.isDisabled when the wrapper is created. When true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Makes sure the component is fetched only once, even when both onAttach overloads run.
     */
    public boolean injected = false;

    public SpeedLimitConfigFragment() {
        super(2131492953);
        // ownerProvider wraps this fragment. backStackEntry defers resolving it until first use,
        // and the store accessor, extras accessor and factory below all share that one lazy value.
        FileObserverResult ownerProvider = new FileObserverResult(9, this);
        // Mode NONE means backStackEntry is not synchronized, so it should be first read on
        // one thread.
        Lazy backStackEntry = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FileObserverResult(10, ownerProvider));
        KClass settings = Reflection.getOrCreateKotlinClass(VehicleConfigSpeedLimitViewModel.class);
        LazyAccessor accessor = new LazyAccessor(backStackEntry, 10);
        LazyAccessor accessor2 = new LazyAccessor(backStackEntry, 11);
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(5, this, backStackEntry);
        // ViewModelLazy receives the view model class, the store producer, the factory producer
        // and the extras producer in that order; none of them runs until the value is first read.
        this.viewModel$delegate = new ViewModelLazy(settings, accessor, factory, accessor2);
    }

    /**
     * Joins the number and the unit with one space; for example, 80 and "km/h" produce "80 km/h".
     */
    public static void setLabelText(TextView textView, int value, String str2) {
        String text = value + " " + str2;
        textView.setText(text);
    }

    /**
     * The check fails when an earlier attach already created a wrapper for a different activity,
     * because the wrapper would still point at the old one. The component is then fetched on the
     * first attach only.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext context = this.componentContext;
        boolean sameContext = true;
        if (context != null && ComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        ChannelSender.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // getClass() on the cast result only forces the cast to ComponentEntryPoint and a null
        // check; a component of another type throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Same steps as the Activity overload, but without the check for a different context.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        NullChecks.checkParameterIsNotNull(menu, "menu");
        NullChecks.checkParameterIsNotNull(menuInflater, "inflater");
        // The menu only shows because bindViewState calls setHasOptionsMenu(true).
        menuInflater.inflate(2131623946, menu);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views after destruction; any later call to a helper that reads binding
        // fails its non-null check.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater gatherCompatible = super.onGetLayoutInflater(bundle);
        // Clones the parent inflater into a ViewComponentContext, so views inflated for this
        // fragment see the wrapper as their context.
        return gatherCompatible.cloneInContext(new ViewComponentContext(gatherCompatible, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameterIsNotNull(item, "item");
        // Only the reset item reacts. The negative button just dismisses the dialog, and the
        // positive button hands this fragment to a ConfirmListener.
        if (item.getItemId() == R.id.resetDefaults) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            String title = getResources().getString(2131951751);
            builder.setTitle(title);
            String message = getResources().getString(2131951749);
            builder.setMessage(message);
            String noLabel = getResources().getString(2131951677);
            builder.setNegativeButton(noLabel, new DismissAction(0));
            String yesLabel = getResources().getString(2131952027);
            builder.setPositiveButton(yesLabel, new ConfirmListener(1, this));
            builder.create().show();
        }
        // Returns false even after showing the dialog, so the selection is not marked as consumed
        // and other handlers still see it.
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(view, "view");

        // Holds the id of the view currently being looked up, reported if it is missing
        int id = R.id.enabledSwitch;
        // Lookups run in a fixed order and the nesting stops at the first missing view, leaving id
        // set to that view for the error below.
        SwitchMaterial enabledSwitch = ViewBindings.findChildViewById(view, id);
        if (enabledSwitch != null) {
            id = R.id.buzzerSwitch;
            SwitchMaterial buzzerSwitch = ViewBindings.findChildViewById(view, id);
            if (buzzerSwitch != null) {
                id = R.id.speedLimitLabel;
                TextView speedLimitLabel = ViewBindings.findChildViewById(view, id);
                if (speedLimitLabel != null) {
                    id = R.id.speedLimitValue;
                    TextInputEditText speedLimitValue = ViewBindings.findChildViewById(view, id);
                    if (speedLimitValue != null) {
                        id = R.id.speedLimitUnit;
                        TextView speedLimitUnit = ViewBindings.findChildViewById(view, id);
                        if (speedLimitUnit != null) {
                            id = R.id.sliderBarrier;
                            Barrier sliderBarrier = ViewBindings.findChildViewById(view, id);
                            if (sliderBarrier != null) {
                                id = R.id.toolbar;
                                View toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    Toolbar toolbar2 = (Toolbar) toolbar;
                                    id = R.id.loadingIndicator;
                                    ProgressBar loadingIndicator = ViewBindings.findChildViewById(view, id);
                                    if (loadingIndicator != null) {
                                        id = R.id.speedLimitFormField;
                                        TextInputLayout speedLimitFormField = ViewBindings.findChildViewById(view, id);
                                        if (speedLimitFormField != null) {
                                            id = R.id.actionButton;
                                            Button actionButton = ViewBindings.findChildViewById(view, id);
                                            if (actionButton != null) {
                                                id = R.id.hintLabel;
                                                TextView hintLabel = ViewBindings.findChildViewById(view, id);
                                                if (hintLabel != null) {
                                                    id = R.id.speedLimitSlider;
                                                    Slider speedLimitSlider = ViewBindings.findChildViewById(view, id);
                                                    if (speedLimitSlider != null) {
                                                        id = R.id.timeIntervalLabel;
                                                        TextView timeIntervalLabel = ViewBindings.findChildViewById(view, id);
                                                        if (timeIntervalLabel != null) {
                                                            id = R.id.timeIntervalSlider;
                                                            Slider timeIntervalSlider = ViewBindings.findChildViewById(view, id);
                                                            if (timeIntervalSlider != null) {
                                                                // The binding is built only after all fourteen
                                                                // lookups succeed. speedLimitValue, sliderBarrier,
                                                                // toolbar and speedLimitFormField are required but
                                                                // not kept, and the root must be a ScrollView or the
                                                                // cast throws.
                                                                this.binding = new ActivityVehicleDriverFormBinding((ScrollView) view,
                                                                        enabledSwitch, buzzerSwitch, speedLimitLabel, speedLimitUnit,
                                                                        loadingIndicator, actionButton, hintLabel, speedLimitSlider,
                                                                        timeIntervalLabel, timeIntervalSlider);
                                                                // The argument must be present, since checkNotNull
                                                                // throws when it is missing, and the cast requires a
                                                                // Target.
                                                                Parcelable parcelable = requireArguments().getParcelable("selectedTarget");
                                                                NullChecks.checkNotNull(parcelable);
                                                                this.target = (Target) parcelable;

                                                                // Runs in the view lifecycle scope, so collection
                                                                // stops with the view; it starts only after binding
                                                                // has been assigned.
                                                                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                                                        null, new SpeedLimitCollector(this, null, 1), 3);

                                                                ActivityVehicleDriverFormBinding formBinding = this.binding;
                                                                // A listener is attached to each slider, and both
                                                                // listeners receive this fragment.
                                                                if (formBinding != null) {
                                                                    ((Slider) formBinding.speedLimitSlider).addOnChangeListener(new SliderChangeListener(0, this));
                                                                }

                                                                ActivityVehicleDriverFormBinding formBinding2 = this.binding;
                                                                if (formBinding2 != null) {
                                                                    ((Slider) formBinding2.timeIntervalSlider).addOnChangeListener(new SliderChangeListener(1, this));
                                                                }

                                                                // Turns on the options menu last, once the views and
                                                                // listeners are in place.
                                                                bindViewState();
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
            }
        }
        // Reached only when a lookup returned null; id still names the missing view, so the
        // message gives its full resource name.
        String resPkg = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resPkg));
    }

    /**
     * Copies the enabled switch onto both sliders and the buzzer switch, so unchecking it disables
     * all three; it needs a live binding.
     */
    public final void syncSwitchState() {
        ActivityVehicleDriverFormBinding formBinding = this.binding;
        NullChecks.checkNotNull(formBinding);
        boolean enabled = ((SwitchMaterial) formBinding.enabledSwitch).isChecked();

        ActivityVehicleDriverFormBinding formBinding2 = this.binding;
        NullChecks.checkNotNull(formBinding2);
        ((Slider) formBinding2.speedLimitSlider).setEnabled(enabled);

        ActivityVehicleDriverFormBinding formBinding3 = this.binding;
        NullChecks.checkNotNull(formBinding3);
        ((Slider) formBinding3.timeIntervalSlider).setEnabled(enabled);

        ActivityVehicleDriverFormBinding formBinding4 = this.binding;
        NullChecks.checkNotNull(formBinding4);
        ((SwitchMaterial) formBinding4.buzzerSwitch).setEnabled(enabled);
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second read inside the lock stops two threads from both creating one.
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
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();

        ViewModelProvider.Factory result = ViewModelFactories.getFragmentFactory(this, factory);
        return result;
    }

    /**
     * Creates the wrapper once from the base context at that moment; later calls keep the first
     * wrapper even if the base context changes.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new ViewComponentContext(baseContext, this);
            this.contextReady = GetContextFix.isDisabled(super.getContext());
        }
    }

    /**
     * Returns null only when the base context is gone and contextReady is false; otherwise callers
     * always get the wrapper, created on demand.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Always hides the loading indicator and shows the form first. A null config leaves every
     * control as it was, and a non-null one sets both switches and sliders, then the enabled state
     * and the labels.
     */
    public final void showSpeedLimitConfig(VehicleConfigSpeedLimitGte speedLimit) {
        setLoadingState(false);
        if (speedLimit != null) {
            ActivityVehicleDriverFormBinding formBinding = this.binding;
            NullChecks.checkNotNull(formBinding);
            ((SwitchMaterial) formBinding.enabledSwitch).setChecked(speedLimit.getEnabled());

            ActivityVehicleDriverFormBinding formBinding2 = this.binding;
            NullChecks.checkNotNull(formBinding2);
            ((SwitchMaterial) formBinding2.buzzerSwitch).setChecked(speedLimit.getActivateBuzzer());

            ActivityVehicleDriverFormBinding formBinding3 = this.binding;
            NullChecks.checkNotNull(formBinding3);
            ((Slider) formBinding3.timeIntervalSlider).setValue(speedLimit.getTimeInterval());

            ActivityVehicleDriverFormBinding formBinding4 = this.binding;
            NullChecks.checkNotNull(formBinding4);
            ((Slider) formBinding4.speedLimitSlider).setValue(speedLimit.getSpeedLimit());

            ActivityVehicleDriverFormBinding formBinding5 = this.binding;
            NullChecks.checkNotNull(formBinding5);
            ((SwitchMaterial) formBinding5.buzzerSwitch).setEnabled(speedLimit.getEnabled());

            ActivityVehicleDriverFormBinding formBinding6 = this.binding;
            NullChecks.checkNotNull(formBinding6);
            ((Slider) formBinding6.timeIntervalSlider).setEnabled(speedLimit.getEnabled());

            ActivityVehicleDriverFormBinding formBinding7 = this.binding;
            NullChecks.checkNotNull(formBinding7);
            ((Slider) formBinding7.speedLimitSlider).setEnabled(speedLimit.getEnabled());

            // For example, a speed limit of 80 gives the label text "80" followed by a space and
            // the unit string.
            ActivityVehicleDriverFormBinding formBinding8 = this.binding;
            NullChecks.checkNotNull(formBinding8);
            TextView textView = (TextView) formBinding8.speedLimitLabel;
            int speedLimitValue = speedLimit.getSpeedLimit();
            String speedLimitUnit = getString(2131951874);
            NullChecks.checkNotNullExpressionValue(speedLimitUnit, "getString(...)");
            setLabelText(textView, speedLimitValue, speedLimitUnit);

            ActivityVehicleDriverFormBinding formBinding9 = this.binding;
            NullChecks.checkNotNull(formBinding9);
            TextView textView2 = (TextView) formBinding9.timeIntervalLabel;
            int timeIntervalValue = speedLimit.getTimeInterval();
            String timeIntervalUnit = getString(2131952091);
            NullChecks.checkNotNullExpressionValue(timeIntervalUnit, "getString(...)");
            setLabelText(textView2, timeIntervalValue, timeIntervalUnit);
        }
    }

    /**
     * Shows the progress bar and every other listed control in opposite states: true shows only
     * the indicator, and false hides it and shows the action button, switches, sliders and labels.
     */
    public final void setLoadingState(boolean isLoading) {
        ActivityVehicleDriverFormBinding formBinding = this.binding;
        NullChecks.checkNotNull(formBinding);
        View loadingIndicator = formBinding.loadingIndicator;
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        loadingIndicator.setVisibility(visibility);

        ActivityVehicleDriverFormBinding formBinding2 = this.binding;
        NullChecks.checkNotNull(formBinding2);
        int visibility2 = isLoading ? View.GONE : View.VISIBLE;
        ((Button) formBinding2.actionButton).setVisibility(visibility2);

        ActivityVehicleDriverFormBinding formBinding3 = this.binding;
        NullChecks.checkNotNull(formBinding3);
        int visibility3 = isLoading ? View.GONE : View.VISIBLE;
        ((SwitchMaterial) formBinding3.enabledSwitch).setVisibility(visibility3);

        ActivityVehicleDriverFormBinding formBinding4 = this.binding;
        NullChecks.checkNotNull(formBinding4);
        int visibility4 = isLoading ? View.GONE : View.VISIBLE;
        ((TextView) formBinding4.speedLimitUnit).setVisibility(visibility4);

        ActivityVehicleDriverFormBinding formBinding5 = this.binding;
        NullChecks.checkNotNull(formBinding5);
        int visibility5 = isLoading ? View.GONE : View.VISIBLE;
        ((Slider) formBinding5.speedLimitSlider).setVisibility(visibility5);

        ActivityVehicleDriverFormBinding formBinding6 = this.binding;
        NullChecks.checkNotNull(formBinding6);
        int visibility6 = isLoading ? View.GONE : View.VISIBLE;
        ((TextView) formBinding6.speedLimitLabel).setVisibility(visibility6);

        ActivityVehicleDriverFormBinding formBinding7 = this.binding;
        NullChecks.checkNotNull(formBinding7);
        int visibility7 = isLoading ? View.GONE : View.VISIBLE;
        ((Slider) formBinding7.timeIntervalSlider).setVisibility(visibility7);

        ActivityVehicleDriverFormBinding formBinding8 = this.binding;
        NullChecks.checkNotNull(formBinding8);
        int visibility8 = isLoading ? View.GONE : View.VISIBLE;
        ((TextView) formBinding8.timeIntervalLabel).setVisibility(visibility8);

        ActivityVehicleDriverFormBinding formBinding9 = this.binding;
        NullChecks.checkNotNull(formBinding9);
        int visibility9 = isLoading ? View.GONE : View.VISIBLE;
        ((SwitchMaterial) formBinding9.buzzerSwitch).setVisibility(visibility9);

        ActivityVehicleDriverFormBinding formBinding10 = this.binding;
        NullChecks.checkNotNull(formBinding10);
        int visibility10 = isLoading ? View.GONE : View.VISIBLE;
        ((TextView) formBinding10.hintLabel).setVisibility(visibility10);
    }

    /** The page's names in the state handler (UiStateCollector case 16). */
    public final ViewModelLazy getViewModelLazy() {
        return viewModel$delegate;
    }

    public final Target getSelectedTarget() {
        return target;
    }

    /**
     * Delegates to setLoadingState and needs a live binding in the same way.
     */
    public final void setLoading(boolean isLoading) {
        setLoadingState(isLoading);
    }

    /**
     * Delegates to showSpeedLimitConfig; a null config only clears the loading state.
     */
    public final void showConfig(VehicleConfigSpeedLimitGte speedLimit) {
        showSpeedLimitConfig(speedLimit);
    }

    /** Lets the page's reset item show in the options menu. */
    public final void bindViewState() {
        setHasOptionsMenu(true);
    }
}
