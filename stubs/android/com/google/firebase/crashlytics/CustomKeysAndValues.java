// Stand-in for Firebase Crashlytics' CustomKeysAndValues: a set of custom keys built with its Builder.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomKeysAndValues {
    final Map<String, String> values;

    CustomKeysAndValues(Builder builder) { values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values)); }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder putString(String key, String value) { values.put(key, value); return this; }

        public Builder putBoolean(String key, boolean value) { values.put(key, Boolean.toString(value)); return this; }

        public Builder putInt(String key, int value) { values.put(key, Integer.toString(value)); return this; }

        public CustomKeysAndValues build() { return new CustomKeysAndValues(this); }
    }
}
