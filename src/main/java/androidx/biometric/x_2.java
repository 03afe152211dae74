package androidx.biometric;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Dialog button handler picked by kind; kind 2 asks for the contacts permission with request
 * code 123, the code the permission result is checked against.
 */
public final class x_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public x_2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 123);
    }
}
