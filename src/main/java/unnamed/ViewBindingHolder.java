/*
 * Holds the views of the camera video player screen. bind looks each required child up by id in an
 * inflated layout and packs the children, with the root, into one holder whose fields never change
 * after construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_camera_video_player.xml (CameraVideoPlayerActivity). kind is
 * the tag the caller gives it (2).
 */
public final class ViewBindingHolder {
    public final LinearLayout root;
    public final ToolbarBinding toolbarPart;
    public final TextView textPart;
    public final PlayerView playerPart;
    public final int kind;

    public ViewBindingHolder(LinearLayout root, ToolbarBinding toolbarPart, TextView textPart, PlayerView playerPart,
            int kind) {
        this.root = root;
        this.toolbarPart = toolbarPart;
        this.textPart = textPart;
        this.playerPart = playerPart;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view given must be the layout's top view, because it is cast to LinearLayout below and
     * any other view type fails that cast.
     */
    public static ViewBindingHolder bind(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        TextView textPart = ToolbarBinding.required(rootView, R.id.tvLicPlate);
        PlayerView playerPart = ToolbarBinding.required(rootView, R.id.playerView);
        // Every holder made here carries kind 2, so kind cannot tell apart holders built through
        // bind.
        return new ViewBindingHolder((LinearLayout) rootView, toolbar, textPart, playerPart, 2);
    }
}
