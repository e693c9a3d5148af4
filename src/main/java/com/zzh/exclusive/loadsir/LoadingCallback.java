package com.zzh.exclusive.loadsir;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when the page is loading, with the layout given by the app.
 */
public class LoadingCallback extends Callback {
    private final int layoutRes;

    public LoadingCallback(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected int onCreateView() {
        return layoutRes;
    }
}
