package app.transfer;

import androidx.biometric.DialogButtonListener;
import androidx.appcompat.widget.SuggestionClickListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.TransferBetweenSofRequest;
import api.modals.request.TransferToOtherActorRequest;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import app.db.SofRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Random;

import app.adapter.ContactClickListener;
import app.adapter.SearchAdapter;

import app.account.AmountInputFilter;
import app.account.DialogLauncher;
import app.account.SofSelectionListener;
import app.account.AllowedSofSheet;
import app.account.ContactSelector;
import app.account.StringCallback;

import app.avatar.LetterDrawable;
import app.avatar.LetterDrawableBuilder;
import app.core.ContactRepository;
import app.ui.helpers.DataHolder;
import androidx.core.app.ActivityCompat;
import prefs.AppPrefs;
import eligibility.EligibilityService;
import settings.AppSettings;
import app.util.DialogUtils;
import validation.FieldValidator;

/**
 * Single screen for both transfer flows. The static mode selects the flow: 1 sends to another
 * party by phone or TSN, and 2 moves funds between the user's own wallets.
 */
public class TransferFragment extends DialogFragment implements View.OnClickListener, ContactClickListener, SofSelectionListener, StringCallback, ContactSelector {
    /**
     * mode is static, so every instance shares it and it must be set before the view is created.
     */
    public static AppSettings cachedSession;
    public static int mode;
    public RadioGroup chooseNumberGroup;
    public LinearLayout contactLayout;
    public FormEditText commentInput;
    public FormEditText tsnInput;
    public CircleImageView fromAccountImage;
    public TextView fromAccountName;
    public CircleImageView toAccountImage;
    public TextView toAccountName;
    public FormEditText amountInput;
    public TextView amountWords;
    public Button sendButton;
    public boolean online;
    public AutoCompleteTextView phoneInput;
    public LinearLayout phoneLayout;
    public SourceOfFundList fromSof;
    public SourceOfFundList toSof;
    public View rootView;
    public Toolbar toolbar;
    public int numberMode = 0;

    public static void openFundPicker(TransferFragment transferFragment, String type) {
        Log.d("click", "ty");
        SourceOfFundList sourceOfFundList = transferFragment.fromSof;
        // The source picker is keyed by operation type, 42 for own-wallet transfers and 22
        // otherwise. The destination picker gets the current source wallet instead.
        AllowedSofSheet allowedSofSheet = type == "from" ? new AllowedSofSheet(transferFragment, type, mode == 2 ? 42 : 22) : new AllowedSofSheet(transferFragment, type, sourceOfFundList);
        allowedSofSheet.show(transferFragment.getChildFragmentManager(), "chFoS");
    }

    /**
     * Restores the empty-form state for the current mode. After this call both wallets are null,
     * so validateTransfer fails until new ones are chosen.
     */
    public static void resetForm(TransferFragment transferFragment) {
        transferFragment.fromSof = null;
        transferFragment.toSof = null;
        transferFragment.phoneInput.setText("");
        transferFragment.amountInput.setText("");
        transferFragment.commentInput.setText("");
        transferFragment.tsnInput.setText("");
        transferFragment.fromAccountName.setText(R.string.select_wallet);
        if (mode == 2) {
            transferFragment.toAccountName.setText(transferFragment.getString(R.string.other_wallet));
            transferFragment.toAccountImage.setImageResource(R.drawable.walletempty);
            transferFragment.fromAccountImage.setImageResource(R.drawable.walletempty);
        } else {
            transferFragment.fromAccountImage.setImageResource(R.drawable.walletempty);
            transferFragment.toAccountImage.setImageResource(R.drawable.baseline_account_circle_black_48);
            transferFragment.toAccountName.setText(transferFragment.getString(R.string.contact));
        }
    }

