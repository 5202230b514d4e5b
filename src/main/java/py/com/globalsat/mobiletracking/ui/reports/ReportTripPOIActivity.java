/*
 * Lists the points of interest for a trip. onCreate takes a list of targets and a date range from
 * the launching intent, titles the bar with the plate of the target held in the injected
 * TargetsStorage, and fills a divided RecyclerView. The same component setup as the refuel screen
 * runs first, through createWithStateHolder, and onDestroy releases the extras it may have stored.
 * Pressing back opens ReportFormActivity and closes this screen.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.AppLog;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.NullChecks;
import unnamed.ReportAdapter;
import unnamed.SavedStateHolder;
import unnamed.TargetsStorage;
import unnamed.TripPoiBinding;
import unnamed.ViewModelFactories;

public final class ReportTripPOIActivity extends AppCompatActivity implements ComponentManagerProvider {
    public SavedStateHolder stateHolder;
    public volatile ActivityComponentManager componentManager;
    @Inject
    public TargetsStorage targetsStorage;
    public TripPoiBinding viewBinding;
    public ReportAdapter adapter;
    public String startDate;
    public String endDate;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Starts as an empty list and is replaced in onCreate by the intent's list, which may be null
     * until the check there.
     */
    public ArrayList targets;

    public ReportTripPOIActivity() {
        // Registered in the constructor so the callback fires once a context is available, ahead
        // of the first onCreate body; the 17 is passed on as given.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 17));
        targets = new ArrayList<>();
    }

    /**
     * Double-checked locking on a volatile field: only the first callers take the lock, and the
     * inner test keeps the manager to a single instance.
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

    /**
     * super.onCreate must run first so the creation extras exist. stateHolder stays null unless
     * the application is a ComponentManagerProvider.
     */
    public final void createWithStateHolder(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras to a holder that has none yet
        if (getApplication() instanceof ComponentManagerProvider
                && (stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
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
        // Logs each back press before the form screen opens.
        AppLog.logger.log("onBackPressed...");
        Intent intent = new Intent(this, ReportFormActivity.class);
        // setFlags replaces any flags on the intent with this one value; finish then drops this
        // screen so back does not show it again.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithStateHolder(savedInstanceState);
        TripPoiBinding tripPoiBindingB = TripPoiBinding.inflate(getLayoutInflater());
        this.viewBinding = tripPoiBindingB;
        ConstraintLayout root = tripPoiBindingB.root;
        NullChecks.checkExpressionNotNull(root, "getRoot(...)");
        setContentView(root);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The rows arrive as a Parcelable list under "data". The dates are read before the null
        // check, so they are set even when the screen closes at once.
        this.targets = getIntent().getParcelableArrayListExtra("data");
        this.startDate = String.valueOf(getIntent().getStringExtra("start_date"));
        this.endDate = String.valueOf(getIntent().getStringExtra("end_date"));
        if (this.targets == null) {
            // With no list there is nothing to show, so finishing here also skips the title and
            // adapter setup below.
            finish();
            return;
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            TargetsStorage targetsStorage = this.targetsStorage;
            if (targetsStorage == null) {
                NullChecks.throwUninitialized("targetsStorage");
                throw null;
            }
            Target target = targetsStorage.selectedTarget;
            // Throws if no target is selected, so opening this screen needs a selected target in
            // storage even though the rows come from the intent.
            NullChecks.checkNotNull(target);
            supportActionBar2.setTitle(target.getLicPlate());
        }
        // Built with 1 where the refuel screens pass 0; the argument goes to ReportAdapter as
        // given.
        this.adapter = new ReportAdapter(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        TripPoiBinding tripPoiBinding = this.viewBinding;
        if (tripPoiBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        tripPoiBinding.recycler.setLayoutManager(linearLayoutManager);
        TripPoiBinding tripPoiBinding2 = this.viewBinding;
        if (tripPoiBinding2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        RecyclerView recyclerView = tripPoiBinding2.recycler;
        ReportAdapter reportAdapter = this.adapter;
        if (reportAdapter == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(reportAdapter);
        TripPoiBinding tripPoiBinding3 = this.viewBinding;
        if (tripPoiBinding3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        tripPoiBinding3.recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        TripPoiBinding tripPoiBinding4 = this.viewBinding;
        if (tripPoiBinding4 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        tripPoiBinding4.recycler.setHasFixedSize(true);
        ReportAdapter reportAdapter2 = this.adapter;
        if (reportAdapter2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        ArrayList arrayList = this.targets;
        NullChecks.checkNotNull(arrayList);
        // The adapter keeps the intent's list itself; an empty list leaves the recycler without
        // rows.
        reportAdapter2.items = arrayList;
        reportAdapter2.notifyDataSetChanged();
        TripPoiBinding tripPoiBinding5 = this.viewBinding;
        if (tripPoiBinding5 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        TextView textView = tripPoiBinding5.dateRange;
        String str = this.startDate;
        if (str == null) {
            NullChecks.throwUninitialized("startDate");
            throw null;
        }
        String str2 = this.endDate;
        if (str2 == null) {
            NullChecks.throwUninitialized("endDate");
            throw null;
        }
        // Gives the same "start-end" text as the refuel screen, e.g. "A" and "B" become "A-B"; a
        // missing extra shows as "null".
        textView.setText(str + "-" + str2);
    }

    @Override
    public final void onDestroy() {
        // Releases the extras handed over in createWithStateHolder once the superclass has
        // finished.
        super.onDestroy();
        SavedStateHolder dataHolder = stateHolder;
        if (dataHolder != null) {
            dataHolder.extras = null;
        }
    }
}
