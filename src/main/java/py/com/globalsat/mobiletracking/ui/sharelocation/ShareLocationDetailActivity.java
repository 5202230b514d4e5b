package py.com.globalsat.mobiletracking.ui.sharelocation;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionBar;
import unnamed.ActivityComponentManager;
import unnamed.ComponentEntryPoint;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.DataHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.ServiceTask;
import unnamed.ViewModelFactory;

/**
 * Creation here only prepares the component and the saved-state holder; no layout is set in this
 * class.
 */
public final class ShareLocationDetailActivity extends ServiceTask implements ComponentManagerProvider {
    public DataHolder viewModel;
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    public ShareLocationDetailActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 20));
        Reflection.getOrCreateKotlinClass(ComponentEntryPoint.class);
    }

    /**
     * The volatile field plus a second check under the lock mean at most one
     * ActivityComponentManager is created, even when two threads race.
     */
    public final ActivityComponentManager getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.component;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the Application provides components. Otherwise viewModel
        // stays null, which onDestroy tolerates.
        if (this.getApplication() instanceof ComponentManagerProvider) {
            this.viewModel = this.getComponent().getSavedStateHandleHolder();
            // Only an empty holder gets a new delegate; a non-empty one keeps the delegate it has.
            if (this.viewModel.isEmpty()) {
                this.viewModel.delegate = this.createDelegate();
            }

        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ActionBar.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.onCreateInternal(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the delegate so the holder no longer refers to it after this activity is
        // destroyed.
        DataHolder holder = this.viewModel;
        if (holder != null) {
            holder.delegate = null;
        }

    }
}
