package app.db;

import java.util.Map;

/**
 * Told how an upload of queued analytics bundles ended.
 */
public interface UploadCallback {
    void onUploadResult(String appId, int status, Throwable error, byte[] response, Map headers);
}
