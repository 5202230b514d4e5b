/*
 * Shows a form for sending a command to the target held in the view model's targetsStorage.
 * onCreate inflates the layout, checks every required child view, builds the binding, fills in the
 * plate text, starts two coroutines in the lifecycle scope, asks the view model to load commands
 * for the target's id and wires the send button. Every method that reads the binding after
 * onCreate checks it first and throws through NullChecks if it is still unset. The component
 * manager is created lazily under a lock, and the saved state holder taken during creation has its
 * extras cleared in onDestroy.
 */
package py.com.globalsat.mobiletracking.ui.commandform;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.ActivityVehicleDriverFormBinding;
import unnamed.BaseActivity;
import androidx.viewbinding.ViewBindings;
import unnamed.CommandFormClickListener;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import unnamed.ContextAvailableCallback;
import unnamed.FormCollector;
import unnamed.FormLambda;
import unnamed.ItemClickHandler;
import kotlin.jvm.internal.Reflection;
import com.google.android.material.snackbar.Snackbar;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import unnamed.ToolbarBinding;
import unnamed.ViewModelFactories;

public final class CommandFormActivity extends BaseActivity implements ComponentManagerProvider {
   public static final int STABLE;
   public static final int DEFAULT_VALUE = 0;
   /**
    * Assigned in initializeOnCreate whenever the application implements ComponentManagerProvider,
    * even if the holder turns out valid. It stays null otherwise, which is why onDestroy checks it
    * before clearing its extras.
    */
   public SavedStateHolder dataHolder;
   /**
    * Volatile so that the unlocked first read in componentManager() sees a fully built instance
    * that another thread published under componentManagerLock.
    */
   public volatile ActivityComponentManager componentManager;
   public ActivityVehicleDriverFormBinding binding;
   /**
    * Copied from targetsStorage in onCreate. It stays null when no target is stored, and
    * loadCommands reads it through a checked access.
    */
   public Target selectedTarget;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Passed the class plus three FormLambda producers, in ViewModelLazy's store, factory and
    * extras order. Nothing is resolved until the first getValue call.
    */
   public final ViewModelLazy viewModel$delegate;
   public int selectedIndex;
   public List items;

   static {
      STABLE = 0;
   }

