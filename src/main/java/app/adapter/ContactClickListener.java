/*
 * Callback for a tapped contact, given its id and the contact itself.
 */
package app.adapter;

import com.lormetia.sms.modal.Contact;

public interface ContactClickListener {
  void onContactClicked(int contactId, Contact contact);
}
