/*
 * Presents a full-screen dialog form for sending money to a named recipient by phone, debited from
 * a chosen source of funds. onCreateView wires the fields, filters and listeners, then loads the
 * repository's top source, first asking the server for eligible sources unless the cached ones for
 * operation type 141 are still valid or the app is offline. The source can later be replaced
 * through onSofSelected or onSofListSelected, and phone and names can be filled from a picked
 * contact or a history entry. onResult with "ok" builds an OtcTransRequest from the fields and
 * selectedSource and enqueues it, so selectedSource must be set by then.
 */
package app.remittance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.HistoryRemittance;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.OtcTransRequest;

import app.account.AmountInputFilter;
import androidx.appcompat.widget.z2_2;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.RemittanceListener;
import app.bill.FieldFilter;
import app.billing.NavigationClickListener;
import app.callback.PaymentCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.dispatch2.TaggedDispatcher;
import eligibility.EligibilityService;
import network.ApiClientProvider;
import prefs.AppPrefs;
import settings.AppSettings;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

public class BillPaymentFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback, RemittanceListener {

    public static AppSettings sharedStatic;
    public TextView accountFromText,amountWordText;
    public CircleImageView accountFromImage;
    public FormEditText phoneInput, amountInput, firstNameInput, secondNameInput, thirdNameInput, lastNameInput, commentInput;
    /**
     * Read from the stored IS_ONLINE flag in onCreateView, defaulting to false when absent; false
     * both forces the locally stored source and triggers the offline alert.
     */
    public boolean isOnline;
    public View rootView;
    /**
     * The account to debit: set by loadDefaultSource or by either selection callback, and read by
     * onResult for the sof id and currency.
     */
    public SourceOfFundList selectedSource;

    public Toolbar toolbar;
    public ImageView qrImage;

    public Button sendButton;
    public TextInputLayout amountLayout;

    public BillPaymentFragment() {
    }


    /**
     * Makes the repository's top source the current one, shows its name, and gives the icon the
     * same clockwise rotation used after a manual selection.
     */
    public final void loadDefaultSource() {
        SofRepository sofRepository = new SofRepository(getContext());

        selectedSource = sofRepository.loadTopSof();
        accountFromImage.setImageResource(R.drawable.wallet);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        accountFromImage.startAnimation(rotate);
        accountFromText.setText(selectedSource.getSofName());
        c_2.u(selectedSource.getSofCurrencyId());

    }

    /**
     * Shows the offline warning with a callback tagged 0 and then dismisses this dialog at once,
     * so the form is not left open while offline.
     */
    public final void showOfflineAlert() {
        DialogUtils.showWarningDialog(getContext(), getString(R.string.sms_alert_offline),
                false, new RemittanceFormDialogCallback(this, 0));
        dismiss();
    }


