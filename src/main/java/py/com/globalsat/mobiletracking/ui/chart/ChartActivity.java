/*
 * Runs the chart screen and builds its component manager lazily. Creation first goes through
 * initializeOnCreate, which runs the superclass setup and hands default creation extras to the
 * saved-state holder. It then inflates the layout, installs the toolbar as the action bar and
 * applies insets. If the view model holds no target, the activity finishes at once. Otherwise it
 * titles the bar with the target's plate, commits a fragment transaction and launches a coroutine
 * in its lifecycle scope. onDestroy drops the extras handed over during creation.
 */
package py.com.globalsat.mobiletracking.ui.chart;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ActivityComponentManager;
import unnamed.ActivityViewModelProducer;
import unnamed.BaseActivity;
import unnamed.ChartActivityBinding;
import unnamed.ChartActivityCoroutine;
import unnamed.ChartLoadContext;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelFactories;

public final class ChartActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int $stable;
    /**
     * Assigned only in initializeOnCreate, and only when the application implements
     * ComponentManagerProvider, so it can stay null; onDestroy checks for that.
     */
    public SavedStateHolder dataHolder;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager
     * written under the lock by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public ChartActivityBinding viewBinding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Creates the ChartLoadContext view model on the first getValue call and returns that same
     * instance afterwards.
     */
    public final ViewModelLazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public ChartActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
        // The producers are told apart by index: 0 is passed as the factory producer, 1 as the
        // store producer and 2 as the extras producer.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChartLoadContext.class),
                new ActivityViewModelProducer(this, 1), factoryProducer, new ActivityViewModelProducer(this, 2));
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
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

    public final void initializeOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application supplies components, and it gets extras
        // only while it reports itself invalid.
        if (getApplication() instanceof ComponentManagerProvider
                && (dataHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            dataHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to ViewModelFactories, so view models this activity
        // requests without an explicit factory go through the returned one.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initializeOnCreate(bundle);
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // viewId always names the view looked up last, so when the container or the toolbar is
        // absent, the throw at the end reports that view's resource name.
        int viewId = 2131296573;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131296573) != null) {
            viewId = 2131296618;
            View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                ConstraintLayout layout;
                viewBinding = new ChartActivityBinding(layout = (ConstraintLayout) view, toolbarBinding);
                NullChecks.checkNotNullExpressionValue(layout, "getRoot(...)");
                // The root becomes the content view before the toolbar inside it is installed as
                // the action bar and given insets; the root itself gets the bottom insets.
                setContentView(layout);
                ChartActivityBinding binding = viewBinding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).toolbar);
                ChartActivityBinding insetsBinding = viewBinding;
                if (insetsBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                setToolbarInsets(((ToolbarBinding) insetsBinding.toolbarBinding).toolbar);
                setBottomViewInsets(layout);
                ViewModelLazy viewModelLazy = viewModel$delegate;
                // With no target, the activity finishes and returns before any title, fragment
                // transaction or coroutine is set up.
                if (((ChartLoadContext) viewModelLazy.getValue()).target == null) {
                    finish();
                    return;
                }
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    Target target = ((ChartLoadContext) viewModelLazy.getValue()).target;
                    NullChecks.checkNotNull(target);
                    actionBar.setTitle(target.getLicPlate());
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                NullChecks.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.commit();
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null,
                        new ChartActivityCoroutine(this, null, 1), 3);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = dataHolder;
        if (holder != null) {
            // Clears the extras set during creation so the holder keeps none past this activity's
            // life.
            holder.extras = null;
        }
    }
}
