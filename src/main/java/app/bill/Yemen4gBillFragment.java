/*
 * Shows a full-screen dialog for paying a subscriber bill from a chosen wallet. onCreateView binds
 * the views and reads the online flag from Hawk. Online, it shows the select button; offline, it
 * shows the send button and the internet checkbox. It attaches BillClickListener,
 * PaymentOptionClickListener and other listeners that read and write the public fields. It also
 * preloads the top wallet from the local store, first asking the server for eligible wallets when
 * online and the stored data for operation type 7 has expired or is empty. Wallet choices arrive
 * through the SofSelectionListener methods and numbers through contacts, and a result of "ok" in
 * onResult sends the bill payment.
 */
package app.bill;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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
import androidx.appcompat.widget.z2_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.billDataList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayExternalBillRequest;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.ContactClickListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import listeners.InternetCheckListener;
import network.BillApi;
import prefs.AppPrefs;
import eligibility.EligibilityService;
import settings.AppSettings;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;

public class Yemen4gBillFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, ContactClickListener, StringCallback {
    public static AppSettings fragmentFactory;
    public Toolbar toolbar;
    public TextView accountFromText;
    public FormEditText phoneInput;
    public FormEditText amountInput;
    public TextView detailsText;
    public TextView detailsAllText;
    public CircleImageView accountFromImage;
    /**
     * Wallet used for checks and payment; null means none is chosen, which BillClickListener
     * rejects before sending. Set by onCreateView, onSofSelected and onSofListSelected, and
     * cleared by resetSelection.
     */
    public SourceOfFundList selectedSof;
    /**
     * Read once in onCreateView; decides which buttons are visible and whether the amount field is
     * validated on send.
     */
    public boolean isOnline;
    public Button sendButton;
    public Button selectButton;
    public ImageButton qrButton;
    public CheckBox internetCheck;
    public View rootView;
    public FloatingActionButton favoriteFab;
    public FloatingActionButton contactFab;
    public ExtendedFloatingActionButton addFab;
    /**
     * Whether the option buttons are spread out; it starts false, and collapseFabs sets it back to
     * false.
     */
    public Boolean fabExpanded;
    public TextView favoriteLabel;
    public TextView contactLabel;

    public Yemen4gBillFragment() {
        ArrayList<Contact> favoriteList = Hawk.get("ContactFavorite2", null);
    }

