/*
 * Handles the buttons of a contact bottom sheet, choosing the action by the mode fixed at
 * construction. Mode 0 deletes the favorite row whose ID is the sheet's position. Mode 1 validates
 * the name and phone and saves a new favorite through ContactRepository. Any other mode clears the
 * form and opens the system contact picker. Both the save and the delete close the sheet and
 * report 0 to the static listener on ContactBottomSheet, and every input read comes from fields of
 * the owner sheet.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.view.View;

import app.database.DatabaseHelper;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;
import com.lormetia.sms.modal.Favorite;

import app.util.DialogUtils;

import app.core.ContactRepository;

import validation.FieldValidator;

public final class FavoriteActionListener implements View.OnClickListener {

    public final int mode;
    public final ContactBottomSheet owner;

    public FavoriteActionListener(ContactBottomSheet owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0: {
                SQLiteDatabase db;
                Context context = this.owner.getContext();
                int id =  this.owner.position;
                try {
                     // A failure to open the database lands in the outer catch, and a failed
                     // delete lands in the inner one; either way the sheet still closes and
                     // reports 0.
                     DatabaseHelper h = new DatabaseHelper(context);
                            db = h.getWritableDatabase();

                            try {
                                db.delete("Favorite", "ID = ?", new String[] { String.valueOf(id) });
                            } catch (Exception e) {

                            }

                            // Closing the database before its helper releases the handle opened
                            // above, and this runs even when the delete failed.
                            db.close();
                            h.close();

                } catch (Exception ignored) {
                }


                owner.dismiss();
                ContactBottomSheet.listener.onResult(0);
                break;

            }
            case 1: {

                FormEditText[] allFields    = { owner.phoneInput, owner.nameInput};
                boolean allValid = true;
                for (FormEditText field: allFields) {
                    // testValidity is called before the && so that every field is validated and
                    // shows its own error; writing allValid && testValidity() would skip the later
                    // fields once one had failed.
                    allValid = field.testValidity() && allValid;
                }

                if (allValid) {


                    // Each type has its own length rule: types 0 and 3 need 9 characters, type 2
                    // needs 8, and type 1 accepts any length that passed validation. Any other
                    // combination sets an error on the phone field and returns without closing the
                    // sheet.
                    if (owner.type == 0
                            && owner.phoneInput.length() == 9)
                    {

                        Contact contact = new Contact();
                        Favorite fav = new Favorite();

                        contact.setPhone(owner.phoneInput.getText().toString());
                        contact.setName(owner.nameInput.getText().toString());
                        // 4123 is the default operator and is replaced below when the phone's
                        // prefix matches. For example, 771234567 starts with 77 and gets 42103,
                        // 731234567 gets 42102, and 791234567 keeps 4123.
                        contact.setOperator(4123);
                        contact.setType(0);

                        if (FieldValidator.startsWith(owner.phoneInput,"77") || FieldValidator.startsWith(owner.phoneInput,"78")) {
                            contact.setOperator(42103);
                        }
                        else if (FieldValidator.startsWith(owner.phoneInput, "71")) {
                            contact.setOperator(42101);
                        }
                        else if (FieldValidator.startsWith(owner.phoneInput, "73")) {

                            contact.setOperator(42102);
                        }
                        else if (FieldValidator.startsWith(owner.phoneInput,"70")) {
                            contact.setOperator(42104);
                        }

                        ContactRepository r = new ContactRepository(owner.getContext(), 17, 0);

                        r.addFavorite(contact);


                    }else if(owner.type == 2
                    && owner.phoneInput.length() == 8) {

                        Contact contact = new Contact();

                        contact.setPhone(owner.phoneInput.getText().toString());
                        contact.setName(owner.nameInput.getText().toString());

                        contact.setOperator(4124);
                        contact.setType(2);
                        ContactRepository r = new ContactRepository(owner.getContext(), 17, 0);


                        r.addFavorite(contact);

                    }else if(owner.type == 1) {


                        Contact contact = new Contact();

                        contact.setPhone(owner.phoneInput.getText().toString());
                        contact.setName(owner.nameInput.getText().toString());
                        contact.setType(1);
                        contact.setOperator(4123);


                        ContactRepository r = new ContactRepository(owner.getContext(), 17, 0);

                        r.addFavorite(contact);


                    }else if( owner.type == 3
                            && owner.phoneInput.length() == 9) {

                        Contact contact = new Contact();

                        contact.setPhone(owner.phoneInput.getText().toString());
                        contact.setName(owner.nameInput.getText().toString());

                        contact.setOperator(3);
                        contact.setType(3);
                        ContactRepository r = new ContactRepository(owner.getContext(), 17, 0);


                        r.addFavorite(contact);

                    }else{

                        owner.phoneInput.setError("الرقم غير صحيح ");
                        return;
                    }

                    // This is reached only after a favorite was added, since the error branch
                    // returned above; an invalid form skips both the dismiss and the result.
                    owner.dismiss();
                    ContactBottomSheet.listener.onResult(0);
                }
                break;
            }

            default: {

                // The form is cleared and the picker started only when the contacts permission
                // check passes; otherwise the click does nothing here.
                if (DialogUtils.checkContactsPermission(this.owner.getActivity())) {

                    owner.nameInput.setText("");
                    owner.phoneInput.setText("");
                    owner.profileImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.profile));



                    Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Restricting the type to phone entries makes the picker offer phone rows, and
                    // the owner receives the result under request code 7.
                    pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                    owner.startActivityForResult(pickContactIntent, 7);

                }
            }
        }
    }
}
