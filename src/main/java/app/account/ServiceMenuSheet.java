/*
 * Shows a bottom sheet listing the services of one menu group, selected by a numeric string key,
 * and routes a tap on an entry to a dialog fragment or an activity. onCreateView inflates the
 * layout, or closes the sheet when it is being restored. onViewCreated reads the account type and
 * a feature flag from Hawk, checks stored sources of funds for any positive credit, and builds the
 * item list for the key. It hands that list to MixedListAdapter with the sheet as the click
 * listener. onItemClicked parses the same key and applies balance, verification and online checks
 * from Hawk before opening the target. It hands the AppSettings it was given to the opened
 * fragment through that fragment's static field. It then dismisses the sheet, except on branches
 * that return right after showing a warning.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;

import app.bill.AlWataniaFragment;
import app.bill.BillCreateFragment;
import app.bill.ElectricityBillFragment;
import app.bill.InternetBillFragment;
import app.bill.SelephoneBillFragment;
import app.bill.WaterBillFragment;
import app.bill.Yemen4gBillFragment;
import app.billing.CreateQrFragment;
import app.billing.MerchantPaymentFragment;
import app.bills.BillSearchFragment;
import app.ralmeria.InvoiceRechargeFragment;
import app.ralmeria.MobileRechargeFragment;
import app.cashout.CashOutByAgentFragment;
import app.cashout.CashOutByAtmFragment;
import app.db.SofRepository;
import app.util.DialogUtils;
import app.ui.support.ConfirmClickListener;
import app.net.MixedListAdapter;
import app.net.SheetItemListener;
import app.remittance.BillPaymentFragment;
import settings.AppSettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.transfer.BankTransferFragment;
import app.transfer.TransferFragment;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.modal.itemsSheetModal;
import com.lormetia.sms.ui.cashOut.ShowCashOut;
import com.lormetia.sms.ui.donate.DonateMainActivity;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;
import com.lormetia.sms.ui.mobile.OffersActivity;
import com.lormetia.sms.ui.pass.PassMainActivity;
import com.lormetia.sms.ui.remittance.CancelRemittanceActivity;
import com.lormetia.sms.ui.remittance.OtherRemittanceMainActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.remittance.RemittanceMainActivity;

import java.util.ArrayList;

/**
 * Tap positions reported to onItemClicked are indices into the list built in onViewCreated, so the
 * order of list.add calls and the position checks must change together.
 */
public final class ServiceMenuSheet extends BottomSheetDialogFragment implements SheetItemListener {
    /**
     * Parsed with Integer.parseInt both when building the list and on every click. Values 0 to 6
     * select a group; any other number builds an empty list.
     */
    public final String menuKey;
    /**
     * Never used directly by this sheet. It is only forwarded to the fragments it opens, and it is
     * null when the no-argument constructor was used.
     */
    public final AppSettings listener;
    /**
     * Captured in onViewCreated and used for the warning dialogs and the offline cancel-cash-out
     * dialog.
     */
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Becomes true when at least one stored source of funds has credit above zero. It stays false
     * when there are no sources.
     */
    public boolean hasBalance = false;
    /**
     * Read from the "youb" key. When true, menu 2 gains a fourth entry at position 3.
     */
    public boolean ralmeRiaEnabled = false;
    /**
     * Compared with "C" and "M". It changes both which entries menu 1 shows and the positions they
     * take.
     */
    public String type;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public ServiceMenuSheet() {
        // Leaves both menuKey and listener null.
        this(null, null);
    }

