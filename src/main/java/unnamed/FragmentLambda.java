package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Owner producers of the vehicle list's view models: kind 0 the fragment itself (the vehicles'
 * view model), 1 its activity (the shared refresh view model).
 */
public final class FragmentLambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? fragment : fragment.requireActivity();
    }
}
