/*
 * Shows one booked order, looked up by the "ordernum" extra through the presenter. showYuyueDetail
 * keeps the returned bean and fills the text fields. It shows the cancel button only when
 * show_cacel is positive. go_btn opens map navigation to the stored coordinates. The cancel button
 * asks for confirmation and then asks the presenter to cancel; a successful cancel toasts,
 * finishes and posts CLOSE_YUYUE_PAGE. onDestroy posts the same code, so leaving this page closes
 * the booking and success pages that subscribe to it.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.MapNavigationUtil;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.EventBus;

public class CourseOrderYuyueDetailActivity extends BaseActivity implements CourseOrderYuyueDetailView {
    private String orderNum;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.remark_txt)
    TextView remarkTxt;
    @BindView(R.id.lw_txt)
    TextView lwTxt;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.tips_txt)
    TextView tipsTxt;

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public CourseOrderYuyueDetailPresenter createPresenter() {
        return new CourseOrderYuyueDetailPresenter();
    }

    @Override
    protected void initView(Bundle state) {
        titleTxt.setText("预约订单详情");
    }

    @Override
    protected void initData() {
        // The success page puts the order number under this key.
        orderNum = getIntent().getStringExtra("ordernum");
        ((CourseOrderYuyueDetailPresenter) presenter).loadYuyueDetail(orderNum);
    }

    @Override
    public void showYuyueDetail(StoreYuYueSubBean submit) {
        // Stored so that go_btn can use the coordinates and the cancel confirmation can use
        // ordernum.
        order = submit;

        tipsTxt.setText(submit.yy_msg);
        timeTxt.setText(submit.yy_time);
        lwTxt.setText(submit.yy_ad);
        addressTxt.setText(submit.shop_name);
        // A value of 0 or below hides the cancel button completely; GONE also gives up its layout
        // space.
        if (submit.show_cacel > 0) {
            bottomBtn.setVisibility(View.VISIBLE);
        } else {
            bottomBtn.setVisibility(View.GONE);
        }

        countTxt.setText(submit.num);
        nameTxt.setText(submit.linkman);
        telTxt.setText(submit.tel);
        remarkTxt.setText(submit.remark);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCancelSuccess(String str) {
        showToast(str);
        finish();
        // Posting the code lets the booking and success screens for this order close as well.
        // onDestroy posts it again when this page goes away.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.CLOSE_YUYUE_PAGE, ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every exit from this page, whether or not a cancel happened.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.CLOSE_YUYUE_PAGE, ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_yuyue_detail;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Null until the detail load returns.
     */
    private StoreYuYueSubBean order;

    @OnClick({R.id.bottom_btn, R.id.go_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.go_btn:
                // A tap on go_btn before the detail has loaded is ignored.
                if (order == null) break;
                MapNavigationUtil.openMapNavigation(context,order.lat,order.lng,addressTxt.getText().toString());
                break;
            case R.id.bottom_btn:
                // The cancel button in the dialog only closes it. The confirm button sends the
                // cancel request and closes it; the outcome arrives later through
                // showCancelSuccess or showError.
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setMessage("是否取消预约订单？");
                dialog.setOnCancelClickListener((ConfirmDialog.OnCancelClickListener) () -> dismissDialog(dialog));
                dialog.setOnConfirmClickListener((ConfirmDialog.OnConfirmClickListener) () -> cancelOrder(dialog));
                dialog.showDialog();
                break;
        }
    }

    private static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismissDialog();
    }

    private void cancelOrder(ConfirmDialog dialog) {
        ((CourseOrderYuyueDetailPresenter) presenter).cancelYuyue(order.ordernum);
        dialog.dismissDialog();
    }
}