    public ServiceMenuSheet(String menuKey, AppSettings listener) {
        this.listener = listener;
        this.menuKey = menuKey;
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        recyclerView = view.findViewById(R.id.rvAllowedSoF);


        // The defaults apply when nothing is stored: "" matches neither "C" nor "M", so menu 1
        // then shows only merchant payment and invoice search.
        this.type = Hawk.get("Type", "");
        this.ralmeRiaEnabled = Hawk.get("youb", false);

        // The loop stops at the first source with positive credit. One such source is enough to
        // set hasBalance.
        ArrayList<ListOfAllSof> listOfAllSofs = new SofRepository(getContext()).loadSofList();
        if (listOfAllSofs.size() > 0) {
            for (ListOfAllSof listOfAllSof : listOfAllSofs) {
                if (listOfAllSof.getCredit() > 0) {
                    hasBalance = true;
                    break;
                }
            }
        }

        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ArrayList<itemsSheetModal> list = new ArrayList<>();

        // The list order fixes the positions used later. For example, menu 1 gives merchant, pay
        // QR and search at 0 to 2 for "C". For "M" it gives merchant, create QR, create bill and
        // search at 0 to 3. For any other type it gives merchant at 0 and search at 1.
        switch (Integer.parseInt(menuKey)) {
            case 0:
                list.add(new itemsSheetModal(getString(R.string.domestic_transfer), getString(R.string.domestic_transfer_details), R.drawable.transferclint));
                list.add(new itemsSheetModal(getString(R.string.transfer_between_my_account), getString(R.string.transfer_between_my_account_details), R.drawable.transferwallet));
                list.add(new itemsSheetModal(getString(R.string.trans_to_bank_wallet), getString(R.string.Trans_to_bank_desc), R.drawable.transferbank));
                list.add(new itemsSheetModal(getString(R.string.pass_title),
                        getString(R.string.pass_desc), R.drawable.wasil));
                list.add(new itemsSheetModal(getString(R.string.donate),
                        getString(R.string.donate_to_char_aorg), R.drawable.donate));

                break;

            case 1:
                list.add(new itemsSheetModal(getString(R.string.merchant_pay), getString(R.string.merchant_pay_desc), R.drawable.merchant_payment));
                // Without braces, this if guards only the single add that follows.
                if(type.equals("C"))
                list.add(new itemsSheetModal(getString(R.string.pay_qr), getString(R.string.pay_qr_details), R.drawable.by_qr));
                if (type.equals("M")) {
                    list.add(new itemsSheetModal(getString(R.string.create_qr), getString(R.string.create_qr_details), R.drawable.qricon));
                    list.add(new itemsSheetModal(getString(R.string.create_bill), getString(R.string.create_bill_datels), R.drawable.createinvoice));

                }

                list.add(new itemsSheetModal(getString(R.string.search_invoices), getString(R.string.search_invoices_datels), R.drawable.claim));


                break;


            case 2:
                list.add(new itemsSheetModal(getString(R.string.pay_invoice), getString(R.string.pay_invoice_detai), R.drawable.invcharge));
                list.add(new itemsSheetModal(getString(R.string.recharge_now), getString(R.string.recharge_now_detai), R.drawable.morecharge));
                list.add(new itemsSheetModal(getString(R.string.offer), getString(R.string.offer_des), R.drawable.offer));

                // The bulk recharge entry is appended last, so it lands at position 3 after the
                // three fixed entries.
                if (ralmeRiaEnabled)
                    list.add(new itemsSheetModal(getString(R.string.bulk_recharge), getString(R.string.bulk_recharge_desc), R.drawable.offer));


                break;


            case 3:
                list.add(new itemsSheetModal(getString(R.string.internet),
                        getString(R.string.internet_detail), R.drawable.internet_icon));
                list.add(new itemsSheetModal(getString(R.string.selephone), getString(R.string.selephone_detail), R.drawable.telephone_icon));
                list.add(new itemsSheetModal(getString(R.string.waterb),
                        getString(R.string.water_detail), R.drawable.water_icon));
                list.add(new itemsSheetModal(getString(R.string.electricityb),
                        getString(R.string.electricity_detail), R.drawable.electr_icon));
                list.add(new itemsSheetModal(getString(R.string.yemen_4g),
                        getString(R.string.yemen4g_detail), R.drawable.yemen_4g));
                list.add(new itemsSheetModal(getString(R.string.watania_title),
                        getString(R.string.watania_desc), R.drawable.watania));
                break;

            case 4:

                list.add(new itemsSheetModal(getString(R.string.cash_out_by_agent_title), getString(R.string.cash_out_by_agent_desc), R.drawable.cashout));
                list.add(new itemsSheetModal(getString(R.string.cash_out_by_atm_title), getString(R.string.cash_out_by_atm_desc), R.drawable.atm));
                list.add(new itemsSheetModal(getString(R.string.cancel_cash_in), getString(R.string.cancel_cash_in), R.drawable.noreceivemony));
                break;

            case 5:

                list.add(new itemsSheetModal(getString(R.string.transfer_mony), getString(R.string.transfer_to_cash_details), R.drawable.otcicon120));
                list.add(new itemsSheetModal(getString(R.string.remittance), getString(R.string.rem_desc), R.drawable.rem_icon));
                list.add(new itemsSheetModal(getString(R.string.cancel_cash_rem), getString(R.string.cancel_cash_rem_desc), R.drawable.rem_icon));
                break;

            case 6:
                list.add(new itemsSheetModal(getString(R.string.cash_rem_tittle), getString(R.string.transfer_to_cash_details), R.drawable.otcicon120));
                list.add(new itemsSheetModal(getString(R.string.remittance_network), getString(R.string.remittance_network_desc), R.drawable.rem_icon));

                break;
        }

        // The adapter also receives menuKey, so it can tell which group it is rendering.
        MixedListAdapter adapter = new MixedListAdapter(getContext(), list, this, menuKey);

        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClicked(itemsSheetModal item, int position) {
        // Because menuKey must equal 0 here, the != 6 test always holds. The check therefore
        // blocks every menu-0 entry except position 3 when there is no balance. Traced: menu 0,
        // position 1, no credit gives warning code 7 and returns without dismissing the sheet.
        if (!hasBalance && Integer.parseInt(menuKey) != 6 && Integer.parseInt(menuKey) == 0 && position != 3) {
            DialogUtils.showWarningDialog(context, getString(R.string.not_have_bal_mes), false, new ActionResultCallback(this, 7));
            return;
        }

        switch (Integer.parseInt(menuKey)) {
            case 0:
                if (position == 0) {
                    TransferFragment frag = new TransferFragment();
                    // The static fields are set before show so the new fragment can read them.
                    // Mode 1 and mode 2 distinguish the first two menu-0 entries, which share one
                    // fragment class.
                    TransferFragment.cachedSession = listener;
                    TransferFragment.mode = 1;
                    frag.show(getParentFragmentManager(), "");
                } else if (position == 1) {
                    TransferFragment frag = new TransferFragment();
                    TransferFragment.cachedSession = listener;
                    TransferFragment.mode = 2;
                    frag.show(getParentFragmentManager(), "");

                } else if (position == 2) {
                    // Offline leads to the SMS fallback warning. An online, unverified account
                    // (CUS_Type -1) gets the verification warning instead. Neither path returns,
                    // so dismiss() still runs afterwards.
                    if (Hawk.get("IS_ONLINE", false)) {
                        if (Hawk.get("CUS_Type", 0) == -1) {
                            DialogUtils.showWarningDialog(getContext(), getString(R.string.verify_account_data_mes), true, new ActionResultCallback(this, 0));
                        } else {
                            BankTransferFragment f = new BankTransferFragment();
                            BankTransferFragment.sofPicker = listener;
                            f.show(getParentFragmentManager(), "");
                        }
                    } else {
                        showSmsFallback();
                    }
                } else if (position == 3) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        startActivity(new Intent(getActivity(), PassMainActivity.class));
                    } else {
                        showSmsFallback();
                    }
                } else if (position == 4) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        startActivity(new Intent(getActivity(), DonateMainActivity.class));
                    } else {
                        showSmsFallback();
                    }
                }
                break;

            case 1:
                // These four positions follow the four-entry list built for "M".
                if (type.equals("M")) {
                    if (position == 0) {
                        MerchantPaymentFragment.showPayment(getParentFragmentManager(), null, listener);

                    } else if (position == 1) {
                        new CreateQrFragment().show(getParentFragmentManager(), "");

                    } else if (position == 2) {
                        new BillCreateFragment().show(getParentFragmentManager(), "");


                    } else if (position == 3) {
                        BillSearchFragment.showBillSearch(getParentFragmentManager(), listener);

                    }
                } else {
                    // For non-"M" types, an unverified account is stopped before any position is
                    // handled, and the sheet stays open.
                    if (Hawk.get("CUS_Type", 0) == -1) {
                        DialogUtils.showWarningDialog(getContext(),
                                getString(R.string.verify_account_data_mes), true, new ActionResultCallback(this, 1));
                        return;
                    }

                    if (position == 0) {
                        MerchantPaymentFragment.showPayment(getParentFragmentManager(), null, listener);

                    } else if (position == 1 && type.equals("C")) {
                        MerchantPaymentFragment.showPayment(getParentFragmentManager(), "qr", listener);

                    } else if (position == (type.equals("C") ? 2 : 1)) {
                        BillSearchFragment.showBillSearch(getParentFragmentManager(), listener);
                    }
                }
                break;


            case 2:

                // Separate ifs rather than else-if. Each position still matches at most one of
                // them.
                if (position == 0) {
                    InvoiceRechargeFragment frag = new InvoiceRechargeFragment();
                    frag.show(getParentFragmentManager(), "");
                    InvoiceRechargeFragment.argsHolder = listener;
                }

                if (position == 1) {
                    MobileRechargeFragment frag = new MobileRechargeFragment();
                    frag.show(getParentFragmentManager(), "");
                    MobileRechargeFragment.pickerListener = listener;
                }

                if (position == 2) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        startActivity(new Intent(getActivity(), OffersActivity.class));
                    } else {
                        showSmsFallback();
                    }
                }


                // Position 3 exists only when ralmeRiaEnabled was true at build time;
                // otherwise this branch cannot be reached.
                if (position == 3) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        startActivity(new Intent(getActivity(), RalmeRiaActivity.class));
                    } else {
                        showSmsFallback();
                    }
                }

                break;
            case 3:

                // The positions match the build order for menu 3: internet, telephone, water,
                // electricity, Yemen 4G, Al Watania.
                if (position == 0) {
                    Log.d("BillCreate", "display");
                    InternetBillFragment frag = new InternetBillFragment();
                    InternetBillFragment.settings = listener;
                    frag.show(getParentFragmentManager(), "");

                } else if (position == 1) {

                    SelephoneBillFragment frag = new SelephoneBillFragment();
                    SelephoneBillFragment.helper = listener;
                    frag.show(getParentFragmentManager(), "");


                } else if (position == 2) {
                    WaterBillFragment frag = new WaterBillFragment();
                    WaterBillFragment.sharedStore = listener;
                    frag.show(getParentFragmentManager(), "");
                } else if (position == 3) {
                    ElectricityBillFragment frag = new ElectricityBillFragment();
                    ElectricityBillFragment.pickerFactory = listener;
                    frag.show(getParentFragmentManager(), "");
                } else if (position == 4) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        Log.d("BillCreate", "display");
                        Yemen4gBillFragment frag = new Yemen4gBillFragment();
                        Yemen4gBillFragment.fragmentFactory = listener;
                        frag.show(getParentFragmentManager(), "");
                    } else {
                        showSmsFallback();
                    }
                } else if (position == 5) {
                    new AlWataniaFragment().show(getParentFragmentManager(), "");
                }

                break;
            case 4:
                // In menus 4 and 5, verification is checked before any position, and the return
                // keeps the sheet open.
                if (Hawk.get("CUS_Type", 0) == -1) {
                    DialogUtils.showWarningDialog(getContext(), getString(R.string.verify_account_data_mes), true, new ActionResultCallback(this, 2));
                    return;
                }
                if (position == 0) {
                    CashOutByAgentFragment.walletPickerTag = listener;
                    new CashOutByAgentFragment().show(getParentFragmentManager(), "");
                } else if (position == 1) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        new CashOutByAtmFragment().show(getParentFragmentManager(), "");
                    } else {
                        showSmsFallback();
                    }

                } else if (position == 2) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        startActivity(new Intent(getActivity(), ShowCashOut.class));
                    } else {

                        // When offline, cancelling a cash-out uses a confirmation dialog built
                        // here instead of an activity. The message shown comes from the
                        // cancel_cashout_details string.
                        String message =getString(R.string.cancel_cashout_details);

                        // One callback with code 5 is shared by both buttons. The buttons then
                        // pass their own values: 1 for confirm and 7 for cancel.
                        ActionResultCallback cancelClick = new ActionResultCallback(this, 5);

                        // If onViewCreated got no context, no dialog is shown, and the sheet is
                        // still dismissed below.
                        if (context != null) {

                            Dialog dialog;
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View dialogView = inflater.inflate(R.layout.layout_dialog_confirm, null, true);
                            TextView title_dialog = dialogView.findViewById(R.id.title_TextView_ConfirmationDialog);
                            TextView body_message = dialogView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                            Button btn_confirm_dialog = dialogView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                            Button btn_cancel_dialog = dialogView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                            EditText etPin = dialogView.findViewById(R.id.etPin);
                            EditText etNumber = dialogView.findViewById(R.id.editTextNumber);
                            // The number field is made visible so that both it and the PIN field
                            // reach ConfirmClickListener.
                            etNumber.setVisibility(View.VISIBLE);

                            title_dialog.setText(getString(R.string.cancel_cashout));
                            body_message.setText(message);

                            dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                            dialog.setContentView(dialogView);
                            // Back presses and outside touches do not close the dialog, so only
                            // the two buttons can end it.
                            dialog.setCancelable(false);


                            // The confirm listener receives the PIN field, the number field and
                            // the dialog itself along with the shared callback.
                            btn_confirm_dialog.setOnClickListener(new ConfirmClickListener(cancelClick, etPin, etNumber, dialog, 1));

                            btn_cancel_dialog.setOnClickListener(new DismissWithFlagListener(cancelClick, dialog, 7));
                            dialog.show();
                        }
                    }
                }
                break;

            case 5:
                if (Hawk.get("CUS_Type", 0) == -1) {
                    DialogUtils.showWarningDialog(getContext(), getString(R.string.verify_account_data_mes), true, new ActionResultCallback(this, 3));
                    return;
                }
                // The checks run in the order 1, 0, 2. Since the branches are exclusive, the order
                // does not affect the result.
                if (position == 1) {
                    startActivity(new Intent(getActivity(), RemittanceActivity.class));
                } else if (position == 0) {
                    BillPaymentFragment.sharedStatic = listener;
                    new BillPaymentFragment().show(getParentFragmentManager(), "");
                } else if (position == 2) {
                    startActivity(new Intent(getActivity(), CancelRemittanceActivity.class));
                }
                break;

            case 6:
                // Position 1 is exempt from the verification check. Position 0 needs both
                // verification and a positive balance. Traced: an unverified account tapping
                // position 1 goes straight to the other-remittance screen.
                if (Hawk.get("CUS_Type", 0) == -1 && position != 1) {
                    DialogUtils.showWarningDialog(getContext(), getString(R.string.verify_account_data_mes), true, new ActionResultCallback(this, 4));
                    return;
                } else if (position == 0) {
                    if (hasBalance)
                        startActivity(new Intent(getActivity(), RemittanceMainActivity.class));
                    else {
                        DialogUtils.showWarningDialog(context, getString(R.string.not_have_bal_mes), false, new ActionResultCallback(this, 7));
                        return;
                    }
                } else if (position == 1) {
                    startActivity(new Intent(getActivity(), OtherRemittanceMainActivity.class));
                }
                break;


        }
        // Reached by every path that did not return early. This includes the SMS fallback and the
        // menu-0 verification warning, so the sheet closes while the warning stays on screen.
        dismiss();
    }

    /**
     * Required by SheetItemListener, and does nothing in this sheet.
     */
    @Override
    public void onSofClicked() {

    }

    /**
     * Shows the warning with code 6 but does not close the sheet itself. The caller's later
     * dismiss() does that.
     */
    public final void showSmsFallback() {
        DialogUtils.showWarningDialog(context, getString(R.string.cant_by_sms), false, new ActionResultCallback(this, 6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            // Returning no view means the fragment framework never calls onViewCreated, so the
            // list is never built from the null menuKey.
            return null;
        }
        // attachToRoot is false because the dialog fragment attaches the view to its container
        // itself.
        return inflater.inflate(R.layout.allowed_fos_bottom_sheet,
                container, false);
    }
}
