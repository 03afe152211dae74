package com.lormetia.sms.ui.remittance;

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
import androidx.appcompat.widget.g3_2;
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

import effects.TargetAnimation;

import network.ApiClientProvider;

import favorites.BaseSmsActivity;

import transfer.DialogCallback;
import transfer.HistoryDialogFragment;
import transfer.TextChangeListener;
import transfer.ViewClickListener;

import java.text.ParseException;
import java.util.ArrayList;

import app.util.DialogUtils;

import app.amount.AmountUtils;

import tutorial.HelpSequence;
import tutorial.HelpTargetBuilder;

import styles.ArrowStyle;

import targets.DefaultInnerListener;

import prefs.AppPrefs;

import eligibility.EligibilityService;

public class SendRemittanceActivity extends BaseSmsActivity implements SofSelectionListener, StringCallback, RemittanceListener {

    public static final int DEFAULT_INDEX = 0;
    public SourceOfFundList selectedSourceOfFund;

    public FormEditText phoneInput, amountInput, purposeInput;

    public AutoCompleteTextView nameInput;

    //source of fund
    public CircleImageView sourceAccountImage;
    public TextView sourceAccountText;
    public Button sendButton;
    public TextView networkLabel;
    public ImageView qrMerchImage;
    public boolean isOnline;
    public TextView amountWordView;
    public RemCompInfo selectedRemComp;
    public CircleImageView remProfileImage;
    public String transactionId = "";


