/*
 * Shows the shopping cart as a list and lets the user change quantities, tick rows, tick all,
 * delete rows and go to checkout. Each user action goes through ShopCartPresenter as a server
 * call. The matching success callback then calls loadCart, and showCartData replaces cartList and
 * the adapter's data from the reply. Rows are therefore never edited locally, and the screen
 * always redraws from the server's state. cartList is the state shared by the row click handlers,
 * the delete path and checkout; it stays null until the first load returns, and the cart reloads
 * on every onResume and on pull-to-refresh.
 */
package com.pelsaren.dfyc.ui.shop.car;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.ConfirmOrderBean;
import com.pelsaren.dfyc.bean.ShopCartBean;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderConfirmActivity;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车页面
 */
@EventBusRegister
public class ShopCartActivity extends BaseActivity implements ShopCartView {
    /**
     * 标题
     */
    @BindView(R.id.title_txt)
    TextView titleTxt;
    /**
     * Passed to ImmersionBar as the title bar view in initView.
     */
    @BindView(R.id.top_view)
    LinearLayout topView;
    /**
     * 下面，全选按钮
     */
    @BindView(R.id.choose_all_cb)
    CheckBox chooseAllCb;
    /**
     * 下面，总计金额
     */
    @BindView(R.id.all_price_txt)
    TextView allPriceTxt;
    /**
     * 下面，结算按钮
     */
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    /**
     * 购物车列表
     */
    @BindView(R.id.shopping_cart_recyclerView)
    RecyclerView shoppingCartRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 右上角，管理按钮
     */
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * 下面，删除按钮
     */
    @BindView(R.id.del_btn)
    TextView delBtn;
    /**
     * 下面，购买view
     */
    @BindView(R.id.buy_view)
    LinearLayout buyView;

    /**
     * 购物车列表
     */
    private List<ShopCartBean.cartBean> cartList;
    /**
     * 列表适配器
     */
    private CartDatasAdapter adapter;
    /**
     * 当前是否是管理模式
     */
    private boolean isManaging = false;
    /**
     * 选中的id
     */
    private String selectedIds = "";

