/*
 * Handles two Retrofit responses for the account screen, chosen by kind. Kind 0 reads an actor
 * lookup, puts its preferred identifier in the fragment's username view and caches the whole
 * response in Hawk under "ACTOR_INFO". Any other kind caches the balance list under "alb", which
 * the wallet dialog in ManageAccountClickListener later reads. Both branches act only on an HTTP
 * success with result code 1, and onFailure leaves the UI and the cache untouched.
 */
package app.manage.account;

import android.widget.TextView;

import api.modals.response.BalanceForAllSofResponse;
import api.modals.response.SearchActorResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionUtils;

public final class ActorBalanceCallback implements Callback {

    private static final int BASIC_KIND = 0;

    /**
     * Selects the branch in onResponse and so the type the body is cast to; DialogResultCallback
     * passes 1 to reach the balance branch.
     */
    public final int kind;
    public final ManageAccountFragment fragment;

    public ActorBalanceCallback(ManageAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case BASIC_KIND:
                if (response.isSuccessful()) {
                    SearchActorResponse body = (SearchActorResponse) response.body();
                    if (body.getResultCode() == 1) {
                        String messageinactor = body.getPreferedIdentifier();
                        SessionUtils.init(fragment.getContext());
                        // When the identifier is only the user's own number, e.g. msisdn 12345 and
                        // identifier 0012345, a single space is shown instead of repeating it.
                        if(messageinactor.endsWith(SessionUtils.getMsisdn())) {
                            fragment.usernameTextView.setText(" ");
                        }
                        else
                        {
                            fragment.usernameTextView.setText(body.getPreferedIdentifier());
                        }
                        Hawk.put("ACTOR_INFO", body);
                    }
                }
                break;
            default:
                if (response.isSuccessful()) {
                    BalanceForAllSofResponse body = (BalanceForAllSofResponse) response.body();
                    if (body.getResultCode() == 1) {
                        Hawk.put("alb", body.getList());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
