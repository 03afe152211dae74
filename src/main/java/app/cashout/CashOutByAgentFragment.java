/*
 * Shows a full-screen cash-out dialog that sends money from a chosen wallet (source of fund) to an
 * agent, identified by agent number, actor id or TSN. onCreateView builds the form and counts
 * cached wallets for operation type 13. When online, and that cache is empty or its time has run
 * out, it requests eligible wallets, then loads the initial wallet. The picker callbacks can later
 * replace selectedSof, and QR scans fill the inputs through onActivityResult. The confirm click in
 * CashOutClickListener2 validates the form and sets identifierType. onResult then builds and
 * enqueues the cash-out request when it receives "ok".
 */
package app.cashout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.DebitedActor;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.Agent;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.InitiateCashOutByCustomerRequest;
import api.modals.request.MyEligibleSoFRequest;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import androidx.appcompat.widget.z2_2;
import app.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DialogUtils;

import app.dispatch2.TaggedDispatcher;

import eligibility.EligibilityService;

import app.account.form.RadioCheckedListener;

import java.text.ParseException;

import network.ApiClientProvider;

import prefs.AppPrefs;

import app.db.SofRepository;

import settings.AppSettings;

import app.account.SofSelectionListener;
import app.account.StringCallback;

/**
 * All fields are public because CashOutClickListener2 reads and writes them directly while
 * handling clicks.
 */
public class CashOutByAgentFragment extends DialogFragment implements SofSelectionListener, StringCallback {
    public static AppSettings walletPickerTag;
    public FormEditText agentInput;
    public TextView amountWordsView;
    public Button cancelButton;
    public Button confirmButton;
    public ComputeChargeRequest chargeRequest;
    public DebitedActor debitedActor;
    public DebitedActor creditedActor;
    public Class<?> scannerClass;
    public SourceOfFundList selectedSof;
    public FormEditText tsnInput;
    public TextInputLayout amountLayout;
    public FormEditText amountInput;
    public View rootView;
    public ImageView qrImage;
    /**
     * Request code for the scanner activity. Code 1 fills only the agent, and 11, set by the QR
     * icon click, also fills the amount. Nothing resets it, so once the QR icon has been used,
     * later scans from this instance also use 11.
     */
    public int scanRequestCode = 1;
    /**
     * Read from Hawk in onCreateView. On confirm it decides between computing a charge and the SMS
     * path, and it also gates the eligible-wallet request.
     */
    public boolean isOnline = false;
    /**
     * Set by the online confirm branch to MSISDN, ACTORID or TSN, and sent as the agent type in
     * onResult.
     */
    public String identifierType = null;
    /**
     * 0 selects agentInput for both validation and the request identifier; any other value selects
     * tsnInput.
     */
    public int identifierMode = 0;
    public Toolbar toolbar;
    public RadioGroup numberTypeGroup;
    public CircleImageView walletImage;
    public TextView walletNameView;

    /**
     * Clears the wallet choice and both inputs and restores the empty-wallet placeholder. With
     * selectedSof null, a later confirm click stops with the select-wallet toast.
     */
    public static void resetSelection(CashOutByAgentFragment fragment) {
        fragment.selectedSof = null;
        fragment.agentInput.setText("");
        fragment.amountInput.setText("");
        fragment.walletNameView.setText(R.string.select_wallet);
        fragment.walletImage.setImageResource(R.drawable.walletempty);
    }

