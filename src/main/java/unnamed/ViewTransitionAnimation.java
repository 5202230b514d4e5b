/*
 * Wraps one animation in an AnimationSet that ends the parent's view transition for child once the
 * animation is done or frames stop arriving. The constructor posts the object as a Runnable. Each
 * run ends the transition if the animation finished or no getTransformation call came since the
 * previous run; otherwise it clears pendingCheck and posts again. getTransformation sets
 * pendingCheck on every frame. After the inner animation ends, it keeps returning true until the
 * transition has been ended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final View child;
    public boolean transitionDone;
    public final ViewGroup parent;
    public boolean pendingCheck = true;
    public boolean animationFinished;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
        // false means the set does not impose its own interpolator on the added animation.
        super(false);
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.pendingCheck = true;
        if (this.animationFinished) {
            return !this.transitionDone;
        } else {
            if (!super.getTransformation(currentTime, outTransformation)) {
                this.animationFinished = true;
                PreDrawHelper.add(this.parent, this);
            }

            return true;
        }
    }

    @Override
    public final void run() {
        if (this.animationFinished || !this.pendingCheck) {
            ViewGroup parent = this.parent;
            View child = this.child;
            parent.endViewTransition(child);
            this.transitionDone = true;
        } else {
            this.pendingCheck = false;
            this.parent.post(this);
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.pendingCheck = true;
        if (this.animationFinished) {
            return !this.transitionDone;
        } else {
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                this.animationFinished = true;
                PreDrawHelper.add(this.parent, this);
            }

            return true;
        }
    }
}
