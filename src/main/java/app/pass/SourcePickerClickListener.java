/*
 * Drives CreatePassFragment's floating-button menu. Mode 0 toggles the menu open or closed, mode 1
 * opens a dialog through DialogLauncher, and any other mode opens a phone contact picker through
 * the host's qrLauncher. Every mode except 0 collapses the menu afterwards. The host's fabExpanded
 * flag records whether the menu is open, so it must stay in step with the buttons' visibility.
 */
package app.pass;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.account.DialogLauncher;

import app.util.DialogUtils;

public final class SourcePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final CreatePassFragment host;

    public SourcePickerClickListener(CreatePassFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Opening shows the contact, favourite and QR buttons with their labels and
                // extends the add button. The flag is set last, so the next click takes the
                // collapse branch.
                if (!host.fabExpanded) {
                    host.contactFab.show();
                    host.favoriteFab.show();
                    host.contactTitle.setVisibility(View.VISIBLE);
                    host.favoriteText.setVisibility(View.VISIBLE);
                    host.qrFab.show();
                    host.qrTitle.setVisibility(View.VISIBLE);
                    host.addFab.extend();
                    host.fabExpanded = true;
                } else {
                    host.collapseFabs();
                }
                break;

            case 1:
                int requestCode = CreatePassFragment.DEFAULT_CODE;
                // Shows the DialogLauncher dialog on the child fragment manager, with the host and
                // code 100.
                DialogLauncher.show(host.getChildFragmentManager(), host, 100);
                host.collapseFabs();
                break;

            default:
                requestCode = CreatePassFragment.DEFAULT_CODE;
                // The picker opens only when checkContactsPermission returns true; otherwise the
                // menu just collapses.
                if (DialogUtils.checkContactsPermission(host.getActivity())) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // The phone content type limits the picker to phone-number entries, and the
                    // result comes back through the host's qrLauncher.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    host.qrLauncher.launch(intent);
                }
                host.collapseFabs();
                break;
        }
    }
}
