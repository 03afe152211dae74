/*
 * Runs a full-screen ATM cash-out form: the user picks a source of fund, enters or taps a preset
 * amount, and the confirm click validates the form and requests a charge. The charge reply opens a
 * confirmation sheet. An "ok" passed back to onResult then sends the final cash-out, either
 * directly (atmType 1) or by confirming the CAC transaction whose transId the charge reply stored.
 * The listener and callback classes read and write the public fields here directly, so the views
 * must be bound in onCreateView before any click or reply arrives. resetForm clears the selection,
 * amount and transId after a successful cash-out.
 */
package app.cashout;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.CashOutByATMRequest;
import api.modals.request.CashOutByCacATMRequest;
import api.modals.request.MyEligibleSoFRequest;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.account.SofSelectionListener;
import androidx.appcompat.widget.z2_2;
import app.account.StringCallback;
import app.account.form.RadioCheckedListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.util.DialogUtils;
import app.dispatch2.TaggedDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import java.text.ParseException;

import prefs.AppPrefs;

import eligibility.EligibilityService;

public class CashOutByAtmFragment extends DialogFragment implements SofSelectionListener, StringCallback {
    /**
     * Amount entry shared by the preset listener, the validation and both request builders, which
     * parse its text as a long or a double.
     */
    public FormEditText amountInput2;
    /**
     * Source of fund chosen for the debit; it is null before loading and after resetForm, and the
     * confirm click reports that as no wallet selected.
     */
    public SourceOfFundList selectedSof;
    public CircleImageView accountFromImage;
    public Button confirmButton;
    /**
     * Holds the screen's toolbar, used for the title, the back navigation and the help menu.
     */
    public Toolbar amountInput;
    public TextView amountWordText;
    public TextView noteText;
    public TextView accountFromText;
    public View rootView;
    public TextView oneThousandText;
    /**
     * Transaction id from the CAC charge reply, sent back when the user confirms; it is empty
     * until that reply arrives and again after resetForm.
     */
    public String transId = "";
    public TextView twentyThousandText;
    public TextView tenThousandText;
    /**
     * Read once from Hawk in onCreateView, defaulting to false; while it is false, the confirm
     * click sends no request and no eligibility refresh is made.
     */
    public boolean isOnline;
    public TextView thirtyThousandText;
    /**
     * 0 means no ATM type has been chosen, which the confirm click rejects; 1 selects the direct
     * cash-out and any other value the CAC flow.
     */
    public int atmType = 0;

    /**
     * Called by the response callbacks after a successful cash-out; it returns the screen to its
     * no-wallet state with an empty amount.
     */
    public static void resetForm(CashOutByAtmFragment fragment) {
        fragment.selectedSof = null;
        fragment.amountInput2.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.accountFromImage.setImageResource(R.drawable.walletempty);
        fragment.transId = "";
    }

