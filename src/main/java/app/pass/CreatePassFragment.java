package app.pass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PassConfirmRequest;
import api.modals.request.PassRequest;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.ContactClickListener;
import app.amount.AmountUtils;
import app.callback.PaymentCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import eligibility.EligibilityService;
import favorites.ChoiceClickListener;
import network.ApiClientProvider;
import prefs.AppPrefs;
import session.SessionUtils;

import java.text.ParseException;

/**
 * Full-screen dialog that sends money from the selected source of funds as a pass code for a
 * recipient account, typed in or taken from contacts, favourites or a scanned QR code.
 */
public class CreatePassFragment extends DialogFragment implements View.OnClickListener,
        SofSelectionListener, StringCallback, ContactClickListener {
    public static final int DEFAULT_CODE = 0;
    public Context host;
    public Toolbar toolbar;
    public CircleImageView accountFromImage;
    public TextView accountFromText, contactTitle, favoriteText, qrTitle;
    public FormEditText receiverInput, amountInput, noteInput;
    public CheckBox confirmCheck;
    public Button sendButton;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab, favoriteFab, qrFab;
    public boolean fabExpanded;
    public Class<?> qrScannerClass;
    public ActivityResultLauncher<Intent> qrLauncher;
    public SourceOfFundList selectedSof;
    public String transId;
    public String currency;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        qrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_pass_layout, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.create_pass);
        accountFromImage = view.findViewById(R.id.ivAccountFrom);
        accountFromText = view.findViewById(R.id.tcAccountFrom);
        receiverInput = view.findViewById(R.id.ipAccount);
        amountInput = view.findViewById(R.id.edAmount);
        noteInput = view.findViewById(R.id.edCommit);
        confirmCheck = view.findViewById(R.id.cbShowName);
        sendButton = view.findViewById(R.id.btSend);
        addFab = view.findViewById(R.id.add_fab);
        contactFab = view.findViewById(R.id.contact_fab);
        favoriteFab = view.findViewById(R.id.favorite_fab);
        qrFab = view.findViewById(R.id.qr_fab);
        contactTitle = view.findViewById(R.id.contact_fab_text);
        favoriteText = view.findViewById(R.id.favorite_fab_text);
        qrTitle = view.findViewById(R.id.qr_fab_text);

        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        accountFromImage.setOnClickListener(this);
        accountFromText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        addFab.setOnClickListener(new SourcePickerClickListener(this, 0));
        favoriteFab.setOnClickListener(new SourcePickerClickListener(this, 1));
        contactFab.setOnClickListener(new SourcePickerClickListener(this, 2));
        qrFab.setOnClickListener(new ScannerClickListener(this, 0));
        collapseFabs();

        // Operation type 159 is the pass send operation seeded in the operation table.
        try {
            int opsId = new SofRepository(getContext()).getOperationIdByType(159);
            DatabaseHelper helper = new DatabaseHelper(getContext());
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM operation_sof WHERE Operation_Id = ?", new String[]{String.valueOf(opsId)});
            int count = cursor.getCount();
            cursor.close();
            helper.close();
            if (AppPrefs.getRemainingMillis(159) <= 0 || count == 0) {
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(159);
                request.setRequestId(RequestIdHelper.generateRequestId());
                request.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(request, getContext());
            }
            loadDefaultSource();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(new ScannerClickListener(this, 1));
    }

    public final void loadDefaultSource() {
        selectSource(new SofRepository(getContext()).loadTopSof());
    }

    public final void selectSource(SourceOfFundList sof) {
        selectedSof = sof;
        currency = SessionUtils.getCurrencyName(sof.getSofCurrencyId());
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(sof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        com.bumptech.glide.c_2.u(sof.getSofCurrencyId());
    }

    public final void collapseFabs() {
        contactFab.hide();
        favoriteFab.hide();
        qrFab.hide();
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        qrTitle.setVisibility(View.GONE);
        addFab.shrink();
        fabExpanded = false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btSend) {
            new AllowedSofSheet(this, "from", 159).show(getChildFragmentManager(), "chFoS");
            return;
        }
        boolean valid = true;
        for (FormEditText field : new FormEditText[]{receiverInput, amountInput}) {
            valid = field.testValidity() && valid;
        }
        if (!valid) {
            return;
        }
        if (selectedSof == null || selectedSof.getSofId() == 0) {
            Toast.makeText(getContext(), getString(R.string.please_Select_account), Toast.LENGTH_SHORT).show();
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        } else if (AmountUtils.parseAmount(amountInput) <= 0.0) {
            Toast.makeText(getContext(), getString(R.string.value_greater_zero), Toast.LENGTH_LONG).show();
        } else if (selectedSof.getCredit() < AmountUtils.parseAmount(amountInput)) {
            DialogUtils.showWarningDialog(getContext(), getString(R.string.not_have_bal_mes), false, new CallbackDispatcher(0, this));
        } else {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            PassRequest request = new PassRequest();
            request.setRecipientAccountNo(receiverInput.getText().toString());
            request.setAmount(Double.parseDouble(amountInput.getText().toString()));
            request.setComment(noteInput.getText().toString());
            request.setDebitedSofId(selectedSof.getSofId());
            request.setCurrencyId(selectedSof.getSofCurrencyId());
            request.setShowSenderName(confirmCheck.isChecked() ? 1 : 0);
            request.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).initiatePassSend(request)
                    .enqueue(new PaymentCallback(this, dialog, request, 10));
        }
    }

    /**
     * The confirmation sheet reports "ok" once the user accepts the fee; the pass is then sent.
     */
    @Override
    public void onResult(String result) {
        if ("ok".equals(result)) {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            PassConfirmRequest request = new PassConfirmRequest();
            request.setTransId(transId);
            request.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).confirmPassSend(request)
                    .enqueue(new com.google.protobuf.j_2(this, dialog, 27));
        }
    }

    public final void onContactPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Contact contact = DialogUtils.readContactFromUri(getContext(), result.getData().getData());
            if (contact != null) {
                receiverInput.setText(contact.getPhone());
            }
        }
    }

    /**
     * Request code 11 is the QR scanner. A scanned contact card with several numbers lets the user
     * pick one; otherwise a nine-digit number is taken as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 11 || resultCode != Activity.RESULT_OK) {
            return;
        }
        String qr = data.getStringExtra("qr");
        if (qr.endsWith("VCARD")) {
            String[] numbers = qr.replace(":VCARD", "").split(":");
            if (numbers.length > 1) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.select_phone)
                        .setSingleChoiceItems(numbers, -1, new ChoiceClickListener(this, numbers, 1))
                        .setPositiveButton(R.string.ok, null)
                        .show();
                return;
            }
            qr = numbers[0];
        } else if (qr.length() != 9) {
            return;
        }
        receiverInput.setText(qr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0 && qrScannerClass != null) {
            startActivityForResult(new Intent(getContext(), qrScannerClass), 11);
        }
    }

    @Override
    public void onContactClicked(int index, Contact contact) {
        receiverInput.setText(contact.getPhone());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String tag) {
        if (tag.equals("from")) {
            selectSource(sof);
        }
    }

    @Override
    public void onSofListSelected(ListOfAllSof sofList, String tag) {
        if (tag.equals("from")) {
            SourceOfFundList sof = new SourceOfFundList();
            sof.setSofId(sofList.getSofId());
            sof.setSofCurrencyId(sofList.getSofCurrencyId());
            sof.setSofName(sofList.getSofName());
            sof.setSofRank(sofList.getSofRank());
            sof.setCredit(sofList.getCredit());
            selectSource(sof);
        }
    }
}
