/*
 * SocketTimeoutException with the fixed message "TimeOut", thrown by AuthHeaderInterceptor for an
 * expired session or a 401, so OkHttp callers see it as an IOException.
 */
package app.net;

import java.net.SocketTimeoutException;

public final class SessionTimeoutException extends SocketTimeoutException {
    public SessionTimeoutException() {
        super("TimeOut");
    }
}
