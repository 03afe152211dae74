/*
 * Lets a holder ask its owner to reload data. BillSearchFragment and BillMenuItemListener
 * implement it by calling fetchBills.
 */
package app.bills;

public interface Refreshable {
    void refresh();
}
