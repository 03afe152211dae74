/*
 * OkHttp interceptor whose behaviour is fixed by the kind passed at construction: kind 0 rewrites
 * outgoing requests and any other kind rewrites incoming responses. On the request side the body
 * is read, passed through AppPrefs.encode and resent as a JSON POST, together with a bearer token
 * decrypted from Hawk storage and headers for app version, language, OS and emulator status. On
 * the response side a 401 or 403 triggers session handling, then the body is passed through
 * AppPrefs.decrypt and rebuilt. Any throwable is rethrown unchanged, so a SessionTimeoutException
 * reaches OkHttp callers as an IOException.
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.orhanobut.hawk.Hawk;


import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.Executors;


import app.util.AppVersionHelper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import prefs.AppPrefs;

import validation.FieldValidator;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * Selects the branch in intercept: 0 encodes requests and adds headers, any other value
     * decodes responses.
     */
    public final int ai_kind;
    /**
     * When null, the token step is skipped and requests are sent without an Authorization header.
     */
    public final Context ai_context;

    public AuthHeaderInterceptor(Context pContext, int input_type) {
        this.ai_kind = input_type;
        this.ai_context = pContext;
    }


    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            int i_kind = this.ai_kind;
            Context i_context = this.ai_context;

            switch (i_kind) {
                case 0: {
                    Request c_request = chain.request();
                    RequestBody input_body = c_request.body();


                    HttpUrl i_url = c_request.url();
                    // A request whose full URL equals the one stored under the Hawk key "c_url"
                    // skips every rewrite and is sent as it came.
                    if (!i_url.url().toString().equals(Hawk.get("c_url"))) {
                        Request a_2;
                        // Requests ending in ConfrimUpdateActor are exempt from the session-expiry
                        // check below.
                        boolean isConfirm = i_url.url().toString().endsWith("ConfrimUpdateActor");
                        Buffer v10 = new Buffer();
                        // Precondition: the request must carry a body, because writeTo is called
                        // on it directly; the bytes are copied into a buffer so they can be read
                        // back as UTF-8 text.
                        input_body.writeTo(v10);
                        String v17 = v10.readUtf8();
                        // Encrypt the request body before sending it
                        String v14 = null;
                        try {
                            v14 = AppPrefs.encode(v17);
                        } catch (Exception v8) {
                            v8.printStackTrace();
                        }
                        MediaType v9 = MediaType.parse("application/json; charset=utf-8");
                        Charset v7 = StandardCharsets.UTF_8;
                        // The parsed type already names utf-8, so charset(null) returns it and
                        // this branch is skipped; the branch only re-parses a type that lacks a
                        // charset.
                        if (v9 != null && (v7 = v9.charset(null)) == null) {
                            v9 = MediaType.parse(v9 + "; charset=utf-8");
                            v7 = StandardCharsets.UTF_8;
                        }
                        // The encoded text becomes the new body and replaces the original one in
                        // the rebuilt request.
                        RequestBody v11 = RequestBody.create(v9, v14.getBytes(v7));
                        Log.d("isConfirm", "" + isConfirm);
                        if (i_context != null) {
                            // The token is stored encrypted under "token"; a missing token or a
                            // failed decrypt leaves v13 empty, so the request goes out without
                            // Authorization.
                            String v12 = Hawk.get("token");
                            String v13 = "";

                            if (v12 != null) {
                                try {
                                    v13 = AppPrefs.decrypt(v12);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!v13.isEmpty()) {
                                Request.Builder j_request = c_request.newBuilder();
                                // Unless this is the confirm call, the stored endSessionTime in
                                // epoch milliseconds must be later than now, or the call stops
                                // with SessionTimeoutException before any network I/O; for example
                                // endSessionTime 1000 with a current time of 1500 throws.
                                if (!(isConfirm || (((long) Hawk.get("endSessionTime")) > Calendar.getInstance().getTimeInMillis() ? true : false))) {
                                    throw new SessionTimeoutException();
                                }

                                j_request.addHeader("Authorization", "Bearer " + v13);
                                a_2 = j_request.build();
                            } else {
                                a_2 = c_request;
                            }
                        } else {
                            a_2 = c_request;
                        }

                        // Built from a_2 so the Authorization header, when added, is kept, while
                        // the method is forced to POST with the encoded body whatever the original
                        // method was.
                        Request.Builder temp_body = a_2.newBuilder();
                        temp_body.method("POST", v11);
                        temp_body.addHeader("x-Ver", AppVersionHelper.getVersionName(i_context));
                        temp_body.addHeader("x-lang", com.bumptech.glide.d.u(i_context));
                        StringBuilder v6_1 = new StringBuilder();
                        v6_1.append("Android:");
                        v6_1.append(AppVersionHelper.getOsVersion());
                        temp_body.addHeader("x-os", v6_1.toString());
                        // Report whether the app runs on an emulator
                        StringBuilder is_emu = new StringBuilder();
                        is_emu.append("");
                        // True if any listed build marker matches; && binds tighter than ||, so
                        // BRAND and DEVICE must both start with "generic" for that pair to count.
                        is_emu.append((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || (Build.FINGERPRINT.startsWith("generic") ||
                                Build.FINGERPRINT.startsWith("unknown") || (Build.HARDWARE.contains("goldfish")) || Build.HARDWARE.contains(
                                "ranchu") || (Build.MODEL.contains("google_sdk")) || (Build.MODEL.contains("Emulator")) || (Build.MODEL.contains(
                                "Android SDK built for x86")) || (Build.MANUFACTURER.contains("Genymotion")) || (Build.PRODUCT.contains("sdk_google")) || (Build.PRODUCT.contains(
                                "google_sdk")) || (Build.PRODUCT.contains("sdk")) || (Build.PRODUCT.contains("sdk_x86")) || (Build.PRODUCT.contains(
                                "vbox86p")) || (Build.PRODUCT.contains("emulator")) || (Build.PRODUCT.contains("simulator"))) ? (true) : false));
                        // The header value is the text "true" or "false".
                        temp_body.addHeader("x-isEmu", is_emu.toString());


                        a_2 = temp_body.build();

                        return chain.proceed(a_2);
                    }

                    return chain.proceed(c_request);
                }

                default: {

                    // The request proceeds first, and only the returned response is examined and
                    // rewritten.
                    Response response = chain.proceed(chain.request());
                    // Responses from this one host pass through with no status checks and no
                    // decryption.
                    if (!response.request().url().host().equals("content.dropboxapi.com")) {
                        int code = response.code();

                        // A 401 ends the session by throwing SessionTimeoutException, except for
                        // the ValidateOtp call, whose 401 falls through to decryption like any
                        // other response.
                        if ((code == 401) && !response.request().url().url().toString().endsWith("ValidateOtp")) {
                            throw new SessionTimeoutException();
                        } else if (code == 403) {
                            // A 403 hands i_context to a task run on a new single-thread executor,
                            // and processing still continues to decrypt the body.
                            Executors.newSingleThreadExecutor().execute(new androidx.activity.d(14, i_context));
                        }

                        ResponseBody temp_body = response.body();

                        MediaType mediaType = temp_body.contentType();
                        // string() reads and consumes the whole body, so the original ResponseBody
                        // cannot be read again and a new one is built below.
                        String sing_response = temp_body.string();
                        String originalResponse = "";

                        // Decrypt the response body
                        try {
                            // If decryption fails, originalResponse stays empty and the caller
                            // receives an empty body.
                            originalResponse = AppPrefs.decrypt(sing_response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Charset charset = StandardCharsets.UTF_8;
                        // A response with no content type keeps UTF-8; a type with no charset is
                        // re-parsed with utf-8 appended.
                        if ((mediaType != null) && (charset = mediaType.charset(null)) == null) {
                            mediaType = MediaType.parse((mediaType + "; charset=utf-8"));
                            charset = StandardCharsets.UTF_8;
                        }

                        Buffer v14_1 = new Buffer();
                        int length = originalResponse.length();
                        if (length < 0) {
                            throw new IllegalArgumentException("endIndex < beginIndex: " + length + " < 0");
                        }
                        if (length > originalResponse.length()) {
                            throw new IllegalArgumentException(FieldValidator.messageBuilder("endIndex > string.length: ", length, " > ")
                                    .append(originalResponse.length()).toString());
                        }
                        if (charset == null) {
                            throw new IllegalArgumentException("charset == null");
                        }
                        // UTF-8 text is written straight into the buffer; any other declared
                        // charset first encodes the whole string with that charset.
                        if (charset.equals(StandardCharsets.UTF_8)) {
                            v14_1.writeUtf8(originalResponse, 0, length);
                        } else {
                            byte[] bytes = originalResponse.substring(0, length).getBytes(charset);
                            v14_1.write(bytes, 0, bytes.length);
                        }


                        // The new body keeps the media type and reports the buffer's byte count as
                        // its length, e.g. ten ASCII characters of decrypted text give length 10.
                        ResponseBody v5 = ResponseBody.create(mediaType, v14_1.size(), v14_1);
                        response = response.newBuilder().body(v5).build();
                    }

                    return response;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown as it is and the caller
        // receives the original exception type.
        throw (T) thrown;
    }

}
