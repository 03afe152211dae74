package app.billing;

/**
 * Screen that a bill's confirmation sheet (ConfirmBillFragment) was opened from.
 */
public interface BillPaymentListener {
}
