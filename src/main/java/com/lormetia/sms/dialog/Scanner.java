package com.lormetia.sms.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lormetia.sms.R;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class Scanner extends FragmentActivity implements ZXingScannerView.ResultHandler {
    /**
     * Static, so the list outlives each activity instance; every onCreate appends another QR_CODE
     * entry, so recreating the activity leaves duplicates in it.
     */
    public static final ArrayList scannedFormats = new ArrayList();
    public ZXingScannerView scannerView;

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
        ZXingScannerView view = new ZXingScannerView(this);
        scannerView = view;
        viewGroup.addView(view);
        view.setFormats(values);
    }

    @Override
    public final void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("qr", result.getText()));
        finish();
    }
}