    @Override
    public final void onResult(String result) {
        Log.d("con", result);
        if (result == "ok") {
            CashOutByATMRequest cashOutByATMRequest;
            // atmType 1 sends the direct request, otherwise the computed CAC transaction is confirmed
            if (atmType == 1) {
                getString(R.string.dialog_message);
                Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
                cashOutByATMRequest = new CashOutByATMRequest();
                // The amount is read again from the field as a whole number, so the field must
                // still hold the value the charge was computed for.
                cashOutByATMRequest.setAmount(Long.parseLong(amountInput2.getText().toString()));
                cashOutByATMRequest.setCurrencyId(selectedSof.getSofCurrencyId());
                cashOutByATMRequest.setDebitedSofId(selectedSof.getSofId());
                // A fresh request id is made for each send, separate from the one used for the
                // charge request.
                cashOutByATMRequest.setRequestId(RequestIdHelper.generateRequestId());
                ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).cashOutByATM(cashOutByATMRequest).enqueue(new CashOutResponseCallback(this, dialog,0));
                return;
            } else {
                getString(R.string.dialog_message);
                Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
                CashOutByCacATMRequest cashOutByCacATMRequest = new CashOutByCacATMRequest();
                // transId links this confirmation to the transaction created by the CAC charge
                // reply; if that reply never set it, it is still empty.
                cashOutByCacATMRequest.setTransID(transId);
                cashOutByCacATMRequest.setRequestId(RequestIdHelper.generateRequestId());
                ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).cacConfirmCashOutByATM(cashOutByCacATMRequest).enqueue(new CacCashOutResponseCallback(this, dialog, 1));
                return;
            }

        }
    }

    public static final int requestCode = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.cash_out_by_atm, container, false);
        accountFromText = rootView.findViewById(R.id.tcAccountFrom);
        accountFromImage = rootView.findViewById(R.id.ivAccountFrom);
        // Online state is read only here, so a later change during the fragment's life is not
        // seen.
        isOnline = Hawk.get("IS_ONLINE", false);
        amountInput = rootView.findViewById(R.id.toolbarl);
        confirmButton = rootView.findViewById(R.id.btConfirm);
        TextView togleButton = rootView.findViewById(R.id.tvServiceTitle);
        amountInput2 = rootView.findViewById(R.id.inAmount);
        noteText =  rootView.findViewById(R.id.tvNote);
        amountInput.setTitle(R.string.cash_out_by_atm_title);
        oneThousandText = rootView.findViewById(R.id.oneThousand);
        tenThousandText = rootView.findViewById(R.id.tenThousand);
        twentyThousandText = rootView.findViewById(R.id.twentyThousand);
        thirtyThousandText = rootView.findViewById(R.id.thirtyThousand);
        LinearLayout optionalInputs =  rootView.findViewById(R.id.lyOptional);
        // Preset indexes 0 to 3 match the order in which updatePresetAmounts fills the labels.
        oneThousandText.setOnClickListener(new AmountPresetClickListener(this, 0));
        tenThousandText.setOnClickListener(new AmountPresetClickListener(this, 1));
        twentyThousandText.setOnClickListener(new AmountPresetClickListener(this, 2));
        thirtyThousandText.setOnClickListener(new AmountPresetClickListener(this, 3));
        ((RadioGroup) rootView.findViewById(R.id.atmRadioGroup)).setOnCheckedChangeListener(new RadioCheckedListener(2, this));
        amountWordText =  rootView.findViewById(R.id.tvAmountWord);


        amountInput2.addTextChangedListener(new z2_2(6, this));
        try {
            // Operation type 48 is the same value sent in the eligibility request, the charge
            // request and the source-of-fund picker.
            int opt = new SofRepository(getContext()).getOperationIdByType(48);
            int i=0;
            // Count the locally cached sources of fund for this operation
            try {
                DatabaseHelper database = new DatabaseHelper(getContext());
                SQLiteDatabase db = database.getWritableDatabase();
                Cursor cursor = db.rawQuery("SELECT  * FROM operation_sof " + " WHERE " + "Operation_Id" + " =" + opt, null);

                // Any database failure leaves i at 0, which counts as an empty cache below.
                i = cursor.getCount();
                try {
                    cursor.close();
                    database.close();
                    db.close();
                } catch (Exception e) {
                }
            } catch (Exception ignored) {
            }

                // Request the eligible sources of fund when none are cached
                if ((AppPrefs.getRemainingMillis(48) <= 0 || i == 0))
                    if ( isOnline) {
                        // Sent when the cached period for type 48 has run out or no rows were
                        // counted, and only while online; the request is built with service 1,
                        // operation 1 and type 48.
                        MyEligibleSoFRequest eligibleSoFRequest = new MyEligibleSoFRequest();
                        OpsCodes opsCodes = new OpsCodes();
                        opsCodes.setService(1);
                        opsCodes.setOperation(1);
                        opsCodes.setOperationType(48);
                        eligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                        eligibleSoFRequest.setOpsCodes(opsCodes);
                        EligibilityService.requestEligibleSof(eligibleSoFRequest, getContext());
                    }

                // Runs whether or not the refresh was sent, and reads whatever the local store
                // holds at this moment.
                loadSourceOfFund();
        } catch (ParseException e) {
            // A ParseException from any call above skips loadSourceOfFund, leaving selectedSof
            // null.
            e.printStackTrace();
        }


        confirmButton.setBackgroundResource(R.drawable.bottontrans);
        confirmButton.setOnClickListener(new CashOutClickListener(this, 0));
        accountFromText.setOnClickListener(new CashOutClickListener(this, 1));
        accountFromImage.setOnClickListener(new CashOutClickListener(this, 2));
        return rootView;
    }



    public final void loadSourceOfFund() {
        SofRepository SofRepository = new SofRepository(getContext());
        // The source that loadTopSof returns becomes the default selection, and the preset labels
        // are then set for its currency.
        selectedSof = SofRepository.loadTopSof();
            accountFromImage.setImageResource(R.drawable.wallet);
            accountFromText.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        com.bumptech.glide.c_2.u(selectedSof.getSofCurrencyId());
        updatePresetAmounts();


    }
    public final void updatePresetAmounts() {
        // Currency 4 gets the small presets 100 to 500, within its 500 limit. Every other
        // currency, and a null selection, gets 5000 to 30000, whose top matches the 30000 limit
        // for currencies 2 and 3.
        if (selectedSof != null && selectedSof.getSofCurrencyId() == 4) {
            oneThousandText.setText("100");
            tenThousandText.setText("200");
            twentyThousandText.setText("400");
            thirtyThousandText.setText("500");
        } else {
            oneThousandText.setText("5000");
            tenThousandText.setText("10000");
            twentyThousandText.setText("20000");
            thirtyThousandText.setText("30000");
        }
    }

    @Override
    public final void onSofSelected(SourceOfFundList sof, String tag) {
        // Unlike loadSourceOfFund, both selection callbacks also change the note text according to
        // the currency.
        selectedSof = sof;
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(selectedSof.getSofName());

        if (selectedSof.getSofCurrencyId() == 4){
            noteText.setText(R.string.atm_amount_validate_dolar);}
        else{
            noteText.setText(R.string.amount_atm_desc);
        }
        com.bumptech.glide.c_2.u(sof.getSofCurrencyId());
        updatePresetAmounts();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen dialog style is set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.bumptech.glide.c_2.k();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation uses action 3, which falls to the listener's default case and dismisses the
        // fragment.
        amountInput.setNavigationOnClickListener(new CashOutClickListener(this, 3));


        amountInput.inflateMenu(R.menu.help_menu);
        Toolbar toolbar = amountInput;
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(6, this, view);
        toolbar.setOnMenuItemClickListener(taggedDispatcher);
    }

    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSof, String tag) {
        // A fresh source is built from the list entry, including its currency and credit, so the
        // currency checks below read the entry's currency.
        selectedSof = new SourceOfFundList();
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(listOfAllSof.getSofName());
        selectedSof.setSofRank(listOfAllSof.getSofRank());
        selectedSof.setSofName(listOfAllSof.getSofName());
        selectedSof.setSofId(listOfAllSof.getSofId());
        selectedSof.setSofCurrencyId(listOfAllSof.getSofCurrencyId());
        // Copying the credit matters: the confirm click compares it with the entered amount before
        // sending any charge request.
        selectedSof.setCredit(listOfAllSof.getCredit());
        if (selectedSof.getSofCurrencyId() == 4){
            noteText.setText(R.string.atm_amount_validate_dolar);}
        else{
            noteText.setText(R.string.amount_atm_desc);
        }
        com.bumptech.glide.c_2.u(listOfAllSof.getSofCurrencyId());
        updatePresetAmounts();
    }
}
