package com.zzh.exclusive.loadsir;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when the request timed out, with the layout given by the app.
 */
public class TimeoutCallback extends Callback {
    private final int layoutRes;

    public TimeoutCallback(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected int onCreateView() {
        return layoutRes;
    }
}
