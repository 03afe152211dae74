package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs whether the SMS retriever started listening.
 */
public final class ResultListener implements OnSuccessListener<Void>, OnFailureListener {
    @Override
    public void onSuccess(Void unused) {
        Log.d("SmsRetriever", "started");
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("SmsRetriever", "not started", e);
    }
}
