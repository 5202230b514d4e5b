/*
 * Shows a refuel report handed over by intent. onCreate reads the report and the date range from
 * the launching intent, fills a list with the report's rows and a divider between items, and shows
 * the date range and the fuel total. Component setup runs first, through createWithStateHolder,
 * and the holder it may fill is emptied again in onDestroy. Pressing back opens ReportFormActivity
 * and closes this screen.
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

import java.util.List;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel;
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuelRow;

import unnamed.ActivityComponentManager;
import unnamed.ChannelPair;
import unnamed.ComponentManagerProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import unnamed.NullChecks;
import unnamed.ReportAdapter;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class ReportRefuelActivity extends AppCompatActivity implements ComponentManagerProvider {
    public SavedStateHolder stateHolder;
    /**
     * Volatile, so a manager built inside the lock in getComponentManager is seen complete by any
     * thread that reads it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public ChannelPair viewBinding;
    public ReportAdapter adapter;
    public ReportRefuel report;
    /**
     * startDate and endDate are filled through String.valueOf, so they are never null once
     * onCreate has set them; a missing extra becomes the text "null".
     */
    public String startDate;
    public String endDate;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ReportRefuelActivity() {
        // Registered in the constructor so the callback fires as soon as the activity has a
        // context, ahead of the first onCreate body; the 16 is passed on as given.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 16));
    }

    /**
     * Double-checked locking. The first null test skips the lock on later calls, and the second
     * test inside the lock stops two threads that both saw null from each building a manager, so
     * every caller gets the same instance.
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
     * super.onCreate must run first so the creation extras exist. stateHolder stays null when the
     * application is not a ComponentManagerProvider, which is why onDestroy checks it.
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
        // Wraps the superclass's default factory, so ViewModels requested without an explicit
        // factory go through ViewModelFactories, with the platform factory as the fallback.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because it calls super.onCreate, which the platform needs before
        // setContentView and before the action bar exists.
        createWithStateHolder(savedInstanceState);
        ChannelPair channelPairY = ChannelPair.inflate(getLayoutInflater());
        this.viewBinding = channelPairY;
        ConstraintLayout root = (ConstraintLayout) channelPairY.root;
        NullChecks.checkExpressionNotNull(root, "getRoot(...)");
        setContentView(root);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The whole report arrives as a Parcelable under "data"; nothing is loaded or queried
        // here.
        this.report = (ReportRefuel) getIntent().getParcelableExtra("data");
        ReportRefuel reportRefuel = this.report;
        if (reportRefuel == null) {
            // With no report there is nothing to show, so the screen closes and the rest of
            // onCreate, including the adapter and both texts, is skipped.
            finish();
            return;
        }
        this.startDate = String.valueOf(getIntent().getStringExtra("start_date"));
        this.endDate = String.valueOf(getIntent().getStringExtra("end_date"));
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            // The title is the "vehicle" extra as given, or null when that extra is missing.
            supportActionBar2.setTitle(getIntent().getStringExtra("vehicle"));
        }
        this.adapter = new ReportAdapter(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ChannelPair channelPair2 = this.viewBinding;
        if (channelPair2 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair2.recycler).setLayoutManager(linearLayoutManager);
        ChannelPair channelPair3 = this.viewBinding;
        if (channelPair3 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) channelPair3.recycler;
        ReportAdapter reportAdapter = this.adapter;
        if (reportAdapter == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(reportAdapter);
        ChannelPair channelPair4 = this.viewBinding;
        if (channelPair4 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair4.recycler).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ChannelPair channelPair5 = this.viewBinding;
        if (channelPair5 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        ((RecyclerView) channelPair5.recycler).setHasFixedSize(true);
        ChannelPair channelPair6 = this.viewBinding;
        if (channelPair6 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        TextView textView = (TextView) channelPair6.dateRange;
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
        // Joins the two dates with a bare hyphen, so "A" and "B" show as "A-B".
        textView.setText(str + "-" + str2);
        ReportAdapter reportAdapter2 = this.adapter;
        if (reportAdapter2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        ReportRefuel reportRefuel2 = this.report;
        NullChecks.checkNotNull(reportRefuel2);
        List<ReportRefuelRow> queryResult = reportRefuel2.getQueryResult();
        NullChecks.checkParameterNotNull(queryResult, "rows");
        // The adapter keeps the report's own list, and notifyDataSetChanged redraws every row at
        // once; an empty list shows no rows.
        reportAdapter2.items = queryResult;
        reportAdapter2.notifyDataSetChanged();
        ChannelPair channelPair7 = this.viewBinding;
        if (channelPair7 == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
        }
        TextView textView2 = (TextView) channelPair7.totalText;
        ReportRefuel reportRefuel3 = this.report;
        NullChecks.checkNotNull(reportRefuel3);
        // The total is the format argument of the text_total_fuel string resource, so its wording
        // and units come from that resource.
        textView2.setText(getString(R.string.text_total_fuel, reportRefuel3.getTotalAbast()));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, ReportFormActivity.class);
        // setFlags replaces any flags already on the intent with this one value; finish then
        // removes this screen so back does not return to it.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Releases the extras stored by createWithStateHolder only after the superclass has
        // finished its own teardown.
        super.onDestroy();
        SavedStateHolder dataHolder = stateHolder;
        if (dataHolder != null) {
            dataHolder.extras = null;
        }
    }
}
