/*
 * Full-screen dialog form for creating a bill. It inflates the layout, binds each widget to a
 * public field, and wires BillCreateClickListener and other listeners that read those fields back.
 * While the view is being created, it decides whether to request the eligible source-of-funds list
 * for operation type 4, then preselects the repository's top wallet. Wallet choices from the
 * selection sheet arrive in onSofSelected, and a picked contact arrives in onActivityResult and
 * fills the phone field. resetForm clears the inputs and the wallet choice so a new bill starts
 * empty.
 */
package app.bill;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import app.db.SofRepository;

import app.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DialogUtils;
import eligibility.EligibleSofCallback;
import listeners.InternetCheckListener;
import eligibility.EligibilityService;
import prefs.AppPrefs;
import session.SessionUtils;
import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.ClickHandler;
import app.account.SofSelectionListener;
import app.account.StringCallback;

import java.text.ParseException;

/**
 * Fragment for create and send bill
 */
public class BillCreateFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {
    public static final int defaultMode = 0;
    /**
     * Null until loadDefaultSof or the sheet sets it; the send action refuses to go on while it is
     * null.
     */
    public SourceOfFundList selectedSof = null;
    /**
     * Read from Hawk at view creation, and false when unset. True sends through the online
     * confirmation, false through the PIN dialog.
     */
    public boolean isOnline;
    /**
     * When true, the send action also validates dateInput and needs a date not earlier than today.
     */
    public boolean expiryDateSpecified = false;

