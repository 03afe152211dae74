/*
 * Handles two responses for ManageAccountFragment by kind: 0 a statement-by-email request, and any
 * other kind a CVV generation. Both kinds first dismiss the caller's loading dialog, whatever the
 * outcome. A successful statement request stores in Hawk, as "emailTime", a timestamp 24 hours
 * ahead. A successful CVV request shows the new code and, when it is non-zero, caches it as
 * "cvvSave" and shows it in the fragment's tv_cvvSave view.
 */
package app.manage.account;

import android.app.Dialog;
import android.view.View;

import api.modals.BaseResponse;
import api.modals.response.GenerateCVVResponse;

import com.bumptech.glide.c_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class StatementCvvCallback implements Callback {

    private static final int BASIC_KIND = 0;

    public final int kind;
    public final ManageAccountFragment fragment;
    public final Dialog loader;

    public StatementCvvCallback(ManageAccountFragment fragment, Dialog loader,final int kind) {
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
                    BaseResponse body = (BaseResponse) response.body();
                    int result = body.getResultCode();
                    if (result == 1) {
                        Calendar cal = Calendar.getInstance();
                        // Local clock plus 24 hours in MM.dd.yyyy HH.mm.ss form, so a request at
                        // 14.30.00 stores the next day's date with 14.30.00.
                        DateFormat dateFormat = new SimpleDateFormat("MM.dd.yyyy HH.mm.ss");
                        cal.add(Calendar.HOUR, 24);
                        Hawk.put("emailTime", dateFormat.format(cal.getTime()));
                        String message = body.getResultMessage();
                        c_2.z(fragment.getContext(), message);
                    } else {
                        String message = body.getResultMessage();
                        fragment.getContext().getString(R.string.error);
                        c_2.y(fragment.getContext(), message);
                    }
                } else {
                    // A non-2xx status has no parsed body, so the HTTP reason phrase is shown.
                    String message = response.message();
                    c_2.y(fragment.getContext(), message);
                }
                break;
            default:
                loader.dismiss();
                if (response.isSuccessful()) {
                    GenerateCVVResponse body = (GenerateCVVResponse) response.body();
                    int result = body.getResultCode();

                    if (result == 1) {
                        String message = body.getCvv() + " : " + fragment.getString(R.string.change_CVV);
                        c_2.z(fragment.getContext(), message);
                        // parseLong needs the CVV text to be digits; "0" and "000" both parse to
                        // 0, so the saved view stays hidden and nothing is cached.
                        if (body.getCvv() != null && Long.parseLong(body.getCvv()) != 0L) {

                            fragment.tv_cvvSave.setVisibility(View.VISIBLE);
                            Hawk.put("cvvSave", body.getCvv());
                            fragment.tv_cvvSave.setText(body.getCvv() + "");
                        }
                    } else {
                        String message = body.getResultMessage();
                        fragment.getContext().getString(R.string.error);
                        c_2.y(fragment.getContext(), message);
                    }
                } else {
                    String message = response.message();
                    c_2.y(fragment.getContext(), message);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 0 closes the loader without a message; other kinds also pass the throwable's
        // message on.
        switch (kind) {
            case BASIC_KIND:
                loader.dismiss();
                break;

            default:
                loader.dismiss();
                String message = t.getMessage();
                c_2.o(fragment.getContext(), message);
                break;
        }
    }
}
