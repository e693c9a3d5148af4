package com.zzh.exclusive.base;

/**
 * What a request callback needs from a screen: the loading state and a short message.
 */
public interface BaseView {
    void showLoading(boolean show);

    void showToast(CharSequence text);
}
