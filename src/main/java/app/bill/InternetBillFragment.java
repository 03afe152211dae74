/*
 * Shows a full-screen dialog for paying an internet bill from a chosen source of funds.
 * onCreateView binds the views, reads the IS_ONLINE flag from Hawk, and attaches
 * BillClickListener2, AmountTextWatcher and FormActionListener. It may also ask EligibilityService
 * for eligible sources, then preselects a source with loadDefaultSof. The listeners work on this
 * fragment's public fields directly, so selectedSof, isOnline and the input views are state shared
 * with them. Sources arrive through onSofSelected or onSofListSelected, phone numbers through
 * onContactClicked or onActivityResult, and onResult with "ok" sends the payment.
 */
package app.bill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.billDataList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayExternalBillRequest;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.ContactClickListener;
import app.db.SofRepository;
import app.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DialogUtils;
import settings.AppSettings;
import network.BillApi;
import listeners.InternetCheckListener;
import prefs.AppPrefs;
import eligibility.EligibilityService;

import java.text.ParseException;
import java.util.ArrayList;

public class InternetBillFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, ContactClickListener, StringCallback {

    public CircleImageView accountFromImage;
    public TextView accountFromText;
    public SourceOfFundList selectedSof;
    public FloatingActionButton favoriteFab;
    public FloatingActionButton contactFab;
    public ExtendedFloatingActionButton addFab;
    public FormEditText amountInput;
    public FormEditText phoneInput;
    public Button selectButton;
    public Button sendButton;
    public ImageButton qrButton;
    /**
     * Read once in onCreateView from Hawk under IS_ONLINE, false by default. True selects the
     * online flow with the select button and amount check; false selects the offline flow with the
     * send button and internetCheck.
     */
    public boolean isOnline ;

    public InternetBillFragment() {
        ArrayList txtFav = Hawk.get("ContactFavorite2", null);
    }

    /**
     * Needs the views bound by onCreateView. It clears the inputs and selectedSof, restores the
     * empty wallet and hides the amount field in both modes. It then shows the select button
     * online, or the send button and internetCheck offline, as onCreateView does at start.
     */
    public static void resetForm(InternetBillFragment fragment) {
        fragment.selectedSof = null;
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.detailsText.setText("");
        fragment.accountFromText .setText(R.string.select_wallet);
        fragment.accountFromImage .setImageResource(R.drawable.walletempty);
        fragment.amountInput.setVisibility(View.GONE);
        boolean online = fragment. isOnline;
        if (online) {
            fragment.sendButton.setVisibility(View.GONE);
            fragment.selectButton .setVisibility(View.VISIBLE);
            fragment. internetCheck.setVisibility(View.GONE);
        } else {
            fragment. sendButton.setVisibility(View.VISIBLE);
            fragment. selectButton.setVisibility(View.GONE);
            fragment. internetCheck.setVisibility(View.VISIBLE);
        }

    }

    public TextView contactTitle;
    public TextView favoriteText;

    public CheckBox internetCheck;

    public TextView detailsText;
    public TextView detailsAllText;

    public Toolbar toolbar;
    public View rootView;
    public Boolean expanded;
    /**
     * The lower bound BillClickListener2 checks in online mode; as a double field it starts at
     * 0.0.
     */
    public double minimumAmount;

    public static AppSettings settings;
    public TextView amountWordText;

    @Override
    public void onResult(String conferm) {
        Log.d("conferm", conferm);
        if (conferm == "ok") {
            PayExternalBillRequest data = new PayExternalBillRequest();
            ArrayList<billDataList> list = new ArrayList<>();
            billDataList fromToList = new billDataList();
            fromToList. setKey("SubscriberNO");
            fromToList.setValue(phoneInput.getText().toString());
            list.add(fromToList);
            Context context = getContext();
            String lang = d.u(context);
            data.setLanguage(lang);
            String sofID = ""+ selectedSof.getSofId();
            data.setBillPayerSof(sofID);
            data.setBillPaymentTypeCode("INTERNET");
            String bil_currency = String.valueOf(selectedSof.getSofCurrencyId());
            data.setBillCurrencyCode(bil_currency);
            String bil_am = ""+amountInput.getText();
            data.setBillAmount(Double.parseDouble(bil_am));
            data.setRequestId(RequestIdHelper.generateRequestId());
            data.setBillDataList(list);
            Context conf =getContext();
            Dialog dialog = DialogUtils.showLoadingDialogForContext(conf);
            // The loading dialog is handed to SofRepository(15, this, dialog), which is passed to
            // enqueue for the asynchronous response.
            BillApi.payExternalBill(data,getContext())
                    .enqueue(new SofRepository(15, this, dialog));

        }


    }

