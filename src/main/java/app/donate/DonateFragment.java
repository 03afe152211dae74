/*
 * Shows a donation screen for one recipient taken from a DonateModel, where the user picks a
 * source-of-funds wallet, types an amount and a comment, and pays. onCreateView reads the
 * IS_ONLINE flag, wires the views, requests eligible wallets when needed and preselects one from
 * SofRepository. Taps reach onClick, which validates the inputs; online it checks the balance and
 * sends a charge computation, offline it opens a pin dialog whose DialogCallback pays by SMS. When
 * onResult gets "ok" it sends the payment, reading beneficiaryType, msisdn, selectedSof and the
 * two inputs that earlier steps filled in.
 */
package app.donate;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.DebitedActor;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayForMerchantRequest;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;

import app.db.SofRepository;

import app.database.DatabaseHelper;

import validation.FieldValidator;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.protobuf.j_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.DonateModel;
import com.lormetia.sms.view.TextViewExpandableAnimation;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import java.text.ParseException;

import session.SessionUtils;

import app.util.DialogUtils;

import app.amount.AmountUtils;
import androidx.appcompat.widget.z2_2;

import settings.AppSettings;

import prefs.AppPrefs;

import eligibility.EligibilityService;

/**
 * Acts as its own click listener, wallet-picker listener and string callback, so the helper
 * objects it creates all call back into this one instance.
 */
public final class DonateFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {
    public static AppSettings sharedState;
    public Toolbar toolbar;
    public FormEditText amountInput;
    public Button inquiryButton;
    public TextView fromAccountText;
    public CircleImageView fromAccountIcon;
    /**
     * The wallet paid from; null until preloaded or picked and again after resetSelection. onClick
     * checks it for null before the amount path, and onResult and DialogCallback read it directly,
     * relying on that check having passed.
     */
    public SourceOfFundList selectedSof;
    public TextInputLayout amountLayout;
    public FormEditText commentInput;
    /**
     * Read from Hawk in onCreateView, defaulting to false; it chooses between the online charge
     * request and the offline SMS path in onClick, and gates the eligible-wallet request.
     */
    public boolean online;
    public View rootView;
    public TextViewExpandableAnimation descriptionText;
    public TextView amountWordText;
    /**
     * Stays null until the online inquiry path sets it to SHORTCODE; onResult copies it onto the
     * payment's beneficiary, so a payment sent before that step carries a null type.
     */
    public String beneficiaryType = null;
    /**
     * Recipient number as text, set from the model in the constructor; onClick parses it with
     * Long.parseLong, so the online path needs it to hold digits only.
     */
    public String msisdn;
    /**
     * Null after the no-argument constructor; onCreateView reads its name and description, so a
     * fresh start needs a model.
     */
    public final DonateModel model;

    /**
     * Static so DialogCallback can clear the form after the SMS is sent: it drops the wallet,
     * empties both inputs and restores the placeholder label and empty-wallet icon.
     */
    public static void resetSelection(DonateFragment fragment) {
        fragment.selectedSof = null;
        fragment.amountInput.setText("");
        fragment.commentInput.setText("");
        fragment.fromAccountText.setText(com.lormetia.sms.R.string.select_wallet);
        fragment.fromAccountIcon.setImageResource(com.lormetia.sms.R.drawable.walletempty);
    }

