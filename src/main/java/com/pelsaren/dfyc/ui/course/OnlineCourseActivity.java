/*
 * Shows online courses under a horizontal row of category chips. A single RecyclerView switches
 * between three adapters and lists according to the chosen category id. initView wires the
 * adapters and requests the categories. showCategories then selects the first chip and requests
 * its first page. Chip taps, refresh and load-more all request pages for selectedType. showCourses
 * and showCoursesError receive the load type that was sent (0 for refresh, 1 for load-more) and
 * close the matching animation.
 */
package com.pelsaren.dfyc.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.CourseLimitBean;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.pelsaren.dfyc.ui.adapter.MsktCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.OnlineCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.TuijianJhCourseAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseActivity extends BaseActivity implements CourseCategoryView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.course_limit_rv)
    RecyclerView courseLimitRv;


    /**
     * Replaced by the response's ke_type in showCategories. Its is_check flags are set in this
     * class and passed to limitAdapter.
     */
    public List<CourseSortLimitBean> sortLimitList;//分类列表

    private CourseTypeLimitAdapter limitAdapter;//线上分类limit

    private OnlineCourseAdapter onlineAdapter;//线上课堂列表

    private TuijianJhCourseAdapter tuijianAdapter;//推荐课程列表
    private MsktCourseAdapter msktAdapter;//名师课堂列表

    /**
     * There is one list per category id: "1" uses onlineList, "2" uses tuijianList and "3" uses
     * msktList. Each click handler reads its own list by position, so each must stay the list last
     * passed to its adapter.
     */
    private List<CourseBean> tuijianList;
    private List<CourseBean> onlineList;
    private List<CourseBean> msktList;

    /**
     * Empty until showCategories or a chip tap sets it. It is sent to the presenter unchanged, and
     * showCourses compares it with "1", "2" and "3".
     */
    private String selectedType = "";//选中的type

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CourseCategoryPresenter newPresenter() {
        return new CourseCategoryPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // initView passes these lists to the adapters, and showCourses appends to them.
        titleTxt.setText("线上课程");
        sortLimitList = new ArrayList<>();
        tuijianList = new ArrayList<>();
        onlineList = new ArrayList<>();
        msktList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        limitAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, sortLimitList);
        //横向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseLimitRv.setLayoutManager(layoutManager);
        courseLimitRv.setAdapter(limitAdapter);
        limitAdapter.setOnItemClickListener((adapter, view, position) -> onLimitItemClick(adapter, view, position));

        // courseRv gets no adapter here; showCourses attaches the one that matches selectedType.
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        onlineAdapter = new OnlineCourseAdapter(R.layout.item_home_online_course, onlineList);
        onlineAdapter.setOnItemClickListener((adapter, view, position) -> onOnlineItemClick(adapter, view, position));

        tuijianAdapter = new TuijianJhCourseAdapter(R.layout.item_tuijian_course, tuijianList);
        tuijianAdapter.setOnItemClickListener((adapter, view, position) -> onTuijianItemClick(adapter, view, position));

        msktAdapter = new MsktCourseAdapter(R.layout.item_mskt_course, msktList);
        msktAdapter.setOnItemClickListener((adapter, view, position) -> onMsktItemClick(adapter, view, position));

        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        ((CourseCategoryPresenter) presenter).loadCategories();
    }

    private void onLimitItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag and then sets only the tapped one, so exactly one chip is checked
        // after a tap. Example: tapping position 2 with id "3" sets selectedType to "3" and
        // reloads page 0 of that category.
        for (int i = 0; i < sortLimitList.size(); i++) {
            sortLimitList.get(i).is_check = false;
        }
        sortLimitList.get(position).is_check = true;
        selectedType = sortLimitList.get(position).id;

        limitAdapter.setNewInstance(sortLimitList);
        limitAdapter.notifyDataSetChanged();


        //0为刷新，1为加载更多
        ((CourseCategoryPresenter) presenter).loadCoursesByType(selectedType, 0);
    }

    private void onOnlineItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", onlineList.get(position).id));
    }

    private void onTuijianItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", tuijianList.get(position).id));
    }

    private void onMsktItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", msktList.get(position).id));
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((CourseCategoryPresenter) presenter).loadCoursesByType(selectedType, 1);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((CourseCategoryPresenter) presenter).loadCoursesByType(selectedType, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_course;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCoursesError(String err, int loadType) {
        showToast(err);
        // Any positive load type is treated as load-more, and both branches close after 1000 ms.
        if (loadType > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showCourses(CourseCateListBean result, int loadType) {
        // On load-more, a non-empty page is appended only to the list for selectedType, and
        // courseRv is pointed at that list's adapter before redrawing. Example: selectedType "2"
        // with 10 items in tuijianList, 10 more arrive, and tuijianList holds 20.
        if (loadType > 0) {
            if (result.list.size() > 0) {
                if (selectedType.equals("1")) {
                    onlineList.addAll(result.list);
                    onlineAdapter.setNewInstance(onlineList);

                    courseRv.setAdapter(onlineAdapter);
                    onlineAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                } else if (selectedType.equals("2")) {
                    tuijianList.addAll(result.list);
                    tuijianAdapter.setNewInstance(tuijianList);

                    courseRv.setAdapter(tuijianAdapter);
                    tuijianAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                } else if (selectedType.equals("3")) {
                    msktList.addAll(result.list);
                    msktAdapter.setNewInstance(msktList);
                    courseRv.setAdapter(msktAdapter);

                    msktAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                }
            } else {
                //没有更多数据
                refreshLayout.finishLoadMore(500);
                // An empty page sets the no-more-data state for whichever category is shown; it
                // blocks load-more until a refresh resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (selectedType.equals("1")) {
                // A refresh drops the old items of the chosen category only, and the other two
                // lists keep their contents. Each adapter shows the no_datas_view layout when its
                // new list is empty.
                onlineList.clear();
                onlineList = result.list;
                courseRv.setAdapter(onlineAdapter);
                onlineAdapter.setEmptyView(R.layout.no_datas_view);
                onlineAdapter.setNewInstance(onlineList);
                onlineAdapter.notifyDataSetChanged();
            } else if (selectedType.equals("2")) {
                tuijianList.clear();
                tuijianList = result.list;
                courseRv.setAdapter(tuijianAdapter);

                tuijianAdapter.setEmptyView(R.layout.no_datas_view);
                tuijianAdapter.setNewInstance(tuijianList);
                tuijianAdapter.notifyDataSetChanged();
            } else if (selectedType.equals("3")) {
                msktList.clear();
                msktList = result.list;
                courseRv.setAdapter(msktAdapter);

                msktAdapter.setEmptyView(R.layout.no_datas_view);
                msktAdapter.setNewInstance(msktList);
                msktAdapter.notifyDataSetChanged();
            }

            // Runs for every refresh response, whichever id selectedType holds.
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }

    }

    @Override
    public void showCategories(CourseLimitBean result) {
        // The response's ke_type becomes the chip list. Only index 0 gets is_check set, and its id
        // becomes selectedType. Example: ids "1","2","3" select "1" and request its first page.
        // With no categories, selectedType keeps its previous value.
        sortLimitList = result.ke_type;
        if (sortLimitList.size() > 0) {
            selectedType = sortLimitList.get(0).id;
            sortLimitList.get(0).is_check = true;
        }

        limitAdapter.setNewInstance(sortLimitList);
        limitAdapter.notifyDataSetChanged();

        ((CourseCategoryPresenter) presenter).loadCoursesByType(selectedType, 0);
    }

}
