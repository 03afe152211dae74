// Stand-in for Firebase's com.google.firebase.remoteconfig.RemoteConfigRegistrar (not served by a
// public registry): provides the remote config instance.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public final class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig createRemoteConfig(ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
