package com.lormetia.sms.dialog;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lormetia.sms.R;

import java.util.ArrayList;

import d8.BarcodeFormat;

import sc.CameraOpener;
import sc.CameraScannerView;
import sc.MessageHost;

import tc.PhoneInputFilter;
import tc.ToolbarMenuListener;

import u1.CameraOpenTask;

public class Scanner extends FragmentActivity implements ToolbarMenuListener {
    /**
     * Static, so the list outlives each activity instance; every onCreate appends another QR_CODE
     * entry, so recreating the activity leaves duplicates in it.
     */
    public static final ArrayList scannedFormats = new ArrayList();
    public PhoneInputFilter scannerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps the scanner screen out of
        // screenshots and the recent-apps thumbnail.
        getWindow().setFlags(8192, 8192);
        setContentView(R.layout.activity_simple_scanner);
        ArrayList values = scannedFormats;
        values.add(BarcodeFormat.QR_CODE);
        ViewGroup viewGroup = findViewById(R.id.content_frame);
        PhoneInputFilter view = new PhoneInputFilter(this);
        scannerView = view;
        viewGroup.addView(view);
        view.setFormats(values);
    }

    @Override
    public final void onPause() {
        super.onPause();
        CameraScannerView scannerView = this.scannerView;
        // The preview is stopped and the host's callback and surface are cleared before the camera
        // is released. Clearing session lets the next onResume open the camera again.
        if (scannerView.session != null) {
            scannerView.host.stopPreview();
            MessageHost host = scannerView.host;
            host.callback = null;
            host.surface = null;
            scannerView.session.camera.release();
            scannerView.session = null;
        }
        // Quitting the thread and nulling it makes onResume build a fresh CameraOpener.
        HandlerThread cameraThread = scannerView.cameraThread;
        if (cameraThread != null) {
            cameraThread.quit();
            scannerView.cameraThread = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        PhoneInputFilter scannerView = this.scannerView;
        // Use the first back-facing camera, otherwise the last camera checked
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraId = 0;
        int lastCameraId = -1;
        while (true) {
            // With no cameras the loop exits at once and cameraId becomes -1.
            if (cameraId >= numberOfCameras) {
                cameraId = lastCameraId;
                break;
            }
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == 0) {
                break;
            }
            lastCameraId = cameraId;
            cameraId++;
        }
        if (scannerView.cameraThread == null) {
            scannerView.cameraThread = new CameraOpener(scannerView);
        }
        HandlerThread cameraThread = scannerView.cameraThread;
        new Handler(cameraThread.getLooper()).post(new CameraOpenTask(cameraId, 7, cameraThread));
    }
}
