package com.zzh.exclusive.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.WaitingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the screens that have a presenter. onCreate shows the layout, binds the views,
 * creates and attaches the presenter, registers with EventBus when the class is marked
 * {@link EventBusRegister}, sets up the status bar and then calls the hooks in order:
 * initView, initRecyclerView, initData, initListener, afterLayout.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected Context context;
    private WaitingDialog waitingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (getClass().isAnnotationPresent(EventBusRegister.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar(true);
        initView(savedInstanceState);
        initRecyclerView();
        initData();
        initListener();
        afterLayout();
    }

    @Override
    protected void onDestroy() {
        release();
        hideLoading();
        if (getClass().isAnnotationPresent(EventBusRegister.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /** The presenter of this screen, or null when it has none. */
    public P createPresenter() {
        return null;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initRecyclerView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void afterLayout() {
    }

    /** Frees what the screen holds; called when it is destroyed. */
    protected void release() {
    }

    /** Sets up the status bar: true gives the default light bar with dark text, false leaves it as it is. */
    public void initImmersionBar(boolean enable) {
        if (enable) {
            ImmersionBar.with(this)
                    .statusBarColor(android.R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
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

    public void showLoading() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        if (!isFinishing() && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    public void hideLoading() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void showToast(CharSequence text) {
        if (!EmptyUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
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
