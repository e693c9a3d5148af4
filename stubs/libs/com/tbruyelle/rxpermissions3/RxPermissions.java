// Stand-in for RxPermissions 0.12 (com.tbruyelle.rxpermissions3.RxPermissions, JitPack
// com.github.tbruyelle:rxpermissions), not served here. request emits, when subscribed, true if every
// permission is already granted (ContextCompat.checkSelfPermission) and false otherwise. It asks the
// user nothing: no system permission dialog is shown here.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            // No permissions skip the loop and emit true; the library throws
            // IllegalArgumentException for an empty request.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
