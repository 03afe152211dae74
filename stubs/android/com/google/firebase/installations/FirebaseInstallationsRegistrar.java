// Stand-in for Firebase's com.google.firebase.installations.FirebaseInstallationsRegistrar (not served
// by a public registry): provides the installation id of this app instance.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private static final String ID = UUID.randomUUID().toString();

    public static String createInstallationId(ComponentContainer container) {
        return ID;
    }
}