    /**
     * Replaces selectedSof with whatever SofRepository.loadTopSof returns and shows its name with
     * the filled wallet icon and a rotate animation. onCreateView calls it as the last step of its
     * setup.
     */
    public final void refreshSelectedWallet() {
        this.selectedSof = new SofRepository(getContext()).loadTopSof();
        this.walletImage.setImageResource(R.drawable.wallet);
        this.walletNameView.setText(this.selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), this.walletImage);
        com.bumptech.glide.c_2.u(this.selectedSof.getSofCurrencyId());
    }

    @Override
    public void onSofSelected(SourceOfFundList sourceOfFundList, String str) {
        this.selectedSof = sourceOfFundList;
        this.walletImage.setImageResource(R.drawable.wallet);
        this.walletNameView.setText(this.selectedSof.getSofName());
        com.bumptech.glide.c_2.u(sourceOfFundList.getSofCurrencyId());
        DialogUtils.startRotateAnimation(getContext(), this.walletImage);
    }

    /**
     * Handles only RESULT_OK (-1). Any QR text containing VCARD is rejected with a toast.
     * Colon-separated text gives part 2 as the agent and, for code 11, part 0 as the amount:
     * "500:x:123456789" sets agent 123456789 and amount 500. Text without a colon becomes the
     * agent as a whole.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1) {
            // Any exception, such as a missing extra or fewer than three colon parts, is swallowed
            // before a field is set, so the inputs stay as they were.
            try {
                if (i != 1) {
                    if (i != 11) {
                        return;
                    }
                    String stringExtra = intent.getStringExtra("qr");
                    if (stringExtra.contains("VCARD")) {
                        Toast.makeText(getContext(), "Qr  not valid", 0).show();
                        return;
                    }
                    String[] strArrSplit = stringExtra.split(":");
                    if (stringExtra.contains(":")) {
                        this.agentInput.setText(strArrSplit[2]);
                        this.amountInput.setText(strArrSplit[0]);
                        return;
                    } else {
                        this.agentInput.setText(intent.getStringExtra("qr"));
                        return;
                    }
                }
                Log.d("data", intent.getStringExtra("qr"));
                String stringExtra2 = intent.getStringExtra("qr");
                if (stringExtra2.contains("VCARD")) {
                    Toast.makeText(getContext(), "Qr v not valid", 0).show();
                    return;
                }
                String[] strArrSplit2 = stringExtra2.split(":");
                if (stringExtra2.contains(":")) {
                    this.agentInput.setText(strArrSplit2[2]);
                } else {
                    this.agentInput.setText(intent.getStringExtra("qr"));
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shows the dialog full-screen with the app theme instead of as a floating window.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    /**
     * Resumes the QR flow after the camera permission request made with request code 1 by the QR
     * icon click. A grant result of 0 is PERMISSION_GRANTED; an empty or denied result only shows
     * a toast.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i != 1) {
            return;
        }
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(getContext(), "Please grant camera permission to use the QR Scanner", 0).show();
            return;
        }
        Class<?> cls = this.scannerClass;
        if (cls != null) {
            // The scanner starts with scanRequestCode (11), so the amount part of the QR is
            // applied as on a scan without the permission prompt.
            startActivityForResult(new Intent(getContext(), cls), scanRequestCode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Action id 5 has no case of its own in CashOutClickListener2, so it falls to the default
        // and dismisses the dialog.
        this.toolbar.setNavigationOnClickListener(new CashOutClickListener2(this, 5));
        this.toolbar.inflateMenu(R.menu.help_menu);
        this.toolbar.setOnMenuItemClickListener(new TaggedDispatcher(7, this, view));
    }

    @Override
    public void onSofListSelected(ListOfAllSof listOfAllSof, String str) {
        // Rank, name, id, currency id and credit are copied onto a new selectedSof.
        this.selectedSof = new SourceOfFundList();
        this.walletImage.setImageResource(R.drawable.wallet);
        this.walletNameView.setText(listOfAllSof.getSofName());
        this.selectedSof.setSofRank(listOfAllSof.getSofRank());
        this.selectedSof.setSofName(listOfAllSof.getSofName());
        this.selectedSof.setSofId(listOfAllSof.getSofId());
        this.selectedSof.setSofCurrencyId(listOfAllSof.getSofCurrencyId());
        this.selectedSof.setCredit(listOfAllSof.getCredit());
        com.bumptech.glide.c_2.u(listOfAllSof.getSofCurrencyId());
        DialogUtils.startRotateAnimation(getContext(), this.walletImage);
    }

    /**
     * Sends the cash-out only for "ok". The agent identifier comes from agentInput or tsnInput
     * according to identifierMode, the type from identifierType set during confirm, and the
     * currency and debited balance id from selectedSof. The loading dialog is handed to the
     * response callback together with this fragment.
     */
    @Override
    public void onResult(String str) {
        Log.d("con", str);
        if (str == "ok") {
            Context context = getContext();
            getString(R.string.dialog_message);
            Dialog dialogU0 = DialogUtils.showLoadingDialogForContext(context);
            InitiateCashOutByCustomerRequest initiateCashOutByCustomerRequest = new InitiateCashOutByCustomerRequest();
            Agent agent = new Agent();
            agent.setIdentifier(this.identifierMode == 0 ? this.agentInput.getText().toString() : this.tsnInput.getText().toString());
            agent.setType(this.identifierType);
            // The same amount text was already checked by the confirm click to be above zero.
            initiateCashOutByCustomerRequest.setAmount(Double.parseDouble(this.amountInput.getText().toString()));
            initiateCashOutByCustomerRequest.setAgent(agent);
            initiateCashOutByCustomerRequest.setCurrencyId(this.selectedSof.getSofCurrencyId());
            initiateCashOutByCustomerRequest.setDebitedBalanceId(this.selectedSof.getSofId());
            // Each send gets a freshly generated request id.
            initiateCashOutByCustomerRequest.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).cashOutByCustomer(initiateCashOutByCustomerRequest).enqueue(new SofRepository(21, this, dialogU0));
        }
    }

    /**
     * Binds the views first, then runs the wallet cache check and the initial wallet load, and
     * only after that attaches the click listeners. Action ids 0 to 4 match the cases of
     * CashOutClickListener2's switch.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflaterFrom, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflaterFrom.inflate(R.layout.cash_out_by_agent_main, viewGroup, false);
        this.rootView = viewInflate;
        this.walletNameView = (TextView) viewInflate.findViewById(R.id.tcAccountFrom);
        this.walletImage = (CircleImageView) viewInflate.findViewById(R.id.ivAccountFrom);
        // Falls back to false when no IS_ONLINE value is stored, which means offline behaviour.
        this.isOnline = ((Boolean) Hawk.get("IS_ONLINE", Boolean.FALSE)).booleanValue();
        this.toolbar = (Toolbar) viewInflate.findViewById(R.id.toolbarl);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tvFromValue);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tvToValue);
        this.confirmButton = (Button) viewInflate.findViewById(R.id.btConfirm);
        this.cancelButton = (Button) viewInflate.findViewById(R.id.btCancel);
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.tvServiceTitle);
        this.amountInput = (FormEditText) viewInflate.findViewById(R.id.inAmount);
        this.amountLayout = (TextInputLayout) viewInflate.findViewById(R.id.lyAmount);
        this.agentInput = (FormEditText) viewInflate.findViewById(R.id.inputAgent);
        TextInputLayout textInputLayout = (TextInputLayout) viewInflate.findViewById(R.id.lyAgent);
        this.toolbar.setTitle(R.string.cashout);
        this.qrImage = (ImageView) viewInflate.findViewById(R.id.qrmerch);
        this.numberTypeGroup = (RadioGroup) viewInflate.findViewById(R.id.chose_number);
        RadioButton radioButton = (RadioButton) viewInflate.findViewById(R.id.rdPhone);
        RadioButton radioButton2 = (RadioButton) viewInflate.findViewById(R.id.rdTSN);
        this.tsnInput = (FormEditText) viewInflate.findViewById(R.id.inputTsn);
        this.numberTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener(3, this));
        try {
            // Operation type 13 is the same value used for the time lookup, the OpsCodes, the
            // charge request and the wallet sheet, so these must change together.
            int operationIdByType = new SofRepository(getContext()).getOperationIdByType(13);
            Context context = getContext();
            int count = 0;
            try {
                // Counts rows in operation_sof for this operation id. Any database error is
                // swallowed and leaves count at 0, which the check below treats as no cached
                // wallets.
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                Cursor cursorRawQuery = writableDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationIdByType, null);
                count = cursorRawQuery.getCount();
                cursorRawQuery.close();
                databaseHelper.close();
                writableDatabase.close();
            } catch (Exception unused) {
            }
            // Remaining time for operation type 13. A value of zero or less triggers the refresh
            // even when rows exist, but only while online.
            long jN = AppPrefs.getRemainingMillis(13);
            Log.d("time", "" + jN);
            // Refresh the eligible wallets when none are cached for this operation
            if ((jN <= 0 || count == 0) && this.isOnline) {
                MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(13);
                myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(myEligibleSoFRequest, getContext());
            }
            // Runs whether or not the eligibility request was sent. A ParseException from the
            // lookups above skips it, and the exception is only printed.
            refreshSelectedWallet();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.confirmButton.setBackgroundResource(R.drawable.bottontrans);
        // Ids 0 to 4 map to cancel, confirm, wallet name, wallet image and QR icon respectively.
        this.cancelButton.setOnClickListener(new CashOutClickListener2(this, 0));
        this.confirmButton.setOnClickListener(new CashOutClickListener2(this, 1));
        this.walletNameView.setOnClickListener(new CashOutClickListener2(this, 2));
        this.walletImage.setOnClickListener(new CashOutClickListener2(this, 3));
        this.qrImage.setOnClickListener(new CashOutClickListener2(this, 4));
        this.amountWordsView = (TextView) viewInflate.findViewById(R.id.tvAmountWord);
        this.amountInput.addTextChangedListener(new z2_2(7, this));
        return viewInflate;
    }
}
