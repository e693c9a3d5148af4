/*
 * Shows a pageable list of offline courses, where pull-to-refresh reloads the first page and
 * load-more appends. initView builds the adapter over offlineList, registers two clickable child
 * views and requests load type 0. The presenter replies through showOfflineCourses or
 * showOfflineCoursesError with that same load type. Tapping either child opens
 * CourseHdDetailActivity with the tapped course's id, which is read from offlineList by position,
 * so offlineList must stay the list last passed to the adapter.
 */
package com.pelsaren.dfyc.ui.course;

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
import com.pelsaren.dfyc.bean.OfflineCourseBean;
import com.pelsaren.dfyc.bean.OfflineCourseListBean;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineCourseActivity extends BaseActivity implements OfflineCourseListView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OffLineCourseAdapter offlineAdapter;
    /**
     * Replaced on refresh, extended on load-more, and read by position in onChildClick.
     */
    private List<OfflineCourseBean> offlineList;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OfflineCourseListPresenter newPresenter() {
        return new OfflineCourseListPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleTxt.setText("线下课堂");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        offlineList = new ArrayList<>();

        offlineAdapter = new OffLineCourseAdapter(R.layout.item_offline_course, offlineList);
        // Only these two ids in each row fire the child-click listener; no plain item click
        // listener is set.
        offlineAdapter.addChildClickViewIds(R.id.go_detail_btn, R.id.content_view);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(offlineAdapter);

        offlineAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        //0为刷新，1为加载更多
        ((OfflineCourseListPresenter) presenter).loadOfflineCourses(0);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both ids open the same screen with the same id extra, so the row body and its button act
        // alike; any other id is ignored.
        switch (view.getId()) {
            case R.id.content_view:
                startActivity(new Intent(context, CourseHdDetailActivity.class).putExtra("id", offlineList.get(position).id));
                break;
            case R.id.go_detail_btn:
                startActivity(new Intent(context, CourseHdDetailActivity.class).putExtra("id", offlineList.get(position).id));
                break;
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((OfflineCourseListPresenter) presenter).loadOfflineCourses(0);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((OfflineCourseListPresenter) presenter).loadOfflineCourses(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_course;
    }

    @Override
    public void showOfflineCoursesError(String err, int loadType) {
        showToast(err);
        // A positive load type closes the load-more footer and anything else closes the refresh
        // header, each after 1000 ms.
        if (loadType > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showOfflineCourses(OfflineCourseListBean result, int loadType) {
        // On load-more, a non-empty page is appended. Example: 20 shown, 10 arrive, 30 shown. An
        // empty page closes the footer and sets the no-more-data state, which lasts until a
        // refresh calls resetNoMoreData.
        if (loadType > 0) {
            if (result.list.size() > 0) {
                offlineList.addAll(result.list);
                offlineAdapter.setNewInstance(offlineList);
                offlineAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                //没有更多数据
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Emptying the old list means a refresh drops every earlier page. The field then
            // points at the response's list, so the next load-more appends into it.
            offlineList.clear();
            offlineList = result.list;
            offlineAdapter.setNewInstance(offlineList);
            offlineAdapter.notifyDataSetChanged();

            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    public class OffLineCourseAdapter extends BaseQuickAdapter<OfflineCourseBean, BaseViewHolder> {
        public OffLineCourseAdapter(int layoutResId, List<OfflineCourseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfflineCourseBean item) {
            // stu_num is shown with the character 人 after it, and bm_ts is shown unchanged.
            helper.setText(R.id.count_txt, item.stu_num + "人");//课程报名人数（xx人）
            helper.setText(R.id.time_txt, item.bm_ts);
            helper.setText(R.id.name_txt, item.name);//课程名称
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }
}
