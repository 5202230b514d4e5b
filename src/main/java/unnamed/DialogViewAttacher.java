/*
 * Observes lifecycle-owner changes and, once a non-null owner arrives and the fragment's view is
 * ready, makes that view the content of the fragment's dialog. A null owner, a view that is not
 * ready or a missing dialog leaves everything unchanged.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class DialogViewAttacher implements Observer {
    public final DialogFragmentHost fragment;

    public DialogViewAttacher(DialogFragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        if ((LifecycleOwner) object != null) {
            DialogFragmentHost fragment = this.fragment;
            if (fragment.viewReady) {
                View view = fragment.requireView();
                // A view that already has a parent cannot become dialog content, so a fragment
                // placed in a container is rejected.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.dialog != null) {
                    if (FragmentLogger.isLoggable(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                    }
                    fragment.dialog.setContentView(view);
                    return;
                }
            }
        }
    }
}
