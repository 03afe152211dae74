package com.lormetia.sms;

import android.app.Activity;

import com.orhanobut.hawk.Hawk;

import java.util.Timer;

/**
 * The app process: sets up Hawk storage and keeps the home screen and its idle timer.
 */
public class Application extends android.app.Application {
    public Activity currentActivity;
    public Timer idleTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
