/*
 * Install-error exception whose Status message is built from an error code and two lookup tables
 * in ErrorCodes.
 */
package app.install;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import install.ErrorCodes;

public final class InstallException
        extends ApiException {

    /** Creates an {@link InstallException} with the given {@code errorCode}. */
    public InstallException(int errorCode) {
        super(new Status(errorCode, formatMessage(errorCode)));
        // super() has to run first, so the zero check comes after the Status is built; a zero code
        // still throws IllegalArgumentException and no instance is returned.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String formatMessage(int errorCode) {
        // The detail text appears only when both maps hold the code; otherwise the text ends after
        // the colon, so code 99 with no entries gives "Install Error(99): ".
        return String.format(
                Locale.getDefault(),
                "Install Error(%d): %s",
                errorCode,
                ErrorCodes.VALUE_TO_MESSAGE_MAP.containsKey(errorCode)
                        && ErrorCodes.MESSAGE_TO_CONSTANT_MAP.containsKey(errorCode)
                        ? ErrorCodes.VALUE_TO_MESSAGE_MAP.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                        + ErrorCodes.MESSAGE_TO_CONSTANT_MAP.get(errorCode)
                        + ")"
                        : "");
    }
}
