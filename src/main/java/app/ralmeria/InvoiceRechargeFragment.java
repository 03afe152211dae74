/*
 * Shows a full-screen dialog where the user picks a source of fund, types a 9-digit phone number
 * and an amount, and confirms a transfer to that number. onCreateView inflates the layout, binds
 * the view fields and wires listeners that take action codes: InvoiceClickListener,
 * BalanceInquiryClickListener and InvoiceTextWatcher. Those listeners then read and write the
 * public fields here. The article list comes from the Hawk cache, or from a network request when
 * the cached version differs. The phone watcher uses that list to pick selectedArticle. After
 * confirmation, onResult sends the transfer using selectedArticle, selectedSof and the two inputs.
 */
package app.ralmeria;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.ArticleList;
import api.modals.Beneficiary;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.Version;
import api.modals.request.ArticlListRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.ThridTransferRequest;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;

import app.adapter.ContactClickListener;
import app.adapter.FavoriteAdapter;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.util.DialogUtils;
import eligibility.EligibilityService;
import network.ApiClientProvider;
import prefs.AppPrefs;
import session.SessionUtils;
import settings.AppSettings;
import network.BillApi;
import validation.FieldValidator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Public fields are the state shared with the listener and watcher classes. The phone watcher sets
 * operatorDetected, operatorType, isMtnOperator and selectedArticle, and the send click reads
 * them.
 */
public class InvoiceRechargeFragment extends androidx.fragment.app.DialogFragment implements SofSelectionListener, ContactClickListener, StringCallback {
    public View rootView;
    public TextView amountWordText;
    public RecyclerView recyclerView;
    public CircleImageView accountFromImage;
    public LinearLayout inquiryLayout;
    public SourceOfFundList selectedSof;
    public TextView favNullText, contactNameText;
    /**
     * Raw list, cast to ArrayList<ArticleList> wherever it is read. When it is null,
     * setArticleForOperator and the 73 branch of the phone watcher show a warning instead of
     * choosing an article.
     */
    public ArrayList articleList;
    public ArticleList selectedArticle;
    /**
     * Read from the Hawk key IS_ONLINE in onCreateView. It picks between the cached and network
     * article paths, and between the PIN dialog and the confirmation sheet on send.
     */
    public boolean isOnline = false;
    public ImageView companyIcon;
    /**
     * Set true by the phone watcher when a known prefix is typed; the send click returns silently
     * while it is false.
     */
    public boolean operatorDetected = false;
    /**
     * Shown as the confirmation's To line only when non-empty; the phone watcher empties it on an
     * unknown prefix.
     */
    public String recipientAccount = "";
    public FormEditText phoneInput, amountInput;
    /**
     * Hides the inquiry button if true at view creation. It is reset to false on every phone
     * change and by resetForm.
     */
    public boolean hasInquiry = false;
    public boolean isMtnOperator = false;
    public TextView accountFromText, changeSofText, balanceText;
    public static AppSettings argsHolder;
    public Button inquiryButton, sendButton;
    public ImageButton qrButton;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab, favoriteFab;
    public Toolbar toolbar;
    public TextView favoriteText, contactTitle;
    public Boolean fabState;
    /**
     * Stays 0 until a prefix is recognised. It becomes 3 for 77/78, 1 for 71 and 2 for 73, and the
     * send click uses it for the minimum-amount checks.
     */
    public int operatorType = 0;
    /**
     * Registered in onCreateView. The contact-pick click (InvoiceClickListener action 2) launches
     * it, and ContactPickResultHandler receives the result.
     */
    public ActivityResultLauncher contactPickLauncher;

