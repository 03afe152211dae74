/*
 * Routes callbacks from its base type to one of several screens. The route is chosen by the kind
 * number given at construction, and the target object's class must match that kind. F reacts to a
 * yes/no flag: it restarts an account-image animation, clears an amount, opens FristActivity when
 * online, or sends TSN, CVV or statement-by-email requests behind a loading dialog. z snapshots a
 * layout into a cached image and offers it through a share chooser, and A hands a string to the
 * SMS sender. Each method ignores any kind it does not list.
 */
package app.pass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import api.interfaces.APIInterface;
import api.modals.request.GenerateCVVRequest;
import api.modals.request.GenerateTSNRequest;
import api.modals.request.StatementByEmail;

import app.account2.ImageTask;
import app.billing.CreateQrFragment;
import app.billing.NavigationClickListener;
import app.billing.OtpCallback;
import app.billing.ResponseCallback;
import app.manage.account.DialogResultCallback;
import app.manage.account.ManageAccountClickListener;
import app.manage.account.StatementCvvCallback;
import app.transfer.BankTransferFragment;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.account.FristActivity;
import com.lormetia.sms.ui.registration.MainFragment;
import com.lormetia.sms.ui.tabs.home.HomeFragment;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import validation.FieldValidator;

import network.ApiClientProvider;

import app.util.DialogUtils;

import session.SessionUtils;

