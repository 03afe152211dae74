/*
 * Full-screen dialog for paying a merchant or phone number from a chosen wallet. View creation
 * loads the top wallet from the local store, asks the server for eligible wallets when the local
 * data is stale or empty and the app is online, and opens the QR scanner if a code was handed in.
 * The inquiry button validates the fields, then either checks the balance and sends a charge
 * computation (online) or asks for PIN confirmation (offline). onResult with "ok" sends the
 * payment itself, using the beneficiaryType that the inquiry set, so the inquiry has to run first.
 * Wallet picks arrive through onSofSelected or onSofListSelected and replace selectedSof.
 */
package app.billing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z2_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import api.interfaces.APIInterface;
import api.modals.DebitedActor;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayForMerchantRequest;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import app.adapter.ContactClickListener;

import app.db.SofRepository;

import app.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import eligibility.EligibilityService;

import java.text.ParseException;

import app.amount.AmountUtils;

import network.ApiClientProvider;

import androidx.core.app.ActivityCompat;

import prefs.AppPrefs;

import session.SessionUtils;

import settings.AppSettings;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;

import app.util.DialogUtils;

import validation.FieldValidator;

public class MerchantPaymentFragment extends DialogFragment
        implements View.OnClickListener,
        ContactClickListener,
        SofSelectionListener,
        StringCallback {

    /**
     * Static and shared by every instance; set by showPayment and only null-checked in
     * onCreateView, so while it stays non-null each newly created view opens the scanner.
     */
    public static String pendingQrCode;

    public Toolbar toolbar;
    public FormEditText phoneInput;
    public FormEditText amountInput;
    public Button inquiryButton;
    public CircleImageView accountFromImage;
    public ImageView qrImage;
    public SourceOfFundList selectedSof;
    public TextView accountFromText;
    public FormEditText commentInput;
    /**
     * Value 1 matches both the permission request code and the first branch of onActivityResult.
     */
    public int scanRequestCode = 1;
    public boolean isOnline;
    /**
     * Set only when the camera permission is missing, so that onRequestPermissionsResult knows
     * which activity to start after a grant.
     */
    public Class scannerClass;
    public TextView amountWordText;
    /**
     * Null until the online inquiry path sets "MSISDN" or "SHORTCODE"; onResult copies whatever it
     * holds into the payment beneficiary.
     */
    public String beneficiaryType = null;
    public static AppSettings pendingScanCallback;
    public View rootView;

    /**
     * show() commits a fragment transaction that runs later, so the statics assigned after it are
     * in place by the time onCreateView reads them.
     */
    public static void showPayment(FragmentManager fragmentManager, String qrCode, AppSettings callback) {
        MerchantPaymentFragment fragment = new MerchantPaymentFragment();
        fragment.show(fragmentManager, "");
        pendingScanCallback = callback;

        pendingQrCode = qrCode;
    }

    // Clears the entered data and the selected wallet
    public static void resetForm(MerchantPaymentFragment fragment) {
        // All views must already exist from onCreateView; calling this earlier throws on the first
        // null field.
        fragment.selectedSof = null;
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.commentInput.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.accountFromImage.setImageResource(R.drawable.walletempty);
    }

    @Override
    public void onResult(String result) {
        Log.d("conferm", result);
        // == compares references, so this branch runs only when the caller passes the same "ok"
        // literal instance; an equal string built at run time does not match.
        if (result == "ok") {
            Dialog pd = DialogUtils.showLoadingDialogForContext(getContext());
            PayForMerchantRequest payForMerchantRequest = new PayForMerchantRequest();

            DebitedActor beneficiary = new DebitedActor();
            beneficiary.setType(beneficiaryType);
            beneficiary.setMSISDN(phoneInput.getText().toString());
            payForMerchantRequest.setBeneficiary(beneficiary);
            // parseDouble throws NumberFormatException on empty or non-numeric text; for example
            // "1500" becomes 1500.0.
            payForMerchantRequest.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
            payForMerchantRequest.setCurrencyId(selectedSof.getSofCurrencyId());
            payForMerchantRequest.setComment(commentInput.getText().toString());
            payForMerchantRequest.setFromSofId(selectedSof.getSofId());
            payForMerchantRequest.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).payForMer(payForMerchantRequest).enqueue(new ResponseCallback(0, this, pd));

        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ivAccountFrom) {

            // Operation type 35 limits the sheet to wallets for merchant payment; both selection
            // callbacks below act only on the tag "from".
            new AllowedSofSheet(this, "from", 35).show(getChildFragmentManager(), "chFoS");

        } else if (view.getId() == R.id.btInquiry) {

            // every field is validated so that each one shows its own error
            boolean allValid = true;
            for (FormEditText field : new FormEditText[]{phoneInput, amountInput}) {
                // testValidity() stays on the left of && so that it still runs after an earlier
                // field has failed.
                allValid = field.testValidity() && allValid;
            }
            if (!allValid)
                return;

            boolean isValid = true;

            // Only the first failing check reports; an empty phone field fails without a toast
            // here.
            if (selectedSof == null) {
                Toast.makeText(getContext(), getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
                DialogUtils.startRotateAnimation(getContext(), accountFromImage);
                isValid = false;
            } else if (selectedSof.getSofId() == 0L) {
                Toast.makeText(getContext(), getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
                isValid = false;
            } else if (FieldValidator.isEmpty(phoneInput)) {
                isValid = false;
            } else if (FieldValidator.isEmpty(amountInput)) {
                Toast.makeText(getContext(), getString(R.string.pl_enter_amount), Toast.LENGTH_SHORT).show();
                isValid = false;
            }

            if (!isValid)
                return;


            // The amount must be positive; zero or a negative value falls through to the toast at
            // the end of this branch.
            if (AmountUtils.parseAmount(amountInput) > 0) {

                if (isOnline)
                {


                // A balance below the amount shows a warning and sends nothing; for example,
                // credit 100 and amount 150 gives the warning, while credit 200 goes on to the
                // charge request.
                if (selectedSof.getCredit() < AmountUtils.parseAmount(amountInput))
                    DialogUtils.showWarningDialog(getContext(), getString(R.string.not_have_bal_mes), false, new OtpCallback(this, 1));
                else {
                    ComputeChargeRequest computeChargeRequest = new ComputeChargeRequest();
                    DebitedActor debitedActor = new DebitedActor();
                    DebitedActor creditedActor = new DebitedActor();

                    // Exactly nine characters means a phone number; any other length is treated as
                    // a shortcode, e.g. "123456" gives actorId and creditedSofId 123456.
                    // Long.parseLong throws NumberFormatException on non-digits or values beyond
                    // the long range.
                    if (phoneInput.getText().length() == 9) {
                        creditedActor.setMSISDN(phoneInput.getText().toString());
                        creditedActor.setType("MSISDN");
                        beneficiaryType = "MSISDN";
                    } else {
                        creditedActor.setMSISDN(phoneInput.getText().toString());
                        creditedActor.setType("SHORTCODE");
                        creditedActor.setActorId(Long.parseLong(phoneInput.getText().toString()));
                        computeChargeRequest.setCreditedSofId(Long.parseLong(phoneInput.getText().toString()));
                        beneficiaryType = "SHORTCODE";
                    }
                    computeChargeRequest.setCreditedActor(creditedActor);
                    debitedActor.setType("MSISDN");
                    SessionUtils.init(getContext());
                    debitedActor.setMSISDN(SessionUtils.getMsisdn());
                    computeChargeRequest.setDebitedActor(debitedActor);
                    // The amount is parsed again here with parseDouble, separately from the
                    // AmountUtils value checked above.
                    computeChargeRequest.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
                    computeChargeRequest.setDebitedSofId(selectedSof.getSofId());
                    computeChargeRequest.setCurrencyId(selectedSof.getSofCurrencyId());
                    // 35 is the merchant payment operation type also used for the sheet, the local
                    // operation lookup and the eligibility request.
                    computeChargeRequest.setOperationType(35);
                    computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());


                    Dialog pd = DialogUtils.showLoadingDialogForContext(getContext());
                    // The charge reply goes to StoryResponseListener with index 2 together with
                    // the loading dialog.
                    com.bumptech.glide.c_2.d(computeChargeRequest, getContext()).enqueue(new StoryResponseListener(2, this, pd));
                }
            }

                else
                {

                    // Offline, no charge is computed; confirmation goes through a PIN dialog whose
                    // callback is OtpCallback with index 0.
                    DialogUtils.showPinConfirmDialog(getContext(),getString(R.string.sms_alert_title),getString(R.string.send_sms),new OtpCallback(this, 0));

                }
            }else {
                Toast.makeText(getContext(), "يجب ان يكون القيمة اكبر من الصفر", Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.ivAccountTo) {
            Toast.makeText(getContext(), "غير جاهزة الرجاء ادخال رقم التاجر او رقم النقطة", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.merchent_payment, container, false);

        // Read once per view creation; a later change to "IS_ONLINE" takes effect only when the
        // view is built again.
        isOnline = Hawk.get("IS_ONLINE", false);
        toolbar = rootView.findViewById(R.id.toolbar);
        phoneInput = rootView.findViewById(R.id.inputPhone);
        amountInput = rootView.findViewById(R.id.tiAmount);
        inquiryButton = rootView.findViewById(R.id.btInquiry);

        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});


        accountFromText = rootView.findViewById(R.id.tcAccountFrom);
        toolbar.setTitle(getString(R.string.merchant_pay));


        accountFromImage = rootView.findViewById(R.id.ivAccountFrom);
        qrImage = rootView.findViewById(R.id.qrmerch);

        RadioButton rdPhone = rootView.findViewById(R.id.rdPhone);
        RadioButton rdtsn = rootView.findViewById(R.id.rdTSN);
        FormEditText tsnNumber = rootView.findViewById(R.id.inputTsn);


        rootView.findViewById(R.id.im_favorite).setOnClickListener(new ChildFragmentClickListener(this, 0));

        accountFromImage.setOnClickListener(new ChildFragmentClickListener(this, 1));
        inquiryButton.setOnClickListener(new ChildFragmentClickListener(this, 2));


        inquiryButton.setBackgroundResource(R.drawable.bottontrans);
        commentInput = rootView.findViewById(R.id.edCommit);
        // A QR code handed to showPayment opens the scanner straight away, before the rest of the
        // view is wired.
        if (pendingQrCode != null) {
            openScanner();

        }

        qrImage.setOnClickListener(new OptionClickListener(this, 0));

        amountWordText = rootView.findViewById(R.id.tvAmountWord);
        amountInput.addTextChangedListener(new z2_2(13, this));
        try {
            SofRepository sql = new SofRepository(getContext());


            // The local operation id for type 35 is needed to count its rows in operation_sof.
            int operation_Id = sql.getOperationIdByType(35);
            int stdsofCount = 0;


            try {
                DatabaseHelper db = new DatabaseHelper(getContext());
                SQLiteDatabase database = db.getWritableDatabase();


                // operation_Id is an int, so only digits are joined into the SQL; the count comes
                // from the cursor's row count, e.g. 3 linked wallets give stdsofCount 3.
                String countQuery = "SELECT  * FROM " + "operation_sof" + "  WHERE " + "Operation_Id" + " =" + operation_Id;
                Cursor cursor = database.rawQuery(countQuery, null);
                stdsofCount = cursor.getCount();
                cursor.close();

                db.close();
                database.close();


            } catch (Exception e) {
            }


            long lastTimestamp = AppPrefs.getRemainingMillis(35);

            // A refresh is requested when the remaining time is zero or less or no wallets are
            // stored, and only when online; e.g. remaining 0 with 5 stored rows still refreshes,
            // while offline never does.
            if ((lastTimestamp <= 0 || stdsofCount == 0) && isOnline) {
                MyEligibleSoFRequest eligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(35);

                eligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                eligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(eligibleSoFRequest, getContext());
            }


            // loadDefaultSof runs right after, without waiting on anything from the request above,
            // so it reads whatever the local store holds now.
            loadDefaultSof();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    public void loadDefaultSof() {
        // The wallet returned by loadTopSof is dereferenced at once, so this relies on the store
        // returning a non-null wallet.
        selectedSof = new SofRepository(getContext()).loadTopSof();

        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        long currencyId = selectedSof.getSofCurrencyId();
        com.bumptech.glide.c_2.u(currencyId);

    }

    public void openScanner() {


        // Without the camera permission the scanner class is remembered and launched later from
        // onRequestPermissionsResult; both paths use request code 1 and end in the same
        // onActivityResult branch.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            scannerClass = Scanner.class;
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA}, 1);

        } else {
            Intent intent = new Intent(getContext(), Scanner.class);
            startActivityForResult(intent, scanRequestCode);
        }


    }

    @Override
    public void onContactClicked(int position, Contact contact) {
        phoneInput.setText(contact.getPhone());
    }

    @Override
    public void onSofSelected(SourceOfFundList selection, String tag) {
        if (tag.equals("from")) {
            accountFromImage.setImageResource(R.drawable.wallet);
            selectedSof = selection;
            accountFromText.setText(selection.getSofName());


            DialogUtils.startRotateAnimation(getContext(), accountFromImage);


            long currencyId = selection.getSofCurrencyId();
            com.bumptech.glide.c_2.u(currencyId);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK is handled, so a cancelled scan leaves the fields unchanged.
        if (resultCode == Activity.RESULT_OK)
            try {
                if (requestCode == 1) {
                    Log.d("data", intent.getStringExtra("qr"));


                    String qr = intent.getStringExtra("qr");
                    // Codes containing "VCARD" are rejected with a toast, and the fields are left
                    // untouched.
                    if (qr.contains("VCARD")) {
                        Toast.makeText(getContext(), "Qr v not valid", Toast.LENGTH_SHORT).show();
                    } else {
                        // With colons, the first part is the amount and the third the phone, e.g.
                        // "250:x:777123456" gives amount 250 and phone 777123456. With fewer than
                        // three parts, dd[2] throws before either field is set, and the outer
                        // catch swallows it.
                        String[] dd = qr.split(":");

                        if (qr.contains(":")) {
                            phoneInput.setText(dd[2]);
                            amountInput.setText(dd[0]);
                        } else {
                            phoneInput.setText(intent.getStringExtra("qr"));
                        }

                    }
                } else
                    if (requestCode == 11) {
                        // Request code 11 parses the result the same way as code 1.
                        String qr = intent.getStringExtra("qr");

                        if (qr.contains("VCARD")) {
                            Toast.makeText(getContext(), "Qr  not valid", Toast.LENGTH_SHORT).show();
                        } else {
                            String[] dd = qr.split(":");

                            if (qr.contains(":")) {
                                phoneInput.setText(dd[2]);
                                amountInput.setText(dd[0]);
                            } else {
                                phoneInput.setText(intent.getStringExtra("qr"));
                            }

                        }
                    }

            } catch (Exception e) {

            }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first grant result is checked, and the scanner starts only if
                // openScanner recorded scannerClass.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (scannerClass != null) {
                        Intent intent = new Intent(getContext(), scannerClass);
                        startActivityForResult(intent, requestCode);
                    }
                } else {
                    Toast.makeText(getContext(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The toolbar reference from onCreateView is used here; navigation and the help menu get
        // their own listeners.
        toolbar.setNavigationOnClickListener(new OptionClickListener(this, 1));
        toolbar.inflateMenu(R.menu.help_menu);

        toolbar.setOnMenuItemClickListener(new HelpMenuItemListener(this));


    }

    @Override
    public void onSofListSelected(ListOfAllSof selection, String tag) {

        // Unlike onSofSelected, this converts a ListOfAllSof entry into a SourceOfFundList; tags
        // other than "from" are ignored.
        if (tag.equals("from")) {
            // A new wallet is built from the list entry with its id, name, rank, currency id and
            // credit copied.
            selectedSof = new SourceOfFundList();

            accountFromImage.setImageResource(R.drawable.wallet);
            selectedSof.setSofId(selection.getSofId());
            selectedSof.setSofName(selection.getSofName());
            selectedSof.setSofRank(selection.getSofRank());
            selectedSof.setSofCurrencyId(selection.getSofCurrencyId());
            selectedSof.setCredit(selection.getCredit());

            accountFromText.setText(selection.getSofName());


            long currencyId = selection.getSofCurrencyId();
            com.bumptech.glide.c_2.u(currencyId);
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);


        }
    }
}
