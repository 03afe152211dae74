// Stand-in for In-App Messaging's display component
// com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay (not served by a public
// registry): keeps the message to show on the current activity.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class FirebaseInAppMessagingDisplay {
    public InAppMessage currentMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;
    public Activity activity;

    public static void showMessage(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
                                   FirebaseInAppMessagingDisplayCallbacks callbacks) {
        display.activity = activity;
        display.currentMessage = message;
        display.callbacks = callbacks;
    }
}