    @Override
    public void onResult(String action) {
        // Only the "ok" action submits; any other value leaves the form as it is.
        if (action == "ok") {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            OtcTransRequest otcTrans129 = new OtcTransRequest();
            otcTrans129.setDebitedSofId(selectedSource.getSofId());
            otcTrans129.setFirstName(firstNameInput.getText() + "");
            otcTrans129.setSecondName(secondNameInput.getText() + "");
            otcTrans129.setThirdName(thirdNameInput.getText() + "");
            otcTrans129.setLastName(lastNameInput.getText() + "");
            // The comment is sent with one trailing space appended, so an empty field goes out as
            // a single space.
            otcTrans129.setComment(commentInput.getText() + " ");
            // The amount text is parsed as a double, e.g. "250.5" is sent as 250.5.
            otcTrans129.setAmount(Double.parseDouble(amountInput.getText() + ""));
            otcTrans129.setMSISDN(phoneInput.getText().toString());
            otcTrans129.setCurrencyId(selectedSource.getSofCurrencyId());
            // Each submission gets a freshly generated request id.
            otcTrans129.setRequestId(RequestIdHelper.generateRequestId());

            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).OtcTrans(otcTrans129).enqueue(new PaymentCallback(this, dialog, otcTrans129, 15));

        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
  
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        rootView = inflater.inflate(com.lormetia.sms.R.layout.trans_mony, container, false);
        accountFromImage = rootView.findViewById(com.lormetia.sms.R.id.tcAccountFromImage);
        accountFromText = rootView.findViewById(com.lormetia.sms.R.id.tcAccountFrom);

        isOnline = Hawk.get("IS_ONLINE", false);
        phoneInput = rootView.findViewById(com.lormetia.sms.R.id.inputPhone);
        firstNameInput = rootView.findViewById(com.lormetia.sms.R.id.first_name);
        secondNameInput = rootView.findViewById(com.lormetia.sms.R.id.second_name);
        thirdNameInput = rootView.findViewById(com.lormetia.sms.R.id.third_name);
        lastNameInput = rootView.findViewById(com.lormetia.sms.R.id.last_name);
        toolbar = rootView.findViewById(com.lormetia.sms.R.id.toolbar);
        toolbar.setTitle(getString(com.lormetia.sms.R.string.transfer_mony));
        qrImage = (ImageView) rootView.findViewById(com.lormetia.sms.R.id.qrmerch);


        LinearLayout lyPhoneTran = rootView.findViewById(com.lormetia.sms.R.id.lyPhoneTran);
        amountInput = rootView.findViewById(com.lormetia.sms.R.id.inputAount);
        sendButton = rootView.findViewById(com.lormetia.sms.R.id.btSend);
        amountLayout = rootView.findViewById(com.lormetia.sms.R.id.lyAmountTrans);
        commentInput = rootView.findViewById(com.lormetia.sms.R.id.edCommit);

        sendButton.setBackgroundResource(com.lormetia.sms.R.drawable.bottontrans);
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        sendButton.setOnClickListener(new RemittanceFormClickListener(this, 0));
        qrImage.setOnClickListener(new RemittanceFormClickListener(this, 1));

        phoneInput.setFilters(new InputFilter[]{new FieldFilter(3, this)});
        // the four name fields share one filter instance
        AmountInputFilter nameFilter = new AmountInputFilter(11, this);
        firstNameInput.setFilters(new InputFilter[]{nameFilter});
        secondNameInput.setFilters(new InputFilter[]{nameFilter});
        thirdNameInput.setFilters(new InputFilter[]{nameFilter});
        lastNameInput.setFilters(new InputFilter[]{nameFilter});
        accountFromImage.setOnClickListener(new RemittanceFormClickListener(this, 2));

        amountWordText = rootView.findViewById(com.lormetia.sms.R.id.tvAmountWord);

        amountInput.addTextChangedListener(new z2_2(15,this));
        // Number of cached operation_sof rows for the transfer operation; it stays 0 when the
        // query fails, which sends an online form down the server-request branch.
        int rawCount = 0;
        try {
            // A ParseException here or from getRemainingMillis jumps to the catch below and skips
            // loading any source.
            int opsCode = (new SofRepository(getContext())).getOperationIdByType(141);
            try {
                SQLiteOpenHelper helper = new DatabaseHelper(getContext());
                SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + opsCode, null);
                rawCount = cursor.getCount();
                cursor.close();
                helper.close();
                sqLiteDatabase.close();
            } catch (Exception ignored) {
                // a failed lookup leaves the count at zero
            }
            // Uses only the local sources when the cache for type 141 still has time left and
            // holds rows, or when offline; e.g. online with 0 rows takes the request branch, while
            // offline with any count stays local.
            if ((AppPrefs.getRemainingMillis(141) > 0 && rawCount != 0) || !isOnline) {
                loadDefaultSource();
            } else {
                MyEligibleSoFRequest myEligibleSoF = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(141);
                myEligibleSoF.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoF.setOpsCodes(opsCodes);
                // loadDefaultSource runs right after this call and reads whatever the repository
                // holds at that moment.
                EligibilityService.requestEligibleSof(myEligibleSoF, getContext());
                loadDefaultSource();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The offline alert is shown after the form is fully built, so the dialog is dismissed
        // only once its views exist.
        if (!isOnline) {
            showOfflineAlert();
        }

        return rootView;
    }

    /**
     * Plays the clockwise rotation on the source icon to mark that the source changed.
     */
    public final void startRotation() {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        accountFromImage.startAnimation(rotate);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSofSelected(SourceOfFundList source, String tag) {


        // Only the "from" tag changes the debited source; any other tag is ignored.
        if (tag.equals("from")) {
            accountFromImage.setImageResource(R.drawable.wallet);
            selectedSource = source;
            accountFromText.setText(selectedSource.getSofName());
            startRotation();
            c_2.u(selectedSource.getSofCurrencyId());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the contact-pick result; cancelled or other results leave the phone
        // field unchanged.
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedContactUri = data.getData();
                Contact contact = new Contact();
                contact = DialogUtils.readContactFromUri(getContext(), selectedContactUri);
                if (contact != null) {

                    // Accepts the phone only if it starts with one of the five listed two-digit
                    // prefixes; e.g. "771234567" fills the field, while "0771234567" or a missing
                    // phone shows the error toast instead.
                    if (contact.getPhone() != null && (contact.getPhone().startsWith("73")
                            || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("70")
                            || contact.getPhone().startsWith("77") || contact.getPhone().startsWith("78"))) {
                        phoneInput.setText(contact.getPhone());
                    } else
                        Toast.makeText(getContext(), "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, com.lormetia.sms.R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar listeners are attached here because the toolbar field is assigned in
        // onCreateView, which runs first.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        toolbar.inflateMenu(R.menu.help_history_menu);
        // Menu item clicks go to TaggedDispatcher with tag 9 and the root view.
        toolbar.setOnMenuItemClickListener(new TaggedDispatcher(9,this,view));

    }


    @Override
    public void onRemittanceSelected(HistoryRemittance r) {
        // Missing name parts leave their fields empty. "A B C D E" gives last name "D
        // E"; with six parts the else branch applies, so "A B C D E F" gives last name "D".
        String[] names = r.getName().split(" ");
        firstNameInput.setText(names[0]);
        secondNameInput.setText(names.length > 1 ? names[1] : "");
        thirdNameInput.setText(names.length > 2 ? names[2] : "");
        if (names.length == 5)
            lastNameInput.setText(names[3] + " " + names[4]);
        else
            lastNameInput.setText(names.length > 3 ? names[3] : "");
        // The phone is copied as stored in the history entry, without the prefix check used for
        // picked contacts.
        phoneInput.setText(r.getPhone());

    }


    @Override
    public void onSofListSelected(ListOfAllSof source, String tag) {

        // As in onSofSelected, only the "from" tag replaces the debited source.
        if (tag.equals("from")) {

            accountFromImage.setImageResource(R.drawable.wallet);

            // Builds a SourceOfFundList from the fields the form uses: id, currency, name, rank and
            // credit.
            selectedSource = new SourceOfFundList();
            selectedSource.setSofId(source.getSofId());
            selectedSource.setSofCurrencyId(source.getSofCurrencyId());
            selectedSource.setSofName(source.getSofName());
            selectedSource.setSofRank(source.getSofRank());
            selectedSource.setCredit(source.getCredit());
            accountFromText.setText(selectedSource.getSofName());
            startRotation();
            // The currency comes from the incoming source, which carries the same value just
            // copied into selectedSource.
            c_2.u(source.getSofCurrencyId());

        }
    }

}
