/*
 * Shows a two-column grid of the user's videos with pull-to-refresh and load-more; tapping an item
 * opens SimplePlayer with that item's file. Pull-to-refresh and load-more call
 * DownloadPresenter.loadDownloads with only a flag, 0 for a fresh load and 1 for the next page,
 * because there are no tabs here. showDownloads and showListError branch on the same flag to
 * append to or replace the downloads list and close the matching animation. An inner
 * CollectCourseAdapter draws the grid from the downloads list, so grid positions index into that
 * list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.ui.play_video.SimplePlayer;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyDowloadActivity extends BaseActivity implements DownloadView {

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
    @BindView(R.id.dowload_rv)
    RecyclerView dowloadRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Row adapter whose data is kept pointing at downloads, so onVideoClick can look items up by
     * position.
     */
    private CollectCourseAdapter downloadAdapter;
    /**
     * Replaced by the response list on a fresh load and appended to on later pages.
     */
    private List<MyCollectCourseListBean.courseBean> downloads;

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each loadDownloads call casts presenter to DownloadPresenter, which assumes presenter holds
     * the object returned here.
     */
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter();
    }

    @Override
    protected void initData() {
        titleTxt.setText("我的视频");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        downloads = new ArrayList<>();
        // Two columns, so items fill the grid left to right, two per row.
        dowloadRv.setLayoutManager(new GridLayoutManager(context, 2));
        downloadAdapter = new CollectCourseAdapter(R.layout.item_dowload_course, downloads);
        dowloadRv.setAdapter(downloadAdapter);
        downloadAdapter.setEmptyView(R.layout.no_datas_view);
        downloadAdapter.setOnItemClickListener((adapter, view, position) -> onVideoClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        ((DownloadPresenter) presenter).loadDownloads(0);
    }

    /**
     * Passes the item's file under the "url" extra; the position is valid in downloads because the
     * adapter shows that same list.
     */
    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, SimplePlayer.class).putExtra("url", downloads.get(position).file));
    }

    private void refresh(RefreshLayout layout) {
        ((DownloadPresenter) presenter).loadDownloads(0);
    }

    /**
     * Flag 1 asks for the next page; the callbacks treat any value above 0 as load-more.
     */
    private void loadMore(RefreshLayout layout) {
        ((DownloadPresenter) presenter).loadDownloads(1);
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
    public void showDownloads(MyCollectCourseListBean courseList, int isLoadMore) {
        // isLoadMore > 0 appends the next page, otherwise the list is replaced
        if (isLoadMore > 0) {
            // An empty page closes the footer and marks no more data until the next fresh load
            // resets it.
            if (courseList.list.size() > 0) {
                downloads.addAll(courseList.list);
                downloadAdapter.setNewInstance(downloads);
                downloadAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            downloads.clear();
            // The field now refers to the response's list, so later pages and clicks use it.
            downloads = courseList.list;
            downloadAdapter.setNewInstance(downloads);
            downloadAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables load-more in case an earlier empty page had switched it off.
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dowload;
    }

    @Override
    protected void initListener() {

    }

    public class CollectCourseAdapter extends BaseQuickAdapter<MyCollectCourseListBean.courseBean, BaseViewHolder> {
        public CollectCourseAdapter(int layoutResId, List<MyCollectCourseListBean.courseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectCourseListBean.courseBean item) {
            bindCourse(helper, item);
        }

        /**
         * Fills one grid cell with name, nandu_str and shichang, and uses Glide with the
         * activity's context to load thumb into img_v.
         */
        protected void bindCourse(BaseViewHolder helper, MyCollectCourseListBean.courseBean item) {
            helper.setText(R.id.course_name_txt, item.name);
            helper.setText(R.id.course_type_txt, item.nandu_str);
            helper.setText(R.id.count_txt, item.shichang);
            Glide.with(MyDowloadActivity.this.context).load(item.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }
}
