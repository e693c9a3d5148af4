/*
 * Sets up app-wide state when the process starts: it reads the installed version name, registers
 * the LoadSir page-state layouts with loading as the default, starts MobSDK with a MobLink
 * scene-restore listener, and styles dialogs. Static accessors wrap fixed StorageUtils keys, so
 * persisted flags and strings can be read and written from anywhere. The scene listener writes the
 * incoming link parameters through these accessors before it picks the activity to open, so the
 * opened page can read them back.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.course.CourseHdDetailActivity;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.loadsir.EmptyCallback;
import com.zzh.exclusive.loadsir.ErrorCallback;
import com.zzh.exclusive.loadsir.LoadingCallback;
import com.zzh.exclusive.loadsir.TimeoutCallback;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.utils.StorageUtils;

public class MyApplication extends BaseApplication {
    private static volatile MyApplication instance;
    /**
     * The installed version's name, read from the package manager in onCreate.
     */
    public static String versionName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;
        try {
            // If the package lookup fails, the error is logged and versionName keeps its
            // empty-string initial value.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(e);
        }

        // Each callback maps a page state to a layout; because LoadingCallback is the default, a
        // page registered with LoadSir first shows the loading layout until its state is changed.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback(R.layout.base_layout_error))
                .addCallback(new LoadingCallback(R.layout.base_layout_loading))
                .addCallback(new EmptyCallback(R.layout.base_layout_empty))
                .addCallback(new TimeoutCallback(R.layout.base_layout_timeout))
                .setDefaultCallback(LoadingCallback.class)
                .commit();

        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // MobLink asks this listener which activity to open when the app is launched from a shared
        // link.
        MobLink.setRestoreSceneListener(new SceneRestoreListener());

        initDialogSettings();
    }

    private void initDialogSettings() {
        DialogSettings.init();
        DialogSettings.DEBUGMODE = true;
        DialogSettings.buttonTextInfo = new TextInfo()
                .setFontColor(ContextCompat.getColor(this, R.color.col_txt_gray));
        DialogSettings.buttonPositiveTextInfo = new TextInfo()
                .setFontColor(ContextCompat.getColor(this, R.color.col_txt_red));
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    class SceneRestoreListener implements RestoreSceneListener {
        //当找不到场景时会回调
        @Override
        public void notFoundScene(Scene scene) {
        }

        @Override
        public Class<? extends Activity> willRestoreScene(Scene scene) {
            //scene中包含场景的path和页面中传过来的params
            LogUtils.log(scene.getPath() + "----" + scene.getParams());
            // The "pid" and "id" parameters are stored before any path check, so they persist even
            // when the user is sent to LoginActivity or the path is unrecognised; each restore
            // overwrites the previous values.
            setUserName((String) scene.getParams().get("pid"));
            setShareId((String) scene.getParams().get("id"));
            // Each known path opens its detail page only when the auto-login flag is set; for
            // example, "course/detail" with the flag false returns LoginActivity instead of
            // CourseDetailCanBuyActivity.
            if (scene.getPath().equals("goods/detail")) {
                if (isAutoLogin()) {
                    return GoodsDetailActivity.class;
                } else {
                    return LoginActivity.class;
                }
            } else if (scene.getPath().equals("course/detail")) {
                if (isAutoLogin()) {
                    return CourseDetailCanBuyActivity.class;
                } else {
                    return LoginActivity.class;
                }
            } else if (scene.getPath().equals("xx_course/detail")) {
                if (isAutoLogin()) {
                    return CourseHdDetailActivity.class;
                } else {
                    return LoginActivity.class;
                }
            }


            // Paths other than the three checked above return no activity.
            return null;
        }

        //当场景还原完成后会回调
        @Override
        public void completeRestore(Scene scene) {
        }
    }

    public static void setAutoLogin(boolean autoLogin) {
        StorageUtils.put("user_auto_login", autoLogin);
    }

    public static boolean isAutoLogin() {
        return StorageUtils.getBoolean("user_auto_login");
    }

    public static void setFirstIn(boolean firstIn) {
        StorageUtils.put("isFirstIn", firstIn);
    }

    public static boolean isFirstIn() {
        return StorageUtils.getBoolean("isFirstIn");
    }

    public static void setAgree(boolean agree) {
        StorageUtils.put("isAgree", agree);
    }

    public static boolean isAgree() {
        return StorageUtils.getBoolean("isAgree");
    }

    public static String getUserName() {
        return StorageUtils.getString("user_name");
    }

    public static void setUserName(String user_name) {
        StorageUtils.put("user_name", user_name);
    }

    public static String getShareId() {
        return StorageUtils.getString("share_id");
    }

    public static void setShareId(String share_id) {
        StorageUtils.put("share_id", share_id);
    }

    /**
     * The goods page's name for the shared id the scene listener stores with setShareId.
     */
    public static String getShareGoodsId() {
        // Reads the same "share_id" key as getShareId, so both getters return the same value.
        return StorageUtils.getString("share_id");
    }

    /**
     * Writes the "share_id" key that setShareId also writes, so whichever setter runs last wins.
     */
    public static void setShareGoodsId(String share_goods_id) {
        StorageUtils.put("share_id", share_goods_id);
    }

    public static String getKefuApi() {
        return StorageUtils.getString("kefu_api");
    }

    public static void setKefuApi(String kefu_api) {
        StorageUtils.put("kefu_api", kefu_api);
    }

    public static String getLat() {
        return StorageUtils.getString("lat");
    }

    public static void setLat(String lat) {
        StorageUtils.put("lat", lat);
    }

    public static String getLng() {
        return StorageUtils.getString("lng");
    }

    public static void setLng(String lng) {
        StorageUtils.put("lng", lng);
    }

}
