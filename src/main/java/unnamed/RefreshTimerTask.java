package unnamed;

import java.util.TimerTask;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/** The map's one-shot refresh: on the UI thread, refreshes the selected vehicle (or the trip). */
public final class RefreshTimerTask extends TimerTask {
    public final MapActivity activity;

    public RefreshTimerTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::refreshCars);
    }
}
