package unnamed;

import android.view.View;

import py.com.globalsat.mobiletracking.ui.replay.ReplayMapActivity;

/** The replay map's button (kind 9): shows or hides the list of positions and marks itself selected while it shows. */
public final class FabClickListener implements View.OnClickListener {
    public final int kind;
    public final ReplayMapActivity activity;

    public FabClickListener(int kind, ReplayMapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View list = activity.viewBinding.imageView8;
        boolean show = list.getVisibility() != View.VISIBLE;
        list.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setSelected(show);
    }
}
