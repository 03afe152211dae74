/*
 * Checked exception that keeps the Status it was built from and derives its message from that
 * Status.
 */
package app.install;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

  public ApiException(Status status) {
    super(describe(status));
    this.status = status;
  }
  public final Status status;



  private static String describe(Status status) {
    // The message is the code, a colon and a space, then the status message; code 8 with a null
    // status message yields "8: ".
    return status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage());
  }
}
