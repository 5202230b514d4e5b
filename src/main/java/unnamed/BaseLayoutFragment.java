package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's fragments: an androidx Fragment, built with its layout when one is given,
 * under the names the fragments use for their host activity, context and view lifecycle.
 */
public class BaseLayoutFragment extends Fragment {
    public BaseLayoutFragment() {
        super();
    }

    public BaseLayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The host activity; every screen that holds these fragments is a BaseActivity. */
    public final BaseActivity requireHostActivity() {
        return (BaseActivity) requireActivity();
    }

    public final BaseActivity requireBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final Context requireThemedContext() {
        return requireContext();
    }

    public final LifecycleOwner getViewOwner() {
        return getViewLifecycleOwner();
    }
}
