/*
 * Shows the user's booking orders in a paged, pull-to-refresh list, with a row of filter tabs
 * above it. Tapping a tab, resuming the screen, pulling down or scrolling to the end each calls
 * presenter.loadOrders with the current orderFlag, passing 0 to reload or 1 for the next page. The
 * presenter answers through showOrders or finishRefresh, and both of those also stop the refresh
 * layout's spinner. Row buttons open the detail, comment or book-again screens using the row's
 * ordernum or shop_id, or ask to confirm a cancel, after which onCancelSuccess reloads the list.
 * orderFlag is shared by every load, so paging stays inside the chosen filter.
 */
package com.pelsaren.dfyc.ui.order.yuyue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.OrderLimitbean;
import com.pelsaren.dfyc.bean.OrderYuyueBean;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderYuyueActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderYuyueDetailActivity;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class OrderYuyueActivity extends BaseActivity<OrderYuyuePresenter> implements OrderYuyueView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<OrderLimitbean> limitList;
    private List<OrderYuyueBean.listBean> orderList;
    private OrderYuyueAdapter orderAdapter;
    private OrderLimitTypeAdapter typeAdapter;
    /**
     * Starts empty, so any load before a tab is tapped sends an empty flag rather than the flag of
     * any tab entry.
     */
    private String orderFlag = "";

    @Override
    public OrderYuyuePresenter createPresenter() {
        return new OrderYuyuePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_yuyue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        limitList = new ArrayList<>();
        orderList = new ArrayList<>();
        limitList.add(new OrderLimitbean("", "0", "全部", true));
        limitList.add(new OrderLimitbean("", "1", "待使用", false));
        limitList.add(new OrderLimitbean("", "2", "待评价", false));
        typeAdapter = new OrderLimitTypeAdapter(R.layout.item_order_type_limit, limitList);
        // The span count equals the number of entries, so all tabs sit on one row with equal
        // widths; with the three entries above that makes three columns.
        typeRv.setLayoutManager(new GridLayoutManager(context, limitList.size()));
        typeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every entry is cleared before the tapped one is set, so exactly one tab is
            // highlighted; OrderLimitTypeAdapter.convert reads is_choose to draw it.
            for (int i = 0; i < limitList.size(); i++) {
                limitList.get(i).is_choose = false;
            }
            limitList.get(position).is_choose = true;
            orderFlag = limitList.get(position).flag;
            typeAdapter.setNewInstance(limitList);
            typeAdapter.notifyDataSetChanged();
            // Passing 0 makes the presenter reset to page 1, so switching filters always starts
            // from the first page.
            presenter.loadOrders(orderFlag, 0);
        });

        orderAdapter = new OrderYuyueAdapter(R.layout.item_order_yuyue, orderList);
        orderRv.setLayoutManager(new LinearLayoutManager(context));
        orderRv.setAdapter(orderAdapter);
        // Only these four ids raise child-click callbacks, and they match the four cases of the
        // switch below.
        orderAdapter.addChildClickViewIds(R.id.item_btn, R.id.cancel_btn, R.id.pl_btn,R.id.zaici_btn);
        orderAdapter.setEmptyView(R.layout.no_datas_order_view);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_btn:
                    // Each handler reads orderList by position at click time; after a refresh,
                    // orderList is the server's newest list.
                    startActivity(new Intent(context, CourseOrderYuyueDetailActivity.class)
                            .putExtra("ordernum", orderList.get(position).ordernum));
                    break;
                case R.id.cancel_btn:
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setMessage("是否取消预约订单？");
                    dialog.setOnCancelClickListener(() -> {
                        dialog.dismissDialog();
                    });
                    dialog.setOnConfirmClickListener(() -> {
                        // The cancel request is sent only on confirm, and the list reload happens
                        // later in onCancelSuccess.
                        presenter.cancelYuyue(orderList.get(position).ordernum);
                        dialog.dismissDialog();
                    });
                    dialog.showDialog();
                    break;
                case R.id.pl_btn:
                    startActivity(new Intent(context, AddCommentActivity.class)
                            .putExtra("id", orderList.get(position).shop_id)
                            .putExtra("type", "store"));
                    break;
                case R.id.zaici_btn:
                    startActivity(new Intent(context, CourseOrderYuyueActivity.class)
                            .putExtra("id", orderList.get(position).shop_id));
                    break;
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            presenter.loadOrders(orderFlag, 0);
        });
        //加载
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            presenter.loadOrders(orderFlag, 1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, including right after initView,
        // so cancels, comments or bookings made in the opened screens show up on return.
        presenter.loadOrders(orderFlag, 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showOrders(OrderYuyueBean res, int loadMore) {
        // A loadMore above zero means a load-more, which appends the page. Otherwise the list
        // is replaced.
        if (loadMore > 0) {
            // An empty page ends paging: finishLoadMoreWithNoMoreData blocks further load-more
            // until a refresh calls resetNoMoreData.
            if (res.list.size() > 0) {
                orderList.addAll(res.list);
                orderAdapter.setNewInstance(orderList);
                orderAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            orderList.clear();
            // After the clear, the field is pointed at the server's list, so the adapter, the
            // click handlers and later appended pages all work on res.list from here on.
            orderList = res.list;
            orderAdapter.setNewInstance(orderList);
            orderAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);//结束刷新
            // Re-enables load-more in case an earlier empty page had switched it off.
            refreshLayout.resetNoMoreData();
        }


    }

    @Override
    public void showToast(String content) {
        // The cast selects the CharSequence overload; without it, this call would recurse into
        // this same String method.
        showToast((CharSequence) content);
    }

    @Override
    public void onCancelSuccess(String content) {
        showToast((CharSequence) content);
        presenter.loadOrders(orderFlag, 0);
    }

    @Override
    public void finishRefresh(String content, int loadMore) {
        showToast((CharSequence) content);
        // This is the failure path, so only the spinner for the request type that failed is
        // stopped, after a 1000 ms delay rather than the 500 ms used on success.
        if (loadMore > 0) {
            refreshLayout.finishLoadMore(1000);//结束加载
        } else {
            refreshLayout.finishRefresh(1000);//结束刷新
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase m) {
    }

    /**
     * Draws a tab's name; the chosen tab shows its underline view in btn_end_color, and the others
     * hide it and use text_black.
     */
    public class OrderLimitTypeAdapter extends BaseQuickAdapter<OrderLimitbean, BaseViewHolder> {

        public OrderLimitTypeAdapter(int layoutResId, List<OrderLimitbean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderLimitbean item) {
            helper.setText(R.id.name_txt, item.name);
            if (item.is_choose) {
                helper.setVisible(R.id.line_view, true);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
            } else {
                helper.setVisible(R.id.line_view, false);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
    }

    /**
     * Draws one booking row and shows each of the four action buttons only when its matching
     * server counter is above zero; for example, show_cacel of 0 hides cancel_btn.
     */
    public class OrderYuyueAdapter extends BaseQuickAdapter<OrderYuyueBean.listBean, BaseViewHolder> {

        public OrderYuyueAdapter(int layoutResId, List<OrderYuyueBean.listBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderYuyueBean.listBean item) {
            helper.setText(R.id.title_txt, item.shop_name);
            helper.setText(R.id.order_status_txt, item.yy_status);
            helper.setText(R.id.time_txt, item.yy_time);
            loadImage(item.thumb, helper.getView(R.id.img_v));
            if (item.show_item > 0) {
                // setGone with false makes the button visible, and true removes it from the
                // layout.
                helper.setGone(R.id.item_btn, false);
            } else {
                helper.setGone(R.id.item_btn, true);
            }
            if (item.show_cacel > 0) {
                helper.setGone(R.id.cancel_btn, false);
            } else {
                helper.setGone(R.id.cancel_btn, true);
            }
            if (item.show_comment > 0) {
                helper.setGone(R.id.pl_btn, false);
            } else {
                helper.setGone(R.id.pl_btn, true);
            }
            if (item.show_zai > 0) {
                helper.setGone(R.id.zaici_btn, false);
            } else {
                helper.setGone(R.id.zaici_btn, true);
            }
        }
    }

}
