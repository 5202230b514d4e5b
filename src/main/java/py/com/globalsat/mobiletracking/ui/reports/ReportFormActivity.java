/*
 * Runs a form where the user picks a report type and a date-time range for the view model's
 * target, and shows that target's plate in the action bar. onCreate fills the range with today
 * from 00:00:00 to 23:59:59, hands each field, radio button and button a ReportClickListener, and
 * launches a coroutine in the lifecycle scope. The listener and coroutine work through the shared
 * reportType, the two calendars, the binding and the loading and message methods. The binding, the
 * calendars and the listeners only exist after onCreate, so every other method must run after it;
 * a view model with no target ends the activity before any of that is set up.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import unnamed.FilterViewModel;
import unnamed.FormItem;
import kotlin.jvm.internal.Reflection;
import unnamed.ReportClickListener;
import unnamed.ReportFormBinding;
import unnamed.ReportFormCoroutine;
import unnamed.SavedStateHolder;
import com.google.android.material.snackbar.Snackbar;
import unnamed.ViewModelFactories;

public final class ReportFormActivity extends AppCompatActivity implements ComponentManagerProvider {
	public static final int $stable = 0;

	/**
	 * Stays null unless the application is a ComponentManagerProvider, which is why onDestroy
	 * checks it.
	 */
	public SavedStateHolder savedStateHolder;
	/**
	 * Volatile so a thread reading outside the lock sees a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;
	public ReportFormBinding viewBinding;

	/**
	 * Set from the checked radio button; 3 and 4 are the only values that bring back a select
	 * button in setLoading.
	 */
	public int reportType;
	public String titleText;
	public String subtitleText;

	/**
	 * Follows the androidx order of class, store producer, factory producer and extras producer;
	 * the view model is not created until the first getValue call.
	 */
	public final ViewModelLazy viewModelLazy;

	public ReportFormActivity() {
		addOnContextAvailableListener(new ContextAvailableCallback(this, 14));
		FormItem factoryProducer = new FormItem(this, 0);
		this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class),
			new FormItem(this, 1),
			factoryProducer,
			new FormItem(this, 2)
		);
		// Same value as DEFAULT_REPORT_TYPE, so a new form shows neither select button.
		reportType = 2;
		titleText = "";
		subtitleText = "";
	}

	/**
	 * Null until onCreate, so validateDateRange and the calendar getters need onCreate to have
	 * run.
	 */
	public Calendar startCalendar;
	public Calendar endCalendar;

	/**
	 * Builds a new formatter in the default locale on each call; with "HH:mm" the end calendar
	 * shows as 23:59 in 24-hour form.
	 */
	public static void formatDateInto(String pattern, Calendar calendar, EditText textView) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
		textView.setText(formatter.format(calendar.getTime()));
	}

	// Lazily creates the component manager, guarded by double-checked locking
	public final ActivityComponentManager componentManager() {
		// The unlocked check skips the lock once the manager exists; the second check stops two
		// threads that both saw null from each creating one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager((Activity) this);
				}
			}
		}
		return componentManager;
	}

	public final FilterViewModel getViewModel() {
		return (FilterViewModel) viewModelLazy.getValue();
	}

	/**
	 * Must run first in onCreate so the superclass is created before the holder is read or any
	 * view is inflated.
	 */
	public final void createWithSavedState(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getApplication() instanceof ComponentManagerProvider) {
			savedStateHolder = componentManager().getSavedStateHandleHolder();
			// Hands the default creation extras to the holder while it has none
			if (savedStateHolder.isInvalid()) {
				savedStateHolder.extras = getDefaultViewModelCreationExtras();
			}
		}
	}

	// Shows the progress view and hides the form buttons while loading
	public final void setLoading(boolean loading) {
		// 0 is View.VISIBLE and 8 is View.GONE, so the progress view and the submit button are
		// never shown together.
		viewBinding.progress.setVisibility(loading ? 0 : 8);
		viewBinding.btnSubmit.setVisibility(!loading ? 0 : 8);
		// A select button comes back after loading only when reportType still matches it.
		viewBinding.btnSelectEvents.setVisibility(reportType == 4 && !loading ? 0 : 8);
		viewBinding.btnSelectPois.setVisibility(reportType == 3 && !loading ? 0 : 8);
	}

	public final void stopLoadingWithError() {
		setLoading(false);
		// Ends loading before the message so the form can be used again; the warning path below
		// differs only in its string resource.
		Snackbar.make(viewBinding.getRoot(), 2131951800, 0).show();
	}

	public final void stopLoadingWithWarning() {
		setLoading(false);
		Snackbar.make(viewBinding.getRoot(), 2131951801, 0).show();
	}

	public final void onReportTypeChecked(RadioButton radioButton) {
		boolean isChecked = radioButton.isChecked();

		// Visibility depends only on the clicked button's id and checked state, so an unchecked
		// button or any other id hides both select buttons.
		viewBinding.btnSelectEvents.setVisibility(
			(radioButton.getId() == 2131296867 && isChecked) ? 0 : 8);
		viewBinding.btnSelectPois.setVisibility(
			(radioButton.getId() == 2131296870 && isChecked) ? 0 : 8);

		// Only a checked button changes reportType; an unchecked or unknown one leaves the
		// previous value.
		switch (radioButton.getId()) {
			case 2131296867:
				if (isChecked) {
					reportType = 4;
				}
				break;
			case 2131296868:
				if (isChecked) {
					reportType = 5;
					return;
				}
				break;
			case 2131296869:
				if (isChecked) {
					reportType = 1;
					return;
				}
				break;
			case 2131296870:
				if (isChecked) {
					reportType = 3;
					return;
				}
				break;
			case 2131296871:
				if (isChecked) {
					reportType = 2;
					return;
				}
				break;
			case 2131296872:
				if (isChecked) {
					reportType = 0;
					return;
				}
				break;
			default:
				break;
		}
	}

	public final void validateDateRange() {
		long timeMillis = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();

		// An end before the start clears the start fields and flags the end ones; the time field
		// gets a blank error so it shows as invalid without repeating the message.
		if (timeMillis < 0) {
			viewBinding.startDateLayout.setError(null);
			viewBinding.startDateLayout.setErrorEnabled(false);
			viewBinding.startTimeLayout.setError(null);
			viewBinding.startTimeLayout.setErrorEnabled(false);
			viewBinding.endDateLayout.setError(getResources().getString(2131951735));
			viewBinding.endDateLayout.setErrorEnabled(true);
			viewBinding.endTimeLayout.setError(" ");
			viewBinding.endTimeLayout.setErrorEnabled(true);
		} else {
			// The range may span at most 62 days
			if (timeMillis / (1000 * 60 * 60 * 24) > 62L) {
				viewBinding.startDateLayout.setError(getResources().getString(2131951736));
				viewBinding.startDateLayout.setErrorEnabled(true);
				viewBinding.startTimeLayout.setError(" ");
				viewBinding.startTimeLayout.setErrorEnabled(true);

				viewBinding.endDateLayout.setError(getResources().getString(2131951736));
				viewBinding.endDateLayout.setErrorEnabled(true);
				viewBinding.endTimeLayout.setError(" ");
				viewBinding.endTimeLayout.setErrorEnabled(true);
			} else {
				// Clears all four fields, including ones a previous range had flagged.
				viewBinding.startDateLayout.setError(null);
				viewBinding.startDateLayout.setErrorEnabled(false);
				viewBinding.startTimeLayout.setError(null);
				viewBinding.startTimeLayout.setErrorEnabled(false);
				viewBinding.endDateLayout.setError(null);
				viewBinding.endDateLayout.setErrorEnabled(false);
				viewBinding.endTimeLayout.setError(null);
				viewBinding.endTimeLayout.setErrorEnabled(false);
			}
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Passes the superclass default factory to ViewModelFactories and returns what it builds.
		return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		createWithSavedState(savedInstanceState);
		viewBinding = ReportFormBinding.inflate(getLayoutInflater());
		setContentView(viewBinding.getRoot());

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// This is the first getViewModel call in onCreate, so the view model is created here;
		// returning skips the calendars, listeners and coroutine.
		if (getViewModel().target == null) {
			finish();
			return;
		}

		ActionBar actionBar2 = getSupportActionBar();
		if (actionBar2 != null) {
			Target target = getViewModel().target;
			actionBar2.setTitle(target.getLicPlate());
		}

		// Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds are not reset, so
		// each calendar keeps those of the moment it was made.
		startCalendar = Calendar.getInstance();
		startCalendar.set(11, 0);
		startCalendar.set(12, 0);
		startCalendar.set(13, 0);
		endCalendar = Calendar.getInstance();
		endCalendar.set(11, 23);
		endCalendar.set(12, 59);
		endCalendar.set(13, 59);

		formatDateInto("dd/MM/yyyy", startCalendar, viewBinding.startDate);
		formatDateInto("HH:mm", startCalendar, viewBinding.startTime);
		formatDateInto("dd/MM/yyyy", endCalendar, viewBinding.endDate);
		formatDateInto("HH:mm", endCalendar, viewBinding.endTime);

		viewBinding.startDate.setOnClickListener(new ReportClickListener(this, 0));
		viewBinding.endDate.setOnClickListener(new ReportClickListener(this, 7));
		viewBinding.startTime.setOnClickListener(new ReportClickListener(this, 8));
		viewBinding.endTime.setOnClickListener(new ReportClickListener(this, 9));
		viewBinding.radioReportType0.setOnClickListener(new ReportClickListener(this, 10));
		viewBinding.radioReportType1.setOnClickListener(new ReportClickListener(this, 11));
		viewBinding.radioReportType2.setOnClickListener(new ReportClickListener(this, 12));
		viewBinding.radioPois.setOnClickListener(new ReportClickListener(this, 1));
		viewBinding.radioEvents.setOnClickListener(new ReportClickListener(this, 2));
		viewBinding.radioReportType5.setOnClickListener(new ReportClickListener(this, 3));
		viewBinding.btnSelectEvents.setOnClickListener(new ReportClickListener(this, 4));
		viewBinding.btnSelectPois.setOnClickListener(new ReportClickListener(this, 5));
		viewBinding.btnSubmit.setOnClickListener(new ReportClickListener(this, 6));

		// Started only after the views and listeners exist; the lifecycle scope cancels it when
		// the activity is destroyed.
		CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ReportFormCoroutine(this, null, 4), 3);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Dropping the extras leaves the holder without the creation extras handed to it in
		// createWithSavedState.
		SavedStateHolder holder = savedStateHolder;
		if (holder != null) {
			holder.extras = null;
		}
	}

	/** The type a new form starts at. */
	public static final int DEFAULT_REPORT_TYPE = 2;

	/** The requested range, kept for the report screen the router opens. */
	public String startDate;
	/**
	 * Both stay null until the setters run.
	 */
	public String endDate;

	// The click listener reads the range calendars and keeps the range under these names
	public final Calendar getInitCalendar() {
		// Returns the field itself, so changes made through it alter the range validateDateRange
		// checks.
		return startCalendar;
	}

	public final Calendar getFinalCalendar() {
		return endCalendar;
	}

	public final String getInitDate() {
		return startDate;
	}

	public final void setInitDate(String date) {
		startDate = date;
	}

	public final String getFinalDate() {
		return endDate;
	}

	public final void setFinalDate(String date) {
		endDate = date;
	}

	// The router's names for the loading and message steps above
	public final void updateViewVisibility(boolean loading) {
		setLoading(loading);
	}

	/**
	 * Ends loading and shows the error message; showEmptyMessage below does the same with the
	 * warning message.
	 */
	public final void showErrorMessage() {
		stopLoadingWithError();
	}

	public final void showEmptyMessage() {
		stopLoadingWithWarning();
	}
}
