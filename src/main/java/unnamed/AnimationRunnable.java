/*
 * Runs one of three jobs for a transient bar, chosen by action and always against the shared
 * TransientBarController. Action 0 checks whether the bar's bottom edge sits inside the gesture
 * inset and, if so, enlarges its bottom margin. Action 1 dismisses the bar through the controller.
 * Any other action makes the bar visible and starts its entry animation. Each branch reads the
 * controller's view first and returns early when it is null.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class AnimationRunnable implements Runnable {

    /**
     * Picks the branch run() takes: 0 applies the gesture inset, 1 dismisses, any other value
     * plays the entry animation.
     */
    public final int action;

    public final TransientBarController controller;

    public AnimationRunnable(TransientBarController controller, int i) {
        action = i;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        TransientBarController transientBarController = this.controller;
        switch (i) {
            case 0:
                // Lifts the bar above the gesture area when it overlaps it.
                TransientBarView transientBarView = transientBarController.view;
                if (transientBarView == null) {
                    return;
                }
                Context context = transientBarController.context;
                int metricsMode = WindowMetricsHelper.mode;
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                Rect currentWindowBounds;
                // Below API 30 the bounds come from the display's real size, so left and top stay
                // 0 and height() equals the real screen height.
                if (Build.VERSION.SDK_INT >= 30) {
                    currentWindowBounds = WindowBoundsApi30.currentBounds(windowManager);
                } else {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    currentWindowBounds = new Rect();
                    currentWindowBounds.right = point.x;
                    currentWindowBounds.bottom = point.y;
                }
                int height = currentWindowBounds.height();
                int[] iArr = new int[2];
                transientBarView.getLocationInWindow(iArr);
                // Gap between the bar's bottom edge and the window bottom, with translationY added
                // back so a bar still sliding in is measured at its resting place. Example: window
                // height 2000, bar top at 1800, bar height 150 and translation 0 give 2000 - 1950
                // + 0 = 50.
                int height2 = (height - (iArr[1] + transientBarView.getHeight())) + ((int) transientBarView.getTranslationY());
                int i2 = transientBarController.gestureInset;
                // The bar already clears the inset, so only the inset is recorded and the margins
                // are left alone.
                if (height2 >= i2) {
                    transientBarController.appliedInset = i2;
                    return;
                }
                ViewGroup.LayoutParams layoutParams = transientBarView.getLayoutParams();
                // The bottom margin is the only thing adjusted here, so other layout params just
                // log a warning and leave the bar where it is.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    Log.w(TransientBarController.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                    return;
                }
                int i3 = transientBarController.gestureInset;
                transientBarController.appliedInset = i3;
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                // Adds just the shortfall: with a gap of 50 and an inset of 80 the bottom margin
                // grows by 30, so the gap becomes exactly the inset.
                marginLayoutParams2.bottomMargin = (i3 - height2) + marginLayoutParams2.bottomMargin;
                transientBarView.requestLayout();
                return;
            case 1:
                transientBarController.dismissView();
                return;
            default:
                TransientBarView transientBarView2 = transientBarController.view;
                if (transientBarView2 == null) {
                    return;
                }
                // The bar is made visible only once it has a parent; 0 is View.VISIBLE.
                if (transientBarView2.getParent() != null) {
                    transientBarView2.setVisibility(0);
                }
                // Mode 1 fades alpha in from 0 and scales from 0.8 to 1 together over
                // animationDuration. The end listener is attached to the set, so it fires once
                // both animators have finished.
                if (transientBarView2.getAnimationMode() == 1) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setInterpolator(transientBarController.fadeInInterpolator);
                    ofFloat.addUpdateListener(new AnimationUpdateListener(transientBarController, 0, (byte) 0));
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.8f, 1.0f);
                    ofFloat2.setInterpolator(transientBarController.scaleInterpolator);
                    ofFloat2.addUpdateListener(new AnimationUpdateListener(transientBarController, 1, (byte) 0));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.setDuration(transientBarController.animationDuration);
                    animatorSet.addListener(new AnimationEndListener(transientBarController, 3));
                    animatorSet.start();
                    return;
                }
                // Other modes slide the bar up. The start offset is the bar's height plus its
                // bottom margin, for example 150 + 30 = 180, so the bar starts fully below its
                // resting spot. Setting translationY before start() keeps the first frame from
                // being drawn in place.
                int height3 = transientBarView2.getHeight();
                ViewGroup.LayoutParams layoutParams2 = transientBarView2.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    height3 += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                }
                transientBarView2.setTranslationY(height3);
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setIntValues(height3, 0);
                valueAnimator.setInterpolator(transientBarController.slideInterpolator);
                valueAnimator.setDuration(transientBarController.slideDuration);
                valueAnimator.addListener(new AnimationEndListener(transientBarController, 1));
                valueAnimator.addUpdateListener(new AnimationUpdateListener(transientBarController, height3));
                valueAnimator.start();
                return;
        }
    }
}
