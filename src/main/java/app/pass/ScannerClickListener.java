/*
 * Handles clicks for CreatePassFragment. Mode 0 opens the QR scanner, asking for camera permission
 * first if needed, then collapses the floating buttons; any other mode dismisses the fragment.
 */
package app.pass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lormetia.sms.dialog.Scanner;

import androidx.core.app.ActivityCompat;

public final class ScannerClickListener implements View.OnClickListener {
    public final int mode;
    public final CreatePassFragment host;

    public ScannerClickListener(CreatePassFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (ActivityCompat.checkSelfPermission(host.getContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission, Scanner is recorded on the host before permission
                    // is requested with code 1.
                    host.qrScannerClass = Scanner.class;
                    host.requestPermissions(
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // With permission already granted, the scanner starts directly with request
                    // code 11, not the 111 used by CollectPassFragment.
                    host.startActivityForResult(new Intent(host.getContext(), Scanner.class), 11);
                }
                int requestCode = CreatePassFragment.DEFAULT_CODE;
                // The floating buttons collapse on both paths, whether or not the scanner started.
                host.collapseFabs();
                break;

            default:
                host.dismiss();
                break;
        }
    }
}
