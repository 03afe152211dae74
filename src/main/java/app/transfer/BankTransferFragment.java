package app.transfer;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.SystemInfo;
import api.modals.Version;
import api.modals.request.ExtTransRequest;
import api.modals.request.GetExtListNamesRequest;
import api.modals.request.MyEligibleSoFRequest;

import app.account.AmountInputFilter;
import androidx.appcompat.widget.z2_2;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.form.MultiCallback;
import app.account.form.RadioCheckedListener;
import app.adapter.SystemInfoSpinnerAdapter;
import app.billing.ResponseCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.dispatch2.TaggedDispatcher;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.FieldData;

import androidx.activity.result.contract.ActivityResultContracts;

import de.hdodenhof.circleimageview.CircleImageView;

import eligibility.EligibilityService;

import network.ApiClientProvider;

import prefs.AppPrefs;

import java.text.ParseException;
import java.util.ArrayList;

import app.util.DialogUtils;

/**
 * Dialog fragment for sending to an external bank or wallet. It keeps the selected source of funds
 * and the cached bank/wallet list, which is split by system type.
 */
public class BankTransferFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {
    public Toolbar toolbar;
    public EditText bankNumberInput;
    public EditText amountInput;
    public EditText noteInput;
    public Button sendButton;
    public RadioGroup radioGroup;
    public ImageView qrImage;
    public CircleImageView accountImage;
    public TextView accountNameView;
    public LinearLayout numberLayout;
    public LinearLayout spinnerLayout, selectLayout;
    public LinearLayout generateLayout , amountLayout;
    public TextView itemNameView;
    public TextView amountWordsView;

    public SourceOfFundList selectedSource;
    public ArrayList bankData;
    /**
     * Holds the entries of system type 1004 from bankData. It is appended to and never cleared, so
     * a second call to splitListsByType would add duplicates.
     */
    public final java.util.ArrayList walletList = new ArrayList<>();
    /**
     * Holds the entries of system type 1001 from bankData. Like walletList, it is only ever
     * appended to.
     */
    public final ArrayList bankList = new ArrayList<>();
    public SystemInfoSpinnerAdapter walletAdapter;
    public SystemInfo systemInfo = new SystemInfo();
    /**
     * Read by showSelectionDialog to choose the dialog title. Values 1 and 2 match the wallet and
     * bank cases; any other value leaves the title text unset.
     */
    public int selectionType = 0;

    /**
     * Sent as-is in the ExtTransRequest when onResult receives "ok". If nothing assigned it first,
     * the request carries null.
     */
    public String transactionId;
    public boolean isOnline = false;

    public View rootView;
    public static settings.AppSettings sofPicker;
    public ActivityResultLauncher pickerLauncher;



