/*
 * Callback that receives the Cities entry picked from a city list.
 */
package app.adapter;

import com.lormetia.sms.modal.Cities;

public interface CityListener {

    void onCitySelected(Cities city);
}
