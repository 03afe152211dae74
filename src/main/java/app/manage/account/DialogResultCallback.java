/*
 * Finishes three account actions for ManageAccountFragment, picked by kind: 0 a source-of-funds
 * rank change, 1 a TSN generation, and any other kind (ManageAccountCallback uses 2) a PIN change.
 * Every branch, in onResponse and onFailure alike, first dismisses the loading dialog the caller
 * showed before enqueuing, so the spinner closes however the request ends. A successful rank
 * change chains a fresh balance-for-all request whose ActorBalanceCallback rewrites the "alb"
 * cache, keeping the wallet list in step with the new order.
 */
package app.manage.account;

import android.app.Dialog;

import api.modals.request.BalanceForAllSofRequest;
import api.modals.response.ChangRankResponse;
import api.modals.response.ChangePinResponse;
import api.modals.response.GenerateTSNResponse;

import com.bumptech.glide.c_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import eligibility.EligibilityService;

public final class DialogResultCallback implements Callback {

    private static final int BASIC_KIND = 0;
    private static final int LIST_SOF_KIND = 1;

    public final int kind;
    public final ManageAccountFragment fragment;
    /**
     * Loading dialog created by the caller; this class only dismisses it.
     */
    public final Dialog loader;

    public DialogResultCallback(ManageAccountFragment fragment, Dialog loader,final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case BASIC_KIND:
                loader.dismiss();
                if (response.isSuccessful()) {
                    ChangRankResponse body = (ChangRankResponse) response.body();
                    int result = body.getResultCode();
                    String message = body.getResultMessage();
                    if (result == 1) {
                        fragment.getString(R.string.successful);
                        c_2.z(fragment.getContext(), message);
                        // Balances are fetched again after the ranks change; kind 1 on
                        // ActorBalanceCallback selects its branch that overwrites the cached "alb"
                        // list.
                        BalanceForAllSofRequest sofRequest = new BalanceForAllSofRequest();
                        sofRequest.setRequestId(RequestIdHelper.generateRequestId());
                        Call call2 = EligibilityService.balanceForAllSof(sofRequest, fragment.getContext());
                        call2.enqueue(new ActorBalanceCallback(fragment, 1));
                    } else {
                        fragment.getString(R.string.error);
                        c_2.y(fragment.getContext(), message);
                    }
                }
                break;
            case LIST_SOF_KIND:
                loader.dismiss();
                if (response.isSuccessful()) {
                    GenerateTSNResponse body = (GenerateTSNResponse) response.body();
                    int result = body.getResultCode();
                    String message = body.getResultMessage();
                    if (result == 1) {
                        c_2.z(fragment.getContext(), message);
                    } else {
                        fragment.getContext().getString(R.string.error);
                        c_2.y(fragment.getContext(), message);
                    }
                } else {
                    // For a non-2xx status there is no parsed body, so the HTTP reason phrase from
                    // response.message() is shown instead.
                    String message = response.message();
                    c_2.y(fragment.getContext(), message);
                }
                break;
            default:
                loader.dismiss();
                if (response.isSuccessful()) {
                    ChangePinResponse body = (ChangePinResponse) response.body();
                    int result = body.getResultCode();
                    if (result == 1) {
                        // After a successful PIN change the stored "finger" entry is removed from
                        // Hawk.
                        Hawk.delete("finger");
                        c_2.s(fragment.getContext());
                    } else {
                        String message = body.getResultMessage();
                        c_2.y(fragment.getContext(), message);
                    }
                }
                break;
        }


    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Called on network or conversion errors; kind 0 closes the loader silently, while the
        // other kinds also pass the throwable's message on.
        switch (kind) {
            case BASIC_KIND:
                loader.dismiss();
                break;

            case LIST_SOF_KIND:
                loader.dismiss();
                String message = t.getMessage();
                c_2.o(fragment.getContext(), message);
                break;

            default:
                loader.dismiss();
                message = t.getMessage();
                c_2.o(fragment.getContext(), message);
                break;
        }
    }
}
