/*
 * Callbacks for a chosen source of funds, either one entry or a whole list, each passed with a
 * flow string.
 */
package app.account;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

public interface SofSelectionListener {
    void onSofSelected(SourceOfFundList sof, String flow);
    void onSofListSelected(ListOfAllSof sofList, String flow);
}
