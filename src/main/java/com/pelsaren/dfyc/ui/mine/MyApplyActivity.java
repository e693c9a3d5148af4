/*
 * Shows the MyApplyBean entries for the selected tab as course cards, with a horizontal tab row
 * above a list that supports pull-to-refresh and load-more. Picking a tab stores its id in
 * selectedSortId and reloads from the start; refresh and load-more reuse that id. MyApplyPresenter
 * answers through showApplies or showListError. Refresh calls pass 0 and load-more calls pass 1,
 * and both callbacks treat a type above 0 as load-more, which decides whether rows replace or
 * extend applyList and whether the header or the footer is closed. Tapping a card or its detail
 * button opens CourseHdDetailActivity for that course id.
 */
package com.pelsaren.dfyc.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.bean.MyApplyBean;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.pelsaren.dfyc.ui.course.CourseHdDetailActivity;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity implements MyApplyView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_type_rv)
    RecyclerView courseTypeRv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CourseTypeLimitAdapter sortAdapter;
    private OffLineCourseAdapter courseAdapter;
    /**
     * Exactly one entry has is_check true at a time, the first one at start.
     */
    public List<CourseSortLimitBean> sortList;
    /**
     * Must be the very list the adapter shows, because child clicks index it by adapter position.
     */
    private List<MyApplyBean.listEntity> applyList;

    @Override
    public MyApplyPresenter createPresenter() {
        return new MyApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("我的报名");
    }

    @Override
    protected void initData() {
        sortList = new ArrayList<>();
        applyList = new ArrayList<>();

        // The first tab, id "1", starts checked, matching the first load below; the second uses id
        // "0".
        sortList.add(new CourseSortLimitBean("1", "进行中", "0", "", true));
        sortList.add(new CourseSortLimitBean("0", "已结束", "0", "", false));
        sortAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, sortList);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseTypeRv.setLayoutManager(manager);
        courseTypeRv.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((adapter, view, position) ->
                onSortSelected(adapter, view, position));

        courseRv.setLayoutManager(new LinearLayoutManager(this.context));
        courseAdapter = new OffLineCourseAdapter(R.layout.item_offline_course, applyList);
        // Only these two child views report clicks, and both lead to the same detail page.
        courseAdapter.addChildClickViewIds(R.id.go_detail_btn, R.id.content_view);
        courseRv.setAdapter(courseAdapter);
        // The adapter shows this view while its list is empty.
        courseAdapter.setEmptyView(R.layout.no_datas_view);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onCourseChildClick(adapter, view, position));

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Set before the first load so that refresh and load-more ask for the same tab.
        selectedSortId = "1";
        ((MyApplyPresenter) presenter).loadApplies(selectedSortId, 0);
    }

    @Override
    protected void initListener() {

    }

    private String selectedSortId = "";

    /**
     * For example, tapping position 1 clears both flags, checks the second tab, sets
     * selectedSortId to "0" and reloads with type 0, so the list is replaced rather than extended.
     */
    private void onSortSelected(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < sortList.size(); i++) {
            sortList.get(i).is_check = false;
        }
        sortList.get(position).is_check = true;
        sortAdapter.setNewInstance(sortList);
        sortAdapter.notifyDataSetChanged();
        selectedSortId = sortList.get(position).id;
        ((MyApplyPresenter) presenter).loadApplies(selectedSortId, 0);
    }

    private void onCourseChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.go_detail_btn:
                startActivity(new Intent(this.context, CourseHdDetailActivity.class)
                        .putExtra("id", applyList.get(position).id));
                break;
            case R.id.content_view:
                startActivity(new Intent(this.context, CourseHdDetailActivity.class)
                        .putExtra("id", applyList.get(position).id));
                break;
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((MyApplyPresenter) presenter).loadApplies(selectedSortId, 0);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((MyApplyPresenter) presenter).loadApplies(selectedSortId, 1);
    }

    @Override
    public void showListError(String msg, int type) {
        showToast(msg);
        // A failed load-more closes the footer and a failed refresh closes the header, each after
        // a 1000 ms delay.
        if (type > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showApplies(MyApplyBean bean, int type) {
        if (type > 0) {
            // With 10 rows shown and 10 more received, the list grows to 20; an empty page instead
            // marks the end, so load-more stops asking for pages.
            if (bean.list.size() > 0) {
                applyList.addAll(bean.list);
                courseAdapter.setNewInstance(applyList);
                courseAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh makes the bean's list the new applyList, which keeps it the adapter's
            // list, and resetNoMoreData lets load-more work again after an earlier end.
            applyList.clear();
            applyList = bean.list;
            courseAdapter.setNewInstance(applyList);
            courseAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    public class OffLineCourseAdapter extends BaseQuickAdapter<MyApplyBean.listEntity, BaseViewHolder> {

        public OffLineCourseAdapter(int res, List<MyApplyBean.listEntity> datas) {
            super(res, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyApplyBean.listEntity itemCourseBean) {
            // Binds the count, participation, name and thumb fields of each course card; the count
            // and time texts add fixed labels to the numbers.
            helper.setText(R.id.count_txt, itemCourseBean.stu_num + "人");
            helper.setText(R.id.time_txt, "共参与 " + itemCourseBean.join_num + "次");
            helper.setText(R.id.name_txt, itemCourseBean.name);
            Glide.with(this.getContext())
                    .load(itemCourseBean.thumb)
                    .into((ImageView) helper.getView(R.id.img_v));
        }
    }

}
