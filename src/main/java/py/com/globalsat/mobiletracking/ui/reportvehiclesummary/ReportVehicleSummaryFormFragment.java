/*
 * Builds a form for picking a start and an end date and time for the target selected in
 * ReportVehicleSummaryViewModel, and reports range problems as field errors. onCreateView inflates
 * the layout and gathers its views into viewBinding. onViewCreated fills the vehicle label, wires
 * the four inputs and the generate button to FormClickListener instances, seeds startCalendar and
 * endCalendar with today's bounds, and launches FormStartCoroutine. validateDateRange reads both
 * calendars and marks the fields, and setLoading swaps the button for a progress bar. The
 * remaining members hook the fragment into a Hilt component through a wrapped Context and a lazily
 * built ComponentManager.
 */
package py.com.globalsat.mobiletracking.ui.reportvehiclesummary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.BaseLayoutFragment;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import unnamed.FormClickListener;
import unnamed.FormEntryPoint;
import unnamed.FormProviderLambda;
import unnamed.FormStartCoroutine;
import unnamed.GetContextFix;
import unnamed.NullChecks;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.ReportVehicleSummaryFormBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ReportVehicleSummaryFormFragment extends BaseLayoutFragment implements ComponentManagerProvider {
    /**
     * Wrapper around the base Context, built once by initializeComponentContext and handed out by
     * getContext; onGetLayoutInflater builds its own separate wrapper instead of reusing this one.
     */
    public ViewComponentContext contextWrapper;
    /**
     * Read from GetContextFix when the wrapper is first built; while it is false, getContext
     * returns null whenever the fragment has no base Context.
     */
    public boolean getContextFixDisabled;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built instance that
     * was published under componentManagerLock.
     */
    public volatile ComponentManager componentManager;
    /**
     * Assigned in onCreateView; every reader checks it and throws through throwUninitialized while
     * it is still null, as before the view exists.
     */
    public ReportVehicleSummaryFormBinding viewBinding;
    /**
     * Both calendars stay null until onViewCreated seeds them, and stay null if no target is
     * selected; validateDateRange needs both.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the entry-point step so it runs once, even though both onAttach overloads can run for
     * a single attach.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    public String startDateText = "";
    public String endDateText = "";

    public ReportVehicleSummaryFormFragment() {
        super();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReportVehicleSummaryViewModel.class);

        // Resolved on the first getValue call; the three FormProviderLambda instances, told apart
        // by index, fill the store, factory and extras slots of ViewModelLazy in that order.
        viewModel = new ViewModelLazy(viewModelClass,
                new FormProviderLambda(this, 0),
                new FormProviderLambda(this, 2),
                new FormProviderLambda(this, 1)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentContext wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same Activity; otherwise
        // checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper only if none exists, so a repeat attach to the same Activity keeps
        // the old one.
        initializeComponentContext();
        if (!injected) {
            // The flag is set before the component is fetched, so the step is not retried even if
            // the cast below throws ClassCastException.
            injected = true;
            // The cast verifies that the component implements the entry point
            ((FormEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs for every attach; the injected flag stops the entry-point step from repeating when
        // the Activity overload has already done it.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FormEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Inflates with no parent and without attaching; the fragment framework adds the returned
        // root to the container itself.
        View view = inflater.inflate(2131492948, null, false);

        // i holds the ID being looked up, so when a lookup returns null the nest falls through and
        // the exception below names that ID; lookups stop at the first missing view.
        int i = 2131296376;
        Button generateButton = (Button) ViewBindings.findChildViewById(view, 2131296376);
        if (generateButton != null) {
            i = 2131296512;
            EditText endDateInput = (EditText) ViewBindings.findChildViewById(view, 2131296512);
            if (endDateInput != null) {
                i = 2131296514;
                TextInputLayout endDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296514);
                if (endDateLayout != null) {
                    i = 2131296515;
                    EditText endTimeInput = (EditText) ViewBindings.findChildViewById(view, 2131296515);
                    if (endTimeInput != null) {
                        i = 2131296516;
                        TextInputLayout endTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296516);
                        if (endTimeLayout != null) {
                            i = 2131296575;
                            EditText secondaryInput = (EditText) ViewBindings.findChildViewById(view, 2131296575);
                            if (secondaryInput != null) {
                                i = 2131296576;
                                TextInputLayout secondaryLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296576);
                                if (secondaryLayout != null) {
                                    i = 2131296659;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296659);
                                    if (progressBar != null) {
                                        i = 2131296971;
                                        EditText startDateInput = (EditText) ViewBindings.findChildViewById(view, 2131296971);
                                        if (startDateInput != null) {
                                            i = 2131296973;
                                            TextInputLayout startDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296973);
                                            if (startDateLayout != null) {
                                                i = 2131296974;
                                                EditText startTimeInput = (EditText) ViewBindings.findChildViewById(view, 2131296974);
                                                if (startTimeInput != null) {
                                                    i = 2131296975;
                                                    TextInputLayout startTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296975);
                                                    if (startTimeLayout != null) {
                                                        i = 2131297068;
                                                        // This view must exist, but it is not kept in the
                                                        // binding.
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131297068) != null) {
                                                            i = 2131297070;
                                                            TextView tvVehicleIdent = (TextView) ViewBindings.findChildViewById(view, 2131297070);
                                                            if (tvVehicleIdent != null) {
                                                                // The layout's root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                // Reached only when every lookup succeeded, so no
                                                                // view passed to the binding is null.
                                                                viewBinding = new ReportVehicleSummaryFormBinding(root, generateButton,
                                                                        endDateInput, endDateLayout, endTimeInput, endTimeLayout,
                                                                        secondaryInput, secondaryLayout, progressBar, startDateInput,
                                                                        startDateLayout, startTimeInput, startTimeLayout, tvVehicleIdent);
                                                                NullChecks.checkExpressionNotNull(root, "getRoot(...)");
                                                                return root;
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

        // Reached only after a failed lookup; getResourceName turns the last ID tried into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fresh ViewComponentContext, so views inflated through it
        // get a Context wrapped with this fragment; the framework passes this inflater to
        // onCreateView.
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    /**
     * Formats the calendar's time with the given pattern in the default locale and writes it into
     * the field; a calendar at 23:59:59 gives "23:59" for "HH:mm", and "dd/MM/yyyy" gives
     * two-digit day and month and a four-digit year separated by slashes. A new SimpleDateFormat
     * is built on each call.
     */
    public static void updateDateField(String format, Calendar calendar, EditText editText) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        NullChecks.checkNotNull(calendar);
        editText.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Compares the two calendars and shows the outcome only as errors on the four
     * TextInputLayouts, returning nothing. Both calendars must already be seeded by onViewCreated.
     * Exactly one of three outcomes runs: end before start, span over the limit, or a valid range,
     * which clears all four errors.
     */
    public final void validateDateRange() {
        Calendar calendar = this.endCalendar;
        NullChecks.checkNotNull(calendar);
        long timeInMillis = calendar.getTimeInMillis();
        Calendar calendar2 = this.startCalendar;
        NullChecks.checkNotNull(calendar2);
        // Milliseconds from start to end; equal instants give 0, which counts as valid.
        long difference = timeInMillis - calendar2.getTimeInMillis();
        // A negative difference means the end is earlier than the start. Only the end fields are
        // marked, and any errors on the start fields are cleared.
        if (difference < 0) {
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding = this.viewBinding;
            if (reportVehicleSummaryFormBinding == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding.startDateLayout.setError(null);
            reportVehicleSummaryFormBinding.startDateLayout.setErrorEnabled(false);
            reportVehicleSummaryFormBinding.startTimeLayout.setError(null);
            reportVehicleSummaryFormBinding.startTimeLayout.setErrorEnabled(false);
            reportVehicleSummaryFormBinding.endDateLayout.setError(getString(2131951735));
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding2 = this.viewBinding;
            if (reportVehicleSummaryFormBinding2 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding2.endDateLayout.setErrorEnabled(true);
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding3 = this.viewBinding;
            if (reportVehicleSummaryFormBinding3 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            // A one-space message turns the time field's error state on without repeating the date
            // field's text.
            reportVehicleSummaryFormBinding3.endTimeLayout.setError(" ");
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding4 = this.viewBinding;
            if (reportVehicleSummaryFormBinding4 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding4.endTimeLayout.setErrorEnabled(true);
            return;
        }
        // The range may span at most 62 days
        if (difference / 86400000 > 62) {
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding5 = this.viewBinding;
            if (reportVehicleSummaryFormBinding5 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            // Both date fields get the same message and both time fields get the one-space marker,
            // so all four fields show the error.
            reportVehicleSummaryFormBinding5.startDateLayout.setError(getString(2131951736));
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding6 = this.viewBinding;
            if (reportVehicleSummaryFormBinding6 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding6.startDateLayout.setErrorEnabled(true);
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding7 = this.viewBinding;
            if (reportVehicleSummaryFormBinding7 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            ((TextInputLayout) reportVehicleSummaryFormBinding7.startTimeLayout).setError(" ");
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding8 = this.viewBinding;
            if (reportVehicleSummaryFormBinding8 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            ((TextInputLayout) reportVehicleSummaryFormBinding8.startTimeLayout).setErrorEnabled(true);
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding9 = this.viewBinding;
            if (reportVehicleSummaryFormBinding9 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding9.endDateLayout.setError(getString(2131951736));
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding10 = this.viewBinding;
            if (reportVehicleSummaryFormBinding10 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding10.endDateLayout.setErrorEnabled(true);
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding11 = this.viewBinding;
            if (reportVehicleSummaryFormBinding11 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding11.endTimeLayout.setError(" ");
            final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding12 = this.viewBinding;
            if (reportVehicleSummaryFormBinding12 == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            reportVehicleSummaryFormBinding12.endTimeLayout.setErrorEnabled(true);
            return;
        }
        // Valid range: any error left by an earlier call is cleared, so the fields show no error
        // once the range is corrected.
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding13 = this.viewBinding;
        if (reportVehicleSummaryFormBinding13 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding13.startDateLayout.setError(null);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding14 = this.viewBinding;
        if (reportVehicleSummaryFormBinding14 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding14.startDateLayout.setErrorEnabled(false);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding15 = this.viewBinding;
        if (reportVehicleSummaryFormBinding15 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((TextInputLayout) reportVehicleSummaryFormBinding15.startTimeLayout).setError(null);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding16 = this.viewBinding;
        if (reportVehicleSummaryFormBinding16 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((TextInputLayout) reportVehicleSummaryFormBinding16.startTimeLayout).setErrorEnabled(false);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding17 = this.viewBinding;
        if (reportVehicleSummaryFormBinding17 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding17.endDateLayout.setError(null);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding18 = this.viewBinding;
        if (reportVehicleSummaryFormBinding18 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding18.endDateLayout.setErrorEnabled(false);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding19 = this.viewBinding;
        if (reportVehicleSummaryFormBinding19 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding19.endTimeLayout.setError(null);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding20 = this.viewBinding;
        if (reportVehicleSummaryFormBinding20 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding20.endTimeLayout.setErrorEnabled(false);
    }

    /**
     * Shows either the generate button or the progress bar, never both; GONE also frees the hidden
     * view's space in the layout.
     */
    public final void setLoading(boolean isLoading) {
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding = this.viewBinding;
        if (reportVehicleSummaryFormBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding.generateButton.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        final ReportVehicleSummaryFormBinding reportVehicleSummaryFormBinding2 = this.viewBinding;
        if (reportVehicleSummaryFormBinding2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        reportVehicleSummaryFormBinding2.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        // getValue creates the ViewModel on first use. With no selected target a long Toast is
        // shown and the method returns early, leaving the label unset, the inputs without
        // listeners, both calendars null and no coroutine launched.
        if (((ReportVehicleSummaryViewModel) this.viewModel.getValue()).state.selectedTarget == null) {
            Toast.makeText(requireContext(), 2131952097, Toast.LENGTH_LONG).show();
            return;
        }
        final ReportVehicleSummaryFormBinding binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        TextView tv = binding.vehicleIdentText;
        Target selectedTarget = ((ReportVehicleSummaryViewModel) this.viewModel.getValue()).state.selectedTarget;
        NullChecks.checkNotNull(selectedTarget);
        tv.setText(selectedTarget.getIdent());
        final ReportVehicleSummaryFormBinding binding2 = this.viewBinding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        // Each input and the button get their own FormClickListener, told apart by indexes 0 to 4;
        // what each one does is decided inside that class.
        binding2.startDateInput.setOnClickListener(new FormClickListener(this, 0));
        final ReportVehicleSummaryFormBinding binding3 = this.viewBinding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        binding3.endDateInput.setOnClickListener(new FormClickListener(this, 1));
        final ReportVehicleSummaryFormBinding binding4 = this.viewBinding;
        if (binding4 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((EditText) binding4.startTimeInput).setOnClickListener(new FormClickListener(this, 2));
        final ReportVehicleSummaryFormBinding binding5 = this.viewBinding;
        if (binding5 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        binding5.endTimeInput.setOnClickListener(new FormClickListener(this, 3));
        final ReportVehicleSummaryFormBinding binding6 = this.viewBinding;
        if (binding6 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        binding6.generateButton.setOnClickListener(new FormClickListener(this, 4));
        // Start becomes today at 00:00:00 and end today at 23:59:59 in the default time zone.
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, and milliseconds keep
        // their current value. The null checks after each getInstance always pass.
        this.startCalendar = Calendar.getInstance();
        Calendar calendar = this.startCalendar;
        if (calendar != null) {
            calendar.set(11, 0);
        }
        Calendar calendar2 = this.startCalendar;
        if (calendar2 != null) {
            calendar2.set(12, 0);
        }
        Calendar calendar3 = this.startCalendar;
        if (calendar3 != null) {
            calendar3.set(13, 0);
        }
        this.endCalendar = Calendar.getInstance();
        Calendar calendar4 = this.endCalendar;
        if (calendar4 != null) {
            calendar4.set(11, 23);
        }
        Calendar calendar5 = this.endCalendar;
        if (calendar5 != null) {
            calendar5.set(12, 59);
        }
        Calendar calendar6 = this.endCalendar;
        if (calendar6 != null) {
            calendar6.set(13, 59);
        }
        // Each calendar fills two fields, one with the date pattern and one with the 24-hour time
        // pattern, so the form first shows the whole of today, from 00:00 to 23:59.
        Calendar startForDate = this.startCalendar;
        final ReportVehicleSummaryFormBinding binding7 = this.viewBinding;
        if (binding7 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        updateDateField("dd/MM/yyyy", startForDate, binding7.startDateInput);
        Calendar startForTime = this.startCalendar;
        final ReportVehicleSummaryFormBinding binding8 = this.viewBinding;
        if (binding8 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        updateDateField("HH:mm", startForTime, (EditText) binding8.startTimeInput);
        Calendar endForDate = this.endCalendar;
        final ReportVehicleSummaryFormBinding binding9 = this.viewBinding;
        if (binding9 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        updateDateField("dd/MM/yyyy", endForDate, binding9.endDateInput);
        Calendar endForTime = this.endCalendar;
        final ReportVehicleSummaryFormBinding binding10 = this.viewBinding;
        if (binding10 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        updateDateField("HH:mm", endForTime, binding10.endTimeInput);
        // FormStartCoroutine runs in the view lifecycle scope, so it is cancelled when the
        // fragment's view is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new FormStartCoroutine(this, null, 1), 3);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each building one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels fetched without an explicit factory use the factory that ViewModelFactories
        // returns, built from this fragment and the superclass default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Wraps the base Context only once, and reads the flag from that same base Context, so
        // both reflect the first attach.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentContext(context, this);
            getContextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While getContextFixDisabled is false, a fragment with no base Context gets null. When it
        // is true, the existing wrapper is returned even after detach, and one is built around a
        // null base if none exists yet.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
