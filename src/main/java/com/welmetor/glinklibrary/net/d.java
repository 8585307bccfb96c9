package com.welmetor.glinklibrary.net;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a request's parameters in the order they are added.
 */
public class d {
    private final Map<String, String> params = new LinkedHashMap<>();

    public d(Context context) {
    }

    public d a(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return params;
    }
}