    /**
     * Checks in a fixed order: both wallets present, a non-zero source id, a non-zero destination
     * id, then a non-empty amount. Only the first failure is toasted.
     */
    public boolean validateTransfer() {
        SourceOfFundList sourceOfFundList;
        String string;
        int i;
        Context context;
        String string2;
        if (toSof == null || (sourceOfFundList = fromSof) == null) {
            // When only the destination is missing, the destination image is highlighted instead
            // of the source image.
            if (fromSof == null) {
                DialogUtils.startRotateAnimation(getContext(), fromAccountImage);
                context = getContext();
                i = R.string.transfer_select_wallet_from;
            } else {
                DialogUtils.startRotateAnimation(getContext(), toAccountImage);
                context = getContext();
                i = R.string.pl_select_wallet_from;
            }
            string2 = getString(i);
        } else {
            if (sourceOfFundList.getSofId() == 0) {
                context = getContext();
                string = getString(R.string.transfer_select_wallet_from);
            } else {
                if (toSof.getSofId() == 0) {
                    context = getContext();
                    string = getString(R.string.pl_select_wallet_from);
                } else {
                    if (!FieldValidator.isEmpty(amountInput)) {
                        return true;
                    }
                    context = getContext();
                    string = getString(R.string.pl_enter_amount);
                }
            }
            string2 = string;
        }
        Toast.makeText(context, string2, Toast.LENGTH_SHORT).show();
        return false;
    }

