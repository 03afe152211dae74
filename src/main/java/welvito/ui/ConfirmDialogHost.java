package welvito.ui;

/**
 * Marks the screen that a payment confirmation sheet is opened from and that sends the payment.
 */
public interface ConfirmDialogHost {
}
