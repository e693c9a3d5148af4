/*
 * Shows the user's collected items in three tabs (online courses, goods and shops), each with its
 * own list and BaseQuickAdapter, and one RecyclerView that switches between the three adapters.
 * Tab clicks, pull-to-refresh and load-more all use currentType to pick the presenter's
 * loadCourses, loadGoods or loadShops, passing 0 for a fresh page and 1 for more. The presenter
 * answers through the CollectView callbacks, which either replace or append to the matching list.
 * A manage button toggles a selection mode in which rows show check boxes and a bottom bar offers
 * select-all and delete. currentType and isEditMode are the shared state every handler reads.
 */
package com.pelsaren.dfyc.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.bean.MyCollectGoodsListBean;
import com.pelsaren.dfyc.bean.MyCollectShopListBean;
import com.pelsaren.dfyc.ui.adapter.CourseTypeLimitAdapter;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreMainActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的收藏
 */

public class MyCollectActivity extends BaseActivity<CollectPresenter> implements CollectView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.collect_type_rv)
    RecyclerView collectTypeRv;
    @BindView(R.id.gl_btn)
    TextView glBtn;
    @BindView(R.id.collect_rv)
    RecyclerView collectRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choose_all_cb)
    CheckBox chooseAllCb;
    @BindView(R.id.choose_all_btn)
    LinearLayout chooseAllBtn;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;

    /**
     * Tab entries shown in collectTypeRv: is_check marks the selected tab, and id holds the code
     * that becomes currentType.
     */
    public List<CourseSortLimitBean> sortList;
    private CourseTypeLimitAdapter typeAdapter;

    /**
     * Rows for the course tab. A fresh load replaces this list and load-more appends to it; each
     * row's is_show and is_check drive its selection box in convertCourse.
     */
    private List<MyCollectCourseListBean.courseBean> courseList;
    private CollectCourseAdapter courseAdapter;

    /**
     * Rows for the shop tab, handled the same way as courseList.
     */
    private List<MyCollectShopListBean.shopBean> shopList;
    private CollectShopAdapter shopAdapter;

    /**
     * Rows for the goods tab, handled the same way as courseList.
     */
    private List<MyCollectGoodsListBean.goodsBean> goodsList;
    private CollectGoodsAdapter goodsAdapter;

    /**
     * 1: 商品, 2: 在线课程, 3: 店铺
     */
    private String currentType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public CollectPresenter createPresenter() {
        return newPresenter();
    }

    public CollectPresenter newPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("我的收藏");
    }

    @Override
    protected void initData() {
        // The lists are created before the adapters below are built on them, so each adapter
        // starts out holding one of these empty lists.
        sortList = new ArrayList<>();
        courseList = new ArrayList<>();
        shopList = new ArrayList<>();
        goodsList = new ArrayList<>();
        // The course tab comes first and is pre-checked, which matches the currentType "2" and the
        // loadCourses call at the end of this method.
        sortList.add(new CourseSortLimitBean("2", "在线课程", "0", "", true));
        sortList.add(new CourseSortLimitBean("1", "商品", "0", "", false));
        sortList.add(new CourseSortLimitBean("3", "店铺", "0", "", false));

        typeAdapter = new CourseTypeLimitAdapter(R.layout.item_course_type_limit, sortList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        collectTypeRv.setLayoutManager(linearLayoutManager);
        collectTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);
        // collectRv gets no adapter here; one of the three is attached only when its first page
        // arrives in showCourses, showGoods or showShops.
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        courseAdapter = new CollectCourseAdapter(R.layout.item_collect_course, courseList);
        // The row's selection button and its content area are both registered as child click
        // targets, and the handlers below tell them apart by view id.
        courseAdapter.addChildClickViewIds(R.id.choose_all_btn, R.id.content_view);
        courseAdapter.setOnItemChildClickListener(this::onCourseChildClick);
        goodsAdapter = new CollectGoodsAdapter(R.layout.item_collect_goods, goodsList);
        goodsAdapter.addChildClickViewIds(R.id.choose_all_btn, R.id.content_view);
        goodsAdapter.setOnItemChildClickListener(this::onGoodsChildClick);
        shopAdapter = new CollectShopAdapter(R.layout.item_collect_store, shopList);
        shopAdapter.addChildClickViewIds(R.id.choose_all_btn, R.id.content_view);
        shopAdapter.setOnItemChildClickListener(this::onShopChildClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // The starting state mirrors the pre-checked course tab: a fresh first page of courses.
        currentType = "2";
        presenter.loadCourses(0);
    }

    /**
     * Selects tab i alone: it clears every is_check, sets the clicked one, redraws the strip,
     * stores the tab's id as currentType and asks for a fresh page of that kind. The list keeps
     * showing the old adapter until the response arrives, and an id other than "1", "2" or "3"
     * loads nothing.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View v, int i) {
        for (int k = 0; k < sortList.size(); k++) {
            sortList.get(k).is_check = false;
        }
        sortList.get(i).is_check = true;
        typeAdapter.setNewInstance(sortList);
        typeAdapter.notifyDataSetChanged();
        currentType = sortList.get(i).id;
        if (currentType.equals("1")) {
            presenter.loadGoods(0);
        } else if (currentType.equals("2")) {
            presenter.loadCourses(0);
        } else if (currentType.equals("3")) {
            presenter.loadShops(0);
        }
    }


    /**
     * Course row clicks: the selection button flips only that row's is_check, and the content area
     * opens CourseDetailActivity with the row's goods_id under the "id" extra.
     */
    private void onCourseChildClick(BaseQuickAdapter adapter, View v, int i) {
        switch (v.getId()) {
            case R.id.choose_all_btn:
                if (courseList.get(i).is_check) {
                    courseList.get(i).is_check = false;
                } else {
                    courseList.get(i).is_check = true;
                }
                courseAdapter.setNewInstance(courseList);
                courseAdapter.notifyDataSetChanged();
                break;
            case R.id.content_view:
                startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", courseList.get(i).goods_id));
                break;
            default:
                break;
        }
    }


    /**
     * Goods row clicks: the selection button flips that row's is_check, and the content area opens
     * GoodsDetailActivity with the row's goods_id under "goods_id".
     */
    private void onGoodsChildClick(BaseQuickAdapter adapter, View v, int i) {
        switch (v.getId()) {
            case R.id.choose_all_btn:
                if (goodsList.get(i).is_check) {
                    goodsList.get(i).is_check = false;
                } else {
                    goodsList.get(i).is_check = true;
                }
                goodsAdapter.setNewInstance(goodsList);
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.content_view:
                startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(i).goods_id));
                break;
            default:
                break;
        }
    }

    /**
     * Shop row clicks: the selection button flips that row's is_check, and the content area opens
     * the store page.
     */
    private void onShopChildClick(BaseQuickAdapter adapter, View v, int i) {
        switch (v.getId()) {
            case R.id.choose_all_btn:
                if (shopList.get(i).is_check) {
                    shopList.get(i).is_check = false;
                } else {
                    shopList.get(i).is_check = true;
                }
                shopAdapter.setNewInstance(shopList);
                shopAdapter.notifyDataSetChanged();
                break;
            case R.id.content_view:
                // Passes the row's goods_id as "id" and its name as "title", plus the latitude and
                // longitude held by MyApplication.
                startActivity(new Intent(context, StoreMainActivity.class).putExtra("id", shopList.get(i).goods_id).putExtra("title", shopList.get(i).name)
                        .putExtra("lat", MyApplication.getLat()).putExtra("lng", MyApplication.getLng()));
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads page 0 of the current tab; any currentType other than "1" or "2"
     * falls through to shops.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (currentType.equals("1")) {
            presenter.loadGoods(0);
        } else if (currentType.equals("2")) {
            presenter.loadCourses(0);
        } else {
            presenter.loadShops(0);
        }
    }

    /**
     * Load-more passes 1 to the loader for the current tab, with the same fall-through to shops as
     * onRefresh.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (currentType.equals("1")) {
            presenter.loadGoods(1);
        } else if (currentType.equals("2")) {
            presenter.loadCourses(1);
        } else {
            presenter.loadShops(1);
        }
    }

    /**
     * Called when a list load fails. A type above 0 marks a failed load-more, so that animation is
     * closed; otherwise the refresh animation is closed. Either one closes after 1000 ms.
     */
    @Override
    public void showListError(String msg, int type) {
        showToast(msg);
        if (type > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Leaves selection mode the way the manage button does: label, bottom bar, refresh and
     * load-more are restored and isEditMode goes back to true. It then reloads page 0 of the
     * current tab so the list reflects the deletion.
     */
    @Override
    public void showDeleteSuccess(String msg) {
        showToast(msg);
        glBtn.setText("管理");
        bottomView.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        isEditMode = true;

        if (currentType.equals("1")) {
            presenter.loadGoods(0);
        } else if (currentType.equals("2")) {
            presenter.loadCourses(0);
        } else {
            presenter.loadShops(0);
        }
    }

    @Override
    public void showDeleteError(String msg) {
        showToast(msg);
    }

    /**
     * A type above 0 is a load-more result. A non-empty page is appended; an empty page closes
     * load-more and marks no more data, so the footer stops asking. Otherwise this is a fresh
     * page: the manage button shows only when rows exist, and resetNoMoreData lets load-more work
     * again.
     */
    @Override
    public void showCourses(MyCollectCourseListBean t, int type) {
        if (type > 0) {
            if (t.list.size() > 0) {
                courseList.addAll(t.list);
                courseAdapter.setNewInstance(courseList);
                courseAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // The old list object is emptied first, then the field points at the response's list,
            // which is handed to the adapter; later load-more appends go into that list.
            courseList.clear();
            courseList = t.list;
            if (courseList.size() > 0) {
                glBtn.setVisibility(View.VISIBLE);
            } else {
                glBtn.setVisibility(View.GONE);
            }
            // Attaching the adapter here is what switches the shared RecyclerView to this tab, so
            // after a tab change the new rows appear only once their first page has loaded.
            collectRv.setAdapter(courseAdapter);
            courseAdapter.setEmptyView(R.layout.no_datas_collect_view);
            courseAdapter.setNewInstance(courseList);
            courseAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * Same flow as showCourses, applied to shopList and shopAdapter.
     */
    @Override
    public void showShops(MyCollectShopListBean t, int type) {
        if (type > 0) {
            if (t.list.size() > 0) {
                shopList.addAll(t.list);
                shopAdapter.setNewInstance(shopList);
                shopAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // As with courses, the field is repointed at the response list after the old one is
            // emptied.
            shopList.clear();
            shopList = t.list;
            if (shopList.size() > 0) {
                glBtn.setVisibility(View.VISIBLE);
            } else {
                glBtn.setVisibility(View.GONE);
            }
            collectRv.setAdapter(shopAdapter);
            shopAdapter.setEmptyView(R.layout.no_datas_collect_view);
            shopAdapter.setNewInstance(shopList);
            shopAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * Same flow as showCourses, applied to goodsList and goodsAdapter.
     */
    @Override
    public void showGoods(MyCollectGoodsListBean t, int type) {
        if (type > 0) {
            if (t.list.size() > 0) {
                goodsList.addAll(t.list);
                goodsAdapter.setNewInstance(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            goodsList.clear();
            goodsList = t.list;
            if (goodsList.size() > 0) {
                glBtn.setVisibility(View.VISIBLE);
            } else {
                glBtn.setVisibility(View.GONE);
            }
            // Switches the shared RecyclerView to the goods adapter when a fresh goods page
            // arrives.
            collectRv.setAdapter(goodsAdapter);
            goodsAdapter.setEmptyView(R.layout.no_datas_collect_view);
            goodsAdapter.setNewInstance(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 为 true 时列表处于普通状态，不显示选择框
     */
    private boolean isEditMode = true;

    /**
     * Handles the manage button, the bar's select-all button and delete. The shared RecyclerView
     * rows have their own choose_all_btn, but those are routed through the adapters' child click
     * listeners instead.
     */
    @OnClick({R.id.gl_btn, R.id.choose_all_btn, R.id.del_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gl_btn:
                // A false isEditMode means selection mode is on, so this branch leaves it and
                // clears is_show on the current tab's rows. Their is_check values are left as they
                // are.
                if (!isEditMode) {
                    glBtn.setText("管理");
                    bottomView.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    isEditMode = true;
                    if (currentType.equals("1")) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).is_show = false;
                        }
                        goodsAdapter.setNewInstance(goodsList);
                        goodsAdapter.notifyDataSetChanged();
                    } else if (currentType.equals("2")) {
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).is_show = false;
                        }
                        courseAdapter.setNewInstance(courseList);
                        courseAdapter.notifyDataSetChanged();
                    } else if (currentType.equals("3")) {
                        for (int i = 0; i < shopList.size(); i++) {
                            shopList.get(i).is_show = false;
                        }
                        shopAdapter.setNewInstance(shopList);
                        shopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // While selection mode is on, refresh and load-more are disabled, so the list
                    // is not replaced or extended under the selection.
                    glBtn.setText("完成");
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    bottomView.setVisibility(View.VISIBLE);
                    isEditMode = false;
                    if (currentType.equals("1")) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).is_show = true;
                        }
                        goodsAdapter.setNewInstance(goodsList);
                        goodsAdapter.notifyDataSetChanged();
                    } else if (currentType.equals("2")) {
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).is_show = true;
                        }
                        LogUtils.log(courseList);
                        courseAdapter.setNewInstance(courseList);
                        courseAdapter.notifyDataSetChanged();
                    } else if (currentType.equals("3")) {
                        for (int i = 0; i < shopList.size(); i++) {
                            shopList.get(i).is_show = true;
                        }
                        shopAdapter.setNewInstance(shopList);
                        shopAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.choose_all_btn:
                // Each row's is_check is inverted rather than set to one value. With row A checked
                // and row B unchecked, a press leaves A unchecked and B checked; the bar's check
                // box is flipped separately.
                if (currentType.equals("1")) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).is_check) {
                            goodsList.get(i).is_check = false;
                        } else {
                            goodsList.get(i).is_check = true;
                        }
                    }
                    goodsAdapter.setNewInstance(goodsList);
                    goodsAdapter.notifyDataSetChanged();
                } else if (currentType.equals("2")) {
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).is_check) {
                            courseList.get(i).is_check = false;
                        } else {
                            courseList.get(i).is_check = true;
                        }
                    }
                    courseAdapter.setNewInstance(courseList);
                    courseAdapter.notifyDataSetChanged();
                } else if (currentType.equals("3")) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).is_check) {
                            shopList.get(i).is_check = false;
                        } else {
                            shopList.get(i).is_check = true;
                        }
                    }
                    shopAdapter.setNewInstance(shopList);
                    shopAdapter.notifyDataSetChanged();
                }
                if (chooseAllCb.isChecked()) {
                    chooseAllCb.setChecked(false);
                } else {
                    chooseAllCb.setChecked(true);
                }
                break;
            case R.id.del_btn:
                // Collects the del_id of each checked row in the current tab, each followed by a
                // comma. For example, checked rows with del_id 7 and 9 give "7,9,", and the last
                // comma is cut off before the call.
                String ids = "";
                if (currentType.equals("1")) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).is_check) {
                            ids = ids + goodsList.get(i).del_id + ",";
                        }
                    }
                } else if (currentType.equals("2")) {
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).is_check) {
                            ids = ids + courseList.get(i).del_id + ",";
                        }
                    }
                } else if (currentType.equals("3")) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).is_check) {
                            ids = ids + shopList.get(i).del_id + ",";
                        }
                    }
                }
                // With nothing checked, ids stays empty and no delete request is sent.
                if (ids.length() > 0) {
                    presenter.deleteCollect(ids.substring(0, ids.length() - 1));
                }
                break;
            default:
                break;
        }
    }

    public class CollectCourseAdapter extends BaseQuickAdapter<MyCollectCourseListBean.courseBean, BaseViewHolder> {

        public CollectCourseAdapter(int layoutResId, @Nullable List<MyCollectCourseListBean.courseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectCourseListBean.courseBean bean) {
            convertCourse(helper, bean);
        }

        /**
         * Binds one course row: the title comes from name, and nandu and shichang are joined by
         * two spaces.
         */
        protected void convertCourse(BaseViewHolder helper, MyCollectCourseListBean.courseBean bean) {

            // setGone(id, false) makes the selection button visible, so a row shows its check box
            // only while is_show is true.
            if(bean.is_show){
                helper.setGone(R.id.choose_all_btn, false);
            }else {
                helper.setGone(R.id.choose_all_btn, true);
            }

            CheckBox chooseAllCb = helper.getView(R.id.choose_all_cb);

            // The row's check box is set from is_check on every bind, so after a flip and
            // notifyDataSetChanged the box follows the bean.
            chooseAllCb.setChecked(bean.is_check);

            helper.setText(R.id.course_name_txt, bean.name);
            helper.setText(R.id.ks_txt, bean.nandu + "  " + bean.shichang);
            // Glide loads thumb into img_v using the adapter's context.
            Glide.with(getContext()).load(bean.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }

    public class CollectGoodsAdapter extends BaseQuickAdapter<MyCollectGoodsListBean.goodsBean, BaseViewHolder> {

        public CollectGoodsAdapter(int layoutResId, @Nullable List<MyCollectGoodsListBean.goodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectGoodsListBean.goodsBean bean) {
            convertGoods(helper, bean);
        }

        /**
         * Binds one goods row: name, min_price as plain text, min_market_price with a ¥ prefix,
         * and thumb into goods_img.
         */
        protected void convertGoods(BaseViewHolder helper, MyCollectGoodsListBean.goodsBean bean) {
            if(bean.is_show){
                helper.setGone(R.id.choose_all_btn, false);
            }else {
                helper.setGone(R.id.choose_all_btn, true);
            }

            CheckBox chooseAllCb = helper.getView(R.id.choose_all_cb);

            chooseAllCb.setChecked(bean.is_check);

            helper.setText(R.id.goods_name_txt, bean.name);
            helper.setText(R.id.price_txt, bean.min_price);

            TextView yPrice = helper.getView(R.id.price_txt1);
            yPrice.setText("¥" + bean.min_market_price);
            // setFlags replaces the paint's flags, so anti-aliasing is set again next to the
            // strike-through for the crossed-out market price.
            yPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Glide.with(getContext()).load(bean.thumb).into((ImageView) helper.getView(R.id.goods_img));
        }
    }

    public class CollectShopAdapter extends BaseQuickAdapter<MyCollectShopListBean.shopBean, BaseViewHolder> {

        public CollectShopAdapter(int layoutResId, @Nullable List<MyCollectShopListBean.shopBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectShopListBean.shopBean bean) {
            convertShop(helper, bean);
        }

        /**
         * Binds one shop row: name, star into x_txt, pl_num into comment_count_txt, and thumb into
         * img_v.
         */
        protected void convertShop(BaseViewHolder helper, MyCollectShopListBean.shopBean bean) {
            if(bean.is_show){
                helper.setGone(R.id.choose_all_btn, false);
            }else {
                helper.setGone(R.id.choose_all_btn, true);
            }

            CheckBox chooseAllCb = helper.getView(R.id.choose_all_cb);

            chooseAllCb.setChecked(bean.is_check);

            helper.setText(R.id.shop_name_txt, bean.name);
            helper.setText(R.id.x_txt, bean.star);
            helper.setText(R.id.comment_count_txt, bean.pl_num);
            Glide.with(getContext()).load(bean.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }
}
