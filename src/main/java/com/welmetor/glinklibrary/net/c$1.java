package com.welmetor.glinklibrary.net;

import com.welmetor.glinklibrary.manager.b$1;

import java.util.Map;

/**
 * Builds a request whose answer, or failure, goes to the callback.
 */
public class c$1 {
    private final b$1 callback;
    private Map<String, String> params;
    private String method = "GET";

    public c$1(b$1 callback) {
        this.callback = callback;
    }

    public c$1 b(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /** Makes the request a POST. */
    public c$1 a() {
        method = "POST";
        return this;
    }

    public b<String> c(String url) {
        return new b<>(url, method, params, callback);
    }
}
