// Stand-in for Firebase's A/B testing registrar com.google.firebase.abt.component.AbtRegistrar (not
// served by a public registry): creates the A/B testing component for the app context.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    public static AbtComponent createComponent(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }

    public static final class AbtComponent {
        public final Context context;

        public AbtComponent(Context context) {
            this.context = context;
        }
    }
}
