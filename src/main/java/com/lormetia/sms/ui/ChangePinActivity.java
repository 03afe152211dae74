/*
 * Shows a PIN change form that reuses the confirmation-dialog layout ids, with the cancel button
 * hidden so confirm is the only action. Confirm hands the password field and the current and new
 * PIN fields to ConfirmClickListener.
 */
package com.lormetia.sms.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lormetia.sms.R;

import app.ui.support.ConfirmClickListener;

import favorites.BaseSmsActivity;

public class ChangePinActivity extends BaseSmsActivity{
    public String externalSessionId;
    public static final int INITIAL_CODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pin_layout);
        // Null when the launching intent carries no externalSessionId extra.
        externalSessionId = getIntent().getStringExtra("externalSessionId");
        TextView headerTextView =  findViewById(R.id.title_TextView_ConfirmationDialog);
        TextView bodyTextView =  findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        Button confirmButton =  findViewById(R.id.confirm_Button_ConfirmationDialog);
        Button cancelButton =  findViewById(R.id.cancel_Button_ConfirmationDialog);

        EditText CurrentPin = findViewById(R.id.etPin);
        EditText Password =   findViewById(R.id.editTextTextPassword);
        EditText NewPin = findViewById(R.id.etPinConfirm);

        headerTextView.setText(R.string.need_change_pin);
        cancelButton.setVisibility(View.GONE);
        // Argument order is password, current PIN, then the etPinConfirm field held in NewPin.
        confirmButton.setOnClickListener(new ConfirmClickListener(this,Password,CurrentPin,NewPin));
    }
}
