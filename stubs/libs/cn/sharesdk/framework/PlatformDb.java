// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), not served here: the data a platform
// keeps about its signed-in user, as key-value pairs. Nobody can sign in to a platform here, so it
// starts empty and every getter answers null; only a test's put hands it a profile.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    /**
     * Values live only in this in-memory map and are gone when the object goes, whereas ShareSDK's
     * PlatformDb keeps a signed-in user's data across app restarts.
     */
    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return get("token");
    }

    /** "m" or "f" from the stored gender (0 male, 1 female), as ShareSDK reports it. */
    public String getUserGender() {
        String gender = get("gender");
        return "0".equals(gender) ? "m" : "1".equals(gender) ? "f" : null;
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserName() {
        return get("nickname");
    }
}
