/*
 * Builds the course selection screen from one index response: a banner, a horizontal category
 * strip, and the hot, new and teach course lists. initView sets up every widget with empty data,
 * wires taps and pull-to-refresh, and requests the index. showIndex then fills all sections at
 * once, and each refresh replaces them again. Each list field is both the object its adapter
 * displays and the one its click handler indexes, so showIndex swaps the two together. Header
 * buttons and category items open filtered course lists or search through intents.
 */
package com.pelsaren.dfyc.ui.fragment.f_course_selection;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.banner.AdBannerAdapter;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.CourseCateBean;
import com.pelsaren.dfyc.bean.CourseSelectionIndexBean;
import com.pelsaren.dfyc.ui.adapter.CourseNaviAdapter;
import com.pelsaren.dfyc.ui.adapter.HotCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.MsktCourseAdapter;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.course.CourseSortMainActivity;
import com.pelsaren.dfyc.ui.course.OfflineCourseActivity;
import com.pelsaren.dfyc.ui.search.SearchActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zzh.exclusive.base.BaseFragment;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentCourseSelection extends BaseFragment implements CourseSelectionView {

    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;

    @BindView(R.id.new_course_btn)
    TextView newCourseBtn;
    @BindView(R.id.new_course_rv)
    RecyclerView newCourseRv;
    @BindView(R.id.hot_course_btn)
    TextView hotCourseBtn;
    @BindView(R.id.hot_course_rv)
    RecyclerView hotCourseRv;
    @BindView(R.id.mskt_course_btn)
    TextView msktCourseBtn;
    @BindView(R.id.mskt_course_rv)
    RecyclerView msktCourseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_navigation)
    RecyclerView rvNavi;
    private CourseNaviAdapter naviAdapter;
    /**
     * Each list starts empty and is replaced in showIndex by the server's list, which is handed to
     * its adapter at the same time.
     */
    private List<CourseBean> newList;
    private List<CourseBean> hotList;
    private List<CourseBean> teachList;
    private HotCourseAdapter newAdapter;
    private HotCourseAdapter hotAdapter;
    private MsktCourseAdapter msktAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CourseSelectionPresenter newPresenter() {
        return new CourseSelectionPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        hotList = new ArrayList<>();
        newList = new ArrayList<>();
        teachList = new ArrayList<>();

        // Only appearance and paging are set here; the banner receives its pages later, in
        // showIndex, through create(data.ad4).
        bannerView.setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F)).setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F)).setAdapter(new AdBannerAdapter())
                .setIndicatorStyle(2).setIndicatorSlideMode(2)
                .setIndicatorGravity(0).setIndicatorStyle(4).setPageStyle(0).setInterval(2000)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.bg_color), ContextCompat.getColor(context, R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_5));

        // horizontal course category navigation
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNavi.setLayoutManager(mgr);
        naviAdapter = new CourseNaviAdapter();
        rvNavi.setAdapter(naviAdapter);
        // Category items route by type. Type 1 opens the sorted course list, with the item's name
        // as title and its id as cate. Type 2 opens offline courses, and any other type does
        // nothing.
        naviAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                CourseCateBean bean = naviAdapter.getData().get(i);
                if (bean.getType() == 1) {
                    startActivity(new Intent(context, CourseSortMainActivity.class)
                            .putExtra("title", bean.getName())
                            .putExtra("cate", bean.getId()));
                } else if (bean.getType() == 2) {
                    startActivity(new Intent(context, OfflineCourseActivity.class));
                }
            }
        });

        // Hot and new courses share HotCourseAdapter and the same row layout; only their list and
        // click handler differ.
        hotAdapter = new HotCourseAdapter(R.layout.item_new_course, hotList);
        hotCourseRv.setLayoutManager(new LinearLayoutManager(context));
        hotCourseRv.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this::onHotCourseClick);

        newAdapter = new HotCourseAdapter(R.layout.item_new_course, newList);
        newCourseRv.setLayoutManager(new LinearLayoutManager(context));
        newCourseRv.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this::onNewCourseClick);

        msktAdapter = new MsktCourseAdapter(R.layout.item_mskt_course, teachList);
        msktCourseRv.setLayoutManager(new LinearLayoutManager(context));
        msktCourseRv.setAdapter(msktAdapter);
        msktAdapter.setOnItemClickListener(this::onMsktCourseClick);

        // pulling down reloads the index data
        refreshLayout.setOnRefreshListener(this::onRefresh);

        ((CourseSelectionPresenter) presenter).loadIndex();
    }

    /**
     * Positions index the field list, which showIndex keeps identical to the adapter's data.
     */
    private void onHotCourseClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", hotList.get(i).id));
    }

    private void onNewCourseClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", newList.get(i).id));
    }

    private void onMsktCourseClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", teachList.get(i).id));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((CourseSelectionPresenter) presenter).loadIndex();
    }

    /**
     * Refresh ends first, before any section is filled. The category strip takes its list through
     * setList, while each of the three course lists replaces both the field and the adapter data.
     */
    @Override
    public void showIndex(CourseSelectionIndexBean data) {
        refreshLayout.finishRefresh();
        bannerView.create(data.ad4);

        naviAdapter.setList(data.getKe_cate());

        hotList = data.hot_list;
        hotAdapter.setNewInstance(hotList);
        hotAdapter.notifyDataSetChanged();

        newList = data.new_list;
        newAdapter.setNewInstance(newList);
        newAdapter.notifyDataSetChanged();

        teachList = data.teach_list;
        msktAdapter.setNewInstance(teachList);
        msktAdapter.notifyDataSetChanged();
    }

    /**
     * Failure path: stops the refresh indicator so a pull does not stay spinning, then shows the
     * server text.
     */
    @Override
    public void showMessage(String msg) {
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    /**
     * Each section header opens CourseSortMainActivity with a fixed title and one filter extra:
     * type "3", is_new "1" or is_hot "1". Search opens SearchActivity with type "2".
     */
    @OnClick({R.id.mskt_course_btn, R.id.new_course_btn, R.id.search_btn, R.id.hot_course_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mskt_course_btn:
                startActivity(new Intent(context, CourseSortMainActivity.class).putExtra("title", "\u540d\u5e08\u8bfe\u5802").putExtra("type", "3"));
                break;
            case R.id.new_course_btn:
                startActivity(new Intent(context, CourseSortMainActivity.class).putExtra("title", "\u65b0\u624b\u8bfe\u7a0b\u8ba1\u5212").putExtra("is_new", "1"));
                break;
            case R.id.search_btn:
                startActivity(new Intent(context, SearchActivity.class).putExtra("type", "2"));
                break;
            case R.id.hot_course_btn:
                startActivity(new Intent(context, CourseSortMainActivity.class).putExtra("title", "\u70ed\u95e8\u8bad\u7ec3\u8bfe\u7a0b").putExtra("is_hot", "1"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_selection;
    }
}