    public final ArrayList<FieldData> pendingWallets = new ArrayList<>();
    public final ArrayList<java.util.Map<String, String>> pendingBanks = new ArrayList<>();


    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen dialog style is applied in onCreate, before any view exists.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.bank_transfer, container, false);
        rootView = myView;
        toolbar = (Toolbar) myView.findViewById(R.id.toolbar);

        // Defaults to false when nothing is stored, so the fragment then makes no eligible-source
        // request.
        isOnline = Hawk.get("IS_ONLINE", false);

        radioGroup = (RadioGroup) myView.findViewById(R.id.radio);
        bankNumberInput = (EditText) myView.findViewById(R.id.etBankNumber);
        amountInput = (EditText) myView.findViewById(R.id.etAmount);
        sendButton = (Button) myView.findViewById(R.id.btSend);
        accountNameView = (TextView) myView.findViewById(R.id.tcAccountFrom);
        accountImage = (CircleImageView) myView.findViewById(R.id.ivAccountFrom);
        numberLayout = (LinearLayout) myView.findViewById(R.id.lyNumber);
        TextView telecom = (TextView) myView.findViewById(R.id.textView41);
        noteInput = (EditText) myView.findViewById(R.id.etnote);
        spinnerLayout = (LinearLayout) myView.findViewById(R.id.lyspinner);
        generateLayout = (LinearLayout) myView.findViewById(R.id.lyGenerate);
        itemNameView = (TextView) myView.findViewById(R.id.tvItemName);
        qrImage = (ImageView) myView.findViewById(R.id.qrmerch);
        amountLayout = (LinearLayout) myView.findViewById(R.id.lyAmount);
        selectLayout = (LinearLayout) myView.findViewById(R.id.lySelect);
        amountWordsView = (TextView) myView.findViewById(R.id.tvAmountWord);
        // The launcher is registered in onCreateView, so each view creation registers a new one.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiCallback(9, this)
        );
        qrImage.setOnClickListener(new PickerClickListener(this, 0));
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        toolbar.setTitle(getString(R.string.trans_to_bank_wallet));
        itemNameView.setOnClickListener(new PickerClickListener(this, 1));
        accountImage.setOnClickListener(new TransferClickListener(this, 0));
        accountNameView.setOnClickListener(new TransferClickListener(this, 1));
        sendButton.setBackgroundResource(R.drawable.bottontrans);
        sendButton.setOnClickListener(new TransferClickListener(this, 2));
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(7, this));
        amountInput.addTextChangedListener(new z2_2(16, this));
        try {
            // Operation type 157 is the same code sent in the eligibility request below. Its id
            // selects rows in operation_sof.
            int operationId = new SofRepository(getContext()).getOperationIdByType(157);
            int count = 0;
            try {
                SQLiteOpenHelper todoHelper = new DatabaseHelper(getContext());
                SQLiteDatabase sqLiteDatabase = todoHelper.getWritableDatabase();
                // The operation id is an int from the repository and is concatenated into the
                // query text. Only the row count is used.
                Cursor sqlQuery = sqLiteDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId, null);
                count = sqlQuery.getCount();
                sqlQuery.close();
                todoHelper.close();
                sqLiteDatabase.close();
            } catch (Exception ignored) {

            }

            // Request the eligible sources when none are stored for this operation
            if ((AppPrefs.getRemainingMillis(157) <= 0 || count == 0) && isOnline) {
                MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(157);
                myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(myEligibleSoFRequest, getContext());
            }
            // This runs whether or not the fetch above ran. It shows whatever source is stored
            // now, without waiting for the request.
            showDefaultSource();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bankData = Hawk.get("bankData", null);
        if (bankData != null && bankData.size() > 0) {
            // Cached list is only reused while its version matches the config version
            long versionBW = Hawk.get("vBW", 0L);
            Version configVersion = Hawk.get("vCONFIG", null);
            long configBW = configVersion == null ? -1 : configVersion.getBW();
            boolean updateData = versionBW == configBW;
            if (updateData) {
                splitListsByType();
                // On a cache hit the method returns early and skips the network request and its
                // progress dialog.
                return myView;
            }
        }

        // The returned string is discarded and the progress dialog is shown without it.
        getString(R.string.dialog_title_get_data);
        Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
        GetExtListNamesRequest getBanksWalletsDataRequest = new GetExtListNamesRequest();
        getBanksWalletsDataRequest.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(getContext())
                .getApi())
                .getBankData(getBanksWalletsDataRequest)
                .enqueue(new ResponseCallback(9, this,progressDialog));
        return myView;
    }

    /**
     * Sorts cached entries by system type: 1004 goes to wallets, 1001 to banks, and any other type
     * is dropped. Assumes bankData is non-null.
     */
    public final void splitListsByType() {
        for (int i = 0; i < bankData.size(); i++) {
            SystemInfo systemInfo = (SystemInfo) bankData.get(i);

            if (systemInfo.getSystemType() == 1004) {
                walletList.add(systemInfo);
            } else if (systemInfo.getSystemType() == 1001) {
                bankList.add(systemInfo);
            }
        }
    }

    /**
     * type 1 shows wallets and type 2 shows banks. Any other value gives an empty list, and no
     * dialog appears.
     */
    public final void showSelectionDialog(int type) {
        java.util.ArrayList targetList = new java.util.ArrayList<>();
        if (type == 1) {
            targetList = walletList;

        } else if (type == 2) {
            targetList = bankList;

        }
        walletAdapter = new SystemInfoSpinnerAdapter(getContext(), targetList);
        walletAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_single_choice);
        // With an empty list no dialog is built, but spinnerLayout below is still made visible.
        if (targetList.size() > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogTitleView = inflater.inflate(R.layout.header_title, null, true);
            TextView title = (TextView) dialogTitleView.findViewById(R.id.title_TextView_ConfirmationDialog);
            dialogBuilder.setCustomTitle(dialogTitleView);
            if (selectionType == 1) {
                title.setText(R.string.select_wallet_title);
            }
            if (selectionType == 2) {
                title.setText(R.string.select_bank);
            }
            dialogBuilder.setCancelable(false);
            // The first item is pre-checked at index 0. The dialog is not cancelable, so it can
            // only be closed through a choice or the cancel button.
            dialogBuilder.setSingleChoiceItems(walletAdapter, 0, new SystemSelectListener(this, 0));
            dialogBuilder.setNegativeButton(getString(R.string.cancel), new SystemSelectListener(this, 1));
            dialogBuilder.create().show();
        }
        spinnerLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the repository's top source as the current "from" source. Assumes loadTopSof returns
     * non-null, since its name is read right away.
     */
    public final void showDefaultSource() throws ParseException {
        SofRepository sofViewModel = new SofRepository(getContext());
        selectedSource = sofViewModel.loadTopSof();
        accountImage.setImageResource(R.drawable.wallet);
        DialogUtils.startRotateAnimation(getContext(), accountImage);
        accountNameView.setText(selectedSource.getSofName());
        com.bumptech.glide.c_2.u(selectedSource.getSofCurrencyId());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String type) {
        // Only the "from" tag updates the source. Other tags are ignored.
        if (type.equals("from")) {
            accountImage.setImageResource(R.drawable.wallet);
            selectedSource = sof;
            accountNameView.setText(sof.getSofName());
            com.bumptech.glide.c_2.u(sof.getSofCurrencyId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(new TransferClickListener(this, 3));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new TaggedDispatcher(10, this,view));
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, String tag) {

    }

    @Override
    public void onResult(String result) {
        // This compares references, not contents. It matches only when the caller passes the same
        // interned "ok" literal; an equal string built at runtime fails.
        if (result == "ok") {
            getString(R.string.dialog_message);
            Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
            ExtTransRequest sendBankDataRequest = new ExtTransRequest();
            sendBankDataRequest.setTransactionId(transactionId);
            sendBankDataRequest.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext())
                    .getApi())
                    .sendBankData(sendBankDataRequest)
                    .enqueue(new TransferCallback(this,progressDialog, 1));
        }
    }
}