    @Override
    public void onClick(View view){
        if (view.getId() == R.id.ivAccountFrom) {
            ((new AllowedSofSheet(this, "from", 7))).show(this.getChildFragmentManager(), "chFoS");

        } else {
            if (view.getId() == R.id.btInquiry) {
            } else {
                if (view.getId() == R.id.ivAccountTo) {
                    Toast.makeText(this.getContext(), "غير جاهزة الرجاء ادخال رقم التاجر او رقم النقطة", 1).show();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int sofCount = 0;
        View rootView = inflater.inflate(R.layout.bill_internet, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        accountFromText = rootView.findViewById(R.id.tcAccountFrom);
        this.rootView = rootView;
        toolbar. setTitle(this.getString(R.string.internet));
        RecyclerView recyclerView = rootView. findViewById(R.id.recyclerView);
        TextView tvListNull = rootView.findViewById(R.id.tvListNull);
        phoneInput = rootView.findViewById(R.id.inputPhone);
        amountInput = rootView.findViewById(R.id.inputAmount);
        detailsText = rootView.findViewById(R.id.details);
        detailsAllText = rootView.findViewById(R.id.detailsall);
        qrButton = rootView.findViewById(R.id.qrmerch);
        accountFromImage = rootView.findViewById(R.id.ivAccountFrom);
        String flag = "IS_ONLINE";
        Boolean falseVal = false;
        // isOnline is read before the visibility setup further down, which depends on it.
        isOnline = Hawk.get(flag,falseVal);
        sendButton = rootView.findViewById(R.id.btSend);
        selectButton = rootView.findViewById(R.id.btselect);
        internetCheck = rootView.findViewById(R.id.internetCheck);
        selectButton .setBackgroundResource(R.drawable.bottontrans);

        addFab  = rootView.findViewById(R.id.add_fab);
        contactFab  = rootView.findViewById(R.id.im_contact);
        favoriteFab  = rootView.findViewById(R.id.im_favorite);
        contactTitle  = rootView.findViewById(R.id.im_contact_title);

        favoriteText  = rootView.findViewById(R.id.im_favorite_text);
        favoriteFab. setVisibility(View.GONE);
        contactFab. setVisibility(View.GONE);

        contactTitle. setVisibility(View.GONE);
        favoriteText. setVisibility(View.GONE);
        expanded = false;

        // FormActionListener gets index 0 for the main button, 1 for favorites and 2 for contacts.
        addFab. setOnClickListener(new FormActionListener(this, 0));
        favoriteFab. setOnClickListener(new FormActionListener(this, 1));
        contactFab. setOnClickListener(new FormActionListener(this, 2));

        sendButton .setBackgroundResource(R.drawable.bottontrans);
        sendButton   .setOnClickListener(new BillClickListener2(this, 1));
        selectButton.setOnClickListener(new BillClickListener2(this, 2));
        phoneInput.setFilters(new InputFilter[]{new AmountInputFilter(4, this)});
        // Id 0 makes each phone edit reset the buttons, the amount field and the details views.
        phoneInput.addTextChangedListener(new AmountTextWatcher(this, 0));
        accountFromImage .setOnClickListener(new BillClickListener2(this, 3));
        internetCheck.    setOnCheckedChangeListener( new InternetCheckListener(2, this));
        qrButton.    setOnClickListener(new BillClickListener2(this, 4));
        // Sets the same starting buttons as resetForm: online shows select and hides
        // internetCheck, while offline shows send and internetCheck.
        if(isOnline) {internetCheck .setVisibility(View.GONE);selectButton.setVisibility(View.VISIBLE); sendButton.setVisibility(View.GONE);} else{ internetCheck.setVisibility(View.VISIBLE); selectButton.setVisibility(View.GONE); sendButton.setVisibility(View.VISIBLE);}

        amountWordText = (TextView)rootView.findViewById(R.id.tvAmountWord);
        // Id 1 makes this watcher write to amountWordText, which is bound on the line above.
        amountInput.addTextChangedListener( new AmountTextWatcher(this, 1));

        try {
            SofRepository sh =  new SofRepository(getContext());
            // The operation id for type 7 picks which operation_sof rows are counted as stored
            // sources.
            int opsID = sh.getOperationIdByType(7);

            // A failed lookup leaves the count at 0, which forces a refresh of the eligible sources
            try {
                DatabaseHelper dba = new DatabaseHelper(getContext());
                SQLiteDatabase db = dba.getWritableDatabase();
                Cursor cursor = db.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + opsID, null);
                sofCount = cursor.getCount();
                cursor.close();
                dba.close();
                db.close();
            } catch (Exception e) {
            }

            long mobile = AppPrefs.getRemainingMillis(7);
            Log.d("time",""+mobile);
            // Eligible sources are requested only online, and then only when the remaining time is
            // 0 or less or no rows were counted. For example, 0 rows with time left still triggers
            // the request, while offline mode never does.
            if ((mobile <= 0 || sofCount == 0) && isOnline) {
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();

                OpsCodes opsCodes =  new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(7);
                request.setRequestId(RequestIdHelper.generateRequestId());
                request.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(request, getContext());
            }
            // loadDefaultSof runs whether or not the request above was made.
            loadDefaultSof();
        } catch (ParseException err) {
            err.printStackTrace();
            Log.d("ParseException", "" + err);
        }
        phoneInput.requestFocus();

        return rootView;
    }

    /**
     * Takes loadTopSof from SofRepository as selectedSof, shows its name with the wallet image,
     * animates the image and passes its currency id to c_2.u. getSofName needs a non-null source.
     */
    public void loadDefaultSof() {
         SofRepository sh = new SofRepository(getContext());
        selectedSof = sh.loadTopSof();

        accountFromImage .setImageResource(R.drawable.wallet);
          accountFromText.setText(selectedSof.getSofName());

        DialogUtils.startRotateAnimation(getContext(), accountFromImage);
         c_2.u(selectedSof.getSofCurrencyId());


    }

    /**
     * Hides both labels and the two small buttons, shrinks addFab and sets expanded back to false.
     */
    public void collapseFabs() {

          favoriteText. setVisibility(View.GONE);
           contactTitle.setVisibility(View.GONE);
           contactFab.hide();
           favoriteFab.hide();
           addFab.shrink();
        expanded = false;
    }

    @Override
    public void onContactClicked(int position, Contact contact) {
          phoneInput.setText(contact.getPhone());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String type) {
        selectedSof = sof;
         accountFromText.setText(sof.getSofName());
         accountFromImage .setImageResource(R.drawable.wallet);
        c_2.u(sof.getSofCurrencyId());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri contactUri;
        super. onActivityResult(requestCode, resultCode, data);
        if(requestCode == 7) {
            Contact contact = new Contact();
            if(resultCode == Activity.RESULT_OK) {
                contactUri = data.getData();
                contact = DialogUtils.readContactFromUri(getContext(), contactUri);

                if(contact != null && contact. getPhone().length() == 8) {
                    phoneInput .setText(contact. getPhone());
                    contact.setType(2);
                     contact.getName();
                }
            } else {
                Toast.makeText(getContext(), "لا يوجد رقم ", Toast  .LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super. onViewCreated(view, savedInstanceState);
        Log.d("BillCreate","onViewCreated");
        toolbar. setNavigationOnClickListener(new BillClickListener2(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar. setOnMenuItemClickListener(new HelpMenuListener3(this));
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, String type) {
        accountFromImage .setImageResource(R.drawable.wallet);
        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(sof.getSofId());
        selectedSof.setSofCurrencyId(sof.getSofCurrencyId());
        selectedSof. setSofName(sof.getSofName());
        selectedSof.setSofRank(sof.getSofRank());
        selectedSof.setCredit(sof.getCredit());
        accountFromText.setText(selectedSof.getSofName());
        c_2.u(sof.getSofCurrencyId());

    }
}
