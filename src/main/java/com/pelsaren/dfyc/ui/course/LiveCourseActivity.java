/*
 * Shows two course lists that are both filled by one presenter call. The first is a horizontal
 * list that is replaced on every response. The second is a vertical list that pull-to-refresh
 * replaces and load-more extends. initView builds both adapters, wires the refresh layout and asks
 * for load type 0. The presenter answers through showLiveCourses or showLiveCoursesError and
 * passes the same load type back, so the matching header or footer animation can be closed.
 */
package com.pelsaren.dfyc.ui.course;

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
import com.pelsaren.dfyc.bean.LiveBean;
import com.pelsaren.dfyc.bean.LiveCourseListBean;
import com.pelsaren.dfyc.ui.adapter.LiveCourseAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseActivity extends BaseActivity implements LiveCourseView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.jq_live_course_rv)
    RecyclerView jqLiveCourseRv;
    @BindView(R.id.ms_course_rv)
    RecyclerView msCourseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced by the response's jinqi_list on every response, whatever the load type.
     */
    private List<LiveBean> liveList;//近期直播
    /**
     * Grows on load-more and is replaced on refresh, and it is the list passed to msAdapter each
     * time.
     */
    private List<LiveBean> teachList;
    private LiveCourseAdapter liveAdapter;
    private MsLiveCourseAdapter msAdapter;

    @Override
    public BasePresenter createPresenter() {
        // Every load request casts the presenter to LiveCoursePresenter, so this method must keep
        // returning that type.
        return newPresenter();
    }

    public LiveCoursePresenter newPresenter() {
        return new LiveCoursePresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleTxt.setText("直播课堂");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        liveList = new ArrayList<>();
        teachList = new ArrayList<>();

        liveAdapter = new LiveCourseAdapter(R.layout.item_home_live_course, liveList);
        //横向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jqLiveCourseRv.setLayoutManager(layoutManager);
        jqLiveCourseRv.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener((adapter, view, position) -> onLiveItemClick(adapter, view, position));


        msAdapter = new MsLiveCourseAdapter(R.layout.item_ms_live_course, teachList);
        msCourseRv.setLayoutManager(new LinearLayoutManager(context));
        msCourseRv.setAdapter(msAdapter);
        msAdapter.setOnItemClickListener((adapter, view, position) -> onMsItemClick(adapter, view, position));

        // Both gestures call the same presenter method, with 0 for refresh and 1 for load-more.
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        //0为刷新，1为加载更多
        ((LiveCoursePresenter) presenter).loadLiveCourses(0);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((LiveCoursePresenter) presenter).loadLiveCourses(1);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((LiveCoursePresenter) presenter).loadLiveCourses(0);
    }

    private static void onLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private static void onMsItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }

    @Override
    public void showLiveCoursesError(String err, int loadType) {
        showToast(err);
        // Any positive load type counts as load-more, so the footer closes; otherwise the header
        // closes. Either one closes after 1000 ms.
        if (loadType > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showLiveCourses(LiveCourseListBean result, int loadType) {
        // Happens for refresh and load-more alike, so the first list only ever holds the latest
        // response's items.
        liveList = result.jinqi_list;
        liveAdapter.setNewInstance(liveList);
        liveAdapter.notifyDataSetChanged();


        // On load-more, a non-empty teach_list is appended. Example: 10 shown, 5 arrive, 15 shown.
        // An empty one closes the footer and sets the no-more-data state, which blocks load-more
        // until a refresh resets it.
        if (loadType > 0) {
            if (result.teach_list.size() > 0) {
                teachList.addAll(result.teach_list);
                msAdapter.setNewInstance(teachList);
                msAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                //没有更多数据
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On refresh, all earlier pages are dropped, and the field then points at the
            // response's list, so the next load-more appends into that list.
            teachList.clear();
            teachList = result.teach_list;
            msAdapter.setNewInstance(teachList);
            msAdapter.notifyDataSetChanged();

            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }

    }

    /**
     * An inner (non-static) class, so convert can reach the activity's context for Glide.
     */
    public class MsLiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
        public MsLiveCourseAdapter(int layoutResId, List<LiveBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveBean item) {

            helper.setText(R.id.course_name_txt, item.name);
            helper.setText(R.id.ks_txt, item.nid_name);//所属科室
            // teach_name and teach_zw are joined with no separator between them.
            helper.setText(R.id.teacher_name_txt, item.teach_name + item.teach_zw);//老师名字
            Glide.with(LiveCourseActivity.this.context).load(item.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }
}
