// Stand-in for the OtpTextView library's widget (in.aabhasjindal.otptextview, not served by Maven
// Central): a digit field of a fixed length (6) that reports the complete code to its OTPListener,
// shows a wrong code in the error colour and clears on setOTP("").
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    public static final int LENGTH = 6;
    private final EditText input;
    private final int normalColor;
    private OTPListener listener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        input.setHint("------");
        normalColor = input.getCurrentTextColor();
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    input.setTextColor(normalColor);
                }
                if (listener != null) {
                    listener.onInteractionListener();
                    if (s.length() == LENGTH) {
                        listener.onOTPComplete(s.toString());
                    }
                }
            }
        });
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }

    public String getOTP() {
        return input.getText().toString();
    }

    public void setOTP(CharSequence otp) {
        input.setText(otp);
    }

    public void showError() {
        input.setTextColor(Color.RED);
    }

    public void resetState() {
        input.setTextColor(normalColor);
    }

    public void requestFocusOTP() {
        input.requestFocus();
    }
}
