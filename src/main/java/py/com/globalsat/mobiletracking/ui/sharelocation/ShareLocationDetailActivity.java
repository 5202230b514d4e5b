/*
 * Sets up no views of its own and only ties the activity into the component machinery. The
 * constructor registers a context-available callback, and getComponent lazily builds a single
 * ActivityComponentManager for this activity. onCreate fetches the saved-state holder from that
 * manager, but only when the Application is a ComponentManagerProvider, and onDestroy clears the
 * holder's extras again.
 */
package py.com.globalsat.mobiletracking.ui.sharelocation;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.ComponentEntryPoint;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;
import kotlin.jvm.internal.Reflection;

public final class ShareLocationDetailActivity extends AppCompatActivity implements ComponentManagerProvider {
    public SavedStateHolder viewModel;
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    public ShareLocationDetailActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 20));
        Reflection.getOrCreateKotlinClass(ComponentEntryPoint.class);
    }

    public final ActivityComponentManager getComponent() {
        // The outer null test skips locking once the manager exists, and the inner test, done
        // under lock, stops two threads that both saw null from each building a manager; volatile
        // makes the stored reference visible to other threads.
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
        // If the Application is not a ComponentManagerProvider, viewModel stays null, and
        // onDestroy checks for that case.
        if (this.getApplication() instanceof ComponentManagerProvider) {
            this.viewModel = this.getComponent().getSavedStateHandleHolder();
            // Only an invalid holder gets the extras; a valid one keeps the extras it has.
            if (this.viewModel.isInvalid()) {
                this.viewModel.extras = getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so view models requested without an explicit
        // factory are built through ViewModelFactories.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.onCreateInternal(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the extras so the holder no longer refers to them after this activity is
        // destroyed.
        SavedStateHolder holder = this.viewModel;
        if (holder != null) {
            holder.extras = null;
        }

    }
}
