/*
 * Shows and edits a vehicle's report-time settings as a form of sliders split into a time panel
 * and a smart panel, chosen by a radio group. onViewCreated builds the binding from the inflated
 * layout, reads the target from the arguments, starts a job on the view's lifecycle scope,
 * attaches a change listener to each slider and turns on the options menu. Incoming settings pass
 * through showConfig or handleUpdate into bindReportTimeConfig, which picks the mode, sets the
 * sliders and rewrites their labels. setLoading swaps the form for a separate panel. The binding
 * lives only from onViewCreated to onDestroyView.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.reporttimedistancegte.VehicleConfigReportTimeDistanceViewModel;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.viewbinding.ViewBindings;

public final class VehicleReportTimeFragment extends BaseLayoutFragment implements ComponentManagerProvider {
    /**
     * Wrapper around the host context, created once by ensureComponentContext, returned by
     * getContext and used by the onAttach activity check.
     */
    public ViewComponentContext componentContext;
    
    /**
     * Result of GetContextFix.isDisabled, stored once; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean contextFixEnabled;
    
    /**
     * Created at most once under componentLock; volatile so a thread that reads it as non-null
     * also sees it fully built.
     */
    public volatile ComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Set on the first attach so the injection step in either onAttach overload runs once per
     * instance.
     */
    public boolean injected;
    
    /**
     * Resolves the view model on its first getValue; nothing is created before that.
     */
    public final ViewModelLazy viewModelDelegate;
    
    /**
     * Set in onViewCreated and cleared in onDestroyView; methods that dereference it without a
     * check must run only between the two.
     */
    public VehicleConfigReportTimeGteBinding binding;
    
    /**
     * Taken from the fragment arguments in onViewCreated; null until then.
     */
    public Target selectedTarget;
    
    
    public VehicleReportTimeFragment() {
        // The superclass receives the layout resource to inflate.
        super(2131492952);
        componentLock = new Object();
        injected = false;
        // Lazily resolved ReportTimeViewModel
        IndexedProducer ownerProducer = new IndexedProducer(7, this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it has no locking and must be read
        // from one thread; the store, extras and factory producers all share it and so resolve the
        // same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProducer(8, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VehicleConfigReportTimeDistanceViewModel.class);
        LazyProducer storeProducer = new LazyProducer(ownerLazy, 8);
        LazyProducer extrasProducer = new LazyProducer(ownerLazy, 9);
        FragmentLazyProducer factoryProducer = new FragmentLazyProducer(4, this, ownerLazy);
        // ViewModelLazy creates or fetches the view model from the store, with the factory and
        // extras, only on its first getValue.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext context = this.componentContext;
        // The condition holds on the first attach, when no wrapper exists yet, and afterwards only
        // when the wrapper's activity is the one now attaching.
        ChannelSender.checkState(context == null || ComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            // The flag is set before the component is fetched; the cast to the injector type
            // throws ClassCastException if the component is not one.
            this.injected = true;
            ((VehicleReportTimeFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the setup without the activity check; the injected flag keeps the work to one
        // pass whichever overload runs first.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((VehicleReportTimeFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
        
    }
    
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the fragment's menu resource; this only runs once loadInitialState has turned
        // the options menu on.
        inflater.inflate(2131623946, menu);
    }
    
    @Override
    public final void onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept reachable through this
        // fragment.
        this.binding = null;
        super.onDestroyView();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapper as their context instead of the plain
        // host context.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this item opens the confirmation dialog, whose positive button gets a listener
        // holding this fragment.
        if (item.getItemId() == 2131296697) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
            String title = this.getResources().getString(2131951751);
            builder.setTitle(title);
            builder.setMessage(this.getResources().getString(2131951749));
            builder.setNegativeButton(this.getResources().getString(2131951677), new SimpleClickListener(0));
            builder.setPositiveButton(this.getResources().getString(2131952027), new ConfirmClickListener(0, this));
            builder.create().show();
        }
        // Returns false for every item, so the selection is still offered to other handlers.
        return false;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id;
        // Looks up every view of the layout; the first missing one is reported.
        bind: {
            id = 2131296270;
            TextView ignOn710DistanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn710DistanceLabel == null) break bind;
            id = 2131296271;
            Slider ignOn710DistanceSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn710DistanceSlider == null) break bind;
            id = 2131296272;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296273;
            TextView ignOn710TimeLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn710TimeLabel == null) break bind;
            id = 2131296274;
            Slider ignOn710TimeSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn710TimeSlider == null) break bind;
            id = 2131296427;
            if ((TextInputEditText) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296468;
            TextView ignOnDirectionLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOnDirectionLabel == null) break bind;
            id = 2131296469;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296470;
            Slider ignOnDirectionSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOnDirectionSlider == null) break bind;
            id = 2131296567;
            if ((Barrier) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296568;
            TextView ignOn4170DistanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn4170DistanceLabel == null) break bind;
            id = 2131296569;
            Slider ignOn4170DistanceSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn4170DistanceSlider == null) break bind;
            id = 2131296570;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296571;
            TextView ignOn4170TimeLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn4170TimeLabel == null) break bind;
            id = 2131296572;
            Slider ignOn4170TimeSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn4170TimeSlider == null) break bind;
            id = 2131296608;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296609;
            TextView ignOffLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOffLabel == null) break bind;
            id = 2131296610;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296611;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296612;
            TextView ignOnLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOnLabel == null) break bind;
            id = 2131296613;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break bind;
            Toolbar toolbar = (Toolbar) toolbarView;
            id = 2131296654;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break bind;
            id = 2131296802;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131296893;
            Button footerButton = (Button) ViewBindings.findChildViewById(view, id);
            if (footerButton == null) break bind;
            id = 2131296942;
            ConstraintLayout smartConfigPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (smartConfigPanel == null) break bind;
            id = 2131297019;
            ConstraintLayout timeConfigPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (timeConfigPanel == null) break bind;
            id = 2131297020;
            Slider ignOffSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOffSlider == null) break bind;
            id = 2131297021;
            Slider ignOnSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOnSlider == null) break bind;
            id = 2131297022;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297023;
            TextView betweenReportsLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (betweenReportsLabel == null) break bind;
            id = 2131297024;
            Slider betweenReportsSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (betweenReportsSlider == null) break bind;
            id = 2131297052;
            TextView modeRow = (TextView) ViewBindings.findChildViewById(view, id);
            if (modeRow == null) break bind;
            id = 2131297053;
            RadioGroup modeGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (modeGroup == null) break bind;
            id = 2131297054;
            RadioButton smartRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (smartRadio == null) break bind;
            id = 2131297055;
            RadioButton timeRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (timeRadio == null) break bind;
            id = 2131297098;
            TextView ignOn140DistanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn140DistanceLabel == null) break bind;
            id = 2131297099;
            Slider ignOn140DistanceSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn140DistanceSlider == null) break bind;
            id = 2131297100;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297101;
            TextView ignOn140TimeLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ignOn140TimeLabel == null) break bind;
            id = 2131297102;
            Slider ignOn140TimeSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (ignOn140TimeSlider == null) break bind;
            
            // The root is cast to ScrollView, so the layout's root must be one.
            this.binding = new VehicleConfigReportTimeGteBinding((ScrollView) view, ignOn710DistanceLabel,
                    ignOn710DistanceSlider, ignOn710TimeLabel, ignOn710TimeSlider, ignOnDirectionLabel,
                    ignOnDirectionSlider, ignOn4170DistanceLabel, ignOn4170DistanceSlider, ignOn4170TimeLabel,
                    ignOn4170TimeSlider, ignOffLabel, ignOnLabel, progressBar, footerButton, smartConfigPanel,
                    timeConfigPanel, ignOffSlider, ignOnSlider, betweenReportsLabel, betweenReportsSlider,
                    modeRow, modeGroup, smartRadio, timeRadio, ignOn140DistanceLabel, ignOn140DistanceSlider,
                    ignOn140TimeLabel, ignOn140TimeSlider);
            // checkNotNull throws if the arguments lack a "selectedTarget" entry; requireArguments
            // throws if there are no arguments at all.
            Parcelable var3 = this.requireArguments().getParcelable("selectedTarget");
            Intrinsics.checkNotNull(var3);
            this.selectedTarget = (Target) var3;
            // Launched on the view's lifecycle scope, so the job is cancelled when the view is
            // destroyed.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null,
                    new ObserveTargetJob(this, null, 1), 3);
            if (this.binding != null) {
                // Each slider gets its own listener index, from 0 for ignOffSlider through 9 for
                // betweenReportsSlider, in the order below.
                this.binding.ignOffSlider.addOnChangeListener(new ConfigChangeListener(this, 0));
            }
            if (this.binding != null) {
                this.binding.ignOnSlider.addOnChangeListener(new ConfigChangeListener(this, 1));
            }
            if (this.binding != null) {
                this.binding.ignOnDirectionSlider.addOnChangeListener(new ConfigChangeListener(this, 2));
            }
            if (this.binding != null) {
                this.binding.ignOn140TimeSlider.addOnChangeListener(new ConfigChangeListener(this, 3));
            }
            if (this.binding != null) {
                this.binding.ignOn140DistanceSlider.addOnChangeListener(new ConfigChangeListener(this, 4));
            }
            if (this.binding != null) {
                this.binding.ignOn4170TimeSlider.addOnChangeListener(new ConfigChangeListener(this, 5));
            }
            if (this.binding != null) {
                this.binding.ignOn4170DistanceSlider.addOnChangeListener(new ConfigChangeListener(this, 6));
            }
            if (this.binding != null) {
                this.binding.ignOn710TimeSlider.addOnChangeListener(new ConfigChangeListener(this, 7));
            }
            if (this.binding != null) {
                this.binding.ignOn710DistanceSlider.addOnChangeListener(new ConfigChangeListener(this, 8));
            }
            if (this.binding != null) {
                this.binding.betweenReportsSlider.addOnChangeListener(new ConfigChangeListener(this, 9));
            }
            this.loadInitialState();
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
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
        // Wraps the superclass's default factory together with this fragment.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext because this class's getContext calls back into this method.
            Context context = super.getContext();
            this.componentContext = new ViewComponentContext(context, this);
            // The flag is fixed when the wrapper is first created and not recomputed on later
            // calls.
            this.contextFixEnabled = GetContextFix.isDisabled(super.getContext());
        }
        
    }
    
    public final void onModeRadioChecked(RadioButton radioButton) {
        // An unchecked button leaves the panels as they are.
        boolean isSelected = radioButton.isChecked();
        switch (radioButton.getId()) {
            // This is the button selectConfigMode checks for any non-zero type; it shows the smart
            // panel and hides the time panel.
            case 2131297054: {
                if (isSelected) {
                    if (this.binding != null && this.binding.timeConfigPanel != null) {
                        this.binding.timeConfigPanel.setVisibility(View.GONE);
                    }
                    
                    if (this.binding != null && this.binding.smartConfigPanel != null) {
                        this.binding.smartConfigPanel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // This is the button selectConfigMode checks for type 0; it shows the time panel.
            case 2131297055: {
                if (isSelected) {
                    if (this.binding != null && this.binding.timeConfigPanel != null) {
                        this.binding.timeConfigPanel.setVisibility(View.VISIBLE);
                    }
                    
                    if (this.binding != null && this.binding.smartConfigPanel != null) {
                        this.binding.smartConfigPanel.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    
    public final void updateSliderLabels() {
        // Each label shows its slider value truncated by the int cast, a space and a unit string:
        // a value of 12.7 with unit text U reads "12 U". Time, distance and direction sliders take
        // their unit text from different string resources.
        this.binding.ignOnLabel.setText((int) this.binding.ignOnSlider.getValue() + " " + this.getString(2131951944));
        this.binding.ignOffLabel.setText((int) this.binding.ignOffSlider.getValue() + " " + this.getString(2131951944));
        this.binding.ignOnDirectionLabel.setText((int) this.binding.ignOnDirectionSlider.getValue() + " " + this.getString(2131951742));
        this.binding.ignOn140TimeLabel.setText((int) this.binding.ignOn140TimeSlider.getValue() + " " + this.getString(2131951944));
        this.binding.ignOn140DistanceLabel.setText((int) this.binding.ignOn140DistanceSlider.getValue() + " " + this.getString(2131951942));
        this.binding.ignOn4170TimeLabel.setText((int) this.binding.ignOn4170TimeSlider.getValue() + " " + this.getString(2131951944));
        this.binding.ignOn4170DistanceLabel.setText((int) this.binding.ignOn4170DistanceSlider.getValue() + " " + this.getString(2131951942));
        this.binding.ignOn710TimeLabel.setText((int) this.binding.ignOn710TimeSlider.getValue() + " " + this.getString(2131951944));
        this.binding.ignOn710DistanceLabel.setText((int) this.binding.ignOn710DistanceSlider.getValue() + " " + this.getString(2131951942));
        this.binding.betweenReportsLabel.setText((int) this.binding.betweenReportsSlider.getValue() + " " + this.getString(2131951944));
    }
    
    public final void selectConfigMode(int type) {
        // Type 0 means the time panel; every other value, such as 1 or 2, shows the smart panel.
        if (type == 0) {
            this.binding.modeGroup.check(2131297055);
            View panel = this.binding.timeConfigPanel;
            panel.setVisibility(View.VISIBLE);
            panel = this.binding.smartConfigPanel;
            panel.setVisibility(View.GONE);
        } else {
            this.binding.modeGroup.check(2131297054);
            View panel = this.binding.timeConfigPanel;
            panel.setVisibility(View.GONE);
            panel = this.binding.smartConfigPanel;
            panel.setVisibility(View.VISIBLE);
        }
        
    }
    
    public final void bindReportTimeConfig(VehicleConfigReportTimeGte config) {
        // Hiding the loading panel first also reapplies the mode from the checked radio button,
        // which the config's own type then overrides when a config is given.
        this.showConfigPanel(false);
        if (config != null) {
            this.selectConfigMode(config.getType());
            // The two ignition sliders take the config's times only for type 0, and the
            // between-reports slider only for type 1; otherwise they get 1.0. Example: type 0 sets
            // ignOn and ignOff from the config and betweenReports to 1.0, type 1 does the reverse,
            // and type 2 sets all three to 1.0.
            this.binding.ignOnSlider.setValue(config.getType() == 0 ? config.getTimeIgnOn() : 1.0F);
            this.binding.ignOffSlider.setValue(config.getType() == 0 ? config.getTimeIgnOff() : 1.0F);
            // The remaining sliders take the config's values whatever the type.
            this.binding.ignOnDirectionSlider.setValue(config.getIgnOnDirection());
            this.binding.ignOn140TimeSlider.setValue(config.getIgnOn140Time());
            this.binding.ignOn140DistanceSlider.setValue(config.getIgnOn140Distance());
            this.binding.ignOn4170TimeSlider.setValue(config.getIgnOn4170Time());
            this.binding.ignOn4170DistanceSlider.setValue(config.getIgnOn4170Distance());
            this.binding.ignOn710TimeSlider.setValue(config.getIgnOn710Time());
            this.binding.ignOn710DistanceSlider.setValue(config.getIgnOn710Distance());
            this.binding.betweenReportsSlider.setValue(config.getType() == 1 ? config.getIgnOffTimeBetweenReports() : 1.0F);
        }
        
        // With a null config the labels are still refreshed from the sliders' current values.
        this.updateSliderLabels();
    }
    
    public final void showConfigPanel(boolean show) {
        this.binding.configPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            // The mode comes from the checked button: the time button gives 0, and anything else,
            // including -1 when none is checked, gives 1 and so the smart panel.
            this.selectConfigMode(this.binding.modeGroup.getCheckedRadioButtonId() == 2131297055 ? 0 : 1);
        } else {
            this.binding.timeConfigPanel.setVisibility(View.GONE);
            this.binding.smartConfigPanel.setVisibility(View.GONE);
        }
        
        this.binding.modeRow.setVisibility(!show ? View.VISIBLE : View.GONE);
        this.binding.modeGroup.setVisibility(!show ? View.VISIBLE : View.GONE);
        this.binding.footerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public final Context getContext() {
        // After detach the base context is null: with the flag false this returns null; with it
        // true it returns the wrapper kept from before, since ensureComponentContext only builds
        // one while the field is null.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
    
    

    /** The last state of the default case of the state handler. */
    public KotlinRegisterState lastState;

    /** The page's names in the state handler (UiStateCollector case 15) and its save listener. */
    public final ViewModelLazy getViewModelLazy() {
        // Hands out the delegate without resolving the view model.
        return viewModelDelegate;
    }

    public final VehicleConfigReportTimeDistanceViewModel getViewModel() {
        // The first call creates or fetches the view model, so the fragment's owner must be
        // available by then.
        return (VehicleConfigReportTimeDistanceViewModel) viewModelDelegate.getValue();
    }

    public final void setLoading(boolean loading) {
        // Loading shows configPanel and hides the mode controls and footer; ending it restores the
        // form with the mode from the checked radio button.
        showConfigPanel(loading);
    }

    public final void showConfig(VehicleConfigReportTimeGte config) {
        // Same effect as bindReportTimeConfig, including its handling of a null config.
        bindReportTimeConfig(config);
    }

    /** Lets the page's reset item show in the options menu. */
    public final void loadInitialState() {
        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);
    }

    /** A report-time setting that reaches the page outside its own state is shown in the form. */
    public static void handleUpdate(VehicleReportTimeFragment fragment, Object value, UpdateCategory category) {
        // Values of other types are ignored, and so are updates that arrive while no view exists,
        // because binding is null then.
        if (value instanceof VehicleConfigReportTimeGte && fragment.binding != null) {
            fragment.bindReportTimeConfig((VehicleConfigReportTimeGte) value);
        }
    }
}
