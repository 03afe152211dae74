/*
 * Contract for a session that tracks scopes, an account name, a state code and the connect and
 * disconnect lifecycle.
 */
package app.install;

import java.util.Set;

import internal.ConnectionCallback;

public interface SessionController
{
    Set getScopes();
    void setAccount(String name);
    int getState();
    void disconnect();
    boolean isConnected();
    void connect(ConnectionCallback connectionCallback, Set scopes);
}
