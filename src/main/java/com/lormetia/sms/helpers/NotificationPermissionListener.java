/*
 * Requests the notification-posting permission whenever any button of the dialog is clicked.
 */
package com.lormetia.sms.helpers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 123.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{"android.permission.POST_NOTIFICATIONS"},
                123
        );
    }

    public final Activity activity;

    public NotificationPermissionListener(Activity activity) {
        this.activity = activity;
    }
}
