/*
 * Hides the speed-dial view as its floating action button starts to shrink, using INVISIBLE (4) so
 * it keeps its layout space; starting to grow leaves visibility unchanged.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;

public final class SpeedDialVisibilityListener extends NullChecks {
    public final SpeedDialView speedDialView;

    public SpeedDialVisibilityListener(SpeedDialView speedDialView) {
        this.speedDialView = speedDialView;
    }

    @Override
    public final void onScaleDownStart(FloatingActionButton fab) {
        this.speedDialView.setVisibility(4);
    }

    @Override
    public final void onScaleUpStart(FloatingActionButton fab) {}
}
