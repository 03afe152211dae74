/*
 * Routes clicks on the recharge fragment's controls by the action number given at construction,
 * reading and changing the fragment's shared fields directly. Action 0 checks the wallet and
 * phone, then either warns about an empty balance or sends a balance inquiry whose reply goes to
 * SofRepository along with a loading dialog. Action 1 opens or closes the contact and favorite
 * buttons, 2 opens the dialog from DialogLauncher, and any other value starts the contact picker.
 */
package app.ralmeria;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import api.interfaces.APIInterface;
import api.modals.request.InquiryPhoneRequest;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.account.DialogLauncher;
import network.ApiClientProvider;
import app.db.SofRepository;
import settings.AppSettings;
import app.util.DialogUtils;

public final class BalanceInquiryClickListener implements View.OnClickListener {
   public final int action;
   public final InvoiceRechargeFragment fragment;

   public BalanceInquiryClickListener(InvoiceRechargeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int i=action;
      InvoiceRechargeFragment fragment=this.fragment;
      switch (i)
        {
         case 0:
            AppSettings inquirySettings = InvoiceRechargeFragment.argsHolder;
            boolean walletSelected=fragment.checkWalletSelected() ;
            // Because of the &&, validatePhone() is skipped entirely when no wallet is selected.
            boolean inputValid=walletSelected&& fragment.validatePhone();
            if (inputValid==true) {
                // A credit of exactly 0.0 or below stops here, and its warning callback uses index
                // 3, which in ConfirmDialogCallback rotates the account image.
                if (fragment.selectedSof.getCredit() <= 0.0) {
                    DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false, new ConfirmDialogCallback(fragment, 3));
                } else {
                    // The loading dialog is not closed here; it is passed into the response
                    // callback together with the fragment.
                    Dialog ldg = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                    InquiryPhoneRequest inq = new InquiryPhoneRequest();
                    inq.setPhone("" + fragment.phoneInput.getText().toString());
                    inq.setRequestId(RequestIdHelper.generateRequestId());
                    ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).checkMobileBalance(inq)
                            .enqueue(new SofRepository(27, fragment, ldg));
                }
            }
            break;
         case 1:
            
            // Only this opening branch sets fabState, so closing the buttons again is left to
            // resetFabs().
            if (fragment.fabState ==false)
            {
               fragment.contactFab.show();
               fragment.favoriteFab.show();
               fragment.contactTitle.setVisibility(View.VISIBLE);
               fragment.favoriteText.setVisibility(View.VISIBLE);
               fragment.addFab.extend();
               fragment.fabState = true;
            }
            else
            {
               fragment.resetFabs();
            }
            break;
         case 2:
            AppSettings favoriteSettings = InvoiceRechargeFragment.argsHolder;
            DialogLauncher.show(fragment.getChildFragmentManager(), fragment, 0);
            fragment.resetFabs();
            break;
         default:
            AppSettings contactSettings = InvoiceRechargeFragment.argsHolder;
            // The picker opens only when the permission check passes, but resetFabs() runs in both
            // cases.
            if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
               Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
               intent.setType("vnd.android.cursor.dir/phone_v2");
               fragment.contactPickLauncher.launch(intent);
            }

            fragment.resetFabs();
      }

   }
}
