package com.lormetia.sms.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (option 0) or picks one from the gallery (option 1), crops it to the asked aspect
 * ratio, scales it down when asked, and returns the file's Uri in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString("photo");
            photoFile = saved != null ? new File(saved) : null;
            return;
        }
        if (getIntent().getIntExtra("image_picker_option", -1) == 0) {
            photoFile = newFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo", photoFile.getPath());
        }
    }

    public final File newFile() {
        File dir = new File(getExternalCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_CAMERA) {
                bitmap = BitmapFactory.decodeFile(photoFile.getPath());
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            File out = newFile();
            try (OutputStream os = new FileOutputStream(out)) {
                process(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            Intent result = new Intent();
            result.putExtra("path", Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Center-crops to aspect_ratio_x : aspect_ratio_Y and fits into max_width x max_height. */
    public final Bitmap process(Bitmap bitmap) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("lock_aspect_ratio", false)) {
            int ax = intent.getIntExtra("aspect_ratio_x", 1);
            int ay = intent.getIntExtra("aspect_ratio_Y", 1);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w * ay > h * ax) {
                int nw = h * ax / ay;
                bitmap = Bitmap.createBitmap(bitmap, (w - nw) / 2, 0, nw, h);
            } else {
                int nh = w * ay / ax;
                bitmap = Bitmap.createBitmap(bitmap, 0, (h - nh) / 2, w, nh);
            }
        }
        if (intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
            int maxW = intent.getIntExtra("max_width", 1000);
            int maxH = intent.getIntExtra("max_height", 1000);
            float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
        }
        return bitmap;
    }
}
