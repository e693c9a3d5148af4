/*
 * Payment-success screen for a course order: it reads the "ordernum" extra, sets up a store list
 * whose button rings the store, and asks the presenter for the success data. The loaded course
 * name and store list fill the screen, and the detail button opens CourseHdOrderDetailActivity for
 * the same order number. Any of three EventBus finish codes closes the screen.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySuccessBean;
import com.pelsaren.dfyc.ui.adapter.YuyueShopAdapter;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseHdOrderApplyPaySuccessActivity extends BaseActivity<CourseHdOrderApplySuccessPresenter> implements CourseHdOrderApplySuccessView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.md_rv)
    RecyclerView mdRv;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    /**
     * The list the click lambda reads at click time; replaced by the server's list once data
     * loads.
     */
    private List<CourseHdOrderApplySuccessBean.StoreBean> shopList;
    private YuyueShopAdapter shopAdapter;
    private String orderNum = "";
    @Override
    public CourseHdOrderApplySuccessPresenter createPresenter() {
        return new CourseHdOrderApplySuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hd_order_applypay_success;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("支付成功");
    }

    @Override
    protected void initData() {
        orderNum = getIntent().getStringExtra("ordernum");
        shopList = new ArrayList<>();
        shopAdapter = new YuyueShopAdapter(R.layout.item_yuyue_shop,shopList);
        // Without registering this child id the child-click listener below would not fire for the
        // button.
        shopAdapter.addChildClickViewIds(R.id.yuyue_btn);
        mdRv.setLayoutManager(new LinearLayoutManager(context));
        mdRv.setAdapter(shopAdapter);
        // Reads the shopList field when clicked, not a captured copy, so after a load the position
        // indexes the same list the adapter shows.
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.yuyue_btn){
                // Stores with an empty phone number are ignored.
                if (!EmptyUtils.isEmpty(shopList.get(position).tel)){
                    callPhone(shopList.get(position).tel);
                }
            }
        });
        // The same order number is later passed to the detail screen.
        presenter.requestOrderSuccess(orderNum);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onOrderSuccessLoaded(CourseHdOrderApplySuccessBean bean) {
        courseNameTxt.setText(bean.info.name);
        // Field and adapter are pointed at the same new list so click positions keep matching the
        // rows.
        shopList = bean.shop_list;
        shopAdapter.setNewInstance(shopList);
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorData) {
        showToast(errorData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        // FINISH_SUCCESS_PAGE, FINISH_ORDER_FLOW and FINISH_PAY_FLOW all close this screen the
        // same way.
        if (event.code == EventCodes.FINISH_SUCCESS_PAGE){
            finish();
        }else if (event.code == EventCodes.FINISH_ORDER_FLOW){
            finish();
        }else if (event.code == EventCodes.FINISH_PAY_FLOW){
            finish();
        }
    }

    @OnClick(R.id.go_detail_btn)
    public void onClick() {
        startActivity(new Intent(context,CourseHdOrderDetailActivity.class).putExtra("ordernum",orderNum));
    }
}
