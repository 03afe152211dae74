package purchases;

/**
 * Marks the screen that a card payment dialog was opened from and that sends the payment.
 */
public interface PaymentResultListener {
}
