/*
 * Screen showing a user's sign-in statistics and a list of sign-in records, with four tabs that
 * switch the three counters between different stat sets. initData sets up the list and asks
 * CircleSignPresenter for the details. The presenter's callback, showSignDetails, fills the list,
 * stores the four stat sets and shows the "all" set. After that, tab taps go through onClick to
 * selectTab, which restyles the tabs and calls showSignStats with the stored set for that tab. The
 * stat fields are null until the first response arrives, so a tab tapped before then shows zeros.
 */
package com.pelsaren.dfyc.ui.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleMxBean;
import com.pelsaren.dfyc.bean.CircleSignMxBean;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCircleMxActivity extends BaseActivity implements CircleSignView {

    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.day_txt)
    TextView dayTxt;
    @BindView(R.id.month_txt)
    TextView monthTxt;
    @BindView(R.id.year_txt)
    TextView yearTxt;
    @BindView(R.id.all_txt)
    TextView allTxt;
    @BindView(R.id.day_count_txt)
    TextView dayCountTxt;
    @BindView(R.id.minute_count_txt)
    TextView minuteCountTxt;
    @BindView(R.id.course_count_txt)
    TextView courseCountTxt;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.mx_rv)
    RecyclerView mxRv;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;

    /**
     * Backing list for mxAdapter; showSignDetails replaces it with the response list and hands
     * that list to the adapter.
     */
    private List<CircleMxBean> mxList;
    private CircleMxAdapter mxAdapter;

    /**
     * The four stat sets from the last response, which selectTab switches between; each one stays
     * null until showSignDetails runs.
     */
    private CircleSignMxBean.lianxiEntity allEntity, yearEntity, monthEntity, curEntity;

    /**
     * Each call builds a new presenter rather than returning the one stored in the base class
     * field.
     */
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Always passes false, whatever the caller asked for.
     */
    @Override
    public void showLoading(boolean isCancel) {
        super.showLoading(false);
    }

    public CircleSignPresenter createPresenter() {
        return new CircleSignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle_sign_mx;
    }

    @Override
    public void initImmersionBar(boolean enable) {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initListener() {
    }

    /**
     * The adapter starts on an empty list so the RecyclerView is wired before the asynchronous
     * load fills it.
     */
    @Override
    protected void initData() {
        mxList = new ArrayList<>();

        mxAdapter = new CircleMxAdapter(R.layout.item_circle_mx, mxList);
        // Registers the two child views as clickable inside each row; what a tap on them does
        // depends on any item-child listener set on this adapter.
        mxAdapter.addChildClickViewIds(R.id.zan_btn, R.id.comment_btn);
        mxRv.setLayoutManager(new LinearLayoutManager(context));
        mxRv.setAdapter(mxAdapter);


        ((CircleSignPresenter) presenter).loadSignDetails();
    }

    @Override
    public void showSignError(String msg) {
        showToast(msg);
    }

    /**
     * selectTab(4) runs before the stat fields are updated, so at that point it shows the previous
     * "all" set, or zeros on the first load. The showSignStats call at the end then shows the new
     * totals, which is why that call must stay after the assignments.
     */
    @Override
    public void showSignDetails(CircleSignMxBean bean) {

        mxList = bean.dk_list;
        // setNewInstance takes the response list itself, so mxList and the adapter share one list.
        mxAdapter.setNewInstance(mxList);
        mxAdapter.notifyDataSetChanged();
        selectTab(4);

        allEntity = bean.all;
        yearEntity = bean.year;
        monthEntity = bean.month;
        curEntity = bean.cur;

        showSignStats(allEntity);
    }

    /**
     * Writes one stat set into the three counter views and writes "0" wherever the set or a field
     * counts as empty under EmptyUtils. For example, stu_day "12" with a blank stu_sc shows 12
     * days and 0 minutes, while a null set shows 0 in all three counters.
     */
    public void showSignStats(CircleSignMxBean.lianxiEntity lianxiEntity) {
        if (!EmptyUtils.isEmpty(lianxiEntity)) {
            if (!EmptyUtils.isEmpty(lianxiEntity.stu_day)){
                dayCountTxt.setText(lianxiEntity.stu_day);
            }else {
                dayCountTxt.setText("0");
            }

            if (!EmptyUtils.isEmpty(lianxiEntity.stu_sc)){
                minuteCountTxt.setText(lianxiEntity.stu_sc);
            }else {
                minuteCountTxt.setText("0");
            }
            if (!EmptyUtils.isEmpty(lianxiEntity.kc_count)){
                courseCountTxt.setText(lianxiEntity.kc_count);
            }else {
                courseCountTxt.setText("0");
            }
        } else {
            dayCountTxt.setText("0");
            minuteCountTxt.setText("0");
            courseCountTxt.setText("0");
        }
    }

    // 1 = day, 2 = month, 3 = year, 4 = all
    public void selectTab(int index) {
        // The selected tab gets a highlighted background and white text, and every other tab goes
        // back to the grey default. The day and all tabs use left and right rounded drawables, and
        // the month and year tabs use plain colours. An index outside 1 to 4 changes nothing.
        switch (index) {
            case 1:
                dayTxt.setBackgroundResource(R.drawable.sl_left_bg1);
                dayTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                monthTxt.setBackgroundResource(R.color.bg_color1);
                monthTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                yearTxt.setBackgroundResource(R.color.bg_color1);
                yearTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                allTxt.setBackgroundResource(R.drawable.sl_right_bg);
                allTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                // The first tab is fed from the cur set of the response.
                showSignStats(curEntity);

                break;
            case 2:
                dayTxt.setBackgroundResource(R.drawable.sl_left_bg);
                dayTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                monthTxt.setBackgroundResource(R.color.btn_end_color);
                monthTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                yearTxt.setBackgroundResource(R.color.bg_color1);
                yearTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                allTxt.setBackgroundResource(R.drawable.sl_right_bg);
                allTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));

                showSignStats(monthEntity);
                break;
            case 3:
                dayTxt.setBackgroundResource(R.drawable.sl_left_bg);
                dayTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                monthTxt.setBackgroundResource(R.color.bg_color1);
                monthTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                yearTxt.setBackgroundResource(R.color.btn_end_color);
                yearTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                allTxt.setBackgroundResource(R.drawable.sl_right_bg);
                allTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));

                showSignStats(yearEntity);
                break;
            case 4:
                dayTxt.setBackgroundResource(R.drawable.sl_left_bg);
                dayTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                monthTxt.setBackgroundResource(R.color.bg_color1);
                monthTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                yearTxt.setBackgroundResource(R.color.bg_color1);
                yearTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                allTxt.setBackgroundResource(R.drawable.sl_right_bg1);
                allTxt.setTextColor(ContextCompat.getColor(context, R.color.white));

                showSignStats(allEntity);
                break;
        }
    }

    @OnClick({R.id.day_txt, R.id.month_txt, R.id.year_txt, R.id.all_txt})
    public void onClick(View view) {
        // Maps each tab's view id to the index that selectTab expects.
        switch (view.getId()) {
            case R.id.day_txt:
                selectTab(1);
                break;
            case R.id.month_txt:
                selectTab(2);
                break;
            case R.id.year_txt:
                selectTab(3);
                break;
            case R.id.all_txt:
                selectTab(4);
                break;
        }
    }

    /**
     * An inner (non-static) class, so it can use the activity's context to resolve colours.
     */
    public class CircleMxAdapter extends BaseQuickAdapter<CircleMxBean, BaseViewHolder> {

        public CircleMxAdapter(int layoutResId, List<CircleMxBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircleMxBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CircleMxBean bean) {
            helper.setText(R.id.course_name_txt, bean.kc_name);
            helper.setText(R.id.txt2, bean.date);

            SuperTextView typeView = helper.getView(R.id.type_view);

            // Only the row at absolute adapter position 0 gets btn_end_color; every other row gets
            // btn_start_color. Because of this, the first row's marker looks different from the
            // others.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                typeView.setSolid(ContextCompat.getColor(context, R.color.btn_end_color));
            } else {
                typeView.setSolid(ContextCompat.getColor(context, R.color.btn_start_color));
            }
        }

    }

}