    /**
     * Prefills articleList from the cache at construction, before any view exists; onCreateView
     * may overwrite it.
     */
    public InvoiceRechargeFragment() {
        articleList = Hawk.get("articlList", null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen dialog style is set here in onCreate, before the dialog and its view are
        // created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbar is bound in onCreateView, which runs before onViewCreated, so it is set here.
        // Navigation uses action 0, which dismisses the dialog.
        toolbar.setNavigationOnClickListener(new InvoiceClickListener(this, 0));
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new HelpMenuClickListener(this));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.invoice_rechange, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.pay_invoice));
        isOnline = Hawk.get("IS_ONLINE", false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        phoneInput = rootView.findViewById(R.id.phone);
        companyIcon = rootView.findViewById(R.id.iv_company);
        accountFromText = rootView.findViewById(R.id.tcAccountFrom);
        accountFromImage = rootView.findViewById(R.id.ivAccountFrom);
        changeSofText = rootView.findViewById(R.id.tvChangeSoF);
        inquiryButton = rootView.findViewById(R.id.btInquiry);
        sendButton = rootView.findViewById(R.id.btSend);
        LinearLayout sbafoneLayout = rootView.findViewById(R.id.sbafoneLayout);
        balanceText = rootView.findViewById(R.id.tvBal);
        amountInput = rootView.findViewById(R.id.amount);
        RadioButton radioButton = rootView.findViewById(R.id.radioButton);
        RadioButton radioButton2 = rootView.findViewById(R.id.radioButton2);
        qrButton = rootView.findViewById(R.id.qrmerch);
        inquiryLayout = rootView.findViewById(R.id.lyInquiry);
        favNullText = rootView.findViewById(R.id.tvFavNull);
        contactNameText = rootView.findViewById(R.id.tvContactName);

        // The inquiry area starts hidden; the phone watcher shows it for the 77/78 and 71
        // prefixes.
        inquiryLayout.setVisibility(View.GONE);
        if (hasInquiry) {
            inquiryButton.setVisibility(View.GONE);
        }

        inquiryButton.setOnClickListener(new BalanceInquiryClickListener(this, 0));


        addFab = rootView.findViewById(R.id.add_fab);
        contactFab = rootView.findViewById(R.id.im_contact);
        favoriteFab = rootView.findViewById(R.id.im_favorite);
        contactTitle = rootView.findViewById(R.id.im_contact_title);
        favoriteText = rootView.findViewById(R.id.im_favorite_text);

        // The secondary FABs and their labels start hidden, matching the fabState false set below,
        // which resetFabs also restores.
        favoriteFab.setVisibility(View.GONE);
        contactFab.setVisibility(View.GONE);
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);

        // Registered while the view is created. The result handler gets this fragment so it can
        // write the picked contact back into its fields.
        contactPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ContactPickResultHandler(this));


        fabState = false;
        // The three FABs share BalanceInquiryClickListener with actions 1, 2 and 3; the inquiry
        // button above uses action 0.
        addFab.setOnClickListener(new BalanceInquiryClickListener(this, 1));
        favoriteFab.setOnClickListener(new BalanceInquiryClickListener(this, 2));
        contactFab.setOnClickListener(new BalanceInquiryClickListener(this, 3));
        sendButton.setOnClickListener(new InvoiceClickListener(this, 1));

        qrButton.setOnClickListener(new InvoiceClickListener(this, 2));
        // Offline, the screen works only with a cached article list. Without one, a toast is shown
        // and the screen closes through dismiss().
        if (!isOnline) {
            inquiryLayout.setVisibility(View.GONE);
            if (Hawk.get("articlList", null) != null) {
                articleList = Hawk.get("articlList", null);
            } else {
                Toast.makeText(getContext(), R.string.conect_to_network, Toast.LENGTH_LONG).show();
                dismiss();
            }
        } else {
            // The article version from vCONFIG (or -1 when that key is absent) is compared with
            // the long under aVersion (0 by default). Equal values reuse the cached list. For
            // example, local 5 against stored 7, or -1 against 0 when neither key exists, sends an
            // ArticlList request handled by ContactPickResultHandler.
            Version version = Hawk.get("vCONFIG", null);
            long localArticleVersion = version == null ? -1 : version.getArticle();
            long onlineArticleVersion = Hawk.get("aVersion", (long) 0);
            if (localArticleVersion == onlineArticleVersion) {
                articleList = Hawk.get("articlList", null);
            } else {
                ArticlListRequest request = new ArticlListRequest();
                request.setLang(com.bumptech.glide.d.u(getContext()));
                request.setRequestId(RequestIdHelper.generateRequestId());
                APIInterface apiService =
                        (APIInterface) ApiClientProvider.getInstance(getContext()).getApi();


                apiService.ArticlList(request).enqueue(new ContactPickResultHandler(this));
            }


        }
        amountWordText = rootView.findViewById(R.id.tvAmountWord);
        amountInput.addTextChangedListener(new InvoiceTextWatcher(this, 0));
        try {

            SofRepository db = new SofRepository(getContext());
            // Looks up the operation id for type 46, then counts its operation_sof rows to see
            // whether any sources are stored locally for it.
            int s = db.getOperationIdByType(46);
            int data = 0;

            try {
                DatabaseHelper helper = new DatabaseHelper(getContext());
                SQLiteDatabase database = helper.getWritableDatabase();
                Cursor cursor = database.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + s, null);
                data = cursor.getCount();
                cursor.close();
                helper.close();
                database.close();
            } catch (Exception e) {

            }
            long time = 0;
            time = AppPrefs.getRemainingMillis(46);
            Log.d("time", time + "");
            // Eligible sources are re-requested when the remaining time has run out or no rows
            // exist, for example time 0 or data 0. Offline, the request is skipped and the local
            // data is used as it stands.
            if (time <= 0 || data == 0) {
                if (isOnline) {
                    MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                    OpsCodes temp = new OpsCodes();
                    temp.setService(1);
                    temp.setOperation(1);
                    temp.setOperationType(46);
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    request.setOpsCodes(temp);
                    EligibilityService.requestEligibleSof(request,getContext());
                }

            }
            // Runs whether or not a request was sent, taking the source loadTopSof returns
            // straight away.
            loadDefaultSof();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("ParseException", e + "");
        }

        // setFilters replaces any filters from the layout with just this AmountInputFilter, built
        // with 7 and this fragment.
        AmountInputFilter filter = new AmountInputFilter(7, this);
        phoneInput.setFilters(new InputFilter[]{filter});
        // Phone watcher (action 1): runs operator detection on every change to the number.
        phoneInput.addTextChangedListener(new InvoiceTextWatcher(this, 1));
        accountFromImage.setOnClickListener(new InvoiceClickListener(this, 3));
        ImageView addContact = rootView.findViewById(R.id.imageaddContact);
        addContact.setOnClickListener(new InvoiceClickListener(this, 4));

        Log.d("hhh", "hor");
        ArrayList<Contact> favoriteContact = new ArrayList<>();
        // Favorites appear only when the Hawk key ContactFavorite0 exists. The adapter is given an
        // empty list, so its getItemCount result decides whether the list or favNullText is shown.
        if (Hawk.get("ContactFavorite" + 0, null) != null) {
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(layoutManager);

            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(getContext(), favoriteContact, this, 42102, 0);

            int favoriteCount = favoriteAdapter.getItemCount();
            if (favoriteCount >= 1) {
                favNullText.setVisibility(View.GONE);
                recyclerView.setAdapter(favoriteAdapter);
            } else {

                recyclerView.setVisibility(View.GONE);
                favNullText.setVisibility(View.VISIBLE);

            }
        } else {

            recyclerView.setVisibility(View.GONE);
            favNullText.setVisibility(View.VISIBLE);

        }


        return rootView;
    }


    /**
     * Clears the chosen source, the inquiry state and both inputs, and restores the empty-wallet
     * prompt. Clearing the phone also fires the phone watcher, which hides the amount field again.
     */
    public static void resetForm(InvoiceRechargeFragment fragment) {

        fragment.selectedSof = null;
        fragment.hasInquiry = false;
        fragment.balanceText.setVisibility(View.GONE);
        fragment.inquiryLayout.setVisibility(View.GONE);
        fragment.phoneInput.setText("");
        fragment.amountInput.setText("");
        fragment.accountFromText.setText(R.string.select_wallet);
        fragment.accountFromImage.setImageResource(R.drawable.walletempty);
    }

    /**
     * Without a source, shows a toast, runs a rotate animation on the wallet icon and returns
     * false.
     */
    public final boolean checkWalletSelected() {
        if (selectedSof == null) {
            Toast.makeText(getContext(), getString(R.string.mobile_select_wallet_from_to), Toast.LENGTH_SHORT).show();
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);
            return false;
        }
        return true;
    }

    /**
     * Requires exactly 9 characters starting with 77, 78, 71 or 73. For example, "771234567"
     * passes, while "761234567" and "77123456" set the phone error.
     */
    public final boolean validatePhone() {
        boolean isValid = true;
        if (phoneInput.getText().toString().length() != 9 || (
                !FieldValidator.startsWith(phoneInput, "77")
                && !FieldValidator.startsWith(phoneInput, "78")
                && !FieldValidator.startsWith(phoneInput, "71")
                && !FieldValidator.startsWith(phoneInput, "73"))) {
            phoneInput.setError(getString(R.string.phone_error));
            isValid = false;
        }
        return isValid;
    }

    @Override
    public final void onSofListSelected(ListOfAllSof sofList, String field) {
        accountFromImage.setImageResource(R.drawable.wallet);
        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(sofList.getSofId());
        selectedSof.setSofCurrencyId(sofList.getSofCurrencyId());
        selectedSof.setSofName(sofList.getSofName());
        selectedSof.setSofRank(sofList.getSofRank());
        selectedSof.setCredit(sofList.getCredit());
        accountFromText.setText(selectedSof.getSofName());
        com.bumptech.glide.c_2.u(sofList.getSofCurrencyId());
    }

    @Override
    public final void onSofSelected(SourceOfFundList sofList, String field) {
        selectedSof = sofList;
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(selectedSof.getSofName());

        changeSofText.setText(selectedSof.getCredit() + " " + SessionUtils.getCurrencyName(selectedSof.getSofCurrencyId()));
        com.bumptech.glide.c_2.u(sofList.getSofCurrencyId());
    }

    public final void loadDefaultSof() {
        // Takes the source loadTopSof returns, shows its name on the wallet row and animates the
        // wallet icon.
        SofRepository db;
        db = new SofRepository(getContext());
        selectedSof = db.loadTopSof();
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromText.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        com.bumptech.glide.c_2.u(selectedSof.getSofCurrencyId());
    }

    /**
     * Scans the whole list and keeps the last article whose trimmed operator equals the trimmed
     * code and whose getType() is false. With no match, selectedArticle keeps its earlier value. A
     * null list shows a warning with ConfirmDialogCallback action 0 instead.
     */
    public final void setArticleForOperator(String operatorCode) {
        if (articleList != null) {
            ArrayList<ArticleList> marchent = new ArrayList<>();
            ArrayList<ArticleList> exist = new ArrayList<>();

            for (ArticleList article : (ArrayList<ArticleList>) articleList) {

                if (article.getOperator().trim().equals(operatorCode.trim()) && !article.getType()) {
                    selectedArticle = article;
                }
            }
        } else {
            DialogUtils.showWarningDialog(getContext(), "يجب اولا الدخول عبر الانترنت ", false,
                    new ConfirmDialogCallback(this, 0));
        }
    }

    @Override
    public final void onResult(String status) {
        Log.d("conferm", status);
        if (status == "ok") {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(getContext());

            ThridTransferRequest request = new ThridTransferRequest();
            // Relies on selectedArticle from the phone watcher; the phone becomes an MSISDN
            // beneficiary and the amount is sent as the quantity.
            request.setArticleId(selectedArticle.getArticleId());
            Beneficiary thirdvlues = new Beneficiary();
            thirdvlues.setIdentifier(phoneInput.getText() + "");
            thirdvlues.setType("MSISDN");
            request.setBeneficiary(thirdvlues);
            request.setNewOrReCode(1);
            request.setQuantity(Double.parseDouble(amountInput.getText() + ""));
            request.setSofCurrencyId(selectedSof.getSofCurrencyId());
            request.setDebitedBalanceId(selectedSof.getSofId());
            request.setDebitedBalanceIdSpecified(true);
            request.setRequestId(RequestIdHelper.generateRequestId());
            BillApi.thirdTransfer(request,getContext()).enqueue(new com.google.protobuf.j_2(this, dialog, 24));
        }
    }

    /**
     * Collapses the FAB menu: hides both secondary buttons and their labels, shrinks the main
     * button and clears fabState.
     */
    public final void resetFabs() {
        // Reset views
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);

        // Reset states
        contactFab.hide();
        favoriteFab.hide();
        addFab.shrink();
        fabState = false;
    }

    @Override
    public final void onContactClicked(int phoneType, Contact contact) {
        phoneInput.setText(contact.getPhone());
        contactNameText.setText(contact.getName());
    }


}
