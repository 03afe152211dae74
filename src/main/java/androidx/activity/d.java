package androidx.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.zxing.WriterException;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;

import app.util.DialogUtils;
import session.SessionUtils;

/**
 * Runnable picked by kind: 14 sends the user back to the login screen after the server refused
 * a request (HTTP 403), 23 resumes the scanner preview, 24 builds the wallet's QR code, keeps it
 * as "Actor_Qr" and shows it as the profile image.
 */
public final class d implements Runnable {
    public final int d_kind;
    public final Object d_host;

    public d(int kind, Object host) {
        this.d_kind = kind;
        this.d_host = host;
    }

    @Override
    public final void run() {
        switch (d_kind) {
            case 14:
                com.bumptech.glide.c_2.s((Context) d_host);
                return;
            case 23: {
                Scanner scanner = (Scanner) d_host;
                scanner.scannerView.resumeCameraPreview(scanner);
                return;
            }
            case 24: {
                ManageAccountFragment fragment = (ManageAccountFragment) d_host;
                SessionUtils.init(fragment.getContext());
                try {
                    fragment.bitmap = DialogUtils.createQrCodeBitmap(fragment.getContext(), SessionUtils.getMsisdn());
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // The helper gives null (or throws) when the number cannot be encoded.
                if (fragment.bitmap == null) {
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                fragment.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Hawk.put("Actor_Qr", Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                fragment.imageProfile.post(() -> fragment.imageProfile.setImageBitmap(fragment.bitmap));
                return;
            }
            default:
        }
    }
}
