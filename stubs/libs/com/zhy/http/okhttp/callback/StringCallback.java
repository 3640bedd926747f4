/*
 * Stand-in for okhttputils' StringCallback (com.zhy:okhttputils), which no registry serves.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Answers a request on the main thread: onResponse with the body of a 2xx answer, onError for a
 * failed connection or any other status. id is the request's id, always 0 here.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
