/*
 * Shows a paged, pull-to-refresh list of the user's coupons and, when started with a positive
 * "type" extra, lets the user pick one. initData builds the shared coupons list and the adapter,
 * then asks the presenter for the first page. Refresh and load-more gestures ask again with mode 0
 * or 1. The presenter answers through onCouponsLoaded or onLoadError, which update the list and
 * stop whichever refresh or load-more animation was running.
 */
package com.pelsaren.dfyc.ui.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.CouponListBean;
import com.pelsaren.dfyc.ui.adapter.CouponAdapter;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponView {

    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    private CouponAdapter adapter;
    private List<CouponBean> coupons;
    /**
     * Read from the "type" extra and 0 when it is absent; any positive value turns item clicks
     * into a selection.
     */
    private int couponType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("我的优惠券");
    }

    @Override
    protected void initData() {
        couponType = getIntent().getIntExtra("type", 0);

        // The same list object is handed to the adapter, so later appends to coupons change what
        // the adapter shows.
        coupons = new ArrayList<>();
        adapter = new CouponAdapter(R.layout.item_coupon, coupons);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_datas_view);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        // Mode 0 makes the presenter reset to page 1 before requesting.
        presenter.loadCoupons(0);
    }

    // When opened for picking a coupon, hand the chosen one back and close
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (couponType > 0) {
            // The coupon at the clicked position is posted on the default EventBus under
            // SELECT_COUPON, where a subscriber for that code receives it.
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.SELECT_COUPON, coupons.get(position)));
            finish();
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        presenter.loadCoupons(1);
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadCoupons(0);
    }


    @Override
    protected void afterLayout() {

    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void onLoadError(String info, int loadMode) {
        showToast(info);
        // loadMode is the value passed to loadCoupons, so only the animation that was started gets
        // stopped, here after 1000 ms.
        if (loadMode > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onCouponsLoaded(CouponListBean data, int loadMode) {
        if (loadMode > 0) {
            // An empty page disables further load-more until a later refresh calls
            // resetNoMoreData.
            if (data.list.size() > 0) {
                coupons.addAll(data.list);
                adapter.setNewInstance(coupons);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Refresh first empties the list the adapter currently holds, then adopts the
            // response's list as coupons, so later load-more pages are appended to that new list.
            coupons.clear();
            coupons = data.list;
            adapter.setNewInstance(coupons);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables load-more in case an earlier empty page had switched it off.
            refreshLayout.resetNoMoreData();
        }
    }
}
