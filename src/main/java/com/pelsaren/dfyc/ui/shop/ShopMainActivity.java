/*
 * Shop home screen showing a banner, a four-column category grid and two two-column goods grids
 * (hot and nice). `initView` builds empty lists and adapters and then asks `ShopIndexPresenter`
 * for the index. The presenter later calls `showIndex`, which swaps every list for the server's
 * lists. Taps on a category or a goods item read from the current lists to start the goods list or
 * detail screens. A scroll listener switches the title bar's background once the page is scrolled
 * past a threshold.
 */
package com.pelsaren.dfyc.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.banner.AdBannerAdapter;
import com.pelsaren.dfyc.bean.GoodsBean;
import com.pelsaren.dfyc.bean.GoodsSortLimitBean;
import com.pelsaren.dfyc.bean.ShopIndexBean;
import com.pelsaren.dfyc.ui.adapter.ShopGoodsAdapter;
import com.pelsaren.dfyc.ui.search.SearchActivity;
import com.pelsaren.dfyc.ui.shop.car.ShopCartActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsListActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopMainActivity extends BaseActivity implements ShopIndexView {
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;

    @BindView(R.id.icon_rv)
    RecyclerView iconRv;

    @BindView(R.id.hot_title_txt)
    TextView hotTitleTxt;

    @BindView(R.id.hot_goods_rv)
    RecyclerView hotGoodsRv;

    @BindView(R.id.nice_title_txt)
    TextView niceTitleTxt;

    @BindView(R.id.nice_goods_rv)
    RecyclerView niceGoodsRv;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.back_view)
    LinearLayout backView;

    @BindView(R.id.right_btn)
    TextView rightBtn;

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.search_btn)
    TextView searchBtn;

    @BindView(R.id.top_view)
    LinearLayout topView;

    /**
     * Replaced wholesale by `showIndex`. The click handlers index into this field, so it must stay
     * the same list the adapter displays.
     */
    private List<GoodsSortLimitBean> sortList;
    private IconAdapter iconAdapter;
    /**
     * Like `sortList`, swapped for the server list in `showIndex` so that positions from the
     * adapter match.
     */
    private List<GoodsBean> hotGoods;
    private ShopGoodsAdapter hotGoodsAdapter;
    private List<GoodsBean> niceGoods;
    private ShopGoodsAdapter niceGoodsAdapter;

    @Override
    public ShopIndexPresenter createPresenter() {
        return new ShopIndexPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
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
    protected void initView(Bundle savedInstanceState) {
        // The listener is attached before any data arrives, so the bar colour tracks scrolling
        // from the first frame.
        initScrollListener();

        // The lists start empty and non-null so the adapters below have data to bind before the
        // request returns.
        hotGoods = new ArrayList<>();
        niceGoods = new ArrayList<>();
        sortList = new ArrayList<>();
        // 轮播图配置
        bannerView
                .setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setAdapter(new AdBannerAdapter())
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setIndicatorStyle(4)
                .setPageStyle(0)
                .setInterval(2000)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.bg_color),
                        ContextCompat.getColor(context, R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        getResources().getDimensionPixelOffset(R.dimen.dp_5));


        // Four columns. For example, eight categories fill two rows.
        iconAdapter = new IconAdapter(R.layout.item_home_icon, sortList);
        iconRv.setLayoutManager(new GridLayoutManager(context, 4));
        iconRv.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> onIconClick(adapter, view, position));

        hotGoodsAdapter = new ShopGoodsAdapter(R.layout.item_shop_goods, hotGoods);
        hotGoodsRv.setLayoutManager(new GridLayoutManager(context, 2));
        hotGoodsRv.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.setOnItemClickListener((adapter, view, position) -> onHotGoodsClick(adapter, view, position));

        niceGoodsAdapter = new ShopGoodsAdapter(R.layout.item_shop_goods, niceGoods);
        niceGoodsRv.setLayoutManager(new GridLayoutManager(context, 2));
        niceGoodsRv.setAdapter(niceGoodsAdapter);
        niceGoodsAdapter.setOnItemClickListener((adapter, view, position) -> onNiceGoodsClick(adapter, view, position));

        ((ShopIndexPresenter) presenter).getShopIndex();
    }

    @Override
    protected void initData() {

    }

    /**
     * Marks only the tapped category as chosen and passes the whole list on. Tapping position 2 of
     * 8 leaves index 2 true and the other seven false. The flags stay set in the shared list
     * afterwards. The cast requires the list object to implement Serializable.
     */
    private void onIconClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < sortList.size(); i++) {
            sortList.get(i).is_choose = false;
        }
        sortList.get(position).is_choose = true;
        LogUtils.log(sortList);
        startActivity(new Intent(context, GoodsListActivity.class).putExtra("list", (Serializable) sortList));
    }

    /**
     * Looks up the item by adapter position in the current `hotGoods`, which is why `showIndex`
     * keeps the field and the adapter on one list.
     */
    private void onHotGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id", hotGoods.get(position).goods_id));
    }

    private void onNiceGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id", niceGoods.get(position).goods_id));
    }

    private void initScrollListener() {
        // 设置滚动监听
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> updateTopViewBackground(v, scrollX, scrollY, oldScrollX, oldScrollY));

    }

    // 检查滑动距离的方法
    private void updateTopViewBackground(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 290) { // 290 是滑动距离阈值
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1)); // 设置为透明
        } else {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_start_color));
        }
    }


    @Override
    public void showIndex(ShopIndexBean data) {
        bannerView.create(data.ad2);
        hotTitleTxt.setText(data.hot_title);
        niceTitleTxt.setText(data.nice_title);
        sortList = data.leimu;
        iconAdapter.setNewInstance(sortList);
        iconAdapter.notifyDataSetChanged();

        hotGoods = data.hot_list;
        hotGoodsAdapter.setNewInstance(hotGoods);
        hotGoodsAdapter.notifyDataSetChanged();

        niceGoods = data.nice_list;
        niceGoodsAdapter.setNewInstance(niceGoods);
        niceGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(boolean show) {
        super.showLoading(false);
    }

    @OnClick({R.id.right_btn, R.id.search_btn})
    public void onClick(View v) {
        // The right button opens the cart. The search button opens search with type passed as the
        // string "1", not an integer.
        switch (v.getId()) {
            case R.id.right_btn:
                startActivity(new Intent(context, ShopCartActivity.class));
                break;
            case R.id.search_btn:
                startActivity(new Intent(context, SearchActivity.class).putExtra("type", "1"));
                break;
        }
    }


    /**
     * Non-static inner adapter that binds each category's name to `txt_view` and loads its
     * thumbnail into `img_view` through Glide, using the adapter's own context.
     */
    public class IconAdapter extends BaseQuickAdapter<GoodsSortLimitBean, BaseViewHolder> {
        public IconAdapter(int layoutResId, List<GoodsSortLimitBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSortLimitBean item) {
            helper.setText(R.id.txt_view, item.name);
            Glide.with(getContext())
                    .load(item.thumb)
                    .into((ImageView) helper.getView(R.id.img_view));
        }
    }
}
