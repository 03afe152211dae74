package app.transfer;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.util.DialogUtils;

/**
 * kind 0 opens the contact picker. Any other kind opens the selection dialog for the current
 * selection type.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final BankTransferFragment fragment;
    public PickerClickListener(BankTransferFragment hostFragment, int kindIndicator) {
        this.kind = kindIndicator; this.fragment = hostFragment;
    }
    @Override public void onClick(View v) {
        switch (kind) {
            case 0:
                // The picker is launched only when the permission check passes. Otherwise the
                // click does nothing here.
                if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    fragment.pickerLauncher.launch(pickIntent);
                }
                break;
            default:
                int t = fragment.selectionType;
                // A selection type of 0 means nothing is chosen yet, so no dialog is shown.
                if(t!= 0)
                    fragment.showSelectionDialog(t);
        }
    }
}
