// Stand-in for MobLink's ActionListener (com.mob.moblink), not served here.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
