/*
 * Copies an accepted number and name from the contact picker into the fragment's phone field, name
 * label and recipientAccount. As a Retrofit callback it also stores a successful article list on
 * the fragment and in Hawk, where RechargeTextWatcher reads it back under the same key.
 */
package app.ralmeria;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import api.modals.ArticleList;
import api.modals.Version;
import api.modals.response.ArticlListResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.Contact;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.DialogUtils;

/**
 * Handles the contact-pick result and, as a Callback, the article-list response that it caches
 * in Hawk.
 */
public final class ContactPickResultHandler implements androidx.activity.result.ActivityResultCallback, Callback {
   public final InvoiceRechargeFragment fragment;

   public ContactPickResultHandler(InvoiceRechargeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
      // -1 is Activity.RESULT_OK, so a cancelled pick leaves the fragment untouched.
      if (activityResult.getResultCode() == -1) {
         Intent data = activityResult.getData();
         Uri uri = data != null ? data.getData() : null;
         Contact contact = new Contact();
         contact = DialogUtils.readContactFromUri(this.fragment.getContext(), uri);
         if (contact != null) {
            // Only nine-digit numbers with one of these four prefixes are copied in, and any other
            // number is dropped without a message. For example, 771234567 is accepted, while
            // 0771234567 (ten digits) or 701234567 (prefix 70) is ignored.
            if (contact.getPhone().length() == 9 && (contact.getPhone().startsWith("73") || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("77") || contact.getPhone().startsWith("78"))) {
               this.fragment.phoneInput.setText("");
               this.fragment.phoneInput.setText(contact.getPhone());
               this.fragment.contactNameText.setText((CharSequence)contact.getName());
               this.fragment.recipientAccount = contact.getName();
            }
         } else {
            InvoiceRechargeFragment target = this.fragment;
            // A null contact gets a long toast instead.
            Toast.makeText(target.getContext(), "لا يوجد رقم ", 1).show();
         }
      }

   }

   @Override
   public final void onFailure(Call call, Throwable error) {
   }

   @Override
   public final void onResponse(Call call, Response response) {
      if (response.isSuccessful()) {
         ArticlListResponse body = (ArticlListResponse)response.body();
         // Only a result code of 1 updates the cache; any other code or an unsuccessful response
         // changes nothing.
         if (body.getResultCode() == 1) {
            InvoiceRechargeFragment target = this.fragment;
            ArrayList<ArticleList> articles = body.getList();
            target.articleList = articles;
            Hawk.put("articlList", target.articleList);
            Version version = (Version)Hawk.get("vCONFIG", (Object)null);
            // aVersion records the article value from the stored vCONFIG entry, or -1 when none is
            // stored.
            Hawk.put("aVersion", (Object)(version == null ? -1L : version.getArticle()));
         }
      }

   }
}
