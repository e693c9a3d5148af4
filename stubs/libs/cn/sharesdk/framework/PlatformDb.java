// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), not served here: the data a platform
// keeps about its signed-in user. Nobody can sign in to a platform here, so it holds no user data and
// every getter answers null.
package cn.sharesdk.framework;

public class PlatformDb {
    public String get(String key) {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
