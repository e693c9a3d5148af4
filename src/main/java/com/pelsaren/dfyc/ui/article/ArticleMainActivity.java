/*
 * Lists articles under a horizontal row of category tabs, with a featured "xinshou" entry at the
 * top. initData builds both adapters and asks ArticleMainPresenter for the first page.
 * showArticles or showError then come back with the type the request was made with: 0 for a fresh
 * load or refresh, 1 for load-more. Categories are taken from the first response that has any, and
 * categoryId follows the selected tab and goes into every later request. Tapping an article or the
 * detail button opens ArticleContentActivity with that entry's id.
 */
package com.pelsaren.dfyc.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.ArticleMainBean;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticleMainActivity extends BaseActivity implements ArticleMainView {


    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.new_txt)
    TextView newTxt;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.new_content_txt)
    TextView newContentTxt;
    @BindView(R.id.go_detail_btn)
    TextView goDetailBtn;
    @BindView(R.id.sort_rv)
    RecyclerView sortRv;
    @BindView(R.id.article_rv)
    RecyclerView articleRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list of articleAdapter; a fresh load replaces this reference with the server's list,
     * so the adapter is handed the new instance every time.
     */
    private List<ArticleMainBean.ListBean> articles;
    private ArticleAdapter articleAdapter;
    private List<ArticleMainBean.CgoryBean> categories;
    private SortLimitAdapter sortAdapter;
    /**
     * Empty until a tab is tapped or the first response picks the first category, so the very
     * first request sends an empty cate.
     */
    private String categoryId = "";
    /**
     * Id of the featured entry; it stays empty if no response had one, and the detail button then
     * sends an empty id.
     */
    private String newArticleId = "";

    // The requested value is ignored; false is always passed on.
    @Override
    public void initImmersionBar(boolean enabled) {
        super.initImmersionBar(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.btn_end_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
        articles = new ArrayList<>();
        categories = new ArrayList<>();

        // The adapter starts on the empty categories list; showArticles swaps in the server's list
        // later.
        sortAdapter = new SortLimitAdapter(R.layout.item_goods_limit, categories);
        LinearLayoutManager actTypeLayoutManager = new LinearLayoutManager(context);
        actTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sortRv.setLayoutManager(actTypeLayoutManager);
        sortRv.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(this::onSortItemClick);

        articleAdapter = new ArticleAdapter(R.layout.item_article, articles);
        articleRv.setLayoutManager(new LinearLayoutManager(context));
        articleRv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onArticleItemClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        ((ArticleMainPresenter) presenter).loadArticles(categoryId, 0);
    }

    /**
     * Marks only the tapped tab as chosen, records its id and reloads from page one. Example:
     * tapping position 2 clears is_choose on every tab, sets it on index 2, stores
     * categories.get(2).id in categoryId and calls loadArticles with type 0.
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).is_choose = false;
        }
        categories.get(position).is_choose = true;
        sortAdapter.setNewInstance(categories);
        categoryId = categories.get(position).id;
        sortAdapter.notifyDataSetChanged();
        ((ArticleMainPresenter) presenter).loadArticles(categoryId, 0);
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list the adapter shows, so it matches the tapped row.
        startActivity(new Intent(context, ArticleContentActivity.class).putExtra("id", articles.get(position).id));
    }


    private void onRefresh(RefreshLayout refreshlayout) {
        ((ArticleMainPresenter) presenter).loadArticles(categoryId, 0);
    }

    /**
     * Type 1 makes the presenter step its page counter forward.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        ((ArticleMainPresenter) presenter).loadArticles(categoryId, 1);
    }

    @Override
    public void showError(String msg, int type) {
        showToast(msg);
        // Type above 0 means a load-more failed, so only the load-more indicator is closed;
        // otherwise the refresh indicator is closed, after 1000 ms in both cases.
        if (type > 0)
            refreshLayout.finishLoadMore(1000);
        else
            refreshLayout.finishRefresh(1000);
    }

    @Override
    public void showArticles(ArticleMainBean list, int type) {
        // The featured entry is refreshed from the first xinshou item on every response, load-more
        // pages included.
        if (list.xinshou.size() > 0) {
            loadImage(list.xinshou.get(0).thumb, bannerImg);
            newTxt.setText(list.xinshou.get(0).name);
            newContentTxt.setText(list.xinshou.get(0).remark);
            newArticleId = list.xinshou.get(0).id;
        }
        // Categories are adopted only while the list is empty, so later responses keep the user's
        // selection; a response with no categories leaves it empty for the next one to fill.
        if (categories.size() == 0) {
            categories = list.cgory;
            if (categories.size() > 0) {
                categories.get(0).is_choose = true;
                // categoryId switches to the first category without a new request, so the articles
                // on screen come from the request that sent an empty cate until the next load.
                categoryId = categories.get(0).id;
                sortAdapter.setNewInstance(categories);
                sortAdapter.notifyDataSetChanged();
            }
        }
        // Load-more appends to articles; an empty page ends paging through
        // finishLoadMoreWithNoMoreData.
        if (type > 0) {
            if (list.list.size() > 0) {
                articles.addAll(list.list);
                articleAdapter.setNewInstance(articles);
                articleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A fresh load drops the old rows and points both articles and the adapter at the
            // server's list, then resetNoMoreData re-enables load-more after an earlier end.
            articles.clear();
            articles = list.list;
            articleAdapter.setNewInstance(articles);
            articleAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }

    }


    /**
     * Binds each article row: name, remark, and the thumb image loaded through Glide.
     */
    public class ArticleAdapter extends BaseQuickAdapter<ArticleMainBean.ListBean, BaseViewHolder> {
        public ArticleAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ArticleMainBean.ListBean item) {
            holder.setText(R.id.content_txt, item.name);
            holder.setText(R.id.content_txt1, item.remark);
            Glide.with(ArticleMainActivity.this.context).load(item.thumb).into(((ImageView) holder.getView(R.id.img_v)));
        }
    }

    /**
     * Draws each category tab; both branches set the underline and colour because recycled holders
     * keep the previous tab's state.
     */
    public class SortLimitAdapter extends BaseQuickAdapter<ArticleMainBean.CgoryBean, BaseViewHolder> {
        public SortLimitAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ArticleMainBean.CgoryBean item) {
            holder.setText(R.id.limit_txt, item.name);
            // The chosen tab shows its underline in btn_end_color text, and the others hide it and
            // use text_black.
            if (item.is_choose) {
                holder.setVisible(R.id.limit_line, true);
                holder.setTextColor(R.id.limit_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
            } else {
                holder.setVisible(R.id.limit_line, false);
                holder.setTextColor(R.id.limit_txt, ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
    }

    /**
     * Wired to go_detail_btn by ArticleMainActivity_ViewBinding; it opens the featured entry
     * recorded in newArticleId.
     */
    @OnClick(R.id.go_detail_btn)
    public void onClick() {
        startActivity(new Intent(context, ArticleContentActivity.class).putExtra("id", newArticleId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_article;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Supplies the ArticleMainPresenter that the casts of presenter in this class expect.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ArticleMainPresenter createPresenter() {
        return new ArticleMainPresenter();
    }
}
