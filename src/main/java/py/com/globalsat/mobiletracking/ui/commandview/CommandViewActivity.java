/*
 * Shows the details of one queued command for a vehicle. The constructor registers a
 * context-available callback and sets up a lazily created view model. onCreate first runs the base
 * creation and the saved-state hookup. It then inflates the layout, checks every required child
 * view, builds the binding, sets up the toolbar and insets, and reads the queue id and plate from
 * the intent. Finally it launches an ActionCoroutine in the lifecycle scope and asks the view
 * model to load the command. setLoading swaps the content layout for the progress bar, and a
 * lazily built component manager is shared by generatedComponent and the saved-state hookup.
 */
package py.com.globalsat.mobiletracking.ui.commandview;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import unnamed.CommandViewBinding;
import unnamed.ActivityComponentManager;
import unnamed.ToolbarBinding;
import unnamed.ActionCoroutine;
import unnamed.NullChecks;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.BaseActivity;
import unnamed.ViewModelHelper;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class CommandViewActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int $stable;
    /**
     * Set only in onCreate, after every required view has been found. Each read checks for null
     * and throws an uninitialized-property exception, so calling setLoading before onCreate fails.
     */
    public CommandViewBinding viewBinding;
    /**
     * ViewModelLazy takes the class, then the store producer (helper kind 1), the factory producer
     * (kind 0) and the extras producer (kind 2). The view model is created on the first getValue,
     * not in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Starts as "" so getTargetLabel never returns null before onCreate. onCreate replaces it with
     * the intent's "vehicle_plate" extra.
     */
    public String vehiclePlate;
    /**
     * Read from the "id_command_queue" extra, which defaults to 0 when absent. Any value of 0 or
     * below finishes the activity before anything is loaded.
     */
    public long commandQueueId;
    /**
     * Assigned only in createAndInitHolder, and only when the application implements
     * ComponentManagerProvider. Otherwise it stays null, which is why onDestroy checks it.
     */
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile so that a thread seeing a non-null value outside the lock in componentManager()
     * also sees the fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public CommandViewActivity() {
        super();
        // Listeners added through addOnContextAvailableListener run at the start of the base
        // onCreate, so this callback fires inside createAndInitHolder, before any view is
        // inflated.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
        ViewModelHelper factoryProducer = new ViewModelHelper(this, 0);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommandViewViewModel.class),
                new ViewModelHelper(this, 1), factoryProducer, new ViewModelHelper(this, 2));
        // Gives the plate a non-null value until the intent is read.
        this.vehiclePlate = "";
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists. The inner
     * check stops two threads that both saw null from each creating a manager, so exactly one
     * instance is kept.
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

    /**
     * Must be the first call in onCreate. The base onCreate has to run before the layout is
     * inflated, and the holder needs its extras before the view model is first requested.
     */
    public final void createAndInitHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the creation extras to the holder when it still needs them
        if (getApplication() instanceof ComponentManagerProvider
                && (savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * true hides the content layout and shows the progress bar; false does the reverse. Exactly
     * one of the two is visible after each call.
     */
    public final void setLoading(boolean loading) {
        CommandViewBinding binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        View content = (ConstraintLayout) binding.cl;
        int gone = 8;
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the space the content took in the
        // layout.
        content.setVisibility(!loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ((ProgressBar) binding.progress).setVisibility(loading ? 0 : gone);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory through ViewModelFactories.getActivityFactory, so
        // view models requested from this activity go through that wrapper.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createAndInitHolder(savedInstanceState);
        // Inflated with no parent and without attaching. The root is attached later by
        // setContentView.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId always holds the id currently being looked up. Each successful lookup moves it
        // to the next id, so when a lookup fails the exception at the end names exactly that view.
        // For example, if the first id is found and the second is not, missingId still holds the
        // second id.
        int missingId = 2131296410;
        // Some views are only checked for presence and are not stored in the binding, yet the
        // layout must still contain them or creation fails.
        if ((TextView) ViewBindings.findChildViewById(view, 2131296410) != null) {
            missingId = 2131296411;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(view, 2131296411);
            if (firstValue != null) {
                missingId = 2131296415;
                if ((TextView) ViewBindings.findChildViewById(view, 2131296415) != null) {
                    missingId = 2131296416;
                    TextView secondValue = (TextView) ViewBindings.findChildViewById(view, 2131296416);
                    if (secondValue != null) {
                        missingId = 2131296418;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131296418) != null) {
                            missingId = 2131296419;
                            TextView thirdValue = (TextView) ViewBindings.findChildViewById(view, 2131296419);
                            if (thirdValue != null) {
                                missingId = 2131296420;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131296420) != null) {
                                    missingId = 2131296421;
                                    TextView fourthValue = (TextView) ViewBindings.findChildViewById(view, 2131296421);
                                    if (fourthValue != null) {
                                        missingId = 2131296423;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131296423) != null) {
                                            missingId = 2131296424;
                                            TextView fifthValue = (TextView) ViewBindings.findChildViewById(view, 2131296424);
                                            if (fifthValue != null) {
                                                missingId = 2131296445;
                                                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296445);
                                                if (content != null) {
                                                    missingId = 2131296618;
                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
                                                    if (toolbarView != null) {
                                                        Toolbar toolbar = (Toolbar) toolbarView;
                                                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                                                        missingId = 2131296654;
                                                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131296654);
                                                        if (progress != null) {
                                                            missingId = 2131297070;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131297070) != null) {
                                                                missingId = 2131297075;
                                                                TextView sixthValue = (TextView) ViewBindings.findChildViewById(view, 2131297075);
                                                                if (sixthValue != null) {
                                                                    // The layout root must be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    CommandViewBinding binding = new CommandViewBinding();
                                                                    binding.root = root;
                                                                    binding.firstValue = firstValue;
                                                                    binding.secondValue = secondValue;
                                                                    binding.thirdValue = thirdValue;
                                                                    binding.fourthValue = fourthValue;
                                                                    binding.fifthValue = fifthValue;
                                                                    binding.cl = content;
                                                                    binding.toolbar = toolbarBinding;
                                                                    binding.progress = progress;
                                                                    binding.sixthValue = sixthValue;
                                                                    // The binding is stored before setContentView, so
                                                                    // every later read in this method and in setLoading
                                                                    // finds it.
                                                                    this.viewBinding = binding;
                                                                    this.setContentView(root);
                                                                    binding = this.viewBinding;
                                                                    if (binding == null) {
                                                                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                        throw null;
                                                                    }
                                                                    // The bound toolbar becomes the support action bar.
                                                                    // The up arrow is enabled only if
                                                                    // getSupportActionBar returns one.
                                                                    this.setSupportActionBar(((ToolbarBinding) binding.toolbar).toolbar);
                                                                    ActionBar actionBar = this.getSupportActionBar();
                                                                    if (actionBar != null) {
                                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                                    }
                                                                    binding = this.viewBinding;
                                                                    if (binding == null) {
                                                                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                        throw null;
                                                                    }
                                                                    // The toolbar goes to setToolbarInsets and the root
                                                                    // to setBottomViewInsets, both inherited from
                                                                    // BaseActivity.
                                                                    this.setToolbarInsets(((ToolbarBinding) binding.toolbar).toolbar);
                                                                    binding = this.viewBinding;
                                                                    if (binding == null) {
                                                                        NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                        throw null;
                                                                    }
                                                                    ConstraintLayout bindingRoot = (ConstraintLayout) binding.root;
                                                                    NullChecks.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
                                                                    this.setBottomViewInsets(bindingRoot);
                                                                    // A missing extra reads as 0L. For an id of 0 or
                                                                    // below, the activity finishes and returns before
                                                                    // the plate is read, the coroutine is launched or
                                                                    // anything is loaded; the empty layout is already
                                                                    // set.
                                                                    if ((this.commandQueueId = this.getIntent()
                                                                            .getLongExtra("id_command_queue", 0L)) <= 0L) {
                                                                        this.finish();
                                                                        return;
                                                                    }
                                                                    String plate = this.getIntent().getStringExtra("vehicle_plate");
                                                                    // Throws when "vehicle_plate" is absent, so a valid
                                                                    // queue id must always come with a plate.
                                                                    NullChecks.checkNotNull(plate);
                                                                    this.vehiclePlate = plate;
                                                                    // launchWhenCreated runs the block only while the
                                                                    // lifecycle is at least CREATED and suspends it
                                                                    // otherwise. The lifecycle scope cancels it when the
                                                                    // activity is destroyed.
                                                                    LifecycleOwnerKt.getLifecycleScope(this)
                                                                            .launchWhenCreated(new ActionCoroutine(this, null, 1));
                                                                    ((CommandViewViewModel) this.viewModel$delegate.getValue()).loadCommand(this.commandQueueId);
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
        }
        // Reached only when a lookup fails. getResourceName turns missingId into a readable name
        // for the message, and the NullPointerException aborts onCreate.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Clears the extras handed to the holder, so it no longer refers to this activity's
        // creation extras after destruction.
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /** The vehicle's plate, as the state handler (UiStateCollector case 7) shows it. */
    public final String getTargetLabel() {
        return vehiclePlate;
    }
}
