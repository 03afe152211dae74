/*
 * Marker interface that adds no members to BaseListener.
 */
package app.install;

public interface Listener extends api.BaseListener {

}
