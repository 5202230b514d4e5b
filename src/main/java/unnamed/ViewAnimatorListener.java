/*
 * Animation listener for one side of a list item change animation. When the animation ends, it
 * detaches itself, restores the view's alpha and translation, reports the holder as finished,
 * removes the holder from the animator's changeAnimations, and then lets the animator check
 * whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener
        extends AnimatorListenerAdapter {
    // 0 animates the old holder of a change, otherwise the new one
    public final int kind;
    public final ListItemAnimator adapter;
    /**
     * Holds both holders of the change; kind decides which one this listener touches.
     */
    public final ChangeRecord holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener(ListItemAnimator listItemAnimator, ChangeRecord changeRecord, ViewPropertyAnimator viewPropertyAnimator, View view, int kind) {
        super();
        this.kind = kind;
        this.adapter = listItemAnimator;
        this.holder = changeRecord;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0: {
                // Clearing the listener stops this callback from firing again if the same
                // ViewPropertyAnimator is reused for a later animation on this view. The property
                // resets leave a recycled view fully opaque and unshifted.
                this.animator.setListener(null);
                View view = this.view;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeRecord holder = this.holder;
                ViewHolderBase oldHolder = holder.oldHolder;
                ListItemAnimator adapter = this.adapter;
                adapter.dispatchFinished(oldHolder);
                // The removal comes before dispatchFinishedWhenDone, so that call sees
                // changeAnimations without this holder.
                adapter.changeAnimations.remove(holder.oldHolder);
                adapter.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.animator.setListener(null);
                View view = this.view;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeRecord holder = this.holder;
                ViewHolderBase newHolder = holder.newHolder;
                ListItemAnimator adapter = this.adapter;
                adapter.dispatchFinished(newHolder);
                adapter.changeAnimations.remove(holder.newHolder);
                adapter.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0: {
                ViewHolderBase oldHolder = this.holder.oldHolder;
                this.adapter.getClass();
                return;
            }
            default: {
                ViewHolderBase newHolder = this.holder.newHolder;
                this.adapter.getClass();
                return;
            }
        }
    }
}
