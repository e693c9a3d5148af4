package com.zzh.exclusive.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.WaitingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. The view is inflated from getLayoutId(); once it exists the views are
 * bound, the presenter is created and attached, the page registers with EventBus when marked
 * {@link EventBusRegister}, and initView and initData are called. All of it is undone when the
 * view is destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected Context context;
    protected FragmentActivity activity;
    private Unbinder unbinder;
    private WaitingDialog waitingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (getClass().isAnnotationPresent(EventBusRegister.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        showLoading(false);
        if (getClass().isAnnotationPresent(EventBusRegister.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    /** The presenter of this page, or null when it has none. */
    public P createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Shows (true) or hides (false) the loading dialog; request callbacks call it. */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            if (waitingDialog == null) {
                waitingDialog = new WaitingDialog(requireActivity());
            }
            if (!waitingDialog.isShowing()) {
                waitingDialog.show();
            }
        } else if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void showToast(CharSequence text) {
        if (context != null && !EmptyUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
