/*
 * Shows a full-screen form for paying a water bill with a subscriber number, a zone, an amount and
 * a source of funds. onCreateView loads the zones stored with brandId 7 into brandList and wires
 * the views to listeners. Like the other bill forms, it reloads eligible sources of funds for
 * operation type 7 when the local store is empty or the cache has run out while online, then
 * selects a fund from the repository. When a confirmation callback passes "ok" to onResult, it
 * posts an external bill payment with code WATER built from the current inputs and selectedSof.
 */
package app.bill;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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
import app.database.DatabaseHelper;
import app.db.SofRepository;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.BrandData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DialogUtils;
import settings.AppSettings;
import network.BillApi;
import prefs.AppPrefs;
import eligibility.EligibilityService;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, fund-selection listener and string callback. Its public fields
 * are read by WaterBillClickListener, OtpCallback2 and the help listener.
 */
public class WaterBillFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener,
        SofSelectionListener, StringCallback {
    public TextView accountFromText;

    public TextView detailsText;

    public TextView zoneText;
    public SourceOfFundList selectedSof;
    public static AppSettings sharedStore;
    public CircleImageView walletImage;

    public FormEditText numberInput, zoneInput, amountInput;
    public View rootView;
    public Button sendButton, selectButton;

    public Toolbar toolbar;
    public boolean online;
    public final ArrayList<BrandData> brandList = new ArrayList<>();
    public BrandSpinnerAdapter zoneList;
    public String selectedZone = "";

    /**
     * Static helper that needs the view to exist. It clears the selection and all three inputs and
     * restores the empty-wallet icon. OtpCallback2 calls it after sending the payment SMS.
     */
    public static void reset(WaterBillFragment fragment) {
        fragment.selectedSof = null;
        fragment.zoneInput.setText("");
        fragment.numberInput.setText("");
        fragment.amountInput.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.walletImage.setImageResource(R.drawable.walletempty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_water, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        accountFromText = (TextView) view.findViewById(R.id.tcAccountFrom);
        rootView = view;
        toolbar.setTitle(getString(R.string.waterb));
        numberInput = (FormEditText) view.findViewById(R.id.inputnumber);
        zoneInput = (FormEditText) view.findViewById(R.id.inputnumbZone);
        amountInput = (FormEditText) view.findViewById(R.id.inputAmount);
        walletImage = (CircleImageView) view.findViewById(R.id.ivAccountFrom);
        detailsText = (TextView) view.findViewById(R.id.details);
        detailsText = (TextView) view.findViewById(R.id.detailsall);
        sendButton = (Button) view.findViewById(R.id.btSend);
        selectButton = (Button) view.findViewById(R.id.btselect);
        zoneText = (TextView) view.findViewById(R.id.tvSelectZone);
        online = Hawk.get("IS_ONLINE", false);
        // Offline, the select button is hidden, so only actions that work without the server stay
        // visible.
        if (!online) {
            selectButton.setVisibility(View.GONE);
        }

        try {
            // Only objects whose brandId is 7 are read further, and those need id, code and name
            // keys. For example, [{"id":3,"brandId":7,"code":"Z1","name":"Zone"},{"brandId":5}]
            // adds one entry. A missing key or malformed text throws JSONException, which is
            // logged, and brandList keeps whatever entries were already added.
            JSONArray jsonArray = new JSONArray(AppPrefs.getBrands(getContext()));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                if (jsonObj.getInt("brandId") == 7) {
                    brandList.add(new BrandData(
                            jsonObj.getInt("id"),
                            jsonObj.getInt("brandId"),
                            jsonObj.getString("code"),
                            jsonObj.getString("name")));
                }
            }
            Log.d("size brandD", String.valueOf(brandList.size()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        zoneText.setOnClickListener(new ClickHandler(4,this));

        sendButton.setBackgroundResource(R.drawable.bottontrans);
        // One listener class with a mode number: 1 for send, 2 for select, 3 for the wallet image,
        // and 0 for toolbar navigation in onViewCreated.
        sendButton.setOnClickListener(new WaterBillClickListener(this, 1));

        selectButton.setOnClickListener(new WaterBillClickListener(this, 2));

        walletImage.setOnClickListener(new WaterBillClickListener(this, 3));

        try {
            // Looks up the operation id for type 7, the same type used for the cache timer and the
            // request codes below. A ParseException skips the rest of this block, including the
            // wallet setup.
            int operationId = new SofRepository(getContext()).getOperationIdByType(7);
            int operationCount = 0;
            try {
                SQLiteOpenHelper databaseHelper = new DatabaseHelper(getContext());
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // Only the row count matters. A failure is swallowed and leaves the count at 0,
                // which forces a reload while online.
                Cursor cursor = db.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId, null);
                operationCount = cursor.getCount();
                cursor.close();
                databaseHelper.close();
                db.close();
            } catch (Exception e) {
            }

            // Reload the eligible sources of funds when none are stored for this operation
            if ((AppPrefs.getRemainingMillis(7) <= 0L || operationCount == 0) && online) {
                // The request uses service 1, operation 1, type 7 and a new request id. The wallet
                // lines below run right after this call returns and read the local repository as
                // it is at that point.
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                OpsCodes operationCode = new OpsCodes();
                operationCode.setService(1);
                operationCode.setOperation(1);
                operationCode.setOperationType(7);
                request.setRequestId(RequestIdHelper.generateRequestId());
                request.setOpsCodes(operationCode);
                EligibilityService.requestEligibleSof(request, getContext());

            }
            // The repository must return an entry here, because its name is read at once for the
            // label.
            selectedSof = new SofRepository(getContext()).loadTopSof();
            walletImage.setImageResource(R.drawable.wallet);
            accountFromText.setText(selectedSof.getSofName());
            DialogUtils.startRotateAnimation( getContext(),walletImage);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return view;

    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String tag) {
        // Only selections tagged "from" are taken, and the tag must not be null because equals is
        // called on it. The AllowedSofSheet opened in onClick uses this tag.
        if (tag.equals("from")) {
            selectedSof = sof;
            accountFromText.setText(sof.getSofName());
            walletImage.setImageResource(R.drawable.wallet);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationOnClickListener(new WaterBillClickListener(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new WaterBillHelpListener(this));
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, final String tag) {
        // Unlike onSofSelected, this method does not check the tag.
        walletImage.setImageResource(R.drawable.wallet);

        // Copies the fields used later (id, currency, name, rank, credit) into a fresh
        // SourceOfFundList, as the SMS uses the rank and the API uses id and currency.
        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(sof.getSofId());
        selectedSof.setSofCurrencyId(sof.getSofCurrencyId());
        selectedSof.setSofName(sof.getSofName());
        selectedSof.setSofRank(sof.getSofRank());
        selectedSof.setCredit(sof.getCredit());
        accountFromText.setText(selectedSof.getSofName());
    }


    @Override
    public void onResult(String result) {
        PayExternalBillRequest payExternalBillRequest;
        payExternalBillRequest = new PayExternalBillRequest();

        // The bill data list is built on every call, even when the result is not "ok". It holds
        // SubscriberNO from the number field and RegionID from the zone field, as raw text.
        ArrayList<billDataList> listbillData = new ArrayList<>();

        billDataList billData1 = new billDataList();
        billData1.setKey("SubscriberNO");
        billData1.setValue(numberInput.getText().toString());


        billDataList billData2 = new billDataList();
        billData2.setKey("RegionID");
        billData2.setValue(zoneInput.getText().toString());

        listbillData.add(billData1);
        listbillData.add(billData2);

        Log.d("conferm", result);
        // Any result other than "ok" sends nothing.
        if (result == "ok") {
            payExternalBillRequest.setLanguage(com.bumptech.glide.d.u(getContext()));
            // The fund id and currency id are sent as strings made by concatenation, so
            // selectedSof must be set at this point.
            payExternalBillRequest.setBillPayerSof("" + selectedSof.getSofId());
            payExternalBillRequest.setBillPaymentTypeCode("WATER");
            payExternalBillRequest.setBillCurrencyCode(selectedSof.getSofCurrencyId() + "");
            // Text such as "150" becomes 150.0. Empty or non-numeric text throws
            // NumberFormatException here, and this method does not catch it.
            payExternalBillRequest.setBillAmount(Double.parseDouble(amountInput.getText() + ""));
            payExternalBillRequest.setRequestId(RequestIdHelper.generateRequestId());

            payExternalBillRequest.setBillDataList(listbillData);

            // The loading dialog, this fragment and the number 16 are passed to the response
            // callback.
            final Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
            BillApi.payExternalBill(payExternalBillRequest, getContext())
                    .enqueue(new com.google.protobuf.j_2(this, progressDialog, 16));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAccountFrom) {
            new AllowedSofSheet(this, "from", 7).show(getChildFragmentManager(), "chFoS");
        } else if (v.getId() == R.id.btInquiry) {

        } else if (v.getId() == R.id.ivAccountTo) {
            Toast.makeText(getContext(), "غير جاهزة" + " " + "الرجاء ادخال رقم التاجر او رقم النقطة", Toast.LENGTH_LONG).show();
        }

    }

}
