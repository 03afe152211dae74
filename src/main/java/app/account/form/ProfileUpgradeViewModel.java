/*
 * Holds the profile-upgrade flow's LiveData and starts the flow: construction posts step 1 and
 * enqueues the init request. That request's MultiCallback kind 0 later posts step 2, messages and
 * the response back into this model.
 */
package app.account.form;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api.interfaces.APIInterface;
import api.modals.request.InitProfilerUpgradeRequest;

import network.ApiClientProvider;

import com.lormetia.sms.helpers.RequestIdHelper;

public final class ProfileUpgradeViewModel
extends AndroidViewModel {
    public final MutableLiveData frontImagePath;
    public final MutableLiveData backImagePath;
    public final MutableLiveData selfiePath;
    public final MutableLiveData message;
    public final MutableLiveData cardInfo;
    public final MutableLiveData step;
    public final MutableLiveData upgradeResponse;
    public final MutableLiveData upgradeStatus;

    public ProfileUpgradeViewModel(Application application) {
        super(application);
        new MutableLiveData();
        this.frontImagePath = new MutableLiveData();
        this.backImagePath = new MutableLiveData();
        this.selfiePath = new MutableLiveData();
        this.cardInfo = new MutableLiveData();
        this.upgradeStatus = new MutableLiveData();
        this.step = new MutableLiveData();
        this.message = new MutableLiveData();
        this.upgradeResponse = new MutableLiveData();
        // Every field is assigned before this and the enqueue because the callback writes to step,
        // message and upgradeResponse; each new instance sends its own init request.
        this.setStep(1);
        InitProfilerUpgradeRequest request = new InitProfilerUpgradeRequest();
        request.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(application).getApi()).initProfilerUpgrade(request).enqueue(new MultiCallback(0, this));
    }

    /**
     * postValue lets callbacks call this from any thread; if two values are posted before the main
     * thread handles them, observers see only the later one, and setStep behaves the same way.
     */
    public final void setMessage(String string2) {
        this.message.postValue(string2);
    }

    /**
     * Step 1 is posted while the init call is pending and 2 once any reply or failure arrives.
     */
    public final void setStep(int n) {
        this.step.postValue(n);
    }
}
