/*
 * Full-screen dialog for paying an electricity bill. onCreateView inflates the form and keeps only
 * brand entries whose brandId is 6. It then shows either the online controls (select button, no
 * amount field) or the offline ones (send button and amount field). Before picking a default
 * wallet it may request the eligible sources of funds for operation type 7. Listener objects built
 * with a kind number route toolbar, button and wallet taps back into the public fields held here,
 * so other classes read and write them. selectedSof is shared state set here and by the selection
 * callbacks, cleared by resetForm, and read by onResult when the pay request is built.
 */
package app.bill;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.billDataList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayExternalBillRequest;

import app.account.AllowedSofSheet;
import app.account.ClickHandler;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.BrandSpinnerAdapter;
import network.BillApi;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.util.DialogUtils;
import eligibility.EligibilityService;
import prefs.AppPrefs;
import settings.AppSettings;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.BrandData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityBillFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {

    public static AppSettings pickerFactory;
    public View rootView;
    /**
     * Source of fund debited by a payment. It is null until onCreateView stores what loadTopSof
     * returns or a sheet callback sets it, and null again after resetForm; the send path checks it
     * before building any request.
     */
    public SourceOfFundList selectedSof;
    /**
     * Read once from the Hawk key IS_ONLINE in onCreateView, with false when absent. It decides
     * which controls are visible and whether sending builds a charge request or falls back to the
     * SMS confirmation.
     */
    public boolean isOnline;
    public TextView zoneSelectLabel;
    public Toolbar toolbar;
    public TextView accountFromLabel;
    public CircleImageView walletIcon;
    public FormEditText zoneInput;
    public FormEditText phoneInput;
    public FormEditText amountInput;
    public Button sendButton;
    public BrandSpinnerAdapter dataHelper;
    /**
     * Holds only brand entries whose brandId is 6, filled in onCreateView.
     */
    public final ArrayList<BrandData> brandList = new ArrayList<>();
    public Button selectButton;
    /**
     * Starts empty; the select-button path in ElectricityClickListener stops with a toast while it
     * is still empty.
     */
    public String zoneNumber = "";


    /**
     * Clears the wallet choice and the three inputs and restores the empty-wallet label and icon.
     * It is called after an SMS payment has been sent, so the next payment must pick a wallet
     * again. The views must already be bound by onCreateView.
     */
    public static void resetForm(ElectricityBillFragment f) {
        f.selectedSof = null;
        f.phoneInput.setText("");
        f.zoneInput.setText("");
        f.amountInput.setText("");
        f.accountFromLabel.setText(R.string.select_wallet);
        f.walletIcon.setImageResource(R.drawable.walletempty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_electricity, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        accountFromLabel = view.findViewById(R.id.tcAccountFrom);

        rootView = view;
        toolbar.setTitle(getString(R.string.electricityb));
        phoneInput = view.findViewById(R.id.inputnumber);
        zoneInput = view.findViewById(R.id.inputnumbZone);
        amountInput = view.findViewById(R.id.inputAmount);
        walletIcon = view.findViewById(R.id.ivAccountFrom);
        sendButton = view.findViewById(R.id.btSend);
        isOnline = Hawk.get("IS_ONLINE", false);

        // Brands come from a JSON array string in AppPrefs. A malformed string or a missing key
        // throws JSONException, which is only logged, and entries added before the failure stay.
        // For example, if the third matching object lacks "name", the first two remain in
        // brandList.
        try {
            JSONArray jsonArray = new JSONArray(AppPrefs.getBrands(this.getContext()));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getInt("brandId") == 6) {
                    brandList.add(new BrandData(jsonObject.getInt("id"),
                            jsonObject.getInt("brandId"),
                            jsonObject.getString("code"),
                            jsonObject.getString("name")));
                }
            }
            Log.d("size brandD", brandList.size() + "");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        sendButton.setBackgroundResource(R.drawable.bottontrans);

        selectButton = view.findViewById(R.id.btselect);
        zoneSelectLabel = view.findViewById(R.id.tvSelectZone);

        zoneSelectLabel.setOnClickListener(new ClickHandler(3,this));
        // Online, the amount is not typed: the select button (kind 2) queries it. Offline, the
        // user types the amount and the send button (kind 1) starts the payment.
        if (isOnline) {
            sendButton.setVisibility(View.GONE);
            amountInput.setVisibility(View.GONE);
            selectButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
            amountInput.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.GONE);
        }

        // Kind 1 validates and sends, kind 2 queries the bill amount, and kind 3 falls to the
        // default branch that opens the wallet sheet.
        sendButton.setOnClickListener(new ElectricityClickListener(this, 1));

        selectButton.setOnClickListener(new ElectricityClickListener(this, 2));

        walletIcon.setOnClickListener(new ElectricityClickListener(this, 3));

        try {
            // A ParseException from any call in this block abandons the rest of it, including the
            // default wallet selection, but the view is still returned.
            final int transferData = new SofRepository(getContext()).getOperationIdByType(7);
            DatabaseHelper db;
            boolean isDataExist = false;
            // Counts the cached operation_sof rows for this operation id. Any database error is
            // swallowed and leaves isDataExist false, which, when online, forces a fresh
            // eligibility request.
            try {
                db = new DatabaseHelper(this.getContext());
                SQLiteDatabase sdb = db.getWritableDatabase();
                Cursor c1;
                String qs = "SELECT  * FROM " + "operation_sof" + "  WHERE Operation_Id =" + transferData;
                c1 = sdb.rawQuery(qs, null);
                int eligibleCount = c1.getCount();
                c1.close();
                db.close();
                sdb.close();
                if (eligibleCount > 0) {
                    isDataExist = true;
                }

            } catch (Exception ignored) {
            }

            long sofTime = AppPrefs.getRemainingMillis(7);
            Log.d("time", sofTime + "");
            // Refreshes only when online and either the cached time for type 7 has run out or no
            // rows were found. For example, 0 ms remaining with rows present still refreshes,
            // while 60000 ms remaining with rows present does not.
            if ((sofTime <= 0 || !isDataExist) && isOnline) {
                //Defining The Operation
                OpsCodes operationSwitchType = new OpsCodes();

                // Operation type 7 is the same type used for the wallet sheet and for the charge
                // request.
                operationSwitchType.setService(1);
                operationSwitchType.setOperation(1);
                operationSwitchType.setOperationType(7);

                //Filling The Request
                MyEligibleSoFRequest eligibleSoFRequest = new MyEligibleSoFRequest();
                eligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                eligibleSoFRequest.setOpsCodes(operationSwitchType);
                EligibilityService.requestEligibleSof(eligibleSoFRequest,getContext());
            }
            /*
             * Select default wallet
             * */

            selectedSof = new SofRepository(getContext()).loadTopSof();
            walletIcon.setImageResource(R.drawable.wallet);
            accountFromLabel.setText(selectedSof.getSofName());

            DialogUtils.startRotateAnimation(getContext(), walletIcon);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String sender) {
        // Only the "from" tag is accepted, the tag this fragment passes to AllowedSofSheet; other
        // tags leave the selection unchanged.
        if (sender.equals("from")) {

            selectedSof = sof;
            accountFromLabel.setText(sof.getSofName());
            walletIcon.setImageResource(R.drawable.wallet);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here because toolbar is assigned in onCreateView. Navigation (kind 0) dismisses
        // the dialog, and menu items go to HelpMenuListener2.
        toolbar.setNavigationOnClickListener(new ElectricityClickListener(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new HelpMenuListener2(this));
    }

    @Override
    public void onResult(String resultCode) {
        // A payment is built and sent only for the "ok" literal; any other result code does
        // nothing.
        if (resultCode == "ok") {
            PayExternalBillRequest request = new PayExternalBillRequest();
            // Bill data carries two key/value pairs: SubscriberNO from the phone input and
            // RegionID from the zone input.
            ArrayList<billDataList> list = new ArrayList<>();
            billDataList list1 = new billDataList();
            list1.setKey("SubscriberNO");
            list1.setValue(phoneInput.getText().toString());
            billDataList list2 = new billDataList();
            list2.setKey("RegionID");
            list2.setValue(zoneInput.getText().toString());
            list.add(list1);
            list.add(list2);
            request.setLanguage(com.bumptech.glide.d.u(getContext()));
            // Sof id and currency id are sent as strings. This needs a non-null selectedSof, which
            // the send path checked before showing the confirmation.
            request.setBillPayerSof(selectedSof.getSofId() + "");
            request.setBillPaymentTypeCode("ELECTERCITY");
            request.setBillCurrencyCode(selectedSof.getSofCurrencyId() + "");
            // An empty or non-numeric amount field makes parseDouble throw NumberFormatException.
            request.setBillAmount(Double.parseDouble(amountInput.getText() + ""));
            request.setRequestId(RequestIdHelper.generateRequestId());
            request.setBillDataList(list);
            // The loading dialog is passed to the enqueued callback together with this fragment.
            final Dialog dialog = DialogUtils.showLoadingDialogForContext(this.getContext());
            BillApi.payExternalBill(request, this.getContext())
                    .enqueue(new com.google.protobuf.j_2(this, dialog, 11));
        }
    }

    @Override
    public void onSofListSelected(ListOfAllSof list, String sender) {
        // Unlike onSofSelected, this ignores sender and always replaces selectedSof.
        walletIcon.setImageResource(R.drawable.wallet);
        // A new SourceOfFundList is built from the picked list entry: id, currency, name, rank
        // and credit.
        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(list.getSofId());
        selectedSof.setSofCurrencyId(list.getSofCurrencyId());
        selectedSof.setSofName(list.getSofName());
        selectedSof.setSofRank(list.getSofRank());
        selectedSof.setCredit(list.getCredit());
        accountFromLabel.setText(selectedSof.getSofName());
    }

    @Override
    public void onClick(View view) {
        // The wallet icon opens the sheet of sources allowed for type 7 under the "from" tag. The
        // inquiry button does nothing here, and the ivAccountTo id only shows a toast.
        if (view.getId() == R.id.ivAccountFrom) {
            new AllowedSofSheet(this, "from", 7).show(getChildFragmentManager(), "chFoS");
        } else if (view.getId() != R.id.btInquiry) {
            if (view.getId() == R.id.ivAccountTo) {
                Toast.makeText(this.getContext(), "غير جاهزة الرجاء ادخال رقم التاجر او رقم النقطة", Toast.LENGTH_LONG).show();
            }
        }
    }
}
