/*
 * Shows a course list filtered by difficulty, duration, body part and course type, with
 * pull-to-refresh and load-more. initView reads the starting filters from the intent and creates
 * the lists. initData wires four horizontal filter rows and three course adapters, then asks
 * CourseFilterPresenter for the filter options. showCategories preselects options and requests the
 * first list. Each filter tap or refresh requests again with 0 as the last argument, and load-more
 * uses 1. typeId decides which of the three course adapters is placed in courseRv when results
 * reach showFilteredCourses.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.CourseLimitBean;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.ui.adapter.CourseSotrLimitAdapter;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.pelsaren.dfyc.ui.adapter.MsktCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.OnlineCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.TuijianJhCourseAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseSortMainActivity extends BaseActivity implements CourseFilterView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;


    @BindView(R.id.duration_rv)
    RecyclerView durationRv;
    @BindView(R.id.difficulty_rv)
    RecyclerView difficultyRv;
    @BindView(R.id.part_rv)
    RecyclerView partRv;


    @BindView(R.id.course_limit_rv)
    RecyclerView courseLimitRv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Each filter row's adapter works on the list held in the matching field. showCategories
     * replaces that field with the server's list and hands the new list to the adapter.
     */
    private CourseSotrLimitAdapter difficultyAdapter;
    private CourseSotrLimitAdapter durationAdapter;
    private CourseSotrLimitAdapter partAdapter;
    private CourseTypeLimitAdapter typeAdapter;

    private OnlineCourseAdapter onlineAdapter; // 在线培训班
    private TuijianJhCourseAdapter recommendAdapter; // 推荐精华课程
    private MsktCourseAdapter msktAdapter; // 面授开班

    private List<CourseSortLimitBean> difficultyList;
    private List<CourseSortLimitBean> durationList;
    private List<CourseSortLimitBean> partList;
    public List<CourseSortLimitBean> courseTypes;

    private List<CourseBean> onlineCourses;
    private List<CourseBean> recommendCourses;
    private List<CourseBean> msktCourses;

    /**
     * These are the current filter ids sent with every course request. The first three are set
     * from tapped or preselected options. cateId, isNew and isHot come only from the intent, and
     * typeId comes from the intent or a type tap.
     */
    private String partId = "";
    private String durationId = "";
    private String difficultyId = "";
    private String cateId = "";
    private String isNew = "";
    private String isHot = "";
    private String typeId = "";


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_sort_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText(getIntent().getStringExtra("title"));
        // getStringExtra returns null for an extra the caller did not put, so any of these filters
        // can be null instead of empty.
        isNew = getIntent().getStringExtra("is_new");
        isHot = getIntent().getStringExtra("is_hot");
        typeId = getIntent().getStringExtra("type");
        cateId = getIntent().getStringExtra("cate");
        // The course lists exist before initData, so the adapters built there start with empty
        // data.
        difficultyList = new ArrayList<>();
        durationList = new ArrayList<>();
        partList = new ArrayList<>();
        onlineCourses = new ArrayList<>();
        recommendCourses = new ArrayList<>();
        msktCourses = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // 难度
        difficultyAdapter = new CourseSotrLimitAdapter(R.layout.item_course_sort, difficultyList);
        LinearLayoutManager difficultyLayoutManager = new LinearLayoutManager(context);
        difficultyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        difficultyRv.setLayoutManager(difficultyLayoutManager);
        difficultyRv.setAdapter(difficultyAdapter);
        difficultyAdapter.setOnItemClickListener(this::onDifficultyClick);

        // 时长
        durationAdapter = new CourseSotrLimitAdapter(R.layout.item_course_sort, durationList);
        LinearLayoutManager durationLayoutManager = new LinearLayoutManager(context);
        durationLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        durationRv.setLayoutManager(durationLayoutManager);
        durationRv.setAdapter(durationAdapter);
        durationAdapter.setOnItemClickListener(this::onDurationClick);

        // 部位
        partAdapter = new CourseSotrLimitAdapter(R.layout.item_course_sort, partList);
        LinearLayoutManager partLayoutManager = new LinearLayoutManager(context);
        partLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        partRv.setLayoutManager(partLayoutManager);
        partRv.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(this::onPartClick);

        // 类型
        typeAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, courseTypes);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(context);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseLimitRv.setLayoutManager(typeLayoutManager);
        courseLimitRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this::onTypeClick);

        // One RecyclerView serves all three course adapters. None is attached here;
        // showFilteredCourses attaches the one matching typeId when data arrives.
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        onlineAdapter = new OnlineCourseAdapter(R.layout.item_home_online_course,onlineCourses);
        onlineAdapter.setOnItemClickListener(this::openOnlineCourse);

        recommendAdapter = new TuijianJhCourseAdapter(R.layout.item_tuijian_course,recommendCourses);
        recommendAdapter.setOnItemClickListener(this::openRecommendCourse);

        msktAdapter = new MsktCourseAdapter(R.layout.item_mskt_course,msktCourses);
        msktAdapter.setOnItemClickListener(this::openMsktCourse);

        // Both gestures call the presenter with the current filters. The last argument is 1 for
        // load-more and 0 for refresh, and showFilteredCourses uses a positive versus zero value
        // to decide between appending and replacing.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        ((CourseFilterPresenter) presenter).loadCategories();
    }

    /**
     * Single choice: every option is unchecked, the tapped one is checked and its id is stored.
     * With four options and a tap at position 2, items 0, 1 and 3 end up unchecked and
     * difficultyId takes item 2's id. The list is then reloaded with 0 and all current filters.
     */
    private void onDifficultyClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < difficultyList.size(); i++) {
            difficultyList.get(i).is_check = false;
        }
        difficultyList.get(position).is_check = true;
        difficultyId = difficultyList.get(position).id;
        difficultyAdapter.setNewInstance(difficultyList);
        difficultyAdapter.notifyDataSetChanged();
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }

    /**
     * Same single-choice steps as onDifficultyClick, applied to the duration row and durationId.
     */
    private void onDurationClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < durationList.size(); i++) {
            durationList.get(i).is_check = false;
        }
        durationList.get(position).is_check = true;
        durationId = durationList.get(position).id;
        durationAdapter.setNewInstance(durationList);
        durationAdapter.notifyDataSetChanged();
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }

    /**
     * Same single-choice steps, applied to the body-part row and partId.
     */
    private void onPartClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < partList.size(); i++) {
            partList.get(i).is_check = false;
        }
        partList.get(position).is_check = true;
        partId = partList.get(position).id;
        partAdapter.setNewInstance(partList);
        partAdapter.notifyDataSetChanged();
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }

    /**
     * Same single-choice steps for the course type row. The new typeId also decides which course
     * adapter shows the reloaded list.
     */
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < courseTypes.size(); i++) {
            courseTypes.get(i).is_check = false;
        }
        courseTypes.get(position).is_check = true;
        typeId = courseTypes.get(position).id;
        typeAdapter.setNewInstance(courseTypes);
        typeAdapter.notifyDataSetChanged();
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }

    /**
     * All three course adapters open the same detail screen, passing the id of the tapped item
     * from the list that adapter shows.
     */
    private void openOnlineCourse(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context,CourseDetailActivity.class).putExtra("id",onlineCourses.get(position).id));
    }

    private void openRecommendCourse(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context,CourseDetailActivity.class).putExtra("id",recommendCourses.get(position).id));
    }

    private void openMsktCourse(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context,CourseDetailActivity.class).putExtra("id",msktCourses.get(position).id));
    }

    private void loadMore(RefreshLayout refreshLayout) {
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }

    @Override
    protected void initListener() {

    }

    public CourseFilterPresenter newPresenter() {
        return new CourseFilterPresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showFilteredCoursesError(String msg, int page) {
        // When page is positive, this closes the load-more footer; otherwise it closes the refresh
        // header. Both close after a 1000 ms delay.
        showToast(msg);
        if (page > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showFilteredCourses(CourseCateListBean result, int type) {
        // A positive type appends the page to the list for the current typeId. If typeId is not 1,
        // 2 or 3, courseRv is left unchanged.
        if (type > 0) {
            if (result.list.size() > 0) {
                if ("1".equals(typeId)) {
                    onlineCourses.addAll(result.list);
                    onlineAdapter.setNewInstance(onlineCourses);
                    courseRv.setAdapter(onlineAdapter);
                    onlineAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                }else if ("2".equals(typeId)) {
                    recommendCourses.addAll(result.list);
                    recommendAdapter.setNewInstance(recommendCourses);
                    courseRv.setAdapter(recommendAdapter);
                    recommendAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                }else if ("3".equals(typeId)) {
                    msktCourses.addAll(result.list);
                    msktAdapter.setNewInstance(msktCourses);
                    courseRv.setAdapter(msktAdapter);
                    msktAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(500);
                }
            } else {
                // An empty page ends loading and sets the no-more-data state, which stays until a
                // refresh reaches resetNoMoreData.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // With a zero type, the old list is cleared and the field then points at result.list,
            // so later appends go into the response's list. no_datas_view appears when that list
            // is empty.
            if ("1".equals(typeId)) {
                onlineCourses.clear();
                onlineCourses = result.list;
                courseRv.setAdapter(onlineAdapter);
                onlineAdapter.setEmptyView(R.layout.no_datas_view);
                onlineAdapter.setNewInstance((onlineCourses));
                onlineAdapter.notifyDataSetChanged();
            }else if ("2".equals(typeId)) {
                recommendCourses.clear();
                recommendCourses = result.list;
                courseRv.setAdapter(recommendAdapter);
                recommendAdapter.setEmptyView(R.layout.no_datas_view);
                recommendAdapter.setNewInstance(recommendCourses);
                recommendAdapter.notifyDataSetChanged();
            }else if ("3".equals(typeId)) {
                msktCourses.clear();
                msktCourses = result.list;
                courseRv.setAdapter(msktAdapter);
                msktAdapter.setEmptyView(R.layout.no_datas_view);
                msktAdapter.setNewInstance(msktCourses);
                msktAdapter.notifyDataSetChanged();
            }
            // Every refresh clears the no-more-data state, so load-more works again after a filter
            // change or a pull.
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showCategories(CourseLimitBean result) {
        // For difficulty, duration and part, the first option is checked and its id becomes the
        // filter. An empty list leaves the id at its previous value, which is "" at first.
        difficultyList = result.nand;
        if (difficultyList.size() > 0){
            difficultyId = difficultyList.get(0).id;
            difficultyList.get(0).is_check = true;
        }
        difficultyAdapter.setNewInstance(difficultyList);
        difficultyAdapter.notifyDataSetChanged();

        durationList = result.sc;
        if (durationList.size() > 0){
            durationId = durationList.get(0).id;
            durationList.get(0).is_check = true;
        }
        durationAdapter.setNewInstance(durationList);
        durationAdapter.notifyDataSetChanged();

        partList = result.buwei;
        if (partList.size() > 0){
            partId = partList.get(0).id;
            partList.get(0).is_check = true;
        }
        partAdapter.setNewInstance(partList);
        partAdapter.notifyDataSetChanged();

        // If the intent gave a typeId, it is kept and every option with that id is checked. If no
        // option matches, none is checked and typeId keeps the intent's value. Without an intent
        // type, the first option is chosen; for example, an intent type equal to the third
        // option's id checks only that option.
        courseTypes = result.ke_type;
        if (courseTypes.size() > 0){
            if (!EmptyUtils.isEmpty(typeId)){
                for (int i1 = 0; i1 < courseTypes.size(); i1++) {
                    if (courseTypes.get(i1).id.equals(typeId)){
                        typeId = courseTypes.get(i1).id;
                        courseTypes.get(i1).is_check = true;
                    }
                }
            }else {
                typeId = courseTypes.get(0).id;
                courseTypes.get(0).is_check = true;
            }
        }
        // The first course request goes out only after all four rows are set up, so it carries the
        // preselected ids.
        typeAdapter.setNewInstance(courseTypes);
        typeAdapter.notifyDataSetChanged();
        ((CourseFilterPresenter) presenter).loadFilteredCourses(partId, durationId, difficultyId, cateId, isNew, isHot, typeId, 0);
    }
}
