package app.adapter;

/**
 * Screen that lists bills with BillHolder rows; a tap on a row opens the bill's confirmation.
 */
public interface LastFinancialListener {
}
