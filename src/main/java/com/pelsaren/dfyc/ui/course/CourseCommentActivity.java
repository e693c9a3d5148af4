/*
 * Shows a paged, pull-to-refresh list of comments for the course whose id arrives in the "id"
 * extra, with a like button on each row. initData wires up the list and the adapter, then asks the
 * presenter for the first page. Refresh and load-more ask again with mode 0 or 1, and showComments
 * or showCommentsError update the list and stop the matching animation. A tap on a row's like
 * button sends that comment's id to the presenter, and a successful like reloads the list from the
 * first page.
 */
package com.pelsaren.dfyc.ui.course;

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
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.CommentListBean;
import com.pelsaren.dfyc.ui.adapter.CourseCommentAdapter;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentActivity extends BaseActivity<CourseCommentPresenter> implements CourseCommentView {

    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    private CourseCommentAdapter adapter;
    private List<CommentBean> comments;
    /**
     * Replaced in initData by the "id" extra, which getStringExtra returns as null when absent.
     */
    private String courseId = "";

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
        courseId = getIntent().getStringExtra("id");

        comments = new ArrayList<>();
        adapter = new CourseCommentAdapter(R.layout.item_course_comment, comments);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(adapter);

        // Only views registered here trigger the child click listener set below.
        adapter.addChildClickViewIds(R.id.zan_btn);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));

        adapter.setEmptyView(R.layout.no_datas_comment_view);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));


        // Mode 0 asks for the first page of this course's comments.
        presenter.loadComments(courseId, 0);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.zan_btn:
                // position indexes comments, which is the same list object the adapter displays,
                // so rows and entries line up.
                presenter.likeComment(comments.get(position).id);
                break;
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        presenter.loadComments(courseId, 1);
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadComments(courseId, 0);
    }

    @Override
    protected void afterLayout() {

    }


    @Override
    public CourseCommentPresenter createPresenter() {
        return new CourseCommentPresenter();
    }

    @Override
    public void showCommentsError(String info, int loadMore) {
        showToast(info);
        // loadMore is the value passed to loadComments, so only the running animation is ended,
        // after 1000 ms.
        if (loadMore > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showComments(CommentListBean bean, int loadMore) {
        if (loadMore > 0) {
            // An empty page disables further load-more until a refresh calls resetNoMoreData.
            if (bean.list.size() > 0) {
                comments.addAll(bean.list);
                adapter.setNewInstance(comments);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Refresh empties the list the adapter holds, then adopts the response's list, so
            // later pages are appended to it.
            comments.clear();
            comments = bean.list;
            adapter.setNewInstance(comments);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();

        }

    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    @Override
    public void showLikeSuccess(String info) {
        showToast(info);
        // Reloads from page one, which drops any pages loaded beyond it and re-enables load-more.
        presenter.loadComments(courseId, 0);
    }
}
