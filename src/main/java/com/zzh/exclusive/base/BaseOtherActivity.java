package com.zzh.exclusive.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.WaitingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the screens without a presenter, and of {@link BaseActivity}. onCreate shows the
 * layout, binds the views, registers with EventBus when the class is marked
 * {@link EventBusRegister}, sets up the status bar and then calls initView, initData and
 * showVersion.
 */
public abstract class BaseOtherActivity extends AppCompatActivity {
    protected Context context;
    private WaitingDialog waitingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        attachPresenter();
        if (getClass().isAnnotationPresent(EventBusRegister.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar(true);
        runHooks(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (getClass().isAnnotationPresent(EventBusRegister.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Runs once the views are bound, before EventBus registration; BaseActivity attaches its presenter here. */
    void attachPresenter() {
    }

    /** The screen's own hooks, in the order onCreate calls them. */
    void runHooks(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
        showVersion();
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /** Shows the app version on screens that have a place for it. */
    protected void showVersion() {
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

    public void showToast(CharSequence text) {
        if (!EmptyUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