    public FormEditText inName;
    public FormEditText dateInput;
    public FormEditText phoneInput;
    public FormEditText commitInput;
    public FormEditText amountInput;
    public ImageView dateCal;
    public TextView accountFromName;
    public TextView tvChangeSoF;
    public CircleImageView accountFrom_iv;
    public LinearLayout mLinearLayout;
    public Toolbar toolbar;
    public CheckBox chexpiry;
    public Button btSend;
    public ImageView qrmerch;
    public View v;
    /**
     * Today's date, stored by the date action before it opens the picker; month is zero-based.
     */
    public int year;
    public int month;
    public int day;

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ivAccountFrom) {
            AllowedSofSheet fromSheet = new AllowedSofSheet(this, "from", 4);
            fromSheet.show(getChildFragmentManager(), "chFoS");
        } else if (view.getId() != R.id.btInquiry && view.getId() == R.id.ivAccountTo) {
            Toast.makeText(getContext(), "غير جاهزة الرجاء ادخال رقم التاجر او رقم النقطة", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResult(String s) {

    }

    /**
     * Clearing selectedSof means the next send asks for a wallet again. The expiry checkbox is
     * cleared and its layout hidden along with the text fields.
     */
    public static void resetForm(BillCreateFragment fragment) {
        fragment.selectedSof = null;
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.commitInput.setText("");
        fragment.dateInput.setText("");
        fragment.accountFromName.setText(R.string.select_wallet);
        fragment.accountFrom_iv.setImageResource(R.drawable.walletempty);
        fragment.chexpiry.setChecked(false);
        fragment.mLinearLayout.setVisibility(View.GONE);
        fragment.inName.setText("");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every widget is bound to its field before any listener is attached, because the
        // listeners read these fields on click.
        v = inflater.inflate(R.layout.bill_create, container, false);
        toolbar = v.findViewById(R.id.toolbar);
        accountFromName = v.findViewById(R.id.tcAccountFrom);
        mLinearLayout = v.findViewById(R.id.expDate);
        toolbar.setTitle(getString(R.string.create_bill));
        tvChangeSoF = v.findViewById(R.id.tvChangeSoF);
        dateCal = v.findViewById(R.id.date_cal);
        chexpiry = v.findViewById(R.id.chExpireDate);
        phoneInput = v.findViewById(R.id.inputPhone);
        amountInput = v.findViewById(R.id.inAmount);
        commitInput = v.findViewById(R.id.edCommit);
        qrmerch = v.findViewById(R.id.qrmerch);
        dateInput = v.findViewById(R.id.edDateCal);
        inName = v.findViewById(R.id.inname);
        accountFrom_iv = v.findViewById(R.id.ivAccountFrom);
        isOnline = Hawk.get("IS_ONLINE", false);
        qrmerch.setOnClickListener(new ClickHandler(2, this));
        chexpiry.setOnCheckedChangeListener(new InternetCheckListener(1, this));
        btSend = v.findViewById(R.id.btSend);
        // The calendar icon, send button and wallet icon share one listener class, told apart by
        // actions 1, 2 and 3. Action 3 reaches its default branch and opens the wallet sheet.
        dateCal.setOnClickListener(new BillCreateClickListener(this, 1));
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        btSend.setBackgroundResource(R.drawable.bottontrans);
        btSend.setOnClickListener(new BillCreateClickListener(this, 2));
        accountFrom_iv.setOnClickListener(new BillCreateClickListener(this, 3));
        // The phone input is restricted by a FieldFilter in mode 1.
        FieldFilter filter = new FieldFilter(1, this);
        phoneInput.setFilters(new InputFilter[]{filter});
        boolean hasEligible = false;
        try {
            // A remaining time of zero or less means the cached eligibility list has expired.
            long timeStamp = AppPrefs.getRemainingMillis(4);
            int operationId = new SofRepository(getContext()).getOperationIdByType(4);
            try {
                DatabaseHelper userInfoHelper = new DatabaseHelper(getContext());
                SQLiteDatabase userInfoDb = userInfoHelper.getWritableDatabase();
                // Counts rows in operation_sof for this operation; the id is an int, so
                // concatenating it into the SQL yields a plain number.
                String userSql = "SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId;
                Cursor userCursor = userInfoDb.rawQuery(userSql, null);
                hasEligible = userCursor.getCount() != 0;
                userCursor.close();
                userInfoHelper.close();
                userInfoDb.close();
            } catch (Exception e) {
                // a failed lookup leaves hasEligible false, so the list is reloaded
            }

            // The list is reloaded when it has expired or has no rows. For example, a remaining
            // time of 0 triggers a reload even if rows exist, and a positive time with zero rows
            // does too.
            if (timeStamp <= 0 || !hasEligible) {
                loadEligibleSof(4);
            }
            // The eligibility request is queued rather than awaited, so the default wallet comes
            // from what the repository holds at this moment.
            loadDefaultSof();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Builds the request with service 1, operation 2, operation type 4 and a fresh request id. The
     * response goes to EligibleSofCallback together with the same codes.
     */
    public final void loadEligibleSof(int operation) {
        MyEligibleSoFRequest request = new MyEligibleSoFRequest();
        OpsCodes opsCodes = new OpsCodes();
        opsCodes.setService(1);
        opsCodes.setOperation(2);
        opsCodes.setOperationType(4);
        request.setRequestId(RequestIdHelper.generateRequestId());
        request.setOpsCodes(opsCodes);
        EligibilityService.getEligibleSof(request, getContext()).enqueue(new EligibleSofCallback(this, opsCodes));

    }

    /**
     * Takes the repository's top wallet as the selection, shows its name and spins the wallet
     * icon.
     */
    public final void loadDefaultSof() {
        selectedSof = new SofRepository(getContext()).loadTopSof();
        accountFrom_iv.setImageResource(R.drawable.wallet);
        accountFromName.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), accountFrom_iv);
    }

    @Override
    public void onSofSelected(SourceOfFundList item, String type) {

        // Only the "from" type is handled; other types are ignored.
        if (type.equals("from")) {
            selectedSof = item;
            accountFromName.setText(item.getSofName());
            // Shows the wallet's credit, a space, then the name of its currency.
            tvChangeSoF.setText(selectedSof.getCredit() + " " + SessionUtils.getCurrencyName(selectedSof.getSofCurrencyId()));
            accountFrom_iv.setImageResource(R.drawable.wallet);
        }
    }

    @Override
    public void onSofListSelected(ListOfAllSof item, String type) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 7 carries a picked contact; a cancelled pick shows an invalid-number toast.
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Contact contact = new Contact();
                contact = DialogUtils.readContactFromUri(getContext(), contactData);
                if (contact == null) {
                    return;
                }
                // A phone is accepted only if it starts with 70, 71, 73, 77 or 78. "771234567"
                // fills the field, while "0771234567" or a null phone shows a short toast.
                if (contact.getPhone() != null && (contact.getPhone().startsWith("73") || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("70") || contact.getPhone().startsWith("77") || contact.getPhone().startsWith("78"))) {
                    phoneInput.setText(contact.getPhone());
                } else
                    Toast.makeText(getContext(), "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "رقم هاتف غير صحيح ", Toast.LENGTH_LONG).show();
            }

        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar navigation uses action 0, which dismisses this fragment.
        toolbar.setNavigationOnClickListener(new BillCreateClickListener(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);

        toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(6, this));

    }


}
