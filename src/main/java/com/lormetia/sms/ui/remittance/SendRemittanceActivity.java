/*
 * Drives the screen for sending a remittance: the user picks a source-of-fund wallet, a remittance
 * network, a recipient name and phone, an amount and a purpose. onCreate binds the views and
 * attaches filters, text watchers and click listeners, each of which receives the activity. It
 * then loads the top local wallet and, when online and the local operation data is empty or
 * expired, asks the server for eligible sources of fund. Results come back through the
 * SofSelectionListener, StringCallback and RemittanceListener callbacks and through
 * onActivityResult, and all of them write the public fields that hold the form state. A
 * StringCallback result of "ok" sends the confirm request built from transactionId.
 */
package com.lormetia.sms.ui.remittance;

import androidx.appcompat.widget.SuggestionClickListener;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import api.interfaces.APIInterface;
import api.modals.HistoryRemittance;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.OtcToOtherConfirmRequest;
import api.modals.response.RemCompInfo;

import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.RemittanceListener;
import app.adapter.SearchAdapter;
import app.bill.FieldFilter;
import app.billing.StoryResponseListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.c_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import favorites.BaseSmsActivity;

import app.remittance.HistoryDialogFragment;
import app.remittance.SendRemittanceClickListener;
import app.remittance.SendRemittanceDialogCallback;
import app.remittance.SendRemittanceTextWatcher;

import java.text.ParseException;
import java.util.ArrayList;

import app.util.DialogUtils;

import app.amount.AmountUtils;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import prefs.AppPrefs;

import eligibility.EligibilityService;

/**
 * The activity receives wallet choices in onSofSelected and onSofListSelected, a confirmation
 * string in onResult, and a past recipient in onRemittanceSelected.
 */
