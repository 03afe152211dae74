/*
 * Callback for a street chosen from the list, given the tapped Streets item.
 */
package app.adapter;

import com.lormetia.sms.modal.Streets;

public interface StreetClickListener {
  void onStreetClicked(Streets street);
}
