/*
 * Smooth scroller that moves to the snap helper's target with a short, bounded animation. Speed,
 * deceleration time and final offset are all tuned here.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ClampedSmoothScroller extends BaseSmoothScroller {
    public final PageSnapHelper snapHelper;

    public ClampedSmoothScroller(PageSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel fall as density rises: at 400 dpi each pixel takes 0.25 ms.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // Capped at 100 ms, which also caps the duration set below at ceil(100 / 0.3356) = 298 ms.
        return Math.min(100, super.calculateTimeForDeceleration(dx));
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.SmoothScroller.Action action) {
        PageSnapHelper helper = this.snapHelper;
        // The distance comes from the snap helper, so the scroll ends where the helper aligns the
        // view. The longer of the two axes drives the timing.
        int[] result = helper.calculateDistanceToFinalSnap(helper.recyclerView.getLayoutManager(), targetView);
        int dx = result[0];
        int dy = result[1];
        double decelerationTime = ((double) calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d;
        int ceil = (int) Math.ceil(decelerationTime);
        // If the duration rounds to zero or below, the action is left unchanged.
        if (ceil > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = ceil;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
