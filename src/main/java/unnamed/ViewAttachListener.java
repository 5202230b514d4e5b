/*
 * When its view is attached to a window, refreshes the presenter's state and then completes every
 * pending effect in the EffectsController for the container holding the fragment's root view,
 * using the owner's manager. The refresh always runs before the effects are completed, and
 * detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 监听器当附加到窗口
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final FragmentAttachOwner owner;
    public final FragmentStateHolder presenter;

    public ViewAttachListener(
            FragmentAttachOwner owner,
            FragmentStateHolder presenter
    ) {
        this.owner = owner;
        this.presenter = presenter;
    }

    @Override
    public final void onViewAttachedToWindow(
            View v
    ) {
        FragmentStateHolder presenter = this.presenter;
        BaseLayoutFragment fragmentBaseLayout = presenter.fragment;

        presenter.refreshState();

        EffectsController controller = EffectsController.forContainer((ViewGroup) fragmentBaseLayout.rootView.getParent(), owner.manager);
        controller.completeAll();
    }

    @Override
    public final void onViewDetachedFromWindow(
            View v
    ) { // Empty body
    }
}
