/*
 * Implements a full-screen dialog that collects a pass payment into one of the user's sources of
 * funds. onCreateView binds the form and counts the locally stored sources for operation type 157.
 * If the count is zero or no time remains, it requests the eligible sources, then preselects the
 * top stored source. The source sheet reports back through onSofSelected, and a QR scan fills the
 * pass code and amount. The confirm button validates before an initiate request is sent. onResult
 * then sends the confirmation using the transId field.
 */
package app.pass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PassConfirmCollectRequest;
import api.modals.request.PassInitiateCollectRequest;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.form.RadioCheckedListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.helpers.RequestIdHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import app.util.DialogUtils;

import app.amount.AmountUtils;
import androidx.appcompat.widget.z2_2;

import validation.FieldValidator;

import prefs.AppPrefs;

import eligibility.EligibilityService;

import java.text.ParseException;

public class CollectPassFragment extends DialogFragment implements View.OnClickListener,
        SofSelectionListener, StringCallback {
    /**
     * Null until loadDefaultSource or onSofSelected runs. A source whose sofId is 0 is treated
     * like no selection.
     */
    public SourceOfFundList selectedSource;
    public Toolbar toolbar;
    public FormEditText amountField;
    public FormEditText accountField;
    public FormEditText commentField;

    public TextView accountFromView;
    public CircleImageView accountFromImage;
    public TextView amountWordView;
    public ImageButton qrButton;
    public Button confirmButton;
    public RadioGroup typeGroup;
    /**
     * Starts at 1 and is sent as the identifier type of the initiate request.
     */
    public int identifierType = 1;
    public RadioButton shortCodeButton;
    /**
     * Scanner request code. onActivityResult handles only 111, so both scanner paths must launch
     * with this value.
     */
    public int requestCode = 111;
    public String transId;

    public CollectPassFragment() {
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collect_pass_layout, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        amountWordView = view.findViewById(R.id.tvAmountWord);
        amountField = view.findViewById(R.id.edAmount);
        accountField = view.findViewById(R.id.ipAccount);

        commentField = view.findViewById(R.id.edCommit);
        accountFromView = view.findViewById(R.id.tcAccountFrom);
        accountFromImage = view.findViewById(R.id.ivAccountFrom);
        qrButton = view.findViewById(R.id.qrmerch);
        confirmButton = view.findViewById(R.id.btInquiry2);
        typeGroup = view.findViewById(R.id.radio);
        accountFromImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        shortCodeButton = view.findViewById(R.id.shortCode);
        // A stored account type of "C" disables the short-code option; any other value, or a
        // missing Type, leaves it enabled.
        if (((String) Hawk.get("Type", "")).equals("C")) {
            shortCodeButton.setEnabled(false);
        }
        qrButton.setOnClickListener(new CollectPassClickListener(this, 0));

        // Filters amount keystrokes through AmountInputFilter, and a text watcher with code 11
        // holds this fragment.
        amountField.setFilters(new InputFilter[]{new AmountInputFilter()});
        amountField.addTextChangedListener(new z2_2(11, this));

        // Radio changes go to a RadioCheckedListener with code 6 that holds this fragment.
        typeGroup.setOnCheckedChangeListener(new RadioCheckedListener(6, this));
        int accountofLimit = 0;
        try {
            // The repository maps operation type 157 to a local operation id, and that id then
            // filters the operation_sof rows.
            int opsId = new SofRepository(getContext()).getOperationIdByType(157);
            String Countitem = "SELECT  * FROM operation_sof  WHERE Operation_Id =" + opsId;

            try {
                DatabaseHelper accountInfoHelper = new DatabaseHelper(getContext());
                SQLiteDatabase db = accountInfoHelper.getWritableDatabase();
                // Only the row count is used. Any database error is swallowed and leaves the count
                // at 0, which triggers the eligibility request below.
                Cursor cursor = db.rawQuery(Countitem, null);
                accountofLimit = cursor.getCount();
                cursor.close();
                accountInfoHelper.close();
                db.close();
            } catch (Exception e) {
            }
            // Request the eligible sources of funds when none are stored locally
            if (AppPrefs.getRemainingMillis(157) <= 0 || accountofLimit == 0) {
                MyEligibleSoFRequest passMyEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(157);
                passMyEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                passMyEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(passMyEligibleSoFRequest, getContext());
            }

            // Runs whether or not a request was just sent. A ParseException thrown inside the try
            // skips it and leaves selectedSource null.
            loadDefaultSource();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return view;
    }

    public final void loadDefaultSource() {
        SofRepository accountRepository = new SofRepository(getContext());
        // The result is dereferenced at once, so loadTopSof must return a non-null source or
        // getSofName throws.
        selectedSource = accountRepository.loadTopSof();

        this.accountFromImage.setImageResource(R.drawable.wallet);
        this.accountFromView.setText(selectedSource.getSofName());
        DialogUtils.startRotateAnimation(this.getContext(), this.accountFromImage);
        com.bumptech.glide.c_2.u(this.selectedSource.getSofCurrencyId());
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying code 111 are handled; cancelled scans and other codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (requestCode == 111) {
                try {
                    String message = data.getStringExtra("qr");
                    // vCard contents are rejected with a short toast and fill nothing.
                    if (message.contains("VCARD")) {
                        Toast.makeText(getContext(), "not valid", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Expected form is passcode;amount, for example "12345678;50" fills account
                    // 12345678 and amount 50. Text without a semicolon is ignored. A null extra,
                    // or "12345678;" with nothing after the semicolon, throws, and the empty catch
                    // swallows it.
                    String[] split = message.split(";");
                    if (message.contains(";")) {
                        accountField.setText(split[0]);
                        amountField.setText(split[1]);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Mode 1 of CollectPassClickListener dismisses this dialog.
        toolbar.setNavigationOnClickListener(new CollectPassClickListener(this, 1));
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.ivAccountFrom) {
            // Opens the source sheet tagged "from" for operation type 157; the choice comes back
            // through onSofSelected.
            new AllowedSofSheet(this, "from", 157).show(getChildFragmentManager(), "chFoS");

        } else if (view.getId() == R.id.btInquiry2) {
            boolean isValid = true;
            for (FormEditText formEditText : new FormEditText[]{this.accountField, this.amountField}) {
                // testValidity runs before the &&, so both fields are checked and show their own
                // errors even after the first one fails.
                isValid = formEditText.testValidity() && isValid;
            }

            if (isValid) {

                // Without a selected source, a toast asks for an account and the source image
                // animates again to draw attention.
                if (this.selectedSource == null) {
                    isValid = false;
                    Context context = getContext();
                    String message = getString(R.string.please_Select_account);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    DialogUtils.startRotateAnimation(getContext(), accountFromImage);
                } else {
                    if (this.selectedSource.getSofId() == 0) {
                        isValid = false;
                        Context context = getContext();
                        String message = getString(R.string.please_Select_account);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else if (!FieldValidator.isEmpty(this.accountField)) {
                        if (!FieldValidator.isEmpty(this.amountField)) {
                            // Pass codes shorter than 8 characters put an error on the account
                            // field: 1234567 fails, 12345678 passes.
                            if (accountField.getText().toString().length() < 8) {
                                isValid = false;
                                accountField.setError(getString(R.string.val_ms_pass_number));
                            } else {
                                isValid = true;
                            }
                        } else {
                            isValid = false;
                            Context context = getContext();
                            String message = getString(R.string.pl_enter_amount);
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty account field fails silently here; its own validation above has
                        // already run.
                        isValid = false;
                    }
                }

                if (isValid) {
                    // The amount must parse above zero through AmountUtils, while the request
                    // below takes Double.parseDouble of the raw text.
                    if (AmountUtils.parseAmount(amountField) > 0.0) {

                        Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
                        PassInitiateCollectRequest initiatePassRequest = new PassInitiateCollectRequest();
                        initiatePassRequest.setAmount(Double.parseDouble(amountField.getText().toString()));
                        initiatePassRequest.setPassCode(accountField.getText().toString());
                        initiatePassRequest.setComment(commentField.getText().toString());
                        // The credited source id and its currency both come from the selected
                        // source.
                        initiatePassRequest.setCreditedSofId(selectedSource.getSofId());
                        initiatePassRequest.setCurrencyID(selectedSource.getSofCurrencyId());
                        initiatePassRequest.setIdentifierType(this.identifierType);
                        initiatePassRequest.setRequestId(RequestIdHelper.generateRequestId());

                        ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi())
                                .initiatePassCollect(initiatePassRequest)
                                .enqueue(new com.google.protobuf.j_2(this, dialog, 26));
                    } else {
                        // A zero or negative amount shows a long toast and sends nothing.
                        Toast.makeText(getContext(), "يجب ان يكون القيمة اكبر من الصفر", Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
    }

    @Override
    public final void onSofSelected(SourceOfFundList bean, String callerTag) {
        // Only the "from" tag updates the selection; any other tag is ignored.
        if (callerTag.equals("from")) {
            this.accountFromImage.setImageResource(R.drawable.wallet);
            this.selectedSource = bean;
            this.accountFromView.setText(bean.getSofName());
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);
            com.bumptech.glide.c_2.u(this.selectedSource.getSofCurrencyId());
        }
    }

    public final void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
        if (paramInt != 1)
            return;
        // 0 is PackageManager.PERMISSION_GRANTED. Only the first result is checked, and only for
        // request code 1.
        if (paramArrayOfInt.length > 0 && paramArrayOfInt[0] == 0) {
            // Starts the scanner with requestCode (111), the code onActivityResult handles.
            startActivityForResult(new Intent(getContext(), Scanner.class), requestCode);
        } else {
            Toast.makeText(getContext(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Full-list selections are ignored by this screen.
     */
    @Override
    public void onSofListSelected(ListOfAllSof element, String callerTag) {

    }

    @Override
    public void onResult(String result) {
        Log.d("conferm", result);
        // The confirmation is sent only for the result "ok". Its response goes to a SofRepository
        // built with code 29, this fragment and the loading dialog.
        if (result == "ok") {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            PassConfirmCollectRequest passConfirmCollectRequest = new PassConfirmCollectRequest();
            passConfirmCollectRequest.setTransId(transId);
            passConfirmCollectRequest.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi())
                    .confirmPassCollect(passConfirmCollectRequest)
                    .enqueue(new SofRepository(29, this, dialog));
        }
    }
}
