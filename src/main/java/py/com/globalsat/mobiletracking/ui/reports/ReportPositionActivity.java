/*
 * Shows a read-only list of positions handed over in the launching intent, titled with the
 * selected target's getLicPlate value and labelled with the start and end dates. onCreate runs
 * initOnCreate, reads the "data", "start_date" and "end_date" extras, and finishes at once when
 * "data" is missing. Otherwise it fills a MultiTypeListAdapter built for the injected
 * TargetsStorage's selected target. Back returns to ReportFormActivity and closes this screen. The
 * component manager is built lazily under a lock, and its saved-state holder gets extras at create
 * time that are cleared at destroy.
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

import unnamed.TargetsStorage;
import unnamed.ActivityComponentManager;
import unnamed.ReportPositionBinding;
import unnamed.NullChecks;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.AppLog;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.MultiTypeListAdapter;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class ReportPositionActivity extends AppCompatActivity implements ComponentManagerProvider {
   public SavedStateHolder savedStateHandleHolder;
   /**
    * Volatile so the unlocked first check in componentManager() sees a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   @Inject
   public TargetsStorage targetsStorage;
   public ReportPositionBinding viewBinding;
   public MultiTypeListAdapter adapter;
   public String startDate;
   public String endDate;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Starts empty, but onCreate replaces it with the "data" extra, which may be null.
    */
   public ArrayList positions;

   public ReportPositionActivity() {
      // androidx dispatches context-available listeners inside super.onCreate, so this callback
      // has run by the time initOnCreate returns.
      this.addOnContextAvailableListener(new ContextAvailableCallback(this, 15));
      this.positions = new ArrayList<>();
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: only one ActivityComponentManager is created even if several
      // threads ask at once.
      if (componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return componentManager;
   }

   public final void initOnCreate(Bundle savedInstanceState) {
      // super.onCreate must run first. The saved-state holder is fetched only when the application
      // provides components, and it gets default creation extras only when it reports itself
      // invalid.
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof ComponentManagerProvider
            && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
         savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onBackPressed() {
      AppLog.logger.debug("onBackPressed...");
      Intent intent = new Intent(this, ReportFormActivity.class);
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an existing ReportFormActivity in the task is brought
      // forward with the activities above it removed, and finish then closes this one.
      intent.setFlags(67108864);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      initOnCreate(savedInstanceState);
      ConstraintLayout root = (this.viewBinding = ReportPositionBinding.inflate(this.getLayoutInflater())).root;
      NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
      this.setContentView(root);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // getParcelableArrayListExtra gives null when "data" is absent. String.valueOf turns a
      // missing date extra into the text "null", so both date fields always hold a string.
      this.positions = this.getIntent().getParcelableArrayListExtra("data");
      this.startDate = String.valueOf(this.getIntent().getStringExtra("start_date"));
      this.endDate = String.valueOf(this.getIntent().getStringExtra("end_date"));
      // finish does not stop onCreate, so the return is needed to skip the list setup.
      if (this.positions == null) {
         this.finish();
         return;
      }

      ActionBar titleBar = this.getSupportActionBar();
      if (titleBar != null) {
         TargetsStorage storage = this.targetsStorage;
         if (storage == null) {
            NullChecks.throwUninitializedPropertyAccessException("targetsStorage");
            throw null;
         }
         // selectedTarget must be set, or checkNotNull throws here and again below.
         Target target = storage.selectedTarget;
         NullChecks.checkNotNull(target);
         titleBar.setTitle(target.getLicPlate());
      }

      TargetsStorage storage = this.targetsStorage;
      if (storage == null) {
         NullChecks.throwUninitializedPropertyAccessException("targetsStorage");
         throw null;
      }
      Target target = storage.selectedTarget;
      NullChecks.checkNotNull(target);
      this.adapter = new MultiTypeListAdapter(target);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      ReportPositionBinding binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.recyclerView.setLayoutManager(layoutManager);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      RecyclerView recyclerView = binding.recyclerView;
      MultiTypeListAdapter listAdapter = this.adapter;
      if (listAdapter == null) {
         NullChecks.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      recyclerView.setAdapter(listAdapter);
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
      binding.recyclerView.setHasFixedSize(true);
      listAdapter = this.adapter;
      if (listAdapter == null) {
         NullChecks.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      ArrayList items = this.positions;
      NullChecks.checkNotNull(items);
      // The adapter takes the same list object, then redraws every row.
      listAdapter.items = items;
      listAdapter.notifyDataSetChanged();
      binding = this.viewBinding;
      if (binding == null) {
         NullChecks.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }
      TextView dateText = binding.dateText;
      String start = this.startDate;
      if (start == null) {
         NullChecks.throwUninitializedPropertyAccessException("startDate");
         throw null;
      }
      String end = this.endDate;
      if (end == null) {
         NullChecks.throwUninitializedPropertyAccessException("endDate");
         throw null;
      }
      // The label shows the start and end texts joined by a hyphen.
      dateText.setText(start + "-" + end);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         // Drops the creation extras held by the saved-state holder once the activity is
         // destroyed.
         holder.extras = null;
      }
   }
}
