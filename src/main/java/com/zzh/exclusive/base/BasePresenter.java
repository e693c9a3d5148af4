package com.zzh.exclusive.base;

import com.lzy.okgo.OkGo;

/**
 * Holds the screen while it is shown. Requests are tagged with the presenter, so detaching
 * cancels those still running and their answers are not delivered to a closed screen.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        OkGo.getInstance().cancelTag(this);
        view = null;
    }
}
