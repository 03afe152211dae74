/*
 * Handles the two buttons of a TransactionBottomSheet and reports the choice as a string to the
 * StringCallback kept in the sheet's balanceBeforeView. Mode 0 reports "cancel". Any other mode
 * first saves the recipient as a favourite contact if the sheet's payload CheckBox is checked,
 * then reports "ok". Both paths dismiss the sheet after reporting.
 */
package app.account;

import android.view.View;
import android.widget.CheckBox;

import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.modal.Contact;

import app.core.ContactRepository;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TransactionBottomSheet owner;
    public final int mode;

    public ConfirmClickListener(TransactionBottomSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((StringCallback) owner.balanceBeforeView).onResult("cancel");

                owner.dismiss();
                break;
            default:
                // Relies on the sheet having stored a CheckBox in payload and a ConfirmModal in
                // modal; other types would fail these casts.
                CheckBox saveValueCheckBox = (CheckBox) owner.payload;

                // Get the value of the CheckBox
                boolean isCheckBoxChecked = saveValueCheckBox.isChecked();
                if (isCheckBoxChecked) {
                    Contact contact = new Contact();
                    contact.setPhone(((ConfirmModal) owner.modal).getPhone());
                    contact.setName(((ConfirmModal) owner.modal).getTo());
                    // Stays 0 when a DOMESTIC or MOBILE number matches none of the prefixes below.
                    int operator = 0;

                    // DOMESTIC and MOBILE contacts get type 0, and the operator comes from the
                    // phone number's first two digits: "771234567" gives 42103 and "701234567"
                    // gives 42104. Every other type gets type 1 and operator 4123.
                    if (((ConfirmModal) owner.modal).getType().equals("DOMESTIC") || ((ConfirmModal) owner.modal).getType().equals("MOBILE")) {
                        contact.setType(0);
                        String phoneNumber = ((ConfirmModal) owner.modal).getPhone();
                        if (phoneNumber.startsWith("77") || phoneNumber.startsWith("78")) {
                            operator = 42103;
                        } else if (phoneNumber.startsWith("71")) {
                            operator =  42101;
                        } else if (phoneNumber.startsWith("73")) {
                            operator =  42102;
                        } else if (phoneNumber.startsWith("70")) {
                            operator =  42104;
                        }
                    } else {
                        contact.setType(1);
                        operator = 4123;
                    }

                    contact.setOperator(operator);
                    // The save is requested before "ok" is reported, so the callback runs after
                    // the favourite has been handed to the repository.
                    new ContactRepository(owner.getContext(), 17, 0).addFavorite(contact);
                }

                ((StringCallback) owner.balanceBeforeView).onResult("ok");

                owner.dismiss();
                break;
        }
    }
}
