/*
 * Single-method interface that turns an int position into a PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface ScrollVectorComputer {
    PointF computeScrollVectorForPosition(int i);
}
