package welvito.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.modals.response.PayExternalBillResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.FieldData;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receipt of a paid bill: the service, the entered fields and the operation number and date.
 * It can be saved to the pictures as an image.
 */
public class ReceiptDialog extends BottomSheetDialogFragment {
    public InputServiceActivity activity;
    public PayExternalBillResponse response;
    public View contentView;

    public ReceiptDialog() {
    }

    public ReceiptDialog(InputServiceActivity activity, PayExternalBillResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        return inflater.inflate(R.layout.welvito_receipt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.lyReceipt);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(response.getResultMessage());
        LinearLayout rows = view.findViewById(R.id.lyView);
        addRow(rows, getString(R.string.service), activity.services.getServiceName());
        for (FieldData data : activity.fieldData) {
            addRow(rows, data.getTitle(), data.getValue());
        }
        if (response.getReceipt() != null) {
            addRow(rows, getString(R.string.operation_no), String.valueOf(response.getReceipt().getOperationId()));
            addRow(rows, getString(R.string.date), new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.ENGLISH).format(new Date(response.getReceipt().getDate())));
        }
        view.findViewById(R.id.ivClose).setOnClickListener(new DialogButtonListener(this, 0));
        view.findViewById(R.id.btOk).setOnClickListener(new DialogButtonListener(this, 1));
        view.findViewById(R.id.btShare).setOnClickListener(new DialogButtonListener(this, 2));
    }

    private void addRow(LinearLayout rows, String name, String value) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        TextView nameView = new TextView(getContext());
        nameView.setText(name);
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        valueView.setGravity(Gravity.RIGHT);
        row.addView(nameView, params);
        row.addView(valueView, new LinearLayout.LayoutParams(params));
        rows.addView(row);
    }

    public static void saveScreenshot(ReceiptDialog dialog, Bitmap bitmap, Context context) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toast.makeText(context, R.string.receipt_saved, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
