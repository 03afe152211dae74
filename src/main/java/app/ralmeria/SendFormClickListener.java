/*
 * Handles more clicks on the recharge screen by action code. Action 0 checks the entered phone's
 * balance through the API, 1 toggles the contact and favourite buttons, 2 opens a dialog through
 * DialogLauncher, and any other code opens the contact picker. Actions 2 and above always end with
 * resetFields, and action 1 calls it only when collapsing the buttons.
 */
package app.ralmeria;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import api.interfaces.APIInterface;
import api.modals.SourceOfFundList;
import api.modals.request.InquiryPhoneRequest;

import app.account.DialogLauncher;

import app.util.DialogUtils;

import network.ApiClientProvider;

import app.db.SofRepository;

import validation.FieldValidator;

import com.lormetia.sms.helpers.RequestIdHelper;

public final class SendFormClickListener implements View.OnClickListener {
    public final int action;
    public final MobileRechargeFragment fragment;

    public SendFormClickListener(MobileRechargeFragment mobileRechargeFragment, int i) {
        this.action = i;
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MobileRechargeFragment mobileRechargeFragment = this.fragment;
        switch (i) {
            case 0:
                // Only 9-character numbers that start with 77 or 78 are sent for inquiry; any
                // other number returns silently.
                if ((FieldValidator.startsWith(mobileRechargeFragment.phone, "77") || FieldValidator.startsWith(mobileRechargeFragment.phone, "78")) && mobileRechargeFragment.phone.getText().length() == 9) {
                    SourceOfFundList sourceOfFundList = mobileRechargeFragment.selectedSof;
                    // A null selectedSof skips this check, while zero or negative credit stops the
                    // click with the insufficient-balance message.
                    if (sourceOfFundList != null && sourceOfFundList.getCredit() <= 0.0d) {
                        mobileRechargeFragment.showInsufficientBalance();
                        return;
                    }
                    // The loading dialog is passed, with code 28 and the fragment, into the
                    // SofRepository callback that receives the inquiry response.
                    Dialog loadingDialog = DialogUtils.showLoadingDialogForContext(mobileRechargeFragment.getContext());
                    InquiryPhoneRequest inquiryPhoneRequest = new InquiryPhoneRequest();
                    inquiryPhoneRequest.setPhone(mobileRechargeFragment.phone.getText().toString());
                    inquiryPhoneRequest.setRequestId(RequestIdHelper.generateRequestId());
                    ((APIInterface) ApiClientProvider.getInstance(mobileRechargeFragment.getContext()).getApi()).checkMobileBalance(inquiryPhoneRequest).enqueue(new SofRepository(28, mobileRechargeFragment, loadingDialog));
                    return;
                }
                return;
            case 1:
                // sendEnabled works as the expanded flag. When true, the click collapses the
                // buttons through resetFields. When false, it shows both buttons and their labels
                // (0 is View.VISIBLE), extends addFab and sets the flag to true.
                if (mobileRechargeFragment.sendEnabled.booleanValue()) {
                    mobileRechargeFragment.resetFields();
                    return;
                }
                mobileRechargeFragment.contactFab.show();
                mobileRechargeFragment.favoriteFab.show();
                mobileRechargeFragment.contactTitle.setVisibility(0);
                mobileRechargeFragment.favoriteText.setVisibility(0);
                mobileRechargeFragment.addFab.extend();
                mobileRechargeFragment.sendEnabled = Boolean.TRUE;
                return;
            case 2:
                DialogLauncher.show(mobileRechargeFragment.getChildFragmentManager(), mobileRechargeFragment, 0);
                mobileRechargeFragment.resetFields();
                return;
            default:
                // resetFields runs whether or not permission was granted and the picker launched.
                if (DialogUtils.checkContactsPermission(mobileRechargeFragment.getActivity())) {
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    mobileRechargeFragment.contactPickerLauncher.launch(intent);
                }
                mobileRechargeFragment.resetFields();
                return;
        }
    }
}
