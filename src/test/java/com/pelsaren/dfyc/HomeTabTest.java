package com.pelsaren.dfyc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.article.ArticleContentActivity;
import com.pelsaren.dfyc.ui.article.ArticleMainActivity;
import com.pelsaren.dfyc.ui.choose_city.CityMainActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.course.LiveCourseActivity;
import com.pelsaren.dfyc.ui.course.OfflineCourseActivity;
import com.pelsaren.dfyc.ui.course.OnlineCourseActivity;
import com.pelsaren.dfyc.ui.fragment.f_circle.FragmentCircle;
import com.pelsaren.dfyc.ui.fragment.f_course_selection.FragmentCourseSelection;
import com.pelsaren.dfyc.ui.fragment.f_offline_store.FragmentStore;
import com.pelsaren.dfyc.ui.fragment.home.FragmentHome;
import com.pelsaren.dfyc.ui.fragment.mine.FragmentMine;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.search.SearchActivity;
import com.pelsaren.dfyc.ui.search.SearchResultActivity;
import com.pelsaren.dfyc.ui.shop.ShopMainActivity;
import com.pelsaren.dfyc.ui.sign.SignMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the home tab (J5) and the pages it opens: search (J7), live classes (J10), articles (J27), help (J38). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void fresh() throws Exception {
        Backend.start().reset();
        Backend.login("13800000001");
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        return main;
    }

    private static List<String> texts(Activity a) {
        return Backend.texts(a.getWindow().getDecorView());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.settle();
    }

    private static void clickRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Backend.settle();
    }

    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsDashboardAndReloadsForChosenCity() {
        MainActivity main = main();
        assertTrue(texts(main).containsAll(Arrays.asList("北京", "在线课堂", "直播课堂", "线下课堂", "商城", "形体课堂",
                "0", "今日未打卡", "体态自测与纠正", "零基础形体入门", "瑜伽腿部拉伸")));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner_view)).getChildCount());

        click(main, R.id.location_btn);
        Activity city = Backend.next(main);
        assertTrue(city instanceof CityMainActivity);
        assertTrue(Backend.clickText(city.getWindow().getDecorView(), "上海"));
        Backend.settle();
        assertTrue(city.isFinishing());
        assertTrue(texts(main).contains("上海"));

        State st = Backend.start().state();
        State.Checkin today = new State.Checkin();
        today.userId = st.user("13800000001").id;
        today.date = java.time.LocalDate.now();
        st.checkins.add(today);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.settle();
        assertTrue(texts(main).containsAll(Arrays.asList("上海", "1", "今日已打卡")));

        Class<?>[] icons = {OnlineCourseActivity.class, LiveCourseActivity.class, OfflineCourseActivity.class,
                ShopMainActivity.class, ArticleMainActivity.class};
        for (int i = 0; i < icons.length; i++) {
            clickRow(main, R.id.icon_rv, i);
            assertEquals(icons[i].getName(), started(main));
        }
        click(main, R.id.sign_btn_view);
        assertEquals(SignMainActivity.class.getName(), started(main));
        clickRow(main, R.id.online_class_rv, 0);
        assertEquals(CourseDetailActivity.class.getName(), started(main));
    }

    @Test
    public void tabBarSwitchesAllFiveTabs() {
        MainActivity main = main();
        Class<?>[] tabs = {FragmentHome.class, FragmentCourseSelection.class, FragmentStore.class, FragmentCircle.class,
                FragmentMine.class};
        ViewGroup bar = main.findViewById(R.id.menu_container);
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            Backend.settle();
            for (Class<?> t : tabs) {
                Fragment f = tab(main, t);
                assertEquals(t.getSimpleName(), t == tabs[i], f != null && f.isVisible());
            }
        }
    }

    /** A fix sets the activity's latitude and longitude; the store tab sends them under their own names. */
    @Test
    public void locationReachesServerUnderItsOwnNames() {
        MainActivity main = main();
        main.setLatitude(39.9087);
        main.setLongitude(116.46);
        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(2).performClick();
        Backend.settle();
        assertTrue(texts(main).toString(), texts(main).contains("0m"));
    }

    @Test
    public void searchListsWhatServerFinds() {
        MainActivity main = main();
        click(main, R.id.search_btn);
        Activity search = Backend.next(main);
        assertTrue(search instanceof SearchActivity);
        click(search, R.id.search_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_edit)).setText("瑜伽");
        click(search, R.id.search_btn);
        Activity goods = Backend.next(search);
        assertTrue(goods instanceof SearchResultActivity);
        assertTrue(texts(goods).contains("加厚瑜伽垫"));
        assertFalse(texts(goods).contains("弹力拉伸带"));
        clickRow(goods, R.id.result_recycler_view, 0);
        assertEquals("3", shadowOf(goods).getNextStartedActivity().getStringExtra("goods_id"));

        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(1).performClick();
        Backend.settle();
        tab(main, FragmentCourseSelection.class).getView().findViewById(R.id.search_btn).performClick();
        search = Backend.next(main);
        ((EditText) search.findViewById(R.id.search_edit)).setText("瑜伽");
        click(search, R.id.search_btn);
        Activity courses = Backend.next(search);
        assertTrue(texts(courses).contains("瑜伽腿部拉伸"));
        assertFalse(texts(courses).contains("零基础形体入门"));
        clickRow(courses, R.id.result_recycler_view, 0);
        assertEquals(CourseDetailActivity.class.getName(), started(courses));
    }

    /** Paging: load more appends the next page; an empty page ends loading. */
    @Test
    public void liveClassesPageUntilAnEmptyPage() {
        Backend.start().state().pageSize(2);
        MainActivity main = main();
        click(main, R.id.live_class_btn);
        Activity live = Backend.next(main);
        assertTrue(texts(live).containsAll(Arrays.asList("直播课堂", "体态自测与纠正", "芭蕾气质养成")));
        RecyclerView teachers = live.findViewById(R.id.ms_course_rv);
        assertEquals(2, teachers.getAdapter().getItemCount());

        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        Backend.settle();
        assertEquals(3, teachers.getAdapter().getItemCount());
        assertTrue(texts(live).contains("晨间瑜伽唤醒"));
        assertTrue(refresh.autoLoadMore());
        Backend.settle();
        assertEquals(3, teachers.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        Backend.settle();
        assertEquals(2, teachers.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        Backend.settle();
    }

    @Test
    public void articlesByCategoryOpenTheirContent() {
        MainActivity main = main();
        clickRow(main, R.id.icon_rv, 4);
        Activity articles = Backend.next(main);
        assertTrue(texts(articles).containsAll(Arrays.asList("体态矫正", "饮食营养",
                "新手必读：如何判断自己是否含胸驼背", "骨盆前倾的日常改善方法")));
        assertFalse(texts(articles).contains("练形体期间怎么吃"));

        clickRow(articles, R.id.sort_rv, 1);
        assertTrue(texts(articles).contains("练形体期间怎么吃"));
        assertFalse(texts(articles).contains("骨盆前倾的日常改善方法"));

        clickRow(articles, R.id.article_rv, 0);
        Activity content = Backend.next(articles);
        assertTrue(content instanceof ArticleContentActivity);
        assertTrue(texts(content).contains("练形体期间怎么吃"));
        assertTrue(shadowOf((android.webkit.WebView) content.findViewById(R.id.webView)).getLastLoadData().data
                .contains("训练前后分别补充碳水与蛋白质"));
    }

    /** An error answer shows its message. */
    @Test
    public void missingArticleShowsServerMessage() {
        Robolectric.buildActivity(ArticleContentActivity.class,
                new android.content.Intent().putExtra("id", "99")).setup();
        Backend.settle();
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }
    /** Help from the Mine tab; customer service uploads a picked photo through the page's JavaScript bridge. */
    @Test
    public void helpPagesAndCustomerServiceUpload() throws Exception {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(4).performClick();
        Backend.settle();
        tab(main, FragmentMine.class).getView().findViewById(R.id.help_btn).performClick();
        Activity help = Backend.next(main);
        assertTrue(texts(help).containsAll(Arrays.asList("账号问题", "订单问题", "如何预约到店体验？", "积分有什么用？")));
        click(help, R.id.tel_btn);
        assertEquals("tel:400-600-8899", shadowOf(help).getNextStartedActivity().getData().toString());

        clickRow(help, R.id.content_rv, 1);
        Activity faq = Backend.next(help);
        assertTrue(texts(faq).contains("优惠券怎么使用？"));
        WebView page = faq.findViewById(R.id.web_view);
        assertEquals(Backend.start().url() + "/page/help/12", shadowOf(page).getLastLoadedUrl());

        click(help, R.id.kf_btn);
        Activity kefu = Backend.next(help);
        page = kefu.findViewById(R.id.web_view);
        assertEquals(Backend.start().url() + "/page/kefu", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        Method take = bridge.getClass().getMethod("takePicImg");
        take.setAccessible(true);
        take.invoke(bridge);
        assertTrue(shadowOf(kefu).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));

        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        assertEquals("get_upload_url()", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + Backend.start().url() + "/h/Ajax/upload_img\"");
        Backend.settle();
        State st = Backend.start().state();
        assertEquals(1, st.uploads.size());
        String path = st.uploads.keySet().iterator().next();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), st.uploads.get(path));
        assertEquals("javascript:app_upload(" + org.json.JSONObject.quote(Backend.start().url() + path) + ")",
                shadowOf(page).getLastLoadedUrl());
    }
}
