/*
 * Hosts the main navigation screen: a NavController bound to the bottom navigation, shortcut
 * layouts each given a HomeClickListener index, and a back key that asks for confirmation before
 * leaving home. On creation it registers itself as the Application's current activity and restarts
 * the shared ten-minute idle timer. It also fetches currencies when online and the cached copy is
 * missing or reported invalid. User interaction here restarts the same timer, so CloseAdTask runs
 * only after ten minutes without input. A tap-target hint on the dashboard tab appears on the
 * first four creations of this activity.
 */
package com.lormetia.sms.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavDestination;

import api.interfaces.APIInterface;
import api.modals.request.GetCurrenciesRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Application;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import favorites.HeightAnimationListener;
import favorites.HomeClickListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

import host.ActivityHost;

import java.util.ArrayDeque;
import java.util.Timer;

import network.ApiClientProvider;

import app.billing.ResponseCallback;

import session.SessionUtils;


import app.tasks.CloseAdTask;

import prefs.AppPrefs;

public class HomeActivity extends AppCompatActivity implements ActivityHost {
    public static final int INITIAL_CODE = 0;
    public NavController navController;

    public BottomNavigationView bottomNavigation;
    /**
     * testLayout supplies the starting height that collapseMenu animates down from; fullLayout
     * starts hidden in onCreate.
     */
    public LinearLayout testLayout,fullLayout,internetLayout,favoriteLayout,qrLayout,yemenLayout;
    public boolean isOnline;
    public ImageButton moreButton;
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(d.Q(newBase, d.u(newBase)));
    }

    @Override
    public final void onBackPressed() {
        NavDestination current = this.navController.getCurrentDestination();
        // At the home destination back asks for confirmation: yes closes the whole task with
        // finishAffinity, no keeps the home screen open.
        if (current.getId() == R.id.navigation_home) {
            DialogUtils.showConfirmAlertDialog(HomeActivity.this,
                getString(R.string.exit_title),
                getString(R.string.exit_ms),
                true,
                new d() {
                    @Override
                    public void F(boolean b) {
                    if(b)
                        finishAffinity();
                    }
                });
        } else {
            // Elsewhere the top destination is popped inclusively.
            this.navController.popBackStack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Read once at creation. It gates the currency request below.
        isOnline =  AppPrefs.isOnline(getApplicationContext());
        ((Application)this.getApplicationContext()).currentActivity = HomeActivity.this;

        // Restart the inactivity timer
        Application application = (Application)this.getApplicationContext();
        Timer oldTimer = application.idleTimer;
        // Cancelling the previous Timer before replacing it stops its pending task from also
        // running, and Timer.cancel ends that timer's thread. The new task runs once after 600000
        // ms, which is ten minutes.
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        Timer newTimer = application.idleTimer = new Timer();
        newTimer.schedule(new CloseAdTask(application), 600000L);

        bottomNavigation = findViewById(R.id.nav_view);
        testLayout =  findViewById(R.id.test);
        fullLayout =  findViewById(R.id.full);
        internetLayout =  findViewById(R.id.internet);
        favoriteLayout=findViewById(R.id.favorite);
        qrLayout=findViewById(R.id.qr);
        yemenLayout=findViewById(R.id.yemen);
        fullLayout.setVisibility(View.GONE);
        // Each shortcut view gets its own HomeClickListener index: 0 full layout, 1 more button, 2
        // internet, 3 favorite, 4 qr, 5 yemen.
        fullLayout.setOnClickListener(new HomeClickListener(this,0));

        moreButton = findViewById(R.id.mor);
        moreButton.setOnClickListener(new HomeClickListener(this,1));
        internetLayout.setOnClickListener(new HomeClickListener(this,2));
        favoriteLayout.setOnClickListener(new HomeClickListener(this,3));
        qrLayout.setOnClickListener(new HomeClickListener(this,4));
        yemenLayout.setOnClickListener(new HomeClickListener(this,5));

        // Fetched only when online and either Hawk has no "currencies" entry or SessionUtils
        // reports the cache invalid. The request carries a fresh id from RequestIdHelper, and
        // ResponseCallback handles the response asynchronously.
        if (isOnline && (Hawk.get("currencies", null) == null || !SessionUtils.isCacheValid())) {
            GetCurrenciesRequest request = new GetCurrenciesRequest();

            request.setRequestId(RequestIdHelper.generateRequestId());
            APIInterface apiInterface = (APIInterface) ApiClientProvider.getInstance(getApplicationContext()).getApi();
            apiInterface.getCurrencies(request).enqueue(new ResponseCallback(26, null));
        }
        View hostView;
        // requireViewById exists only from API 28. Below that, findViewById plus an explicit null
        // check throws the same IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment);
        } else {
            hostView = this.findViewById(R.id.nav_host_fragment);
            if (hostView == null)
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        NavController navController = Navigation.findNavController(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + 2131362663);
        } else {
            this.navController = navController;
            // Selecting a bottom navigation item now navigates, and the checked item follows the
            // current destination.
            androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNavigation, navController);


            // Show the registration hint a limited number of times
            if (Hawk.get("helpNew8.2",0) < 4) {


                MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                MaterialTapTargetPrompt.Builder target1 = new MaterialTapTargetPrompt.Builder(HomeActivity.this);


                // The target is looked up inside bottomNavigation by the dashboard menu item id.
                target1.setTarget(bottomNavigation.findViewById(R.id.navigation_dashboard));
                target1.setBackgroundColour(getResources().getColor(R.color.colorAccent));
                target1.setFocalColour(getResources().getColor(R.color.transparent));
                target1.setPrimaryText(R.string.register_network);
                target1.setSecondaryText(R.string.register_network_desc);
                target1.setPrimaryTextTypeface(ResourcesCompat.getFont(this,R.font.almarai), 0);
                target1.setSecondaryTextTypeface(ResourcesCompat.getFont(this,R.font.almarai), 0);
                target1.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                target1.setBackButtonDismissEnabled(true);

                helpSequence.addPrompt(target1.create(), 5000L);

                helpSequence.show();
                Hawk.put("helpNew8.2",Hawk.get("helpNew8.2",0) + 1);

            }

        }
    }
    /**
     * Called for each touch, key or trackball event delivered to this activity. It replaces the
     * Application idle timer the same way onCreate does, so CloseAdTask needs ten minutes with no
     * input here before it runs.
     */
    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();

        Application application = (Application)this.getApplicationContext();
        Timer oldTimer = application.idleTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        Timer newTimer = application.idleTimer = new Timer();
        newTimer.schedule(new CloseAdTask(application), 600000L);
    }
    /**
     * Hides fullLayout at once, then runs a ValueAnimator over 500 ms from testLayout's last
     * measured height to 0, for example 300 down to 0, handing each value to
     * HeightAnimationListener mode 1. If testLayout was never measured, the animation runs from 0
     * to 0. The more button gets its horizontal icon back and plays the clockwise rotation.
     */
    public final void collapseMenu(){
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(testLayout.getMeasuredHeight(), 0);
        fullLayout.setVisibility(View.GONE);
        valueAnimator.addUpdateListener(new HeightAnimationListener(this,1));

        valueAnimator.setDuration(500);
        valueAnimator.start();
        moreButton.setImageResource(R.drawable.ic_more_horiz_24);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
        moreButton.startAnimation(rotateAnimation);
    }




}
