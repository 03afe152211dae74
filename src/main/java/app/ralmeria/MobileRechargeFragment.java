/*
 * Shows a full-screen dialog that tops up a mobile number from a chosen source of funds (SoF).
 * onCreateView binds the views and click listeners and, when online, reloads the article list if
 * the stored config version differs from the cached one. It also starts an eligible-SoF sync when
 * the local data is empty or expired, and preselects the SoF returned by loadTopSof. Tapping an
 * article goes to onItemClick, which checks the wallet, the phone prefix and the credit. It then
 * opens a confirmation sheet when online, or an SMS PIN dialog when offline. An "ok" string
 * arriving in onResult sends a third-party transfer built from the shared fields selectedSof,
 * selectedArticle, isFixedAmount and the phone and amount inputs, so those must be set first.
 */
package app.ralmeria;

import androidx.appcompat.widget.z2_2;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.ArticleList;
import api.modals.Beneficiary;
import api.modals.BillList;
import api.modals.DebitedActor;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.Version;
import api.modals.request.ArticlListRequest;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.ThridTransferRequest;

import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.TransactionBottomSheet;
import app.account.form.RadioCheckedListener;
import app.adapter.ArticleBillAdapter;
import app.adapter.ContactClickListener;
import app.adapter.FavoriteAdapter;
import settings.AppSettings;
import listeners.ArticleListProvider;
import androidx.activity.result.contract.ActivityResultContracts;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.util.DialogUtils;
import eligibility.EligibilityService;
import network.ApiClientProvider;
import prefs.AppPrefs;
import session.SessionUtils;
import network.BillApi;
import validation.FieldValidator;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Acts as the callback target for the SoF pickers (onSofSelected, onSofListSelected), the list
 * adapters (onItemClick, onContactClicked) and string results (onResult), so these fields are
 * written from several entry points.
 */
public class MobileRechargeFragment extends androidx.fragment.app.DialogFragment implements SofSelectionListener, ContactClickListener, StringCallback, ArticleListProvider {

    public FormEditText phone, amount;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab, favoriteFab;
    public TextView contactTitle, changeSofText, contactNameText, favoriteText, balanceText;
    public ImageView operatorLogo;
    public CircleImageView accountFromImage;
    public TextView accountFromName, favoritesEmptyText;
    public RecyclerView billsArticlesList, favoritesList;
    public Button sendButton, inquiryButton;
    public ActivityResultLauncher contactPickerLauncher;
    public ImageButton qrMerchantButton;
    public Toolbar toolbar;
    /**
     * Reset to false both when the view is created and in resetFields.
     */
    public Boolean sendEnabled;
    public View rootView;
    /**
     * Empty by default; confirmRecharge fills the modal's recipient only when this is non-empty.
     */
    public String recipientPhone = "";
    /**
     * When true, the confirmation shows the article's own amount and the transfer quantity is 1.
     * When false, both are parsed from the amount field. setupOperatorMode sets it to false.
     */
    public boolean isFixedAmount = false;
    /**
     * Read only once, in onCreateView, so it must be set before the view is created.
     * setupOperatorMode can make the inquiry button visible again when online.
     */
    public boolean hideInquiry = false;
    /**
     * Raw list of ArticleList objects read from the Hawk key "articlList". If nothing is cached it
     * stays null, and loadArticles then leaves through its catch without changing anything.
     */
    public ArrayList articleList;
    /**
     * The filtered subset that loadArticles rebuilds on each call; onItemClick looks up the tapped
     * position in it.
     */
    public ArrayList articles;
    public LinearLayout spinnerLayout, sbafoneLayout, inquiryLayout, balanceLayout;
    public RadioGroup rechargeTypeGroup;
    public static AppSettings pickerListener;
    public SourceOfFundList selectedSof;
    public ArticleList selectedArticle;
    /**
     * Starts at 0; setupOperatorMode sets it to 3.
     */
    public int rechargeMode = 0;
    /**
     * Read from Hawk "IS_ONLINE" (default false). It decides whether network calls are made,
     * whether the balance and inquiry views show, and whether a purchase goes to confirmation or
     * to the SMS path.
     */
    public boolean isOnline;