import sms.SmsSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CallbackDispatcher extends com.bumptech.glide.d {
    /**
     * Picks the branch in every override; if the target has the wrong type for its kind, the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void F(boolean legacy) {
        // legacy is the flag passed by the caller. DialogDismissListener passes true for its mode
        // 0 button and false for every other mode.
        switch (kind) {
            case 0:
                CreatePassFragment fragment = (CreatePassFragment) target;
                DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
                break;
            case 2:
                ImageTask imageTask = (ImageTask) target;
                // Only a true flag clears the amount field of the CreateQrFragment reached through
                // the image task's agency field.
                if (legacy) {
                    ((CreateQrFragment) imageTask.agency).amountInput.setText("");
                }
                break;
            case 4:

                MainFragment mainFragment = (MainFragment) target;

                // Opens FristActivity only when the flag is true and the stored IS_ONLINE value is
                // true. The default false keeps it closed if the key was never saved.
                if (legacy && (Boolean) Hawk.get("IS_ONLINE", false)) {
                    mainFragment.startActivity(new Intent(mainFragment.getActivity(), FristActivity.class));
                }
                break;
            case 6:

                // Same online check as kind 4, but the host fragment is reached through the
                // navigation listener.
                NavigationClickListener navClick = (NavigationClickListener) target;
                if (legacy && (Boolean) Hawk.get("IS_ONLINE", false)) {
                    ((HomeFragment) navClick.fragment).startActivity(new Intent(((HomeFragment) navClick.fragment).getActivity(), FristActivity.class));
                }
                break;

            case 8:
                if (legacy) {
                    // TSN request: the session must be initialised with the fragment's context
                    // before getMsisdn supplies the requester number.
                    ManageAccountFragment accountFragment = ((ManageAccountClickListener) target).fragment;

                    GenerateTSNRequest request = new GenerateTSNRequest();
                    request.setRequestId(RequestIdHelper.generateRequestId());

                    SessionUtils.init(accountFragment.getContext());
                    String mobileNumber = SessionUtils.getMsisdn();
                    request.setRequesterMsisdn(mobileNumber);
                    Context context = accountFragment.getContext();
                    accountFragment.getContext().getString(R.string.dialog_message);
                    // The loading dialog goes to DialogResultCallback with code 1, together with
                    // the fragment, to handle the TSN response.
                    Dialog dialog = DialogUtils.showLoadingDialogForContext(context);
                    ((APIInterface) ApiClientProvider.getInstance(accountFragment.getContext()).getApi())
                            .generateTsn(request)
                            .enqueue(new DialogResultCallback(accountFragment, dialog, 1));
                }
                break;

            case 9:
                if (legacy) {
                    ManageAccountClickListener manageClick = (ManageAccountClickListener) target;
                    ManageAccountFragment holder = manageClick.fragment;

                    // CVV generation runs only when the fragment is online. Offline, the user gets
                    // the cant_by_sms string as a short toast and no request is made.
                    if (holder.isOnline) {
                        GenerateCVVRequest request = new GenerateCVVRequest();
                        request.setRequestId(RequestIdHelper.generateRequestId());

                        SessionUtils.init(holder.getContext());
                        String mobileNumber = SessionUtils.getMsisdn();
                        request.setRequesterMsisdn(mobileNumber);
                        Context context = holder.getContext();
                        holder.getContext().getString(R.string.dialog_message);
                        Dialog dialog = DialogUtils.showLoadingDialogForContext(context);
                        ((APIInterface) ApiClientProvider.getInstance(holder.getContext()).getApi())
                                .generateCVV(request)
                                .enqueue(new StatementCvvCallback(holder, dialog, 1));
                    } else {
                        Toast.makeText(holder.getContext(), manageClick.fragment.getString(R.string.cant_by_sms), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 10:
                if (legacy) {
                    ManageAccountFragment holder = ((ManageAccountClickListener) target).fragment;
                    // The statement asks for no address or period: the server mails all operations
                    // to the e-mail on the customer's profile.
                    if (holder.isOnline) {
                        StatementByEmail request = new StatementByEmail();
                        // Unlike the TSN and CVV requests, this one does not initialise the
                        // session and sets no requester number, only a request id.
                        request.setRequestId(RequestIdHelper.generateRequestId());
                        Dialog dialog = DialogUtils.showLoadingDialogForContext(holder.getContext());
                        ((APIInterface) ApiClientProvider.getInstance(holder.getContext()).getApi())
                                .sendByEmail(request)
                                .enqueue(new StatementCvvCallback(holder, dialog, 0));
                    } else {
                        Toast.makeText(holder.getContext(), holder.getString(R.string.cant_by_sms), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 11:
                BankTransferFragment bankTransferFragment = (BankTransferFragment) target;
                // Same as kind 0 but for the bank transfer screen's account image.
                DialogUtils.startRotateAnimation(bankTransferFragment.getContext(), bankTransferFragment.accountImage);
                break;

        }
    }

    @Override
    public void z(LinearLayout view) {
        switch (kind) {
            case 7:
                ResponseCallback responseCallback = (ResponseCallback) target;

                // The bitmap copies the layout's current size. An unmeasured layout has width or
                // height 0, and createBitmap then throws IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                Context mContext = (((HomeFragment) responseCallback.target).getContext());
                // The current time in milliseconds names the file, so each share writes a new file
                // instead of overwriting an older snapshot.
                String fileName = "" + System.currentTimeMillis();
                // Save the snapshot into the cache "images" folder before sharing it
                try {
                    File imagesDir = new File(mContext.getCacheDir(), "images");
                    imagesDir.mkdirs();
                    FileOutputStream stream = new FileOutputStream(imagesDir + "/" + fileName + ".png");
                    // Quality 30 of 100 trades image detail for a smaller file. A write failure is
                    // only logged, and the code still goes on to build the URI below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                    stream.close();
                } catch (IOException e) {
                    Log.d("exe", e.getMessage());
                    e.printStackTrace();
                }
                File imagePath = new File(mContext.getCacheDir(), "images");
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared by the app that exposes the cache images folder, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(imagePath, FieldValidator.concat(fileName, ".png")));
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The grant flags let the receiving app open the cache file through the
                    // content URI without any storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Adds a text line with the app's store link alongside the image.
                    intent.putExtra(Intent.EXTRA_TEXT, "رابط تطبيق محفظة كاش : " + "https://play.google.com/store/apps/details?id=org.example.wallet");
                    mContext.startActivity(Intent.createChooser(intent, "Choose an app"));
                }

                break;

        }
    }

    @Override
    public void A(String paramString) {
        switch (kind) {
            case 3:
                OtpCallback callback = (OtpCallback) target;
                // Kind 3 passes the string unchanged to SmsSender, using the context of the OTP
                // callback's owner fragment.
                SmsSender.send(callback.owner.getContext(), paramString);
                break;
        }
    }
}
