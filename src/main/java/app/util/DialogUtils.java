/*
 * Collects static helpers used across the app: QR bitmaps, space-separated SMS command strings,
 * reading a picked contact and its photo, runtime permission requests, and non-cancelable dialogs
 * whose buttons hand a numeric flag to listener objects. Alongside these sit standalone numeric,
 * byte-order, text-layout, typeface, drawable, reactive-stream and null-check helpers that share
 * no state with the dialogs and can be called in any order. The class is abstract and also
 * declares instance hooks (a subscription factory, dispatch, event handling, empty start and stop)
 * for subclasses. Its only shared state is two public static fields that no method here reads or
 * writes.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.biometric.DialogButtonListener;

import api.modals.HistoryRemittance;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DatePickerClickListener;
import com.lormetia.sms.helpers.DateSelectionListener;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.FormSubmitListener;
import com.lormetia.sms.helpers.InputConfirmListener;
import com.lormetia.sms.helpers.OtpClaimListener;
import com.lormetia.sms.modal.Contact;

import app.adapter.ClickHandler2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import java.util.Objects;
import com.google.zxing.common.BitMatrix;
import androidx.core.view.ViewCompat;
import core.Event;
import org.reactivestreams.Subscription;
import drawable.DrawableState;
import com.google.android.material.shape.MaterialShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import kotlin.UninitializedPropertyAccessException;
import app.functional.Transformer;
import androidx.core.graphics.ColorUtils;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import logging.Tag;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import network.Router;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import io.reactivex.plugins.RxJavaPlugins;
import prefs.AppPrefs;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.QRCodeWriter;
import kotlin.reflect.KClass;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import app.ui.support.ConfirmClickListener;
import session.SessionUtils;
import android.graphics.drawable.shapes.Shape;
import android.text.style.RelativeSizeSpan;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.RoundingMode;
import java.text.Bidi;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers are called on the class directly; an instance exists only through a subclass that
 * implements the abstract members.
 */
public abstract class DialogUtils {

    /**
     * Public and mutable, like sourceOfFundList below; nothing in this class reads or assigns
     * either one, so any code may replace them at any time.
     */
    public static ListOfAllSof sofList;
    public static SourceOfFundList sourceOfFundList;

    /**
     * Encodes at 948 by 948 pixels without hints, paints dark modules in colorPrimary and light
     * ones in white, then copies the code onto a second bitmap and draws the tam1 logo centred
     * over it. Data the encoder rejects with IllegalArgumentException gives null, while a
     * WriterException propagates to the caller.
     */
    public static Bitmap createQrCodeBitmap(Context context, String qrCodeData) throws WriterException {
        int size = 948;
        // Decoded on every call; its pixel size decides how much of the code's centre it covers.
        Bitmap logoBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.tam1);
        BitMatrix bitMatrix;
        try {
            bitMatrix = new QRCodeWriter()
                    .encode(qrCodeData,
                            BarcodeFormat.QR_CODE, size, size, null);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // One ARGB int per pixel, row-major: the pixel at (x, y) sits at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                // Colors are looked up from resources here; a set matrix bit becomes colorPrimary,
                // a clear one white.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, bitMatrixWidth, bitMatrixHeight);
        // A separate bitmap of the same size and config receives the code first and the logo
        // second, so the logo is painted on top.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        int canvasWidth = canvas.getWidth();
        canvas.getHeight();
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // The offsets centre the logo; on the 948 canvas a 200 pixel square logo lands at (374,
        // 374).
        canvas.drawBitmap(logoBm, (canvasWidth - logoBm.getWidth()) / 2, (canvasWidth - logoBm.getHeight()) / 2, null);
        return bmOverlay;
    }

