package androidx.biometric;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Dialog button handler picked by kind; kind 2 asks for the contacts permission with request
 * code 123, the code the permission result is checked against; kind 3 closes the update dialog
 * ("later"), kind 5 the list of scanned numbers once one is picked.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object host;

    public DialogButtonListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                ActivityCompat.requestPermissions((Activity) host, new String[]{Manifest.permission.READ_CONTACTS}, 123);
                return;
            default:
                dialog.dismiss();
        }
    }
}
