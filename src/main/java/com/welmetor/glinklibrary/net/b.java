/*
 * c$1 builds each request, and it runs once on a background thread. It opens the URL and, for
 * POST, writes the parameters as a form body. It then reads the whole response as UTF-8 and hands
 * b$1 either the text or the exception from any step.
 */
package com.welmetor.glinklibrary.net;

import com.welmetor.glinklibrary.manager.b$1;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One request: a POST sends its parameters form-encoded; the answer is read as text and handed,
 * or the failure, to the callback.
 */
public class b<T> implements Runnable {
    private final String url;
    private final String method;
    private final Map<String, String> params;
    private final b$1 callback;

    b(String url, String method, Map<String, String> params, b$1 callback) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Only POST writes a body. Under GET the parameters go nowhere: they are neither sent
            // nor added to the URL.
            if ("POST".equals(method)) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    // Key and value are encoded separately, so an '&' or '=' inside them cannot
                    // split a pair. For example, key q with value "x y" becomes q=x+y. With no
                    // parameters the body stays empty.
                    form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // A 4xx or 5xx status makes getInputStream throw, so such replies reach the failure
            // branch with their exception, not the answer text.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream and blocks for at least one byte
                // otherwise, so the test "> 0" ends the loop exactly at the end.
                for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
            }
            // This runs on the worker thread, so b$1 gets the answer off the main thread.
            callback.a(answer.toString("UTF-8"));
        } catch (Exception ex) {
            callback.a(ex);
        }
    }
}
