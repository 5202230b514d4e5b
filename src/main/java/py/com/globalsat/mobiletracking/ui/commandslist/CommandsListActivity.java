/*
 * Lists the command queue for the target held in the view model's targetsStorage. onCreate
 * inflates the layout, checks each required child view and builds the binding. It then titles the
 * toolbar with the target's plate and attaches a MultiTypeListAdapter to a vertical, divided
 * RecyclerView. After that it starts one coroutine in the lifecycle scope, wires the add button
 * and asks the view model to load the queue. A menu item reloads the same queue, and results from
 * the launcher registered in the constructor go to CommandsListClickListener case 2. showList
 * swaps the progress bar for the list, and three thin accessors expose the binding, showList and
 * the view model under other names.
 */
package py.com.globalsat.mobiletracking.ui.commandslist;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActionCoroutine;
import unnamed.ActivityComponentManager;
import unnamed.BaseActivity;
import androidx.viewbinding.ViewBindings;
import unnamed.CommandsListClickListener;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ContextAvailableCallback;
import kotlin.jvm.internal.Reflection;
import unnamed.ListLambda;
import unnamed.MultiTypeListAdapter;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ToolbarBinding;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelFactories;

public final class CommandsListActivity extends BaseActivity implements ComponentManagerProvider {
   public static final int STABLE;
   /**
    * Assigned in initializeOnCreate whenever the application implements ComponentManagerProvider,
    * and null otherwise. onDestroy checks it before clearing its extras.
    */
   public SavedStateHolder dataHolder;
   /**
    * Volatile so the unlocked read in componentManager() sees an instance another thread published
    * under componentManagerLock.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * Holds the root layout, the list, the add button, the toolbar binding and the progress bar
    * found in onCreate.
    */
   public ViewModelDelegate binding;
   /**
    * Created only when a stored target exists, so it stays null when onCreate returns early.
    */
   public MultiTypeListAdapter commandQueueAdapter;
   /**
    * Set from targetsStorage in onCreate. onOptionsItemSelected treats null as nothing to reload.
    */
   public Target selectedTarget;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public final ViewModelLazy viewModel$delegate;
   public final ActivityResultLauncher launcher;

   static {
      STABLE = 0;
   }

