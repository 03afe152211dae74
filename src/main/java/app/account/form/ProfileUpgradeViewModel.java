package app.account.form;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.c0_2;

import api.interfaces.APIInterface;
import api.modals.request.InitProfilerUpgradeRequest;

import client.ApiClientProvider;

import com.lormetia.sms.helpers.RequestIdHelper;

/**
 * Creating the view model starts the init call right away. Its result comes back through
 * MultiCallback kind 0.
 */
public final class ProfileUpgradeViewModel
extends AndroidViewModel {
    public final c0_2 confirmation;
    public final c0_2 errorState;
    public final c0_2 loadingState;
    public final c0_2 message;
    public final c0_2 profileInfo;
    public final c0_2 step;
    public final c0_2 upgradeResponse;
    public final c0_2 upgradeStatus;

    public ProfileUpgradeViewModel(Application application) {
        super(application);
        new c0_2();
        this.confirmation = new c0_2();
        this.errorState = new c0_2();
        this.loadingState = new c0_2();
        this.profileInfo = new c0_2();
        this.upgradeStatus = new c0_2();
        this.step = new c0_2();
        this.message = new c0_2();
        this.upgradeResponse = new c0_2();
        // Step 1 is set before the call goes out, and every callback path later moves it to 2.
        this.setStep(1);
        InitProfilerUpgradeRequest request = new InitProfilerUpgradeRequest();
        request.setRequestId(RequestIdHelper.generate());
        ((APIInterface) ApiClientProvider.getClient(application).getApi()).initProfilerUpgrade(request).enqueue(new MultiCallback(0, this));
    }

    public final void setMessage(String string2) {
        this.message.f(string2);
    }

    public final void setStep(int n) {
        this.step.f(n);
    }
}
