package com.lormetia.sms.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import app.adapter.ClickHandler;
import keypad.KeyboardListener;

/**
 * Digit keypad in rows of three (1-9, then 0); each key hands its digit to ClickHandler.
 */
public class NumberKeyboard extends LinearLayout {
    public KeyboardListener listener;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 1; i <= 10; i++) {
            if ((i - 1) % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int digit = i % 10;
            Button key = new Button(context);
            key.setText(String.valueOf(digit));
            key.setOnClickListener(new ClickHandler(digit, 3, this));
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
