// Stand-in for the OtpTextView library's listener (in.aabhasjindal.otptextview, not served by Maven
// Central): told of every change and of the complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
