/*
 * Shows the payment-success screen for a course order. initData reads the "ordernum" extra and
 * asks the presenter to confirm the booking, and the result arrives through the view callbacks
 * showSuccess and showError. showSuccess fills the text views and stores the shop phone, the shop
 * id and the whole bean, which the click handlers read later. Taps can close the screen, dial the
 * shop, open map navigation or go to the order detail page. A CLOSE_COURSE_ORDER event on the bus
 * also closes the screen.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseOrderApplyPaySuccessBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.MapNavigationUtil;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseOrderApplyPaySuccessActivity extends BaseActivity implements CourseOrderYuyueSuccessView {


    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.tips_txt)
    TextView tipsTxt;
    @BindView(R.id.yuyue_btn)
    SuperTextView yuyueBtn;
    @BindView(R.id.go_detail_btn)
    TextView goDetailBtn;

    /**
     * Set from the intent in initData, and passed on again when the detail page is opened.
     */
    private String orderNum = "";
    /**
     * Stays null until showSuccess runs, so a navigation tap before the data arrives does nothing.
     */
    private CourseOrderApplyPaySuccessBean successBean;
    private String shopId = "";
    /**
     * Stays empty until showSuccess runs, and the yuyue button only dials when it is non-empty.
     */
    private String shopTel = "";

    @Override
    public BasePresenter createPresenter() {
        // initData casts presenter to CourseOrderYuyueSuccessPresenter, so this must keep
        // returning that type.
        return newPresenter();
    }

    public CourseOrderYuyueSuccessPresenter newPresenter() {
        return new CourseOrderYuyueSuccessPresenter();
    }

    /**
     * 初始化页面控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("支付成功");
    }

    @Override
    protected void initListener() {
    }

    /**
     * 初始化表单数据
     */
    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // before confirmYuyue is called.
        orderNum = getIntent().getStringExtra("ordernum");
        ((CourseOrderYuyueSuccessPresenter) presenter).confirmYuyue(orderNum);
    }

    /**
     * 初始化视图布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_applypay_success;
    }


    @Override
    public void showSuccess(CourseOrderApplyPaySuccessBean bean) {
        successBean = bean;
        // The shop name shown here is also the label handed to map navigation on a go_btn tap.
        addressTxt.setText(bean.info.shop_name);
        shopTel = bean.info.shop_tel;
        tipsTxt.setText(bean.yy_msg);
        courseNameTxt.setText(bean.info.goods_name);
        // The quantity gets an "X" prefix, so a goods_num of 2 shows as "X2".
        countTxt.setText("X" + bean.info.goods_num);
        shopId = bean.info.shop_id;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @OnClick({R.id.bottom_btn, R.id.go_btn, R.id.yuyue_btn, R.id.go_detail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                finish();
                break;
            case R.id.yuyue_btn:
                if (!EmptyUtils.isEmpty(shopTel)) {
                    callPhone(shopTel);
                }
                break;
            case R.id.go_btn:
                // Navigation needs the loaded bean and a non-empty latitude. Both coordinates are
                // parsed from strings, and the label is the shop name already on screen.
                if (successBean != null && !EmptyUtils.isEmpty(successBean.info.lat)) {
                    MapNavigationUtil.openMapNavigation(context, Double.parseDouble(successBean.info.lat), Double.parseDouble(successBean.info.lng), addressTxt.getText().toString());
                }
                break;
            // When no detail page is tracked in currentActivity, a new one opens for the same
            // order number. Otherwise this screen only finishes.
            case R.id.go_detail_btn:
                // Reuse an open detail page instead of starting a new one
                if (CourseOrderDetailActivity.currentActivity == null) {
                    startActivity(new Intent(context, CourseOrderDetailActivity.class).putExtra("ordernum", orderNum));
                } else {
                    finish();
                }
                break;
        }
    }



    /**
     * The handler runs on the main thread because it calls finish. CourseOrderConfirmActivity
     * handles the same code, so one CLOSE_COURSE_ORDER post closes both screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.CLOSE_COURSE_ORDER) {
            finish();
        }
    }

}
