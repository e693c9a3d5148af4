// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), not served here. The platform's app is
// not on this device, so showUser answers through the listener's onError, posted on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void showUser(String account) {
        PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        // Posted, not called in place, so onError always arrives after showUser has returned; the
        // ShareSDK Platform instead fetches the profile and can answer through onComplete.
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_USER_INFOR,
                new IllegalStateException(getName() + " client is not installed on this device")));
    }
}
