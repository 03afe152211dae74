// Stand-in for Firebase's com.google.firebase.platforminfo.DefaultUserAgentPublisher (not served by a
// public registry): publishes the platform user agent.
package com.google.firebase.platforminfo;

import android.os.Build;

import com.google.firebase.components.ComponentContainer;

public final class DefaultUserAgentPublisher {
    public static DefaultUserAgentPublisher create(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }

    public String getUserAgent() {
        return "android-platform/" + Build.VERSION.SDK_INT;
    }
}
