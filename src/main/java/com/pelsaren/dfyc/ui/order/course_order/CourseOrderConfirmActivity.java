/*
 * Shows the booking confirmation screen for a course. initData reads the course id and calls
 * loadConfirmInfo with the coupon id, the quantity and the address id. showConfirmInfo renders the
 * prices, a coupon summary and the tips HTML from the reply. A quantity change or a coupon pick
 * (from the popup or a COUPON_SELECTED event) calls loadConfirmInfo again with the same four
 * values, so every displayed total comes from the presenter. The pay button needs a phone number
 * and then calls submitConfirm, and showSubmitResult moves to PayActivity. Two close events finish
 * the screen.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.CourseOrderConfirmShowBean;
import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.pelsaren.dfyc.ui.adapter.CouponAdapter;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseOrderConfirmActivity extends BaseActivity implements CourseOrderConfirmView {


    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.pay_btn_price_txt)
    TextView payBtnPriceTxt;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.subtract_btn)
    TextView subtractBtn;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.count_price_txt)
    TextView countPriceTxt;
    @BindView(R.id.coupon_txt)
    TextView couponTxt;
    @BindView(R.id.need_pay_price_txt)
    TextView needPayPriceTxt;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.tips_web)
    WebView tipsWeb;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * showCouponPopup rebuilds this popup on each call, and onCouponItemClick and dismissPopup act
     * on the latest one.
     */
    private com.zyyoona7.popup.EasyPopup popup;
    private String courseId = "";
    /**
     * The list starts empty and is replaced by coupon_list on every showConfirmInfo, so the popup
     * always lists the last reply's coupons.
     */
    private List<CouponBean> couponList;
    private String addressId = "";
    /**
     * The coupon id stays empty until a coupon is chosen, and is sent with every load and submit.
     */
    private String couponId = "";
    private CouponAdapter couponAdapter;
    /**
     * The quantity starts at 1 and the subtract button keeps it at 1 or more. It is sent as a
     * decimal string.
     */
    private int count = 1;
    private int couponCount = 0; //优惠券数量


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CourseOrderConfirmPresenter newPresenter() {
        return new CourseOrderConfirmPresenter();
    }

    /**
     * 初始化页面控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("预约");
    }

    @Override
    protected void initListener() {
    }

    /**
     * 初始化表单数据
     */
    @Override
    protected void initData() {
        couponList = new ArrayList<>();
        courseId = getIntent().getStringExtra("id");
        ((CourseOrderConfirmPresenter) presenter).loadConfirmInfo(courseId, couponId, "" + count, addressId);
    }

    /**
     * 初始化视图布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_confirm;
    }


    @Override
    public void showConfirmInfo(CourseOrderConfirmShowBean bean) {
        courseNameTxt.setText(bean.kc_info.name);
        txt1.setText(bean.kc_info.remark);
        // Amounts are shown as received, with a "¥" in front.
        countPriceTxt.setText("¥" + bean.goods_total);
        priceTxt.setText("¥" + bean.kc_info.total);
        needPayPriceTxt.setText("¥" + bean.sale_total);
        payBtnPriceTxt.setText("¥" + bean.total);
        couponCount = bean.coupon_count;
        couponList = bean.coupon_list;
        // The label follows a priority order: a positive coupon_total, then a positive
        // coupon_count, then a fallback text. For example, a coupon_total of 0 with a coupon_count
        // of 3 shows "3张优惠券".
        if (bean.coupon_total > 0f) {
            couponTxt.setText(bean.coupon_total + "元");
        } else if (bean.coupon_count > 0) {
            couponTxt.setText(bean.coupon_count + "张优惠券");
        } else {
            couponTxt.setText("暂无可使用");
        }


        // Tips load only when the HTML is non-empty. JavaScript is enabled so the injected onload
        // script that sizes the images can run.
        if (!EmptyUtils.isEmpty(bean.msg_info.html)) {
            tipsWeb.getSettings().setJavaScriptEnabled(true);
            // Scale images in the tips HTML to the page width
            tipsWeb.loadDataWithBaseURL(null, "<script type='text/javascript'> " +
                    "window.onload = function(){" +
                    "var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
                    "}" +
                    "}" +
                    "</script>" + bean.msg_info.html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showSubmitResult(CourseOrderSubBean bean) {
        // Only the order number and the type "course" go to PayActivity. This screen stays open
        // until a close event arrives.
        startActivity(new Intent(context, PayActivity.class).putExtra("ordernum", bean.ordernum).putExtra("type", "course"));
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    /**
     * Builds a full-screen coupon popup on each call. Focus and outside taps are disabled, so it
     * closes only through cancel_btn or a coupon pick. Only taps on the r_txt child of a row are
     * reported.
     */
    public void showCouponPopup(View view, List<CouponBean> bean) {

        popup = com.zyyoona7.popup.EasyPopup.create()
                .setContentView(context, R.layout.course_coupon_pop,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .apply();
        ImageView cancelBtn = (ImageView) popup.findViewById(R.id.cancel_btn);
        RecyclerView couponRv = (RecyclerView) popup.findViewById(R.id.coupon_rv);
        couponAdapter = new CouponAdapter(R.layout.item_coupon, bean);
        couponAdapter.addChildClickViewIds(R.id.r_txt);
        couponRv.setLayoutManager(new LinearLayoutManager(context));
        couponRv.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener((adapter, view1, position) -> onCouponItemClick(bean, adapter, view1, position));
        cancelBtn.setOnClickListener(v -> dismissPopup(v));
        popup.showAtAnchorView(view, 4, 0,
                0, 0);

    }

    /**
     * The position indexes the same list that was given to the adapter. Picking a coupon closes
     * the popup and reloads the totals with the new couponId.
     */
    private void onCouponItemClick(List<CouponBean> bean, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.r_txt) {
            popup.dismiss();
            couponId = bean.get(position).id;
            ((CourseOrderConfirmPresenter) presenter).loadConfirmInfo(courseId, couponId, "" + count, addressId);
        }
    }

    private void dismissPopup(View v) {
        popup.dismiss();
    }

    @OnClick({R.id.subtract_btn, R.id.add_btn, R.id.coupon_txt, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subtract_btn:
                // At a count of 1 the number stays unchanged, but the info is still reloaded.
                if (count > 1) {
                    count--;
                    countTxt.setText("" + count);
                }
                ((CourseOrderConfirmPresenter) presenter).loadConfirmInfo(courseId, couponId, "" + count, addressId);
                break;
            case R.id.add_btn:
                // There is no upper limit here, so any cap has to come from the reply.
                count++;
                countTxt.setText("" + count);
                ((CourseOrderConfirmPresenter) presenter).loadConfirmInfo(courseId, couponId, "" + count, addressId);
                break;
            case R.id.coupon_txt:
                // The popup opens only when the last reply reported coupons, and it lists the
                // coupons from that reply.
                if (couponCount > 0)
                    showCouponPopup(rootView, couponList);
                break;
            case R.id.pay_btn:
                // The phone number is trimmed, so whitespace alone counts as empty. Only emptiness
                // is checked before submitting.
                if (EmptyUtils.isEmpty(telEdit.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else {
                    ((CourseOrderConfirmPresenter) presenter).submitConfirm(courseId, couponId, "" + count, addressId, telEdit.getText().toString().trim());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        // event.data must be a CouponBean. A selection made elsewhere follows the same reload path
        // as a pick from the popup.
        if (event.code == EventCodes.COUPON_SELECTED) {
            couponId = ((CouponBean) event.data).id;
            ((CourseOrderConfirmPresenter) presenter).loadConfirmInfo(courseId, couponId, "" + count, addressId);
        } else if (event.code == EventCodes.CLOSE_COURSE_ORDER) {
            finish();
        } else if (event.code == EventCodes.CLOSE_COURSE_CONFIRM) {
            finish();
        }
    }
}
