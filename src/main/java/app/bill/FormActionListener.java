/*
 * Handles the floating action buttons of InternetBillFragment by action number. Action 0 toggles
 * the expanded menu, 1 opens the dialog from DialogLauncher with code 2, and any other value picks
 * a phone contact. It reads and flips owner.expanded and the fab fields directly. Actions 1 and
 * above collapse the menu after they run.
 */
package app.bill;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.account.DialogLauncher;
import app.util.DialogUtils;

public final class FormActionListener implements View.OnClickListener {

    public final int action;
    public final InternetBillFragment owner;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Expanding shows both mini fabs and their labels and extends the main fab, then
                // sets expanded so the next tap collapses through collapseFabs.
                if (!owner.expanded) {
                    owner.contactFab.show();
                    owner.favoriteFab.show();
                    owner.contactTitle.setVisibility(View.VISIBLE);
                    owner.favoriteText.setVisibility(View.VISIBLE);
                    owner.addFab.extend();
                    owner.expanded = true;
                } else {
                    owner.collapseFabs();
                }
                break;

            case 1:
                DialogLauncher.show(owner.getChildFragmentManager(), owner, 2);
                owner.collapseFabs();
                break;

            default:
                final InternetBillFragment self = owner;
                // The picker starts only if the permission check passes. Its result comes back to
                // the fragment's onActivityResult with request code 7.
                if (DialogUtils.checkContactsPermission(self.getActivity())) {
                    final Intent intent =
                            new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    self.startActivityForResult(intent, 7);
                }
                owner.collapseFabs();
                break;
        }
    }

    public FormActionListener(InternetBillFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
