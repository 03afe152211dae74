/*
 * Handles one-time code verification with a countdown. onCreate registers an SMS broadcast
 * receiver through a GoogleMapHandle that holds both the context and the receiver, then starts the
 * SMS retriever. It resumes the countdown from the remaining time stored in AppPrefs; if none is
 * left, it unregisters the receiver, clears the session and returns to login. verifyCode cancels a
 * running timer, shows a loading dialog and sends a verify request whose op type comes from the
 * stored "account" value. OtpCallback instances with flags 0, 1 and 2 handle code entry and the
 * two response paths.
 */
package com.lormetia.sms.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;


import api.interfaces.APIInterface;
import api.modals.request.CreateActorVerifyRequest;
import api.modals.response.CreateActorVerifyResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.lormetia.sms.Broadcast.SmsBroadcastReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;





import favorites.BaseSmsActivity;
import favorites.OtpCallback;
import favorites.OtpCountDownTimer;

import listeners.IndexClickListener;

import retrofit2.Call;

import in.aabhasjindal.otptextview.OtpTextView;

import java.text.ParseException;

import listeners.ResultListener;

import dialogs.LoadingDialog;

import factory.GoogleMapHandle;

import network.ApiClientProvider;

import otp.OtpReceivedListener;

import session.SessionUtils;


import prefs.AppPrefs;


public class OTPActivity extends BaseSmsActivity implements OtpReceivedListener
{
    public static final int DEFAULT_FLAGS = 0;

    public OtpTextView otpView;
    public TextView resendView;
    public TextView counterView;
    /**
     * Remaining countdown time in milliseconds, taken from AppPrefs in onCreate.
     */
    public long countdownMillis;
    public GoogleMapHandle handle;
    /**
     * True only after the countdown has been started; countDownTimer is assigned only in that same
     * branch, so verifyCode checks this flag before cancelling.
     */
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        resendView = findViewById(R.id.tvRetray);
        otpView = findViewById(R.id.otp_view);
        counterView = findViewById(R.id.tvCounter);
        LottieAnimationView som = findViewById(R.id.animation_view);
        som.enableMergePathsForKitKatAndAbove(true);
        // Registration and unregistration both go through the handle's context and receiver
        // fields, so both calls act on the same receiver object.
        handle = new GoogleMapHandle(this);
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        handle.receiver = receiver;
        // The receiver reports retrieved codes back to this activity.
        receiver.otpListener = this;
        // Register for SMS retriever broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // From API 26 on, registration passes the receiver-exported flag.
        if (Build.VERSION.SDK_INT >= 26) {
            ((Context) handle.context).registerReceiver((SmsBroadcastReceiver) handle.receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            ((Context) handle.context).registerReceiver((SmsBroadcastReceiver) handle.receiver, filter);
        }
        // Start the SMS retriever task
        Context context = (Context) handle.context;
        Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
        // Success and failure are each given their own ResultListener instance.
        task.addOnSuccessListener(new ResultListener());
        task.addOnFailureListener(new ResultListener());
        try {
            // A positive value resumes the timer; for example, 45000 runs the countdown for 45
            // seconds. A ParseException skips both branches, leaving the timer unstarted and the
            // activity open.
            long timeLong = AppPrefs.getRemainingMillis();
            if (timeLong > 0) {
                countdownMillis = timeLong;
                countDownTimer = new OtpCountDownTimer(this, countdownMillis).start();
                timerRunning = true;

            } else {
                // unregisterReceiver throws IllegalArgumentException if the receiver is not
                // registered, so that case is only logged.
                try {
                    ((Context) handle.context).unregisterReceiver((SmsBroadcastReceiver) handle.receiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // The session is cleared before LoginMainActivity starts, so login begins from an
                // empty session.
                SessionUtils.clear(
                        getApplicationContext());
                startActivity
                        (new Intent
                                (this,
                                        LoginMainActivity.class));
                finish();
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }
        // Layout direction 0 is left-to-right, which keeps the code boxes in order under
        // right-to-left locales.
        otpView.setLayoutDirection(0);
        otpView.setOtpListener(new OtpCallback(this, DEFAULT_FLAGS));
        resendView.setVisibility(View.GONE);
        resendView.setOnClickListener(new IndexClickListener(20, this));
    }

    /**
     * Stops the countdown, shows a loading dialog and sends the entered code. "verify_actor" sends
     * op type 0, answered by callback flag 1; "verify" sends op type 1, answered by flag 2. Any
     * other stored value sends nothing and leaves the dialog showing. The stored "account" value
     * must be non-null, because equals is called on it.
     */
    public final void verifyCode(String otpCode) {
        if (timerRunning) {
            countDownTimer.cancel();
        }

        // Replacing the field means dismissLoadingDialog always acts on the most recently created
        // dialog.
        loadingDialog = new LoadingDialog(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        SessionUtils.init(
                getApplicationContext());
        String vart = SessionUtils.preferences.getString("account",
                null);

        if (vart.equals("verify_actor")) {
            CreateActorVerifyRequest createActorVerifyRequest =
                    new CreateActorVerifyRequest();
            createActorVerifyRequest.setCode(otpCode);
            createActorVerifyRequest.setOpType(0);
            // Each call gets a freshly generated request id.
            createActorVerifyRequest.setRequestId(
                    RequestIdHelper.generateRequestId());
            APIInterface apiService =
                    (APIInterface) ApiClientProvider.getInstance(
                            getApplicationContext()).getApi();
            Call<CreateActorVerifyResponse> call =
                    apiService.createActorVerify(createActorVerifyRequest);
            call.enqueue(new OtpCallback(this, 1));
        } else if (vart.equals("verify")) {
            CreateActorVerifyRequest createActorVerifyRequest =
                    new CreateActorVerifyRequest();
            createActorVerifyRequest.setCode(otpCode);
            createActorVerifyRequest.setOpType(1);
            createActorVerifyRequest.setRequestId(
                    RequestIdHelper.generateRequestId());
            APIInterface apiService =
                    (APIInterface) ApiClientProvider.getInstance(
                            getApplicationContext()).getApi();
            Call<CreateActorVerifyResponse> call =
                    apiService.createActorVerify(createActorVerifyRequest);
            call.enqueue(new OtpCallback(this, 2));
        }
    }

    @Override
    public final void onDestroy()
    {
        com.bumptech.glide.c_2.k();
        // Dismissing before super.onDestroy keeps a showing dialog from being left attached to the
        // destroyed window.
        dismissLoadingDialog();
        super.onDestroy();
    }
    /**
     * Does nothing if no dialog was ever created or if it is already hidden.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
