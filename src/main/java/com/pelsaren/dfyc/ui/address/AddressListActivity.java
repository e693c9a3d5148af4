/*
 * Lists the user's addresses page by page with pull-to-refresh and load-more, and the type extra
 * decides whether a tapped address goes back to the caller or opens for editing. AddressPresenter
 * loads a page and calls showAddressList with page 0 for a reload or 1 for a further page.
 * addressList is both the list the adapter shows and the list that taps index into. Deleting and
 * saving both end in a reload from the first page; a save reaches this screen through the
 * ADDRESS_REFRESH event it subscribes to.
 */
package com.pelsaren.dfyc.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.DistrictBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shipping addresses. The "type" extra "1" opens it for picking: a tapped address is posted as
 * ADDRESS_SELECTED (an AddressListBean.listEntity) and the screen closes. Any other type opens the
 * tapped address for editing. Each row can be deleted after a confirmation; the add button opens
 * an empty form in both modes, and the list reloads after a save (ADDRESS_REFRESH).
 */
@EventBusRegister
public class AddressListActivity extends BaseActivity<AddressPresenter> implements AddressView {
    /**
     * These views are found by id in initView rather than bound by annotation.
     */
    TextView titleTxt;
    SmartRefreshLayout refreshLayout;
    RecyclerView addressRv;
    TextView addAddressBtn;

    private AddressAdapter adapter;
    private List<AddressListBean.listEntity> addressList;
    /**
     * Defaults to browsing; only the exact string "1" turns on picking.
     */
    private String type = "0";

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt = findViewById(R.id.title_txt);
        refreshLayout = findViewById(R.id.refreshLayout);
        addressRv = findViewById(R.id.address_rv);
        addAddressBtn = findViewById(R.id.add_address_btn);
    }

    @Override
    protected void initData() {
        // The extra is read only when present, so a plain launch keeps the "0" default.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        titleTxt.setText("1".equals(type) ? "选择收货地址" : "收货地址");

        addressList = new ArrayList<>();
        adapter = new AddressAdapter(R.layout.item_address_list, addressList);
        // Registering the delete button sends its taps to the child-click listener instead of the
        // row click.
        adapter.addChildClickViewIds(R.id.address_del_btn);
        addressRv.setLayoutManager(new LinearLayoutManager(context));
        addressRv.setAdapter(adapter);
        // The adapter shows this view whenever its list is empty, including after a reload that
        // returns no rows.
        adapter.setEmptyView(R.layout.no_datas_view);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(view, position));
        refreshLayout.setOnRefreshListener(layout -> presenter.loadAddressList(0));
        // Load-more passes 1, which showAddressList treats as an append rather than a replace.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadAddressList(1));

        // 0 starts from the first page.
        presenter.loadAddressList(0);
    }

    @Override
    protected void initListener() {
        // Opens the form without the data extra, so it starts in add mode; the result comes back
        // through ADDRESS_REFRESH.
        addAddressBtn.setOnClickListener(v -> startActivity(new Intent(context, AddOrEditAddressActivity.class)));
    }

    /**
     * Picking mode hands the tapped address to the waiting page and closes; otherwise the address
     * opens for editing.
     */
    private void onItemClick(int position) {
        if ("1".equals(type)) {
            // The whole entry is posted, so the listening screen gets name, phone and region
            // without another request.
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.ADDRESS_SELECTED, addressList.get(position)));
            finish();
        } else {
            // The entry goes as a Serializable extra, which the form reads back with
            // getSerializableExtra.
            startActivity(new Intent(context, AddOrEditAddressActivity.class).putExtra("data", addressList.get(position)));
        }
    }

    private void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.address_del_btn) {
            // The id is read before the dialog opens, so confirming deletes this row even if the
            // list is replaced in the meantime.
            String id = addressList.get(position).id;
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setMessage("确定要删除该地址吗？");
            dialog.setOnCancelClickListener(dialog::dismissDialog);
            dialog.setOnConfirmClickListener(() -> {
                presenter.deleteAddress(id);
                dialog.dismissDialog();
            });
            dialog.showDialog();
        }
    }

    @Override
    public void showAddressList(AddressListBean data, int page) {
        // A null list from the server counts as empty, so a reload shows the empty view and a
        // load-more ends paging.
        List<AddressListBean.listEntity> list = data.list == null ? new ArrayList<>() : data.list;
        if (page > 0) {
            if (list.size() > 0) {
                addressList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                // An empty further page marks the end and disables load-more until the next reload
                // resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // The list shown is the server's list, so later appends and taps by position use it.
            addressList = list;
            adapter.setNewInstance(addressList);
            // Resetting the no-more-data state lets load-more work again after a reload.
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showAddressListError(String loadError, int page) {
        showToast(loadError);
        if (page > 0) {
            // A failed request ends only the spinner that started it; the rows already shown stay.
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * The list reloads from the first page so the deleted row disappears.
     */
    @Override
    public void showDeleteSuccess(String info) {
        showToast(info);
        presenter.loadAddressList(0);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDistrict(DistrictBean data) {

    }

    @Override
    public void showSaveSuccess(String info) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        // Other codes reach this screen too and are ignored.
        if (event.code == EventCodes.ADDRESS_REFRESH) {
            presenter.loadAddressList(0);
        }
    }

    /**
     * Name, phone, the joined region and street, and a tag on the default address.
     */
    public class AddressAdapter extends BaseQuickAdapter<AddressListBean.listEntity, BaseViewHolder> {
        public AddressAdapter(int layoutResId, List<AddressListBean.listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.listEntity item) {
            helper.setText(R.id.address_name_txt, item.name);
            helper.setText(R.id.address_tel_txt, item.tel);
            // Joined without separators, the same way the edit form shows the region.
            helper.setText(R.id.address_detail_txt, item.province_name + item.city_name + item.country_name + item.address);
            // An is_default of zero or less hides the tag, matching the form's rule that a
            // positive value means default.
            helper.setGone(R.id.address_default_txt, item.is_default <= 0);
        }
    }
}
