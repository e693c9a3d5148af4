/*
 * Shows the payment screen for a pending order. It reads the order number and type from the
 * launching intent, asks the presenter for the order's payment options, total and countdown, and
 * lets the user pick one option from a list. The pay button sends the chosen option to the
 * presenter, which returns either WeChat request fields, passed to the WeChat SDK, or an Alipay
 * map, passed to PayManager. A success or finished event from EventBus then opens a success screen
 * chosen by order type and closes this one.
 */
package com.pelsaren.dfyc.ui.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AliPayBean;
import com.pelsaren.dfyc.bean.OrderShowPayBean;
import com.pelsaren.dfyc.bean.WechatpayBean;
import com.pelsaren.dfyc.ui.order.course_hd_order.CourseHdOrderApplyPaySuccessActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderApplyPaySuccessActivity;
import com.pelsaren.dfyc.ui.order.shop_order.OrderPaySuccessActivity;
import com.pelsaren.dfyc.ui.pay.PayManager;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.view.CountDownChronometer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class PayActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.pay_type_rv)
    RecyclerView payTypeRv;
    @BindView(R.id.pay_btn_price_txt)
    TextView payBtnPriceTxt;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.time_txt1)
    TextView timeTxt1;
    @BindView(R.id.time_txt)
    CountDownChronometer timeTxt;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.need_pay_price_txt)
    TextView needPayPriceTxt;

    /**
     * WeChat SDK handle, created and registered in initData before startWechatPay can send a
     * request through it.
     */
    private IWXAPI wxApi;
    /**
     * Shared by the row click handler and the adapter. showPayInfo swaps in the server's list and
     * gives that same list to the adapter, so a clicked position always indexes the entry shown in
     * that row.
     */
    private List<OrderShowPayBean.pay_listEntity> payList;
    private PayTypeAdapter payTypeAdapter;
    /**
     * pay_type of the selected row, empty until a row is tapped. onClick sends a WeChat request
     * for "4" and an Alipay request for "3", and sends nothing for any other value.
     */
    private String payType = "";
    /**
     * Both come from the intent extras "ordernum" and "type". The type picks the presenter's pay
     * endpoint and the success screen.
     */
    private String orderNum = "";
    private String orderType = "";

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void showLoading(boolean show) {
        super.showLoading(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // The app id is registered before any request is sent, because the WeChat SDK expects
        // registerApp before sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        orderNum = getIntent().getStringExtra("ordernum");
        orderType = getIntent().getStringExtra("type");
        payList = new ArrayList<>();
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, payList);
        payTypeRv.setLayoutManager(new LinearLayoutManager(this));
        payTypeRv.setAdapter(payTypeAdapter);
        // Keeps the choice single: every is_choose flag is cleared and then only the tapped one is
        // set. For example, tapping row 1 after row 0 leaves row 0 false and row 1 true, puts row
        // 1's name on the button and stores row 1's pay_type.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < payList.size(); i++) {
                payList.get(i).is_choose = false;
            }
            payList.get(position).is_choose = true;
            adapter.notifyDataSetChanged();
            payBtnTxt.setText(payList.get(position).name);
            payType = payList.get(position).pay_type;
        });
        // Called only after the adapter is attached, because showPayInfo hands the loaded list to
        // that adapter.
        presenter.loadOrderInfo(orderNum);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showPayInfo(OrderShowPayBean data) {
        // Replaces the field rather than filling the old list, so the click handler reads the same
        // list object the adapter now shows.
        payList = data.pays;
        payTypeAdapter.setNewInstance(payList);
        payTypeAdapter.notifyDataSetChanged();
        needPayPriceTxt.setText("\u00a5" + data.info.total);
        payBtnPriceTxt.setText("\u00a5" + data.info.total);

        // close_msg labels the countdown, and end_miao is the number of seconds the chronometer
        // counts down from.
        timeTxt1.setText(data.close_msg);
        timeTxt.setCountDownSeconds(data.end_miao);
        timeTxt.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks after the screen is gone.
        timeTxt.stop();
    }

    @Override
    public void showToast(String msg) {
        showToast((CharSequence) msg);
    }

    @Override
    public void onWechatPayResult(WechatpayBean data, String msg) {
        startWechatPay(data);
    }

    @Override
    public void showWechatPayError(String msg) {
        showToast((CharSequence) msg);
    }

    @Override
    public void showAliPayError(String msg) {
        showToast((CharSequence) msg);
    }

    @Override
    public void onAliPayResult(AliPayBean data, String msg) {
        new PayManager(context).startPay(data.pay_map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, posts PAY_CANCEL so other subscribers learn the user
        // left without paying.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_CANCEL, ""));
    }

    @OnClick(R.id.pay_btn)
    public void onClick() {
        // A payment request is blocked until a method is selected, and a toast is shown instead.
        if (EmptyUtils.isEmpty(payType)) {
            showToast((CharSequence) "请选择支付方式");
            return;
        }
        if (payType.equals("4")) {
            presenter.requestWechatPay(orderNum, payType, orderType);
        } else if (payType.equals("3")) {
            presenter.requestAliPay(orderNum, payType, orderType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        // Both codes take the same path, so either a success event or a finished event completes
        // the flow.
        if (event.code == EventCodes.PAY_SUCCESS) {
            navigateToPaySuccess();
        } else if (event.code == EventCodes.PAY_FINISHED) {
            navigateToPaySuccess();
        }
    }

    public void navigateToPaySuccess() {
        // An orderType other than hd, course or shop opens no screen, but the method still posts
        // PAY_DONE and finishes.
        if (orderType.equals("hd")) {
            startActivity(new Intent(context, CourseHdOrderApplyPaySuccessActivity.class).putExtra("ordernum", orderNum));
        } else if (orderType.equals("course")) {
            startActivity(new Intent(context, CourseOrderApplyPaySuccessActivity.class).putExtra("ordernum", orderNum));
        } else if (orderType.equals("shop")) {
            startActivity(new Intent(context, OrderPaySuccessActivity.class).putExtra("ordernum", orderNum));
        }
        // Posted before finish so listeners can react while this screen closes.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_DONE, ""));
        finish();
    }

    /**
     * 调起微信支付的方法
     **/
    public void startWechatPay(WechatpayBean data) {
        // Copies each field of the server's pay_map into the SDK request one to one. sendReq then
        // hands the request to the WeChat app.
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = data.pay_map.getAppid();
        wxPayReq.partnerId = data.pay_map.getPartnerid();
        wxPayReq.prepayId = data.pay_map.getPrepayid();
        wxPayReq.nonceStr = data.pay_map.getNoncestr();
        wxPayReq.timeStamp = data.pay_map.getTimestamp();
        wxPayReq.packageValue = data.pay_map.getPackage_str();
        wxPayReq.sign = data.pay_map.getSign();
        LogUtils.log(wxPayReq);
        wxApi.sendReq(wxPayReq);
    }

    /**
     * Non-static inner adapter that draws one row per payment option, using the activity's shared
     * list as its data.
     */
    public class PayTypeAdapter extends BaseQuickAdapter<OrderShowPayBean.pay_listEntity, BaseViewHolder> {
        public PayTypeAdapter(int layoutResId, List<OrderShowPayBean.pay_listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderShowPayBean.pay_listEntity item) {
            bindItem(helper, item);
        }

        /**
         * The checkbox mirrors is_choose, so it changes only when the click handler updates the
         * flags and notifies. Glide loads the option's img into the row icon using the adapter's
         * context.
         */
        protected void bindItem(BaseViewHolder holder, OrderShowPayBean.pay_listEntity model) {
            holder.setText(R.id.txt_view, model.name);
            CheckBox checkBox = holder.getView(R.id.type_cb);
            checkBox.setChecked(model.is_choose);
            Glide.with(this.getContext())
                    .load(model.img)
                    .into((ImageView) holder.getView(R.id.img_view));
        }
    }
}
