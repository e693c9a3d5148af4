/*
 * Shows the circle feed in a pull-to-refresh list, forwarding taps and pulls to CirclePresenter
 * and rendering what it reports back through CircleView. initView builds the list and its
 * listeners, then asks for the first page. A pull-down requests mode 0 and a pull-up mode 1, and
 * the mode comes back with the result to decide whether rows are replaced or appended. circleList
 * is both the list the adapter displays and the one the tap handlers index by position. Every
 * replacement of it is therefore followed by setNewInstance, so both point at the same object.
 */
package com.pelsaren.dfyc.ui.fragment.f_circle;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleBean;
import com.pelsaren.dfyc.bean.CircleListBean;
import com.pelsaren.dfyc.ui.adapter.CircleAdapter;
import com.pelsaren.dfyc.ui.circle.IssueDynamicActivity;
import com.pelsaren.dfyc.ui.circle.MineCircleActivity;
import com.pelsaren.dfyc.ui.circle.OtherCircleActivity;
import com.pelsaren.dfyc.ui.comment.circle.CircleCommentActivity;
import com.zzh.exclusive.base.BaseFragment;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentCircle extends BaseFragment implements CircleView {

    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.circle_rv)
    RecyclerView circleRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows on screen; replaced on a first-page load and appended to on later pages.
     */
    private List<CircleBean> circleList;
    private CircleAdapter circleAdapter;

    /**
     * Returns a CirclePresenter; every cast of presenter in this class expects that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        circleList = new ArrayList<>();


        circleAdapter = new CircleAdapter(R.layout.item_circle, circleList);
        // Only these child views report clicks, and their ids must match the cases in
        // onChildClick.
        circleAdapter.addChildClickViewIds(R.id.zan_btn,R.id.comment_btn,R.id.user_btn);
        circleRv.setLayoutManager(new LinearLayoutManager(context));
        circleRv.setAdapter(circleAdapter);
        circleAdapter.setOnItemChildClickListener(this::onChildClick);

        // pulling down reloads the first page
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // pulling up loads the next page
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        ((CirclePresenter) presenter).loadCircleList(0);
    }

    /**
     * position indexes circleList, which lines up with the adapter's rows because both hold the
     * same list.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.comment_btn:
                startActivity(new Intent(context, CircleCommentActivity.class).putExtra("id", circleList.get(position).id));
                break;
            case R.id.user_btn:
                // A positive is_my opens MineCircleActivity with no extra; otherwise the poster's
                // user_id goes to OtherCircleActivity.
                if (circleList.get(position).is_my > 0) {
                    startActivity(new Intent(context, MineCircleActivity.class));
                } else {
                    startActivity(new Intent(context, OtherCircleActivity.class).putExtra("user_id", circleList.get(position).user_id));
                }
                break;
            case R.id.zan_btn:
                ((CirclePresenter) presenter).likeCircle(circleList.get(position).id);
                break;
            default:
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((CirclePresenter) presenter).loadCircleList(0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        ((CirclePresenter) presenter).loadCircleList(1);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Called when the server reports a failure status; it closes whichever indicator the mode
     * started: load-more for mode > 0, refresh otherwise.
     */
    @Override
    public void finishLoadWithMessage(String msg, int mode) {
        showToast(msg);
        if (mode > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Reached after a successful like; reloading from page 1 also drops any pages appended so far.
     */
    @Override
    public void showErrorAndReload(String msg) {
        showToast(msg);
        ((CirclePresenter) presenter).loadCircleList(0);
    }

    @Override
    public void showCircleList(CircleListBean data, int mode) {
        // Load-more: a non-empty page is appended, while an empty page ends paging until a later
        // first-page load calls resetNoMoreData.
        if (mode > 0) {
            if (data.list.size() > 0) {
                circleList.addAll(data.list);
                circleAdapter.setNewInstance(circleList);
                circleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Empties the list the adapter still holds, then points the field at the server's list
            // so later appends and taps use it.
            circleList.clear();
            circleList = data.list;
            circleAdapter.setNewInstance(circleList);
            circleAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // A fresh first page turns load-more back on after an earlier empty page switched it
            // off.
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * Both header buttons reach this method through the debounced listeners set up in
     * FragmentCircle_ViewBinding.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                startActivity(new Intent(context, IssueDynamicActivity.class));
                break;
            case R.id.right_btn:
                startActivity(new Intent(context, MineCircleActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }
}
