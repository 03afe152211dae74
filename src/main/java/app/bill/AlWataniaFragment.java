/*
 * Shows a full-screen transfer form with a phone number, an amount and a chosen source of funds,
 * and confirms the payment when a confirmation result comes back. onCreateView wires the views to
 * helper listeners and counts the locally stored fund links for operation type 7. When that count
 * is zero or the cached period has run out, and the device is online, it asks the server for
 * eligible sources of funds, then fills the wallet selection from the local repository. The
 * selection callbacks replace selectedSof. onResult sends a confirmation for transactionId when it
 * receives "ok".
 */
package app.bill;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z2_2;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.ConfirmPaymentRequest;
import api.modals.request.MyEligibleSoFRequest;

import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.form.RadioCheckedListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import network.ApiClientProvider;
import app.util.DialogUtils;
import prefs.AppPrefs;
import eligibility.EligibilityService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

/**
 * Implements both the fund-selection callbacks and the string callback, so sheets and dialogs
 * report back to this one object. The views are public fields so that the separate listener
 * classes can read and change them.
 */
public class AlWataniaFragment extends androidx.fragment.app.DialogFragment implements
        SofSelectionListener, StringCallback {
    public TextView accountFromText;
    public static final int defaultType = 0;

    public SourceOfFundList selectedSof;

    public CircleImageView walletImage;

    public FormEditText phoneInput, amountInput, commitInput;
    public View rootView;
    public Button sendButton;
    public Toolbar toolbar;
    public RadioGroup typeGroup;
    public int selectedType = 1;
    public TextView amountWordText;
    /**
     * Read once from Hawk when the view is built, so a connectivity change afterwards does not
     * affect the eligibility reload decided in onCreateView.
     */
    public boolean online;
    /**
     * onResult reads this field when it builds the confirmation request, so it has to be set
     * before an "ok" result arrives.
     */
    public String transactionId;

    /**
     * Static helper that needs an existing view, because every field it touches is assigned in
     * onCreateView. It clears the selection, phone and amount and restores the empty-wallet icon,
     * but leaves commitInput and selectedType as they are.
     */
    public static void reset(AlWataniaFragment fragment) {
        fragment.selectedSof = null;
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.walletImage.setImageResource(R.drawable.walletempty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alwatania_layout, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        accountFromText = (TextView) view.findViewById(R.id.tcAccountFrom);
        rootView = view;
        toolbar.setTitle(R.string.watania_title);
        phoneInput = (FormEditText) view.findViewById(R.id.inputPhone);
        amountInput = (FormEditText) view.findViewById(R.id.inputAmount);
        commitInput = (FormEditText) view.findViewById(R.id.edCommit);
        walletImage = (CircleImageView) view.findViewById(R.id.ivAccountFrom);
        online = Hawk.get("IS_ONLINE", false);
        sendButton = (Button) view.findViewById(R.id.btSend);
        typeGroup = (RadioGroup) view.findViewById(R.id.rgType);

        sendButton.setBackgroundResource(R.drawable.bottontrans);
        // One listener class serves several views, told apart by the number passed in: 1 for the
        // send button and 2 for the wallet image here, and 0 for toolbar navigation in
        // onViewCreated.
        sendButton.setOnClickListener(new MobileTransferClickListener(this, 1));
        walletImage.setOnClickListener(new MobileTransferClickListener(this, 2));
        phoneInput.setFilters(new InputFilter[]{new FieldFilter(0, this)});
        typeGroup.setOnCheckedChangeListener(new RadioCheckedListener(1, this));
        amountWordText = (TextView) view.findViewById(R.id.tvAmountWord);
        amountInput.addTextChangedListener(new z2_2(4,this));

        try {
            // Operation type 7 is the same code used below for the cache timer and in the
            // request's OpsCodes, so all three refer to the same operation. A ParseException from
            // here or from the timer lookup skips the rest of the block, but the view is still
            // returned.
            int operationId = new SofRepository(getContext()).getOperationIdByType(7);
            int operationCount = 0;
            try {
                SQLiteOpenHelper databaseHelper = new DatabaseHelper(getContext());
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // Only the number of matching rows is needed. Any database failure is swallowed
                // and leaves operationCount at 0, which makes the reload below run whenever the
                // device is online.
                Cursor cursor = db.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId, null);
                operationCount = cursor.getCount();
                cursor.close();
                databaseHelper.close();
                db.close();
            } catch (Exception e) {
            }

            // Reload the eligible sources of funds when none are stored for this operation
            if ((AppPrefs.getRemainingMillis(7) <= 0L || operationCount == 0) && online) {
                // The request carries service 1, operation 1, type 7 and a freshly generated
                // request id. refreshWallet runs right after this call returns and reads whatever
                // the local repository holds at that moment.
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                OpsCodes operationCode = new OpsCodes();
                operationCode.setService(1);
                operationCode.setOperation(1);
                operationCode.setOperationType(7);
                request.setRequestId(RequestIdHelper.generateRequestId());

                request.setOpsCodes(operationCode);
                EligibilityService.requestEligibleSof(request, getContext());
            }
            refreshWallet();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("ParseException", "" + e);

        }
        return view;

    }

    /**
     * Needs the repository to return an entry, because its name is read at once. It switches the
     * icon from the empty-wallet image to the filled one and starts the rotate animation on the
     * wallet image.
     */
    public void refreshWallet() {
        selectedSof = new SofRepository(getContext()).loadTopSof();
        walletImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), walletImage);
        com.bumptech.glide.c_2.u(selectedSof.getSofCurrencyId());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String tag) {
        selectedSof = sof;
        accountFromText.setText(sof.getSofName());
        walletImage.setImageResource(R.drawable.wallet);
        com.bumptech.glide.c_2.u(sof.getSofCurrencyId());


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("BillCreate", "onViewCreated");
        toolbar.setNavigationOnClickListener(new MobileTransferClickListener(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new MobileTransferHelpListener(this));

    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, final String tag) {
        walletImage.setImageResource(R.drawable.wallet);

        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(sof.getSofId());
        selectedSof.setSofCurrencyId(sof.getSofCurrencyId());
        selectedSof.setSofName(sof.getSofName());
        selectedSof.setSofRank(sof.getSofRank());
        selectedSof.setCredit(sof.getCredit());
        accountFromText.setText(selectedSof.getSofName());
        com.bumptech.glide.c_2.u(sof.getSofCurrencyId());
    }

    @Override
    public void onResult(String result) {

        // Any result other than "ok" is ignored. On "ok", a loading dialog is shown, and the
        // response callback receives that dialog, this fragment and the number 10.
        if (result == "ok") {
            ConfirmPaymentRequest request = new ConfirmPaymentRequest();
            request.setTransactionID(transactionId);
            request.setRequestId(RequestIdHelper.generateRequestId());
            final Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
            APIInterface apiClient = (APIInterface) ApiClientProvider.getInstance(getContext()).getApi();
            apiClient.confirmPayment(request).enqueue(new com.google.protobuf.j_2(this, progressDialog, 10));
        }

    }

}
