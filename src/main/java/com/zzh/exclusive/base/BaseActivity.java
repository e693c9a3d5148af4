package com.zzh.exclusive.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

/**
 * Base of the screens that have a presenter. On top of {@link BaseOtherActivity}'s onCreate it
 * creates and attaches the presenter once the views are bound, and calls the hooks in order:
 * initView, initRecyclerView, initData, initListener, afterLayout.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseOtherActivity implements BaseView {
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    void attachPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    void runHooks(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initRecyclerView();
        initData();
        initListener();
        afterLayout();
    }

    @Override
    protected void onDestroy() {
        release();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /** The presenter of this screen, or null when it has none. */
    public P createPresenter() {
        return null;
    }

    protected void initRecyclerView() {
    }

    protected void initListener() {
    }

    protected void afterLayout() {
    }

    /** Frees what the screen holds; called when it is destroyed. */
    protected void release() {
    }

    /** Shows (true) or hides (false) the loading dialog; request callbacks call it. */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    /** Opens the dialler with the number filled in. */
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void launchActivity(Class<?> cls, boolean finishSelf, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /** The toolbar shows no title of its own (the layout's title view does) and its navigation button goes back. */
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        IBinder token = (focus != null ? focus : getWindow().getDecorView()).getWindowToken();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

    /** Target of android:onClick="back" in layouts. */
    public void back(View view) {
        finish();
    }
}
