/*
 * Lists the user's courses under two tabs, ids "1" and "2", picked from a horizontal tab row, in a
 * pull-to-refresh list whose rows open CourseDetailActivity. Tab taps, pull-to-refresh and
 * load-more call MyCoursePresenter.loadCourses with the current type and a flag: 0 for a fresh
 * load and 1 for the next page. showCourses and showListError branch on that flag to append to or
 * replace the courses list and close the matching animation. One CollectCourseAdapter draws every
 * row from the courses list, so row positions index straight into courses.
 */
package com.pelsaren.dfyc.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity implements MyCourseView {

    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.choose_all_cb)
    CheckBox chooseAllCb;
    @BindView(R.id.choose_all_btn)
    LinearLayout chooseAllBtn;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.course_type_rv)
    RecyclerView courseTypeRv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public List<CourseSortLimitBean> courseTypes;
    private CourseTypeLimitAdapter courseTypeAdapter;
    private CollectCourseAdapter collectAdapter;
    /**
     * Backs both the adapter and onCourseClick; a fresh load replaces it with the response list
     * and later pages append to it.
     */
    private List<MyCollectCourseListBean.courseBean> courses;
    /**
     * Starts at "1", matching the tab created checked in initView, so the first load asks for that
     * type.
     */
    private String selectedTypeId = "1";

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each loadCourses call casts presenter to MyCoursePresenter, which assumes presenter holds
     * the object returned here.
     */
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter();
    }

    @Override
    protected void initData() {
        titleTxt.setText("我的课程");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        courseTypes = new ArrayList<>();
        courses = new ArrayList<>();
        courseTypes.add(new CourseSortLimitBean("1", "线下课程", "0", "", true));
        courseTypes.add(new CourseSortLimitBean("2", "线上课程", "0", "", false));
        courseTypeAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, courseTypes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseTypeRv.setLayoutManager(linearLayoutManager);
        courseTypeRv.setAdapter(courseTypeAdapter);
        courseTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCourseTypeClick(adapter, view, position));
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        collectAdapter = new CollectCourseAdapter(R.layout.item_my_course, courses);
        courseRv.setAdapter(collectAdapter);
        // Shown in place of rows whenever the adapter's data is empty, for example after a fresh
        // load with no courses.
        collectAdapter.setEmptyView(R.layout.no_datas_view);
        collectAdapter.setOnItemClickListener((adapter, view, position) -> onCourseClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        ((MyCoursePresenter) presenter).loadCourses(selectedTypeId, 0);
    }

    /**
     * Leaves only the tapped tab checked, redraws the tab row and reloads from the first page for
     * that tab's id.
     */
    private void onCourseTypeClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < courseTypes.size(); i++) {
            courseTypes.get(i).is_check = false;
        }
        courseTypes.get(position).is_check = true;
        courseTypeAdapter.setNewInstance(courseTypes);
        courseTypeAdapter.notifyDataSetChanged();
        selectedTypeId = courseTypes.get(position).id;
        ((MyCoursePresenter) presenter).loadCourses(selectedTypeId, 0);
    }

    /**
     * The position indexes courses directly, which holds because showCourses gives the adapter
     * this same list as its data.
     */
    private void onCourseClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", courses.get(position).id));
    }

    private void refresh(RefreshLayout layout) {
        ((MyCoursePresenter) presenter).loadCourses(selectedTypeId, 0);
    }

    private void loadMore(RefreshLayout layout) {
        ((MyCoursePresenter) presenter).loadCourses(selectedTypeId, 1);
    }

    @Override
    public void showListError(String error, int isLoadMore) {
        showToast(error);
        // Closes the footer for a failed load-more and the header for a failed refresh, each after
        // a 1000 ms delay.
        if (isLoadMore > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showCourses(MyCollectCourseListBean courseList, int isLoadMore) {
        // isLoadMore > 0 appends the next page, otherwise the list is replaced
        if (isLoadMore > 0) {
            // An empty page closes the footer and marks no more data, which stops load-more until
            // a fresh load resets it.
            if (courseList.list.size() > 0) {
                this.courses.addAll(courseList.list);
                collectAdapter.setNewInstance(this.courses);
                collectAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            this.courses.clear();
            // The field now refers to the response's list, and both later appends and row clicks
            // use that list.
            this.courses = courseList.list;
            collectAdapter.setNewInstance(this.courses);
            collectAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables load-more in case an earlier empty page had switched it off.
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Row adapter for the course list; every item is bound through bindCourse.
     */
    public class CollectCourseAdapter extends BaseQuickAdapter<MyCollectCourseListBean.courseBean, BaseViewHolder> {
        public CollectCourseAdapter(int layoutResId, List<MyCollectCourseListBean.courseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectCourseListBean.courseBean item) {
            bindCourse(helper, item);
        }

        /**
         * Fills one row: for node_num 12, ks_txt reads nandu_str, two spaces, then "12节"; Glide
         * loads thumb into img_v using the adapter's context.
         */
        protected void bindCourse(BaseViewHolder helper, MyCollectCourseListBean.courseBean item) {
            helper.setText(R.id.course_name_txt, item.name);
            helper.setText(R.id.lx_txt, item.xl_str);
            helper.setText(R.id.ks_txt, item.nandu_str + "  " + item.node_num + "节");
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }

}
