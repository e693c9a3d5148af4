package com.zzh.exclusive.http.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zzh.exclusive.base.BaseView;
import com.zzh.exclusive.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.ResponseBody;

/**
 * Parses the JSON answer into T, the type argument the caller writes
 * ({@code new BaseCallback<BaseResponse<X>>(view, true) { ... }}), and reports through the view:
 * the loading dialog while the request runs (when showLoading is true) and a message when the
 * request fails or the answer cannot be read. Subclasses handle the answer in onSuccess.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    private final BaseView view;
    private final boolean showLoading;

    public BaseCallback(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new JsonParseException("empty answer");
        }
        T result = GSON.fromJson(body.charStream(), answerType());
        if (result == null) {
            throw new JsonParseException("empty answer");
        }
        return result;
    }

    /** T as written where the callback class was declared (the nearest parameterized superclass). */
    private Type answerType() {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type superclass = cls.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (!(type instanceof TypeVariable)) {
                    return type;
                }
            }
        }
        throw new JsonParseException("no answer type on " + getClass().getName());
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (showLoading && view != null) {
            view.showLoading(true);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        LogUtils.error(exception);
        if (view != null) {
            view.showToast(exception instanceof IOException ? "网络连接失败，请稍后重试" : "数据解析失败");
        }
    }

    @Override
    public void onFinish() {
        if (showLoading && view != null) {
            view.showLoading(false);
        }
    }
}
