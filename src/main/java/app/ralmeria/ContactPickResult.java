/*
 * Handles two asynchronous results for the recharge fragment. The contact picker's activity result
 * fills the phone field and the contact name. A Retrofit response carrying the article list stores
 * that list on the fragment and caches it with Hawk, along with the article version taken from the
 * cached config.
 */
package app.ralmeria;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import api.modals.ArticleList;
import api.modals.Version;
import api.modals.response.ArticlListResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.Contact;

import java.util.ArrayList;

import app.util.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactPickResult implements ActivityResultCallback, Callback {
    public final MobileRechargeFragment fragment;

    public ContactPickResult(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so cancelled or failed picks are ignored without any message.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            Uri data = intent != null ? intent.getData() : null;
            new com.lormetia.sms.modal.Contact();
            MobileRechargeFragment mobileRechargeFragment = this.fragment;
            Contact contact = DialogUtils.readContactFromUri(mobileRechargeFragment.getContext(), data);
            if (contact != null) {
                // Only 9-digit numbers beginning with 73, 71, 77 or 78 fill the form, and any
                // other number is dropped silently; for example, 0771234567 has 10 digits and is
                // ignored.
                if (contact.getPhone().length() == 9 && (contact.getPhone().startsWith("73") || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("77") || contact.getPhone().startsWith("78"))) {
                    mobileRechargeFragment.phone.setText("");
                    mobileRechargeFragment.phone.setText(contact.getPhone());
                    mobileRechargeFragment.contactNameText.setText(contact.getName());
                    // recipientPhone receives the contact's name, not its number.
                    mobileRechargeFragment.recipientPhone = contact.getName();
                    return;
                }
                return;
            }
            // This toast appears only when readContactFromUri returns null.
            Toast.makeText(mobileRechargeFragment.getContext(), "لا يوجد رقم ", 1).show();
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        if (apiResponse.isSuccessful()) {
            ArticlListResponse articlListResponse = (ArticlListResponse) apiResponse.body();
            // Only result code 1 updates the list; other codes and unsuccessful HTTP responses
            // leave the fragment and the cache unchanged.
            if (articlListResponse.getResultCode() == 1) {
                ArrayList<ArticleList> list = articlListResponse.getList();
                this.fragment.articleList = list;
                Hawk.put("articlList", list);
                Version version = Hawk.get("vCONFIG", null);
                // aVersion records the article version from the cached vCONFIG, or -1 when no
                // config is cached.
                Hawk.put("aVersion", version == null ? -1L : version.getArticle());
            }
        }
    }

    /**
     * Network failures are ignored, so fragment.articleList and the Hawk cache keep their previous
     * values.
     */
    @Override
    public final void onFailure(Call apiCall, Throwable th) {
    }
}
