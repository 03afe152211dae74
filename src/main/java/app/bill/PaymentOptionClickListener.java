/*
 * Handles clicks on the floating action buttons of the 4G bill form, with mode choosing the
 * action. Mode 0 opens or closes the button menu using the fragment's fabExpanded flag. Mode 1
 * opens a dialog through DialogLauncher with code 3. Any other mode starts a contact pick. Modes 1
 * and higher always collapse the menu afterwards.
 */
package app.bill;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.account.DialogLauncher;
import app.util.DialogUtils;
import settings.AppSettings;

public final class PaymentOptionClickListener implements View.OnClickListener {
  public final int mode;

  public final Yemen4gBillFragment fragment;

  @Override
  public final void onClick(View v) {
    final int mode = this.mode;
    final Yemen4gBillFragment fragment = this.fragment;

    switch (mode) {
      case 0: {
        // When the menu is closed, it shows both extra buttons and their labels, extends the add
        // button and records the expanded state. A second tap closes it again through
        // collapseFabs.
        if (!fragment.fabExpanded) {

          fragment.contactFab.show();
          fragment.favoriteFab.show();


          fragment.contactLabel.setVisibility(View.VISIBLE);
          fragment.favoriteLabel.setVisibility(View.VISIBLE);


          fragment.addFab.extend();
          fragment.fabExpanded = true;
        } else {
          fragment.collapseFabs();
        }
        break;
      }
      case 1: {
        final AppSettings fragmentFactory = Yemen4gBillFragment.fragmentFactory;

        DialogLauncher.show(fragment.getChildFragmentManager(), fragment, 3);

        fragment.collapseFabs();
        break;
      }
      default: {

        final AppSettings fragmentFactory = Yemen4gBillFragment.fragmentFactory;

        // The picker only starts when the contacts check returns true. The menu collapses in both
        // cases.
        if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
          final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

          intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

          // The result comes back to the fragment's onActivityResult under request code 7.
          fragment.startActivityForResult(intent, 7);
        }

        fragment.collapseFabs();
        break;
      }
    }
  }

  public PaymentOptionClickListener(Yemen4gBillFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }
}
