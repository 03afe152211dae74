package com.lormetia.sms.ui.mobile;

import wallet.WalletUtils;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import api.modals.ArticleList;
import api.modals.Beneficiary;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.request.ThridTransferRequest;

import app.account.AmountInputFilter;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.account.form.MultiCallback;
import app.adapter.ContactClickListener;
import app.db.SofRepository;
import app.ralmeria.RalmeRiaClickListener;
import app.ralmeria.RechargeTextWatcher;
import app.ralmeria.SendClickListener;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.Contact;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import favorites.BaseSmsActivity;

import network.BillApi;

import settings.AppSettings;

/**
 * Wholesale top-up of a phone number: the amount is bought as a quantity of the operator's
 * wholesale article and paid from the chosen wallet.
 */
public class RalmeRiaActivity extends BaseSmsActivity implements SofSelectionListener, ContactClickListener, StringCallback, AppSettings {
    public static final int INIT_FLAG = 0;
    public FormEditText phoneInput, amountInput;
    public TextView formattedAmountText, walletName, contactTitle, favoriteText, contactNameText;
    public CircleImageView accountFromIcon;
    public ImageView operatorLogo;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab, favoriteFab;
    public Boolean fabState = false;
    public SourceOfFundList selectedSof;
    public ArticleList selectedArticle;
    public String recipientName = "";
    public boolean isOnline;
    public ActivityResultLauncher<Intent> contactPickLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ralmeria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.wholesale_recharge);
        toolbar.setNavigationOnClickListener(v -> finish());
        isOnline = Hawk.get("IS_ONLINE", false);
        phoneInput = findViewById(R.id.phone);
        amountInput = findViewById(R.id.amount);
        formattedAmountText = findViewById(R.id.tvAmountWord);
        walletName = findViewById(R.id.tcAccountFrom);
        accountFromIcon = findViewById(R.id.ivAccountFrom);
        operatorLogo = findViewById(R.id.iv_company);
        contactNameText = findViewById(R.id.tvContactName);
        addFab = findViewById(R.id.add_fab);
        contactFab = findViewById(R.id.im_contact);
        favoriteFab = findViewById(R.id.im_favorite);
        contactTitle = findViewById(R.id.im_contact_title);
        favoriteText = findViewById(R.id.im_favorite_text);
        contactFab.setVisibility(View.GONE);
        favoriteFab.setVisibility(View.GONE);
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        contactPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(3, this));

        phoneInput.setFilters(new InputFilter[]{new AmountInputFilter(6, this)});
        phoneInput.addTextChangedListener(new RechargeTextWatcher(this, 1));
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
        amountInput.addTextChangedListener(new RechargeTextWatcher(this, 0));
        addFab.setOnClickListener(new RalmeRiaClickListener(this, 0));
        favoriteFab.setOnClickListener(new RalmeRiaClickListener(this, 1));
        contactFab.setOnClickListener(new RalmeRiaClickListener(this, 2));
        findViewById(R.id.btSend).setOnClickListener(new SendClickListener(this, 0));
        findViewById(R.id.imageaddContact).setOnClickListener(new SendClickListener(this, 1));
        accountFromIcon.setOnClickListener(new SendClickListener(this, 2));
        walletName.setOnClickListener(new SendClickListener(this, 2));

        selectedSof = new SofRepository(this).loadTopSof();
        accountFromIcon.setImageResource(R.drawable.wallet);
        walletName.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(this, accountFromIcon);
    }

    public final void resetFabs() {
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        contactFab.hide();
        favoriteFab.hide();
        addFab.shrink();
        fabState = false;
    }

    @Override
    public void onResult(String result) {
        if (!"ok".equals(result)) {
            return;
        }
        Dialog progress = DialogUtils.showLoadingDialogForContext(this);
        ThridTransferRequest request = new ThridTransferRequest();
        request.setArticleId(selectedArticle.getArticleId());
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setIdentifier(phoneInput.getText().toString());
        beneficiary.setType("MSISDN");
        request.setBeneficiary(beneficiary);
        request.setNewOrReCode(1);
        request.setQuantity(Double.parseDouble(amountInput.getText().toString()));
        request.setSofCurrencyId(selectedSof.getSofCurrencyId());
        request.setDebitedBalanceId(selectedSof.getSofId());
        request.setDebitedBalanceIdSpecified(true);
        request.setRequestId(RequestIdHelper.generateRequestId());
        BillApi.thirdTransfer(request, this).enqueue(new SofRepository(26, this, progress));
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String flow) {
        selectedSof = sof;
        accountFromIcon.setImageResource(R.drawable.wallet);
        walletName.setText(sof.getSofName());
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, String flow) {
        selectedSof = WalletUtils.toSource(sof);
        accountFromIcon.setImageResource(R.drawable.wallet);
        walletName.setText(sof.getSofName());
    }

    @Override
    public void onContactClicked(int contactId, Contact contact) {
        phoneInput.setText(contact.getPhone());
        contactNameText.setText(contact.getName());
        recipientName = contact.getName();
    }

    @Override
    public void onSofItemAction(int position, ListOfAllSof sof, int action) {
        Intent intent = new Intent(this, UpdateBalanceReceiver.class);
        intent.putExtra("type", 1);
        sendBroadcast(intent);
    }
}
