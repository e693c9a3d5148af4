/*
 * Lists stores during registration and returns the tapped one. initData asks RegisterInfoPresenter
 * to load info, and showInfo fills the adapter with its shop list. A tap posts a CHOOSE_STORE
 * event carrying that RegiStoreBean and finishes; RegisterActivity's onMessage receives the event.
 * A null or empty list shows an error tip and closes the screen once the tip is dismissed.
 */
package com.pelsaren.dfyc.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.TipDialog;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.pelsaren.dfyc.bean.RegiStoreBean;
import com.pelsaren.dfyc.decoration.ListDividerDecoration;
import com.pelsaren.dfyc.ui.adapter.RegiStoreAdapter;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册时选择店铺
 */
public class RegisterStoreListActivity extends BaseActivity implements RegisterInfoView{

    @BindView(R.id.toolbar_normal)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_store)
    RecyclerView mRecyclerView;

    private RegiStoreAdapter adapter;

    @Override
    public RegisterInfoPresenter createPresenter() {
        return new RegisterInfoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(toolbar);
        tvTitle.setText("请选择店铺");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.dimen.px_1, R.dimen.dp_12, R.color.divider_color));

        adapter = new RegiStoreAdapter();
        mRecyclerView.setAdapter(adapter);

        // The handler reads items from the adapter field, because its parameter of the same name
        // shadows it.
        adapter.setOnItemClickListener(this::onStoreItemClicked);
    }

    private void onStoreItemClicked(BaseQuickAdapter adapter, View view, int position){
        RegiStoreBean item = this.adapter.getData().get(position);
        //返回给注册页面
        EventBus.getDefault().post(new MessageEventBase<RegiStoreBean>(EventCodes.CHOOSE_STORE, item));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regi_store_list;
    }

    @Override
    protected void initData() {
        ((RegisterInfoPresenter) presenter).loadInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showInfo(RegiInfoBean data) {
        List<RegiStoreBean> storeList = data.getShop_list();
        // Both null and empty lists end here; finish runs when the tip is dismissed, so the user
        // never sees an empty list.
        if (storeList == null || storeList.size() == 0){
            TipDialog.show(this, "当前城市没有店铺哦~", TipDialog.TYPE.ERROR).setOnDismissListener(this::finish);
        }else {
            adapter.setList(storeList);
        }
    }

    @Override
    public void showError(String msg) {

    }
}
