/*
 * Shows a paged list of one shop's courses, with the shop taken from the "shop_id" extra;
 * StoreMainActivity opens it from its course load-more button. initData wires the adapter and the
 * refresh listeners and asks CoursePresenter for the first batch with flag 0. Pull-to-refresh
 * repeats that call and pull-up uses flag 1. The CourseView callbacks replace the list on flag 0
 * and append on any higher flag. The buy button on a row opens that course's detail screen.
 */
package com.pelsaren.dfyc.ui.offline_store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.CourseListBean;
import com.pelsaren.dfyc.ui.adapter.StoreCourseAdapter;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 线下详情页课程列表页面
 */
public class StoreCourseActivity extends BaseActivity implements CourseView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreCourseAdapter courseAdapter;
    /**
     * This is the same list object the adapter holds, so an adapter position indexes it directly.
     */
    private List<CourseBean> courses;
    private String shopId = "";

    @Override
    protected void initListener() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createCoursePresenter();
    }

    public CoursePresenter createCoursePresenter() {
        return new CoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("课程");
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shop_id");
        courses = new ArrayList<>();
        courseAdapter = new StoreCourseAdapter(R.layout.item_store_course, courses);
        courseAdapter.addChildClickViewIds(R.id.buy_btn, R.id.content_view);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        ((CoursePresenter) presenter).loadCourses(shopId, 0);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.buy_btn:
                // This reads courses at the tapped position, which works because the adapter shows
                // that same list, and passes the course id under "id".
                startActivity(new Intent(context, CourseDetailCanBuyActivity.class).putExtra("id", courses.get(position).id));
                break;
        }
    }

    //下拉刷新
    private void onRefresh(@NonNull RefreshLayout refreshlayout) {
        ((CoursePresenter) presenter).loadCourses(shopId, 0);
    }

    //上拉加载更多
    private void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        ((CoursePresenter) presenter).loadCourses(shopId, 1);
    }

    @Override
    public void onCoursesError(String errorMsg, int isLoadMore) {
        showToast(errorMsg);
        // A failed load-more closes the footer and any other failure closes the header, each after
        // 1000 ms. The current list stays as it was.
        if (isLoadMore > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onCoursesLoaded(CourseListBean courseListBean, int isLoadMore) {
        if (isLoadMore > 0) {
            // An empty page marks the end: the footer shows no more data, and further pulls stop
            // until a refresh resets it.
            if (courseListBean.list.size() > 0) {
                courses.addAll(courseListBean.list);
                courseAdapter.setNewInstance(courses);
                courseAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else { //刷新请求数据
            // Clearing and then reassigning leaves courses pointing at the response list, which
            // the adapter also takes, so later pages append to it. resetNoMoreData lets load-more
            // work again after an earlier empty page.
            courses.clear();
            courses = courseListBean.list;
            courseAdapter.setNewInstance(courses);
            courseAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }
}
