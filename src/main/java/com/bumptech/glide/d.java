package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Locale;

public abstract class d {

    public void z(LinearLayout layout) {
    }

    public void A(String value) {
    }

    public void B(String value, Long rank) {
    }

    public void C(String first, String second) {
    }

    public void D(String first, String second, String third) {
    }

    public void E(ArrayList list) {
    }

    public void F(boolean flag) {
    }

    public static String u(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", "ar");
    }

    public static Context Q(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
