/*
 * Handles the floating action buttons of SelephoneBillFragment by index. Index 0 toggles the
 * button menu using the fragment's fabsExpanded flag, 1 opens DialogLauncher with 2 and then
 * collapses the menu, and any other value opens the contact picker with request code 7 and
 * collapses the menu.
 */
package app.bill;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.util.DialogUtils;
import app.account.DialogLauncher;

public final class FabClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; 0 and 1 have their own branches, and every other value opens the
     * contact picker.
     */
    public final int index;
    public final SelephoneBillFragment fragment;

    @Override
    public final void onClick(View it){
        switch ( index )
        {
            case 0:
                if (!fragment.fabsExpanded) {
                    fragment.contactFab.show();
                    fragment.favoriteFab.show();
                    fragment.contactLabel.setVisibility(View.VISIBLE);
                    fragment.favoriteLabel.setVisibility(View.VISIBLE);
                    fragment.addFab.extend();
                    // The flag must be set here so the next press on index 0 takes the
                    // collapseFabs branch.
                    fragment.fabsExpanded = true;
                } else {
                    fragment.collapseFabs();
                }
                break;
            case 1:
                DialogLauncher.show(fragment.getChildFragmentManager(), fragment, 2);
                fragment.collapseFabs();
                break;
            default:

                // The picker only opens when DialogUtils.checkContactsPermission allows it for the activity; the menu
                // collapses in either case.
                if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
                    Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    fragment.startActivityForResult(contactIntent, 7);
                }
                fragment.collapseFabs();
                break;
        }

    }

    public FabClickListener(SelephoneBillFragment fragment,int index) {
        this.index = index;
        this.fragment  = fragment;

    }
}
