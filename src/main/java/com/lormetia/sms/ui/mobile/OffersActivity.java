package com.lormetia.sms.ui.mobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.ArticleList;
import api.modals.Beneficiary;
import api.modals.BillList;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.request.ThridTransferRequest;
import api.modals.response.ThridTransferResponse;

import app.account.AllowedSofSheet;
import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.TransactionBottomSheet;
import app.account.form.RadioCheckedListener;
import app.adapter.ArticleBillAdapter;
import app.adapter.ContactClickListener;
import app.db.SofRepository;
import app.ralmeria.OffersClickListener;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.modal.Contact;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import favorites.BaseSmsActivity;

import java.util.ArrayList;

import listeners.ArticleListProvider;
import network.BillApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionUtils;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import wallet.WalletUtils;

/**
 * Bundle offers of the mobile operators: the operator is taken from the typed number, the line
 * type from the radio buttons, and a tapped offer is bought for that number.
 */
public class OffersActivity extends BaseSmsActivity implements ContactClickListener, SofSelectionListener, StringCallback, ArticleListProvider {
    public static final int DEFAULT_STATE = 0;
    public FormEditText phone;
    public int mobileType = 1;
    public int selectedType = 1;
    public Boolean isFavorite = false;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton imContact, imFavorite;
    public TextView imContactTitle, imFavoriteText, accountFromName, emptyText;
    public CircleImageView accountFromIcon;
    public RadioGroup typeGroup;
    public RecyclerView offersList;
    public ArrayList<ArticleList> offers = new ArrayList<>();
    public SourceOfFundList selectedSof;
    public ArticleList selectedOffer;
    public ActivityResultLauncher<Intent> contactPickLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        phone = findViewById(R.id.phone);
        addFab = findViewById(R.id.add_fab);
        imContact = findViewById(R.id.im_contact);
        imFavorite = findViewById(R.id.im_favorite);
        imContactTitle = findViewById(R.id.im_contact_title);
        imFavoriteText = findViewById(R.id.im_favorite_text);
        accountFromName = findViewById(R.id.tcAccountFrom);
        accountFromIcon = findViewById(R.id.ivAccountFrom);
        typeGroup = findViewById(R.id.typerechange);
        offersList = findViewById(R.id.rvBillsArt);
        emptyText = findViewById(R.id.tvFavNull);
        offersList.setLayoutManager(new GridLayoutManager(this, 3));
        imContact.setVisibility(View.GONE);
        imFavorite.setVisibility(View.GONE);
        imContactTitle.setVisibility(View.GONE);
        imFavoriteText.setVisibility(View.GONE);
        addFab.setOnClickListener(new OffersClickListener(this, 0));
        imFavorite.setOnClickListener(new OffersClickListener(this, 1));
        imContact.setOnClickListener(new OffersClickListener(this, 2));
        typeGroup.setOnCheckedChangeListener(new RadioCheckedListener(5, this));
        accountFromIcon.setOnClickListener(v -> new AllowedSofSheet(this, "from", 46).show(getSupportFragmentManager(), "coFoS"));
        contactPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Contact contact = DialogUtils.readContactFromUri(this, result.getData().getData());
                if (contact != null) {
                    phone.setText(contact.getPhone());
                }
            }
        });
        phone.setFilters(new InputFilter[]{new AmountInputFilter(9, this)});
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 9) {
                    hideAddButtons();
                    addFab.hide();
                    loadOffers();
                } else {
                    addFab.show();
                    showOffers(new ArrayList<>());
                }
            }
        });
        selectedSof = new SofRepository(this).loadTopSof();
        accountFromIcon.setImageResource(R.drawable.wallet);
        accountFromName.setText(selectedSof.getSofName());
    }

    public final void loadOffers() {
        String number = phone.getText().toString().trim();
        if (number.startsWith("71")) {
            loadOffersForOperator("42101");
        } else if (number.startsWith("73")) {
            loadOffersForOperator("42102");
        } else if (number.startsWith("77") || number.startsWith("78")) {
            loadBillOffers(this);
        }
    }

    /**
     * Offers of operator code whose line type matches the chosen radio button.
     */
    public final void loadOffersForOperator(String code) {
        ArrayList<ArticleList> articles = Hawk.get("articlList", null);
        ArrayList<ArticleList> list = new ArrayList<>();
        if (articles != null) {
            for (ArticleList article : articles) {
                if (article.getOperator().trim().equals(code) && article.getType()
                        && (matches(article.getMtnType()) || matches(article.getSabaType()) || matches(article.getYtelType()))) {
                    list.add(article);
                }
            }
        }
        showOffers(list);
    }

    public static void loadBillOffers(OffersActivity activity) {
        ArrayList<ArticleList> articles = Hawk.get("articlList", null);
        ArrayList<ArticleList> list = new ArrayList<>();
        if (articles != null) {
            for (ArticleList article : articles) {
                if (article.getOperator().trim().equals("42103") && article.getType() && activity.matches(article.getYMType())) {
                    list.add(article);
                }
            }
        }
        activity.showOffers(list);
    }

    private boolean matches(Long type) {
        return type != null && type == selectedType;
    }

    public final void showOffers(ArrayList<ArticleList> list) {
        offers = list;
        offersList.setAdapter(new ArticleBillAdapter(this, offers, this, 0));
        emptyText.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void showOffersHelp() {
        if (offers.isEmpty()) {
            return;
        }
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(offersList)
                .setPrimaryText(R.string.offers_available)
                .setSecondaryText(R.string.offers_available)
                .setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0)
                .setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0)
                .setAnimationInterpolator(new LinearOutSlowInInterpolator())
                .setBackgroundColour(getResources().getColor(R.color.accent))
                .show();
    }

    public final void hideAddButtons() {
        imContactTitle.setVisibility(View.GONE);
        imFavoriteText.setVisibility(View.GONE);
        imContact.hide();
        imFavorite.hide();
        addFab.shrink();
        isFavorite = false;
    }

    public final void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        contactPickLauncher.launch(intent);
    }

    @Override
    public void onItemClick(int position) {
        selectedOffer = offers.get(position);
        if (selectedSof == null || selectedSof.getSofId() == 0) {
            Toast.makeText(this, R.string.mobile_select_wallet_from_to, Toast.LENGTH_SHORT).show();
            DialogUtils.startRotateAnimation(this, accountFromIcon);
            return;
        }
        if (!Hawk.get("IS_ONLINE", false)) {
            Toast.makeText(this, R.string.conect_to_network, Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedSof.getCredit() < selectedOffer.getAmount()) {
            DialogUtils.showWarningDialog(this, getString(R.string.not_have_bal_mes), false, null);
            return;
        }
        ConfirmModal modal = new ConfirmModal();
        modal.setTitle(getString(R.string.recharge_sure));
        modal.setFrom(selectedSof.getSofName());
        modal.setTo(selectedOffer.getName());
        modal.setPhone(phone.getText().toString());
        modal.setAmount(selectedOffer.getAmount());
        modal.setCurrency(SessionUtils.getCurrencyName(selectedSof.getSofCurrencyId()));
        modal.setType("MOBILE");
        TransactionBottomSheet sheet = new TransactionBottomSheet(this, modal);
        sheet.setCancelable(false);
        sheet.show(getSupportFragmentManager(), "confirm_self_tran");
    }

    @Override
    public void onBillsLoaded(BillList billList) {
    }

    @Override
    public void onResult(String result) {
        if (!"ok".equals(result)) {
            return;
        }
        Dialog progress = DialogUtils.showLoadingDialogForContext(this);
        ThridTransferRequest request = new ThridTransferRequest();
        request.setArticleId(selectedOffer.getArticleId());
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setIdentifier(phone.getText().toString());
        beneficiary.setType("MSISDN");
        request.setBeneficiary(beneficiary);
        request.setNewOrReCode(1);
        request.setQuantity(1.0);
        request.setSofCurrencyId(selectedSof.getSofCurrencyId());
        request.setDebitedBalanceId(selectedSof.getSofId());
        request.setDebitedBalanceIdSpecified(true);
        request.setRequestId(RequestIdHelper.generateRequestId());
        BillApi.thirdTransfer(request, this).enqueue(new Callback<ThridTransferResponse>() {
            @Override
            public void onResponse(Call<ThridTransferResponse> call, Response<ThridTransferResponse> response) {
                progress.dismiss();
                if (!response.isSuccessful()) {
                    return;
                }
                ThridTransferResponse body = response.body();
                if (body.getResultCode() != 1) {
                    com.bumptech.glide.c_2.x(OffersActivity.this, body.getResultMessage());
                    return;
                }
                com.bumptech.glide.c_2.z(OffersActivity.this, body.getResultMessage());
                ListOfAllSof sof = WalletUtils.findSof(selectedSof);
                sof.setCredit(body.getNewBalance().getNewBalance());
                WalletUtils.updateWallet(OffersActivity.this, new com.google.firebase.inappmessaging.a_2(2, OffersActivity.this), sof,
                        WalletUtils.findSof(selectedSof));
                selectedSof.setCredit(sof.getCredit());
                phone.setText("");
            }

            @Override
            public void onFailure(Call<ThridTransferResponse> call, Throwable t) {
                progress.dismiss();
                com.bumptech.glide.c_2.o(OffersActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public void onContactClicked(int contactId, Contact contact) {
        phone.setText(contact.getPhone());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String flow) {
        selectedSof = sof;
        accountFromIcon.setImageResource(R.drawable.wallet);
        accountFromName.setText(sof.getSofName());
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, String flow) {
        selectedSof = WalletUtils.toSource(sof);
        accountFromIcon.setImageResource(R.drawable.wallet);
        accountFromName.setText(sof.getSofName());
    }
}
