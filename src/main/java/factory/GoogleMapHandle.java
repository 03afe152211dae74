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
