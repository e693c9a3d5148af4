package com.zzh.exclusive.loadsir;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when the page failed to load, with the layout given by the app.
 */
public class ErrorCallback extends Callback {
    private final int layoutRes;

    public ErrorCallback(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected int onCreateView() {
        return layoutRes;
    }
}
