// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (not served by a public
// registry): creates one component from the container's dependencies.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
