/*
 * Handles two clicks for CollectPassFragment: mode 0 opens the QR Scanner activity, asking for
 * camera permission first if needed, and every other mode dismisses the fragment.
 */
package app.pass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lormetia.sms.dialog.Scanner;

import androidx.core.app.ActivityCompat;

public final class CollectPassClickListener implements View.OnClickListener {
    public final int mode;
    public final CollectPassFragment fragment;

    public CollectPassClickListener(CollectPassFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Sets the host's request code back to 111, the only code its onActivityResult
                // accepts.
                fragment.requestCode = 111;
                if (ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission it asks with request code 1. The host's
                    // onRequestPermissionsResult starts the scanner once the permission is
                    // granted.
                    fragment.requestPermissions(
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    fragment.startActivityForResult(new Intent(fragment.getContext(), Scanner.class), fragment.requestCode);
                }
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
