/*
 * Shows a paged list of comments for one target, taken from the intent's "id" and "type" extras,
 * and lets the user like a comment. initData builds the adapter and the refresh listeners, then
 * asks CommentPresenter for the first batch with flag 0. Pull-to-refresh repeats that call and
 * pull-up calls it with flag 1. The presenter answers through the CommentView callbacks, which
 * replace the list when the flag is 0 and append to it when the flag is above 0. A successful like
 * reloads with flag 0, so the list and the no-more-data state start over.
 */
package com.pelsaren.dfyc.ui.offline_store;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.CommentListBean;
import com.pelsaren.dfyc.ui.adapter.CommentAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 线下详情页评论列表页面
 */
public class StoreCommentActivity extends BaseActivity implements CommentView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter and this field hold the same list object, so an adapter position indexes
     * comments directly.
     */
    private CommentAdapter commentAdapter;
    private List<CommentBean> comments;
    private String targetId = "";
    private String commentType = "";

    @Override
    protected void initListener() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createCommentPresenter();
    }

    public CommentPresenter createCommentPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("评论");
    }

    @Override
    protected void initData() {
        // Both extras are read once here and passed unchanged to every loadComments call.
        targetId = getIntent().getStringExtra("id");
        commentType = getIntent().getStringExtra("type");
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(R.layout.item_goods_comment, comments);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.no_datas_comment_view);
        // zan_btn is the only view registered for child clicks, so the listener below fires only
        // for the like button.
        commentAdapter.addChildClickViewIds(R.id.zan_btn);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        ((CommentPresenter) presenter).loadComments(commentType, targetId, 0);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.zan_btn:
                ((CommentPresenter) presenter).likeComment(comments.get(position).id);
                break;
        }
    }

    //下拉刷新
    private void onRefresh(@NonNull RefreshLayout refreshlayout) {
        ((CommentPresenter) presenter).loadComments(commentType, targetId, 0);
    }

    //上拉加载更多
    private void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        ((CommentPresenter) presenter).loadComments(commentType, targetId, 1);
    }

    @Override
    public void onCommentsError(String errorMsg, int isLoadMore) {
        showToast(errorMsg);
        // Any flag above zero means a load-more request, so the footer closes; otherwise the
        // header closes. Either one closes after 1000 ms, and the current list stays as it was.
        if (isLoadMore > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onCommentsLoaded(CommentListBean commentListBean, int isLoadMore) {
        if (isLoadMore > 0) {
            // An empty page ends paging: the footer closes and shows no more data, and further
            // pulls stay disabled until a refresh calls resetNoMoreData.
            if (commentListBean.list.size() > 0) {
                comments.addAll(commentListBean.list);
                commentAdapter.setNewInstance(comments);
                commentAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else { //刷新请求数据
            // The old list is cleared and then replaced by the response list. The adapter also
            // takes that list, so later load-more pages are appended to it.
            comments.clear();
            comments = commentListBean.list;
            commentAdapter.setNewInstance(comments);
            commentAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onLikeFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onLikeSucceeded(String res) {
        // Reloading with flag 0 fetches the list again as a refresh, which also re-enables
        // load-more.
        showToast(res);
        ((CommentPresenter) presenter).loadComments(commentType, targetId, 0);
    }
}
