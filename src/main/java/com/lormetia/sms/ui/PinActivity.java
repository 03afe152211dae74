/*
 * Shows the PIN entry screen and registers this activity as the listener for both the number
 * keyboard and the PIN code view, so key presses and PIN completion arrive through its
 * KeyboardListener and PinCompletionListener callbacks.
 */
package com.lormetia.sms.ui;

import android.os.Bundle;

import com.lormetia.sms.R;
import com.lormetia.sms.keyboard.NumberKeyboard;
import com.lormetia.sms.view.PinCodeView;

import androidx.appcompat.app.AppCompatActivity;

import keypad.KeyboardListener;

import pincode.PinCompletionListener;

public class PinActivity extends AppCompatActivity implements KeyboardListener, PinCompletionListener {
    public PinCodeView pinCodeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        pinCodeView = findViewById(R.id.pin_code);
        NumberKeyboard numberKeyboard = findViewById(R.id.numberKeyboard);
        numberKeyboard.setListener(this);
        pinCodeView.setListener(this);
        }

    }
