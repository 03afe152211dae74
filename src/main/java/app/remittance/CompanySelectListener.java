/*
 * Callback through which CompanyViewHolder hands over the company a user tapped.
 */
package app.remittance;

import api.modals.response.RemCompInfo;

public interface CompanySelectListener {

    void onCompanySelected(RemCompInfo remCompInfo);
}
