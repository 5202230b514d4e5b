/*
 * Displays a trip and stop report that arrives in the launching Intent: a list of rows plus
 * optional totals for distance, trip time and stop time. onCreate first runs
 * createWithSavedStateHolder, which calls super.onCreate and prepares the saved-state holder. It
 * then inflates the binding, sets the title and subtitle, and fills the list and the totals from
 * the ReportTripStop extra. The component manager is created lazily and shared by the injection
 * hooks, and onDestroy releases the holder's extras.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop;
import py.com.globalsat.mobiletracking.domain.entity.TimeFormatter;

import unnamed.ActivityComponentManager;
import unnamed.AppLog;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.NullChecks;
import unnamed.ReportAdapter;
import unnamed.ReportTripStopBinding;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class ReportTripStopActivity extends AppCompatActivity implements ComponentManagerProvider {
    public SavedStateHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager that another thread has published.
     */
    public volatile ActivityComponentManager componentManager;

    public ReportTripStopBinding viewBinding;

    public ReportAdapter adapter;

    public ReportTripStop tripStop;
    public String startDate;
    public String endDate;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ReportTripStopActivity() {
        // injection runs once a context becomes available
        addOnContextAvailableListener(new ContextAvailableCallback(this, 18));
    }

    /**
     * Double-checked locking: the common path reads the field without locking, and only the first
     * callers synchronize, so exactly one manager is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void createWithSavedStateHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application also provides components; in any other
        // case savedStateHandleHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof ComponentManagerProvider) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it gets the activity's default ones
            // before any view model is built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackPressed() {
        AppLog.logger.info("onBackPressed...");
        // Back always goes to the report form instead of the previous screen; CLEAR_TOP removes
        // activities above an existing form in the task, and finish() drops this one.
        var intent = new Intent(this, ReportFormActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithSavedStateHolder(savedInstanceState);
        viewBinding = ReportTripStopBinding.inflate(getLayoutInflater());
        var root = (ConstraintLayout) viewBinding.root;
        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        var toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
        }
        String title;
        // A title passed by the caller wins; otherwise the trip-stop string resource is used.
        if (getIntent().getStringExtra("report_title") != null) {
            title = getIntent().getStringExtra("report_title");
            NullChecks.checkNotNull(title);
        } else {
            title = getString(R.string.trip_stop);
            NullChecks.checkNotNull(title);
        }

        setTitle(title);

        tripStop = getIntent().getParcelableExtra("data");
        // With no report there is nothing to show, so the activity closes; the return keeps the
        // code below from dereferencing a null tripStop.
        if (tripStop == null) {
            finish();
            return;
        }
        var _startDate = getIntent().getStringExtra("start_date");
        // String.valueOf turns a missing extra into the text "null", so with no dates the range
        // label reads "null-null".
        startDate = String.valueOf(_startDate);

        var _endDate = getIntent().getStringExtra("end_date");
        endDate = String.valueOf(_endDate);

        var subToolbar = getSupportActionBar();
        if (subToolbar != null) {
            subToolbar.setSubtitle(getIntent().getStringExtra("vehicle"));
        }

        adapter = new ReportAdapter(2);
        var layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) viewBinding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) viewBinding.recyclerView).setAdapter(adapter);
        ((RecyclerView) viewBinding.recyclerView).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);
        ((TextView) viewBinding.dateRangeText).setText(startDate + "-" + endDate);
        // The whole list is replaced at once, so a full notifyDataSetChanged is used rather than
        // ranged updates.
        adapter.items = tripStop.getQueryResult();
        adapter.notifyDataSetChanged();

        //Total Distance
        var hoursStr = getString(R.string.hh);
        var minutesStr = getString(R.string.mm);
        TimeFormatter timeFormatter = new TimeFormatter(hoursStr, minutesStr);
        // Each total is shown only when the report carries it; GONE removes the line from the
        // layout, so an absent total leaves no gap.
        if (tripStop.getTotalDistance() != null) {
            ((TextView) viewBinding.distanceText).setVisibility(View.VISIBLE);
            ((TextView) viewBinding.distanceText).setText(getString(R.string.total_distance, tripStop.getTotalDistance()));
        } else {
            ((TextView) viewBinding.distanceText).setVisibility(View.GONE);
        }

        //Total Trip Time
        if (tripStop.getTotalTripTime() != null) {
            ((TextView) viewBinding.tripTimeText).setVisibility(View.VISIBLE);
            ((TextView) viewBinding.tripTimeText).setText(getString(R.string.total_trip_time, timeFormatter.format(String.valueOf(tripStop.getTotalTripTime()))));
        } else {
            ((TextView) viewBinding.tripTimeText).setVisibility(View.GONE);
        }

        //Total Stop Time
        if (tripStop.getTotalStopTime() != null) {
            ((TextView) viewBinding.stopTimeText).setVisibility(View.VISIBLE);
            ((TextView) viewBinding.stopTimeText).setText(getString(R.string.total_parking_time, timeFormatter.format(String.valueOf(tripStop.getTotalStopTime()))));
        } else {
            ((TextView) viewBinding.stopTimeText).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the extras keeps the holder from retaining creation extras after this activity
        // is gone.
        SavedStateHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
