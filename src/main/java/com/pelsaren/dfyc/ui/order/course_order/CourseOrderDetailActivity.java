/*
 * Shows one course order's details and lets the user pay, buy again, review, navigate, phone or
 * chat about it. The order number comes from the launching Intent's "ordernum" extra. Each
 * onResume sends it to the presenter, which answers through showOrderDetail, showBuyAgain or
 * showError. showOrderDetail fills the views and stores the ids, phone number and bean that
 * onClick later reads. An event-bus message with CLOSE_ORDER_DETAIL closes the screen.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseOrderDetailBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.bean.QuanBean;
import com.pelsaren.dfyc.ui.adapter.QuanAdapter;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.MapNavigationUtil;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseOrderDetailActivity extends BaseActivity<CourseOrderDetailPresenter> implements CourseOrderDetailView {
    @Override
    public CourseOrderDetailPresenter createPresenter() {
        return new CourseOrderDetailPresenter();
    }
    /**
     * Set in initView and onResume, and cleared in onDestroy if it still points to this screen. Every Intent on this screen uses it as its
     * Context, so it has to be non-null while this screen takes clicks.
     */
    public static Activity currentActivity;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.zx_btn)
    TextView zxBtn;
    @BindView(R.id.tel_btn)
    TextView telBtn;
    @BindView(R.id.edit_comment_btn)
    TextView editCommentBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.tips_txt)
    TextView tipsTxt;
    @BindView(R.id.tips_txt2)
    TextView tipsTxt2;
    @BindView(R.id.hd_count_txt)
    TextView hdCountTxt;
    @BindView(R.id.hd_time_txt)
    TextView hdTimeTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.yuyue_btn)
    SuperTextView yuyueBtn;
    @BindView(R.id.tj_class_line)
    SuperTextView tjClassLine;
    @BindView(R.id.order_no_txt)
    TextView orderNoTxt;
    @BindView(R.id.order_c_time_txt)
    TextView orderCTimeTxt;
    @BindView(R.id.order_all_price_txt)
    TextView orderAllPriceTxt;
    @BindView(R.id.order_coupon_price_txt)
    TextView orderCouponPriceTxt;
    @BindView(R.id.order_pay_price_txt)
    TextView orderPayPriceTxt;
    @BindView(R.id.order_e_time_txt)
    TextView orderETimeTxt;
    @BindView(R.id.quan_rv)
    RecyclerView quanRv;
    @BindView(R.id.quan_view)
    LinearLayout quanView;
    @BindView(R.id.pay_type1_view)
    RelativeLayout payType1View;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.pay_type2_view)
    LinearLayout payType2View;

    /**
     * Read from the Intent in initData and sent to the presenter on every resume; it is also
     * passed to PayActivity and to the buy-again request.
     */
    private String orderNum = "";
    private String courseId = "";
    private String shopId = "";
    private String tel = "";
    /**
     * Last bean given to showOrderDetail; it is null until the first load, which is why the
     * navigation click checks it.
     */
    private CourseOrderDetailBean detailBean;
    private QuanAdapter quanAdapter;
    /**
     * Coupon rows shown in quanRv; replaced whenever a loaded detail has at least one coupon.
     */
    private List<QuanBean> quanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("订单详情");
        currentActivity = this;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and every later load and payment
        // would then use null as the order number.
        orderNum = getIntent().getStringExtra("ordernum");
        quanAdapter = new QuanAdapter(R.layout.item_quan, quanList);
        // Relies on currentActivity already pointing at this screen, because it is the layout
        // manager's Context.
        quanRv.setLayoutManager(new LinearLayoutManager(currentActivity));
        quanRv.setAdapter(quanAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still refers to this instance, so a newer detail screen
        // that has already taken it over keeps its reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means that returning here from payment, review or any other
        // screen refreshes the order state and buttons.
        currentActivity = this;
        presenter.loadOrderDetail(orderNum);
    }

    @Override
    public void showOrderDetail(CourseOrderDetailBean detailBean) {
        courseNameTxt.setText(detailBean.ke_info.name);
        courseId = detailBean.ke_info.id;
        this.detailBean = detailBean;
        shopId = detailBean.info.shop_id;
        countTxt.setText("X" + detailBean.info.goods_num);
        // A non-empty coupon list replaces the adapter's data and shows the section with quan_msg2
        // in hdCountTxt. A list of size 0 hides the whole section and leaves the adapter's earlier
        // rows in place.
        if (detailBean.quan_list.size() > 0) {
            quanView.setVisibility(View.VISIBLE);
            hdCountTxt.setText(detailBean.quan_msg2);
            quanList = detailBean.quan_list;
            quanAdapter.setNewInstance(quanList);
            quanAdapter.notifyDataSetChanged();
        } else {
            quanView.setVisibility(View.GONE);
        }
        // Three cases on is_pay. Empty shows payType1View and lets show_zai decide the review and
        // buy-again buttons. "0" shows payType2View instead. Any other value shows payType1View
        // and leaves those two buttons as they were.
        if (EmptyUtils.isEmpty(detailBean.status_data.is_pay)) {
            // For example, show_zai 1 shows both the review and buy-again buttons, while 0 or a
            // negative value hides them.
            if (detailBean.status_data.show_zai > 0) {
                payType2View.setVisibility(View.GONE);
                payType1View.setVisibility(View.VISIBLE);
                editCommentBtn.setVisibility(View.VISIBLE);
                payBtnTxt.setVisibility(View.VISIBLE);
            } else {
                payType2View.setVisibility(View.GONE);
                payType1View.setVisibility(View.VISIBLE);
                editCommentBtn.setVisibility(View.GONE);
                payBtnTxt.setVisibility(View.GONE);
            }
        } else if (detailBean.status_data.is_pay.equals("0")) {
            payType2View.setVisibility(View.VISIBLE);
            payType1View.setVisibility(View.GONE);
        } else {
            payType1View.setVisibility(View.VISIBLE);
            payType2View.setVisibility(View.GONE);
        }
        // The shop name is also the destination label that the go button passes to map navigation.
        addressTxt.setText(detailBean.shop_name);
        orderAllPriceTxt.setText("¥" + detailBean.info.goods_total);
        // Both the headline price and the order total show goods_total; the amount actually paid
        // is info.total below.
        priceTxt.setText("¥" + detailBean.info.goods_total);
        orderNoTxt.setText(detailBean.info.ordernum);
        orderCouponPriceTxt.setText("¥" + detailBean.info.coupon_total);
        orderCTimeTxt.setText(detailBean.info.create_time);
        orderETimeTxt.setText(detailBean.info.pay_time);
        orderPayPriceTxt.setText("¥" + detailBean.info.total);
        // Set last and only here, so the phone and appointment buttons act only after a detail has
        // been shown.
        tel = detailBean.tel;
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showBuyAgain(OrderZaiMaiBean zaiMaiBean) {
        // Only a reply of type "4" opens the confirm screen for map.id and closes this one; other
        // types do nothing.
        if (zaiMaiBean.type.equals("4")) {
            startActivity(new Intent(currentActivity, CourseOrderConfirmActivity.class).putExtra("id", zaiMaiBean.map.id));
            finish();
        }
    }

    /**
     * The generated binding sends clicks here, with one listener for each id in this list.
     */
    @OnClick({R.id.bottom_btn, R.id.edit_comment_btn, R.id.go_btn, R.id.pay_btn_txt, R.id.tel_btn, R.id.yuyue_btn, R.id.zx_btn, R.id.address_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                //支付
                startActivity(new Intent(currentActivity, PayActivity.class).putExtra("ordernum", orderNum).putExtra("type", "course"));
                break;
            case R.id.edit_comment_btn:
//评价
                startActivity(new Intent(currentActivity, AddCommentActivity.class).putExtra("id", courseId).putExtra("type", "course"));
                break;
            case R.id.go_btn:
                // Guards against a tap before the first detail arrives, because the coordinates
                // come only from the bean.
                if (detailBean != null) {
                    MapNavigationUtil.openMapNavigation(currentActivity, detailBean.lat, detailBean.lng, addressTxt.getText().toString());
                }
                //去这里
                break;
            case R.id.pay_btn_txt:
                // Asks the presenter for a repeat purchase; the result comes back in showBuyAgain.
                presenter.loadBuyAgain(orderNum);
                break;
            case R.id.tel_btn:
                //电话
                if (!EmptyUtils.isEmpty(tel)) {
                    callPhone(tel);
                }
                break;
            // The appointment button dials the same stored number as the phone button.
            case R.id.yuyue_btn:
//预约
                if (!EmptyUtils.isEmpty(tel)) {
                    callPhone(tel);
                }
                break;
            case R.id.zx_btn:
                //在线咨询
                startActivity(new Intent(currentActivity, WebViewActivity.class).putExtra("url", MyApplication.getKefuApi()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Runs on the main thread, so finish is called there; events with any other code are
        // ignored.
        if (messageEventBase.code == EventCodes.CLOSE_ORDER_DETAIL) {
            finish();
        }
    }
}
