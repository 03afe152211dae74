/*
 * Full-screen dialog for paying a landline bill from a chosen wallet. onCreateView inflates the
 * layout, keeps each view in a public field, wires the controls to ActionClickListener and
 * FabClickListener instances, reads the IS_ONLINE flag, may ask for eligible wallets, and loads a
 * wallet through loadTopSof. The listener classes read and change these fields directly, so
 * selectedSof, phoneInput and amountInput are state they all share. The wallet comes from
 * onSofSelected or onSofListSelected, the number from typing, the contact picker or
 * onContactClicked, and an onResult call with "ok" builds and sends the PayExternalBillRequest.
 */
package app.bill;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.billDataList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayExternalBillRequest;

import app.account.AllowedSofSheet;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.adapter.ContactClickListener;
import app.database.DatabaseHelper;
import app.db.SofRepository;

import network.BillApi;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DialogUtils;
import eligibility.EligibilityService;
import prefs.AppPrefs;
import settings.AppSettings;

import java.text.ParseException;
import java.util.ArrayList;

public class SelephoneBillFragment  extends DialogFragment
        implements View.OnClickListener, SofSelectionListener, ContactClickListener, StringCallback {
    public Toolbar toolbar;
    public FormEditText phoneInput;
    public FormEditText amountInput;
    public Button sendButton;
    public Button selectButton;
    public ImageButton qrButton;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab;
    public FloatingActionButton favoriteFab;
    public static AppSettings helper;
    public TextView walletLabel;
    public TextView contactLabel;
    public TextView favoriteLabel;
    public TextView detailsText;
    public CircleImageView walletImage;
    public TextView detailsAllText;
    /**
     * Wallet the payment is drawn from; null after resetForm until one is picked again, which the
     * send check in ActionClickListener catches.
     */
    public SourceOfFundList selectedSof;
    /**
     * Whether the contact and favourite buttons are shown; false after onCreateView and after
     * collapseFabs.
     */
    public Boolean fabsExpanded;
    public View rootView;
    /**
     * Copied once from the IS_ONLINE Hawk value when the view is created; picks between the
     * network send and the SMS send.
     */
    public boolean online;

    /**
     * Static and given the fragment explicitly; clears both inputs and the wallet choice and puts
     * the wallet label and image back to their empty look, so callers must read any of these
     * values before calling it.
     */
    public static void resetForm(SelephoneBillFragment selephoneBillFragment) {
        selephoneBillFragment.selectedSof = null;
        selephoneBillFragment.phoneInput.setText("");
        selephoneBillFragment.amountInput.setText("");
        selephoneBillFragment.walletLabel.setText(com.lormetia.sms.R.string.select_wallet);
        selephoneBillFragment.walletImage.setImageResource(com.lormetia.sms.R.drawable.walletempty);
    }

    /**
     * Builds the bill payment with one SubscriberNO entry holding the phone number, paid from the
     * selected wallet in that wallet's currency.
     */
    @Override
    public final void onResult(final String name) {
        if (name == "ok") {
            PayExternalBillRequest request = new PayExternalBillRequest();
            ArrayList<billDataList> list = new ArrayList<>();
            billDataList data = new billDataList();
            data.setKey("SubscriberNO");
            data.setValue(this.phoneInput.getText().toString());
            list.add(data);
            request.setLanguage(com.bumptech.glide.d.u(getContext()));
            request.setBillPayerSof("" + this.selectedSof.getSofId());
            request.setBillPaymentTypeCode("LANDLINE");
            request.setBillCurrencyCode(String.valueOf(this.selectedSof.getSofCurrencyId()));
            // The amount comes straight from the field text, so "12.5" gives 12.5.
            request.setBillAmount(Double.parseDouble("" + this.amountInput.getText()));
            request.setRequestId(RequestIdHelper.generateRequestId());
            request.setBillDataList(list);
            Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
            // The fragment and the loading dialog go to the response handler with code 15.
            BillApi.payExternalBill(request, getContext()).enqueue(new com.google.protobuf.j_2(this, progressDialog, 15));
        }
    }


    /**
     * Handles views that use the fragment itself as their listener: ivAccountFrom opens the wallet
     * chooser and ivAccountTo shows a fixed toast. onCreateView gives the wallet image an
     * ActionClickListener, which opens the same chooser.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == com.lormetia.sms.R.id.ivAccountFrom) {
            AllowedSofSheet sheetBottom = new AllowedSofSheet(this,
                    "from",
                    7);
            sheetBottom.show(getChildFragmentManager(), "chFoS");
        } else if (view.getId() == com.lormetia.sms.R.id.btInquiry) {
            // the inquiry button has no action here
        } else if (view.getId() == com.lormetia.sms.R.id.ivAccountTo) {
            Toast.makeText(getContext(), "\u063a\u064a\u0631 \u062c\u0627\u0647\u0632\u0629 \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u062f\u062e\u0627\u0644 \u0631\u0642\u0645 \u0627\u0644\u062a\u0627\u062c\u0631 \u0627\u0648 \u0631\u0642\u0645 \u0627\u0644\u0646\u0642\u0637\u0629", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(com.lormetia.sms.R.layout.bill_selephone, viewGroup, false);

        this.toolbar = (Toolbar) inflate.findViewById(com.lormetia.sms.R.id.toolbar);
        this.walletLabel = (TextView) inflate.findViewById(com.lormetia.sms.R.id.tcAccountFrom);
        this.rootView = inflate;
        this.toolbar.setTitle(getString(com.lormetia.sms.R.string.selephone));
        this.phoneInput = (FormEditText) inflate.findViewById(com.lormetia.sms.R.id.inputPhone);
        this.amountInput = (FormEditText) inflate.findViewById(com.lormetia.sms.R.id.inputAmount);
        // Hawk defaults to false, so a missing value means offline.
        this.online = ((Boolean) Hawk.get("IS_ONLINE", false)).booleanValue();
        this.walletImage = (CircleImageView) inflate.findViewById(com.lormetia.sms.R.id.ivAccountFrom);
        this.detailsText = (TextView) inflate.findViewById(com.lormetia.sms.R.id.details);
        this.detailsAllText = (TextView) inflate.findViewById(com.lormetia.sms.R.id.detailsall);
        this.sendButton = (Button) inflate.findViewById(com.lormetia.sms.R.id.btSend);
        this.selectButton = (Button) inflate.findViewById(com.lormetia.sms.R.id.btselect);
        this.qrButton = (ImageButton) inflate.findViewById(com.lormetia.sms.R.id.qrmerch);
        this.addFab = (ExtendedFloatingActionButton) inflate.findViewById(com.lormetia.sms.R.id.add_fab);
        this.contactFab = (FloatingActionButton) inflate.findViewById(com.lormetia.sms.R.id.im_contact);
        this.favoriteFab = (FloatingActionButton) inflate.findViewById(com.lormetia.sms.R.id.im_favorite);
        this.contactLabel = (TextView) inflate.findViewById(com.lormetia.sms.R.id.im_contact_title);
        this.favoriteLabel = (TextView) inflate.findViewById(com.lormetia.sms.R.id.im_favorite_text);
        // The secondary buttons start hidden with fabsExpanded false, the same state collapseFabs
        // restores.
        this.favoriteFab.setVisibility(View.GONE);
        this.contactFab.setVisibility(View.GONE);
        this.contactLabel.setVisibility(View.GONE);
        this.favoriteLabel.setVisibility(View.GONE);
        this.fabsExpanded = false;
        // FabClickListener codes 0, 1 and 2 go to the add, favourite and contact buttons.
        this.addFab.setOnClickListener(new FabClickListener(this, 0));
        this.favoriteFab.setOnClickListener(new FabClickListener(this, 1));
        this.contactFab.setOnClickListener(new FabClickListener(this, 2));

        this.sendButton.setBackgroundResource(com.lormetia.sms.R.drawable.bottontrans);
        // ActionClickListener codes: 1 sends, 2 asks for the bill amount, 3 picks a contact, 4
        // opens the wallet chooser; onViewCreated gives 0 to the toolbar.
        this.sendButton.setOnClickListener(new ActionClickListener(this, 1));
        this.selectButton.setOnClickListener(new ActionClickListener(this, 2));
        this.qrButton.setOnClickListener(new ActionClickListener(this, 3));
        this.walletImage.setOnClickListener(new ActionClickListener(this, 4));

        try {
            SofRepository lDb = new SofRepository(getContext());
            // Operation id for type 7, used to count the operation_sof rows stored for that
            // operation.
            int Operation_Id = lDb.getOperationIdByType(7);
            int i = 0;
            try {
                SQLiteOpenHelper lMydatabase = new DatabaseHelper(getContext());
                SQLiteDatabase mydatabase = lMydatabase.getWritableDatabase();
                String cmd = "SELECT  * FROM operation_sof  WHERE Operation_Id =" + Operation_Id;
                Cursor mcursor = mydatabase.rawQuery(cmd, null);
                // Only the row count is used; if the query throws, the count stays 0 and an online
                // screen then sends the eligibility request.
                i = mcursor.getCount();
                mcursor.close();
                lMydatabase.close();
                mydatabase.close();
            } catch (Exception e) {
                // the count stays 0 when the table cannot be read
            }

            // Remaining time for type 7; it is logged and then decides, with the row count,
            // whether to ask again.
            long time = AppPrefs.getRemainingMillis(7);
            Log.d("time", "" + time);

            // Asks only when online and the time is 0 or less or no rows exist: time 120000 with 3
            // rows skips the request, while time 0 or 0 rows sends it.
            if ((time <= 0L || i == 0) && online) {
                MyEligibleSoFRequest request2 = new MyEligibleSoFRequest();
                OpsCodes check = new OpsCodes();
                check.setService(1);
                check.setOperation(1);
                check.setOperationType(7);
                request2.setRequestId(RequestIdHelper.generateRequestId());
                request2.setOpsCodes(check);
                // The wallet below is loaded from the local store right after this call.
                EligibilityService.requestEligibleSof(request2, getContext());
            }
            // Preselects a wallet; if a ParseException is thrown, the catch only prints it and the
            // view is still returned.
            this.selectedSof = new SofRepository(getContext()).loadTopSof();
            this.walletImage.setImageResource(com.lormetia.sms.R.drawable.wallet);
            this.walletLabel.setText(this.selectedSof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), this.walletImage);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        return inflate;
    }



    /**
     * Hides both secondary buttons and their labels, shrinks the extended button, and records the
     * collapsed state in fabsExpanded.
     */
    public final void collapseFabs() {
        this.contactLabel.setVisibility(View.GONE);
        this.favoriteLabel.setVisibility(View.GONE);
        this.contactFab.hide();
        this.favoriteFab.hide();
        this.addFab.shrink();
        this.fabsExpanded = false;
    }

    @Override
    public final void onContactClicked(int position, Contact contact) {
        phoneInput.setText(contact.getPhone());
    }

    /**
     * Only the "from" tag, the one passed to AllowedSofSheet in this screen, updates the wallet;
     * any other tag is ignored.
     */
    @Override
    public final void onSofSelected(SourceOfFundList sourceOfFundList, String str) {
        if (str.equals("from")) {
            this.selectedSof = sourceOfFundList;
            this.walletLabel.setText(sourceOfFundList.getSofName());
            this.walletImage.setImageResource(com.lormetia.sms.R.drawable.wallet);
        }
    }

    /**
     * Request code 7 is the contact pick started by ActionClickListener; result -1 is RESULT_OK.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 7) {
            if (i2 == -1) {
                new Contact();
                Contact contact = DialogUtils.readContactFromUri(getContext(), intent.getData());
                // Only a number of exactly 8 characters is copied into phoneInput: "12345678" is
                // used, "123456789" is dropped without a message.
                if (contact != null && contact.getPhone().length()==8) {
                    phoneInput.setText(contact.getPhone());
                    contact.setType(2);
                }

            } else {
                // Any other result code, such as a cancelled pick, shows a fixed toast.
                Toast.makeText(getContext(), "\u0644\u0627 \u064a\u0648\u062c\u062f \u0631\u0642\u0645 ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen dialog theme is set in onCreate, before the dialog and its view are
        // built.
        setStyle(STYLE_NORMAL, com.lormetia.sms.R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so the toolbar field is already set; code 0 makes the
        // navigation icon dismiss the dialog.
        this.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        this.toolbar.inflateMenu(com.lormetia.sms.R.menu.help_menu);
        Toolbar toolbar2 = this.toolbar;
        HelpMenuListener4 helpMenuListener14 = new HelpMenuListener4(this);
        // Handles the help menu item with the guided tour.
        toolbar2.setOnMenuItemClickListener(helpMenuListener14);
    }

    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSof, String str) {
        // Takes a wallet given as a ListOfAllSof and turns it into the SourceOfFundList type the
        // rest of the screen reads; unlike onSofSelected there is no tag check.
        this.walletImage.setImageResource(com.lormetia.sms.R.drawable.wallet);
        // Copies only the fields this screen uses, including the credit that the online send path
        // compares against the amount.
        this.selectedSof = new SourceOfFundList();
        this.selectedSof.setSofId(listOfAllSof.getSofId());
        this.selectedSof.setSofCurrencyId(listOfAllSof.getSofCurrencyId());
        this.selectedSof.setSofName(listOfAllSof.getSofName());
        this.selectedSof.setSofRank(listOfAllSof.getSofRank());
        this.selectedSof.setCredit(listOfAllSof.getCredit());
        this.walletLabel.setText(this.selectedSof.getSofName());
    }
}
