/*
 * Watches text on RalmeRiaActivity, with the action number choosing the role. Action 0 sets
 * formattedAmountText from the amount field after every edit. Any other action watches a number as
 * it is typed. Once the text reaches nine characters, it hides the add button and moves focus to
 * the amount field. For a 73 prefix it also picks a cached article into selectedArticle, which
 * SendClickListener later requires.
 */
package app.ralmeria;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import api.modals.ArticleList;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;

import app.util.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class RechargeTextWatcher implements TextWatcher {
   public final int action;
   public final RalmeRiaActivity activity;

   public RechargeTextWatcher(RalmeRiaActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch(this.action)
      {
     case 0:
     RalmeRiaActivity activity = this.activity;
     String amountText = activity.amountInput.getText().toString().trim();
     String formatted = "";
     TextView formattedView;
     // Empty text, or text starting with a dot such as ".5", clears the label. Other text goes to
     // BigDecimal, which throws NumberFormatException if it is not a decimal number.
     if (!amountText.isEmpty() && !amountText.startsWith(".")) {
        BigDecimal amount = new BigDecimal(amountText);
        formatted =com.bumptech.glide.c_2.e(amount) ;
        formattedView= activity.formattedAmountText;
     }
     else
     {
     formattedView= activity.formattedAmountText; 
     }
     formattedView.setText(formatted);
     break;
      default:
      
     }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch(this.action)
      {
     case 0:
     return;
      default:
      
     ArticleList article = null;
     // The length test reads the changed text, while the prefix test below reads phoneInput.
     if (text.length() == 9) {
        RalmeRiaActivity target = this.activity;
        int flag = RalmeRiaActivity.INIT_FLAG;
        target.resetFabs();
        ExtendedFloatingActionButton fab = this.activity.addFab;
        fab.hide();
        this.activity.amountInput.requestFocus();
        // Nine-digit numbers with other prefixes, such as 771234567, still hide the button and
        // move focus, but leave selectedArticle as it was.
        if (this.activity.phoneInput.getText().toString().trim().startsWith("73")) {
           Log.d("Mtn", "show");
           this.activity.operatorLogo.setVisibility(0);
        
           this.activity.operatorLogo.setImageResource(R.drawable.mtn);
           ArrayList<ArticleList> articles = (ArrayList)Hawk.get("articlList", (Object)null);
           // The list comes from the Hawk entry that ContactPickResultHandler writes. When it is
           // absent a warning shows and the article stays null.
           if (articles != null) {
              // If no cached article matches, selectedArticle becomes this freshly built
              // ArticleList rather than null.
              article = new ArticleList();
              Iterator iterator = articles.iterator();

              // keeps the last matching MTN article
              while(iterator.hasNext()) {
                 ArticleList candidate = (ArticleList)iterator.next();
                 if (candidate.getOperator().trim().equals("42102") && candidate.getMtnType() == 5L) {
                    Log.d("art name", candidate.getName() + " : " + candidate.getMtnType());
                    article = candidate;
                 }
              }
           } else {
              DialogUtils.showWarningDialog(this.activity, "يجب اولا الدخول عبر الانترنت ", false, new RalmeRiaDialogCallback(this.activity, 2));
           }

           this.activity.selectedArticle = article;
        }
     } else {
        // Any length other than nine brings the add button back.
        ExtendedFloatingActionButton fab = this.activity.addFab;
        fab.show();
     }

        
     }
   }
}