    /**
     * Clears the wallet and all inputs and hides the amount field, then restores the button layout
     * of the current mode, matching the layout set in onCreateView. The early return keeps the
     * online branch from reaching the offline visibility calls.
     */
    public static void resetSelection(Yemen4gBillFragment fragment) {
        fragment.selectedSof = null;
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.detailsText.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.accountFromImage.setImageResource(R.drawable.walletempty);
        fragment.amountInput.setVisibility(View.GONE);
        if (fragment.isOnline) {
            fragment.sendButton.setVisibility(View.GONE);
            fragment.selectButton.setVisibility(View.VISIBLE);
            fragment.internetCheck.setVisibility(View.GONE);
            return;
        }
        fragment.sendButton.setVisibility(View.VISIBLE);
        fragment.selectButton.setVisibility(View.GONE);
        fragment.internetCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(String str) {
        Log.d("conferm", str);
        // Only the exact string "ok" starts a payment; any other result is just logged.
        if ("ok".equals(str)) {
            PayExternalBillRequest request = new PayExternalBillRequest();
            // The subscriber number travels as the single key-value entry SubscriberNO in the bill
            // data list.
            ArrayList<billDataList> list = new ArrayList<>();
            billDataList data = new billDataList();
            data.setKey("SubscriberNO");
            data.setValue(this.phoneInput.getText().toString());
            list.add(data);
            request.setLanguage(com.bumptech.glide.d.u(getContext()));
            // selectedSof must be non-null here, since both the wallet id and the currency id are
            // read from it and sent as strings.
            request.setBillPayerSof("" + this.selectedSof.getSofId());
            request.setBillPaymentTypeCode("YEMEN4G");
            request.setBillCurrencyCode(String.valueOf(this.selectedSof.getSofCurrencyId()));
            // The amount text must parse as a double; otherwise Double.parseDouble throws
            // NumberFormatException before any request is sent.
            request.setBillAmount(Double.parseDouble("" + ((Object) this.amountInput.getText())));
            request.setRequestId(RequestIdHelper.generateRequestId());
            request.setBillDataList(list);
            // The loading dialog is shown before the call and handed, with this fragment, to the
            // SofRepository callback.
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            BillApi.payExternalBill(request, getContext()).enqueue(new SofRepository(19, this, dialog));
        }
    }

    @Override
    public final void onClick(View v) {
        // The wallet image opens the same wallet sheet as BillClickListener action 3; btInquiry is
        // ignored, and ivAccountTo only shows a fixed message.
        if (v.getId() == R.id.ivAccountFrom) {
            AllowedSofSheet allowedSofSheet = new AllowedSofSheet(this, "from", 7);
            allowedSofSheet.show(getChildFragmentManager(), "chFoS");
        } else if (v.getId() != R.id.btInquiry && v.getId() == R.id.ivAccountTo) {
            Toast.makeText(getContext(), "غير جاهزة الرجاء ادخال رقم التاجر او رقم النقطة", 1).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bill_yemen4g, container, false);
        this.toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        this.accountFromText = (TextView) v.findViewById(R.id.tcAccountFrom);
        this.rootView = v;
        this.toolbar.setTitle(R.string.yemen_4g);
        RecyclerView reicycleVmobile = (RecyclerView) v.findViewById(R.id.recyclerView);
        TextView txttvListNullmobile = (TextView) v.findViewById(R.id.tvListNull);
        this.phoneInput = v.findViewById(R.id.inputPhone);
        this.amountInput = (FormEditText) v.findViewById(R.id.inputAmount);
        this.detailsText = (TextView) v.findViewById(R.id.details);
        this.detailsAllText = (TextView) v.findViewById(R.id.detailsall);
        this.qrButton = v.findViewById(R.id.qrmerch);
        this.accountFromImage = (CircleImageView) v.findViewById(R.id.ivAccountFrom);
        // The online flag is read before any visibility is set below, and it defaults to false
        // when Hawk holds no value.
        this.isOnline = Hawk.get("IS_ONLINE", false).booleanValue();
        this.sendButton = (Button) v.findViewById(R.id.btSend);
        this.selectButton = (Button) v.findViewById(R.id.btselect);
        this.internetCheck = (CheckBox) v.findViewById(R.id.internetCheck);
        this.selectButton.setBackgroundResource(R.drawable.bottontrans);
        this.addFab = (ExtendedFloatingActionButton) v.findViewById(R.id.add_fab);
        this.contactFab = (FloatingActionButton) v.findViewById(R.id.im_contact);
        this.favoriteFab = (FloatingActionButton) v.findViewById(R.id.im_favorite);
        this.contactLabel = (TextView) v.findViewById(R.id.im_contact_title);
        this.favoriteLabel = (TextView) v.findViewById(R.id.im_favorite_text);
        // 8 is View.GONE: the secondary buttons and their labels start hidden, matching
        // fabExpanded = false and the state collapseFabs restores.
        this.favoriteFab.setVisibility(8);
        this.contactFab.setVisibility(8);
        this.contactLabel.setVisibility(8);
        this.favoriteLabel.setVisibility(8);
        this.fabExpanded = false;
        // PaymentOptionClickListener ids: 0 the main button, 1 favourites, 2 contacts.
        this.addFab.setOnClickListener(new PaymentOptionClickListener(this, 0));
        this.favoriteFab.setOnClickListener(new PaymentOptionClickListener(this, 1));
        this.contactFab.setOnClickListener(new PaymentOptionClickListener(this, 2));
        this.sendButton.setBackgroundResource(R.drawable.bottontrans);
        // BillClickListener ids: 1 send, 2 select, 3 wallet image, 4 QR button; id 0 is attached
        // to the toolbar in onViewCreated.
        this.sendButton.setOnClickListener(new BillClickListener(this, 1));
        this.selectButton.setOnClickListener(new BillClickListener(this, 2));
        int maxDigits = 5;
        this.phoneInput.setFilters(new InputFilter[]{new AmountInputFilter(maxDigits, this)});
        this.phoneInput.addTextChangedListener(new z2_2(5, this));
        this.accountFromImage.setOnClickListener(new BillClickListener(this, 3));
        this.internetCheck.setOnCheckedChangeListener(new InternetCheckListener(3, this));
        this.qrButton.setOnClickListener(new BillClickListener(this, 4));
        if (this.isOnline) {
            this.internetCheck.setVisibility(View.GONE);
            this.selectButton.setVisibility(View.VISIBLE);
            this.sendButton.setVisibility(View.GONE);
        } else {
            this.internetCheck.setVisibility(View.VISIBLE);
            this.selectButton.setVisibility(View.GONE);
            this.sendButton.setVisibility(View.VISIBLE);
        }

        // Decides whether eligible wallets must be refreshed, then loads the top wallet. A
        // ParseException from these calls skips the rest of the block, leaving selectedSof unset
        // and the wallet image unchanged.
        try {
            int operationId = new SofRepository(getContext()).getOperationIdByType(7);
            // count stays 0 if the local query fails, which counts as having no stored wallets and
            // forces a refresh when online.
            int count = 0;
            try {
                SQLiteOpenHelper dbHelper = new DatabaseHelper(getContext());
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                Cursor cursor = db.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId, null);
                count = cursor.getCount();
                cursor.close();
                dbHelper.close();
                db.close();
            } catch (Exception e) {
                // ignore
            }
            // Either expired time or no stored rows triggers the request. For example, 0 ms
            // remaining with 3 rows refreshes, and so does 60000 ms remaining with 0 rows.
            // Offline, nothing is requested.
            if (AppPrefs.getRemainingMillis(7) <= 0 || count == 0) {
                if (this.isOnline) {
                    MyEligibleSoFRequest eligibleRequest = new MyEligibleSoFRequest();
                    OpsCodes opsCodes = new OpsCodes();
                    opsCodes.setService(1);
                    opsCodes.setOperation(1);
                    opsCodes.setOperationType(7);
                    eligibleRequest.setRequestId(RequestIdHelper.generateRequestId());
                    eligibleRequest.setOpsCodes(opsCodes);
                    EligibilityService.requestEligibleSof(eligibleRequest, getContext());
                }
            }
            // The top wallet is loaded from the local store whether or not a refresh was
            // requested, and the rotate animation draws attention to the wallet image.
            this.selectedSof = new SofRepository(getContext()).loadTopSof();
            this.accountFromImage.setImageResource(R.drawable.wallet);
            this.accountFromText.setText(this.selectedSof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), this.accountFromImage);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.phoneInput.requestFocus();
        return v;
    }