    /**
     * Same encoding idea as createQrCodeBitmap but at 400 by 400, low error correction, plain
     * black on white and no logo; any exception, WriterException included, yields null.
     */
    public static Bitmap createQrBitmap(String qrCodeData) {
        try {
            Hashtable hints = new Hashtable();
            // Level L keeps the fewest recovery codewords, leaving the most room for data at a
            // given symbol size.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, 400, 400, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Fills pixel by pixel with setPixel rather than through an int array; the
            // column-major order does not change the result.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds prefix, auth, amount, then message, separated by single spaces, so ("A1", "note",
     * 500) gives "MP A1 500 note".
     */
    public static String formatMpMessage(String auth, String mess, long amount) {
        return "MP " + auth + " " + amount + " " + mess;
    }

    /**
     * Same layout as formatMpMessage with the BP prefix.
     */
    public static String formatBpMessage(String auth, String mess, long amount) {
        return "BP " + auth + " " + amount + " " + mess;
    }

    /**
     * Same layout with the IP prefix; buildIpMessage below returns an identical string for the
     * same arguments.
     */
    public static String formatIpMessage(String auth, String mess, long amount) {
        return "IP " + auth + " " + amount + " " + mess;
    }

    public static String buildIpMessage(String auth, String mess, long amount) {
        return "IP " + auth + " " + amount + " " + mess;
    }

    /**
     * Field order differs from parameter order: status, sais, companyName, then authCode last, so
     * ("ok", "A9", "S1", "Co") gives "TR ok S1 Co A9".
     */
    public static String formatTrMessage(String status, String authCode, String sais, String companyName) {
        return "TR " + status + " " + sais + " " + companyName + " " + authCode;
    }

    /**
     * Reads the thumbnail stored under the contact's photo sub-path. Returns null when the
     * resolver gives no cursor, the row is absent or the blob is null; a blob BitmapFactory cannot
     * decode also comes back as null.
     */
    public static Bitmap loadContactPhoto(long contactId, Context context) {
        Uri uri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), "photo");
        Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] data = cursor.getBlob(0);
            if (data == null) {
                return null;
            }
            return BitmapFactory.decodeStream(new ByteArrayInputStream(data));
        } finally {
            cursor.close();
        }
    }

    /**
     * Always true below API 23. On newer versions a missing READ_PHONE_STATE grant starts the
     * system request with request code 101 and returns false at once; the user's answer reaches
     * the activity's permission-result callback, not this return value.
     */
    public static boolean checkPhoneStatePermission(final Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.d("sms Permission", "permission_not_granted");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                return false;
            }
            return true;
        } else {

            return true;
        }
    }

    /**
     * Returns true only below API 23 or when READ_CONTACTS is already granted; every other path
     * returns false without waiting for the user. When the system says a rationale should be
     * shown, an explanation dialog is shown instead of requesting; otherwise the request goes out
     * with request code 123.
     */
    public static boolean checkContactsPermission(final Activity activity) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.read_contact_permission_message_alert);
                builder.setTitle(R.string.grant_permission_title_alert);

                // DialogButtonListener receives the value 2 and the activity; Cancel gets a null
                // listener, so tapping it only closes the dialog.
                builder.setPositiveButton(R.string.ok,  new DialogButtonListener(2, activity));

                builder.setNeutralButton(R.string.cancel, null);
                AlertDialog dialog = builder.create();
                dialog.show();

                return false;
            } else {
                //ask permission
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 123);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns a picked contact URI into a Contact with id, phone, name, photo and an operator code.
     * It reads _ID from the URI, then a NUMBER column on the URI's own row, then falls back to
     * phone rows of that contact id by type: home, work, custom, main, then any type. Returns null
     * only when no phone is found; any exception is swallowed and the contact is returned with
     * whatever fields were set before it.
     */
    public static Contact readContactFromUri(Context context, Uri uri) {

        Contact contact = new Contact();
        String id = "", phone = null;
        try {
            // Only _ID is projected here; id stays empty when the cursor has no row.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            }
            cursor.close();
            // Full projection, so a NUMBER column is available when the URI points at a phone data
            // row.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            }
            // Each fallback runs only while phone is still null, so the first type with a row
            // wins: a contact with both home and work numbers yields the home one.
            if (phone == null) {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                                ContactsContract.CommonDataKinds.Phone.TYPE_HOME, new String[]{id}, null);
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            if (phone == null) {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK, new String[]{id}, null);
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            if (phone == null) {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                                ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM, new String[]{id}, null);
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            if (phone == null) {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                                ContactsContract.CommonDataKinds.Phone.TYPE_MAIN, new String[]{id}, null);
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            // Last resort: any phone row of the contact, taking the first row the provider
            // returns.
            if (phone == null) {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ", new String[]{id}, null);
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            cursor.close();
            contact.setUrlPhoto(id);
            // An empty or non-numeric id throws NumberFormatException here; the catch swallows it
            // and the contact comes back with only the photo id set.
            contact.setContactId(Long.parseLong(id));


            // The half-filled Contact is dropped and null returned when none of the six lookups
            // produced a number.
            if (phone == null) {
                return null;
            }
            contact.setPhone(app.util.AppVersionHelper.normalizePhone(phone));

            cursor = context.getContentResolver().query(uri, null, null, null, null);
            String name = null;
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            cursor.close();
            contact.setName(name);
            // The photo is fetched separately by contact id and may be null.
            Bitmap photo = loadContactPhoto(Long.parseLong(id), context);

            contact.setPhoto(photo);
            Log.d("tag", "Contact ID: " + id);
            // The operator code comes from the first two digits of the normalized number: 77 or
            // 78, 73, 71 and 70 each map to their own code, anything else to 0. For example a
            // number normalizing to "731234567" gets 42102.
            if (AppVersionHelper.normalizePhone(phone).startsWith("77") ||
                    AppVersionHelper.normalizePhone(phone).startsWith("78")) {
                contact.setOperator(42103);
            } else if (AppVersionHelper.normalizePhone(phone).startsWith("73")) {
                contact.setOperator(42102);
            } else if (AppVersionHelper.normalizePhone(phone).startsWith("71")) {
                contact.setOperator(42101);
            } else if (AppVersionHelper.normalizePhone(phone).startsWith("70")) {
                contact.setOperator(42104);
            } else {
                contact.setOperator(0);
            }


        } catch (Exception ex) {

        }
        return contact;

    }

    /**
     * Prefers the referenced color resource resolved through ContextCompat with the given context;
     * falls back to the array's own value when the index is unset, holds no resource id, or the
     * lookup returns null.
     */
    public static ColorStateList resolveColorStateList(@NonNull Context context, TypedArray array, @StyleableRes int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Subtracts n from the requested count atomically, retrying the compare-and-set when another
     * thread changed it in between. Long.MAX_VALUE means unbounded and is left untouched. A result
     * below zero is reported to RxJavaPlugins.onError and stored as 0, so the count never goes
     * negative. Example: requested 5 and n 2 leaves 3; n 7 reports -2 and leaves 0.
     */
    public static void produced(@NonNull AtomicLong requested, long n) {

        long r;
        long u;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return;
            }

            u = r - n;
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!requested.compareAndSet(r, u));

    }


    /**
     * Subclasses build the Subscription handed to the given subscriber; the result must not be
     * null.
     */
    @NonNull
    public abstract Subscription createSubscription(@NonNull Subscriber subscriber);

    /**
     * Empty lifecycle hooks, like onStop below; subclasses override only the ones they need.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public abstract void dispatch(Router router, Object payload);

    public abstract void onEvent(Event event);

    /**
     * Same fallback order as resolveColorStateList, resolving the resource through
     * AppCompatResources before asking the array.
     */
    public static Drawable resolveDrawable(@NonNull Context context, TypedArray array, @StyleableRes int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Rounds half away from zero: the cast truncates toward zero, so adding 0.5 with the value's
     * sign first turns 2.5 into 3, -2.5 into -3 and 2.4 into 2.
     */
    public static int roundHalfUp(float alpha) {

        float halfForSign = alpha < 0 ? -0.5f : 0.5f;

        return (int) (alpha + halfForSign);
    }

    /**
     * Identical to resolveColorStateList but reads from a TintTypedArray.
     */
    public static ColorStateList resolveCompatColorStateList(@NonNull Context context, TintTypedArray array, @StyleableRes int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    // Counts the combinations of element widths that sort before the given widths
    public static int countFinderPatterns(int[] row, int minCount, boolean rightToLeft) {
        // Walks the elements left to right with n as the total width not yet fixed. For each
        // element it tries every narrower width from 1 up to its actual width minus one and adds
        // how many width sequences of the remaining elements could follow that choice. Example:
        // {2, 1} with minCount 2 and the flag false counts only {1, 2} and returns 1.
        int n = 0;
        for (int width : row) {
            n += width;
        }
        int elements = row.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        // Stops when bar reaches the last element, whose width is implied by what remains of n,
        // and returns the accumulated count.
        while (true) {
            int lastBar = elements - 1;
            if (bar >= lastBar) {
                return value;
            }
            // The current element's bit is set on entry and cleared after its first tried width,
            // so for later widths the mask is zero only when no earlier element had width 1.
            int barBit = 1 << bar;
            narrowMask |= barBit;
            int elementWidth = 1;
            while (elementWidth < row[bar]) {
                int remaining = n - elementWidth;
                int barsLeft = elements - bar;
                int choose = barsLeft - 2;
                // Sequences of the remaining barsLeft - 1 elements, each at least 1 wide, summing
                // to remaining: C(remaining - 1, barsLeft - 2).
                int subValue = binomial(remaining - 1, choose);
                // With the flag set and no width-1 element chosen so far, sequences where every
                // remaining element is at least 2 wide are removed, leaving only those that
                // contain a width-1 element.
                if (rightToLeft && narrowMask == 0) {
                    int others = barsLeft - 1;
                    if (remaining - others >= others) {
                        subValue -= binomial(remaining - barsLeft, choose);
                    }
                }
                // Removes sequences where one remaining element is wider than minCount: for each
                // too-wide value the others fill the rest, and the wide one can sit in any of
                // lastBar - bar positions. With only the final element left, that single sequence
                // is dropped when it would exceed minCount.
                if (barsLeft - 1 > 1) {
                    int lessValue = 0;
                    for (int maxElementWidth = remaining - choose; maxElementWidth > minCount; maxElementWidth--) {
                        lessValue += binomial(remaining - maxElementWidth - 1, barsLeft - 3);
                    }
                    subValue -= (lastBar - bar) * lessValue;
                } else if (remaining > minCount) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~barBit;
            }
            // After the inner loop elementWidth equals this element's actual width (for widths of
            // at least 1), so n shrinks by exactly what was fixed.
            n -= elementWidth;
            bar++;
        }
    }

    // Number of ways to choose r items out of n
    public static int binomial(int n, int r) {
        // Computes C(n, r) by multiplying from n down to one above the larger of r and n - r while
        // dividing by 1, 2, ... up to the smaller, interleaving the divisions so intermediate
        // values stay small; each partial result is a whole binomial, so every division is exact.
        // Example: binomial(5, 2) gives 5 / 1 = 5, then 5 * 4 / 2 = 10.
        int minDenom = n - r;
        int maxDenom = r;
        if (minDenom > maxDenom) {
            minDenom = r;
            maxDenom = n - r;
        }
        // With r = 0 or r = n the multiply loop never runs and 1 is returned.
        int value = 1;
        int d = 1;
        for (int i = n; i > maxDenom; i--) {
            value *= i;
            if (d <= minDenom) {
                value /= d;
                d++;
            }
        }
        while (d <= minDenom) {
            value /= d;
            d++;
        }
        return value;
    }

    /**
     * Writes the scaled rectangle into target; a scale of exactly 1 just copies source.
     */
    public static void scaleRectAroundPoint(
            PointF pivot, RectF source, RectF target, float scale, boolean expandBoundsBeyondRectIfNeeded) {
        if (scale == 1.0f) {
            target.set(source);
        } else {
            float xAxisHalfSize = source.centerX() - source.left;
            float yAxisHalfSize = source.centerY() - source.top;
            float diff = 0;
            // Growing with the flag widens every side by the same margin, the smaller of the two
            // half-size increases, so the centre stays put: 0,0,100,50 at scale 2 gives margin
            // min(50, 25) = 25 and -25,-25,125,75.
            if (expandBoundsBeyondRectIfNeeded && scale > 1.0f) {
                diff = Math.min(
                        xAxisHalfSize * scale - xAxisHalfSize, scale * yAxisHalfSize - yAxisHalfSize);
                target.left = source.left - diff;
                target.top = source.top - diff;
                target.right = source.right + diff;
                target.bottom = source.bottom + diff;
            } else {
                // Scale around the pivot point
                target.left = pivot.x - (pivot.x - source.left) / xAxisHalfSize * (xAxisHalfSize * scale);
                // Each edge's distance from the pivot is multiplied by scale, since dividing by
                // the half size and multiplying by half size times scale cancel out; pivot (50,
                // 25) with 0,0,100,50 at scale 0.5 gives 25,12.5,75,37.5.
                target.top = pivot.y - (pivot.y - source.top) / yAxisHalfSize * (scale * yAxisHalfSize);
                target.right = (source.right - pivot.x) / xAxisHalfSize * (xAxisHalfSize * scale)
                        + pivot.x;
                target.bottom = (source.bottom - pivot.y) / yAxisHalfSize * (scale * yAxisHalfSize)
                        + pivot.y;
            }
        }
    }

    /**
     * True when both are null; otherwise defers to one.equals, so the result is only as symmetric
     * as that equals.
     */
    public static boolean equalsNullSafe(Object one, Object other) {
        return one == null ? other == null : one.equals(other);
    }

    /**
     * Fast path for a source that is Callable: calls it directly instead of subscribing. Returns
     * false only when source is not Callable, leaving the caller to subscribe normally; every
     * Callable path signals the subscriber and returns true. Errors from the call or the mapper
     * are passed to AppPrefs.logError and delivered as onSubscribe with EmptySubscription followed
     * by onError.
     */
    public static boolean subscribeScalarCallable(Publisher source, Subscriber s, Transformer mapper) {
        EmptySubscription es = EmptySubscription.INSTANCE;
        if (source instanceof Callable) {
            Object v;

            try {
                v = ((Callable) source).call();
            } catch (Throwable ex) {
                AppPrefs.logError(ex);
                // Reactive Streams requires onSubscribe before any terminal signal, hence the
                // empty subscription first.
                s.onSubscribe(es);
                s.onError(ex);
                return true;
            }

            // A null result means no value: the subscriber completes without ever receiving
            // onNext.
            if (v == null) {
                s.onSubscribe(es);
                s.onComplete();
                return true;
            }

            Publisher p;

            try {
                Object mapped = mapper.apply(v);
                // A null Publisher from the mapper becomes a NullPointerException, handled by the
                // catch below.
                Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                p = (Publisher) mapped;
            } catch (Throwable ex) {
                AppPrefs.logError(ex);
                s.onSubscribe(es);
                s.onError(ex);
                return true;
            }

            // When the mapped Publisher is itself Callable its single value goes out through a
            // ScalarSubscription, which emits it once the subscriber requests; otherwise the
            // subscriber is attached to the Publisher.
            if (p instanceof Callable) {

                Object u;

                try {
                    u = ((Callable) p).call();
                } catch (Throwable ex) {
                    AppPrefs.logError(ex);
                    s.onSubscribe(es);
                    s.onError(ex);
                    return true;
                }

                if (u == null) {
                    s.onSubscribe(es);
                    s.onComplete();
                    return true;
                }
                s.onSubscribe(new ScalarSubscription(s, u));
            } else {
                p.subscribe(s);
            }
            return true;
        }
        return false;
    }

    /**
     * Results by alignment, judged with the direction of the character at index 0: a null layout
     * gives false; ALIGN_OPPOSITE gives true only with a left-to-right first character;
     * ALIGN_CENTER gives true only with a right-to-left one; ALIGN_NORMAL gives true with a
     * right-to-left first character and otherwise follows whether the resources' layout direction
     * is RTL.
     */
    public static boolean isRtlAligned(StaticLayout layout, Resources resources) {
        boolean result = false;
        if (layout != null) {
            boolean ellipsizedCenterAlign =
                    layout.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE;
            boolean firstLineRtl = layout.isRtlCharAt(0);
            boolean startAligned = (ellipsizedCenterAlign && firstLineRtl)
                    || (!ellipsizedCenterAlign && !firstLineRtl);
            // rtl is false only when the alignment is not ALIGN_OPPOSITE and the first character
            // is left-to-right.
            boolean rtl = !(startAligned && !firstLineRtl);
            // The resources are consulted only for ALIGN_NORMAL text that starts left-to-right.
            if (!rtl && layout.getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
                if (resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    result = true;
                }
            } else if (layout.getAlignment() != Layout.Alignment.ALIGN_OPPOSITE || !firstLineRtl) {
                result = rtl;
            }
        }
        return result;
    }

    /**
     * Text direction is judged from text with left-to-right as the default; when both the
     * configuration and the text are right-to-left, START and END are swapped before being made
     * absolute. Example: RTL configuration and Arabic text turn START into END, which RTL resolves
     * to LEFT, giving ALIGN_NORMAL.
     */
    public static Layout.Alignment resolveAlignment(@NonNull Resources resources, int gravity, String text) {
        int layoutDirection = resources.getConfiguration().getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL
                && new Bidi(text.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).isRightToLeft()) {
            if (gravity == Gravity.START) {
                gravity = Gravity.END;
            } else if (gravity == Gravity.END) {
                gravity = Gravity.START;
            }
        }
        gravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);

        // Only an exact CENTER_HORIZONTAL or RIGHT matches; a gravity carrying other bits, such as
        // a vertical component, falls to ALIGN_NORMAL.
        switch (gravity) {
            case Gravity.CENTER_HORIZONTAL:
                return Layout.Alignment.ALIGN_CENTER;
            case Gravity.RIGHT:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * Inclusive threshold: a font scale of exactly 1.3 counts as large.
     */
    public static boolean isLargeFontScale(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Shows the PIN dialog: confirm hands the PIN field, dialog and context to OtpClaimListener
     * with value 0, and cancel goes through DismissWithFlagListener with flag 5; a null context
     * shows nothing.
     */
    public static void showOtpDialog(Context context, String message, String title, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_otp, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog),
                tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        EditText pinController = view.findViewById(R.id.etPin);

        tvMessage.setText(message);
        tvTitle.setText(title);
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the buttons are
        // the only way out; the other dialogs here do the same.
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnConfirmDialog.setOnClickListener(new OtpClaimListener(listener, pinController, dialog, context, 0));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 5));
        dialog.show();
    }

    /**
     * Like showOtpDialog with an amount field added; confirm hands both fields to
     * DatePickerClickListener, cancel reports flag 6.
     */
    public static void showOtpMonyDialog(Context context, String message, String title, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_otp_mony, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog),
                tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        EditText amountControl = view.findViewById(R.id.etMony),
                pinController = view.findViewById(R.id.etPin);

        tvMessage.setText(message);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnConfirmDialog.setOnClickListener(new DatePickerClickListener(listener, pinController, amountControl, dialog, context));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 6));
        dialog.show();
    }

    /**
     * Loads the animation resource on every call and starts it on the image at once.
     */
    public static void startRotateAnimation(Context context, CircleImageView image) {
        // Load the rotation animation
        Animation rotateClockwise = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        image.startAnimation(rotateClockwise);
    }

    /**
     * The cancel button is hidden unless remittance is true; confirm reports flag 0 and cancel
     * flag 1 through DismissWithFlagListener.
     */
    public static void showConfirmAlertDialog(Context context, String message, String title, boolean remittance, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_alert_item, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog),
                tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);

        tvMessage.setText(message);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        if (!remittance) {
            btnCancelDialog.setVisibility(View.GONE);
        }
        btnConfirmDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 0));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 1));
        dialog.show();
    }

    /**
     * Only the cancel button's visibility is touched here, and only set to VISIBLE when remittance
     * is true; otherwise it keeps the layout's setting. Cancel reports 0x11 and confirm 0x12.
     */
    public static void showWarningDialog(Context context, String message, boolean remittance, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, true);
        Button btnConfirmDialog = view.findViewById(R.id.btDis),
                btnCancelDialog = view.findViewById(R.id.btCancel);
        if (remittance)
            btnCancelDialog.setVisibility(View.VISIBLE);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(message);


        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 0x11));
        btnConfirmDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 0x12));
        dialog.show();
    }


    /**
     * Collects an email address and a from and to date, then submits them through
     * FormSubmitListener with the caller's listener and the dialog; cancel reports flag 8.
     */
    public static void showSendEmailDialog(Context context, String message, String title, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.send_email, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog),
                tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        EditText etEmail = view.findViewById(R.id.edEmail);
        TextView edFrom = view.findViewById(R.id.edFrom),
                edTo = view.findViewById(R.id.edTo);
        ImageView ivFrom = view.findViewById(R.id.ivFrom),
                ivTo = view.findViewById(R.id.ivTo);
        // The one-element array and the calendar are handed to both icon listeners and to
        // listener2, giving them one shared mutable slot and one date; how each uses them is
        // decided inside those classes.
        int[] checkFromOrTo = new int[1];
        Calendar calendar = Calendar.getInstance();
        DateSelectionListener listener2 = new DateSelectionListener(checkFromOrTo, calendar, edFrom, edTo);
        ivFrom.setOnClickListener(new ConfirmClickListener(edFrom, checkFromOrTo, context, listener2));
        ivTo.setOnClickListener(new DatePickerClickListener(edTo, checkFromOrTo, context, listener2, calendar));
        tvMessage.setText(message);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnConfirmDialog.setOnClickListener(new FormSubmitListener(etEmail, context, edFrom, edTo, listener, dialog));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 8));
        dialog.show();
    }

    /**
     * Same layout as showConfirmDialog but with the PIN field visible; confirm hands it to
     * InputConfirmListener with value 0, cancel reports flag 9.
     */
    public static void showPinConfirmDialog(Context context, String message, String title, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog),
                tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        EditText pinController = view.findViewById(R.id.etPin);

        tvMessage.setText(message);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnConfirmDialog.setOnClickListener(new InputConfirmListener(listener, pinController, dialog, 0));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 9));
        dialog.show();
    }

    /**
     * Fills the detail view from history: type 1 shows beneficiary name, phone, amount with the
     * currency name for its source-of-funds id, and the network line when a network name is
     * present; any other type shows only the name under the network label plus the code line.
     * Tapping the code line goes to ClickHandler2 with value 7.
     */
    public static void showRemittanceInfoDialog(Context context, HistoryRemittance history, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.info_rem_dialog, null, true);
        TextView tvTo = view.findViewById(R.id.tvTo),
                tvPassRef = view.findViewById(R.id.tvPassRef),
                tvPassCode = view.findViewById(R.id.tvPassCode);
        ImageView imageView = view.findViewById(R.id.ivQr);
        TextView tvAmount = view.findViewById(R.id.tvAmount),
                tvState = view.findViewById(R.id.tvState);

        tvPassCode.setText(context.getString(R.string.wasil_rem_number) + history.getCode());
        if (history.getType() == 1) {
            tvTo.setText(context.getString(R.string.benef_name) + history.getName());
            tvPassRef.setText(context.getString(R.string.phone_number) + history.getPhone());
            tvAmount.setText(context.getString(R.string.wasel_amount) + history.getAmount() + " " + SessionUtils.getCurrencyName(history.getSofID()));
            if ((history.getNetworkName() != null)) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(context.getString(R.string.network) + history.getNetworkName());
            } else {
                tvState.setVisibility(View.GONE);
            }
        } else {
            tvTo.setText(context.getString(R.string.network) + history.getName());
            tvPassRef.setVisibility(View.GONE);
            tvAmount.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        }
        tvPassCode.setOnClickListener(new ClickHandler2(context, history, 7));

        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog),
                btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        // The confirm button is relabelled here and hidden further down, so only the back button,
        // reporting 0x1a, can be tapped while the 0x19 listener stays attached.
        btnConfirmDialog.setText(R.string.retray_send);
        btnCancelDialog.setText(context.getString(R.string.back));

        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnConfirmDialog.setVisibility(View.GONE);
        btnConfirmDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 0x19));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 0x1a));
        dialog.show();
    }

    /**
     * Message-only variant: the PIN field and cancel button are hidden, leaving confirm, which
     * reports flag 3; the flag 4 listener sits on the hidden button.
     */
    public static void showConfirmDialog(Context context, String message, String title, com.bumptech.glide.d listener) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null, true);
        TextView tvMessage = view.findViewById(R.id.title_TextView_ConfirmationDialog);
        TextView tvTitle = view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);

        Button btnConfirmDialog = view.findViewById(R.id.confirm_Button_ConfirmationDialog);
        Button btnCancelDialog = view.findViewById(R.id.cancel_Button_ConfirmationDialog);
        EditText etPin = view.findViewById(R.id.etPin);
        etPin.setVisibility(View.GONE);
        tvMessage.setText(message);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        btnCancelDialog.setVisibility(View.GONE);
        btnConfirmDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 3));
        btnCancelDialog.setOnClickListener(new DismissWithFlagListener(listener, dialog, 4));
        dialog.show();
    }

    /**
     * Shows the loading layout in a transparent, title-less, non-cancelable dialog and returns it;
     * the caller must keep the reference and dismiss it, since back press cannot.
     */
    public static Dialog showLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to run before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showLoadingDialog but accepts any Context.
     */
    public static Dialog showLoadingDialogForContext(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Day, short month, two spaces, 12-hour time and AM/PM marker, in the default locale and time
     * zone.
     */
    public static String formatDateTime(long time) {
        return String.format(new SimpleDateFormat("dd/MMM  hh:mm a").format(Long.valueOf(time)));
    }

    // Returns the date and the time on two lines
    public static String formatDateTwoLines(long time) {
        // From API 24 the pattern uses YY, otherwise yy. The double space makes split yield an
        // empty middle element, so parts[0] is the date and parts[2] the time; any exception
        // leaves the empty string.
        Format format = Build.VERSION.SDK_INT >= 24 ? new SimpleDateFormat("dd/MMM/YY  hh:mma")
                : new SimpleDateFormat("dd/MMM/yy  hh:mma");
        String result = "";
        try {
            String[] parts = format.format(Long.valueOf(time)).split(" ");
            result = parts[0] + "\n" + parts[2];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Plain int sum; totals past Integer.MAX_VALUE wrap around.
     */
    public static int sumArray(int[] array) {
        int sum = 0;
        for (int a : array) {
            sum += a;
        }
        return sum;
    }

    /**
     * Returns 3 for a square display, 1 when it is taller than wide and 2 when it is wider than
     * tall.
     */
    public static int getScreenOrientation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (display.getWidth() == display.getHeight()) {
            return 3;
        } else {
            if (display.getWidth() < display.getHeight()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Applies fontScale as a RelativeSizeSpan over the whole text, then builds the layout at the
     * given width and alignment: through StaticLayout.Builder from API 23, otherwise the older
     * constructor with spacing multiplier 1, extra spacing 0 and includepad false.
     */
    public static StaticLayout createStaticLayout(@Nullable CharSequence text, @NonNull TextPaint paint, int width, Layout.Alignment alignment, float fontScale) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(fontScale), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder =  StaticLayout.Builder.obtain(spannableStringBuilder, 0, text.length(), paint, width);
            builder.setAlignment(alignment);
            layout = builder.build();
        } else {
            layout = new StaticLayout(spannableStringBuilder, paint, width, alignment, 1.0f, 0.0f, false);
        }
        return layout;
    }

    /**
     * Uses the simple name only, so same-named classes in different packages share a tag, and an
     * anonymous class gives an empty name.
     */
    @NonNull
    public static Tag createTagForClass(Class clazz) {
        return new Tag(clazz.getSimpleName(), 0);
    }

    @NonNull
    public static Tag createTagForObject(Object object) {
        return new Tag(object.getClass().getSimpleName(), 0);
    }

    /**
     * Compares squared distances to avoid a square root; the test is strict, so a point exactly on
     * the edge counts as outside.
     */
    public static boolean isInsideCircle(float x, float y, PointF center, float radius) {
        double distanceSquared = Math.pow(y - center.y, 2) + Math.pow(x - center.x, 2);
        double radiusSquared = Math.pow(radius, 2);
        return distanceSquared < radiusSquared;
    }

    /**
     * For a positive style, creates the styled variant of typeface (or of the default face) and
     * fakes whatever the created face lacks: missing bold turns on fake bold, missing italic sets
     * a -0.25 skew. For zero or negative style the face is set unchanged and fake bold and skew
     * keep their previous values.
     */
    public static void applyTypefaceStyle(TextPaint paint, Typeface typeface, int typeFace) {
        if (typeFace > 0) {
            Typeface tf =
                    typeface == null ? Typeface.defaultFromStyle(typeFace) : Typeface.create(typeface, typeFace);
            paint.setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // need holds the requested style bits the created face does not provide; a face that
            // comes back without italic for Typeface.ITALIC leaves the italic bit here.
            int need = typeFace & ~typefaceStyle;
            paint.setFakeBoldText((need & Typeface.BOLD) != 0);
            paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            paint.setTypeface(typeface == null ? Typeface.defaultFromStyle(typeFace) : typeface);
        }
    }

    /**
     * A non-null family name is tried first; if Typeface.create returns null, the index picks sans
     * serif (1), serif (2), monospace (3) or the default face, which is then given the style.
     */
    public static Typeface createTypeface(String familyName, int typefaceIndex, int style) {
        if (familyName != null) {
            Typeface typeface = Typeface.create(familyName, style);
            if (typeface != null) {
                return typeface;
            }
        }
        Typeface fallback;
        switch (typefaceIndex) {
            case 1:
                fallback = Typeface.SANS_SERIF;
                break;
            case 2:
                fallback = Typeface.SERIF;
                break;
            case 3:
                fallback = Typeface.MONOSPACE;
                break;
            default:
                fallback = Typeface.DEFAULT;
                break;
        }
        return Typeface.create(fallback, style);
    }

    /**
     * Resolves attributeId from the view's theme through MaterialAttributes.resolveOrThrow, naming
     * the view's class in the error raised when the attribute is missing.
     */
    public static int getViewDimension(@NonNull View view, int attributeId) {
        String canonicalName = view.getClass().getCanonicalName();
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.getContext(), attributeId, canonicalName);
    }


    /**
     * Passes the value as the elevation of a MaterialShapeDrawable background; any other
     * background is left unchanged.
     */
    public static void setBackgroundRadius(View view, float radius) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(radius);
        }
    }

    /**
     * Writes 8 bytes from offset: the high 32 bits first, then the low 32 bits, each big-endian;
     * output needs room for offset + 8 bytes.
     */
    public static void writeLongBigEndian(int offset, long value, byte[] output) {
        writeIntBigEndian(output, (int) (value >>> 32), offset);
        writeIntBigEndian(output, (int) (value & 0xFFFFFFFFL), offset + 4);
    }

    /**
     * Only MaterialShapeDrawable backgrounds are updated; other backgrounds are ignored.
     */
    public static void updateBackgroundOffset(View child) {
        Drawable background = child.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateParentOffset(child, (MaterialShapeDrawable) background);
        }
    }

    // Sums the elevation of all parent views into the drawable's offset
    public static void updateParentOffset(View child, MaterialShapeDrawable materialBackgroundDrawable) {
        // Does nothing unless the drawable's elevation overlay is enabled. The sum covers every
        // ancestor that is a View, stopping at the first parent that is not one.
        if (materialBackgroundDrawable.isElevationOverlayEnabled()) {
            ViewParent maybeParent = child.getParent();
            float parentOffset = 0;
            for (; maybeParent instanceof View; maybeParent = maybeParent.getParent()) {
                parentOffset += ViewCompat.getElevation((View) maybeParent);
            }
            // Writes only when the sum changed, so repeated calls on an unchanged hierarchy leave
            // the drawable untouched.
            if (materialBackgroundDrawable.getParentAbsoluteElevation() != parentOffset) {
                materialBackgroundDrawable.setParentAbsoluteElevation(parentOffset);
            }
        }
    }

    /**
     * Packs each group of 4 bytes big-endian into one int; iout's length decides how many ints are
     * read, and b needs at least 4 * iout.length bytes.
     */
    public static void bytesToInts(byte[] b, int[] iout) {
        int i = 0;
        for (int n = 0; n < iout.length; ++n) {
            // b[i] needs no mask because shifting it by 24 pushes its sign-extension bits out of
            // the int.
            iout[n] = b[i] << 24 | (b[i + 1] & 0xFF) << 16 | (b[i + 2] & 0xFF) << 8 | (b[i + 3] & 0xFF);
            i += 4;
        }
    }

    /**
     * Divides with the given rounding: Java's truncating quotient is kept when exact or when the
     * mode rounds toward zero, and otherwise moved one unit away from zero. Example: 7 / 2 with
     * HALF_EVEN gives q = 3, r = 1, an exact half, and odd q rounds to 4; -7 / 2 with FLOOR gives
     * q = -3, moved to -4.
     */
    public static int divideRounded(int d, int n, @NonNull RoundingMode mode) {
        // Forces a NullPointerException for a null mode before any work.
        mode.getClass();
        if (n == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int q = d / n;
        // r takes the sign of d, as Java's remainder does.
        int r = d - n * q;
        if (r == 0) {
            return q;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * d / n.
         */
        int signum = 1 | ((d ^ n) >> (Integer.SIZE - 1));
        boolean increment;
        // signum, computed just above, is 1 when d and n share a sign and -1 otherwise, since
        // shifting the xor's sign bit fills the int with ones; the quotient moves by it when
        // increment is set.
        switch (mode) {
            case UNNECESSARY:
                // Always true here, since an exact division returned earlier.
                if (r != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absDn = Math.abs(n);
                // Positive when |r| is more than half of |n|, zero at exactly half, negative below
                // half; written without doubling r, which could overflow.
                int cmpRemainderToHalfDivisor = Math.abs(r) - (absDn - Math.abs(r));
                if (cmpRemainderToHalfDivisor == 0) { // exactly on the half mark
                     increment = (mode == RoundingMode.HALF_UP
                             | (mode == RoundingMode.HALF_EVEN & ((q & 1) != 0)));
                } else {
                     increment = cmpRemainderToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? q + signum : q;
    }

    /**
     * Adds value to ref atomically and returns the value held before, capping the sum at
     * Long.MAX_VALUE; once ref holds Long.MAX_VALUE it stays there and that value is returned
     * without a write. Example: ref at 5 with value 3 leaves 8 and returns 5.
     */
    public static long getAndAddCapped(@NonNull AtomicLong ref, long value) {

        long r;
        long u;
        do {
            r = ref.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // The compare-and-set retries when another thread changed ref between the read and the
            // write.
            u = saturatedAdd(r, value);
        } while (!ref.compareAndSet(r, u));

        return r;

    }

    /**
     * Assumes non-negative inputs: a sum that wraps below zero is taken as overflow and replaced
     * by Long.MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long naiveSum = a + b;
        return naiveSum < 0 ? Long.MAX_VALUE : naiveSum;
    }

    public static DrawableState createDefaultState() {
        return new DrawableState(0, null);
    }

    /**
     * Type 1 gives an oval; 0 and every other value give a rectangle.
     */
    public static Shape createTypedFactory(int shapeType) {
        switch (shapeType) {
            case 1:
                return new OvalShape();
            case 0:
            default:
                return new RectShape();
        }
    }

    /**
     * Scales baseColor's alpha by alpha and composites the result over color. Example: an opaque
     * base at 0.5 gets alpha Math.round(127.5) = 128 before compositing.
     */
    public static int blendColorWithAlpha(float alpha, int color, int baseColor) {
        int originalColorAlpha = Color.alpha(baseColor);
        int newColorAlpha = Math.round(originalColorAlpha * alpha);
        int blendedColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(baseColor, newColorAlpha), color);
        return blendedColor;
    }

    /**
     * Always throws; this class's frames are trimmed from the trace first, so it starts at the
     * caller.
     */
    public static void throwLateinitError(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
        sanitizeStackTrace(exception);
        throw exception;
    }

    // Removes the frames of this class from the top of the stack trace
    public static void sanitizeStackTrace(RuntimeException exception) {
        // Finds the last frame belonging to this class and keeps only the frames after it. When no
        // frame matches, lastIndex goes from -1 to 0 and the whole trace is kept.
        String className = DialogUtils.class.getName();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        lastIndex++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * Sums element hash codes with null counted as 0, the sum the Set.hashCode contract defines;
     * int overflow wraps.
     */
    public static int hashCodeOfSet(@NonNull Set set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += (element != null) ? element.hashCode() : 0;
        }
        return hashCode;
    }

    /**
     * Throws a message-less NullPointerException with this class's frames trimmed; returns
     * normally for any non-null value.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * The message is the expression followed by " must not be null".
     */
    public static void checkExpressionNotNull(Object obj, String expression) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * The message names a calling method found by stack depth in buildNullParameterMessage, so
     * adding a call layer between here and there changes what it reports.
     */
    public static void checkParameterNotNull(Object obj, String paramName) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(buildNullParameterMessage(paramName));
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Like checkExpressionNotNull but throws IllegalStateException.
     */
    public static void requireNotNullState(Object obj, String message) {
        if (obj == null) {
            IllegalStateException exception = new IllegalStateException(message + " must not be null");
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Writes each int big-endian into consecutive 4-byte slots from index 0; output needs 4 *
     * int32.length bytes.
     */
    public static void writeIntsBigEndian(byte[] output, int[] int32) {
        int i = 0;
        for (int j = 0; j < int32.length; ++j) {
            DialogUtils.writeIntBigEndian(output, int32[j], i);
            i += 4;
        }
    }

    /**
     * Least significant byte first; each cast keeps only the low 8 bits of its shift.
     */
    public static void writeIntLittleEndian(byte[] output, int value, int offset) {
        output[offset + 0] = (byte) value;
        output[offset + 1] = (byte) (value >>> 8);
        output[offset + 2] = (byte) (value >>> 16);
        output[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Reverse of writeIntLittleEndian; the top byte needs no mask because shifting it by 24
     * discards its sign-extension bits.
     */
    public static int readIntLittleEndian(int offset, byte[] input) {
        return
                (input[offset + 0] & 0xFF) | ((input[offset
                        + 1] & 0xFF) << 8)
                        | ((input[offset + 2] & 0xFF) << 16) | (input[offset + 3] << 24);
    }

    /**
     * Most significant byte first; writeLongBigEndian and writeIntsBigEndian build on it.
     */
    public static void writeIntBigEndian(byte[] output, int value, int offset) {
        output[offset + 0] = (byte) (value >>> 24);
        output[offset + 1] = (byte) (value >>> 16);
        output[offset + 2] = (byte) (value >>> 8);
        output[offset + 3] = (byte) value;
    }

    /**
     * Base-2 logarithm of a positive int with the given rounding; zero or negative x throws. Floor
     * is the highest set bit, 31 minus the leading zeros, and ceiling uses the leading zeros of x
     * - 1: for 8 both give 3, for 9 floor is 3 and ceiling 4.
     */
    public static int log2(int x, @NonNull RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        boolean powOf2 = (x > 0) & ((x & (x - 1)) == 0);
        switch (mode) {
            // UNNECESSARY throws unless x is a power of two, then falls through to the floor case,
            // which is exact for such x.
            case UNNECESSARY:
                if (!powOf2) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            case DOWN:
            case FLOOR:
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // floor(2^(logFloor + 0.5)), taken from the largest power of sqrt(2) as an unsigned int
                int cmp = 0xB504F333 >>> leadingZeros;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                // The shifted sign bit is 1 when x exceeds the threshold, rounding up: 11 gives 3
                // and 12 gives 4.
                return logFloor + ((cmp - x) >>> 31);

            default:
                throw new AssertionError();
        }
    }

    /**
     * Reads the frame at index 4 of the current stack, so the method named depends on call depth:
     * changing how many calls lie between the checked method and here changes which frame is
     * reported.
     */
    @NonNull
    public static String buildNullParameterMessage(@NonNull String name) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " +
                caller.getClassName() + "." + caller.getMethodName() +
                ", parameter " + name;
    }

    /**
     * Plain concatenation with prefix first; a null input appears as "null".
     */
    public static String concatWithPrefix(Serializable input, @NonNull String prefix) {
        return prefix + input;
    }

    /**
     * Encoded path plus "?" and the encoded query when the URL has one; without a query only the
     * path is returned.
     */
    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + "?" + query : path;
    }

    // Replaces each %s in the template with the next argument; extra arguments are appended in brackets
    public static String lenientFormat(String template, Object... args) {
        // Each argument is first replaced in args by its string form, so the caller's array is
        // changed; null becomes "null", and a toString that throws is logged and replaced by a
        // placeholder naming the class and exception. Markers are then filled left to right;
        // surplus markers stay literal and surplus arguments are appended in brackets: ("a %s b
        // %s", 1) gives "a 1 b %s", ("x %s", 1, 2) gives "x 1 [2]".
        String templateString = String.valueOf(template);
        // Declared outside the loop because it is read after it to find the arguments that had no
        // marker.
        int i = 0;
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@'
                            + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = arg;
        }
        // Reserves about 16 characters per argument; the builder grows if more is needed.
        StringBuilder builder = new StringBuilder(templateString.length() + 16 * args.length);
        int templateStart = 0;
        for (; i < args.length; i++) {
            int placeholderStart = templateString.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(templateString, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(templateString, templateStart, templateString.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int rest = i + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Scores runs of five or more equal cells along each row, or each column when isHorizontal is
     * false: a run of 5 costs 3 and each extra cell adds 1, so a run of 7 costs 5. prevBit starts
     * at -1 so the first cell of a line always opens a new run.
     */
    public static int computeRule1Penalty(final ByteMatrix matrix, final boolean isHorizontal) {
        int rule1Penalty = 0;
        final int length = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        final int width = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        final byte[][] array = matrix.getArray();
        for (int i = 0; i < length; ++i) {
            byte prevBit = -1;
            int numSameBitCells = 0;
            for (int j = 0; j < width; ++j) {
                final byte value = isHorizontal ? array[i][j] : array[j][i];
                if (value == prevBit) {
                    ++numSameBitCells;
                }
                else {
                    if (numSameBitCells >= 5) {
                        rule1Penalty += 3 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;
                    prevBit = value;
                }
            }
            // A run reaching the end of the line is scored here, since no differing cell follows
            // to close it.
            if (numSameBitCells >= 5) {
                rule1Penalty += 3 + (numSameBitCells - 5);
            }
        }
        return rule1Penalty;
    }

    /**
     * Rejects a null receiver, then casts; a KClass that is not a ClassBasedDeclarationContainer
     * makes the cast throw ClassCastException.
     */
    @NonNull
    public static final Class getJavaClass(@NonNull KClass kClass) {
        checkParameterNotNull(kClass, "<this>");
        return ((ClassBasedDeclarationContainer) kClass).getJClass();
    }

}
