/*
 * Builds the home screen: two ad banners, a fixed row of five category icons, a horizontal
 * live-course strip and a vertical online-course list. One home-index request from HomePresenter
 * fills all of them. initData reads the coordinates from the host MainActivity, sets up the views
 * and adapters, then loads; pull-to-refresh and a city-selection event repeat the same load with
 * the current coordinates. showHomeIndex spreads the response over the banners, the check-in
 * labels, the lists, the app-wide city id and the service endpoint. showError only stops the
 * spinner and shows the message.
 */
package com.pelsaren.dfyc.ui.fragment.home;

import android.content.Intent;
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
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.banner.AdBannerAdapter;
import com.pelsaren.dfyc.bean.CityInfoBean;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.HomeIndexBean;
import com.pelsaren.dfyc.bean.IconSortBean;
import com.pelsaren.dfyc.bean.LiveBean;
import com.pelsaren.dfyc.ui.adapter.LiveCourseAdapter;
import com.pelsaren.dfyc.ui.adapter.OnlineCourseAdapter;
import com.pelsaren.dfyc.ui.article.ArticleMainActivity;
import com.pelsaren.dfyc.ui.choose_city.CityMainActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.course.LiveCourseActivity;
import com.pelsaren.dfyc.ui.course.OfflineCourseActivity;
import com.pelsaren.dfyc.ui.course.OnlineCourseActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.search.SearchActivity;
import com.pelsaren.dfyc.ui.shop.ShopMainActivity;
import com.pelsaren.dfyc.ui.sign.SignMainActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zhpan.bannerview.BannerViewPager;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BaseFragment;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class FragmentHome extends BaseFragment implements HomeView {

    /**
     * The data behind the online course list. Each response replaces it as a whole, so click
     * positions match what the adapter shows.
     */
    private List<CourseBean> onlineList;
    private List<LiveBean> liveList;
    /**
     * Fixed at five entries in initData. Their ids are the keys onIconClick matches on.
     */
    private List<IconSortBean> iconList;
    @BindView(R.id.sign_status_txt)
    SuperTextView signStatusTxt;
    @BindView(R.id.live_class_btn)
    TextView liveClassBtn;
    @BindView(R.id.online_class_btn)
    TextView onlineclassBtn;
    @BindView(R.id.banner_img1)
    ImageView bannerImg1;
    @BindView(R.id.banner_img2)
    ImageView bannerImg2;
    @BindView(R.id.location_btn)
    LinearLayout locationBtn;
    @BindView(R.id.sign_day_txt)
    TextView signDayTxt;
    @BindView(R.id.sign_btn_view)
    LinearLayout signBtnView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.live_class_rv)
    RecyclerView liveClassRv;
    @BindView(R.id.online_class_rv)
    RecyclerView onlineClassRv;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.jk_ad_banner)
    BannerViewPager bannerJkAd;
    @BindView(R.id.icon_rv)
    RecyclerView iconRv;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    private String cachedAddress = "";
    /**
     * Coordinates sent with each home-index request, kept as strings and replaced when a city is
     * selected.
     */
    private String lat = "";
    private String lng = "";

    private IconAdapter iconAdapter;
    private LiveCourseAdapter liveAdapter;
    private OnlineCourseAdapter onlineAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public HomePresenter newPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The banners are paused and resumed together with the fragment, so their timed paging follows
     * the fragment's visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
        bannerView.onPause();
        bannerJkAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.onResume();
        bannerJkAd.onResume();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(topView).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // Needs MainActivity as the host. Concatenating with "" turns the numeric coordinates into
        // strings.
        lat = "" + ((MainActivity) getActivity()).getLatitude();
        lng = "" + ((MainActivity) getActivity()).getLongitude();

        // Both banners get the same styling, a 4000 ms page interval and AdBannerAdapter pages.
        // Their content arrives later through create in showHomeIndex.
        bannerView.setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setAdapter(new AdBannerAdapter())
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setIndicatorStyle(4)
                .setPageStyle(0)
                .setInterval(4000)
                .setIndicatorSliderColor(ContextCompat.getColor(activity, R.color.bg_color), ContextCompat.getColor(activity, R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        getResources().getDimensionPixelOffset(R.dimen.dp_5));

        bannerJkAd.setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setAdapter(new AdBannerAdapter())
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setIndicatorStyle(4)
                .setPageStyle(0)
                .setInterval(4000)
                .setIndicatorSliderColor(ContextCompat.getColor(activity, R.color.bg_color), ContextCompat.getColor(activity, R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        getResources().getDimensionPixelOffset(R.dimen.dp_5));

        // Each id here must match a string tested in onIconClick; an icon whose id matches none
        // does nothing when tapped. The third argument is a drawable resource id, not a URL.
        iconList = new ArrayList<>();
        iconList.add(new IconSortBean("online", "在线课堂", R.mipmap.home_sort_img1));
        iconList.add(new IconSortBean("live", "直播课堂", R.mipmap.home_sort_img2));
        iconList.add(new IconSortBean("offline", "线下课堂", R.mipmap.home_sort_img3));
        iconList.add(new IconSortBean("shop", "商城", R.mipmap.home_sort_img4));
        iconList.add(new IconSortBean("xingti", "形体课堂", R.mipmap.home_sort_img5));

        liveList = new ArrayList<>();
        onlineList = new ArrayList<>();
        iconAdapter = new IconAdapter(R.layout.item_home_icon, iconList);
        LinearLayoutManager iconLayoutManager = new LinearLayoutManager(activity);
        iconLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconRv.setLayoutManager(iconLayoutManager);
        iconRv.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> onIconClick(adapter, view, position));

        liveAdapter = new LiveCourseAdapter(R.layout.item_home_live_course, liveList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveClassRv.setLayoutManager(layoutManager);
        liveClassRv.setAdapter(liveAdapter);
        // The live strip's listener does nothing when an item is tapped.
        liveAdapter.setOnItemClickListener(FragmentHome::onLiveCourseClick);

        onlineAdapter = new OnlineCourseAdapter(R.layout.item_home_online_course, onlineList);
        onlineClassRv.setLayoutManager(new LinearLayoutManager(activity));
        onlineClassRv.setAdapter(onlineAdapter);
        onlineAdapter.setOnItemClickListener(this::onOnlineCourseClick);

        // No load-more listener is set here; the home index is loaded as a whole on each refresh.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        ((HomePresenter) presenter).loadHomeIndex(lat, lng);
    }

    /**
     * Dispatches on the tapped icon's id, not its position, so reordering iconList does not change
     * where each icon leads.
     */
    private void onIconClick(BaseQuickAdapter adapter, View view, int position) {
        if (iconList.get(position).id.equals("online")) {
            startActivity(new Intent(activity, OnlineCourseActivity.class));
        } else if (iconList.get(position).id.equals("live")) {
            startActivity(new Intent(activity, LiveCourseActivity.class));
        } else if (iconList.get(position).id.equals("offline")) {
            startActivity(new Intent(activity, OfflineCourseActivity.class));
        } else if (iconList.get(position).id.equals("shop")) {
            startActivity(new Intent(activity, ShopMainActivity.class));
        } else if (iconList.get(position).id.equals("xingti")) {
            startActivity(new Intent(activity, ArticleMainActivity.class));
        }
    }

    /**
     * position indexes onlineList, which showHomeIndex keeps pointing at the adapter's current
     * data. The course id is sent as the id extra.
     */
    private void onOnlineCourseClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(activity, CourseDetailActivity.class)
                .putExtra("id", onlineList.get(position).id));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((HomePresenter) presenter).loadHomeIndex(lat, lng);
    }

    /**
     * Stops the refresh header after 1000 ms, then applies each part of the response. City info
     * and the service endpoint are applied only when not empty, so a response without them keeps
     * the earlier city id, label and endpoint. The city name is also passed to MainActivity so
     * that other screens read the same address.
     */
    @Override
    public void showHomeIndex(HomeIndexBean data) {
        refreshLayout.finishRefresh(1000);
        if (!EmptyUtils.isEmpty(data.city_info)) {
            BaseApplication.setCityId(data.city_info.id);
            addressTxt.setText(data.city_info.name);
            ((MainActivity) getActivity()).setAddress(data.city_info.name);
        }

        if (!EmptyUtils.isEmpty(data.api_kefu)) {
            MyApplication.setKefuApi(data.api_kefu);
        }

        // create gives each banner its own ad list from the response.
        bannerView.create(data.top_ad);
        bannerJkAd.create(data.jk_ad);

        signDayTxt.setText(data.dk_num);
        // Any positive is_daka counts as checked in today; zero or less shows the other status
        // text.
        if (data.is_daka > 0) {
            signStatusTxt.setText("今日已打卡");
        } else {
            signStatusTxt.setText("今日未打卡");
        }

        // The fields are reassigned, not copied into, so the click handlers and the adapters index
        // the same lists.
        liveList = data.zhibo_list;
        liveAdapter.setNewInstance(liveList);
        liveAdapter.notifyDataSetChanged();

        onlineList = data.ke_list;
        onlineAdapter.setNewInstance(onlineList);
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike on success, the header closes at once, before the message is shown.
     */
    @Override
    public void showError(String message) {
        refreshLayout.finishRefresh();
        showToast(message);
    }

    /**
     * One handler serves all the listed ids. jk_ad_banner is bound here but has no case in the
     * switch, so it falls through to default and does nothing.
     */
    @OnClick({R.id.location_btn, R.id.sign_btn_view, R.id.live_class_btn, R.id.online_class_btn,
            R.id.banner_img1, R.id.banner_img2, R.id.jk_ad_banner, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banner_img1:
                showToast("敬请期待");
                break;
            case R.id.banner_img2:
                showToast("敬请期待");
                break;
            case R.id.live_class_btn:
                startActivity(new Intent(activity, LiveCourseActivity.class));
                break;
            case R.id.location_btn:
                startActivity(new Intent(activity, CityMainActivity.class));
                break;
            case R.id.online_class_btn:
                startActivity(new Intent(activity, OnlineCourseActivity.class));
                break;
            case R.id.search_btn:
                startActivity(new Intent(activity, SearchActivity.class).putExtra("type", "1"));
                break;
            case R.id.sign_btn_view:
                startActivity(new Intent(activity, SignMainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * On CITY_SELECTED the event data is taken as a CityInfoBean. It updates the coordinates, the
     * label, the city id and MainActivity's address, then reloads the home index. It runs on the
     * main thread, so it can set views directly.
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
            ((HomePresenter) presenter).loadHomeIndex(lat, lng);
        }
    }

    // Live course items have no click action.
    private static void onLiveCourseClick(BaseQuickAdapter adapter, View view, int position) {}

    /**
     * Binds one icon cell: the label text, and an image loaded by Glide from the entry's resource
     * id.
     */
    public class IconAdapter extends BaseQuickAdapter {
        public IconAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object o) {
            bindIcon(viewHolder, (IconSortBean) o);
        }

        protected void bindIcon(BaseViewHolder holder, IconSortBean item) {
            holder.setText(R.id.txt_view, item.name);
            // imgUrl holds the drawable resource id set in initData. Passing it as an Integer
            // makes Glide load it as a resource.
            Glide.with(activity)
                    .load(Integer.valueOf(item.imgUrl))
                    .into((ImageView) holder.getView(R.id.img_view));
        }
    }
}
