/*
 * Session controller that also accepts a start signal and a result handler.
 */
package auth.options;

import app.install.SessionController;

import callback.ResultHandler;

public interface SessionHandler extends SessionController
{
    void onStart();
    void onResult(ResultHandler result);
}