   public CommandFormActivity() {
      // Registered in the constructor so that the callback fires during super.onCreate, inside
      // initializeOnCreate, before onCreate inflates any views.
      addOnContextAvailableListener(new ContextAvailableCallback(this, 5));
      FormLambda factoryProducer = new FormLambda(this, 0);
      viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommandFormViewModel.class), new FormLambda(this, 1), factoryProducer, new FormLambda(this, 2));
      // Starts at -1. The items list starts empty.
      selectedIndex = -1;
      items = new ArrayList<>();
   }

   /**
    * The outer check skips the lock once the manager exists. The inner check, made under the lock,
    * stops two threads that both saw null from each building a manager.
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

   public final CommandFormViewModel getViewModel() {
      // The first call builds the view model through the delegate's producers; later calls return
      // that same instance.
      return (CommandFormViewModel) viewModel$delegate.getValue();
   }

   /**
    * Uses visibility 0 (View.VISIBLE) to show the three text input layouts and the send button,
    * and 8 (View.GONE) to hide the progress bar. It throws if called before onCreate has set the
    * binding.
    */
   public final void showForm() {
      ActivityVehicleDriverFormBinding viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((TextInputLayout) viewBinding.plateLayout).setVisibility(0);
      viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((TextInputLayout) viewBinding.parameterLayout).setVisibility(0);
      viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((Button) viewBinding.sendButton).setVisibility(0);
      viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      ((TextInputLayout) viewBinding.commandLayout).setVisibility(0);
      viewBinding = binding;
      if (viewBinding == null) {
         NullChecks.throwUninitialized("viewBinding");
         throw null;
      }
      viewBinding.progressBar.setVisibility(8);
   }

   public final void initializeOnCreate(Bundle bundle) {
      // Must come first: super.onCreate dispatches the context-available callback registered in
      // the constructor before the holder is read.
      super.onCreate(bundle);
      // Hands the creation extras to the saved state holder while it is not yet valid
      if (getApplication() instanceof ComponentManagerProvider && (dataHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
         dataHolder.extras = getDefaultViewModelCreationExtras();
      }
   }

   /**
    * A null message returns without showing anything.
    */
   public final void showSnackbar(String message) {
      if (message != null) {
         ActivityVehicleDriverFormBinding viewBinding = binding;
         if (viewBinding == null) {
            NullChecks.throwUninitialized("viewBinding");
            throw null;
         }
         // Anchored to the root layout. The action uses CommandFormClickListener case 1, and the
         // message view is allowed up to ten lines so long text is not cut off.
         Snackbar snack = Snackbar.make((ConstraintLayout) viewBinding.root, message, 0);
         snack.setAction(2131952156, new CommandFormClickListener(this, 1));
         ((TextView) snack.getView().findViewById(2131296944)).setMaxLines(10);
         snack.show();
         return;
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory with ViewModelFactories.getActivityFactory. The
      // result is the factory ViewModelProvider falls back to for this activity.
      return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Runs super.onCreate and the holder setup before any view is inflated.
      initializeOnCreate(bundle);
      View view = getLayoutInflater().inflate(2131492894, null, false);
      // id is reassigned before each lookup. If a lookup returns null, control falls out of the
      // nested ifs with id still naming the view that was missing.
      int id = 2131296413;
      TextInputLayout commandLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296413);
      if (commandLayout != null) {
         id = 2131296414;
         AutoCompleteTextView commandDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131296414);
         if (commandDropdown != null) {
            id = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
            if (toolbarView != null) {
               Toolbar toolbar = (Toolbar) toolbarView;
               ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
               id = 2131296655;
               ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296655);
               if (progressBar != null) {
                  id = 2131296656;
                  ProgressBar secondProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296656);
                  if (secondProgressBar != null) {
                     id = 2131296927;
                     Button sendButton = (Button) ViewBindings.findChildViewById(view, 2131296927);
                     if (sendButton != null) {
                        id = 2131297062;
                        TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131297062);
                        if (firstInput != null) {
                           id = 2131297063;
                           TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297063);
                           if (firstInputLayout != null) {
                              id = 2131297066;
                              TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131297066);
                              if (secondInput != null) {
                                 id = 2131297071;
                                 TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297071);
                                 if (secondInputLayout != null) {
                                    ConstraintLayout root;
                                    // Reached only after all ten child lookups succeed. The root
                                    // is the inflated view itself, cast to ConstraintLayout.
                                    binding = new ActivityVehicleDriverFormBinding(root = (ConstraintLayout) view, commandLayout, commandDropdown, toolbarBinding, progressBar,
                                          secondProgressBar, sendButton, firstInput, firstInputLayout, secondInput, secondInputLayout);
                                    setContentView(root);
                                    ActivityVehicleDriverFormBinding viewBinding = binding;
                                    if (viewBinding == null) {
                                       NullChecks.throwUninitialized("viewBinding");
                                       throw null;
                                    }
                                    // The toolbar becomes the support action bar first, so
                                    // getSupportActionBar below can return it and enable the up
                                    // arrow.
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
                                    // Insets are applied after setContentView, once the toolbar
                                    // and root are attached to the window.
                                    setToolbarInsets(((ToolbarBinding) viewBinding.toolbar).toolbar);
                                    viewBinding = binding;
                                    if (viewBinding == null) {
                                       NullChecks.throwUninitialized("viewBinding");
                                       throw null;
                                    }
                                    ConstraintLayout rootLayout = (ConstraintLayout) viewBinding.root;
                                    NullChecks.checkExpressionNotNull(rootLayout, "getRoot(...)");
                                    setBottomViewInsets(rootLayout);
                                    // With no stored target, onCreate ends here. The layout is
                                    // shown, but the plate text, dropdown listener, coroutines,
                                    // command load and send button listener are all skipped, and
                                    // selectedTarget stays null.
                                    if (getViewModel().targetsStorage.selectedTarget == null) {
                                       return;
                                    }
                                    Target storedTarget = getViewModel().targetsStorage.selectedTarget;
                                    NullChecks.checkNotNull(storedTarget);
                                    selectedTarget = storedTarget;
                                    // The plate field is filled from the stored target before the
                                    // commands start loading.
                                    viewBinding = binding;
                                    if (viewBinding == null) {
                                       NullChecks.throwUninitialized("viewBinding");
                                       throw null;
                                    }
                                    ((TextInputEditText) viewBinding.plateText).setText(storedTarget.getLicPlate());
                                    // Item clicks in the command dropdown go to ItemClickHandler
                                    // case 1.
                                    viewBinding = binding;
                                    if (viewBinding == null) {
                                       NullChecks.throwUninitialized("viewBinding");
                                       throw null;
                                    }
                                    ((AutoCompleteTextView) viewBinding.commandDropdown).setOnItemClickListener(new ItemClickHandler(1, this));
                                    // Both FormCollector coroutines, cases 0 and 1, run in
                                    // lifecycleScope, so they are cancelled when the activity is
                                    // destroyed.
                                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new FormCollector(this, null, 0), 3);
                                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new FormCollector(this, null, 1), 3);
                                    CommandFormViewModel viewModel = getViewModel();
                                    Target target = selectedTarget;
                                    if (target == null) {
                                       NullChecks.throwUninitialized("selectedTarget");
                                       throw null;
                                    }
                                    // selectedTarget was set from the stored target above, so the
                                    // null check here cannot fire on this path.
                                    viewModel.loadCommands(target.getIdTarget());
                                    viewBinding = binding;
                                    if (viewBinding == null) {
                                       NullChecks.throwUninitialized("viewBinding");
                                       throw null;
                                    }
                                    ((Button) viewBinding.sendButton).setOnClickListener(new CommandFormClickListener(this, 0));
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
      // Only reached when a lookup failed. getResourceName turns the failing id into the name
      // shown in the exception.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Clears the creation extras so the holder keeps none of them after the activity is gone.
      // The null check covers the case where initializeOnCreate never assigned the holder.
      SavedStateHolder holder = dataHolder;
      if (holder != null) {
         holder.extras = null;
      }
   }
}
