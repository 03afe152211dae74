/*
 * Callback that receives the HistoryRemittance tapped in a RemittanceHolder row.
 */
package app.adapter;

import api.modals.HistoryRemittance;

public interface RemittanceListener {

    void onRemittanceSelected(HistoryRemittance remittance);
}
