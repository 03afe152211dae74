package pincode;

/**
 * Marks the screen that a PinCodeView reports a complete code to.
 */
public interface PinCompletionListener {
}