    public void pickSource(String qr) {
        if (qr.equals("qr")) {
            // A non-zero result means the camera permission is not granted. In that case the
            // scanner is not opened, and the user must choose QR again after granting.
            if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != 0) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 1);
                return;
            } else {
                startActivityForResult(new Intent(getContext(), Scanner.class), 12);
                return;
            }
        }
        if (qr.equals("contact")) {
            if (DialogUtils.checkContactsPermission(getActivity())) {
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                // Request code 7 is handled in onActivityResult as a contact pick.
                startActivityForResult(intent, 7);
                return;
            }
            return;
        }
        if (qr.equals("fav")) {
            DialogLauncher.show(getChildFragmentManager(), this, 0);
        }
    }

    public void animFromAccoutImage() {
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        fromAccountImage.startAnimation(loadAnimation);
    }

    public void animToAccoutImage() {
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        toAccountImage.startAnimation(loadAnimation);
    }

    /**
     * Eligibility is fetched only when online. Offline, the locally stored wallets stay as they
     * are.
     */
    public void checkEligibility(int operation) {
        if (!online) {
            return;
        }
        Context context = getContext();
        // The result of this call is discarded, and it has no visible effect.
        getContext().getString(R.string.dialog_message);
        Dialog u0 = DialogUtils.showLoadingDialogForContext(context);
        MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
        OpsCodes opsCodes = new OpsCodes();
        // Service and operation are fixed at 1. Only the operation type (22 or 42) varies.
        opsCodes.setService(1);
        opsCodes.setOperation(1);
        opsCodes.setOperationType(operation);
        myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
        myEligibleSoFRequest.setOpsCodes(opsCodes);
        EligibilityService.getEligibleSof(myEligibleSoFRequest, getContext()).enqueue(new DataHolder(u0, getContext(), myEligibleSoFRequest, opsCodes));
    }

    /**
     * Preselects the first wallet from local storage as the source. fromSof is dereferenced
     * immediately, so local storage must already hold a wallet.
     */
    public void loadDefaultFrom() {
        SourceOfFundList topSof = new SofRepository(getContext()).loadTopSof();
        fromSof = topSof;
        fromAccountImage.setImageResource(R.drawable.wallet);
        animFromAccoutImage();
        fromAccountName.setText(fromSof.getSofName());
        com.bumptech.glide.c_2.u(fromSof.getSofCurrencyId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result, including a cancelled pick, shows a toast
        // and stops.
        if (resultCode != -1) {
            Toast.makeText(getContext(), "لا يوجد رقم ", 1).show();
            return;
        }
        if (requestCode == 7) {
            Uri data2 = data.getData();
            Contact j0 = DialogUtils.readContactFromUri(getContext(), data2);
            // Only numbers beginning with 70, 71, 73, 77 or 78 are accepted, and a contact without
            // a phone number is rejected.
            if (j0 == null || j0.getPhone() == null || !(j0.getPhone().startsWith("73") || j0.getPhone().startsWith("71") || j0.getPhone().startsWith("70") || j0.getPhone().startsWith("77") || j0.getPhone().startsWith("78"))) {
                Toast.makeText(getContext(), "رقم الهاتف غير صحيح", Toast.LENGTH_SHORT).show();
                return;
            }
            toAccountName.setText(j0.getName());
            // The field is cleared first so the text watcher fires even when the same number is
            // picked again.
            phoneInput.setText("");
            phoneInput.setText(j0.getPhone());
            if (j0.getPhoto() != null) {
                toAccountImage.setImageBitmap(j0.getPhoto());
                Log.d("photo", j0.getPhoto().toString());
            } else {
                // The avatar uses the first word of the name. If that word is longer than 4
                // characters, the first two digits of the phone number are used instead. For
                // example, "Mohammed Ali" with "771234567" gives "77".
                String str = j0.getName().split(" ")[0];
                str = str.length() > 4 ? j0.getPhone().substring(0, 2) : str;
                Log.d("name", str);
                showAvatar(str);
            }
            animToAccoutImage();
            return;
        }
        if (requestCode != 12) {
            return;
        }
        String stringExtra = data.getStringExtra("qr");
        // A scanned vCard is reduced to its numbers. When there are several numbers the user
        // chooses one; when there is one it is used directly.
        if (stringExtra.endsWith("VCARD")) {
            String[] split = stringExtra.replace(":VCARD", "").split(":");
            if (split.length > 1) {
                AlertDialog.Builder ruleSet = new AlertDialog.Builder(getContext());
                ruleSet.setTitle("select phone number");
                favorites.ChoiceClickListener choiceClickListener = new favorites.ChoiceClickListener(this, split, 2);
                // single-choice list of the scanned numbers, nothing preselected
                ruleSet.setSingleChoiceItems(split, -1, choiceClickListener);
                ruleSet.setPositiveButton(R.string.ok, new DialogButtonListener(5, this));
                ruleSet.setNegativeButton(R.string.cancel, null);
                ruleSet.create().show();
                return;
            }
            stringExtra = split[0];
        } else if (stringExtra.length() != 9) {
            return;
        }
        phoneInput.setText(stringExtra);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trans_input, container, false);
        rootView = view;
        toAccountName = (TextView) view.findViewById(R.id.tvAccountTo);
        fromAccountImage = (CircleImageView) rootView.findViewById(R.id.tcAccountFromImage);
        fromAccountName = (TextView) rootView.findViewById(R.id.tcAccountFrom);
        commentInput = (FormEditText) rootView.findViewById(R.id.edCommit2);
        online = ((Boolean) Hawk.get("IS_ONLINE", Boolean.FALSE)).booleanValue();
        toAccountImage = (CircleImageView) rootView.findViewById(R.id.ivProfileTo);
        phoneInput = (AutoCompleteTextView) rootView.findViewById(R.id.inputPhone);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        chooseNumberGroup = (RadioGroup) rootView.findViewById(R.id.chose_number);
        RadioButton radioButton = (RadioButton) rootView.findViewById(R.id.rdPhone);
        RadioButton radioButton2 = (RadioButton) rootView.findViewById(R.id.rdTSN);
        contactLayout = (LinearLayout) rootView.findViewById(R.id.lyContact);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.lyPhoneTran);
        amountInput = (FormEditText) rootView.findViewById(R.id.inputAount);
        tsnInput = (FormEditText) rootView.findViewById(R.id.inputTsn);
        sendButton = (Button) rootView.findViewById(R.id.btSend);
        amountWords = (TextView) rootView.findViewById(R.id.tvAmountWord);
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        sendButton.setBackgroundResource(R.drawable.bottontrans);
        chooseNumberGroup.setOnCheckedChangeListener(new app.account.form.RadioCheckedListener(8, this));
        sendButton.setOnClickListener(new TransferClickListener2(this, 1));
        AmountInputFilter amountInputFilter = new AmountInputFilter(12, this);
        phoneInput.setFilters(new InputFilter[]{amountInputFilter});
        toAccountImage.setOnClickListener(new TransferClickListener2(this, 2));
        fromAccountImage.setOnClickListener(new TransferClickListener2(this, 3));
        // Mode 2 hides the phone and TSN entry because the destination is one of the user's own
        // wallets.
        if (mode == 2) {
            phoneLayout.setVisibility(8);
            chooseNumberGroup.setVisibility(8);
            toAccountImage.setImageResource(R.drawable.walletempty);
            toAccountName.setText(getString(R.string.other_wallet));
            toolbar.setTitle(getString(R.string.transfer_between_my_account));
            try {
                int operationIdByType = new SofRepository(getContext()).getOperationIdByType(42);
                int count = 0;
                try {
                    SQLiteOpenHelper helper = new app.database.DatabaseHelper(getContext());
                    SQLiteDatabase database = helper.getWritableDatabase();
                    // Counts the locally stored wallets for this operation. Any database error
                    // leaves the count at 0, which triggers a refetch.
                    Cursor rawQuery = database.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationIdByType, null);
                    count = rawQuery.getCount();
                    try {
                        rawQuery.close();
                        helper.close();
                        database.close();
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                long n = AppPrefs.getRemainingMillis(42);
                Log.d("time", "" + n);
                // Eligibility is refetched when the cache time is not positive or no wallets are
                // stored locally.
                if (n <= 0 || count == 0) {
                    checkEligibility(42);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Log.d("ParseException", "" + e);
            }
        } else {
            toolbar.setTitle(getString(R.string.domestic_transfer));
            try {
                int operationIdByType2 = new SofRepository(getContext()).getOperationIdByType(22);
                int count2 = 0;
                try {
                    SQLiteOpenHelper helper2 = new app.database.DatabaseHelper(getContext());
                    SQLiteDatabase database2 = helper2.getWritableDatabase();
                    Cursor rawQuery2 = database2.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationIdByType2, null);
                    count2 = rawQuery2.getCount();
                    try {
                        rawQuery2.close();
                        helper2.close();
                        database2.close();
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                // Same refresh rule for operation type 22. After the check, the default source
                // wallet is loaded.
                if (AppPrefs.getRemainingMillis(22) <= 0 || count2 == 0) {
                    checkEligibility(22);
                }
                // In mode 1 a ParseException thrown above also skips loading the default source
                // wallet.
                loadDefaultFrom();
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            phoneInput.requestFocus();
        }
        phoneInput.addTextChangedListener(new TransferTextWatcher(this, 0));
        amountInput.addTextChangedListener(new TransferTextWatcher(this, 1));
        try {
            // Suggestions appear only if contacts exist, and only after 3 typed characters. A
            // failure to load them leaves the field without suggestions.
            ArrayList g = new ContactRepository(getContext(), 17, 0).getFavoritesByType(0);
            if (g.size() > 0) {
                SearchAdapter searchAdapter = new SearchAdapter(getContext(), g, 0);
                phoneInput.setAdapter(searchAdapter);
                phoneInput.setThreshold(3);
            }
        } catch (Exception ignored) {
        }
        phoneInput.setOnItemClickListener(new SuggestionClickListener(4, this));
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("requestCode", "" + requestCode);
        // Code 123 is the contacts-permission request. When it is granted, the contact picker
        // opens straight away.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, 7);
        }
    }

    public void showAvatar(String name) {
        // Each call draws a random opaque background colour, so the same name can get a different
        // colour each time.
        Random random = new Random();
        int nextInt = random.nextInt(256);
        int nextInt2 = random.nextInt(256);
        int argb = Color.argb(255, nextInt, nextInt2, random.nextInt(256));
        int i = LetterDrawable.defaultShape;
        LetterDrawableBuilder builder = new LetterDrawableBuilder();
        builder.width = 60;
        builder.height = 60;
        toAccountImage.setImageDrawable(builder.buildRoundRect(name, argb, 10));
    }

    @Override
    public void onContactClicked(int index, Contact contact) {
        toAccountName.setText(contact.getName());
        phoneInput.setText(contact.getPhone());
        animToAccoutImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog style before the view is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onResult(String type) {
        Log.d("conferm", type);
        if (type == "ok") {
            // Mode 1 sends the transfer to another party without calling validateTransfer, so the
            // amount must already parse as a double and fromSof must be set.
            if (mode != 2) {
                if (mode == 1) {
                    Context context = getContext();
                    getString(R.string.dialog_message);
                    Dialog u0 = DialogUtils.showLoadingDialogForContext(context);
                    TransferToOtherActorRequest transferToOtherActorRequest = new TransferToOtherActorRequest();
                    transferToOtherActorRequest.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
                    // numberMode 0 sends the phone number, and any other value sends the TSN. Both
                    // go in the beneficiary MSISDN field, and type tells the server which one it
                    // is.
                    String str = numberMode == 0 ? "MSISDN" : "TSN";
                    if (numberMode == 0) {
                        transferToOtherActorRequest.setBeneficiaryMSISDN(phoneInput.getText().toString());
                    } else {
                        transferToOtherActorRequest.setBeneficiaryMSISDN(tsnInput.getText().toString());
                    }
                    transferToOtherActorRequest.setType(str);
                    transferToOtherActorRequest.setComment("" + commentInput.getText());
                    transferToOtherActorRequest.setCurrencyId(fromSof.getSofCurrencyId());
                    transferToOtherActorRequest.setFromSofId(fromSof.getSofId());
                    transferToOtherActorRequest.setRequestId(RequestIdHelper.generateRequestId());
                    ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).tranToOtherSoF(transferToOtherActorRequest).enqueue(new TransferResponseCallback(this, u0, 1));
                    return;
                }
                return;
            }
            Log.d("sendTransfer", "sendTransferBetweenMyAccount");
            // Mode 2 is validated first, so a missing wallet or an empty amount stops the request
            // before any progress dialog appears.
            if (validateTransfer()) {
                Dialog u02 = DialogUtils.showLoadingDialogForContext(getContext());
                TransferBetweenSofRequest transferBetweenSofRequest = new TransferBetweenSofRequest();
                transferBetweenSofRequest.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
                transferBetweenSofRequest.setCurrencyId(fromSof.getSofCurrencyId());
                transferBetweenSofRequest.setComment("" + commentInput.getText());
                transferBetweenSofRequest.setFromSofId(fromSof.getSofId());
                transferBetweenSofRequest.setToSofId(toSof.getSofId());
                transferBetweenSofRequest.setRequestId(RequestIdHelper.generateRequestId());
                ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).tranBetweenSoF(transferBetweenSofRequest).enqueue(new TransferResponseCallback(this, u02, 0));
            }
        }
    }

    @Override
    public void onSofListSelected(ListOfAllSof sofList, String type) {
        if (type.equals("from")) {
            fromAccountImage.setImageResource(R.drawable.wallet);
            SourceOfFundList sourceOfFundList = new SourceOfFundList();
            fromSof = sourceOfFundList;
            sourceOfFundList.setSofId(sofList.getSofId());
            fromSof.setSofCurrencyId(sofList.getSofCurrencyId());
            fromSof.setSofName(sofList.getSofName());
            fromSof.setSofRank(sofList.getSofRank());
            fromSof.setCredit(sofList.getCredit());
            fromAccountName.setText(fromSof.getSofName());
            com.bumptech.glide.c_2.u(sofList.getSofCurrencyId());
            return;
        }
        if (type.equals("to")) {
            SourceOfFundList sourceOfFundList2 = new SourceOfFundList();
            toSof = sourceOfFundList2;
            sourceOfFundList2.setSofId(sofList.getSofId());
            toSof.setSofCurrencyId(sofList.getSofCurrencyId());
            toSof.setSofName(sofList.getSofName());
            toSof.setSofRank(sofList.getSofRank());
            toAccountImage.setImageResource(R.drawable.wallet);
            toAccountName.setText(toSof.getSofName());
        }
    }

    @Override
    public void onSofSelected(SourceOfFundList sofList, String type) {
        Log.d("type", type);
        if (type.equals("from")) {
            fromAccountImage.setImageResource(R.drawable.wallet);
            animFromAccoutImage();
            fromSof = sofList;
            fromAccountName.setText(sofList.getSofName());
            // In mode 2, changing the source clears the destination because the set of valid
            // destinations depends on the source.
            if (mode == 2) {
                toSof = null;
                toAccountImage.setImageResource(R.drawable.walletempty);
                toAccountName.setText(getString(R.string.other_wallet));
            }
            com.bumptech.glide.c_2.u(sofList.getSofCurrencyId());
            return;
        }
        if (type.equals("to")) {
            toSof = sofList;
            toAccountImage.setImageResource(R.drawable.wallet);
            toAccountName.setText(toSof.getSofName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.toolbar.setNavigationOnClickListener(new TransferClickListener2(this, 0));
        this.toolbar.inflateMenu(R.menu.help_menu);
        this.toolbar.setOnMenuItemClickListener(new app.dispatch2.TaggedDispatcher(11, this, view));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
