/*
 * Shows the user's own circle posts under study totals, with pull-to-refresh, paging, liking and
 * opening comments. loadMineList is called with tag 0 to reload from the start or 1 to load more.
 * The same tag comes back in showMineList or showMineListError, so the matching refresh or
 * load-more indicator is finished and the page is appended or replaces the list. A successful like
 * triggers a full reload instead of updating one row. The bottom button closes this screen when
 * SignMainActivity.currentActivity is set and otherwise starts SignMainActivity.
 */
package com.pelsaren.dfyc.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleBean;
import com.pelsaren.dfyc.bean.CircleMineListBean;
import com.pelsaren.dfyc.ui.adapter.CircleAdapter;
import com.pelsaren.dfyc.ui.comment.circle.CircleCommentActivity;
import com.pelsaren.dfyc.ui.sign.SignMainActivity;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的朋友圈
 */
public class MineCircleActivity extends BaseActivity<CircleMinePresenter> implements CircleMineView {
    /**
     * Backing list for circleAdapter. showMineList either appends to it or replaces it, and the
     * click handlers index it by adapter position.
     */
    private List<CircleBean> circleList;
    private CircleAdapter circleAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.course_count_txt)
    TextView courseCountTxt;
    @BindView(R.id.minute_count_txt)
    TextView minuteCountTxt;
    @BindView(R.id.day_count_txt)
    TextView dayCountTxt;
    @BindView(R.id.circle_rv)
    RecyclerView circleRv;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.sign_btn)
    TextView signBtn;

    @Override
    public CircleMinePresenter createPresenter() {
        return new CircleMinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    public void initImmersionBar(boolean setStatus) {
        // Always passes false to the base whatever the argument; initView sets up ImmersionBar
        // itself, with topView as the title bar.
        super.initImmersionBar(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(MineCircleActivity.this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }



    @Override
    protected void initData() {
        circleList = new ArrayList<>();
        circleAdapter = new CircleAdapter(R.layout.item_circle, circleList);
        // Only these two child ids reach the child click listener below.
        circleAdapter.addChildClickViewIds(R.id.zan_btn, R.id.comment_btn);
        circleRv.setLayoutManager(new LinearLayoutManager(context));
        circleRv.setAdapter(circleAdapter);

        circleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.zan_btn: //点赞
                    // Likes by the post's id; onMineLikeSuccess then reloads the whole list.
                    presenter.likeMineCircle(circleList.get(position).id);
                    break;
                case R.id.comment_btn: //评论
                    startActivity(new Intent(context, CircleCommentActivity.class)
                            .putExtra("id", circleList.get(position).id));
                    break;
            }
        });

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        // The first load uses tag 0, the same as a pull-to-refresh.
        presenter.loadMineList(0);
    }

    @Override
    protected void initListener() {
    }

    private void onRefresh(RefreshLayout refresh) {
        presenter.loadMineList(0);
    }

    private void onLoadMore(RefreshLayout refresh) {
        // Tag 1 marks a load-more request, so showMineList appends the page instead of replacing
        // the list.
        presenter.loadMineList(1);
    }

    @OnClick({R.id.bottom_btn, R.id.sign_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_btn:
                startActivity(new Intent(context, MineCircleMxActivity.class));
                break;
            case R.id.bottom_btn:
                // A non-null static currentActivity is taken to mean a sign screen already exists,
                // so this one just closes instead of opening a second copy.
                if (SignMainActivity.currentActivity != null) {
                    finish();
                } else {
                    startActivity(new Intent(context, SignMainActivity.class));
                }
                break;
        }
    }

    @Override
    public void showMineListError(String msg, int tag) {
        showToast(msg);
        // A positive tag means a load-more was running, otherwise a refresh; each indicator is
        // closed after a 1000 ms delay.
        if (tag > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onMineLikeFailed(String msg) {
    }

    @Override
    public void onMineLikeSuccess(String msg) {
        showToast(msg);
        // Reloads from the start so the new like shows, which also resets paging.
        presenter.loadMineList(0);
    }

    @Override
    public void showMineList(CircleMineListBean data, int tag) {
        // The header counters are updated on every response, including load-more pages.
        dayCountTxt.setText(data.uinfo.stu_day);
        minuteCountTxt.setText(data.uinfo.stu_sc);
        courseCountTxt.setText(data.uinfo.kc_count);
        if (tag > 0) {
            // An empty page ends paging: the footer shows no more data until a refresh calls
            // resetNoMoreData.
            if (data.dk_list.size() > 0) {
                circleList.addAll(data.dk_list);
                // The adapter gets the same list that was just appended to, followed by a full
                // notifyDataSetChanged.
                circleAdapter.setNewInstance(circleList);
                circleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            circleList.clear();
            // After this the field points at the response list, so clicks index the new data and
            // later pages are appended to it.
            circleList = data.dk_list;
            circleAdapter.setNewInstance(circleList);
            circleAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables load-more after a refresh in case an earlier empty page had turned it
            // off.
            refreshLayout.resetNoMoreData();
        }
    }
}
