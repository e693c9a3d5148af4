/*
 * Shows a paged, pull-to-refresh list of goods filtered by a category chosen from a horizontal
 * strip, whose entries arrive in the launching Intent. initData builds both lists, picks the
 * starting category from the entry flagged is_choose and asks GoodsListPresenter for the first
 * page. Tapping a category, pulling to refresh or scrolling to the end each call loadGoodsList
 * again with the current categoryId. Results come back through showGoodsList or showError, which
 * replace or append to goodsList and end the refresh layout's spinner. Tapping a goods row opens
 * GoodsDetailActivity with that row's goods_id.
 */
package com.pelsaren.dfyc.ui.shop.goods;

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
import com.pelsaren.dfyc.bean.GoodsBean;
import com.pelsaren.dfyc.bean.GoodsListBean;
import com.pelsaren.dfyc.bean.GoodsSortLimitBean;
import com.pelsaren.dfyc.ui.adapter.GoodsSortLimitAdapter;
import com.pelsaren.dfyc.ui.adapter.ShopGoodsAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements GoodsListView{
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.limit_rv)
    RecyclerView limitRv;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<GoodsSortLimitBean> sortLimitList;
    private List<GoodsBean> goodsList;
    private GoodsSortLimitAdapter sortLimitAdapter;
    private ShopGoodsAdapter goodsAdapter;

    /**
     * Category sent with every list request. It stays empty when no incoming entry is flagged as
     * chosen.
     */
    private String categoryId = "";
    /**
     * Position of the chosen category, used only to scroll the strip to it at start.
     */
    private int selectedIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public GoodsListPresenter newPresenter(){
        return new GoodsListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView(Bundle bundle) {
        titleTxt.setText("商品列表");
    }

    @Override
    protected void initData() {
        sortLimitList = new ArrayList<>();
        // The strip is filled from the Serializable extra stored under the key list.
        sortLimitList = (List<GoodsSortLimitBean>) getIntent().getSerializableExtra("list");

        goodsList = new ArrayList<>();
        goodsAdapter = new ShopGoodsAdapter(R.layout.item_goods_list,goodsList);
        goodsRv.setLayoutManager(new LinearLayoutManager(context));
        goodsRv.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter,view,position) -> onGoodsItemClick(adapter,view,position));

        // Start with the category that arrives already selected
        if (sortLimitList.size()>0){
            // If several entries are flagged, the last one wins. For example, flags at positions 1
            // and 3 give selectedIndex 3 and that entry's category_id.
            for (int i = 0; i < sortLimitList.size(); i++) {
                if (sortLimitList.get(i).is_choose){
                    categoryId = sortLimitList.get(i).category_id;
                    selectedIndex = i;
                }
            }
        }
        sortLimitAdapter = new GoodsSortLimitAdapter(R.layout.item_goods_limit,sortLimitList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        limitRv.setLayoutManager(manager);
        limitRv.setAdapter(sortLimitAdapter);
        // Scrolling happens after the adapter is set, so the flagged category is visible on first
        // show.
        limitRv.getLayoutManager().scrollToPosition(selectedIndex);
        sortLimitAdapter.setOnItemClickListener((adapter,view,position) -> onSortItemClick(adapter,view,position));

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        ((GoodsListPresenter) presenter).loadGoodsList(categoryId,0);
    }

    @Override
    protected void initListener() {

    }

    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context,GoodsDetailActivity.class).
                putExtra("goods_id",goodsList.get(position).goods_id));
    }

    /**
     * Clears every flag before setting the tapped one so exactly one category shows as chosen,
     * then reloads from page one for the new category.
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < sortLimitList.size(); i++) {
            sortLimitList.get(i).is_choose = false;
        }
        sortLimitList.get(position).is_choose = true;
        sortLimitAdapter.setNewInstance(sortLimitList);
        sortLimitAdapter.notifyDataSetChanged();
        categoryId = sortLimitList.get(position).category_id;

        ((GoodsListPresenter) presenter).loadGoodsList(categoryId,0);
    }

    /**
     * Type 1 asks the presenter for the next page; the answer arrives through showGoodsList with
     * the same type.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((GoodsListPresenter) presenter).loadGoodsList(categoryId,1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((GoodsListPresenter) presenter).loadGoodsList(categoryId,0);
    }

    // type > 0 means a further page was loaded, otherwise the list was reloaded
    @Override
    public void showGoodsList(GoodsListBean data,int type) {
        // Appending keeps the earlier pages. An empty page marks the end, so the layout stops
        // offering load more.
        if (type>0){
            if (data.list.size()>0){
                goodsList.addAll(data.list);
                goodsAdapter.setNewInstance(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else{
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            // The old list is emptied before goodsList is pointed at the server's list, so later
            // appends go into data.list.
            goodsList.clear();
            goodsList = data.list;
            goodsAdapter.setNewInstance(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // resetNoMoreData re-enables load more after a category change or refresh that follows
            // an earlier end of data.
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showError(String message,int type) {
        showToast(message);
        if (type>0){
            refreshLayout.finishLoadMore(1000);
        }else{
            refreshLayout.finishRefresh(1000);
        }
    }
}