    /**
     * Final payment step: for an "ok" result it shows a loading dialog and sends a
     * PayForMerchantRequest with the recipient, amount, wallet currency and id, comment and a
     * fresh request id, and SofRepository gets code 24, this fragment and the dialog for the
     * response; any other string is only logged.
     */
    @Override
    public final void onResult(String s) {
        Log.d("conferm", s);
        if (s == "ok") {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
            PayForMerchantRequest request = new PayForMerchantRequest();
            DebitedActor actor = new DebitedActor();
            actor.setType(beneficiaryType);
            actor.setMSISDN(msisdn);
            request.setBeneficiary(actor);
            // Parsed from the field's current text rather than from the value checked in onClick,
            // so edits made after the inquiry tap change what is paid.
            request.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
            request.setCurrencyId(selectedSof.getSofCurrencyId());
            request.setComment(commentInput.getText().toString());
            request.setFromSofId(selectedSof.getSofId());
            // A new id per call, separate from the one the charge request used.
            request.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).payForMer(request).enqueue(new SofRepository(24, this, dialog));
        }
    }

    /**
     * The wallet icon and label open the wallet sheet; the inquiry button runs the checks below; a
     * tap on any other view wired to this listener does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() != com.lormetia.sms.R.id.ivAccountFrom && view.getId() != com.lormetia.sms.R.id.tcAccountFrom) {
            // amountInput.testValidity() must pass before any other check runs; if it fails the tap does
            // nothing.
            if (view.getId() == com.lormetia.sms.R.id.btInquiry && amountInput.testValidity()) {
                SourceOfFundList list = selectedSof;
                // Default message, also used when the chosen wallet's id is 0.
                int messageId = com.lormetia.sms.R.string.merchant_select_wallet_from;
                // Set to 1 only when a wallet with a non-zero id is chosen and the amount field is
                // not empty; each failing case shows its own toast first.
                int validInput;
                // No wallet: a toast and a spin of the wallet icon.
                if (list == null) {
                    Toast.makeText(getContext(), getString(com.lormetia.sms.R.string.merchant_select_wallet_from), 0)
                            .show();
                    DialogUtils.startRotateAnimation(getContext(), fromAccountIcon);
                    validInput = 0;
                } else if (list.getSofId() != 0L) {
                    if (!FieldValidator.isEmpty(amountInput)) {
                        validInput = 1;
                    } else {
                        // Empty amount: the error shows under the field and again as a toast.
                        amountLayout.setErrorEnabled(true);
                        TextInputLayout layout = amountLayout;
                        messageId = com.lormetia.sms.R.string.pl_enter_amount;
                        layout.setError(getString(com.lormetia.sms.R.string.pl_enter_amount));
                        Toast.makeText(getContext(), getString(messageId), 0).show();
                        validInput = 0;
                    }
                } else {
                    Toast.makeText(getContext(), getString(messageId), 0).show();
                    validInput = 0;
                }
                if (validInput != 0) {
                    // Amounts that pass the empty check but are not above zero end in the long
                    // toast below.
                    if (AmountUtils.parseAmount(amountInput) > 0.0) {
                        if (online) {
                            // Example: credit 50.0 and amount 80 opens the low-balance warning
                            // with DialogCallback kind 1; credit 80.0 and amount 80 goes on, since
                            // an equal balance is enough.
                            if (selectedSof.getCredit() < AmountUtils.parseAmount(amountInput)) {
                                DialogUtils.showWarningDialog(getContext(), getString(com.lormetia.sms.R.string.not_have_bal_mes), false,
                                        new DialogCallback(this, 1));
                            } else {
                                // The recipient msisdn serves as credited actor id and credited
                                // sof id, so msisdn "1234" gives both the value 1234; the payer is
                                // the session's msisdn with the chosen wallet.
                                ComputeChargeRequest request = new ComputeChargeRequest();
                                DebitedActor debitedActor = new DebitedActor();
                                DebitedActor creditedActor = new DebitedActor();
                                String merchantMsisdn = msisdn;
                                creditedActor.setMSISDN(merchantMsisdn);
                                creditedActor.setType("SHORTCODE");
                                creditedActor.setActorId(Long.parseLong(merchantMsisdn));
                                request.setCreditedSofId(Long.parseLong(merchantMsisdn));
                                // Kept for onResult, which puts it on the payment's beneficiary.
                                beneficiaryType = "SHORTCODE";
                                request.setCreditedActor(creditedActor);
                                debitedActor.setType("MSISDN");
                                // SessionUtils is set up with this context before getMsisdn is
                                // read.
                                SessionUtils.init(getContext());
                                debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                request.setDebitedActor(debitedActor);
                                request.setAmount(Double.parseDouble("" + amountInput.getText().toString()));
                                request.setDebitedSofId(selectedSof.getSofId());
                                request.setCurrencyId(selectedSof.getSofCurrencyId());
                                // 35 is the operation type used across this screen: the wallet
                                // sheet, the operation lookup and the eligibility request.
                                request.setOperationType(35);
                                request.setRequestId(RequestIdHelper.generateRequestId());
                                Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());
                                com.bumptech.glide.c_2.d(request, getContext()).enqueue(new j_2(this, dialog, 21));
                            }
                        } else {
                            // Offline there is no balance check; DialogCallback kind 0 gets the
                            // pin and sends the payment by SMS.
                            DialogUtils.showPinConfirmDialog(getContext(), getString(com.lormetia.sms.R.string.sms_alert_title),
                                    getString(com.lormetia.sms.R.string.send_sms), new DialogCallback(this, 0));
                        }
                    } else {
                        Toast.makeText(getContext(),
                                "يجب ان يكون القيمة اكبر من الصفر",
                                1).show();
                    }
                }
            }
        } else {
            // The tag "from" is the value onSofSelected and onSofListSelected compare against, and
            // 35 matches the operation type above.
            new AllowedSofSheet(this, "from", 35).show(getChildFragmentManager(), "chFoS");
        }
    }

    /**
     * Builds the view, then looks up local wallet data and preselects a wallet; a ParseException
     * at either step returns the view as built so far with only a logged trace.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        if (bundle != null) {
            // Recreated by the system: what the opener handed in is gone, so the screen closes.
            dismiss();
            return null;
        }
        // Stays 0 if the database query below fails, which then triggers the eligible-wallet
        // request when online.
        int operationCount = 0;
        View view = inflater.inflate(com.lormetia.sms.R.layout.donate_layout, group, false);
        rootView = view;
        // Read only here, so a later change to the flag is seen only when the view is built again.
        online = Hawk.get("IS_ONLINE", Boolean.FALSE).booleanValue();
        toolbar = (Toolbar) view.findViewById(com.lormetia.sms.R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.lormetia.sms.R.id.recyclerView);
        amountInput = (FormEditText) view.findViewById(com.lormetia.sms.R.id.tiAmount);
        inquiryButton = (Button) view.findViewById(com.lormetia.sms.R.id.btInquiry);
        // setFilters replaces any filters set in the layout with AmountInputFilter alone.
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        fromAccountText = (TextView) view.findViewById(com.lormetia.sms.R.id.tcAccountFrom);
        TextView toAccountText = (TextView) view.findViewById(com.lormetia.sms.R.id.tvAccountTo);
        Toolbar toolbar = this.toolbar;
        DonateModel model = this.model;
        toolbar.setTitle(model.getName());
        CircleImageView toAccountIcon = (CircleImageView) view.findViewById(com.lormetia.sms.R.id.ivAccountTo);
        fromAccountIcon = (CircleImageView) view.findViewById(com.lormetia.sms.R.id.ivAccountFrom);
        TextView changeSofText = (TextView) view.findViewById(com.lormetia.sms.R.id.tvChangeSoF);
        amountWordText = (TextView) view.findViewById(com.lormetia.sms.R.id.tvAmountWord);
        LinearLayout layout = (LinearLayout) view.findViewById(com.lormetia.sms.R.id.lf);
        amountLayout = (TextInputLayout) view.findViewById(com.lormetia.sms.R.id.lyMerAmount);
        (descriptionText = (TextViewExpandableAnimation) view.findViewById(com.lormetia.sms.R.id.tv_expand))
                .setText(model.getDescription());
        descriptionText.refresh();
        ((TextView) view.findViewById(com.lormetia.sms.R.id.tvTitle)).setText(model.getDescription());
        // All three views reach onClick through ClickForwarder; the index does not change where
        // the tap goes.
        fromAccountIcon.setOnClickListener(new ClickForwarder(this, 0));
        fromAccountText.setOnClickListener(new ClickForwarder(this, 1));
        inquiryButton.setOnClickListener(new ClickForwarder(this, 2));
        inquiryButton.setBackgroundResource(com.lormetia.sms.R.drawable.bottontrans);
        commentInput = (FormEditText) view.findViewById(com.lormetia.sms.R.id.edCommit);
        amountInput.addTextChangedListener(new z2_2(8, this));
        int operationId;
        Context context;
        Throwable failure;
        try {
            if (false) {
                throw (ParseException) null;
            }
            // The operation id for type 35 comes first; a ParseException here returns the view
            // with no wallet loaded and no request sent.
            operationId = new SofRepository(getContext()).getOperationIdByType(35);
            context = getContext();
        } catch (ParseException parseError) {
            failure = parseError;
            failure.printStackTrace();
            return view;
        }
        try {
            SQLiteOpenHelper helper = new DatabaseHelper(context);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            // Only the row count is used; zero rows for this operation means no wallets are stored
            // locally for it.
            Cursor cursor = writableDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationId, null);
            operationCount = cursor.getCount();
            cursor.close();
            helper.close();
            // Any failure in the query is swallowed, leaving operationCount at 0.
            writableDatabase.close();
        } catch (Exception exception) {
        }
        try {
            // Refresh the eligible sources of funds when none are cached for this operation
            if ((AppPrefs.getRemainingMillis(35) <= 0L || operationCount == 0) && online) {
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                OpsCodes codes = new OpsCodes();
                codes.setService(1);
                codes.setOperation(1);
                codes.setOperationType(35);
                request.setRequestId(RequestIdHelper.generateRequestId());
                request.setOpsCodes(codes);
                EligibilityService.requestEligibleSof(request, getContext());
            }
            // Runs on both branches and preselects a wallet from local storage; a ParseException
            // here leaves the screen without a chosen wallet.
            selectedSof = new SofRepository(getContext()).loadTopSof();
            fromAccountIcon.setImageResource(com.lormetia.sms.R.drawable.wallet);
            fromAccountText.setText(selectedSof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), fromAccountIcon);
            return view;
        } catch (ParseException parseError) {
            failure = parseError;
        }
        // Only reached from the ParseException catch of the block above.
        failure.printStackTrace();
        return view;
    }

    /** The system recreates the screen with this constructor; the screen then closes in onCreateView. */
    public DonateFragment() {
        model = null;
    }

    /**
     * The first value is overwritten: msisdn ends as the model's pos in text form, so pos 1234
     * gives "1234".
     */
    public DonateFragment(DonateModel model) {
        msisdn = "60000";
        this.model = model;
        msisdn = String.valueOf(model.getPos());
    }

    /**
     * Keeps the passed object itself, unlike onSofListSelected, which copies fields into a new
     * one; any tag other than "from" is ignored.
     */
    @Override
    public final void onSofSelected(SourceOfFundList list, String s) {
        if (s.equals("from")) {
            fromAccountIcon.setImageResource(com.lormetia.sms.R.drawable.wallet);
            selectedSof = list;
            fromAccountText.setText(list.getSofName());
            DialogUtils.startRotateAnimation(getContext(), fromAccountIcon);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate, before the dialog is created, so the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, com.lormetia.sms.R.style.AppTheme_FullScreenDialog);
    }

    /**
     * Called only when onCreateView returned a view, so toolbar is already set; the navigation
     * icon gets IndexClickListener and the menu gets HelpMenuListener.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        toolbar.setNavigationOnClickListener(new listeners.IndexClickListener(27, this));
        // The menu is inflated before its listener is set.
        toolbar.inflateMenu(com.lormetia.sms.R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new HelpMenuListener(this));
    }

    @Override
    public final void onSofListSelected(ListOfAllSof sof, String s) {
        if (s.equals("from")) {
            // Id, name, rank, credit and currency id are copied so the balance check and requests
            // read the picked wallet's values.
            selectedSof = new SourceOfFundList();
            fromAccountIcon.setImageResource(com.lormetia.sms.R.drawable.wallet);
            selectedSof.setSofId(sof.getSofId());
            selectedSof.setSofName(sof.getSofName());
            selectedSof.setSofRank(sof.getSofRank());
            selectedSof.setCredit(sof.getCredit());
            selectedSof.setSofCurrencyId(sof.getSofCurrencyId());
            fromAccountText.setText(sof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), fromAccountIcon);
        }
    }
}
