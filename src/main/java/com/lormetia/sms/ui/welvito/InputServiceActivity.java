package com.lormetia.sms.ui.welvito;

import wallet.WalletUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import api.modals.FieldService;
import api.modals.InquiryFiled;
import api.modals.ListOfAllSof;
import api.modals.Option;
import api.modals.Services;
import api.modals.SourceOfFundList;
import api.modals.billDataList;
import api.modals.response.PayExternalBillResponse;

import app.account.AllowedSofSheet;
import app.account.SofSelectionListener;
import app.adapter.ContactClickListener;
import app.db.SofRepository;
import app.util.DialogUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;
import com.lormetia.sms.modal.FieldData;

import de.hdodenhof.circleimageview.CircleImageView;

import favorites.BaseSmsActivity;

import java.util.ArrayList;

import welvito.ui.ConfirmDialogHost;
import welvito.ui.InquiryResultHost;
import welvito.ui.PhoneNumberInputFilter;
import welvito.ui.ReceiptDialog;
import welvito.ui.ServiceActionListener;

/**
 * Payment form of one biller service (extra "Services"). Its fields are built from the service's
 * field list: a field with options becomes a spinner (type 0), any other field an input of the
 * field's content type (1 mobile number, 2 number starting with 0, 3 number starting with 1,
 * 4 amount, others text).
 */
public class InputServiceActivity extends BaseSmsActivity implements ConfirmDialogHost, InquiryResultHost, SofSelectionListener, ContactClickListener {
    public static final int DEFAULT_CODE = 0;
    public Services services;
    public SourceOfFundList selectedSof;
    public ArrayList<FieldData> fieldData = new ArrayList<>();
    public ArrayList<billDataList> optionalFields = new ArrayList<>();
    public ArrayList<InquiryFiled> inquiryFields;
    public String inquiryValue;
    public String dueAmount;
    public LinearLayout fieldContainer;
    public CircleImageView sofImage;
    public TextView sofName, contactTitle, favoriteText;
    public Button inquiryButton, okButton;
    public ExtendedFloatingActionButton addFab;
    public FloatingActionButton contactFab, favoriteFab;
    public Boolean isProcessing = false;
    public int contentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_service);
        services = (Services) getIntent().getSerializableExtra("Services");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(services.getServiceName());
        toolbar.setNavigationOnClickListener(v -> finish());
        fieldContainer = findViewById(R.id.lyFields);
        sofImage = findViewById(R.id.ivAccountFrom);
        sofName = findViewById(R.id.tcAccountFrom);
        inquiryButton = findViewById(R.id.btInquiry);
        okButton = findViewById(R.id.btOk);
        addFab = findViewById(R.id.add_fab);
        contactFab = findViewById(R.id.im_contact);
        favoriteFab = findViewById(R.id.im_favorite);
        contactTitle = findViewById(R.id.im_contact_title);
        favoriteText = findViewById(R.id.im_favorite_text);
        contactFab.setVisibility(View.GONE);
        favoriteFab.setVisibility(View.GONE);
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        for (FieldService field : services.getFieldServices()) {
            addField(field);
        }
        okButton.setOnClickListener(new ServiceActionListener(this, 0));
        inquiryButton.setOnClickListener(new ServiceActionListener(this, 1));
        addFab.setOnClickListener(new ServiceActionListener(this, 2));
        favoriteFab.setOnClickListener(new ServiceActionListener(this, 3));
        contactFab.setOnClickListener(new ServiceActionListener(this, 4));
        sofImage.setOnClickListener(v -> new AllowedSofSheet(this, "from", 7).show(getSupportFragmentManager(), "coFoS"));
        selectedSof = new SofRepository(this).loadTopSof();
        sofImage.setImageResource(R.drawable.wallet);
        sofName.setText(selectedSof.getSofName());
        DialogUtils.startRotateAnimation(this, sofImage);
    }

    private void addField(FieldService field) {
        FieldData data = new FieldData();
        data.setId(View.generateViewId());
        data.setName(field.getKey());
        data.setTitle(field.getName());
        TextView label = new TextView(this);
        label.setText(field.getName());
        fieldContainer.addView(label);
        View input;
        if (field.getOpList() != null && !field.getOpList().isEmpty()) {
            data.setType(0);
            Spinner spinner = new Spinner(this);
            spinner.setAdapter(new ArrayAdapter<Option>(this, android.R.layout.simple_spinner_dropdown_item, field.getOpList()) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setText(getItem(position).getName());
                    return view;
                }

                @Override
                public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                    view.setText(getItem(position).getName());
                    return view;
                }
            });
            input = spinner;
        } else {
            int type = field.getContentType();
            data.setType(type);
            EditText editText = new EditText(this);
            editText.setHint(field.getName());
            if (type == 1 || type == 2 || type == 3) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setFilters(new InputFilter[]{new PhoneNumberInputFilter(this, editText, type - 1)});
            } else if (type == 4) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (contentType == 0 && type != 4) {
                contentType = type;
            }
            input = editText;
        }
        input.setId(data.getId());
        fieldContainer.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fieldData.add(data);
    }

    public final boolean validateInput(int type, EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getString(R.string.empty_input_valedition));
            return false;
        }
        if (type == 1 && editText.length() != 9) {
            editText.setError(getString(R.string.phone_error));
            return false;
        }
        return true;
    }

    /**
     * The entered values with their titles, as shown in the payment confirmation.
     */
    public final ArrayList<InquiryFiled> buildInquiryFields() {
        ArrayList<InquiryFiled> list = new ArrayList<>();
        for (FieldData data : fieldData) {
            InquiryFiled filed = new InquiryFiled();
            filed.setKey(data.getName());
            filed.setName(data.getTitle());
            filed.setValue(data.getValue());
            list.add(filed);
        }
        return list;
    }

    public final void resetFloatingButtons() {
        contactTitle.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        contactFab.hide();
        favoriteFab.hide();
        addFab.shrink();
        isProcessing = false;
    }

    public static void showReceipt(InputServiceActivity activity, PayExternalBillResponse response) {
        ReceiptDialog dialog = new ReceiptDialog(activity, response);
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "receipt");
    }

    private void setPhone(String phone) {
        for (FieldData data : fieldData) {
            if (data.getType() != 0 && data.getType() != 4) {
                ((EditText) fieldContainer.findViewById(data.getId())).setText(phone);
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            Contact contact = DialogUtils.readContactFromUri(this, data.getData());
            if (contact != null) {
                setPhone(contact.getPhone());
            }
        }
    }

    @Override
    public void onContactClicked(int contactId, Contact contact) {
        setPhone(contact.getPhone());
    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String flow) {
        selectedSof = sof;
        sofImage.setImageResource(R.drawable.wallet);
        sofName.setText(sof.getSofName());
    }

    @Override
    public void onSofListSelected(ListOfAllSof sof, String flow) {
        selectedSof = WalletUtils.toSource(sof);
        sofImage.setImageResource(R.drawable.wallet);
        sofName.setText(sof.getSofName());
    }
}
