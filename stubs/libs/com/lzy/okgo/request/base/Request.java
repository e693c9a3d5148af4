// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), not served here: com.lzy.okgo.request.base.Request, the chainable request.
// execute() sends it with OkHttp on a background thread, lets the callback parse the answer there and hands the result
// to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** Builds the OkHttp request from the given fields (the common params with this request's own on top). */
    protected abstract okhttp3.Request generateRequest(HttpParams allParams);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        HttpParams allParams = new HttpParams();
        allParams.put(okGo.getCommonParams());
        allParams.put(params);
        okhttp3.Request request = generateRequest(allParams);

        callback.onStart(this);
        final Call call = okGo.getOkHttpClient().newCall(request);
        okGo.addPendingCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response rawResponse) {
                Response<T> result;
                try {
                    // Any non-2xx code becomes an error here, while OkGo itself fails only 404 and
                    // 5xx answers and parses the rest.
                    if (!rawResponse.isSuccessful()) {
                        throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                    }
                    result = Response.success(callback.convertResponse(rawResponse));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    rawResponse.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(() -> {
            okGo.removePendingCall(call);
            // A cancelled request (its tag's owner has gone) reports nothing.
            if (call.isCanceled()) {
                return;
            }
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