    /**
     * Loads the cached article list as soon as the fragment is constructed; onCreateView reads the
     * same key again when offline.
     */
    public MobileRechargeFragment() {
        this.articleList = Hawk.get("articlList", null);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog); // Using the Full Screen Dialog Theme
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The toolbar field is assigned in onCreateView, which runs before onViewCreated, so it is
        // non-null here.
        super.onViewCreated(view, savedInstanceState);
        // Set up the toolbar navigation click
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        // Inflate the toolbar menu and set menu item click listener
        toolbar.inflateMenu(R.menu.help_menu);
        toolbar.setOnMenuItemClickListener(new HelpMenuListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.mobile_recharge, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recharge_now));
        isOnline = Hawk.get("IS_ONLINE", false);
        favoritesList = rootView.findViewById(R.id.recyclerView);
        phone = rootView.findViewById(R.id.phone);
        operatorLogo = rootView.findViewById(R.id.iv_company);
        accountFromName = rootView.findViewById(R.id.tcAccountFrom);
        accountFromImage = rootView.findViewById(R.id.ivAccountFrom);
        changeSofText = rootView.findViewById(R.id.tvChangeSoF);
        spinnerLayout = rootView.findViewById(R.id.lyspinner);
        sendButton = rootView.findViewById(R.id.btSend);
        sbafoneLayout = rootView.findViewById(R.id.sbafoneLayout);
        rechargeTypeGroup = rootView.findViewById(R.id.typerechange);
        favoritesEmptyText = rootView.findViewById(R.id.tvFavNull);
        RadioButton prepaidButton = rootView.findViewById(R.id.radioButton);
        RadioButton postpaidButton = rootView.findViewById(R.id.radioButton2);
        qrMerchantButton = rootView.findViewById(R.id.qrmerch);
        billsArticlesList = rootView.findViewById(R.id.rvBillsArt);
        addFab = rootView.findViewById(R.id.add_fab);
        contactFab = rootView.findViewById(R.id.im_contact);
        favoriteFab = rootView.findViewById(R.id.im_favorite);
        contactTitle = rootView.findViewById(R.id.im_contact_title);
        favoriteText = rootView.findViewById(R.id.im_favorite_text);
        // The contact and favorite buttons and their labels start hidden; resetFields hides them
        // again.
        favoriteFab.setVisibility(View.GONE);
        contactFab.setVisibility(View.GONE);
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        inquiryLayout = rootView.findViewById(R.id.lyInquiry);
        inquiryButton = rootView.findViewById(R.id.btInquiry);
        balanceText = rootView.findViewById(R.id.tvBal);
        amount = rootView.findViewById(R.id.amount);
        contactNameText = rootView.findViewById(R.id.tvContactName);
        inquiryLayout.setVisibility(View.GONE);
        balanceLayout = rootView.findViewById(R.id.lyBalance);
        // ContactPickResult handles the contact-picker result here and is also used as the
        // Retrofit callback for the article-list request below.
        contactPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ContactPickResult(this));

        if (hideInquiry)
            inquiryButton.setVisibility(View.GONE);

        // SendFormClickListener and ActionClickListener are shared classes; the integer passed in
        // picks which action each view triggers.
        inquiryButton.setOnClickListener(new SendFormClickListener(this, 0));

        sendEnabled = false;
        addFab.setOnClickListener(new SendFormClickListener(this, 1));
        favoriteFab.setOnClickListener(new SendFormClickListener(this, 2));
        contactFab.setOnClickListener(new SendFormClickListener(this, 3));
        sendButton.setOnClickListener(new ActionClickListener(this, 1));
        qrMerchantButton.setOnClickListener(new ActionClickListener(this, 2));


        // Offline, the screen can only work from the cached article list. Without it the user gets
        // a connect-to-network toast and the dialog is dismissed.
        if (!isOnline) {
            if (Hawk.get("articlList", null) != null) {
                this.articleList = Hawk.get("articlList", null);
            } else {
                Toast.makeText(getContext(), R.string.conect_to_network, Toast.LENGTH_LONG).show();
                // Execution continues after dismiss(), so the rest of the setup still runs.
                dismiss();
            }

        } else {
            Version config = Hawk.get("vCONFIG", null);

            // Reload the articles only when the cached version differs
            if ((config != null ? config.getArticle() : -1L) != Hawk.get("aVersion", 0L)) {
                ArticlListRequest articlListRequest = new ArticlListRequest();
                articlListRequest.setLang(com.bumptech.glide.d.u(getContext()));
                // Each request carries a fresh id from RequestIdHelper.
                final String Id = RequestIdHelper.generateRequestId();
                articlListRequest.setRequestId(Id);

                ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi())
                        .ArticlList(articlListRequest).enqueue(new ContactPickResult(this));
            }
        }

        // Stays 0 if the count query fails, which forces a sync below.
        int nbSof = 0;

        try {
            Context context = getContext();
            SofRepository sofRepository = new SofRepository(context);
            // Operation type 46 is the same value used for the eligibility request, the
            // remaining-time lookup and the charge request in onItemClick.
            int operationType = sofRepository.getOperationIdByType(46);

            try {
                DatabaseHelper db = new DatabaseHelper(getContext());
                SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                // Only the row count is used, to tell whether any SoF is stored locally for this
                // operation.
                Cursor mCount = sqLiteDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + operationType, null);
                nbSof = mCount.getCount();
                mCount.close();
                db.close();
                sqLiteDatabase.close();
            } catch (Exception e) {
            }

            long lastUpdate = AppPrefs.getRemainingMillis(46);
            // A sync is needed when the stored period has run out or nothing is stored. For
            // example, remaining -1 ms gives a sync; 5000 ms with 3 stored rows gives none.
            boolean shouldSync = lastUpdate <= 0 || nbSof == 0;

            // Offline, no sync is ever attempted, even when shouldSync is true.
            if (shouldSync && isOnline) {
                MyEligibleSoFRequest requestClass = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(46);
                final String rId = RequestIdHelper.generateRequestId();
                requestClass.setRequestId(rId);
                requestClass.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(requestClass, getContext());
            }

            Context context2 = getContext();
            SofRepository sofRepository2 = new SofRepository(context2);
            // Preselects a default SoF from the local repository so the user can buy without
            // opening the picker.
            SourceOfFundList defaultSof = sofRepository2.loadTopSof();
            selectedSof = defaultSof;
            accountFromImage.setImageResource(R.drawable.wallet);
            accountFromName.setText(defaultSof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        phone.setFilters(new InputFilter[]{new AmountInputFilter(8, this)});
        phone.addTextChangedListener(new z2_2(9, this));

        // Handle click on account from (SoF)
        accountFromImage.setOnClickListener(new ActionClickListener(this, 3));

        ImageView pickContactImage = rootView.findViewById(R.id.imageaddContact);
        pickContactImage.setOnClickListener(new ActionClickListener(this, 4));

        rechargeTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener(4, this));


        phone.requestFocus();
        ArrayList<Contact> contactList = new ArrayList<>();
        // Favorites are shown only when Hawk holds "ContactFavorite0". contactList is passed
        // empty, and visibility depends only on adapter.getItemCount().
        if (Hawk.get("ContactFavorite0", null) != null) {

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            favoritesList.setLayoutManager(layoutManager);

            // 42103 is the same operator code that setupOperatorMode passes to loadArticles.
            FavoriteAdapter adapter = new FavoriteAdapter(getContext(), contactList, this, 42103, 0);

                if (adapter.getItemCount() >= 1) {
                    favoritesEmptyText.setVisibility(View.GONE);
                    favoritesList.setAdapter(adapter);

                } else {
                    favoritesList.setVisibility(View.GONE);
                    favoritesEmptyText.setVisibility(View.VISIBLE);
                }
            } else {
            favoritesList.setVisibility(View.GONE);
            favoritesEmptyText.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Returns false with a toast and a rotate hint on the account image when no SoF is selected.
     */
    public final boolean validateWallet() {
        if (selectedSof == null) {
            Toast.makeText(getContext(), getString(R.string.mobile_select_wallet_from_to), Toast.LENGTH_SHORT).show();
            DialogUtils.startRotateAnimation(getContext(), accountFromImage);
            return false;
        }
        return true;
    }

    public final boolean validatePhone() {
        // Passes when FieldValidator.startsWith matches any of the three prefixes. Otherwise it
        // puts an error on the phone field and returns false.
        if (FieldValidator.startsWith(phone, "73") || FieldValidator.startsWith(phone, "71") || FieldValidator.startsWith(phone, "70")) {
            return true;
        } else {
            phone.setError(getString(R.string.phone_error));
            return false;

        }
    }

    /**
     * Collapses the add-button menu: hides both small buttons and their labels, shrinks the
     * extended button and clears sendEnabled.
     */
    public final void resetFields() {
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        contactFab.hide();
        favoriteFab.hide();
        addFab.shrink();
        sendEnabled = false;
    }

    /**
     * Shows the confirmation dialog for the recharge.
     */
    public final void confirmRecharge() {
        // Preconditions: selectedSof is non-null. If isFixedAmount is true, selectedArticle must
        // be non-null; if false, the amount field must parse as a double, since Double.valueOf
        // throws NumberFormatException on empty text.
        ConfirmModal confirmationModal = new ConfirmModal();
        confirmationModal.setTitle(getString(R.string.recharge_sure));
        confirmationModal.setFrom(selectedSof.getSofName());
        if (!recipientPhone.isEmpty())
            confirmationModal.setTo(recipientPhone);
        confirmationModal.setPhone(phone.getText().toString());
        if (isFixedAmount) {
            confirmationModal.setAmount(selectedArticle.getAmount());
        } else {
            Double dd = Double.valueOf(amount.getText().toString());
            confirmationModal.setAmount(dd);
        }
        confirmationModal.setCurrency(SessionUtils.getCurrencyName(selectedSof.getSofCurrencyId()));
        confirmationModal.setType("MOBILE");
        // The user's answer is routed through a HelpMenuListener wrapping this fragment. The sheet
        // is made non-cancelable so it cannot be dismissed without a choice.
        androidx.fragment.app.DialogFragment confirmSheet = new TransactionBottomSheet(new HelpMenuListener(this), confirmationModal);
        confirmSheet.setCancelable(false);
        confirmSheet.show(getParentFragmentManager(), "confirm_self_tran");
    }

    public final void showInsufficientBalance() {
        DialogUtils.showWarningDialog(getContext(), getString(R.string.not_have_bal_mes), false, new OtpCallback(this, 2));
    }

    /**
     * In the "42103" branch no list is built. selectedArticle becomes the last article with that
     * operator and getType() false, and articles stays empty. For example, three such-operator
     * entries with types false, true, false select the third.
     */
    public final void loadArticles(String bType) {
        try {
            ArrayList artList = articleList;
            articles = new ArrayList();
            ArrayList<ArticleList> mtnArts = new ArrayList<>();
            if (bType.trim().equals("42103")) {
                for (int i = 0; i < artList.size(); i++) {
                    ArticleList article = (ArticleList) artList.get(i);
                    if (article.getOperator().trim().equals(bType.trim()) && (!article.getType()))
                        selectedArticle = article;
                }
            } else {
                for (int i = 0; i < artList.size(); i++) {
                    ArticleList article = (ArticleList) artList.get(i);
                    // Other operators keep only articles whose type is true and whose MTN, Saba or
                    // Ytel type equals 3.
                    if (article.getOperator().trim().equals(bType.trim()) && article.getType() && ((article.getMtnType() == 3) || (article.getSabaType() == 3) || (article.getYtelType() == 3))) {
                        articles.add(article);
                    }
                }
                // When nothing matches, the grid's previous adapter and visibility are left
                // untouched.
                if (articles.size() >= 1) {
                    RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(getContext(), 3);
                    ((GridLayoutManager) layoutmanager).setOrientation(LinearLayoutManager.VERTICAL);
                    billsArticlesList.setLayoutManager(layoutmanager);
                    ArticleBillAdapter adapter = new ArticleBillAdapter(getContext(), articles, this, 0);
                    billsArticlesList.setAdapter(adapter);
                    billsArticlesList.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSofSelected(SourceOfFundList sourceOfFundList, String s) {
        // Unlike onSofListSelected, this also shows the credit and currency. A credit of 1500.0
        // displays as "1500.0 " followed by the currency name.
        selectedSof = sourceOfFundList;
        accountFromImage.setImageResource(R.drawable.wallet);
        accountFromName.setText(selectedSof.getSofName());
        changeSofText.setText(selectedSof.getCredit() + " " + SessionUtils.getCurrencyName(selectedSof.getSofCurrencyId()));
    }


    public final void showSmsAlert() {
        // This is the offline purchase path; OtpCallback with index 0 handles the dialog's result.
        DialogUtils.showPinConfirmDialog(getContext(), getString(R.string.sms_alert_title), getString(R.string.send_sms), new OtpCallback(this, 0));
    }

    /**
     * Online, the balance and inquiry views are shown; offline they are hidden. In both cases the
     * inquiry area and send button become visible and the recharge-type radio group is hidden.
     */
    public final void setupOperatorMode() {
        if (!isOnline) {
            balanceLayout.setVisibility(View.GONE);
            inquiryButton.setVisibility(View.GONE);
        } else {
            balanceLayout.setVisibility(View.VISIBLE);
            inquiryButton.setVisibility(View.VISIBLE);
        }

        inquiryLayout.setVisibility(View.VISIBLE);

        sendButton.setVisibility(View.VISIBLE);

        rechargeTypeGroup.setVisibility(View.GONE);

        isFixedAmount = false;
        operatorLogo.setImageResource(R.drawable.yemenmobile);
        operatorLogo.setVisibility(View.VISIBLE);
        loadArticles("42103");
        rechargeMode = 3;
    }

    // List for recharge mobile selection
    @Override
    public void onItemClick(int i) {
        // The position indexes the articles list built by loadArticles, so that list must be
        // populated for the tapped position.
        selectedArticle = (ArticleList) articles.get(i);
        // Short-circuit order: the phone prefix is checked only after a wallet is present.
        if (validateWallet() && validatePhone()) {
            if (isOnline) {
                if (selectedArticle != null) {
                    // For example, a credit of 500 against an article amount of 1000 shows the
                    // insufficient-balance warning and stops here.
                    if (selectedSof.getCredit() < selectedArticle.getAmount()) {
                        showInsufficientBalance();
                    } else {
                        ComputeChargeRequest cRequest = new ComputeChargeRequest();
                        DebitedActor creditor = new DebitedActor();
                        DebitedActor debted = new DebitedActor();

                        final String receiver = phone.getText() + "";
                        debted.setMSISDN(receiver);
                        debted.setType("MSISDN");

                        cRequest.setCreditedActor(debted);
                        creditor.setType("MSISDN");
                        SessionUtils.init(getContext());
                        final String sender = "" + SessionUtils.getMsisdn();
                        creditor.setMSISDN(sender);
                        cRequest.setDebitedActor(creditor);
                        final int mount = (int) selectedArticle.getAmount();
                        cRequest.setAmount(Double.parseDouble(mount + ""));
                        cRequest.setDebitedSofId(selectedSof.getSofId());
                        cRequest.setCurrencyId(selectedSof.getSofCurrencyId());
                        cRequest.setOperationType(46);
                        final String rId = RequestIdHelper.generateRequestId();
                        cRequest.setRequestId(rId);
                        confirmRecharge();
                    }
                }
            } else {
                // Offline, the purchase goes through the SMS PIN dialog instead of the
                // confirmation sheet.
                showSmsAlert();
            }
        }
    }

    @Override
    public void onBillsLoaded(BillList billList) {
    }

    @Override
    public void onResult(String string) {
        // Only the "ok" answer triggers the transfer; any other string does nothing.
        if (string == "ok") {
            // Show progress dialog
            Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());

            ThridTransferRequest request = new ThridTransferRequest();

            request.setArticleId(selectedArticle.getArticleId());

            Beneficiary target = new Beneficiary();
            final String rec = phone.getText() + "";
            target.setIdentifier(rec);
            target.setType("MSISDN");

            request.setNewOrReCode(1);
            request.setBeneficiary(target);
            // A fixed article is sent as quantity 1. Otherwise the typed amount is used, so "250"
            // gives 250.0, and empty text throws NumberFormatException.
            double qty = isFixedAmount ? 1.00 : Double.parseDouble(amount.getText() + "");
            request.setQuantity(qty);
            request.setSofCurrencyId(selectedSof.getSofCurrencyId());
            request.setDebitedBalanceId(selectedSof.getSofId());
            request.setDebitedBalanceIdSpecified(true);
            final String rId = RequestIdHelper.generateRequestId();
            request.setRequestId(rId);

            // The progress dialog is handed to the response callback along with this fragment.
            BillApi.thirdTransfer(request, getContext()).enqueue(new com.google.protobuf.j_2(this, progressDialog, 25));
        }

    }

    @Override
    public void onContactClicked(int position, Contact contact) {
        // setText also runs the phone field's input filter and text watcher, just as typing would.
        phone.setText(contact.getPhone());
        contactNameText.setText(contact.getName());
    }

    /**
     * Builds a new SoF from the picked entry, including its credit. The balance check in
     * onItemClick then sees the picked entry's credit.
     */
    @Override
    public void onSofListSelected(ListOfAllSof listOfAllSof, String argb) {

        accountFromImage.setImageResource(R.drawable.wallet);
        selectedSof = new SourceOfFundList();
        selectedSof.setSofId(listOfAllSof.getSofId());
        selectedSof.setSofCurrencyId(listOfAllSof.getSofCurrencyId());
        selectedSof.setSofName(listOfAllSof.getSofName());
        selectedSof.setSofRank(listOfAllSof.getSofRank());
        selectedSof.setCredit(listOfAllSof.getCredit());

        // Unlike onSofSelected, the credit label in changeSofText is not updated here.
        accountFromName.setText(selectedSof.getSofName());

    }
}
