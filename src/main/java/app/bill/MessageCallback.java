/*
 * Sends text as an SMS through the host's fragment context when the base class calls back. kind
 * selects the active override: kind 0 sends the message passed to A, and kind 1 sends title and
 * message joined by one space in C.
 */
package app.bill;

import sms.SmsSender;

public final class MessageCallback extends com.bumptech.glide.d {
  public final int kind;

  public final OtpCallback host;

  @Override
  public final void A(String message) {
    switch (kind) {
      case 0:

        SmsSender.send(host.fragment.getContext(), message);

        break;
      default:
        return;
    }
  }

  @Override
  public final void C(String title, String message) {
    switch (kind) {
      case 1:

        // For example, title "A" and message "B" are sent as "A B".
        final String fullMessage = title + " " + message;

        SmsSender.send(host.fragment.getContext(), fullMessage);

        break;
      default:
        return;
    }
  }

  public MessageCallback(OtpCallback host, int kind) {
    this.kind = kind;
    this.host = host;
  }
}
