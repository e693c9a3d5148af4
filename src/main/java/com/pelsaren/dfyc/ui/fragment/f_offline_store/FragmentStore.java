/*
 * Shows a paged list of offline stores near a latitude and longitude, and each row holds a
 * horizontal strip of that store's courses. initData reads the coordinates and address from the
 * host MainActivity, sets up the adapter and the pull-to-refresh callbacks, then asks
 * StorePresenter for the first page. The presenter answers through showStores or showError and
 * passes back the same type flag it was given: 0 for a refresh, 1 for load more. A city chosen on
 * another screen arrives as an event, replaces the coordinates and reloads from page one. Tapping
 * a store row, its more button or one of its courses opens a detail screen with the matching id.
 */
package com.pelsaren.dfyc.ui.fragment.f_offline_store;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelsaren.dfyc.bean.CityInfoBean;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.StoreListBean;
import com.pelsaren.dfyc.ui.choose_city.CityMainActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreCourseActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreMainActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BaseFragment;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class FragmentStore extends BaseFragment implements StoreView {
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.location_btn)
    LinearLayout locationBtn;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.store_rv)
    RecyclerView storeRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreAdapter storeAdapter;
    /**
     * The list the store adapter shows. The click handlers index it by adapter position, so after
     * each load it is handed back to the adapter with setNewInstance to keep the two the same.
     */
    private List<StoreListBean.StoreBean> storeList;
    private List<CourseBean> courseList;
    /**
     * Coordinates sent with every store request and passed on to the store page. They are kept as
     * strings, set first from MainActivity and later from a selected city.
     */
    private String lat = "";
    private String lng = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public StorePresenter newPresenter() {
        return new StorePresenter();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(topView).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The host activity must be MainActivity or this cast fails. Concatenating with "" turns
        // the numeric coordinates into strings.
        lat = "" + ((MainActivity) getActivity()).getLatitude();
        lng = "" + ((MainActivity) getActivity()).getLongitude();
        addressTxt.setText(((MainActivity) getActivity()).getAddress());
        storeList = new ArrayList<>();
        courseList = new ArrayList<>();
        storeAdapter = new StoreAdapter(R.layout.item_offline_store, storeList);
        // Only these two child views call onChildClick; a tap anywhere else in a row does nothing.
        storeAdapter.addChildClickViewIds(R.id.load_more_btn, R.id.content_view);
        storeRv.setLayoutManager(new LinearLayoutManager(activity));
        storeRv.setAdapter(storeAdapter);
        storeAdapter.setOnItemChildClickListener(this::onChildClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        ((StorePresenter) presenter).loadStores(lat, lng, 0);
    }

    /**
     * position is an index into storeList. The more button opens the store's course list keyed by
     * shop_id. The row body opens the store page with its id, its name as title and the current
     * coordinates.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.load_more_btn:
                startActivity(new Intent(activity, StoreCourseActivity.class)
                        .putExtra("shop_id", storeList.get(position).id));
                break;
            case R.id.content_view:
                startActivity(new Intent(activity, StoreMainActivity.class)
                        .putExtra("id", storeList.get(position).id)
                        .putExtra("title", storeList.get(position).name)
                        .putExtra("lat", lat)
                        .putExtra("lng", lng));
                break;
            default:
                break;
        }
    }

    /**
     * A refresh asks for type 0, which makes the presenter set its page counter back to 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((StorePresenter) presenter).loadStores(lat, lng, 0);
    }

    /**
     * Load more asks for type 1. The presenter moves its page counter on by one and steps it back
     * if the request fails, so the next try asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((StorePresenter) presenter).loadStores(lat, lng, 1);
    }

    /**
     * The type flag picks which spinner to stop: a failed load more closes the footer, and
     * anything else closes the header. Both close after a 1000 ms delay.
     */
    @Override
    public void showError(String message, int type) {
        showToast(message);
        if (type > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * On load more, a non-empty page is appended to storeList and given back to the adapter. An
     * empty page closes the footer and marks the list as exhausted, which blocks further load more
     * until a refresh calls resetNoMoreData. On a refresh, the old list is emptied and the
     * response's own list becomes storeList, so later pages are appended to that list object.
     */
    @Override
    public void showStores(StoreListBean data, int type) {
        if (type > 0) {
            if (data.shop_list.size() > 0) {
                storeList.addAll(data.shop_list);
                storeAdapter.setNewInstance(storeList);
                storeAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            storeList.clear();
            storeList = data.shop_list;
            storeAdapter.setNewInstance(storeList);
            storeAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }

    }

    /**
     * Opens city selection. The chosen city comes back through onMessage, not as an activity
     * result.
     */
    @OnClick(R.id.location_btn)
    public void onClick() {
        startActivity(new Intent(activity, CityMainActivity.class));
    }

    /**
     * Runs on the main thread, so it can set views directly. Only CITY_SELECTED is handled, and
     * its data must be a CityInfoBean. The new city sets the coordinates, the label, the app-wide
     * city id and MainActivity's address, then reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.CITY_SELECTED) {
            CityInfoBean cityInfoBean = (CityInfoBean) event.data;
            lat = cityInfoBean.lat;
            lng = cityInfoBean.lng;
            addressTxt.setText(cityInfoBean.name);
            BaseApplication.setCityId(cityInfoBean.id);
            ((MainActivity) getActivity()).setAddress(cityInfoBean.name);
            ((StorePresenter) presenter).loadStores(lat, lng, 0);
        }
    }

    /**
     * Binds one StoreBean per row. Each bind builds a new course adapter and layout manager for
     * the row's nested horizontal list, so a recycled row shows the courses of the store now bound
     * to it.
     */
    public class StoreAdapter extends BaseQuickAdapter {

        public StoreAdapter(int layoutResId, @androidx.annotation.Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object o) {
            bindStore(viewHolder, (StoreListBean.StoreBean) o);
        }

        protected void bindStore(BaseViewHolder holder, StoreListBean.StoreBean item) {
            holder.setText(R.id.shop_name_txt, item.name);
            holder.setText(R.id.distance_txt, item.distance_str);
            holder.setText(R.id.x_txt, item.star);
            holder.setText(R.id.comment_count_txt, item.pl_num);

            Glide.with(activity).load(item.thumb).into((ImageView) holder.getView(R.id.img_v));

            StoreCourseAdapter courseAdapter = new StoreCourseAdapter(R.layout.item_store_course_tj, item.ke_list);
            RecyclerView courseRv = holder.getView(R.id.course_rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            courseRv.setLayoutManager(linearLayoutManager);
            courseRv.setAdapter(courseAdapter);

            // The lambda captures this row's item, so the clicked position indexes that store's
            // ke_list and not a shared list.
            courseAdapter.setOnItemClickListener((adapter, view, position) ->
                    onCourseClick(item, adapter, view, position));
        }

        private void onCourseClick(StoreListBean.StoreBean item, BaseQuickAdapter adapter, View view, int position) {
            startActivity(new Intent(getContext(), CourseDetailCanBuyActivity.class)
                    .putExtra("id", item.ke_list.get(position).id));
        }
    }

    /**
     * Binds one CourseBean per cell of a store's course strip. It sets no click handling itself;
     * the store adapter attaches that when it binds the row.
     */
    public class StoreCourseAdapter extends BaseQuickAdapter {

        public StoreCourseAdapter(int layoutResId, @androidx.annotation.Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object o) {
            bindCourse(viewHolder, (CourseBean) o);
        }

        protected void bindCourse(BaseViewHolder holder, CourseBean item) {
            holder.setText(R.id.course_name_txt, item.name);
            holder.setText(R.id.course_type_txt, item.type_str);
            holder.setText(R.id.count_txt, item.stu_num);
            Glide.with(activity).load(item.thumb).into((ImageView) holder.getView(R.id.img_v));
        }

    }
}
