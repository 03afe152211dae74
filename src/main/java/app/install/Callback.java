/*
 * Marker interface that adds no members to BaseCallback.
 */
package app.install;

import api.BaseCallback;

public interface Callback extends BaseCallback
{

}
