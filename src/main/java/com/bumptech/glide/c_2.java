package com.bumptech.glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import api.interfaces.APIInterface;
import api.modals.request.ComputeChargeRequest;
import api.modals.response.ComputeChargeResponse;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.OTPActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import network.ApiClientProvider;
import retrofit2.Call;
import session.SessionUtils;

public final class c_2 {

    private static final String[] ONES = {"", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة",
            "عشرة", "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر", "سبعة عشر", "ثمانية عشر", "تسعة عشر"};
    private static final String[] TENS = {"", "", "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون"};
    private static final String[] HUNDREDS = {"", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة", "ثمانمائة", "تسعمائة"};
    // Each scale: one, two, three to ten, eleven and up.
    private static final String[][] SCALES = {
            {"ألف", "ألفان", "آلاف", "ألف"},
            {"مليون", "مليونان", "ملايين", "مليون"},
            {"مليار", "ملياران", "مليارات", "مليار"}};

    private static Dialog dialog;
    private static long currencyId;

    private c_2() {
    }

    public static Call<ComputeChargeResponse> d(ComputeChargeRequest request, Context context) {
        APIInterface api = ApiClientProvider.getInstance(context).getApi();
        return api.computeCharge(request);
    }

    public static void u(long sofCurrencyId) {
        currencyId = sofCurrencyId;
    }

    public static String e(BigDecimal amount) {
        BigDecimal value = amount.abs().setScale(2, RoundingMode.DOWN);
        long whole = value.longValue();
        int fraction = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        StringBuilder sb = new StringBuilder(whole == 0 ? "صفر" : words(whole));
        String currency = SessionUtils.getCurrencyName(currencyId);
        if (currency != null && !currency.isEmpty()) {
            sb.append(' ').append(currency);
        }
        if (fraction > 0) {
            sb.append(" و").append(words(fraction)).append(" من مائة");
        }
        return sb.toString();
    }

    private static String words(long n) {
        StringBuilder sb = new StringBuilder();
        long[] groups = {n / 1000000000L, n / 1000000L % 1000, n / 1000L % 1000};
        for (int i = 0; i < groups.length; i++) {
            long g = groups[i];
            if (g == 0) {
                continue;
            }
            String[] scale = SCALES[groups.length - 1 - i];
            String count = g > 999 ? words(g) : group((int) g);
            join(sb, g == 1 ? scale[0] : g == 2 ? scale[1] : count + " " + (g <= 10 ? scale[2] : scale[3]));
        }
        join(sb, group((int) (n % 1000)));
        return sb.toString();
    }

    private static String group(int n) {
        StringBuilder sb = new StringBuilder(HUNDREDS[n / 100]);
        int rest = n % 100;
        if (rest < 20) {
            join(sb, ONES[rest]);
        } else {
            join(sb, rest % 10 == 0 ? TENS[rest / 10] : ONES[rest % 10] + " و" + TENS[rest / 10]);
        }
        return sb.toString();
    }

    private static void join(StringBuilder sb, String part) {
        if (part.isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(" و");
        }
        sb.append(part);
    }

    public static void z(Context context, String message) {
        show(context, R.layout.success_alert, message);
    }

    public static void y(Context context, String message) {
        show(context, R.layout.error_alert, message);
    }

    public static void x(Context context, String message) {
        show(context, R.layout.error_alert, message);
    }

    public static void o(Context context, String message) {
        show(context, R.layout.error_alert, message);
    }

    private static void show(Context context, int layout, String message) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        Dialog alert = new Dialog(context);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(view);
        alert.setCancelable(false);
        view.findViewById(R.id.btDis).setOnClickListener(v -> k());
        k();
        dialog = alert;
        alert.show();
    }

    public static void k() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void s(Context context) {
        start(context, LogInActivity.class);
    }

    public static void t(Context context) {
        start(context, OTPActivity.class);
    }

    private static void start(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
