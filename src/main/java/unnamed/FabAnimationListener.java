/*
 * Animator listener with two behaviours, fixed by which constructor is used. Mode 0 cross-fades
 * between two views. When showing, the start makes the companion visible and sets the target
 * transparent and invisible; when hiding, the end hides the companion and restores the target to
 * full opacity and visibility. Mode 1 tracks a FabController's animation: the start records the
 * animator and sets animState to 2, and the end clears both and notifies the optional
 * CallbackPair.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationListener extends AnimatorListenerAdapter {
    public final Object companion;
    public final Object target;
    /**
     * In mode 0 this picks which half of the cross-fade runs: the start half when true, the end
     * half when false. In mode 1 it is passed to setVisibilityInternal.
     */
    public final boolean show;
    public final int mode;

    public FabAnimationListener(
            boolean show,
            View companion,
            View target
    ) {
        super();
        this.mode = 0;
        this.show = show;
        this.companion = companion;
        this.target = target;
    }

    public FabAnimationListener(
            FabController target,
            boolean show,
            CallbackPair companion
    ) {
        super();
        this.mode = 1;
        this.target = target;
        this.show = show;
        this.companion = companion;
    }

    @Override
    public final void onAnimationEnd(
            Animator animation
    ) {
        Object object = this.target;
        switch (this.mode) {
            case 0:
        View view = (View) object;
        if (!this.show) {
            ((View) this.companion).setVisibility(View.INVISIBLE);
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
        }
            return;
            case 1:
        FabController controller = (FabController) object;
        // Resetting animState and currentAnimator undoes what onAnimationStart set, so the
        // controller shows no animation in progress once this one ends.
        controller.animState = 0;
        controller.currentAnimator = null;
        CallbackPair pair = (CallbackPair) this.companion;
        if (pair != null) {
            ((NullChecks) pair.callback).onAnimationFinished((FloatingActionButton) pair.button);
        }
    }
    }

    @Override
    public final void onAnimationStart(
            Animator animator
    ) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                View view = (View) target;
                if (this.show) {
                    ((View) this.companion).setVisibility(View.VISIBLE);
                    view.setAlpha(0.0f);
                    view.setVisibility(View.INVISIBLE);
                }
                return;
            default:
                FabController controller = (FabController) target;
                // Visibility is applied when the animation starts, not when it ends.
                controller.visibilityTarget.setVisibilityInternal(0, this.show);
                controller.animState = 2;
                controller.currentAnimator = animator;
                return;
        }
    }
}
