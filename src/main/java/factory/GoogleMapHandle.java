package factory;

import android.os.Looper;

import api.ApiClient;
import app.install.ApiHolder;

/**
 * Builder of the shared client settings; kind 21 is the settings builder.
 */
public final class GoogleMapHandle {
    public final int kind;
    public ApiClient client;
    public Looper looper;

    public GoogleMapHandle(int kind) {
        this.kind = kind;
    }

    public Object context;
    public Object receiver;

    /** Holder of the context that registers an SMS receiver, and of that receiver. */
    public GoogleMapHandle(Object context) {
        this.kind = 0;
        this.context = context;
    }

    public ApiHolder build() {
        if (client == null) {
            client = new ApiClient();
        }
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        return new ApiHolder(client, looper);
    }
}
