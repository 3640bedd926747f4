/*
 * Stand-in for the okhttputils library (com.zhy:okhttputils), which no registry serves: only what
 * this app calls, handing the requests on to the real OkHttp 3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * get() and post() start a request: url(), addParams() and build() set it up, execute() sends it.
 * A GET carries its params in the query, a POST as a form. The callback runs on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    private final boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private OkHttpUtils(boolean post) {
        this.post = post;
    }

    public static OkHttpUtils get() {
        return new OkHttpUtils(false);
    }

    public static OkHttpUtils post() {
        return new OkHttpUtils(true);
    }

    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpUtils addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    /**
     * Returns this same object, whereas okhttputils' build() returns a separate RequestCall, which
     * is the object that carries execute.
     */
    public OkHttpUtils build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed with code " + response.code());
                    }
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