    /**
     * Copies the contact's phone as it is, without the 9-digit check that onActivityResult applies
     * to picked contacts.
     */
    @Override
    public final void onContactClicked(int id, Contact contact) {
        this.phoneInput.setText(contact.getPhone());
    }

    /**
     * Returns the option buttons to the collapsed state that onCreateView sets up.
     */
    public final void collapseFabs() {
        this.contactLabel.setVisibility(View.GONE);
        this.favoriteLabel.setVisibility(View.GONE);
        this.contactFab.hide();
        this.favoriteFab.hide();
        this.addFab.shrink();
        this.fabExpanded = false;
    }

    /**
     * Key is ignored, and unlike onCreateView, no rotate animation runs after the pick.
     */
    @Override
    public final void onSofSelected(SourceOfFundList selectedSof, String Key) {
        this.selectedSof = selectedSof;
        this.accountFromText.setText(selectedSof.getSofName());
        this.accountFromImage.setImageResource(R.drawable.wallet);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the contact picker started by BillClickListener, and -1 is
        // Activity.RESULT_OK.
        if (requestCode == 7) {
            if (resultCode == -1) {
                Uri result = data.getData();
                Contact contact = new Contact();
                Contact contactMatch = DialogUtils.readContactFromUri(getContext(), result);
                // Only a contact whose phone has exactly 9 characters fills the number field. Any
                // other pick is dropped silently, while a cancelled pick shows a toast.
                if (contactMatch != null && contactMatch.getPhone().length() == 9) {
                    this.phoneInput.setText(contactMatch.getPhone());
                    contactMatch.setType(2);
                    contactMatch.getName();
                    return;
                }
                return;
            }
            Toast.makeText(getContext(), "لا يوجد رقم ", 1).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar listeners are attached here because toolbar is assigned in onCreateView,
        // which runs first. Navigation dismisses through BillClickListener action 0, and the help
        // menu goes to HelpMenuListener.
        super.onViewCreated(view, savedInstanceState);
        Log.d("BillCreate", "onViewCreated");
        this.toolbar.setNavigationOnClickListener(new BillClickListener(this, 0));
        this.toolbar.inflateMenu(R.menu.help_menu);
        this.toolbar.setOnMenuItemClickListener(new HelpMenuListener(this));
    }

    /**
     * Key is ignored, and only the id, currency id, name, rank and credit are copied into the new
     * wallet object.
     */
    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSofOut, String Key) {
        this.accountFromImage.setImageResource(R.drawable.wallet);
        // A fresh wallet copy is built from the list entry, with the credit that the balance
        // check in BillClickListener reads.
        this.selectedSof = new SourceOfFundList();
        this.selectedSof.setSofId(listOfAllSofOut.getSofId());
        this.selectedSof.setSofCurrencyId(listOfAllSofOut.getSofCurrencyId());
        this.selectedSof.setSofName(listOfAllSofOut.getSofName());
        this.selectedSof.setSofRank(listOfAllSofOut.getSofRank());
        this.selectedSof.setCredit(listOfAllSofOut.getCredit());
        this.accountFromText.setText(this.selectedSof.getSofName());
    }
}
