package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import api.interfaces.APIInterface;

import app.net.AuthHeaderInterceptor;
import app.net.CertValidatingTrustManager;
import app.net.TlsSocketFactory;

import com.lormetia.sms.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientProvider {
    private static ApiClientProvider instance;

    private final APIInterface api;

    private ApiClientProvider(Context context) {
        String baseUrl = System.getProperty("app.base_url", context.getString(R.string.base_url));
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(context, 0))
                .addInterceptor(new AuthHeaderInterceptor(context, 1));
        if (baseUrl.startsWith("https:")) {
            CertValidatingTrustManager trustManager = new CertValidatingTrustManager();
            try {
                client.sslSocketFactory(new TlsSocketFactory(context, trustManager), trustManager);
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                // answers reach their callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIInterface.class);
    }

    public static synchronized ApiClientProvider getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ApiClientProvider(app != null ? app : context);
        }
        return instance;
    }

    public APIInterface getApi() { return api; }
}