public class SendRemittanceActivity extends BaseSmsActivity implements SofSelectionListener, StringCallback, RemittanceListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The wallet to debit. onCreate sets it from SofRepository.loadTopSof, either onSof callback
     * replaces it, and resetForm sets it back to null.
     */
    public SourceOfFundList selectedSourceOfFund;

    public FormEditText phoneInput, amountInput, purposeInput;

    public AutoCompleteTextView nameInput;

    //source of fund
    public CircleImageView sourceAccountImage;
    public TextView sourceAccountText;
    public Button sendButton;
    public TextView networkLabel;
    public ImageView qrMerchImage;
    /**
     * Read once from Hawk in onCreate. It decides whether the eligible-wallet request is sent and
     * whether the offline warning dialog is shown.
     */
    public boolean isOnline;
    public TextView amountWordView;
    /**
     * Set only by a RESULT_OK result for request code 60, and set back to null by resetForm.
     */
    public RemCompInfo selectedRemComp;
    public CircleImageView remProfileImage;
    /**
     * Starts empty and is copied into the confirm request that onResult sends.
     */
    public String transactionId = "";


    /**
     * Puts every input back to its empty or placeholder state, for the activity passed in. It must
     * run after onCreate has bound the views, because each line dereferences a view field.
     */
    public static void resetForm(SendRemittanceActivity context) {
        context.selectedSourceOfFund = null;
        context.phoneInput.setText("");
        context.amountInput.setText("");
        context.nameInput.setText("");
        context.sourceAccountText.setText(R.string.select_wallet);
        context.sourceAccountImage.setImageResource(R.drawable.walletempty);
        context.purposeInput.setText("");
        context.selectedRemComp = null;
        context.remProfileImage.setImageResource(R.drawable.rem_icon);
        context.networkLabel.setText(R.string.select_rem_network);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_remittance);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        try {
            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.send_rem);
        } catch (Exception e) {
        }
        sourceAccountImage = (CircleImageView) findViewById(R.id.tcAccountFromImage);
        sourceAccountText = (TextView) findViewById(R.id.tcAccountFrom);
        // Hawk returns false when no IS_ONLINE value is stored, so the screen counts as offline by
        // default.
        isOnline = Hawk.get("IS_ONLINE", false);
        phoneInput = (FormEditText) findViewById(R.id.inputPhone);
        qrMerchImage = (ImageView) findViewById(R.id.qrmerch);
        amountInput = (FormEditText) findViewById(R.id.inputAount);
        sendButton = (Button) findViewById(R.id.btSend);
        purposeInput = (FormEditText) findViewById(R.id.edCommit);
        sendButton.setBackgroundResource(R.drawable.bottontrans);
        networkLabel = (TextView) findViewById(R.id.tvSelectRem);
        remProfileImage = (CircleImageView) findViewById(R.id.ivRemProfile);
        // setFilters replaces any earlier filters, so each field keeps only the filter array it is
        // given here or below.
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});

        nameInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);

        // If reading or adapting the history throws, the exception is swallowed and the name field
        // simply has no suggestions.
        try {
            ArrayList<HistoryRemittance> list = loadRemHistory();
            // An empty history leaves the name field without an adapter. A threshold of 2 means
            // suggestions appear only after two characters are typed.
            if (list.size() > 0) {
                SearchAdapter adapter = new SearchAdapter(SendRemittanceActivity.this, list, 1);
                nameInput.setAdapter(adapter);
                nameInput.setThreshold(2);
                Log.d("list1", "" + list.size());
            }
        } catch (Exception e) {
        }
        nameInput.setOnItemClickListener(new SuggestionClickListener(2, this));
        nameInput.addTextChangedListener(new SendRemittanceTextWatcher(this, 0));
        // The same listener class is attached with a different integer per view: the network
        // profile image 0, network label 1, send button 2, QR image 3, wallet image 4 and wallet
        // text 5.
        remProfileImage.setOnClickListener(new SendRemittanceClickListener(this, 0));
        networkLabel.setOnClickListener(new SendRemittanceClickListener(this, 1));
        sendButton.setOnClickListener(new SendRemittanceClickListener(this, 2));
        qrMerchImage.setOnClickListener(new SendRemittanceClickListener(this, 3));
        FieldFilter myinputFilter = new FieldFilter(2, this);
        phoneInput.setFilters(new InputFilter[]{myinputFilter});
        // The name field gets the AmountInputFilter built with 10 and the activity, which is a
        // different constructor from the one used on the amount field.
        AmountInputFilter aif = new AmountInputFilter(10, this);
        nameInput.setFilters(new InputFilter[]{aif});
        sourceAccountImage.setOnClickListener(new SendRemittanceClickListener(this, 4));
        sourceAccountText.setOnClickListener(new SendRemittanceClickListener(this, 5));
        amountWordView = (TextView) findViewById(R.id.tvAmountWord);
        amountInput.addTextChangedListener(new SendRemittanceTextWatcher(this, 1));
        try {
            SofRepository sofRepository = new SofRepository(this);
            // The operation id for type 141 is the key for counting the locally stored wallet rows
            // below.
            int operation = sofRepository.getOperationIdByType(141);
            int numberOfRemList = 0;
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // Only the row count is used. It tells whether any wallets are cached locally for
                // this operation.
                Cursor c = db.rawQuery("SELECT  * FROM operation_sof " + " WHERE Operation_Id =" + operation, null);
                numberOfRemList = c.getCount();
                // The cursor is closed before the helper and the database. The count has already
                // been read, so nothing reads the cursor after this.
                if (c != null) {
                    c.close();
                }
                if (databaseHelper != null) {
                    databaseHelper.close();
                }
                if (db != null) {
                    db.close();
                }

            } catch (Exception e) {

            }
            // Remaining validity of the cached data for operation type 141. A value of zero or
            // less counts as expired.
            long xtime = AppPrefs.getRemainingMillis(141);
            // Ask the server for eligible sources of fund when nothing is cached locally
            if (((xtime <= 0) || numberOfRemList == 0) && isOnline) {
                // Worked cases: online with 3 rows and xtime 0 sends the request, online with 0
                // rows and xtime 5000 sends it, online with 3 rows and xtime 5000 does not, and
                // offline never sends it.
                MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(141);
                // Each eligibility request gets a freshly generated request id.
                myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(myEligibleSoFRequest, this);
            }
            // The local top wallet is shown at once, whether or not the server request was sent. A
            // ParseException from this step or from the repository calls above is caught below,
            // leaving the wallet label unchanged.
            selectedSourceOfFund = new SofRepository(this).loadTopSof();
            sourceAccountImage.setImageResource(R.drawable.wallet);
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
            sourceAccountImage.startAnimation(rotation);
            sourceAccountText.setText(selectedSourceOfFund.getSofName());
            // Receives the currency id of the chosen wallet. The same call follows every wallet
            // change in this class.
            c_2.u(selectedSourceOfFund.getSofCurrencyId());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the message string is passed to the warning dialog, so the title lookup on the next
        // line has no effect on it.
        if (!isOnline) {
            getString(R.string.sms_alert_title);
            DialogUtils.showWarningDialog(this, getString(R.string.sms_alert_offline), false, new SendRemittanceDialogCallback(this, 0));
        }
        // The recipient-name tip is shown only the first two times
        if (Hawk.get("RemNew8.1", 0) < 2) {
            // A one-prompt sequence on the recipient-name field, shown for 5000 ms.
            MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder myhelpTargetb0 = new MaterialTapTargetPrompt.Builder(this);
            myhelpTargetb0.setTarget(findViewById(R.id.autoCompleteTextView));
            myhelpTargetb0.setPrimaryText("اسم المستلم");
            myhelpTargetb0.setSecondaryText("بمجرد كتابة الإسم سيتم فلترة وعرض المستلمين السابقين وعند اختيار المستفيد يتم تعبئة البيانات تلقائياً");
            myhelpTargetb0.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb0.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb0.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb0.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb0.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            myhelpTargetb0.setPromptBackground(new RectanglePromptBackground());
            myhelpTargetb0.setPromptFocal(new RectanglePromptFocal());
            myhelpTargetb0.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(myhelpTargetb0.create(), 5000L);
            helpSequence.show();

            // The counter goes up after each display: 0 shows and stores 1, 1 shows and stores 2,
            // and 2 or more shows nothing.
            Hawk.put("RemNew8.1", Hawk.<Integer>get("RemNew8.1", 0) + 1);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            // The help tour runs in this order: beneficiary layout, wallet image, name field,
            // phone, amount, purpose. The first prompt gets 6000 ms and the rest get 5000 ms.
            MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder myhelpTargetb0 = new MaterialTapTargetPrompt.Builder(this);
            myhelpTargetb0.setTarget(findViewById(R.id.lyBen));
            myhelpTargetb0.setPrimaryText(getString(R.string.send_transfer));
            myhelpTargetb0.setSecondaryText(getString(R.string.desc_send_transfer));
            myhelpTargetb0.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb0.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb0.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb0.setBackButtonDismissEnabled(true);
            myhelpTargetb0.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb0.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            helpSequence.addPrompt(myhelpTargetb0.create(), 6000L);

            MaterialTapTargetPrompt.Builder myhelpTargetb1 = new MaterialTapTargetPrompt.Builder(SendRemittanceActivity.this);
            myhelpTargetb1.setTarget(findViewById(R.id.tcAccountFromImage));
            myhelpTargetb1.setPrimaryText(getString(R.string.select_wallet));
            myhelpTargetb1.setSecondaryText(getString(R.string.descri_wallet_mony));
            myhelpTargetb1.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb1.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb1.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb1.setBackButtonDismissEnabled(true);
            myhelpTargetb1.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb1.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            helpSequence.addPrompt(myhelpTargetb1.create(), 5000L);

            MaterialTapTargetPrompt.Builder myhelpTargetb = new MaterialTapTargetPrompt.Builder(this);
            myhelpTargetb.setTarget(findViewById(R.id.autoCompleteTextView));
            myhelpTargetb.setPrimaryText("Full name");
            myhelpTargetb.setSecondaryText("قم بكتابة الاسم الكامل للمستلم");
            myhelpTargetb.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            myhelpTargetb.setPromptBackground(new RectanglePromptBackground());
            myhelpTargetb.setPromptFocal(new RectanglePromptFocal());
            myhelpTargetb.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(myhelpTargetb.create(), 5000L);

            MaterialTapTargetPrompt.Builder myhelpTargetb2 = new MaterialTapTargetPrompt.Builder(SendRemittanceActivity.this);
            myhelpTargetb2.setTarget(findViewById(R.id.inputPhone));
            myhelpTargetb2.setPrimaryText(getString(R.string.phone_number));
            myhelpTargetb2.setSecondaryText(getString(R.string.phone_number_otc));
            myhelpTargetb2.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb2.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb2.setPromptBackground(new RectanglePromptBackground());
            myhelpTargetb2.setPromptFocal(new RectanglePromptFocal());
            myhelpTargetb2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb2.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb2.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            myhelpTargetb2.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(myhelpTargetb2.create(), 5000L);

            MaterialTapTargetPrompt.Builder myhelpTargetb3 = new MaterialTapTargetPrompt.Builder(SendRemittanceActivity.this);
            myhelpTargetb3.setTarget(findViewById(R.id.inputAount));
            myhelpTargetb3.setPrimaryText(getString(R.string.amount));
            myhelpTargetb3.setSecondaryText(getString(R.string.desc_amount));
            myhelpTargetb3.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb3.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb3.setPromptBackground(new RectanglePromptBackground());
            myhelpTargetb3.setPromptFocal(new RectanglePromptFocal());
            myhelpTargetb3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb3.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb3.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            myhelpTargetb3.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(myhelpTargetb3.create(), 5000L);

            MaterialTapTargetPrompt.Builder myhelpTargetb4 = new MaterialTapTargetPrompt.Builder(SendRemittanceActivity.this);
            myhelpTargetb4.setTarget(findViewById(R.id.edCommit));
            myhelpTargetb4.setPrimaryText(R.string.purpose_of_rem);
            myhelpTargetb4.setSecondaryText(R.string.enter_purpose_rem);
            myhelpTargetb4.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb4.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            myhelpTargetb4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb4.setPromptBackground(new RectanglePromptBackground());
            myhelpTargetb4.setPromptFocal(new RectanglePromptFocal());
            myhelpTargetb4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            myhelpTargetb4.setFocalColour(getResources().getColor(R.color.transparent));
            myhelpTargetb4.setBackgroundColour(getResources().getColor(R.color.colorAccent));
            // The purpose prompt is not added with addPrompt, and show is not called here. The
            // builder, the sequence and the duration all go to AmountUtils.addAndShow instead.
            AmountUtils.addAndShow(myhelpTargetb4, helpSequence, 5000L);

        } else if (item.getItemId() == R.id.action_history) {
            FragmentManager fm = getSupportFragmentManager();
            // The history dialog gets the activity. Its choice comes back through
            // onRemittanceSelected.
            HistoryDialogFragment ra = new HistoryDialogFragment(this);
            ra.show(fm, "history");
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen and does nothing else.
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSofSelected(SourceOfFundList selected, String type) {
        if (type.equals("from")) {
            sourceAccountImage.setImageResource(R.drawable.wallet);
            selectedSourceOfFund = selected;
            sourceAccountText.setText(selectedSourceOfFund.getSofName());
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
            sourceAccountImage.startAnimation(rotation);
            c_2.u(selectedSourceOfFund.getSofCurrencyId());
        }

    }


    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSof, String type) {
        if (type.equals("from")) {
            sourceAccountImage.setImageResource(R.drawable.wallet);
            selectedSourceOfFund = new SourceOfFundList();
            selectedSourceOfFund.setSofId(listOfAllSof.getSofId());
            selectedSourceOfFund.setSofCurrencyId(listOfAllSof.getSofCurrencyId());
            selectedSourceOfFund.setSofName(listOfAllSof.getSofName());
            selectedSourceOfFund.setSofRank(listOfAllSof.getSofRank());
            selectedSourceOfFund.setCredit(listOfAllSof.getCredit());
            sourceAccountText.setText(selectedSourceOfFund.getSofName());
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
            sourceAccountImage.startAnimation(rotation);
            c_2.u(listOfAllSof.getSofCurrencyId());
        }
    }

    /**
     * Returns past remittances of type 1 stored in Hawk under RemHistory. A missing or empty list
     * gives an empty list, never null. For example, stored entries of types 1, 2 and 1 give a list
     * of two.
     */
    public static ArrayList<HistoryRemittance> loadRemHistory() {
        ArrayList<HistoryRemittance> list = Hawk.get("RemHistory", null);
        ArrayList<HistoryRemittance> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HistoryRemittance obj : list) {
                if (obj.getType() == 1) {
                    newList.add(obj);
                }
            }
            Log.d("list", "" + newList.size());

        }
        return newList;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 60:
                if (resultCode == RESULT_OK) {
                    // The chosen network arrives as a Serializable extra under RemSelect.
                    selectedRemComp = (RemCompInfo) data.getSerializableExtra("RemSelect");
                    networkLabel.setText(selectedRemComp.getCompName());
                    // The network logo is Base64 text. It is decoded to bytes and then to a bitmap
                    // before it is shown.
                    byte[] decodedString = Base64.decode(selectedRemComp.getCompImg(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    remProfileImage.setImageBitmap(decodedByte);
                    // The image is made visible once a network is set, and the rotate animation
                    // marks the change, as it does for wallets.
                    remProfileImage.setVisibility(View.VISIBLE);
                    Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
                    remProfileImage.startAnimation(rotation);

                }
                break;

            case 7:
                if (resultCode == RESULT_OK) {
                    Uri contactUri = data.getData();
                    Contact localContact = new Contact();
                    // The contact is read from the returned Uri. A null result leaves the phone
                    // field untouched.
                    localContact = DialogUtils.readContactFromUri(this, contactUri);
                    if (localContact != null) {
                        // A number is accepted only if it starts with 73, 71, 70, 77 or 78. For
                        // example, "771234567" fills the field, but "0771234567" starts with "07"
                        // and is rejected.
                        if (localContact.getPhone() != null && (localContact.getPhone().startsWith("73") ||
                                localContact.getPhone().startsWith("71") || localContact.getPhone().startsWith("70")
                                || localContact.getPhone().startsWith("77") || localContact.getPhone().startsWith("78"))) {

                            phoneInput.setText(localContact.getPhone() + "");
                        } else {
                            // A rejected number, or a contact with no phone, shows the Arabic
                            // toast and leaves the field unchanged.
                            Toast.makeText(SendRemittanceActivity.this, "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help and history items handled in onOptionsItemSelected. Returning true makes
        // the menu visible.
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public final void onResult(String res) {
        if (res == "ok") {
            getString(R.string.dialog_message);
            // The loading dialog is handed to StoryResponseListener and is not dismissed here.
            // Closing it is left to the response handling.
            Dialog dialog = DialogUtils.showLoadingDialogForContext(this);
            OtcToOtherConfirmRequest otcToOtherConfirmRequest = new OtcToOtherConfirmRequest();
            String requestId = RequestIdHelper.generateRequestId();
            // The confirm request pairs the stored transactionId with a new request id. enqueue
            // sends it asynchronously, so onResult returns before any response arrives.
            otcToOtherConfirmRequest.setTransID(transactionId);
            otcToOtherConfirmRequest.setRequestId(requestId);
            ((APIInterface) ApiClientProvider.getInstance(this).getApi()).otcToOtherConfirm(otcToOtherConfirmRequest)
                    .enqueue(new StoryResponseListener(7, this, dialog));

        }
    }

    @Override
    public final void onRemittanceSelected(HistoryRemittance historyRemittance) {
        // The phone field is cleared before the name is set, so the old number is not shown next
        // to the new name while the name text watcher runs.
        phoneInput.setText("");
        nameInput.setText(historyRemittance.getName());
        phoneInput.setText(historyRemittance.getPhone());
    }
}
