// Stand-in for FormEditText (com.andreabaccega.widget): an EditText that checks its own input. Layout attributes
// (any namespace): emptyAllowed, emptyErrorString, testType (numeric, phone, email, alpha, alphaNumeric, regexp),
// customRegexp, testErrorString. An empty field is invalid unless emptyAllowed; a filled one must match testType.
package com.andreabaccega.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

public class FormEditText extends AppCompatEditText {
    private boolean emptyAllowed;
    private String emptyError = "This field cannot be empty", testError = "Invalid value";
    private Pattern pattern;

    public FormEditText(Context context) { super(context); }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        read(attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        read(attrs);
    }

    private void read(AttributeSet attrs) {
        if (attrs == null) return;
        String type = null, regexp = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            switch (name) {
                case "emptyAllowed" -> emptyAllowed = attrs.getAttributeBooleanValue(i, false);
                case "emptyErrorString" -> emptyError = text(attrs, i, emptyError);
                case "testErrorString" -> testError = text(attrs, i, testError);
                case "testType" -> type = attrs.getAttributeValue(i);
                case "customRegexp" -> regexp = text(attrs, i, null);
                default -> { }
            }
        }
        if (type == null) return;
        pattern = switch (type) {
            case "numeric" -> Pattern.compile("\\d+");
            case "phone" -> Patterns.PHONE;
            case "email" -> Patterns.EMAIL_ADDRESS;
            case "alpha" -> Pattern.compile("[\\p{L} ]+");
            case "alphaNumeric" -> Pattern.compile("[\\p{L}\\d ]+");
            case "regexp" -> regexp == null ? null : Pattern.compile(regexp);
            default -> null;
        };
    }

    private String text(AttributeSet attrs, int i, String fallback) {
        int res = attrs.getAttributeResourceValue(i, 0);
        String v = res != 0 ? getContext().getString(res) : attrs.getAttributeValue(i);
        return v != null ? v : fallback;
    }

    public boolean testValidity() {
        CharSequence text = getText();
        String value = text == null ? "" : text.toString();
        if (value.trim().isEmpty()) {
            if (emptyAllowed) return true;
            setError(emptyError);
            return false;
        }
        if (pattern != null && !pattern.matcher(value).matches()) {
            setError(testError);
            return false;
        }
        return true;
    }
}
