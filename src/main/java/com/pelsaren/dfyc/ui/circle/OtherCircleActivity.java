/*
 * Screen listing another user's circle posts, with that user's profile and study counters above
 * the list. initData reads the user id from the intent, sets up the adapter and pull-to-refresh,
 * and asks CircleUserPresenter for the first page. Refresh requests send type 0 and load-more
 * requests send type 1. showUserCircles and showUserCirclesError use the same type to decide
 * whether to replace the list or append to it, and which refresh indicator to stop. A like
 * triggers a full reload.
 */
package com.pelsaren.dfyc.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleBean;
import com.pelsaren.dfyc.bean.CircleMineListBean;
import com.pelsaren.dfyc.ui.adapter.CircleAdapter;
import com.pelsaren.dfyc.ui.comment.circle.CircleCommentActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OtherCircleActivity extends BaseActivity implements CircleUserView {

    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.day_count_txt)
    TextView dayCountTxt;
    @BindView(R.id.minute_count_txt)
    TextView minuteCountTxt;
    @BindView(R.id.course_count_txt)
    TextView courseCountTxt;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.circle_rv)
    RecyclerView circleRv;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<CircleBean> circleList;

    private CircleAdapter circleAdapter;
    /**
     * Replaced in initData by the intent extra, which is null when the extra is absent.
     */
    private String userId = "";

    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void showLoading(boolean isCancel) {
        super.showLoading(false);
    }

    public CircleUserPresenter createPresenter() {
        return new CircleUserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_circle;
    }

    @Override
    public void initImmersionBar(boolean enable) {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("user_id");

        circleList = new ArrayList<>();

        circleAdapter = new CircleAdapter(R.layout.item_circle, circleList);
        circleAdapter.addChildClickViewIds(R.id.zan_btn, R.id.comment_btn);
        circleRv.setLayoutManager(new LinearLayoutManager(context));
        circleRv.setAdapter(circleAdapter);

        // The position indexes circleList, which is the same list object the adapter shows, so it
        // matches the tapped row.
        circleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.zan_btn:
                    ((CircleUserPresenter) presenter).likeUserCircle(circleList.get(position).id);
                    break;
                case R.id.comment_btn:
                    // Opens the comment screen for the tapped post, passing the post id under the
                    // key "id".
                    startActivity(new Intent(context, CircleCommentActivity.class).putExtra("id", circleList.get(position).id));
                    break;

            }
        });

        // Type 0 asks for a fresh first page; the load-more listener below sends type 1 instead.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((CircleUserPresenter) presenter).loadUserCircles(userId, 0);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ((CircleUserPresenter) presenter).loadUserCircles(userId, 1);
        });

        ((CircleUserPresenter) presenter).loadUserCircles(userId, 0);
    }

    @Override
    public void onUserLikeFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserCirclesError(String msg, int type) {
        showToast(msg);
        if (type > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onUserLikeSuccess(String msg) {
        // A successful like reloads with type 0, so the list is replaced and the updated like
        // state appears.
        showToast(msg);
        ((CircleUserPresenter) presenter).loadUserCircles(userId, 0);
    }

    /**
     * The header fields are rewritten on every response, including load-more pages.
     */
    @Override
    public void showUserCircles(CircleMineListBean bean, int type) {
        loadImage(bean.uinfo.headimgurl, headImg);
        nameTxt.setText(bean.uinfo.username);
        telTxt.setText(bean.uinfo.tel);
        dayCountTxt.setText(bean.uinfo.stu_day);
        minuteCountTxt.setText(bean.uinfo.stu_sc);
        courseCountTxt.setText(bean.uinfo.kc_count);

        if (type > 0) {
            // An empty page stops the indicator and marks that there is no more data, so further
            // load-more gestures stop requesting.
            if(bean.dk_list.size()>0){
                circleList.addAll(bean.dk_list);
                circleAdapter.setNewInstance(circleList);
                circleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // The old list is cleared before circleList is pointed at the response list, and the
            // adapter is then switched to that new list.
            circleList.clear();
            circleList = bean.dk_list;
            circleAdapter.setNewInstance(circleList);
            circleAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables load-more after a refresh, undoing an earlier no-more-data state.
            refreshLayout.resetNoMoreData();
        }
    }
}
