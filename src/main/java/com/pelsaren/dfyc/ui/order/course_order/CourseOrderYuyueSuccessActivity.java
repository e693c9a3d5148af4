/*
 * Confirms a new booking using the StoreYuYueSubBean passed as the "data" extra, showing its
 * message, time and ad text. From here the user can open the order detail by ordernum, finish to
 * go home, or confirm and send a cancel through CourseOrderCancelPresenter, which finishes the
 * page when it succeeds. onDestroy posts CLOSE_YUYUE_PAGE so the booking form closes too.
 * onMessage finishes this page when the detail page posts the same code.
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
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseOrderYuyueSuccessActivity extends BaseActivity implements CourseOrderCancelView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.tips_txt)
    TextView tipsTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.lw_txt)
    TextView lwTxt;
    @BindView(R.id.to_order_btn)
    SuperTextView toOrderBtn;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.to_home_btn)
    SuperTextView toHomeBtn;

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public CourseOrderCancelPresenter createPresenter() {
        return new CourseOrderCancelPresenter();
    }

    @Override
    protected void initView(Bundle state) {
        titleTxt.setText("预约成功");
    }

    @Override
    protected void initData() {
        // Expects the bean that CourseOrderYuyueActivity.showYuyueSubmit puts under "data".
        order = (StoreYuYueSubBean) getIntent().getSerializableExtra("data");

        tipsTxt.setText(order.yy_msg);
        timeTxt.setText(order.yy_time);
        lwTxt.setText(order.yy_ad);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * No close code is posted here; finish leads to onDestroy, which posts it.
     */
    @Override
    public void showCancelSuccess(String str) {
        showToast(str);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting this makes the booking form finish, so the user does not return to a form they
        // have already submitted.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.CLOSE_YUYUE_PAGE, ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_yuyue_success;
    }

    @Override
    protected void initListener() {

    }

    private StoreYuYueSubBean order;

    @OnClick({R.id.bottom_btn, R.id.to_order_btn, R.id.to_home_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishing is enough, because onDestroy then closes the booking form as well.
            case R.id.to_home_btn:
                finish();
                break;
            case R.id.to_order_btn:
                // This page stays open underneath. When the detail page is destroyed it posts the
                // close code, and onMessage finishes this page.
                startActivity(new Intent(context, CourseOrderYuyueDetailActivity.class).putExtra("ordernum", order.ordernum));
                break;
            case R.id.bottom_btn:
                // The cancel button in the dialog only closes it. The confirm button calls
                // cancelOrder, which sends ordernum and closes the dialog; the result comes back
                // through showCancelSuccess or showError.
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
        ((CourseOrderCancelPresenter) presenter).cancelYuyue(order.ordernum);
        dialog.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Any other code is ignored.
        if (messageEventBase.code == EventCodes.CLOSE_YUYUE_PAGE) {
            finish();
        }
    }
}
