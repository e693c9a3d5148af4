/*
 * Shows the payment-success screen for a shop order, using the order number passed in the
 * launching Intent. One button just closes the screen. The other opens ShopOrderDetailActivity for
 * that order when ShopOrderDetailActivity.currentActivity is null, and closes the screen in both
 * cases. The screen also listens on the event bus and closes itself on CLOSE_ORDER_PAGES.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class OrderPaySuccessActivity extends BaseActivity implements ShopOrderView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.go_detail_btn)
    SuperTextView goDetailBtn;

    /**
     * initData replaces this with the "ordernum" extra. getStringExtra returns null when the extra
     * is absent, so this can become null instead of staying empty.
     */
    private String orderNum = "";
    private String remark = "";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ShopOrderPresenter newPresenter() {
        return new ShopOrderPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("支付成功");
    }

    @Override
    protected void initData() {
        orderNum = getIntent().getStringExtra("ordernum");
    }


    @OnClick({R.id.bottom_btn, R.id.go_detail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                finish();
                break;
            case R.id.go_detail_btn:
                // A detail screen is started only when currentActivity is null. Otherwise this
                // screen simply finishes without starting anything.
                if(ShopOrderDetailActivity.currentActivity == null){
                    startActivity(new Intent(context, ShopOrderDetailActivity.class)
                    .putExtra("ordernum",orderNum));
                    finish();
                }else{
                    finish();
                }
                break;
        }
    }


    @Override
    protected void release() {

    }


    /**
     * Runs on the main thread, so finish() is called from the UI thread. Every other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.CLOSE_ORDER_PAGES ) {
            finish();
        }
    }

}
