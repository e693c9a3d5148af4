// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK, Mob's own repository), not served here.
// The only platform the app asks for is Wechat; getPlatform returns null for any other name.
// Platform.showUser always answers through onError; a test hands in a signed-in profile by filling
// the platform's getDb() and calling its getPlatformActionListener().onComplete itself.
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static Activity activity;
    private static Wechat wechat;

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            if (wechat == null) {
                wechat = new Wechat();
            }
            return wechat;
        }
        return null;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }
}
