// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), not served here: the entry point that holds the OkHttpClient,
// the common params and the main-thread handler, and starts POST requests.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private final HttpParams commonParams = new HttpParams();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Calls whose answer has not been delivered yet; cancelTag looks them up here. */
    private final Set<Call> pendingCalls = new HashSet<>();

    private OkGo() {
        // Each timeout is 15 s here, while OkGo's own default client uses 60 s.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        // The application is ignored here, while the real init keeps it as the library's context.
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo addCommonParams(HttpParams commonParams) {
        this.commonParams.put(commonParams);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every request made with this tag that has not delivered its answer yet. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> matching = new ArrayList<>();
        synchronized (pendingCalls) {
            for (Call call : pendingCalls) {
                if (tag.equals(call.request().tag())) {
                    matching.add(call);
                }
            }
        }
        for (Call call : matching) {
            call.cancel();
        }
    }

    /** Used by Request: the call is running or its answer is waiting for the main thread. */
    public void addPendingCall(Call call) {
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
    }

    /** Used by Request once the answer has been delivered (or dropped). */
    public void removePendingCall(Call call) {
        synchronized (pendingCalls) {
            pendingCalls.remove(call);
        }
    }
}
