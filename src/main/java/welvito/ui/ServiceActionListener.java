/*
 * Dispatches clicks on InputServiceActivity by mode. Modes 0 and 1 run only when the selected
 * source's credit exceeds 100; otherwise a warning shows. Both rebuild activity.optionalFields and
 * the fieldData values from the inputs on screen. Mode 0 then opens the confirm sheet, while mode
 * 1 either reshows a held inquiry result or sends a new inquiry. Mode 2 opens or collapses the
 * floating contact and favorite buttons, mode 3 opens DialogLauncher, and any other mode starts a
 * contact picker.
 */
package welvito.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import api.interfaces.APIInterface;
import api.modals.Option;
import api.modals.billDataList;
import api.modals.request.ServiceInquiryRequest;

import app.account.DialogLauncher;
import app.billing.ResponseCallback;
import app.ui.actions.DispatchCallback;

import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.FieldData;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

import network.ApiClientProvider;

import app.util.DialogUtils;

public final class ServiceActionListener implements View.OnClickListener {
    public final int mode;
    public final InputServiceActivity activity;

    public ServiceActionListener(InputServiceActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The check is strict, so a credit of exactly 100 shows the warning.
                if (activity.selectedSof.getCredit() > 100) {
                    boolean validated = true;
                    // Cleared so that every attempt rebuilds the bill data. ConfirmDialogListener
                    // later appends to this same list.
                    activity.optionalFields.clear();
                    // Entries without a name are dropped before the inputs are read.
                    for (int i = 0; i < activity.fieldData.size(); i++)
                        if (activity.fieldData.get(i).getName() == null) activity.fieldData.remove(i);
                    // With no fields left, the click does nothing.
                    if (activity.fieldData.size() > 0) {
                        try {
                            for (int i = 0; i < activity.fieldData.size(); i++) {
                                // Type 0 fields are spinners: the selected Option's id is sent,
                                // and its name is kept as the field's display value.
                                if (activity.fieldData.get(i).getType() == 0) {
                                    final Option o = (Option) ((Spinner) activity.fieldContainer.findViewById(
                                            activity.fieldData.get(i).getId())).getSelectedItem();
                                    activity.optionalFields.add(new billDataList(activity.fieldData.get(i).getName(), o.getId()));
                                    activity.fieldData.get(i).setValue(o.getName());
                                    // An option amount other than 0.00 adds two things: a display
                                    // row titled with a fixed label, and a dueAmount entry in the
                                    // sent data.
                                    if (o.getAmount() != null && !o.getAmount().equals("0.00")) {
                                        FieldData f = new FieldData();
                                        f.setValue(o.getAmount());
                                        f.setTitle("المبلغ");
                                        activity.fieldData.add(f);
                                        activity.optionalFields.add(new billDataList("dueAmount", o.getAmount()));
                                    }
                                } else {
                                    // Other types are edit texts looked up by the field's id. The
                                    // first one that fails validateInput ends both the loop and
                                    // the click.
                                    final EditText editText = activity.fieldContainer.findViewById(activity.fieldData.get(i).getId());
                                    if (!activity.validateInput(activity.fieldData.get(i).getType(), editText)) {
                                        validated = false;
                                        break;
                                    }
                                    activity.optionalFields.add(new billDataList(activity.fieldData.get(i).getName(), editText.getText().toString()));
                                    activity.fieldData.get(i).setValue(editText.getText().toString());
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (!validated) {
                            return;
                        }

                        // The sheet shows buildInquiryFields() and cannot be cancelled by back or
                        // outside taps, so only its own buttons close it.
                        ConfirmDialogFragment productDialog = new ConfirmDialogFragment(activity, activity.buildInquiryFields());
                        productDialog.setCancelable(false);
                        productDialog.show(activity.getSupportFragmentManager(), "confirm");
                    }
                } else {
                    DialogUtils.showWarningDialog(activity, activity.getString(R.string.not_have_bal_mes), false, new DispatchCallback(26, activity));
                }
                return;
            case 1:
                if (activity.selectedSof.getCredit() > 100) {
                    boolean validated = true;
                    activity.optionalFields.clear();
                    for (int i = 0; i < activity.fieldData.size(); i++)
                        if (activity.fieldData.get(i).getName() == null) activity.fieldData.remove(i);

                    if (activity.fieldData.size() > 0) {
                        // n is taken before the loop, so amount rows appended inside it are not
                        // visited here.
                        for (int i = 0, n = activity.fieldData.size(); i < n; i++) {
                            if (activity.fieldData.get(i).getType() == 0) {
                                final Option o = (Option) ((Spinner) activity.fieldContainer.findViewById(
                                        activity.fieldData.get(i).getId())).getSelectedItem();
                                activity.optionalFields.add(new billDataList(activity.fieldData.get(i).getName(), o.getId()));
                                activity.fieldData.get(i).setValue(o.getName());
                                // Unlike mode 0, no dueAmount entry is added here, so the amount
                                // appears only as a display row.
                                if (o.getAmount() != null && !o.getAmount().equals("0.00")) {
                                    FieldData f = new FieldData();
                                    f.setValue(o.getAmount());
                                    f.setTitle("المبلغ");
                                    activity.fieldData.add(f);
                                }
                            } else {
                                final EditText editText = activity.fieldContainer.findViewById(activity.fieldData.get(i).getId());
                                // Type 4 fields skip validation but are still sent.
                                if (activity.fieldData.get(i).getType() != 4) {
                                    if (!activity.validateInput(activity.fieldData.get(i).getType(), editText)) {
                                        validated = false;
                                        break;
                                    }
                                }
                                activity.optionalFields.add(new billDataList(activity.fieldData.get(i).getName(), editText.getText().toString()));
                                activity.fieldData.get(i).setValue(editText.getText().toString());
                            }
                        }

                        if (!validated) {
                            return;
                        }
                        // If an inquiry result is held, the first field that is neither a spinner
                        // nor type 4 is compared with inquiryValue. Equal text reshows the stored
                        // result without a new request.
                        String value = "";
                        if (activity.inquiryFields != null) {
                            if (activity.inquiryFields.size() > 0) {
                                for (FieldData f : activity.fieldData) {
                                    if (f.getType() != 0 && f.getType() != 4) {
                                        final EditText editText = activity.fieldContainer.findViewById(f.getId());
                                        value = editText.getText().toString();
                                        break;
                                    }
                                }

                                if (value.equals(activity.inquiryValue)) {
                                    InquiryResultFragment productDialog = new InquiryResultFragment(activity, activity.inquiryFields);
                                    productDialog.setCancelable(false);
                                    productDialog.show(activity.getSupportFragmentManager(), "result");
                                    return;
                                }
                            }
                        }

                        // The loading dialog is passed to the response callback together with the
                        // activity.
                        ResponseCallback dialog = new ResponseCallback(activity);
                        dialog.showLoadingDialog();
                        // The service type is added only on this path, after the held-result
                        // check.
                        if (activity.services.getServiceType() != null) {
                            activity.optionalFields.add(new billDataList("ServiceType", activity.services.getServiceType()));
                        }

                        ServiceInquiryRequest request = new ServiceInquiryRequest();
                        request.setRequestId(RequestIdHelper.generateRequestId());
                        request.setBillerCode(activity.services.getBillerCode());
                        // The request carries the same optionalFields list that was just filled.
                        request.setMapList(activity.optionalFields);
                        ((APIInterface) ApiClientProvider.getInstance(activity).getApi()).getWelvitoInquiry(request).enqueue(
                                new j_2(activity, dialog, 22));
                    }
                } else {
                    DialogUtils.showWarningDialog(activity, activity.getString(R.string.not_have_bal_mes), false, new DispatchCallback(26, activity));
                }
                return;
            case 2:
                // isProcessing tracks whether the floating menu is open. Opening it shows both
                // extra buttons with their labels and extends the add button.
                if (!activity.isProcessing) {
                    activity.contactFab.show();
                    activity.contactTitle.setVisibility(View.VISIBLE);
                    activity.favoriteFab.show();
                    activity.favoriteText.setVisibility(View.VISIBLE);
                    activity.addFab.extend();
                    activity.isProcessing = Boolean.TRUE;
                } else {
                    activity.resetFloatingButtons();
                }
                return;
            case 3:
                final int i = InputServiceActivity.DEFAULT_CODE;
                // contentType 1 maps to 0 and 7 maps to 2. Any other value is passed as is, so 3
                // stays 3.
                DialogLauncher.show(activity.getSupportFragmentManager(), activity,
                        activity.contentType == 1 ?
                                0 : activity.contentType == 7 ?
                                2 : activity.contentType);
                // The floating menu is collapsed after the dialog is opened.
                activity.resetFloatingButtons();
                return;
            default:
                final int j = InputServiceActivity.DEFAULT_CODE;
                // The picker starts only when checkContactsPermission returns true, and its result
                // comes back to the activity with request code 7.
                if (DialogUtils.checkContactsPermission(activity)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    activity.startActivityForResult(intent, 7);
                    activity.resetFloatingButtons();
                }
                return;

        }
    }
}
