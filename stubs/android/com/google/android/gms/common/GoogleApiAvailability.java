// Stand-in for Play Services' GoogleApiAvailability: the stand-in services (maps, location, tasks) are always present,
// so the check reports SUCCESS (0); any other code is treated as not resolvable.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    public int isGooglePlayServicesAvailable(Context context) { return 0; }

    public boolean isUserResolvableError(int errorCode) { return false; }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener).create();
    }
}