   public CommandsListActivity() {
      // Fires during super.onCreate inside initializeOnCreate, because it is registered before the
      // activity is created.
      addOnContextAvailableListener(new ContextAvailableCallback(this, 7));
      ListLambda factoryProducer = new ListLambda(this, 0);
      // The view model is not built here, only on the first getViewModel call.
      viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommandsListViewModel.class), new ListLambda(this, 1), factoryProducer, new ListLambda(this, 2));
      // Registers the activity result launcher; this must happen before the activity is started
      launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CommandsListClickListener(this, 2));
   }

   /**
    * Double-checked locking: the lock is taken only while the manager is still null, and the
    * second check stops a duplicate build.
    */
   public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
         Object lock;
         lock = componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return componentManager;
   }

   public final CommandsListViewModel getViewModel() {
      return (CommandsListViewModel) viewModel$delegate.getValue();
   }

   public final void initializeOnCreate(Bundle bundle) {
      // Must run before the holder is read, because super.onCreate dispatches the
      // context-available callback.
      super.onCreate(bundle);
      // Hands the creation extras to the saved state holder while it is not yet valid
      if (getApplication() instanceof ComponentManagerProvider && (dataHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
         dataHolder.extras = getDefaultViewModelCreationExtras();
      }
   }

   /**
    * Shows the list (0 is View.VISIBLE) and removes the progress bar (8 is View.GONE). It throws
    * if the binding has not been built yet.
    */
   public final void showList() {
      ViewModelDelegate viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((RecyclerView) viewBinding.commandsList).setVisibility(0);
      viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((ProgressBar) viewBinding.progressBar).setVisibility(8);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory through ViewModelFactories.getActivityFactory, and
      // that becomes the activity's fallback factory.
      return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      initializeOnCreate(bundle);
      View view = getLayoutInflater().inflate(2131492896, null, false);
      // id follows each lookup, so a missing view leaves its id behind for the exception thrown
      // after the nested ifs.
      int id = 2131296425;
      RecyclerView commandsList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296425);
      if (commandsList != null) {
         id = 2131296543;
         FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296543);
         if (addButton != null) {
            id = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
            if (toolbarView != null) {
               Toolbar toolbar = (Toolbar) toolbarView;
               ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
               id = 2131296654;
               ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296654);
               if (progressBar != null) {
                  ConstraintLayout root;
                  // Built only once all four child views are found, with the inflated view used as
                  // the root.
                  binding = new ViewModelDelegate(root = (ConstraintLayout) view, commandsList, addButton, toolbarBinding, progressBar, 0);
                  setContentView(root);
                  ViewModelDelegate viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  // Setting the toolbar as the action bar first lets getSupportActionBar return it
                  // for the up arrow and, later, the title.
                  setSupportActionBar(((ToolbarBinding) viewBinding.toolbar).toolbar);
                  ActionBar actionBar = getSupportActionBar();
                  if (actionBar != null) {
                     actionBar.setDisplayHomeAsUpEnabled(true);
                  }
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  // Insets are applied after setContentView, once the views are attached.
                  setToolbarInsets(((ToolbarBinding) viewBinding.toolbar).toolbar);
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  ConstraintLayout rootLayout = (ConstraintLayout) viewBinding.root;
                  NullChecks.checkExpressionNotNull(rootLayout, "getRoot(...)");
                  setBottomViewInsets(rootLayout);
                  // With no stored target, onCreate ends here with the layout shown but no title,
                  // adapter, coroutine, add button listener or queue load.
                  if (getViewModel().targetsStorage.selectedTarget == null) {
                     return;
                  }
                  Target storedTarget = getViewModel().targetsStorage.selectedTarget;
                  NullChecks.checkNotNull(storedTarget);
                  selectedTarget = storedTarget;
                  // The title is set only if an action bar exists. It shows the target's licence
                  // plate.
                  ActionBar titleBar = getSupportActionBar();
                  if (titleBar != null) {
                     Target target = selectedTarget;
                     if (target == null) {
                        NullChecks.throwUninitialized("selectedTarget");
                        throw null;
                     }
                     titleBar.setTitle(target.getLicPlate());
                  }
                  // The adapter is created before the RecyclerView is given its layout manager and
                  // then the adapter.
                  commandQueueAdapter = new MultiTypeListAdapter(this);
                  LinearLayoutManager manager = new LinearLayoutManager(this);
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  ((RecyclerView) viewBinding.commandsList).setLayoutManager(manager);
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  RecyclerView list = (RecyclerView) viewBinding.commandsList;
                  MultiTypeListAdapter adapter = commandQueueAdapter;
                  if (adapter == null) {
                     NullChecks.throwUninitialized("commandQueueAdapter");
                     throw null;
                  }
                  list.setAdapter(adapter);
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  ((RecyclerView) viewBinding.commandsList).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                  // setHasFixedSize(true) lets RecyclerView skip a full relayout when the
                  // adapter's contents change.
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  ((RecyclerView) viewBinding.commandsList).setHasFixedSize(true);
                  // The ActionCoroutine case 2 runs in lifecycleScope and is cancelled when the
                  // activity is destroyed.
                  CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ActionCoroutine(this, null, 2), 3);
                  // The add button's clicks go to CommandsListClickListener case 0.
                  viewBinding = binding;
                  if (viewBinding == null) {
                     NullChecks.throwUninitialized("viewBinding");
                     throw null;
                  }
                  ((FloatingActionButton) viewBinding.addButton).setOnClickListener(new CommandsListClickListener(this, 0));
                  CommandsListViewModel viewModel = getViewModel();
                  Target target = selectedTarget;
                  if (target == null) {
                     NullChecks.throwUninitialized("selectedTarget");
                     throw null;
                  }
                  // The first queue load is started once the list, the coroutine and the add
                  // button are all in place.
                  viewModel.loadCommandQueue(target);
                  return;
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      // Names the missing view, looked up from the id that failed.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      NullChecks.checkNotNullParameter(menu, "menu");
      // Returning true makes the inflated menu show.
      getMenuInflater().inflate(2131623940, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Drops the creation extras held by the holder, if one was assigned.
      SavedStateHolder holder = dataHolder;
      if (holder != null) {
         holder.extras = null;
      }
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      NullChecks.checkNotNullParameter(item, "item");
      // Reloads the queue for the same target. If onCreate returned early with no stored target,
      // selectedTarget was never set, and the tap is ignored.
      if (item.getItemId() == 2131296703) {
         CommandsListViewModel viewModel = getViewModel();
         Target target = selectedTarget;
         if (target == null) {
            return true;
         }
         viewModel.loadCommandQueue(target);
         return true;
      }
      // Any other item, including the up arrow, is handled by the superclass.
      return super.onOptionsItemSelected(item);
   }

   /** The binding under the name the state handler (UiStateCollector case 8) reads. */
   public final ViewModelDelegate getViewBinding() {
      // This read is not checked, so it returns null before onCreate builds the binding.
      return binding;
   }

   /** The state handler's name for showList. */
   public final void showContent() {
      // Needs the binding, so it throws if called before onCreate builds it.
      showList();
   }

   /** The state handler's name for getViewModel. */
   public final CommandsListViewModel viewModel() {
      // Resolves the same lazily created view model as getViewModel.
      return getViewModel();
   }
}
