package network;

import android.content.Context;

import api.modals.request.GetBillAmountRequest;
import api.modals.request.PayExternalBillRequest;
import api.modals.request.ThridTransferRequest;
import api.modals.response.GetBillAmountResponse;
import api.modals.response.PayExternalBillResponse;
import api.modals.response.ThridTransferResponse;

import retrofit2.Call;

/**
 * Bill and third-party transfer calls of the back end, made through the shared API client.
 */
public final class BillApi {

    private BillApi() {
    }

    public static Call<GetBillAmountResponse> getBillAmount(GetBillAmountRequest request, Context context) {
        return ApiClientProvider.getInstance(context).getApi().GetBillAmount(request);
    }

    public static Call<PayExternalBillResponse> payExternalBill(PayExternalBillRequest request, Context context) {
        return ApiClientProvider.getInstance(context).getApi().PayExternalBill(request);
    }

    public static Call<ThridTransferResponse> thirdTransfer(ThridTransferRequest request, Context context) {
        return ApiClientProvider.getInstance(context).getApi().ThridTransfer(request);
    }
}
