package app.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import fd.x_2;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.concurrent.Executors;

import p4.j_2;

import appinfo.AppVersionHelper;

import uc.a0_2;
import uc.c0_2;
import uc.d0_2;
import uc.e0_2;
import uc.f0_2;
import uc.g0_2;
import uc.i0_2;
import uc.q_2;
import uc.r_2;
import uc.s_2;

import crypto.AppPrefs;

import helpers.FieldValidator;

public final class AuthHeaderInterceptor implements r_2 {
    public final int ai_kind;
    public final Context ai_context;

    public AuthHeaderInterceptor(Context pContext, int input_type) {
        this.ai_kind = input_type;
        this.ai_context = pContext;
    }


    @Override
    public final f0_2 a(yc.f_2 chain) {
        try {
            int i_kind = this.ai_kind;
            Context i_context = this.ai_context;

            switch (i_kind) {
                case 0: {
                    a0_2 c_request = chain.f;
                    d0_2 input_body = c_request.d;


                    q_2 i_url = c_request.a;
                    if (!i_url.n().toString().equals(Hawk.get("c_url"))) {
                        a0_2 a_2;
                        boolean isConfirm = i_url.n().toString().endsWith("ConfrimUpdateActor");
                        fd.e_2 v10 = new fd.e_2();
                        input_body.d(v10);
                        String v17 = v10.b0();
                        // Encrypt the request body before sending it
                        String v14 = null;
                        try {
                            v14 = AppPrefs.d(v17);
                        } catch (Exception v8) {
                            v8.printStackTrace();
                        }
                        s_2 v9 = s_2.b("application/json; charset=utf-8");
                        Charset v7 = vc.b_2.i;
                        if (v9 != null && (v7 = v9.a(null)) == null) {
                            v9 = s_2.b(v9 + "; charset=utf-8");
                            v7 = vc.b_2.i;
                        }
                        c0_2 v11 = d0_2.c(v9, v14.getBytes(v7));
                        Log.d("isConfirm", "" + isConfirm);
                        if (i_context != null) {
                            String v12 = Hawk.get("token");
                            String v13 = "";

                            if (v12 != null) {
                                try {
                                    v13 = AppPrefs.c(v12);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!v13.isEmpty()) {
                                j_2 j_request = new j_2(c_request);
                                if (!(isConfirm || (((long) Hawk.get("endSessionTime")) > Calendar.getInstance().getTimeInMillis() ? true : false))) {
                                    throw new SessionTimeoutException();
                                }

                                j_request.a("Authorization", "Bearer " + v13);
                                a_2 = j_request.c();
                            } else {
                                a_2 = c_request;
                            }
                        } else {
                            a_2 = c_request;
                        }

                        j_2 temp_body = new j_2(a_2);
                        temp_body.e("POST", v11);
                        temp_body.a("x-Ver", AppVersionHelper.l(i_context));
                        temp_body.a("x-lang", com.bumptech.glide.d.u(i_context));
                        StringBuilder v6_1 = new StringBuilder();
                        v6_1.append("Android:");
                        v6_1.append(AppVersionHelper.k());
                        temp_body.a("x-os", v6_1.toString());
                        // Report whether the app runs on an emulator
                        StringBuilder is_emu = new StringBuilder();
                        is_emu.append("");
                        is_emu.append((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || (Build.FINGERPRINT.startsWith("generic") ||
                                Build.FINGERPRINT.startsWith("unknown") || (Build.HARDWARE.contains("goldfish")) || Build.HARDWARE.contains(
                                "ranchu") || (Build.MODEL.contains("google_sdk")) || (Build.MODEL.contains("Emulator")) || (Build.MODEL.contains(
                                "Android SDK built for x86")) || (Build.MANUFACTURER.contains("Genymotion")) || (Build.PRODUCT.contains("sdk_google")) || (Build.PRODUCT.contains(
                                "google_sdk")) || (Build.PRODUCT.contains("sdk")) || (Build.PRODUCT.contains("sdk_x86")) || (Build.PRODUCT.contains(
                                "vbox86p")) || (Build.PRODUCT.contains("emulator")) || (Build.PRODUCT.contains("simulator"))) ? (true) : false));
                        temp_body.a("x-isEmu", is_emu.toString());


                        a_2 = temp_body.c();

                        return chain.a(a_2);
                    }

                    return chain.a(c_request);
                }

                default: {

                    f0_2 response = chain.a(chain.f);
                    if (!response.r.a.d.equals("content.dropboxapi.com")) {
                        int code = response.t;

                        if ((code == 401) && !response.r.a.n().toString().endsWith("ValidateOtp")) {
                            throw new SessionTimeoutException();
                        } else if (code == 403) {
                            Executors.newSingleThreadExecutor().execute(new androidx.activity.d(14, i_context));
                        }

                        i0_2 temp_body = response.x;

                        s_2 mediaType = temp_body.d();
                        String sing_response = temp_body.B();
                        String originalResponse = "";

                        // Decrypt the response body
                        try {
                            originalResponse = AppPrefs.c(sing_response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Charset charset = vc.b_2.i;
                        if ((mediaType != null) && (charset = mediaType.a(null)) == null) {
                            mediaType = s_2.b((mediaType + "; charset=utf-8"));
                            charset = vc.b_2.i;
                        }

                        fd.e_2 v14_1 = new fd.e_2();
                        int length = originalResponse.length();
                        if (length < 0) {
                            throw new IllegalArgumentException("endIndex < beginIndex: " + length + " < 0");
                        }
                        if (length > originalResponse.length()) {
                            throw new IllegalArgumentException(FieldValidator.k("endIndex > string.length: ", length, " > ")
                                    .append(originalResponse.length()).toString());
                        }
                        if (charset == null) {
                            throw new IllegalArgumentException("charset == null");
                        }
                        if (charset.equals(x_2.a)) {
                            v14_1.p0(originalResponse, 0, length);
                        } else {
                            byte[] bytes = originalResponse.substring(0, length).getBytes(charset);
                            v14_1.write_2(bytes, 0, bytes.length);
                        }


                        g0_2 v5 = new g0_2(mediaType, v14_1.s, v14_1);
                        e0_2 v19 = new e0_2(response);
                        v19.g = v5;

                        response = v19.a();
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
        throw (T) thrown;
    }

}
