// Stand-in for Play services' GoogleApiAvailability: the stand-ins in stubs/ take the place of Google Play
// services here, so they are reported available (result 0, SUCCESS).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return minApkVersion <= GOOGLE_PLAY_SERVICES_VERSION_CODE ? 0 : 2;
    }

    /** A dialog telling the user of an error result; null for 0, which needs none. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == 0) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setOnCancelListener(cancelListener)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
