/*
 * Shows one shop order fetched through ShopOrderDetailPresenter, lists its goods in a
 * RecyclerView, and offers support chat, buying again, reviewing, paying and calling the shop.
 * initData reads the "ordernum" extra, asks the presenter for the order and installs an empty
 * goods adapter. The presenter answers through onOrderDetailLoaded or onLoadError. A loaded order
 * fills the text views, sets which payment panel is shown, and stores orderId and shopTel for
 * later clicks. Buying again goes through the presenter's loadZaiMai, whose result comes back in
 * onZaiMaiLoaded.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.bean.ShopOrderDetailBean;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.CountDownChronometer;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderDetailActivity extends BaseActivity implements ShopOrderDetailView {
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.edit_comment_btn)
    TextView editCommentBtn;
    @BindView(R.id.zx_btn)
    TextView zxBtn;
    @BindView(R.id.status_tips_txt)
    TextView statusTipsTxt;
    @BindView(R.id.time_txt)
    CountDownChronometer timeTxt;
    @BindView(R.id.status_txt)
    TextView statusTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.tel_btn)
    TextView telBtn;
    @BindView(R.id.yjsd_txt)
    TextView yjsdTxt;
    @BindView(R.id.shop_address_txt)
    TextView shopAddressTxt;
    @BindView(R.id.zq_time_txt)
    TextView zqTimeTxt;
    @BindView(R.id.zq_tel_txt)
    TextView zqTelTxt;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.ps_price_txt)
    TextView psPriceTxt;
    @BindView(R.id.coupon_txt)
    TextView couponTxt;
    @BindView(R.id.order_num_txt)
    TextView orderNumTxt;
    @BindView(R.id.order_coupon_price_txt)
    TextView orderCouponPriceTxt;
    @BindView(R.id.order_points_cost_txt)
    TextView orderPointsCostTxt;
    @BindView(R.id.order_all_price_txt)
    TextView orderAllPriceTxt;
    @BindView(R.id.create_time_txt)
    TextView createTimeTxt;
    @BindView(R.id.pay_time_txt)
    TextView payTimeTxt;
    @BindView(R.id.pay_price_txt)
    TextView payPriceTxt;
    @BindView(R.id.all_price_txt)
    TextView allPriceTxt;
    @BindView(R.id.l_view)
    TextView lView;
    @BindView(R.id.remark_txt)
    TextView remarkTxt;
    @BindView(R.id.points_use_txt)
    TextView pointsUseTxt;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.ps_view)
    RelativeLayout psView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.pay_type1_view)
    RelativeLayout payType1View;
    @BindView(R.id.ps_type1_view)
    LinearLayout psType1View;
    @BindView(R.id.ps_type2_view)
    LinearLayout psType2View;
    @BindView(R.id.pay_type2_view)
    LinearLayout payType2View;

    /**
     * Shows goodsList; its list is replaced in place once the order detail arrives.
     */
    private OrderGoodsAdapter goodsAdapter;
    private List<ShopOrderDetailBean.goods_listEntity> goodsList;
    /**
     * This is set in initView and onResume, and cleared in onDestroy only by the screen it still
     * points to. The intents, the layout manager and the
     * adapter's image loads all use it as their Context.
     */
    public static Activity currentActivity;
    private String unusedText = "";
    /**
     * Comes from the launching intent and is reused for the buy-again request and for the pay
     * screen.
     */
    private String orderNum = "";
    /**
     * orderId and shopTel stay empty until the detail loads, so before then the review screen gets
     * an empty id and the call button does nothing.
     */
    private String orderId = "";
    private String shopTel = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lays topView out beneath the status bar, colours the navigation bar with colorPrimary
        // and switches status bar icons to dark.
        ImmersionBar.with(this).titleBar(topView).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        currentActivity = this;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // to the presenter.
        orderNum = getIntent().getStringExtra("ordernum");
        ((ShopOrderDetailPresenter) presenter).loadOrderDetail(orderNum);
        goodsList = new ArrayList<>();
        goodsAdapter = new OrderGoodsAdapter(R.layout.item_order_goods_list, goodsList);
        goodsRv.setLayoutManager(new LinearLayoutManager(currentActivity));
        goodsRv.setAdapter(goodsAdapter);
    }

    @Override
    public void showLoading(boolean state) {
        // Ignores the requested state and always forwards false, so this screen never asks the
        // base class to show its loading indicator.
        super.showLoading(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims the static reference whenever this screen comes back to the front, for example
        // after another instance has replaced it.
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance still referenced clears it, so destroying an older screen does not
        // wipe the reference held by a newer one.
        if (currentActivity == this) {
            currentActivity = null;
        }
        // Stops the countdown view so it does not keep ticking after the screen is gone.
        timeTxt.stop();
    }

    @Override
    public void onOrderDetailLoaded(ShopOrderDetailBean bean) {
        // Reads orderInfo, address and status_data without null checks, so the presenter must
        // supply all of them.
        orderId = bean.orderInfo.orderid;
        goodsList = bean.goods_list;
        // setNewInstance hands the loaded list to the adapter itself; goodsList is kept pointing
        // at the same list.
        goodsAdapter.setNewInstance(goodsList);
        goodsAdapter.notifyDataSetChanged();
        addressTxt.setText(bean.address.address);
        nameTxt.setText(bean.address.name);
        telTxt.setText(bean.address.tel);
        statusTxt.setText(bean.status_data.status);
        statusTipsTxt.setText(bean.status_data.info);
        // When is_pay is empty, the order is treated as paid, and show_zai decides the extras. For
        // example, show_zai 1 shows the review and buy-again buttons, while 0 hides them. When
        // is_pay is "0" the unpaid panel replaces the paid one, and any other non-empty value,
        // such as "1", shows the paid panel. In both of those branches the two buttons keep their
        // current visibility.
        if (EmptyUtils.isEmpty(bean.status_data.is_pay)) {
            if (bean.status_data.show_zai > 0) {
                //可再次购买
                payType2View.setVisibility(View.GONE);
                payType1View.setVisibility(View.VISIBLE);
                editCommentBtn.setVisibility(View.VISIBLE);
                payBtnTxt.setVisibility(View.VISIBLE);
            } else {
                //不可再次购买
                payType2View.setVisibility(View.GONE);
                payType1View.setVisibility(View.VISIBLE);
                editCommentBtn.setVisibility(View.GONE);
                payBtnTxt.setVisibility(View.GONE);
            }
        } else {
            if (bean.status_data.is_pay.equals("0")) {
                //未支付
                payType2View.setVisibility(View.VISIBLE);
                payType1View.setVisibility(View.GONE);
            } else {
                payType1View.setVisibility(View.VISIBLE);
                payType2View.setVisibility(View.GONE);
            }
        }
        // Amounts are shown exactly as the server sends them, with only a currency sign added and
        // no formatting.
        allPriceTxt.setText("¥" + bean.orderInfo.total);
        psPriceTxt.setText("¥" + bean.orderInfo.send_money);
        couponTxt.setText("¥" + bean.orderInfo.coupon_money);
        // An empty dot value is shown as "0", so a missing points count reads as zero points, not
        // as a blank.
        pointsUseTxt.setText(getString(R.string.txt_x_points, TextUtils.isEmpty(bean.orderInfo.dot) ? "0" : bean.orderInfo.dot));
        remarkTxt.setText(bean.orderInfo.message);
        orderAllPriceTxt.setText(bean.orderInfo.sale_total);
        orderNumTxt.setText(bean.orderInfo.ordernum);
        orderCouponPriceTxt.setText(bean.orderInfo.coupon_money);
        // An empty dot_money falls back to "0.00", unlike coupon_money above, which is shown even
        // when empty.
        orderPointsCostTxt.setText(TextUtils.isEmpty(bean.orderInfo.dot_money) ? "0.00" : bean.orderInfo.dot_money);
        createTimeTxt.setText(bean.orderInfo.create_time);
        payTimeTxt.setText(bean.orderInfo.pay_time);
        payPriceTxt.setText(bean.orderInfo.total);
        shopTel = bean.tel;
    }

    @Override
    public void onLoadError(String content) {
        showToast(content);
    }

    @Override
    public void onZaiMaiLoaded(OrderZaiMaiBean bean) {
        // Only type "1" opens the confirm screen, passing the whole bean as "datas" with type "3",
        // and then closes this screen. Any other type is ignored.
        if (bean.type.equals("1")) {
            startActivity(new Intent(currentActivity, ShopOrderConfirmActivity.class)
                    .putExtra("datas", bean)
                    .putExtra("type", "3"));
            finish();
        }
    }

    @Override
    public ShopOrderDetailPresenter createPresenter() {
        return new ShopOrderDetailPresenter();
    }

    @OnClick({R.id.zx_btn, R.id.pay_btn_txt, R.id.edit_comment_btn, R.id.bottom_btn, R.id.tel_btn})
    public void onClick(View v) {
        // Each case matches one id listed in @OnClick; an id added there without a case here is
        // silently ignored.
        switch (v.getId()) {
            case R.id.zx_btn:
                // Opens the web screen on the URL returned by MyApplication.getKefuApi().
                startActivity(new Intent(currentActivity, WebViewActivity.class).putExtra("url", MyApplication.getKefuApi()));
                break;
            case R.id.pay_btn_txt:
                //再次购买
                ((ShopOrderDetailPresenter) presenter).loadZaiMai(orderNum);
                break;
            case R.id.edit_comment_btn:
                //去评价
                startActivity(new Intent(currentActivity, AddCommentActivity.class)
                        .putExtra("id", orderId)
                        .putExtra("type", "order")
                );
                break;
            case R.id.bottom_btn:
                //确认支付
                startActivity(new Intent(currentActivity, PayActivity.class).putExtra("ordernum", orderNum).putExtra("type", "shop"));
                break;
            case R.id.tel_btn:
                // The call button does nothing until a non-empty shop phone number has arrived
                // with the order detail.
                if (!EmptyUtils.isEmpty(shopTel)) {
                    callPhone(shopTel);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_detail;
    }

    /**
     * Binds one goods row: name, spec, quantity, unit price, struck-through market price and
     * thumbnail.
     */
    public class OrderGoodsAdapter extends BaseQuickAdapter<ShopOrderDetailBean.goods_listEntity, BaseViewHolder> {
        public OrderGoodsAdapter(int layoutResId, List<ShopOrderDetailBean.goods_listEntity> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShopOrderDetailBean.goods_listEntity item) {
            holder.setText(R.id.goods_title_txt, item.name);
            holder.setText(R.id.spec_txt, item.p_str);
            // The quantity gets an "X" prefix, so num 2 shows as "X2".
            holder.setText(R.id.count_txt, "X" + item.num);
            holder.setText(R.id.price_txt, item.unit_price);
            TextView text = holder.getView(R.id.price_txt1);
            text.setText("￥" + item.market_unit);
            // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing,
            // so any flags the view had before are lost.
            text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            // Images load against the static currentActivity, so Glide ties each request to
            // whichever screen that field points to at bind time.
            Glide.with(currentActivity).load(item.thumb).into((ImageView) holder.getView(R.id.img_v));
        }
    }
}
