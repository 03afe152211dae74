// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar (not served by a public
// registry): creates the event transport factory for the app context.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public static TransportFactory createTransportFactory(ComponentContainer container) {
        return new TransportFactory(container.get(Context.class));
    }

    public static final class TransportFactory {
        public final Context context;

        public TransportFactory(Context context) {
            this.context = context;
        }
    }
}
