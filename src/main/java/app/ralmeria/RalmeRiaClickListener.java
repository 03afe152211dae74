/*
 * Routes clicks on RalmeRiaActivity's button menu by the action number fixed at construction,
 * using the activity's shared fields. Action 0 toggles the contact and favorite buttons, 1 opens
 * the dialog from DialogLauncher, and any other value starts the contact picker.
 * BalanceInquiryClickListener has the same three actions for the recharge fragment, under numbers
 * 1, 2 and default.
 */
package app.ralmeria;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.lormetia.sms.ui.mobile.RalmeRiaActivity;

import app.account.DialogLauncher;
import app.util.DialogUtils;

public final class RalmeRiaClickListener implements View.OnClickListener {
   public final int action;
   public final RalmeRiaActivity activity;

   public RalmeRiaClickListener(RalmeRiaActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int i=action;
      RalmeRiaActivity activity=this.activity;
      switch (i)
        {
         case 0:
            // expands the contact and favorite buttons, or collapses them when already open
            if ( activity.fabState==false )
            {
               activity.contactFab.show();
               activity.favoriteFab.show();
               activity.contactTitle.setVisibility(View.VISIBLE);
               activity.favoriteText.setVisibility(View.VISIBLE);
               activity.addFab.extend();
               activity.fabState = true;
            }
            else
            {
               activity.resetFabs();
            }
            break;
         case 1:
         {
            RalmeRiaActivity target = this.activity;
            int flag = RalmeRiaActivity.INIT_FLAG;
            // The activity is passed both as the target and through its support fragment manager,
            // where the fragment version uses its child fragment manager.
            DialogLauncher.show(target.getSupportFragmentManager(), target, 0);
            this.activity.resetFabs();
            break;
         }
         default:
         {
            RalmeRiaActivity target = this.activity;
            int flag = RalmeRiaActivity.INIT_FLAG;
            // resetFabs() below runs even when permission is missing and no picker opens.
            if (DialogUtils.checkContactsPermission(target)) {
               Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
               intent.setType("vnd.android.cursor.dir/phone_v2");
               target.contactPickLauncher.launch(intent);
            }

            this.activity.resetFabs();
         }
      }

   }
}
