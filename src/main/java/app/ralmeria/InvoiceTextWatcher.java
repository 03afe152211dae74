/*
 * Reacts to text edits on the invoice screen, with the int action choosing the field. Action 0
 * watches the amount and fills amountWordText from it; any other value watches the phone number.
 * The phone path resets the amount and inquiry views on every change. At exactly 9 characters it
 * sets the fragment's operatorDetected, operatorType, isMtnOperator and selectedArticle from the
 * prefix, which InvoiceClickListener's send branch later checks.
 */
package app.ralmeria;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import api.modals.ArticleList;

import com.lormetia.sms.R;

import app.util.DialogUtils;
import validation.FieldValidator;

import java.math.BigDecimal;
import java.util.ArrayList;

/** TextWatchers: amount words and phone operator detection. */
public final class InvoiceTextWatcher implements TextWatcher {
    /**
     * 0 for the amount field, any other value for the phone field; fixed for each instance.
     */
    public final int action;
    public final InvoiceRechargeFragment fragment;

    public InvoiceTextWatcher(InvoiceRechargeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.action) {
            case 0:
            {
                InvoiceRechargeFragment fragment = this.fragment;
                // Reads the field itself rather than s. Empty text and text starting with "."
                // clear the words instead of reaching new BigDecimal.
                String text = fragment.amountInput.getText().toString().trim();
                if (!text.isEmpty() && !text.startsWith(".")) {
                    fragment.amountWordText.setText(com.bumptech.glide.c_2.e(new BigDecimal(text)));
                } else {
                    fragment.amountWordText.setText("");
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s,int start,int count,int after) {}

    @Override
    public final void onTextChanged(CharSequence s,int start,int before,int count) {
        // Amount edits do nothing here; every other action takes the phone path, which runs on
        // each keystroke.
        switch (this.action) {
            case 0:
                return;
            default:
                InvoiceRechargeFragment fragment = this.fragment;
                // Any phone change hides and clears the amount and the inquiry result, so no
                // amount or balance from an earlier number stays visible. Clearing the amount also
                // fires the amount watcher, which blanks the words.
                fragment.amountInput.setVisibility(View.GONE);
                fragment.amountInput.setError(null);
                fragment.amountInput.setText("");
                fragment.hasInquiry = false;
                fragment.balanceText.setText("");
                fragment.balanceText.setVisibility(View.GONE);
                fragment.inquiryLayout.setVisibility(View.GONE);
                // Detection runs only at exactly 9 characters; for example, "731234567" takes the
                // 73 branch.
                if (s.length() == 9) {
                    fragment.companyIcon.setVisibility(View.VISIBLE);
                    fragment.sendButton.setEnabled(false);
                    // Cleared first, so only the 73 branch leaves isMtnOperator true.
                    fragment.isMtnOperator = false;
                    // 77 or 78 sets operatorType 3, matches an article on code 42103 and shows the
                    // inquiry area; 71 does the same with code 42101 and operatorType 1.
                    if (fragment.phoneInput.getText().toString().trim().startsWith("77") ||
                            fragment.phoneInput.getText().toString().trim().startsWith("78")) {
                        Log.d("Mtn", "show");
                        fragment.operatorDetected = true;
                        fragment.companyIcon.setImageResource(R.drawable.yemenmobile);
                        fragment.setArticleForOperator("42103");
                        fragment.inquiryLayout.setVisibility(View.VISIBLE);
                        fragment.operatorType = 3;
                    } else if (fragment.phoneInput.getText().toString().trim().startsWith("71")) {
                        fragment.operatorDetected = true;
                        fragment.companyIcon.setImageResource(R.drawable.spaphone);
                        fragment.setArticleForOperator("42101");
                        fragment.inquiryLayout.setVisibility(View.VISIBLE);
                        fragment.operatorType = 1;
                    } else if (fragment.phoneInput.getText().toString().trim().startsWith("73")) {
                        Log.d("Mtn", "show");
                        fragment.operatorDetected = true;
                        fragment.isMtnOperator = true;
                        fragment.companyIcon.setImageResource(R.drawable.mtn);
                        if (fragment.articleList != null) {
                            ArrayList<ArticleList> articles = new ArrayList<>();
                            for (ArticleList article : (ArrayList<ArticleList>) fragment.articleList) {
                                if (!article.getOperator().trim().equals("42102")) continue;
                                if (article.getMtnType() == 4 && !article.getType()) {
                                    fragment.selectedArticle = article;
                                }
                            }
                        } else {
                            DialogUtils.showWarningDialog(fragment.getContext(), "يجب اولا الدخول عبر الانترنت ", false,
                                    new ConfirmDialogCallback(fragment, 1));
                        }
                        fragment.inquiryLayout.setVisibility(View.GONE);
                        fragment.operatorType = 2;
                    } else {
                        fragment.companyIcon.setImageResource(R.drawable.error_alert);
                        fragment.sendButton.setEnabled(false);
                        fragment.phoneInput.setError("رقم الهاتف غير صحيح");
                        fragment.inquiryLayout.setVisibility(View.GONE);
                        fragment.addFab.show();
                        fragment.contactNameText.setText("");
                        fragment.recipientAccount = "";
                    }
                    // Runs after every branch for a 9-character number, so the send button ends
                    // enabled and the amount field reappears and takes focus.
                    fragment.sendButton.setEnabled(true);
                    fragment.amountInput.setVisibility(View.VISIBLE);
                    fragment.amountInput.requestFocus();
                    // The inquiry button is shown only when online and only for the four known
                    // prefixes.
                    if (fragment.isOnline && (FieldValidator.startsWith(fragment.phoneInput, "77")
                            || FieldValidator.startsWith(fragment.phoneInput, "78")
                            || FieldValidator.startsWith(fragment.phoneInput, "71")
                            || FieldValidator.startsWith(fragment.phoneInput, "73"))) {
                        fragment.inquiryButton.setVisibility(View.VISIBLE);
                    }
                    // While a full number is present the FAB menu is collapsed and the main FAB
                    // hidden; under 9 characters the else branch shows it again.
                    fragment.resetFabs();
                    fragment.addFab.hide();
                } else {
                    fragment.addFab.show();
                }
                // More than 9 characters skips detection, disables send and marks the field; a
                // tenth digit still runs the resets above first.
                if (s.length() > 9) {
                    fragment.sendButton.setEnabled(false);
                    fragment.phoneInput.setError("رقم الهاتف غير صحيح");
                }
        }
    }
}
