/*
 * Runs one of two background jobs, chosen by the constructor through _wholeMask, with agency
 * holding the Context or CreateQrFragment it was built with. In mode 0, doInBackground shrinks the
 * image at the first given path to at most 344 by 228, turns it upright by its EXIF orientation,
 * saves it as a JPEG under the app's folder on external storage and returns the new path. In mode
 * 1, doInBackground builds a QR bitmap from the fragment's amount and stored shortcode and puts it
 * into the fragment's fields. onPostExecute then runs on the main thread, dismisses the fragment's
 * progress dialog and shows the code in a dialog. agency is cast to Context in compressImage and
 * to CreateQrFragment elsewhere, so each mode works only with the object its own constructor
 * stores.
 */
package app.account2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import app.billing.CreateQrFragment;
import app.pass.CallbackDispatcher;
import com.google.zxing.WriterException;
import app.util.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Mode 0 compresses an image file; mode 1 builds and shows the QR code of a CreateQrFragment.
 */
public final class ImageTask extends AsyncTask {


    /**
     * Holds the Context in mode 0 or the CreateQrFragment in mode 1; the code paths cast it to the
     * type they expect.
     */
    public final Object agency;
    /**
     * 0 selects image compression and 1 the QR path; doInBackground and onPostExecute treat any
     * non-zero value as the QR path.
     */
    public final int _wholeMask;

    public ImageTask(CreateQrFragment fragment) {
        this.agency = fragment;
        this._wholeMask = 1;
    }

    public ImageTask(Context context) {
        this.agency = context;
        this._wholeMask = 0;
    }


