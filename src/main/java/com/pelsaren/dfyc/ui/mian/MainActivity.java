/*
 * Runs the app's five-tab main screen. Each menu item carries its tab index as a tag, and a tap
 * calls next(), which passes the index to selectTab. selectTab creates each tab's fragment the
 * first time it is chosen, swaps it into a single container and recolours the menu. After that,
 * initData asks for storage, location and phone-state permissions through RxPermissions. Only if
 * all are granted does it start a single high-accuracy location fix, whose callback writes the
 * coordinates into this activity's fields and into MyApplication as strings. The static
 * currentActivity is set in initView and used by initData as the permission context, so initView
 * has to run first.
 */
package com.pelsaren.dfyc.ui.mian;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.ui.fragment.f_circle.FragmentCircle;
import com.pelsaren.dfyc.ui.fragment.f_course_selection.FragmentCourseSelection;
import com.pelsaren.dfyc.ui.fragment.f_offline_store.FragmentStore;
import com.pelsaren.dfyc.ui.fragment.home.FragmentHome;
import com.pelsaren.dfyc.ui.fragment.mine.FragmentMine;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.view.show_img.ScreenSize;
import com.zzh.exclusive.base.BaseOtherActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class MainActivity extends BaseOtherActivity {

    /**
     * Holds one LinearLayout per tab, with the ImageView at child 0 and the TextView at child 1.
     * updateMenuIcons relies on that order, and on child index i matching row i of iconResources.
     */
    @BindView(R.id.menu_container)
    LinearLayout menuContainer;
    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    //上次点击返回的时间
    private long lastBackTime = 0;
    // 当前展示页的下标
    private int currentTab;
    // fragment的集合
    private FragmentHome homeFragment;
    /**
     * Like homeFragment, these stay null until their tab is first selected. After that the same
     * instance is only hidden and shown, never added again.
     */
    private FragmentStore storeFragment;
    private FragmentCircle circleFragment;
    private FragmentCourseSelection courseFragment;
    private FragmentMine mineFragment;
    /**
     * Assigned in initView. A selectTab call before that hits a null here, and its catch block
     * swallows the exception.
     */
    private FragmentManager fragmentManager;
    // 导航栏图标（未选中、选中）
    private int[][] iconResources = {
            {R.mipmap.home_unclick_img, R.mipmap.home_click_img},
            {R.mipmap.course_selection_unclick_img, R.mipmap.course_selection_click_img},
            {R.mipmap.shop_unclick, R.mipmap.shop_click},
            {R.mipmap.circle_unclick, R.mipmap.circle_click},
            {R.mipmap.mine_unclick_img, R.mipmap.mine_click_img}
    };
    /**
     * The RxPermissions request over this array emits a single Boolean, which is true only if
     * every permission in it is granted.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Static handle on the live instance, set in initView and nulled in onDestroy. initData and
     * updateMenuIcons use it as their context, so they cannot work while it is null.
     */
    public static Activity currentActivity;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Nothing in this class writes this field; the location callback stores only coordinates.
     */
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Both stay 0 until a fix arrives. onLocationChanged also resets them to 0 on a null location,
     * so 0,0 means no position.
     */
    private double longitude = 0;
    private double latitude = 0;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void initImmersionBar(boolean enable) {
        // Always passes false, whatever value the caller gave.
        super.initImmersionBar(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        currentActivity = this;
        fragmentManager = getSupportFragmentManager();
        // Adds the home fragment on first launch, which is why fragmentManager must be assigned on
        // the line above.
        selectTab(0);
        // Stores the display size in pixels in the static ScreenSize fields.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenSize.screenHeight = dm.heightPixels;
        ScreenSize.screenWidth = dm.widthPixels;
    }

    @Override
    protected void initData() {
        // The cast needs currentActivity, which initView sets. The combined result goes to
        // onPermissionResult.
        new RxPermissions((FragmentActivity) currentActivity).request(permissions).subscribe((Consumer<Boolean>) this::onPermissionResult);
    }

    /**
     * False means at least one permission was refused. In that case only a toast is shown and
     * location never starts, so the coordinates stay 0.
     */
    private void onPermissionResult(Boolean permissionResult) {
        if (!permissionResult) {
            showToast("无法获取权限，请在设置中授权");
        } else {
            startLocation();
        }
    }


    // 点击导航栏 改变下标 展示其他页面
    public void next(View v) {
        // The tag must be the tab index as text. For example, tag "2" selects the store tab. A
        // non-numeric or missing tag throws here, outside selectTab's try block.
        selectTab(Integer.parseInt(v.getTag().toString()));
    }

    /**
     * Inside one transaction, hides every fragment created so far, then adds or shows the one for
     * position, so only that one is visible after commit. Example: the first tap on tab 3 while
     * home is showing hides home and adds a new FragmentCircle; a later tap on 3 just shows it
     * again. A position outside 0 to 4 hides everything and shows nothing, yet the icons are still
     * updated.
     */
    public void selectTab(int position) {
        try {
            // 改变当前选中的导航栏
            updateMenuIcons(position);

            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            // 隐藏所有页面
            hideFragments(fragmentTransaction);
            // Recorded before the switch, even for a position that matches no case.
            this.currentTab = position;
            switch (currentTab) {
                case 0:
                    if (homeFragment == null) {
                        //如果没有就新创建实例化
                        homeFragment = new FragmentHome();
                        fragmentTransaction.add(R.id.main_fragment_container, homeFragment);
                    } else {
                        //如果有就直接显示出来
                        fragmentTransaction.show(homeFragment);
                    }
                    break;
                case 1:
                    if (courseFragment == null) {
                        //如果没有就新创建实例化
                        courseFragment = new FragmentCourseSelection();
                        fragmentTransaction.add(R.id.main_fragment_container, courseFragment);
                    } else {
                        //如果有就直接显示出来
                        fragmentTransaction.show(courseFragment);
                    }
                    break;
                case 2:
                    if (storeFragment == null) {
                        //如果没有就新创建实例化
                        storeFragment = new FragmentStore();
                        fragmentTransaction.add(R.id.main_fragment_container, storeFragment);
                    } else {
                        //如果有就直接显示出来
                        fragmentTransaction.show(storeFragment);
                    }
                    break;
                case 3:
                    if (circleFragment == null) {
                        //如果没有就新创建实例化
                        circleFragment = new FragmentCircle();
                        fragmentTransaction.add(R.id.main_fragment_container, circleFragment);
                    } else {
                        //如果有就直接显示出来
                        fragmentTransaction.show(circleFragment);
                    }
                    break;
                case 4:
                    if (mineFragment == null) {
                        //如果没有就新创建实例化
                        mineFragment = new FragmentMine();
                        fragmentTransaction.add(R.id.main_fragment_container, mineFragment);
                    } else {
                        //如果有就直接显示出来
                        fragmentTransaction.show(mineFragment);
                    }
                    break;
            }
            // Any exception thrown while building or committing is printed and swallowed. The menu
            // icons have already changed by then.
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were created, and therefore added, are hidden.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (circleFragment != null) {
            transaction.hide(circleFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (storeFragment != null) {
            transaction.hide(storeFragment);
        }
    }

    // 更改导航栏文字颜色和图标颜色
    private void updateMenuIcons(int position) {
        try {
            // Gives the child at position the selected icon and btn_end_color, and every other
            // child the unselected icon and text_black. If there are more children than
            // iconResources rows, the array index fails and the catch swallows it.
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                LinearLayout view = (LinearLayout) menuContainer.getChildAt(i);
                TextView textView = (TextView) view.getChildAt(1);
                ImageView imageView = (ImageView) view.getChildAt(0);
                if (i != position) {
                    imageView.setImageDrawable(getResources().getDrawable(iconResources[i][0]));
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(currentActivity, R.color.text_black));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(iconResources[i][1]));
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(currentActivity, R.color.btn_end_color));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始定位
    public void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // Every fix is routed through locationListener to onLocationChanged.
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();

        //不允许模拟定位
        locationOption.setMockEnable(false);
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }
        // The settings below take effect through the setLocationOption and startLocation calls at
        // the end: high accuracy, an address with the result, a single fix, and no cached
        // position.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回是否是要地址
        locationOption.setNeedAddress(true);
        //设置是否单次定位
        locationOption.setOnceLocation(true);
        //设置是否使用缓存
        locationOption.setLocationCacheEnable(false);
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = location -> onLocationChanged(location);


    /**
     * Copies the fix into this activity's fields and into MyApplication as strings; for example,
     * latitude 31.2 is stored as "31.2". A null location writes 0 to both fields and "0" to both
     * strings.
     */
    private void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            setLongitude(amapLocation.getLongitude());
            setLatitude(amapLocation.getLatitude());
            MyApplication.setLat(amapLocation.getLatitude() + "");
            MyApplication.setLng(amapLocation.getLongitude() + "");
        } else {
            showLoading();
            setLongitude(0);
            setLatitude(0);
            MyApplication.setLat("0");
            MyApplication.setLng("0");
        }
    }

    /**
     * Does nothing when location never started, for example after permissions were refused.
     */
    private void releaseLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocation();
        // Cleared after the client is released, so the static no longer points at a destroyed
        // activity.
        currentActivity = null;
    }

    // 返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with no back press in the last 2000 ms, including the very first press since
        // lastBackTime starts at 0, this shows the hint and restarts the window. A second press
        // inside that window finishes the activity. Either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                showToast("再按一次退出程序");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Only FINISH_MAIN is acted on; other codes on the bus are ignored here.
        if (messageEventBase.code == EventCodes.FINISH_MAIN) {
            finish();
        }
    }
}
