/*
 * Displays a row of unchecked CheckBoxes, one per expected PIN digit, and keeps the entered code
 * as a string along with a PinCompletionListener. Changing codeLength rebuilds the row and empties
 * the code.
 */
package com.lormetia.sms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lormetia.sms.R;

import java.util.ArrayList;

import pincode.PinCompletionListener;

public class PinCodeView extends LinearLayout {
    public final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    public String code = "";
    public PinCompletionListener listener;
    public int codeLength = 4;

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.view_code_lockscreen, this);
        buildCheckBoxes();
    }

    public final void buildCheckBoxes() {
        // Every child is removed and the code cleared, so a rebuild discards both the previous
        // boxes and any digits entered so far.
        removeAllViews();
        checkBoxes.clear();
        code = "";
        // A codeLength of zero or less builds no boxes.
        for (int index = 0; index<codeLength; index++) {
            CheckBox checkBox = (CheckBox) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_code_checkbox, null);
            // The checkbox was inflated without a parent, so its size and margins are set here
            // explicitly, with the code_p_margin dimension on all four sides.
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            int margin = getResources().getDimensionPixelSize(R.dimen.code_p_margin);
            layoutParams.setMargins(margin, margin, margin, margin);

            checkBox.setLayoutParams(layoutParams);
            checkBox.setChecked(false);
            addView(checkBox);
            checkBoxes.add(checkBox);
        }
    }

    public String getCode() {
        return code;
    }

    /**
     * Number of characters entered so far, which is 0 right after any rebuild.
     */
    public int getInputCodeLength() {
        return code.length();
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        buildCheckBoxes();
    }

    public void setListener(PinCompletionListener listener) {
        this.listener = listener;
    }
}
