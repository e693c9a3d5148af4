// Stand-in for MobSDK (com.mob:MobSDK, Mob's own repository), not served here: keeps the context and
// the app key/secret that init receives. There is no Mob server to register with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
        appSecret = secret;
    }
}
