/*
 * Shows the entry screen that leads either to login or to account creation. onCreate checks the
 * phone-state permission and reads the stored account type to call c_2.t or c_2.s. It then
 * inflates the layout and starts three slide-in animations. Taps on the login and create-account
 * buttons open LoginFragment or CreateAccountFragment as dialogs through the support fragment
 * manager.
 */
package com.lormetia.sms.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.account.CreateAccountFragment;
import app.account.LoginFragment;

import com.bumptech.glide.c_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lormetia.sms.R;

import app.util.DialogUtils;

import favorites.BaseSmsActivity;

import session.SessionUtils;

public class LoginMainActivity extends BaseSmsActivity implements View.OnClickListener {

    public String account;

    public ImageView arrowImage, arrowsImage, cashImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.checkPhoneStatePermission(this);
        SessionUtils.init(getApplicationContext());
        // A null account skips both calls, and a value other than the three checked ones does
        // nothing either.
        account = SessionUtils.preferences.getString("account", null);

        if (account != null) {
            if (account.equals("verify_actor") || account.equals("verify")) {
                c_2.t(getApplicationContext());
            } else if (account.equals("login")) {
                c_2.s(getApplicationContext());
            }

        }
        setContentView(R.layout.activity_login);
        Button btLog = findViewById(R.id.btLogin);
        Button btCreateAcount = findViewById(R.id.btCreateAcount);
        arrowImage = findViewById(R.id.arrow);
        arrowsImage = findViewById(R.id.arrows);
        cashImage = findViewById(R.id.cashimage);
        btLog.setOnClickListener(this);
        btCreateAcount.setOnClickListener(this);
        // Failures while setting up the animations are recorded to Crashlytics so onCreate still
        // finishes.
        try {
            startEntranceAnimations();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btLogin) {
            Log.d("te", "logIn");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            new LoginFragment().show(supportFragmentManager, "");
        } else if (view.getId() == R.id.btCreateAcount) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            new CreateAccountFragment().show(supportFragmentManager, "");
        }
    }

    /**
     * Each image slides horizontally to its layout position once: the arrow from 400 px right over
     * 0.9 s, the cash image from 1000 px left over 1.2 s, and the arrows from 1000 px right over 1
     * s. The three image fields must already be set, as onCreate does before calling this.
     */
    public final void startEntranceAnimations() {
        Animation leftAnimation = new TranslateAnimation(400, 0, 0, 0);
        leftAnimation.setDuration(900);
        leftAnimation.setRepeatCount(0);
        leftAnimation.setRepeatMode(Animation.RESTART);
        arrowImage.setAnimation(leftAnimation);

        Animation movement = new TranslateAnimation(-1000, 0, 0, 0);
        movement.setDuration(1200);
        movement.setRepeatCount(0);
        movement.setRepeatMode(Animation.RESTART);
        cashImage.setAnimation(movement);

        Animation rightAnimation = new TranslateAnimation(1000, 0, 0, 0);
        rightAnimation.setDuration(1000);
        rightAnimation.setRepeatCount(0);
        rightAnimation.setRepeatMode(Animation.RESTART);
        arrowsImage.setAnimation(rightAnimation);


    }
}
