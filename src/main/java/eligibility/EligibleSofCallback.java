package eligibility;

import android.content.Context;

import androidx.fragment.app.Fragment;

import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.response.MyEligibleSoFResponse;

import app.db.SofRepository;

import com.lormetia.sms.modal.SOF_OperationModal;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import prefs.AppPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the sources of funds the server allows for one operation type and marks the list fresh.
 */
public final class EligibleSofCallback implements Callback<MyEligibleSoFResponse> {
    private final Fragment fragment;
    private final OpsCodes opsCodes;

    public EligibleSofCallback(Fragment fragment, OpsCodes opsCodes) {
        this.fragment = fragment;
        this.opsCodes = opsCodes;
    }

    @Override
    public void onResponse(Call<MyEligibleSoFResponse> call, Response<MyEligibleSoFResponse> response) {
        Context context = fragment.getContext();
        if (context == null || !response.isSuccessful() || response.body().getResultCode() != 1) {
            return;
        }
        int operationId = new SofRepository(context).getOperationIdByType(opsCodes.getOperationType());
        if (operationId != 0) {
            ArrayList<SOF_OperationModal> operations = new ArrayList<>();
            for (SourceOfFundList sof : response.body().getSourceOfFundList()) {
                SOF_OperationModal operation = new SOF_OperationModal();
                operation.setSofId(sof.getSofId());
                operation.setOperationID(operationId);
                operations.add(operation);
            }
            new SofRepository(context).saveOperationSofs(operations);
        }
        Hawk.put("myEligiblebool" + opsCodes.getOperationType(), Boolean.FALSE);
        AppPrefs.setExpiry(518400, opsCodes.getOperationType());
    }

    @Override
    public void onFailure(Call<MyEligibleSoFResponse> call, Throwable t) {
        com.bumptech.glide.c_2.o(fragment.getContext(), t.getMessage());
    }
}
