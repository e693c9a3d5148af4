/*
 * Shows the user's own comments in a pull-to-refresh list under two tabs, ids "1" and "2", picked
 * from a horizontal tab row. Tab taps, pull-to-refresh and load-more all call
 * CommentPresenter.loadComments with the current type and a flag: 0 for a fresh load and 1 for the
 * next page. The CommentView callbacks showComments and showListError branch on that same flag.
 * They append to or replace the comments list and close the matching refresh animation. Two
 * CommentAdapter instances exist, and each fresh result installs the one for the current type on
 * courseRv.
 */
package com.pelsaren.dfyc.ui.mine;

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
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.bean.MyCommentBean;
import com.pelsaren.dfyc.ui.adapter.CommentAdapter;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements CommentView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.course_type_rv)
    RecyclerView courseTypeRv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab models for the type row; after initView or any tab tap exactly one entry has is_check
     * set to true.
     */
    public List<CourseSortLimitBean> courseTypes;
    private CourseTypeLimitAdapter courseTypeAdapter;
    private List<CommentBean> comments;
    /**
     * Both adapters start on the same comments list and item layout; showComments attaches the
     * goods one when selectedTypeId is "1" and the course one otherwise.
     */
    private CommentAdapter goodsCommentAdapter;
    private CommentAdapter courseCommentAdapter;
    /**
     * Id of the active tab, sent with every load and compared with "1" in showComments to choose
     * which adapter receives the data.
     */
    private String selectedTypeId = "";

    /**
     * Every loadComments call casts presenter to CommentPresenter, which assumes presenter holds
     * the object returned here.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initData() {
        titleTxt.setText("我的评价");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        courseTypes = new ArrayList<>();
        comments = new ArrayList<>();
        // Tab "1" is created checked so the highlighted tab matches the selectedTypeId of "1" used
        // for the first load.
        courseTypes.add(new CourseSortLimitBean("1", "商品", "0", "", true));
        courseTypes.add(new CourseSortLimitBean("2", "课程", "0", "", false));
        courseTypeAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, courseTypes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseTypeRv.setLayoutManager(linearLayoutManager);
        courseTypeRv.setAdapter(courseTypeAdapter);
        courseTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCourseTypeClick(adapter, view, position));
        goodsCommentAdapter = new CommentAdapter(R.layout.item_goods_comment, comments);
        courseCommentAdapter = new CommentAdapter(R.layout.item_goods_comment, comments);
        // courseRv gets no adapter here; the first fresh result in showComments attaches one.
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // Set before the first load because showComments reads it to pick the adapter for that
        // result.
        selectedTypeId = "1";
        ((CommentPresenter) presenter).loadComments(selectedTypeId, 0);
    }

    /**
     * Unchecks every tab, checks the tapped one, redraws the row and reloads from scratch; for
     * example tapping position 1 sets selectedTypeId to "2", so the result is shown through
     * courseCommentAdapter.
     */
    private void onCourseTypeClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < courseTypes.size(); i++) {
            courseTypes.get(i).is_check = false;
        }
        courseTypes.get(position).is_check = true;
        courseTypeAdapter.setNewInstance(courseTypes);
        courseTypeAdapter.notifyDataSetChanged();
        selectedTypeId = courseTypes.get(position).id;
        ((CommentPresenter) presenter).loadComments(selectedTypeId, 0);
    }

    private void refresh(RefreshLayout layout) {
        ((CommentPresenter) presenter).loadComments(selectedTypeId, 0);
    }

    /**
     * Flag 1 asks for the next page of the current type; the callbacks treat any value above 0 as
     * load-more.
     */
    private void loadMore(RefreshLayout layout) {
        ((CommentPresenter) presenter).loadComments(selectedTypeId, 1);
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
    public void showComments(MyCommentBean comment, int isLoadMore) {
        // isLoadMore > 0 appends the next page, otherwise the list is replaced
        if (isLoadMore > 0) {
            // An empty page closes the footer and marks no more data, so load-more stops firing
            // until a fresh load calls resetNoMoreData.
            if (comment.list.size() > 0) {
                comments.addAll(comment.list);
                CommentAdapter currentAdapter = selectedTypeId.equals("1") ? goodsCommentAdapter : courseCommentAdapter;
                currentAdapter.setNewInstance(comments);
                currentAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            comments.clear();
            // From here the field points at the response's list, so later pages are appended to
            // that list.
            comments = comment.list;
            if (selectedTypeId.equals("1")) {
                courseRv.setAdapter(goodsCommentAdapter);
                goodsCommentAdapter.setEmptyView(R.layout.no_datas_comment_view);
                goodsCommentAdapter.setNewInstance(comments);
                goodsCommentAdapter.notifyDataSetChanged();
            } else {
                courseRv.setAdapter(courseCommentAdapter);
                courseCommentAdapter.setEmptyView(R.layout.no_datas_comment_view);
                courseCommentAdapter.setNewInstance(comments);
                courseCommentAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(500);
            // Re-enables load-more in case an earlier empty page had switched it off.
            refreshLayout.resetNoMoreData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initListener() {

    }

}
