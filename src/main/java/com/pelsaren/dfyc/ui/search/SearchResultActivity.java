/*
 * Shows paged goods or course search results in one RecyclerView, with the "type" extra choosing
 * the adapter. initView, pull-to-refresh and load-more all ask SearchResultPresenter for a page:
 * flag 0 means the first page and flag 1 means the next one. The presenter answers through
 * showGoods, showCourses or onError with the same flag. That flag decides whether the list is
 * replaced and the refresh finished, or appended to and the load-more finished.
 */
package com.pelsaren.dfyc.ui.search;

import android.content.Intent;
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
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.GoodsBean;
import com.pelsaren.dfyc.bean.GoodsListBean;
import com.pelsaren.dfyc.ui.adapter.HotCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.ShopGoodsAdapter;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchResultView {


    @BindView(R.id.result_recycler_view)
    RecyclerView resultRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    /**
     * Both adapters exist from the start. Only the one attached by the first-page result is shown.
     */
    private ShopGoodsAdapter goodsAdapter;

    private HotCourseAdapter courseAdapter;


    /**
     * Backing list for goodsAdapter. Each first-page result replaces it with the server's list, so
     * this reference changes over time.
     */
    private List<GoodsBean> goodsList;

    private List<CourseBean> courseList;

    /**
     * Search text from the "name" extra, reused unchanged for refresh and load-more.
     */
    private String keyword = "";

    /**
     * Any value other than "1" or "2" sends no request at all.
     */
    private String type = "";


    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected void initData() {
        titleTxt.setText("搜索结果");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");


        goodsList = new ArrayList<>();
        courseList = new ArrayList<>();
        // No adapter is attached yet. showGoods or showCourses sets one when the first page
        // arrives.
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        goodsAdapter = new ShopGoodsAdapter(R.layout.item_goods_list, goodsList);

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(adapter, view, position));


        courseAdapter = new HotCourseAdapter(R.layout.item_new_course, courseList);

        courseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseItemClick(adapter, view, position));


        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        // flag 0 asks for the first page, which makes the presenter reset its page counter to 1.
        if (type.equals("1")) {
            ((SearchResultPresenter) presenter).searchGoods(keyword, 0);
        } else if (type.equals("2")) {
            ((SearchResultPresenter) presenter).searchCourses(keyword, 0);
        }

    }

    @Override
    protected void initListener() {

    }

    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped entry from goodsList, the same list the adapter was last given.
        startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id",goodsList.get(position).goods_id));
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id",courseList.get(position).id));

    }





    /**
     * flag 1 makes the presenter advance its counter. For example, after the first page this
     * request asks for page 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {

        if (type.equals("1")) {
            ((SearchResultPresenter) presenter).searchGoods(keyword, 1);
        } else if (type.equals("2")) {
            ((SearchResultPresenter) presenter).searchCourses(keyword, 1);
        }

    }

    /**
     * Sends the same request as the initial load, so the list is rebuilt from page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (type.equals("1")) {
            ((SearchResultPresenter) presenter).searchGoods(keyword, 0);
        } else if (type.equals("2")) {
            ((SearchResultPresenter) presenter).searchCourses(keyword, 0);
        }
    }

    @Override
    public void onError(String info, int flag) {
        // Only flag decides which indicator to stop; the info text is not shown here.
        if (flag > 0) {
            refreshLayout.finishLoadMore(500);
        } else {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void showGoods(GoodsListBean data, int flag) {
        if (flag > 0) {
            // An empty later page ends load-more with no-more-data, so further pulls send nothing
            // until a refresh.
            if (data.list.size() > 0) {
                goodsList.addAll(data.list);
                goodsAdapter.setNewInstance(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // For a first page, the server list becomes the backing list and goodsAdapter is
            // attached. resetNoMoreData re-enables load-more after an earlier empty page.
            goodsList.clear();
            goodsList = data.list;
            resultRecyclerView.setAdapter(goodsAdapter);
            goodsAdapter.setNewInstance(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showCourses(CourseCateListBean data, int flag) {
        if (flag > 0) {
            // Same handling as showGoods, using courseList and courseAdapter.
            if (data.list.size() > 0) {
                courseList.addAll(data.list);
                courseAdapter.setNewInstance(courseList);
                courseAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            courseList.clear();
            courseList = data.list;
            resultRecyclerView.setAdapter(courseAdapter);
            courseAdapter.setNewInstance(courseList);
            courseAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }
}
