package unnamed;

import android.content.DialogInterface;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/** The map-type dialog: the chosen row becomes the map type (and is saved), then the dialog closes. */
public final class MapTypeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MapActivity activity;

    public MapTypeClickListener(int kind, MapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyMapType(which);
        dialog.dismiss();
    }
}
