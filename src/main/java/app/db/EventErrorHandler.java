package app.db;

import android.os.Bundle;

/**
 * Receives an error event with its parameters.
 */
public interface EventErrorHandler {
    void handleError(String str, Bundle bundle);
}