    /**
     * Returns the path of the written JPEG. The target size keeps the aspect ratio: a 4000x3000
     * photo (ratio 1.33, below the 1.51 limit) becomes 304x228, and a 4000x1000 one (ratio 4)
     * becomes 344x86. An image already within 344x228 keeps its size.
     */
    public final String compressImage(String path) {

        String filePath;
        // Create and configure BitmapFactory
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels, so the size can be planned before the real decode.
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        // Set initial size
        int height = options.outHeight;
        int width = options.outWidth;
        float maxHeight = 228f;
        float maxWidth = 344.0f;
        float imgRatio = (float) width / (float) height;
        float maxRatio = maxWidth / maxHeight;

        if (height > maxHeight || width > maxWidth) {
            if (imgRatio < maxRatio) {

                imgRatio = maxHeight / height;
                height = (int) maxHeight;
                width = (int) (imgRatio * width);
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / width;
                height = (int) (imgRatio * height);
                width = (int) maxWidth;
            } else {
                height = (int) maxHeight;
                width = (int) maxWidth;
            }
        }

        // calculate inSampleSize
        if (options.outHeight > height || options.outWidth > width) {
            // The sample size is the smaller of the two rounded shrink factors; for 4000x3000 down
            // to 304x228, both are round(13.16) = 13.
            int heightRatio = Math.round((float) options.outHeight / (float) height);
            int widthRatio = Math.round((float) options.outWidth / (float) width);
            options.inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        } else {
            options.inSampleSize = 1;
        }

        float totalPixels = options.outWidth * options.outHeight;
        float totalReqPixelsCap = width * height * 2;

        // Raises the sample size until the decoded pixel count is at most twice the target's. In
        // the example, 12,000,000 / 169 ≈ 71,000 is already below 304*228*2 = 138,624, so 13
        // stays.
        while (totalPixels / (float) (options.inSampleSize * options.inSampleSize) > totalReqPixelsCap) {
            ++options.inSampleSize;
        }

        // load and decode image from file
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            // This second decode loads pixels, shrunk by inSampleSize.
            bm = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        Bitmap scaledBitmap = null;

        try {
            scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // These are the scale factors from the original size to the target, for example 304/4000 =
        // 0.076 and 228/3000 = 0.076, applied about the target's center through the canvas matrix.
        float ratioX = width / (float) options.outWidth;
        float ratioY = height / (float) options.outHeight;
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;

        // 将原图画到画布上。
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The decoded bitmap is not used after drawing, so its pixels are released right away.
        bm.recycle();

        // check the rotation of the image and display it properly
        ExifInterface exif;

        try {
            exif = new ExifInterface(path);

            // 方向
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            Matrix matrix = new Matrix();
            // EXIF orientation values 6, 3 and 8 call for turns of 90, 180 and 270 degrees. Any
            // other value, including the default 0 when the tag is absent, leaves an identity
            // matrix, so the bitmap is only copied.
            if (orientation == 6) {
                matrix.postRotate(90.0F);
            } else if (orientation == 3) {
                matrix.postRotate(180.0F);
            } else if (orientation == 8) {
                matrix.postRotate(270.0F);
            }
            // A 90 or 270 degree turn swaps the sides, so 304x228 comes out as 228x304. If reading
            // EXIF throws IOException, this step is skipped and the bitmap stays as drawn.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // output folder on external storage
        String dir = Environment.getExternalStorageDirectory() + "/Android/data/"
                + ((Context) agency).getApplicationContext().getPackageName() + "/Files/Compressed";

        File folder = new File(dir);


        // mkdirs creates every missing parent folder of the path in one call.
        if (!folder.exists()) {
            folder.mkdirs();

        }
        // File names are IMG_ followed by the current time in milliseconds, then .jpg.
        String filename = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        filePath = folder.getAbsolutePath() + "/" + filename;

        FileOutputStream out;
        try {
            out = new FileOutputStream(filePath);

            //write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The path is returned even when opening the output stream failed, so a returned path does
        // not prove the file exists.
        return filePath;
    }


    @Override
    public final Object doInBackground(Object[] param) {
        // In mode 0, an empty array or a null first element returns null without touching any
        // file, and paths after the first are ignored. The cast needs the params array itself to
        // be a String[].
        switch (this._wholeMask) {
            case 0:
                String[] paths = (String[]) param;
                return paths.length == 0
                        ? null
                        : (paths[0] == null ? null : this.compressImage(paths[0]));
            default:
                Void[] voids = (Void[]) param;
                // The QR content joins the amount, a literal 0 and the stored SHORTCODE with
                // colons. Amount 250 with shortcode 12345 gives "250:0:12345"; with no stored
                // shortcode it gives "250:0:".
                String qrText = ((CreateQrFragment) this.agency).amountInput.getText().toString() +
                        ":" +
                        "0" +
                        ":" +
                        (String) Hawk.get("SHORTCODE", "");

                try {
                    ((CreateQrFragment) this.agency).qrBitmap = DialogUtils.createQrCodeBitmap(((CreateQrFragment) this.agency).getContext(), qrText);
                    ((CreateQrFragment) this.agency).logoBitmap = ((CreateQrFragment) this.agency).qrBitmap;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    ((CreateQrFragment) this.agency).qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.toByteArray();
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                return null;
        }
    }

    @Override
    public final void onPostExecute(Object param) {
        String text;
        switch (this._wholeMask) {
            case 0:
                text = (String) param;
                break;
            default:
                super.onPostExecute((Void) param);
                CreateQrFragment fragment = (CreateQrFragment) this.agency;

                // The progress dialog is dismissed before the context check, so it closes even
                // when the fragment has no context.
                fragment.progressDialog.dismiss();

                Context context = fragment.getContext();
                text = fragment.amountInput.getText().toString();
                // logoBitmap is the same bitmap that doInBackground stored in qrBitmap.
                Bitmap qrImage = fragment.logoBitmap;
                CallbackDispatcher callback = new CallbackDispatcher(2, this);

                // getContext() returns null once the fragment is detached, and in that case no QR
                // dialog is shown.
                if (context != null) {
                    View layout = LayoutInflater.from(context).inflate(R.layout.qr, null, true);
                    TextView amountText = (TextView) layout.findViewById(R.id.textView43);
                    ImageView qrView = (ImageView) layout.findViewById(R.id.imageQR);
                    ImageView closeView = (ImageView) layout.findViewById(R.id.imageClose);
                    Button dismissButton = (Button) layout.findViewById(R.id.btDis);
                    amountText.setText(text);
                    Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                    dialog.setContentView(layout);
                    // The dialog is not cancelable, so back presses and outside taps leave it
                    // open. The close icon and the button get the same callback and flag 16.
                    dialog.setCancelable(false);
                    qrView.setImageBitmap(qrImage);
                    closeView.setOnClickListener(new DismissWithFlagListener(callback, dialog, 16));
                    dismissButton.setOnClickListener(new DismissWithFlagListener(callback, dialog, 16));
                    dialog.show();
                }
        }

    }
}
