package com.zzh.exclusive;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.StorageUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up storage and OkGo for the whole app. The login token and the chosen city travel with
 * every request as the common params "token" and "city_id", and are kept in storage so they
 * survive a restart.
 */
public class BaseApplication extends Application {
    /** System property naming the server that replaces every request's scheme, host and port. */
    private static final String SERVER_PROPERTY = "dfyc.server";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CITY_ID = "city_id";

    @Override
    public void onCreate() {
        super.onCreate();
        StorageUtils.init(this);
        initOkGo();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (!EmptyUtils.isEmpty(server)) {
            HttpUrl serverUrl = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(serverUrl.scheme())
                        .host(serverUrl.host())
                        .port(serverUrl.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        HttpParams commonParams = new HttpParams();
        commonParams.put(KEY_TOKEN, StorageUtils.getString(KEY_TOKEN));
        commonParams.put(KEY_CITY_ID, StorageUtils.getString(KEY_CITY_ID));
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .addCommonParams(commonParams);
    }

    /** Stores the login token ("" after logout) and sends it with every later request. */
    public static void setToken(String token) {
        saveCommonParam(KEY_TOKEN, token);
    }

    /** Stores the chosen city and sends it with every later request. */
    public static void setCityId(String cityId) {
        saveCommonParam(KEY_CITY_ID, cityId);
    }

    private static void saveCommonParam(String key, String value) {
        String stored = value == null ? "" : value;
        StorageUtils.put(key, stored);
        OkGo.getInstance().getCommonParams().put(key, stored);
    }
}