    /**
     * Clears every field the user fills in and restores the placeholder text and icons, so the
     * form returns to its state before any selection; both selections are set back to null.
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
        isOnline = Hawk.get("IS_ONLINE", false);
        phoneInput = (FormEditText) findViewById(R.id.inputPhone);
        qrMerchImage = (ImageView) findViewById(R.id.qrmerch);
        amountInput = (FormEditText) findViewById(R.id.inputAount);
        sendButton = (Button) findViewById(R.id.btSend);
        purposeInput = (FormEditText) findViewById(R.id.edCommit);
        sendButton.setBackgroundResource(R.drawable.bottontrans);
        networkLabel = (TextView) findViewById(R.id.tvSelectRem);
        remProfileImage = (CircleImageView) findViewById(R.id.ivRemProfile);
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});

        nameInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);

        try {
            ArrayList<HistoryRemittance> list = loadRemHistory();
            // Autocomplete on the recipient name is wired only when stored history exists; a
            // threshold of 2 means suggestions appear after two typed characters.
            if (list.size() > 0) {
                SearchAdapter adapter = new SearchAdapter(SendRemittanceActivity.this, list, 1);
                nameInput.setAdapter(adapter);
                nameInput.setThreshold(2);
                Log.d("list1", "" + list.size());
            }
        } catch (Exception e) {
        }
        nameInput.setOnItemClickListener(new g3_2(2, this));
        nameInput.addTextChangedListener(new TextChangeListener(this, 0));
        remProfileImage.setOnClickListener(new ViewClickListener(this, 0));
        networkLabel.setOnClickListener(new ViewClickListener(this, 1));
        sendButton.setOnClickListener(new ViewClickListener(this, 2));
        qrMerchImage.setOnClickListener(new ViewClickListener(this, 3));
        FieldFilter myinputFilter = new FieldFilter(2, this);
        phoneInput.setFilters(new InputFilter[]{myinputFilter});
        AmountInputFilter aif = new AmountInputFilter(10, this);
        // This filter is constructed with 10 and this activity, unlike the plain amount filter set
        // on the amount field above.
        nameInput.setFilters(new InputFilter[]{aif});
        sourceAccountImage.setOnClickListener(new ViewClickListener(this, 4));
        sourceAccountText.setOnClickListener(new ViewClickListener(this, 5));
        amountWordView = (TextView) findViewById(R.id.tvAmountWord);
        amountInput.addTextChangedListener(new TextChangeListener(this, 1));
        try {
            SofRepository sofRepository = new SofRepository(this);
            int operation = sofRepository.getOperationIdByType(141);
            int numberOfRemList = 0;
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // The operation id is joined straight into the SQL text; only the row count is
                // used, to tell whether any sources of fund are cached for this operation.
                Cursor c = db.rawQuery("SELECT  * FROM operation_sof " + " WHERE Operation_Id =" + operation, null);
                // getCount is called before the null check on the cursor, so that check never
                // guards this line; any failure here is swallowed and the count stays 0, which
                // later forces a server refresh when online.
                numberOfRemList = c.getCount();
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
            // A saved time of zero or less for operation type 141 means the eligible list was
            // never fetched.
            long xtime = AppPrefs.getRemainingMillis(141);
            // Ask the server for eligible sources of fund when nothing is cached locally
            if (((xtime <= 0) || numberOfRemList == 0) && isOnline) {
                MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(141);
                myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(myEligibleSoFRequest, this);
            }
            // The top-ranked cached source is loaded right after the request is sent, without
            // waiting for its reply, so on a first run it reflects the cache before the refresh
            // lands.
            selectedSourceOfFund = new SofRepository(this).loadTopSof();
            sourceAccountImage.setImageResource(R.drawable.wallet);
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
            sourceAccountImage.startAnimation(rotation);
            // If no source of fund is cached, selectedSourceOfFund may be null here, and only
            // ParseException is caught around this block.
            sourceAccountText.setText(selectedSourceOfFund.getSofName());
            c_2.u(selectedSourceOfFund.getSofCurrencyId());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Offline mode is announced with an alert as soon as the screen opens; the online flag
        // comes from the cached "IS_ONLINE" value, not a live check.
        if (!isOnline) {
            getString(R.string.sms_alert_title);
            DialogUtils.showWarningDialog(this, getString(R.string.sms_alert_offline), false, new DialogCallback(this, 0));
        }
        // The recipient-name tip is shown only the first two times
        if (Hawk.get("RemNew8.1", 0) < 2) {
            HelpSequence helpSequence = new HelpSequence();

            HelpTargetBuilder myhelpTargetb0 = new HelpTargetBuilder(this);
            myhelpTargetb0.setTarget(findViewById(R.id.autoCompleteTextView));
            myhelpTargetb0.title = "اسم المستلم";
            myhelpTargetb0.subtitle = "بمجرد كتابة الإسم سيتم فلترة وعرض المستلمين السابقين وعند اختيار المستفيد يتم تعبئة البيانات تلقائياً";
            myhelpTargetb0.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb0.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb0.subtitleStyle = 0;
            myhelpTargetb0.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb0.titleStyle = 0;
            myhelpTargetb0.animation = new TargetAnimation();
            myhelpTargetb0.backgroundColor = getResources().getColor(R.color.colorAccent);
            myhelpTargetb0.arrowStyle = new ArrowStyle();
            myhelpTargetb0.innerListener = new DefaultInnerListener();
            myhelpTargetb0.prepare();
            helpSequence.addTarget(myhelpTargetb0.create(), 5000L);
            helpSequence.start();

            Hawk.put("RemNew8.1", Hawk.<Integer>get("RemNew8.1", 0) + 1);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            HelpSequence helpSequence = new HelpSequence();

            HelpTargetBuilder myhelpTargetb0 = new HelpTargetBuilder(this);
            myhelpTargetb0.setTarget(findViewById(R.id.lyBen));
            myhelpTargetb0.title = getString(R.string.send_transfer);
            myhelpTargetb0.subtitle = getString(R.string.desc_send_transfer);
            myhelpTargetb0.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb0.subtitleStyle = 0;
            myhelpTargetb0.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb0.titleStyle = 0;
            myhelpTargetb0.animation = new TargetAnimation();
            myhelpTargetb0.prepare();
            myhelpTargetb0.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb0.backgroundColor = getResources().getColor(R.color.colorAccent);
            helpSequence.addTarget(myhelpTargetb0.create(), 6000L);

            HelpTargetBuilder myhelpTargetb1 = new HelpTargetBuilder(SendRemittanceActivity.this);
            myhelpTargetb1.setTarget(findViewById(R.id.tcAccountFromImage));
            myhelpTargetb1.title = getString(R.string.select_wallet);
            myhelpTargetb1.subtitle = getString(R.string.descri_wallet_mony);
            myhelpTargetb1.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb1.subtitleStyle = 0;
            myhelpTargetb1.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb1.titleStyle = 0;
            myhelpTargetb1.animation = new TargetAnimation();
            myhelpTargetb1.prepare();
            myhelpTargetb1.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb1.backgroundColor = getResources().getColor(R.color.colorAccent);
            helpSequence.addTarget(myhelpTargetb1.create(), 5000L);

            HelpTargetBuilder myhelpTargetb = new HelpTargetBuilder(this);
            myhelpTargetb.setTarget(findViewById(R.id.autoCompleteTextView));
            myhelpTargetb.title = "Full name";
            myhelpTargetb.subtitle = "قم بكتابة الاسم الكامل للمستلم";
            myhelpTargetb.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb.subtitleStyle = 0;
            myhelpTargetb.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb.titleStyle = 0;
            myhelpTargetb.animation = new TargetAnimation();
            myhelpTargetb.backgroundColor = getResources().getColor(R.color.colorAccent);
            myhelpTargetb.arrowStyle = new ArrowStyle();
            myhelpTargetb.innerListener = new DefaultInnerListener();
            myhelpTargetb.prepare();
            helpSequence.addTarget(myhelpTargetb.create(), 5000L);

            HelpTargetBuilder myhelpTargetb2 = new HelpTargetBuilder(SendRemittanceActivity.this);
            myhelpTargetb2.setTarget(findViewById(R.id.inputPhone));
            myhelpTargetb2.title = getString(R.string.phone_number);
            myhelpTargetb2.subtitle = getString(R.string.phone_number_otc);
            myhelpTargetb2.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb2.subtitleStyle = 0;
            myhelpTargetb2.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb2.titleStyle = 0;
            myhelpTargetb2.animation = new TargetAnimation();
            myhelpTargetb2.arrowStyle = new ArrowStyle();
            myhelpTargetb2.innerListener = new DefaultInnerListener();
            myhelpTargetb2.animation = new TargetAnimation();
            myhelpTargetb2.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb2.backgroundColor = getResources().getColor(R.color.colorAccent);
            myhelpTargetb2.prepare();
            helpSequence.addTarget(myhelpTargetb2.create(), 5000L);

            HelpTargetBuilder myhelpTargetb3 = new HelpTargetBuilder(SendRemittanceActivity.this);
            myhelpTargetb3.setTarget(findViewById(R.id.inputAount));
            myhelpTargetb3.title = getString(R.string.amount);
            myhelpTargetb3.subtitle = getString(R.string.desc_amount);
            myhelpTargetb3.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb3.subtitleStyle = 0;
            myhelpTargetb3.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb3.titleStyle = 0;
            myhelpTargetb3.animation = new TargetAnimation();
            myhelpTargetb3.arrowStyle = new ArrowStyle();
            myhelpTargetb3.innerListener = new DefaultInnerListener();
            myhelpTargetb3.animation = new TargetAnimation();
            myhelpTargetb3.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb3.backgroundColor = getResources().getColor(R.color.colorAccent);
            myhelpTargetb3.prepare();
            helpSequence.addTarget(myhelpTargetb3.create(), 5000L);

            HelpTargetBuilder myhelpTargetb4 = new HelpTargetBuilder(SendRemittanceActivity.this);
            myhelpTargetb4.setTarget(findViewById(R.id.edCommit));
            myhelpTargetb4.setTitle(R.string.purpose_of_rem);
            myhelpTargetb4.setSubtitle(R.string.enter_purpose_rem);
            myhelpTargetb4.subtitleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb4.subtitleStyle = 0;
            myhelpTargetb4.titleTypeface = ResourcesCompat.getFont(this, R.font.almarai);
            myhelpTargetb4.titleStyle = 0;
            myhelpTargetb4.animation = new TargetAnimation();
            myhelpTargetb4.arrowStyle = new ArrowStyle();
            myhelpTargetb4.innerListener = new DefaultInnerListener();
            myhelpTargetb4.animation = new TargetAnimation();
            myhelpTargetb4.textColor = getResources().getColor(R.color.transparent);
            myhelpTargetb4.backgroundColor = getResources().getColor(R.color.colorAccent);
            // The last tip is added through AmountUtils with the same 5000 ms duration the other
            // tips use.
            AmountUtils.addAndShow(myhelpTargetb4, helpSequence, 5000L);

        } else if (item.getItemId() == R.id.action_history) {
            FragmentManager fm = getSupportFragmentManager();
            HistoryDialogFragment ra = new HistoryDialogFragment(this);
            ra.show(fm, "history");
        } else if (item.getItemId() == android.R.id.home) {
            finish();

        }
        // The superclass is still called for every item, including after finish, so its own menu
        // handling also runs.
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
            sourceAccountText.setText(selectedSourceOfFund.getSofName());
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
            sourceAccountImage.startAnimation(rotation);
            c_2.u(listOfAllSof.getSofCurrencyId());
        }
    }

    /**
     * Returns only stored history entries whose type is 1; when nothing is stored it returns an
     * empty list, never null, so callers can test size directly.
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
            // Request code 60 returns the chosen remittance network and 7 returns a picked
            // contact; other codes are ignored.
            case 60:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the returned intent is expected to hold a RemCompInfo under
                    // "RemSelect"; a missing extra would make the following calls fail on null.
                    selectedRemComp = (RemCompInfo) data.getSerializableExtra("RemSelect");
                    networkLabel.setText(selectedRemComp.getCompName());
                    // The company image arrives as Base64 text and is decoded to bytes and then to
                    // a bitmap; if the bytes are not a valid image, decodeByteArray returns null
                    // and the view shows no image.
                    byte[] decodedString = Base64.decode(selectedRemComp.getCompImg(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    remProfileImage.setImageBitmap(decodedByte);
                    remProfileImage.setVisibility(View.VISIBLE);
                    Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
                    remProfileImage.startAnimation(rotation);

                }
                break;

            case 7:
                if (resultCode == RESULT_OK) {
                    Uri contactUri = data.getData();
                    Contact localContact = new Contact();
                    localContact = DialogUtils.readContactFromUri(this, contactUri);
                    if (localContact != null) {
                        // A picked contact is accepted only when its number starts with one of the
                        // prefixes 73, 71, 70, 77 or 78; any other number, or a contact with no
                        // phone, shows the invalid-number toast and leaves the phone field
                        // unchanged.
                        if (localContact.getPhone() != null && (localContact.getPhone().startsWith("73") ||
                                localContact.getPhone().startsWith("71") || localContact.getPhone().startsWith("70")
                                || localContact.getPhone().startsWith("77") || localContact.getPhone().startsWith("78"))) {

                            phoneInput.setText(localContact.getPhone() + "");
                        } else {
                            Toast.makeText(SendRemittanceActivity.this, "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public final void onResult(String res) {
        // The comparison is by reference, so this branch runs only when the caller passes this
        // same interned "ok" literal; an equal string built at runtime does not trigger the
        // confirm request.
        if (res == "ok") {
            getString(R.string.dialog_message);
            Dialog dialog = DialogUtils.showLoadingDialogForContext(this);
            OtcToOtherConfirmRequest otcToOtherConfirmRequest = new OtcToOtherConfirmRequest();
            // Each confirm attempt gets a fresh request id, so a retry is sent as a new request
            // rather than a repeat of the earlier one.
            String requestId = RequestIdHelper.generateRequestId();
            // The confirm request carries transactionId as it stands when the callback fires; the
            // field starts as an empty string, so it must be set by an earlier step before a
            // confirm is meaningful.
            otcToOtherConfirmRequest.setTransID(transactionId);
            otcToOtherConfirmRequest.setRequestId(requestId);
            ((APIInterface) ApiClientProvider.getInstance(this).getApi()).otcToOtherConfirm(otcToOtherConfirmRequest)
                    .enqueue(new StoryResponseListener(7, this, dialog));

        }
    }

    @Override
    public final void onRemittanceSelected(HistoryRemittance historyRemittance) {
        // The phone field is emptied before the name is set, so a text-change listener on the name
        // field sees no stale number from the earlier recipient.
        phoneInput.setText("");
        nameInput.setText(historyRemittance.getName());
        phoneInput.setText(historyRemittance.getPhone());
    }
}
