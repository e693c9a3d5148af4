/*
 * Lists orders in a pull-to-refresh list, filtered three ways: a limit picked from a drop-down
 * grid, a type tab and a search keyword, held in limitId, typeFlag and keyword. Startup asks the
 * presenter for the filter options. showLimitOrders selects the first option of each and only then
 * starts the first order load, and every later reload reuses those three fields. Reloads pass 0 to
 * replace the list and load-more passes 1 to append. The presenter answers through OrderView
 * callbacks such as showOrders and showOrdersError. Each order card nests its own goods list and
 * status-button list, and button taps open detail, payment, comment or reorder screens or call
 * close and finish, which reload the list.
 */
package com.pelsaren.dfyc.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.OrderLimitbean;
import com.pelsaren.dfyc.bean.OrderListBean;
import com.pelsaren.dfyc.bean.OrderLitmitListBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.order.course_hd_order.CourseHdOrderDetailActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderConfirmActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderDetailActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderConfirmActivity;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderDetailActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 全部订单
 * */
@EventBusRegister
public class OrderActivity extends BaseActivity implements OrderView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.search_btn)
    SuperTextView searchBtn;
    @BindView(R.id.limit_rv)
    RecyclerView limitRv;
    @BindView(R.id.limit_view)
    RelativeLayout limitView;
    /**
     * Rows behind orderAdapter. A full reload swaps in the reply's list and load-more appends to
     * it, so the adapter is re-pointed at this field each time.
     */
    private List<OrderListBean.orderBean> orderList;
    /**
     * Filter options from showLimitOrders. In each list, is_choose marks the one selected entry,
     * and the adapters read it to highlight that entry.
     */
    private List<OrderLimitbean> limitList, typeList;
    private OrderAdapter orderAdapter;
    private OrderLimitAdapter limitAdapter;//限制条件
    private OrderLimitTypeAdapter typeAdapter;
    /**
     * The current filter, sent with every loadOrders call. limitId and typeFlag stay empty until
     * showLimitOrders picks the first options, and keyword changes only through the search box.
     */
    private String limitId = "", typeFlag = "", keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        // Starts false so onResume reloads only after the screen has been paused once. The first
        // load comes from showLimitOrders instead.
        needRefresh = false;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists start empty so the adapters have something to wrap. showLimitOrders later
        // swaps in the server's option lists, and order loading waits for that reply.
        limitList = new ArrayList<>();
        typeList = new ArrayList<>();
        orderList = new ArrayList<>();
        ((OrderPresenter) presenter).loadLimitOrders();
        // Type tabs. typeRv gets its layout manager and this adapter only in showLimitOrders, once
        // the tab count is known.
        typeAdapter = new OrderLimitTypeAdapter(R.layout.item_order_type_limit, typeList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeItemClick(adapter, view, position);
        });
        orderAdapter = new OrderAdapter(R.layout.item_order, orderList);
        orderRv.setLayoutManager(new LinearLayoutManager(context));
        orderRv.setAdapter(orderAdapter);
        // Shown instead of cards whenever the order list is empty, including after a reload that
        // returns no rows.
        orderAdapter.setEmptyView(R.layout.no_datas_order_view);
        // Drop-down options. Like the tabs, this adapter is attached to limitRv only in
        // showLimitOrders.
        limitAdapter = new OrderLimitAdapter(R.layout.item_order_limit, limitList);
        limitAdapter.setOnItemClickListener((adapter, view, position) -> {
            onLimitItemClick(adapter, view, position);
        });
        // Pull-down reloads from the start and pull-up asks for more, both with the current
        // filter.
        refreshLayout.setOnRefreshListener(refresh -> {
            onRefresh(refresh);

        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            onLoadMore(refresh);
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty box only reveals the search button and stores the trimmed text; the
                // list reloads when that button is pressed. Clearing the box reloads at once
                // without a keyword. For example, typing " shoe " stores "shoe" but fetches
                // nothing until search_btn is tapped.
                if (editable.length() > 0) {
                    searchBtn.setVisibility(View.VISIBLE);
                    keyword = searchEdit.getText().toString().trim();
                } else {
                    searchBtn.setVisibility(View.GONE);
                    keyword = "";
                    hideKeyboard();
                    ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
                }
            }
        });

    }

    /**
     * Makes the tapped tab the only chosen one, stores its flag and reloads from the first page,
     * keeping the current limit and keyword.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).is_choose = false;
        }
        typeList.get(position).is_choose = true;
        typeFlag = typeList.get(position).flag;
        // Rebinding makes every tab redraw its highlight from is_choose, so the old tab loses it
        // and the new one gains it.
        typeAdapter.setNewInstance(typeList);
        typeAdapter.notifyDataSetChanged();
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
    }

    /**
     * The same single-choice update for the drop-down. The title also shows the chosen option's
     * name, and the drop-down closes before the reload.
     */
    private void onLimitItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < limitList.size(); i++) {
            limitList.get(i).is_choose = false;
        }
        limitList.get(position).is_choose = true;
        limitId = limitList.get(position).id;
        titleTxt.setText(limitList.get(position).name);
        limitAdapter.setNewInstance(limitList);
        limitAdapter.notifyDataSetChanged();
        limitView.setVisibility(View.GONE);
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
    }

    /**
     * Passing 0 requests a fresh first page, which showOrders uses to replace the list rather than
     * append.
     */
    private void onRefresh(RefreshLayout refresh) {
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
    }

    private void onLoadMore(RefreshLayout refresh) {
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 1);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * A refresh above 0 marks a load-more reply: a non-empty page is appended, and an empty one
     * ends the spinner and blocks further load-more. Otherwise the reply replaces the list and
     * resets that no-more state, so pulling up works again after a filter change.
     */
    @Override
    public void showOrders(OrderListBean datas, int refresh) {
        if (refresh > 0) {
            if (datas.list.size() > 0) {
                orderList.addAll(datas.list);
                orderAdapter.setNewInstance(orderList);
                orderAdapter.notifyDataSetChanged();
                // The 500 ms delay keeps the load-more spinner briefly visible after the rows
                // appear.
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            orderList.clear();
            // The reply's list becomes the backing list, so later load-more pages are appended to
            // that list.
            orderList = datas.list;
            orderAdapter.setNewInstance(orderList);
            orderAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * Set on every pause, so returning from a detail, payment or comment screen reloads the list
     * with the current filter.
     */
    private boolean needRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        needRefresh = true;
    }

    @Override
    public void showError(String error) {
        showToast(error);

    }

    /**
     * After an order is closed or finished, reloads from the first page so the card shows its new
     * status and buttons.
     */
    @Override
    public void showCloseSuccess(String msg) {
        showToast(msg);
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);

    }

    @Override
    public void showFinishSuccess(String msg) {
        showToast(msg);
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
    }

    /**
     * Opens a confirm screen for the reorder reply. Type "1" passes the whole reply to the shop
     * confirm screen with type "3", and type "4" passes the course id to the course confirm
     * screen.
     */
    @Override
    public void showZaiMai(OrderZaiMaiBean zaiMaiBean) {
        if (zaiMaiBean.type.equals("1")) {
            startActivity(new Intent(context, ShopOrderConfirmActivity.class).putExtra("datas", zaiMaiBean).putExtra("type", "3"));

        } else if (zaiMaiBean.type.equals("3")) {//拼团(先没有拼团)
        } else if (zaiMaiBean.type.equals("4")) {//课程
            startActivity(new Intent(context, CourseOrderConfirmActivity.class).putExtra("id", zaiMaiBean.map.id));
        }
    }

    /**
     * Takes both option lists from the server, selects the first entry of each as the starting
     * filter, and then makes the first order load.
     */
    @Override
    public void showLimitOrders(OrderLitmitListBean datas) {
        limitList = datas.order_type;
        // If the list is null or empty, limitId keeps its current value and limitRv gets no
        // adapter.
        if (!EmptyUtils.isEmpty(limitList) && limitList.size() > 0) {
            limitList.get(0).is_choose = true;
            limitId = limitList.get(0).id;
            titleTxt.setText(limitList.get(0).name);
            // One grid column per option keeps all options in a single row. For example, four
            // options give four equal columns.
            limitRv.setLayoutManager(new GridLayoutManager(context, limitList.size()));
            limitAdapter.setNewInstance(limitList);
            limitRv.setAdapter(limitAdapter);
            limitAdapter.notifyDataSetChanged();
        }
        typeList = datas.navs;
        if (!EmptyUtils.isEmpty(typeList) && typeList.size() > 0) {
            typeList.get(0).is_choose = true;
            typeFlag = typeList.get(0).flag;
            // Same single-row layout for the tabs. With no tabs, typeFlag stays as it was and
            // typeRv has no adapter.
            typeRv.setLayoutManager(new GridLayoutManager(context, typeList.size()));
            typeAdapter.setNewInstance(typeList);
            typeRv.setAdapter(typeAdapter);
            typeAdapter.notifyDataSetChanged();
        }
        ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
    }

    /**
     * Stops whichever spinner the failed request started and keeps the rows already shown.
     */
    @Override
    public void showOrdersError(String msg, int refresh) {
        showToast(msg);
        if (refresh > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * The title toggles the drop-down, the search button reloads with the stored keyword, and a
     * tap on the drop-down's backdrop closes it.
     */
    @OnClick({R.id.title_txt, R.id.search_btn, R.id.limit_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_txt:
                if (limitView.isShown()) {
                    limitView.setVisibility(View.GONE);
                } else {
                    limitView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.search_btn:
                ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
                break;
            case R.id.limit_view:
                if (limitView.isShown()) {
                    limitView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Only ORDER_REFRESH reloads, so other screens can post that code to
     * bring this list up to date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.ORDER_REFRESH) {
            ((OrderPresenter) presenter).loadOrders(limitId, typeFlag, keyword, 0);
        }
    }
   /*
   * 全部订单
   * */

    public class OrderAdapter extends BaseQuickAdapter<OrderListBean.orderBean, BaseViewHolder> {

        /**
         * Builds one order card from an order; its goods and status buttons come from lists inside
         * that order.
         */
        public OrderAdapter(int layoutResId, @Nullable List<OrderListBean.orderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.orderBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OrderListBean.orderBean item) {
            helper.setText(R.id.order_type_txt, item.order_type_str);//订单类型
            helper.setText(R.id.order_status_txt, item.status_data.status);
            helper.setText(R.id.all_price_txt, "¥" + item.goods_total);
            helper.setText(R.id.coupon_price_txt, "¥" + item.coupon_total);
            // show_pay above 0 marks an unpaid order: yellow status text, a visible countdown line
            // and the "需付款" label. Otherwise the countdown is hidden and the card shows the amount
            // paid.
            if (item.show_pay > 0) {//待付款
                helper.setTextColor(R.id.pay_status_txt, ContextCompat.getColor(getContext(), R.color.color_yellow));
                helper.setTextColor(R.id.order_status_txt, ContextCompat.getColor(getContext(), R.color.color_yellow));
                helper.setGone(R.id.down_time_txt, false);
                helper.setText(R.id.pay_status_txt, "需付款");
            } else {
                helper.setGone(R.id.down_time_txt, true);
                helper.setTextColor(R.id.pay_status_txt, ContextCompat.getColor(getContext(), R.color.text_black));
                helper.setTextColor(R.id.order_status_txt, ContextCompat.getColor(getContext(), R.color.text_black));
                helper.setText(R.id.pay_status_txt, "实付款");
            }
            helper.setText(R.id.pay_price_txt, "¥" + item.total);
            RecyclerView goodsRv = helper.getView(R.id.goods_rv);
            // A new nested adapter is made on every bind, because a recycled card view may last
            // have shown a different order.
            OrderSubAdapter orderSubAdapter = new OrderSubAdapter(R.layout.item_order_sub, item.goods_list);
            goodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
            goodsRv.setAdapter(orderSubAdapter);
            RecyclerView btnRv = helper.getView(R.id.btn_rv);
            if (!EmptyUtils.isEmpty(item.status_btn) && item.status_btn.size() > 0) {
                OrderBtnAdapter orderBtnAdapter = new OrderBtnAdapter(R.layout.item_order_btn_list, item.status_btn);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                btnRv.setLayoutManager(linearLayoutManager);
                btnRv.setAdapter(orderBtnAdapter);
                // The lambda captures this bind's item, so a tap acts on the order shown in the
                // card, not on a recycled one.
                orderBtnAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onStatusButtonClick(item, adapter, view, position);
                });
            } else {
                // Clears buttons left over from the recycled card's previous order when this order
                // has none.
                btnRv.setAdapter(null);
            }

        }

        /**
         * Dispatches on the tapped button's bindtap string. Detail and pay route by order type
         * ("1" shop, "3" and "4" course screens). Close, finish and reorder go through the
         * presenter and come back via showCloseSuccess, showFinishSuccess and showZaiMai.
         */
        private void onStatusButtonClick(OrderListBean.orderBean item, BaseQuickAdapter adapter, View view, int position) {
            if (item.status_btn.get(position).bindtap.equals("item")) {//明细
                if (item.type.equals("1")) {
                    startActivity(new Intent(OrderActivity.this.context, ShopOrderDetailActivity.class).putExtra("ordernum", item.ordernum));
                } else if (item.type.equals("3")) {
                    startActivity(new Intent(OrderActivity.this.context, CourseHdOrderDetailActivity.class).putExtra("ordernum", item.ordernum));
                } else if (item.type.equals("4")) {
                    startActivity(new Intent(OrderActivity.this.context, CourseOrderDetailActivity.class).putExtra("ordernum", item.ordernum));
                }

            } else if (item.status_btn.get(position).bindtap.equals("close")) {//关闭订单
                ((OrderPresenter) presenter).closeOrder(item.orderid);
            } else if (item.status_btn.get(position).bindtap.equals("finish")) {//完成订单
                ((OrderPresenter) presenter).finishOrder(item.orderid);
            } else if (item.status_btn.get(position).bindtap.equals("comment")) {//评论
                // The comment screen gets the order id with type "order".
                startActivity(new Intent(OrderActivity.this.context, AddCommentActivity.class).putExtra("id", item.orderid).putExtra("type", "order"));
            } else if (item.status_btn.get(position).bindtap.equals("zaimai")) {//再买一单
                ((OrderPresenter) presenter).loadZaiMai(item.ordernum);
            } else if (item.status_btn.get(position).bindtap.equals("pay")) {//支付
                // PayActivity is told whether this is a shop or course payment through the "type"
                // extra.
                if (item.type.equals("1")) {
                    startActivity(new Intent(OrderActivity.this.context, PayActivity.class).putExtra("ordernum", item.ordernum).putExtra("type", "shop"));
                } else if (item.type.equals("3")) {

                } else if (item.type.equals("4")) {
                    startActivity(new Intent(OrderActivity.this.context, PayActivity.class).putExtra("ordernum", item.ordernum).putExtra("type", "course"));
                }
            }
        }
    }

    /*btnadapter*/
    public class OrderBtnAdapter extends BaseQuickAdapter<OrderListBean.orderBean.StatusBtnBean, BaseViewHolder> {

        /**
         * Renders an order's action buttons as a horizontal row.
         */
        public OrderBtnAdapter(int layoutResId, @Nullable List<OrderListBean.orderBean.StatusBtnBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.orderBean.StatusBtnBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OrderListBean.orderBean.StatusBtnBean item) {
            helper.setText(R.id.btn_txt, item.name);
            // is_blue above 0 draws a filled button with white text; otherwise it draws an
            // outlined style with dark text.
            if (item.is_blue > 0) {
                helper.setBackgroundResource(R.id.btn_txt, R.drawable.tfl_item_bg1);
                helper.setTextColor(R.id.btn_txt, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                helper.setBackgroundResource(R.id.btn_txt, R.drawable.tfl_item_bg);
                helper.setTextColor(R.id.btn_txt, ContextCompat.getColor(getContext(), R.color.text_black6));
            }
        }
    }

    /*subadapetr*/
    public class OrderSubAdapter extends BaseQuickAdapter<OrderListBean.orderBean.GoodsListBean, BaseViewHolder> {


        /**
         * One goods line in an order card: price, name, spec, quantity and thumbnail.
         */
        public OrderSubAdapter(int layoutResId, @Nullable List<OrderListBean.orderBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.orderBean.GoodsListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OrderListBean.orderBean.GoodsListBean item) {
            helper.setText(R.id.price_txt, "¥" + item.total_price);
            helper.setText(R.id.title_txt, item.name);
            helper.setText(R.id.spec_txt, item.p_str);
            helper.setText(R.id.count_txt, "X" + item.num);
            // The thumbnail loads asynchronously into the row's rounded image view.
            Glide.with(getContext())
                    .load(item.thumb)
                    .into((RoundedImageView) helper.getView(R.id.img_v));
        }
    }

    public class OrderLimitTypeAdapter extends BaseQuickAdapter<OrderLimitbean, BaseViewHolder> {

        /**
         * Draws the type tabs above the order list.
         */
        public OrderLimitTypeAdapter(int layoutResId, @Nullable List<OrderLimitbean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderLimitbean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OrderLimitbean item) {
            helper.setText(R.id.name_txt, item.name);
            // The chosen tab shows its line view and accent text color; the others hide the line
            // and use black text.
            if (item.is_choose) {
                helper.setVisible(R.id.line_view, true);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
            } else {
                helper.setVisible(R.id.line_view, false);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
    }

    public class OrderLimitAdapter extends BaseQuickAdapter<OrderLimitbean, BaseViewHolder> {

        /**
         * Draws the drop-down limit options.
         */
        public OrderLimitAdapter(int layoutResId, @Nullable List<OrderLimitbean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderLimitbean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OrderLimitbean item) {
            helper.setText(R.id.limit_name_txt, item.name);
            // The chosen option is drawn filled with white text; the others are outlined with dark
            // text.
            if (item.is_choose) {
                helper.setBackgroundResource(R.id.limit_name_txt, R.drawable.tfl_item_bg1);
                helper.setTextColor(R.id.limit_name_txt, ContextCompat.getColor(OrderActivity.this.context, R.color.white));
            } else {
                helper.setBackgroundResource(R.id.limit_name_txt, R.drawable.tfl_item_bg);
                helper.setTextColor(R.id.limit_name_txt, ContextCompat.getColor(OrderActivity.this.context, R.color.text_black6));
            }
        }
    }
}
