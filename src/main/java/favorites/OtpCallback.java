/*
 * Links an OTPActivity to its OTP entry view and to the verification request. A completed code
 * goes to verifyCode, and the Retrofit callbacks handle the answer. A failure only closes the
 * loading dialog. Result code 1 saves the login step and unregisters the SMS receiver. Any other
 * code marks the digits wrong and clears them. Kind 1 differs from other kinds only in also
 * storing ACTIVE as true.
 */
package favorites;

import android.content.Context;

import api.modals.response.CreateActorVerifyResponse;

import factory.GoogleMapHandle;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.SmsBroadcastReceiver;
import com.lormetia.sms.ui.OTPActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionUtils;

import in.aabhasjindal.otptextview.OTPListener;

public final class OtpCallback implements OTPListener, Callback {
    public final int kind;
    public final OTPActivity activity;

    public OtpCallback(OTPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Individual keystrokes are ignored; only a complete code starts verification.
     */
    @Override
    public final void onInteractionListener() {
    }

    @Override
    public final void onOTPComplete(String otp) {
        activity.verifyCode(otp);
    }

    /**
     * Every kind treats a network failure the same way: it closes the loading dialog and leaves
     * the entered code in place.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = kind;
        OTPActivity activity = this.activity;
        switch (i) {
            case 1: {
                int flags = OTPActivity.DEFAULT_FLAGS;
                activity.dismissLoadingDialog();
                return;
            }
            default: {
                int flags = OTPActivity.DEFAULT_FLAGS;
                activity.dismissLoadingDialog();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = kind;
        OTPActivity activity = this.activity;
        switch (i) {
            case 1: {
                int flags = OTPActivity.DEFAULT_FLAGS;
                activity.dismissLoadingDialog();
                // An unsuccessful HTTP status closes the dialog without any message and without
                // changing the OTP view.
                if (response.isSuccessful()) {
                    CreateActorVerifyResponse body = (CreateActorVerifyResponse) response.body();
                    if (body.getResultCode() == 1) {
                        try {
                            // SessionUtils is initialised with the application context before the
                            // login step is saved.
                            SessionUtils.init(activity.getApplicationContext());

                            SessionUtils.saveStep("login");
                            // Only kind 1 stores this flag; the default branch runs the same steps
                            // without it.
                            Hawk.put("ACTIVE", Boolean.TRUE);
                            GoogleMapHandle smsRetriever = activity.handle;
                            smsRetriever.getClass();
                            // Unregistering a receiver that is not registered throws
                            // IllegalArgumentException. It is printed and ignored, so the
                            // remaining step still runs.
                            try {
                                ((Context) smsRetriever.context).unregisterReceiver((SmsBroadcastReceiver) smsRetriever.receiver);
                            } catch (IllegalArgumentException react) {
                                react.printStackTrace();
                            }
                            // Any other exception in this block is swallowed, leaving the user on
                            // this screen with no message.
                            com.bumptech.glide.c_2.s(activity.getApplicationContext());
                        } catch (Exception ignored) {

                        }
                    } else {
                        // A rejected code marks every digit box as wrong, clears the input,
                        // and shows the server message or a fixed fallback text.
                        activity.otpView.showError();
                        activity.otpView.setOTP("");
                        com.bumptech.glide.c_2.x(activity, body.getResultMessage() != null ? body.getResultMessage() : "خطأ غيرمعروف");
                    }
                }
                return;
            }
            default: {
                int flags = OTPActivity.DEFAULT_FLAGS;
                activity.dismissLoadingDialog();
                if (response.isSuccessful()) {
                    CreateActorVerifyResponse body = (CreateActorVerifyResponse) response.body();
                    if (body.getResultCode() == 1) {
                        try {
                            SessionUtils.init(activity.getApplicationContext());

                            SessionUtils.saveStep("login");
                            // Same receiver teardown as kind 1, with the same handling for a
                            // receiver that was never registered.
                            GoogleMapHandle smsRetriever = activity.handle;
                            smsRetriever.getClass();
                            try {
                                ((Context) smsRetriever.context).unregisterReceiver((SmsBroadcastReceiver) smsRetriever.receiver);
                            } catch (IllegalArgumentException react) {
                                react.printStackTrace();
                            }
                            com.bumptech.glide.c_2.s(activity.getApplicationContext());
                        } catch (Exception ignored) {

                        }
                    } else {
                        activity.otpView.showError();
                        activity.otpView.setOTP("");
                        com.bumptech.glide.c_2.x(activity, body.getResultMessage() != null ? body.getResultMessage() : "خطأ غيرمعروف");
                    }
                }
                return;
            }
        }
    }

}
