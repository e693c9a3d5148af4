/*
 * Sign-up and pay screen for a course: it reads the "id" extra, asks the presenter for display
 * data with the current coupon id, and fills the course, city, coupon and price views from the
 * reply. The user may pick a city from the returned list, or open the coupon list; a coupon chosen
 * there comes back as a COUPON_SELECTED EventBus message and triggers a new request carrying that
 * coupon. The pay button checks name and phone, then submits; if the server reports is_pay 0 the
 * payment screen opens for the returned order number. A FINISH_APPLY_PAGE message closes this
 * screen.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CityInfoBean;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.CourseHdOrderApplyShowBean;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySubBean;
import com.pelsaren.dfyc.ui.coupon.CouponActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.PickerUtils;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseHdOrderApplyPayActivity extends BaseActivity<CourseHdOrderApplyPresenter> implements CourseHdOrderApplyView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.pay_btn_price_txt)
    TextView payBtnPriceTxt;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.c_img)
    RoundedImageView cImg;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.coupon_txt)
    TextView couponTxt;
    @BindView(R.id.need_pay_price_txt)
    TextView needPayPriceTxt;
    //活动ID
    private String courseId = "";
    //城市ID
    private String cityId = "";
    /**
     * Set to an empty list in initData so the address click can check its size before data
     * arrives; replaced only when the server returns at least one city.
     */
    private List<CityInfoBean> cities;
    /**
     * Rebuilt by showPicker on every address click.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    //优惠券id
    private String couponId = "";
    //优惠券张数
    private int couponCount = 0;

    @Override
    public CourseHdOrderApplyPresenter createPresenter() {
        return new CourseHdOrderApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hd_order_applypay;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("报名");

    }

    @Override
    protected void initData() {
        cities = new ArrayList<>();
        // couponId is still empty here, so the first request carries no coupon.
        courseId = getIntent().getStringExtra("id");
        presenter.requestOrderApply(courseId,couponId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onApplyShowLoaded(CourseHdOrderApplyShowBean bean) {
        loadImage(bean.kc_info.thumb,cImg);
        courseNameTxt.setText(bean.kc_info.name);
        priceTxt.setText("¥" + bean.kc_info.total);
        // With an empty city list the earlier cities and cityId are kept; the first city becomes
        // the default choice otherwise.
        if (bean.city.size()>0){
            cities = bean.city;
            addressTxt.setText(bean.city.get(0).name);
            cityId = bean.city.get(0).id;
        }
        couponCount = bean.coupon_count;
        // The coupon text prefers the discount amount (coupon_total 20 gives "20元"), then the
        // number of usable coupons, then the none-available text.
        if (bean.coupon_total>0){
            couponTxt.setText(bean.coupon_total+"元");
        }else if (bean.coupon_count>0){
            couponTxt.setText(bean.coupon_count+"张优惠券");
        }else{
            couponTxt.setText("暂无可使用");
        }
        // The same total fills both the summary and the pay button.
        needPayPriceTxt.setText("¥"+bean.total);
        payBtnPriceTxt.setText("¥"+bean.total);
    }

    @Override
    public void onApplySubmitted(CourseHdOrderApplySubBean bean) {
        // Only is_pay 0 leads on to PayActivity, passing "ordernum" and type "hd"; other values do
        // nothing here.
        if (bean.is_pay==0){
            startActivity(new Intent(context, PayActivity.class).putExtra("ordernum",bean.ordernum).putExtra("type","hd"));
        }
    }

    @Override
    public void onError(String errorData) {
        showToast(errorData);
    }

    @OnClick(R.id.pay_btn)
    public void onClick() {
        // Name is checked before phone; the trimmed values are both checked and submitted, so
        // input of only spaces is refused.
        if (EmptyUtils.isEmpty(nameEdit.getText().toString().trim())){
            showToast("请输入您的姓名");
            return;
        }
        if (EmptyUtils.isEmpty(telEdit.getText().toString().trim())){
            showToast("请输入预约的手机号码");
            return;
        }
        // Argument order is course id, phone, name, coupon id, city id.
        presenter.submitOrderApply(courseId,telEdit.getText().toString().trim(),nameEdit.getText().toString().trim(),couponId,cityId);
    }

    public void showPicker(TextView tv) {
        // Only the first-column index options1 is used; it indexes the same cities list handed to
        // setPicker, updating both the shown text and cityId.
        pickerView = PickerUtils.optionsPicker(context, "地址选择", (options1, option2, options3, v) -> {
            tv.setText(cities.get(options1).getPickerViewText());
            cityId = cities.get(options1).id;
        });

    }

    @OnClick({R.id.address_txt,R.id.coupon_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_txt:
                // With no cities no picker is built or shown.
                if (cities.size()>0){
                    showPicker(addressTxt);
                    // Must follow showPicker, because each call makes a fresh picker without
                    // options.
                    pickerView.setPicker(cities);
                    if (!pickerView.isShowing()) {
                        pickerView.show();
                    }
                }

                break;
            case R.id.coupon_txt:
                if (couponCount>0){
                    // Opens the coupon list with type 1; the choice returns through onMessage.
                    startActivity(new Intent(context,CouponActivity.class).putExtra("type",1));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.COUPON_SELECTED) {
            // The event data is cast to CouponBean; reloading with the new id lets the server
            // recompute the shown prices.
            couponId = ((CouponBean) event.data).id;
            presenter.requestOrderApply(courseId,couponId);
        }else if (event.code == EventCodes.FINISH_APPLY_PAGE){
            finish();
        }
    }
}
