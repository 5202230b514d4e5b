/*
 * Drives the chart filter form, where the user picks a target, a start and end date and time, and
 * one of two radio modes before confirming. onViewCreated binds the views and resets the view
 * model's state and target. It fills the range with the first and last second of today, wires
 * eight click listeners and starts a coroutine on the view's lifecycle. onTargetSelected stores
 * the chosen target and labels the target button, while validateDateRange compares the two
 * calendars and sets or clears error text on the four input layouts. Attaching wraps the base
 * context in a ViewComponentContext and fetches the lazily built component once; getContext and
 * the layout inflater hand that wrapper out.
 */
package py.com.globalsat.mobiletracking.ui.chart;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.BaseLayoutFragment;
import unnamed.ChartFilterCollectorCoroutine;
import unnamed.ChartFilterEntryPoint;
import unnamed.ChartLoadContext;
import unnamed.ChartLoadState;
import kotlin.reflect.KClass;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import unnamed.FilterClickListener;
import unnamed.FragmentFilterBinding;
import unnamed.GetContextFix;
import unnamed.NullChecks;
import unnamed.OwnerLambda;
import kotlin.jvm.internal.Reflection;
import unnamed.MutableState;
import unnamed.TargetSelectionListener;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ChartFilterFragment extends BaseLayoutFragment implements TargetSelectionListener, ComponentManagerProvider {
    /**
     * Built once by initializeContextWrapper and handed out by getContext; onAttach(Activity) uses
     * it to check that a repeated attach targets the same activity.
     */
    public ViewComponentContext contextWrapper;
    /**
     * Read from the base context at the moment the wrapper is built; getContext uses it to decide
     * what to return when there is no base context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager
     * written under the lock by another thread.
     */
    public volatile ComponentManager componentManager;
    /**
     * Holds the views only between onViewCreated and onDestroyView; onTargetSelected and
     * validateDateRange can run outside that span, so they check it for null before touching
     * views.
     */
    public FragmentFilterBinding binding;
    /**
     * Set in onViewCreated to today at midnight; validateDateRange subtracts it from endCalendar
     * and needs both set.
     */
    public Calendar startCalendar;
    /**
     * Set in onViewCreated to today at 23:59:59, the upper end of the range that validateDateRange
     * checks.
     */
    public Calendar endCalendar;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the generated component is fetched only on the first
     * attach, whichever overload runs.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    public ChartFilterFragment() {
        super(2131492944);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChartLoadContext.class);
        OwnerLambda storeProducer = new OwnerLambda(this, 0);
        OwnerLambda extrasProducer = new OwnerLambda(this, 1);
        OwnerLambda factoryProducer = new OwnerLambda(this, 2);
        // ViewModelLazy takes its producers as store, factory, extras, so index 0 supplies the
        // store, 2 the factory and 1 the extras, and the order differs from the declarations
        // above.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Formats the calendar's time with the given pattern in the device's default locale and writes
     * it into the field; the calendar must be set, which checkNotNull verifies before use.
     */
    public static void formatDate(String format, Calendar calendar, EditText editText) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        NullChecks.checkNotNull(calendar);
        editText.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext contextWrapper = this.contextWrapper;
        // A second attach is allowed only to the same activity that the existing wrapper already
        // resolves to; a different one makes checkState throw IllegalStateException with this
        // message.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only its type is checked
            ((ChartFilterEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload repeats the same wrapper setup and one-time component fetch, so the
        // fragment is prepared whichever onAttach variant the platform calls.
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((ChartFilterEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this point; dropping the binding keeps them from being held and
        // makes later null checks skip view updates.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a ViewComponentContext built from it and this fragment, so
        // every view inflated for this fragment receives that context.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        // viewId tracks the view being looked up, so when any lookup fails, control reaches the
        // throw at the end, which reports the first missing view's resource name.
        int viewId = 2131296376;
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131296376);
        if (confirmButton != null) {
            viewId = 2131296379;
            Button targetButton = (Button) ViewBindings.findChildViewById(view, 2131296379);
            if (targetButton != null) {
                viewId = 2131296395;
                RadioButton firstModeRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131296395);
                if (firstModeRadio != null) {
                    viewId = 2131296396;
                    RadioButton secondModeRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131296396);
                    if (secondModeRadio != null) {
                        viewId = 2131296397;
                        // The radio group only has to exist; it is not kept in the binding.
                        if ((RadioGroup) ViewBindings.findChildViewById(view, 2131296397) != null) {
                            viewId = 2131296512;
                            EditText endDateText = (EditText) ViewBindings.findChildViewById(view, 2131296512);
                            if (endDateText != null) {
                                viewId = 2131296514;
                                TextInputLayout endDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296514);
                                if (endDateLayout != null) {
                                    viewId = 2131296515;
                                    EditText endTimeText = (EditText) ViewBindings.findChildViewById(view, 2131296515);
                                    if (endTimeText != null) {
                                        viewId = 2131296516;
                                        TextInputLayout endTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296516);
                                        if (endTimeLayout != null) {
                                            viewId = 2131296659;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296659);
                                            if (progressBar != null) {
                                                viewId = 2131296971;
                                                EditText startDateText = (EditText) ViewBindings.findChildViewById(view, 2131296971);
                                                if (startDateText != null) {
                                                    viewId = 2131296973;
                                                    TextInputLayout startDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296973);
                                                    if (startDateLayout != null) {
                                                        viewId = 2131296974;
                                                        EditText startTimeText = (EditText) ViewBindings.findChildViewById(view, 2131296974);
                                                        if (startTimeText != null) {
                                                            viewId = 2131296975;
                                                            TextInputLayout startTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                    2131296975);
                                                            if (startTimeLayout != null) {
                                                                this.binding = new FragmentFilterBinding((ConstraintLayout) view, confirmButton,
                                                                        targetButton, firstModeRadio, secondModeRadio, endDateText, endDateLayout, endTimeText,
                                                                        endTimeLayout, progressBar, startDateText, startDateLayout, startTimeText, startTimeLayout);
                                                                // Clears the action bar title while the filter form
                                                                // is shown.
                                                                ActionBar actionBar = requireBaseActivity().getSupportActionBar();
                                                                if (actionBar != null) {
                                                                    actionBar.setTitle("");
                                                                }
                                                                ChartLoadContext viewModel = getViewModel();
                                                                MutableState state = viewModel.state;
                                                                // Each new view starts from a fresh ChartLoadState
                                                                // and no selected target, so a previous selection is
                                                                // not carried into the form.
                                                                ChartLoadState initialState = new ChartLoadState(null, 7);
                                                                state.updateState(null, initialState);
                                                                viewModel.target = null;
                                                                // Start of the range: today at 00:00:00
                                                                Calendar startInstance = Calendar.getInstance();
                                                                this.startCalendar = startInstance;
                                                                if (startInstance != null) {
                                                                    // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY,
                                                                    // MINUTE and SECOND; the date part stays at today's
                                                                    // date.
                                                                    startInstance.set(11, 0);
                                                                }
                                                                Calendar startForMinutes = this.startCalendar;
                                                                if (startForMinutes != null) {
                                                                    startForMinutes.set(12, 0);
                                                                }
                                                                Calendar startForSeconds = this.startCalendar;
                                                                if (startForSeconds != null) {
                                                                    startForSeconds.set(13, 0);
                                                                }
                                                                // End of the range: today at 23:59:59
                                                                Calendar endInstance = Calendar.getInstance();
                                                                this.endCalendar = endInstance;
                                                                if (endInstance != null) {
                                                                    endInstance.set(11, 23);
                                                                }
                                                                Calendar endForMinutes = this.endCalendar;
                                                                if (endForMinutes != null) {
                                                                    endForMinutes.set(12, 59);
                                                                }
                                                                Calendar endForSeconds = this.endCalendar;
                                                                if (endForSeconds != null) {
                                                                    endForSeconds.set(13, 59);
                                                                }
                                                                Calendar startForDate = this.startCalendar;
                                                                FragmentFilterBinding startDateBinding = this.binding;
                                                                NullChecks.checkNotNull(startDateBinding);
                                                                // Dates show as day/month/year and times in 24-hour
                                                                // hours and minutes, so the defaults read 00:00 and
                                                                // 23:59, and the seconds set above are not shown.
                                                                formatDate("dd/MM/yyyy", startForDate, startDateBinding.startDateText);
                                                                Calendar startForTime = this.startCalendar;
                                                                FragmentFilterBinding startTimeBinding = this.binding;
                                                                NullChecks.checkNotNull(startTimeBinding);
                                                                formatDate("HH:mm", startForTime, startTimeBinding.startTimeText);
                                                                Calendar endForDate = this.endCalendar;
                                                                FragmentFilterBinding endDateBinding = this.binding;
                                                                NullChecks.checkNotNull(endDateBinding);
                                                                formatDate("dd/MM/yyyy", endForDate, endDateBinding.endDateText);
                                                                Calendar endForTime = this.endCalendar;
                                                                FragmentFilterBinding endTimeBinding = this.binding;
                                                                NullChecks.checkNotNull(endTimeBinding);
                                                                formatDate("HH:mm", endForTime, endTimeBinding.endTimeText);
                                                                FragmentFilterBinding startDateClickBinding = this.binding;
                                                                NullChecks.checkNotNull(startDateClickBinding);
                                                                // Each clickable view gets a FilterClickListener
                                                                // with its own index from 0 to 7, covering the four
                                                                // date and time fields, both mode radios, the
                                                                // confirm button and the target button.
                                                                startDateClickBinding.startDateText.setOnClickListener(new FilterClickListener(this, 0));
                                                                FragmentFilterBinding endDateClickBinding = this.binding;
                                                                NullChecks.checkNotNull(endDateClickBinding);
                                                                endDateClickBinding.endDateText.setOnClickListener(new FilterClickListener(this, 1));
                                                                FragmentFilterBinding startTimeClickBinding = this.binding;
                                                                NullChecks.checkNotNull(startTimeClickBinding);
                                                                startTimeClickBinding.startTimeText.setOnClickListener(new FilterClickListener(this, 2));
                                                                FragmentFilterBinding endTimeClickBinding = this.binding;
                                                                NullChecks.checkNotNull(endTimeClickBinding);
                                                                endTimeClickBinding.endTimeText.setOnClickListener(new FilterClickListener(this, 3));
                                                                FragmentFilterBinding firstModeBinding = this.binding;
                                                                NullChecks.checkNotNull(firstModeBinding);
                                                                ((RadioButton) firstModeBinding.firstModeRadio)
                                                                        .setOnClickListener(new FilterClickListener(this, 4));
                                                                FragmentFilterBinding secondModeBinding = this.binding;
                                                                NullChecks.checkNotNull(secondModeBinding);
                                                                ((RadioButton) secondModeBinding.secondModeRadio)
                                                                        .setOnClickListener(new FilterClickListener(this, 5));
                                                                FragmentFilterBinding confirmBinding = this.binding;
                                                                NullChecks.checkNotNull(confirmBinding);
                                                                confirmBinding.confirmButton.setOnClickListener(new FilterClickListener(this, 6));
                                                                FragmentFilterBinding targetBinding = this.binding;
                                                                NullChecks.checkNotNull(targetBinding);
                                                                ((Button) targetBinding.targetButton).setOnClickListener(new FilterClickListener(this, 7));
                                                                // Launched in the view lifecycle owner's scope, so
                                                                // the coroutine is cancelled when this view is
                                                                // destroyed and a new one starts with the next view.
                                                                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null,
                                                                        new ChartFilterCollectorCoroutine(this, null, 1), 3);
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
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        // Checks once without the lock and again inside it, so only one ComponentManager is
        // created even if two threads race here.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onTargetSelected(Target target) {
        NullChecks.checkNotNullParameter(target, "target");
        // The target is saved in the view model even when the view is gone; only the button label
        // needs the binding.
        getViewModel().target = target;
        FragmentFilterBinding binding = this.binding;
        if (binding != null) {
            ((Button) binding.targetButton).setText(target.getLicPlate());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to ViewModelFactories for the fragment, so view
        // models requested here without an explicit factory use the returned one.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ChartLoadContext getViewModel() {
        // The first call creates the ChartLoadContext through the lazy delegate; later calls
        // return the same instance.
        return (ChartLoadContext) viewModel$delegate.getValue();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than the override, because the override calls this
            // method and would otherwise recurse; the wrapper and the flag are set only once.
            Context context = super.getContext();
            contextWrapper = new ViewComponentContext(context, this);
            contextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }

    // Flags an end before the start, or a range of more than 62 days
    public final void validateDateRange() {
        // The difference is end minus start in milliseconds; both calendars come from
        // onViewCreated and must already be set.
        Calendar end = this.endCalendar;
        NullChecks.checkNotNull(end);
        long endMillis = end.getTimeInMillis();
        Calendar start = this.startCalendar;
        NullChecks.checkNotNull(start);
        long difference = endMillis - start.getTimeInMillis();
        // End before start clears the start fields and marks the end date with the message and
        // the end time with a single space. The space turns on the error state without repeating
        // the text.
        if (difference < 0L) {
            FragmentFilterBinding startClearBinding = this.binding;
            if (startClearBinding != null) {
                startClearBinding.startDateLayout.setError(null);
                startClearBinding.startDateLayout.setErrorEnabled(false);
                startClearBinding.startTimeLayout.setError(null);
                startClearBinding.startTimeLayout.setErrorEnabled(false);
            }
            FragmentFilterBinding endDateErrorBinding = this.binding;
            if (endDateErrorBinding != null) {
                TextInputLayout endDateLayout = endDateErrorBinding.endDateLayout;
                if (endDateLayout != null) {
                    // Only the end date layout gets the message text; the start fields were
                    // cleared just above, so only the end side shows an error.
                    endDateLayout.setError(getString(2131951735));
                }
            }
            FragmentFilterBinding endDateEnableBinding = this.binding;
            if (endDateEnableBinding != null) {
                TextInputLayout endDateLayout = endDateEnableBinding.endDateLayout;
                if (endDateLayout != null) {
                    endDateLayout.setErrorEnabled(true);
                }
            }
            FragmentFilterBinding endTimeErrorBinding = this.binding;
            if (endTimeErrorBinding != null) {
                TextInputLayout endTimeLayout = endTimeErrorBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setError(" ");
                }
            }
            FragmentFilterBinding endTimeEnableBinding = this.binding;
            if (endTimeEnableBinding != null) {
                TextInputLayout endTimeLayout = endTimeEnableBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setErrorEnabled(true);
                    return;
                }
            }
        } else if (difference / 86400000 > 62L) {
            FragmentFilterBinding startDateErrorBinding = this.binding;
            if (startDateErrorBinding != null) {
                TextInputLayout startDateLayout = startDateErrorBinding.startDateLayout;
                if (startDateLayout != null) {
                    startDateLayout.setError(getString(2131951736));
                }
            }
            FragmentFilterBinding startDateEnableBinding = this.binding;
            if (startDateEnableBinding != null) {
                TextInputLayout startDateLayout = startDateEnableBinding.startDateLayout;
                if (startDateLayout != null) {
                    startDateLayout.setErrorEnabled(true);
                }
            }
            FragmentFilterBinding startTimeErrorBinding = this.binding;
            if (startTimeErrorBinding != null) {
                TextInputLayout startTimeLayout = startTimeErrorBinding.startTimeLayout;
                if (startTimeLayout != null) {
                    startTimeLayout.setError(" ");
                }
            }
            FragmentFilterBinding startTimeEnableBinding = this.binding;
            if (startTimeEnableBinding != null) {
                TextInputLayout startTimeLayout = startTimeEnableBinding.startTimeLayout;
                if (startTimeLayout != null) {
                    startTimeLayout.setErrorEnabled(true);
                }
            }
            FragmentFilterBinding endDateErrorBinding = this.binding;
            if (endDateErrorBinding != null) {
                TextInputLayout endDateLayout = endDateErrorBinding.endDateLayout;
                if (endDateLayout != null) {
                    endDateLayout.setError(getString(2131951736));
                }
            }
            FragmentFilterBinding endDateEnableBinding = this.binding;
            if (endDateEnableBinding != null) {
                TextInputLayout endDateLayout = endDateEnableBinding.endDateLayout;
                if (endDateLayout != null) {
                    endDateLayout.setErrorEnabled(true);
                }
            }
            FragmentFilterBinding endTimeErrorBinding = this.binding;
            if (endTimeErrorBinding != null) {
                TextInputLayout endTimeLayout = endTimeErrorBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setError(" ");
                }
            }
            FragmentFilterBinding endTimeEnableBinding = this.binding;
            if (endTimeEnableBinding != null) {
                TextInputLayout endTimeLayout = endTimeEnableBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setErrorEnabled(true);
                    return;
                }
            }
        } else {
            // A valid range clears the error text and turns off the error state on all four
            // layouts, so errors from an earlier check disappear; the default range of 00:00:00 to
            // 23:59:59 gives about 86,399,000 ms, which is 0 whole days and lands here.
            FragmentFilterBinding startDateErrorBinding = this.binding;
            if (startDateErrorBinding != null) {
                TextInputLayout startDateLayout = startDateErrorBinding.startDateLayout;
                if (startDateLayout != null) {
                    startDateLayout.setError(null);
                }
            }
            FragmentFilterBinding startDateEnableBinding = this.binding;
            if (startDateEnableBinding != null) {
                TextInputLayout startDateLayout = startDateEnableBinding.startDateLayout;
                if (startDateLayout != null) {
                    startDateLayout.setErrorEnabled(false);
                }
            }
            FragmentFilterBinding startTimeErrorBinding = this.binding;
            if (startTimeErrorBinding != null) {
                TextInputLayout startTimeLayout = startTimeErrorBinding.startTimeLayout;
                if (startTimeLayout != null) {
                    startTimeLayout.setError(null);
                }
            }
            FragmentFilterBinding startTimeEnableBinding = this.binding;
            if (startTimeEnableBinding != null) {
                TextInputLayout startTimeLayout = startTimeEnableBinding.startTimeLayout;
                if (startTimeLayout != null) {
                    startTimeLayout.setErrorEnabled(false);
                }
            }
            FragmentFilterBinding endDateErrorBinding = this.binding;
            if (endDateErrorBinding != null) {
                TextInputLayout endDateLayout = endDateErrorBinding.endDateLayout;
                if (endDateLayout != null) {
                    endDateLayout.setError(null);
                }
            }
            FragmentFilterBinding endDateEnableBinding = this.binding;
            if (endDateEnableBinding != null) {
                TextInputLayout endDateLayout = endDateEnableBinding.endDateLayout;
                if (endDateLayout != null) {
                    endDateLayout.setErrorEnabled(false);
                }
            }
            FragmentFilterBinding endTimeErrorBinding = this.binding;
            if (endTimeErrorBinding != null) {
                TextInputLayout endTimeLayout = endTimeErrorBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setError(null);
                }
            }
            FragmentFilterBinding endTimeEnableBinding = this.binding;
            if (endTimeEnableBinding != null) {
                TextInputLayout endTimeLayout = endTimeEnableBinding.endTimeLayout;
                if (endTimeLayout != null) {
                    endTimeLayout.setErrorEnabled(false);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless the fix flag is set; otherwise callers
        // always get the wrapper instead of the base context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
