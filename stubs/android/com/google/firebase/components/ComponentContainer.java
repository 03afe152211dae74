// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (not served by a public
// registry): hands a component factory the dependencies it asks for by type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
