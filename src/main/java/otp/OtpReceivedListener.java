package otp;

/**
 * Marks the screen that receives the code read from the SMS.
 */
public interface OtpReceivedListener {
}
