package api;

import com.google.android.gms.common.api.Status;

import app.install.ApiException;

/**
 * Turns a failed status into the exception that is handed to the caller.
 */
public class ApiClient {
    public Exception getException(Status status) {
        return new ApiException(status);
    }
}