    /**
     * The casts of presenter to ShopCartPresenter throughout this class hold because this returns
     * one through createPresenter.
     */
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // cartList is still null at this point; the first showCartData gives the adapter a real
        // list through setNewInstance.
        adapter = new CartDatasAdapter(R.layout.item_cart, cartList);
        shoppingCartRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only these three child ids reach the child click listener below; the row checkbox is not
        // registered, so ticking a row goes through content_view.
        adapter.addChildClickViewIds(R.id.subtract_btn, R.id.content_view, R.id.add_btn);
        shoppingCartRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_datas_cart_view);
        // position indexes cartList, which matches the adapter's rows because showCartData sets
        // both to the same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                /**
                 * -
                 */
                case R.id.subtract_btn:
                    // A decrease is sent only while the quantity is above 1, so a row at quantity
                    // 1 stays at 1 and can only be removed with the delete button.
                    if (cartList.get(position).num > 1) {
                        ((ShopCartPresenter) presenter).changeNum("0", cartList.get(position).id);
                    }
                    break;
                /**
                 * 内容
                 */
                case R.id.content_view:
                    ((ShopCartPresenter) presenter).changeCheck(cartList.get(position).id);
                    break;
                /**
                 * +
                 */
                case R.id.add_btn:
                    ((ShopCartPresenter) presenter).changeNum("1", cartList.get(position).id);
                    break;
            }
        });
        // A pull reloads the whole cart. finishRefresh(500) is called in both showCartData and showError, so
        // either outcome reaches it.
        refreshLayout.setOnRefreshListener(layout -> ((ShopCartPresenter) presenter).loadCart());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen returns to the front, for example after coming back from
        // order confirmation, so quantities and ticks match the server.
        super.onResume();
        ((ShopCartPresenter) presenter).loadCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
    }

    /**
     * On a null or empty list the rows go (the empty view shows), the select-all box clears and
     * the total is reset to 0.
     */
    @Override
    public void showCartData(ShopCartBean result) {
        refreshLayout.finishRefresh(500);
        if (!EmptyUtils.isEmpty(result.list)) {
            if (result.list.size() > 0) {
                // cartList and the adapter data become the same list object, which keeps click
                // positions in step with the rows.
                cartList = result.list;
                adapter.setNewInstance(cartList);
                adapter.notifyDataSetChanged();
                // The shown total is the server's sel_total, not a sum computed here.
                allPriceTxt.setText("\u00A5" + result.sel_total);
                // An is_all of 1 ticks the select-all box and any other value clears it;
                // choose_all_btn later reads that box to pick its next request.
                if (result.is_all == 1) {
                    chooseAllCb.setChecked(true);
                } else {
                    chooseAllCb.setChecked(false);
                }
            }
        } else {
            cartList = new ArrayList<>();
            adapter.setNewInstance(cartList);
            chooseAllCb.setChecked(false);
            allPriceTxt.setText("\u00A5" + 0);
        }
    }

    /**
     * From here down, each success callback only reloads the cart, and its message is not shown.
     */
    @Override
    public void onDeleteSuccess(String message) {
        ((ShopCartPresenter) presenter).loadCart();
    }

    @Override
    public void showError(String message) {
        showToast(message);
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onChangeNumSuccess(String message) {
        ((ShopCartPresenter) presenter).loadCart();
    }

    @Override
    public void onClearSuccess(String message) {
        ((ShopCartPresenter) presenter).loadCart();
    }

    @Override
    public void onChangeAllSuccess(String message) {
        ((ShopCartPresenter) presenter).loadCart();
    }

    @Override
    public void onChangeCheckSuccess(String message) {
        ((ShopCartPresenter) presenter).loadCart();
    }

    @OnClick({R.id.right_btn, R.id.choose_all_btn, R.id.del_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 右邊，管理
             */
            case R.id.right_btn:
                // Manage mode toggles only when the cart has rows. In manage mode the delete
                // button replaces the buy view and the label changes; a second press restores
                // both.
                if (!EmptyUtils.isEmpty(cartList) && cartList.size() > 0) {
                    if (!isManaging) {
                        rightBtn.setText("\u5B8C\u6210");
                        delBtn.setVisibility(View.VISIBLE);
                        buyView.setVisibility(View.GONE);
                        isManaging = true;
                    } else {
                        rightBtn.setText("\u7BA1\u7406");
                        delBtn.setVisibility(View.GONE);
                        buyView.setVisibility(View.VISIBLE);
                        isManaging = false;
                    }
                }
                break;
            /**
             * 下面，删除
             */
            case R.id.del_btn:
                // When select-all is ticked, the whole cart is cleared with one clearCart call
                // instead of sending a list of ids.
                if (chooseAllCb.isChecked()) {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setMessage("确定要删除购物车所有商品吗？");
                    dialog.setOnConfirmClickListener((ConfirmDialog.OnConfirmClickListener) () -> {
                        ((ShopCartPresenter) presenter).clearCart();
                        dialog.dismissDialog();
                    });
                    dialog.setOnCancelClickListener((ConfirmDialog.OnCancelClickListener) dialog::dismissDialog);
                    dialog.showDialog();
                } else {
                    selectedIds = "";
                    // Builds a comma-ended id list of ticked rows. With rows 12 and 15 ticked this
                    // gives "12,15,", and the confirm handler cuts the last comma to send "12,15".
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).check > 0) {
                            selectedIds += cartList.get(i).id + ",";
                        }
                    }
                    // When nothing is ticked, no dialog opens and nothing is sent.
                    if (selectedIds.length() > 0) {
                        ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.setMessage("确定要删除已选择的商品吗？");
                        // selectedIds is read when confirm is pressed, not when the dialog is
                        // built.
                        dialog.setOnConfirmClickListener((ConfirmDialog.OnConfirmClickListener) () -> {
                            ((ShopCartPresenter) presenter).deleteCart(selectedIds.substring(0, selectedIds.length() - 1));
                            dialog.dismissDialog();
                        });
                        dialog.setOnCancelClickListener((ConfirmDialog.OnCancelClickListener) dialog::dismissDialog);
                        dialog.showDialog();
                    }
                }
                break;
            /**
             * 下面，全选
             */
            case R.id.choose_all_btn:
                if (!EmptyUtils.isEmpty(cartList)) {
                    // Sends the opposite of the box's current state: a ticked box sends "0" to
                    // untick all, and an unticked box sends "1". The box itself changes only
                    // through the reload that follows.
                    if (chooseAllCb.isChecked()) {
                        ((ShopCartPresenter) presenter).changeAll("0");
                    } else {
                        ((ShopCartPresenter) presenter).changeAll("1");
                    }
                }
                break;
        }
    }

    /**
     * 下面，结算
     */
    @OnClick(R.id.pay_btn)
    public void onClick() {
        // Nothing happens while the cart is empty or not yet loaded.
        if (!EmptyUtils.isEmpty(cartList)) {
            List<ConfirmOrderBean> datas = new ArrayList<>();
            // Only ticked rows go to checkout, each as goods_id, gids and the quantity turned into
            // a string. With none ticked, a toast shows instead and no screen starts.
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).check > 0) {
                    datas.add(new ConfirmOrderBean(cartList.get(i).goods_id, cartList.get(i).gids, "" + cartList.get(i).num));
                }
            }
            if (datas.size() > 0) {
                // The list goes as a Serializable extra under "datas", with "type" set to "1".
                startActivity(new Intent(context, ShopOrderConfirmActivity.class).putExtra("datas", (Serializable) datas).putExtra("type", "1"));
            } else {
                showToast("\u6CA1\u6709\u9009\u62E9\u4EFB\u4F55\u5546\u54C1");
            }
        }
    }

    /**
     * 购物车列表适配器
     */
    public class CartDatasAdapter extends BaseQuickAdapter {

        /**
         * The adapter uses raw types, and convert casts each item to ShopCartBean.cartBean, so its
         * data list must hold only that type.
         */
        public CartDatasAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object bean) {
            convertItem(helper, (ShopCartBean.cartBean) bean);
        }

        protected void convertItem(BaseViewHolder helper, ShopCartBean.cartBean item) {
            helper.setText(R.id.goods_name_txt, item.info.name);
            helper.setText(R.id.spec_txt, item.spec_str);
            helper.setText(R.id.count_txt, "" + item.num);
            helper.setText(R.id.price_txt, "\u00A5" + item.price);
            TextView priceTxt1 = helper.getView(R.id.price_txt1);
            priceTxt1.setText("\u00A5" + item.info.min_market_price);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which
            // draws the market price crossed out beside the cart price.
            priceTxt1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Glide.with(ShopCartActivity.this.context)
                    .load(item.info.thumb)
                    .into((ImageView) helper.getView(R.id.goods_img));
            CheckBox chooseCb = helper.getView(R.id.choose_cb);
            // The row checkbox mirrors the server's check value; it changes only through
            // content_view clicks and the reload after them.
            if (item.check > 0) {
                chooseCb.setChecked(true);
            } else {
                chooseCb.setChecked(false);
            }
        }
    }
}
