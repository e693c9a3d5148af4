package com.zzh.exclusive.loadsir;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when the page has nothing to show, with the layout given by the app.
 */
public class EmptyCallback extends Callback {
    private final int layoutRes;

    public EmptyCallback(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected int onCreateView() {
        return layoutRes;
    }
}
