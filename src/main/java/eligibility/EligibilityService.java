package eligibility;

import android.app.Dialog;
import android.content.Context;

import api.interfaces.APIInterface;
import api.modals.request.BalanceForAllSofRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.response.BalanceForAllSofResponse;
import api.modals.response.MyEligibleSoFResponse;

import app.ui.helpers.DataHolder;

import network.ApiClientProvider;

import retrofit2.Call;

public final class EligibilityService {
    private EligibilityService() {
    }

    private static APIInterface api(Context context) {
        return ApiClientProvider.getInstance(context).getApi();
    }

    public static Call<MyEligibleSoFResponse> getEligibleSof(MyEligibleSoFRequest request, Context context) {
        return api(context).getMyEligibleSoF(request);
    }

    public static Call<BalanceForAllSofResponse> balanceForAllSof(BalanceForAllSofRequest request, Context context) {
        return api(context).getAllSoFBalance(request);
    }

    public static void requestEligibleSof(MyEligibleSoFRequest request, Context context) {
        getEligibleSof(request, context).enqueue(new DataHolder(new Dialog(context), context, request, request.getOpsCodes()));
    }
}
