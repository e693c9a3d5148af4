/*
 * Robolectric tests for the main screen's home tab and the pages it opens, all run against the
 * local backend and checked through screen texts and the server's `State`. Every test starts from
 * a reset state with the same account signed in. Some tests change `State` directly, such as
 * adding a check-in or shrinking the page size, and then trigger a reload to show the app picks up
 * the change. The last test follows a photo upload end to end. It goes from the web page's
 * JavaScript bridge, through the picture picker's result and the page's answer to
 * `get_upload_url()`, to the bytes stored on the server.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the pages it opens: search, live classes, articles, help. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void fresh() throws Exception {
        // The token is not kept. These tests only act through the UI, and that UI uses the session
        // this login leaves in place.
        Backend.resetAndLogin("13800000001");
    }

    @Test
    public void homeShowsDashboardAndReloadsForChosenCity() {
        MainActivity main = Backend.mainActivity();
        assertTrue(Backend.texts(main).containsAll(Arrays.asList("北京", "在线课堂", "直播课堂", "线下课堂", "商城", "形体课堂",
                "0", "今日未打卡", "体态自测与纠正", "零基础形体入门", "瑜伽腿部拉伸")));
        // The dashboard has one banner entry, so the banner view holds exactly one child.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner_view)).getChildCount());

        Backend.click(main, R.id.location_btn);
        Activity city = Backend.next(main);
        assertTrue(city instanceof CityMainActivity);
        // The city is found by its visible text anywhere in the city screen's window. `settle`
        // then lets the page close and the dashboard reload for that city.
        assertTrue(Backend.clickText(city.getWindow().getDecorView(), "上海"));
        Backend.settle();
        assertTrue(city.isFinishing());
        assertTrue(Backend.texts(main).contains("上海"));

        State st = Backend.state();
        State.Checkin today = new State.Checkin();
        // The check-in is written straight into `State` for today and this user's id. The home tab
        // has to learn of it through a reload, not from anything done on the device.
        today.userId = st.user("13800000001").id;
        today.date = java.time.LocalDate.now();
        st.checkins.add(today);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.settle();
        assertTrue(Backend.texts(main).containsAll(Arrays.asList("上海", "1", "今日已打卡")));

        Class<?>[] icons = {OnlineCourseActivity.class, LiveCourseActivity.class, OfflineCourseActivity.class,
                ShopMainActivity.class, ArticleMainActivity.class};
        // The five home icons must start these screens in this order. Index 4 is the articles
        // screen, which `articlesByCategoryOpenTheirContent` also relies on.
        for (int i = 0; i < icons.length; i++) {
            Backend.clickRowAt(main, R.id.icon_rv, i);
            assertEquals(icons[i].getName(), Backend.startedClassName(main));
        }
        Backend.click(main, R.id.sign_btn_view);
        assertEquals(SignMainActivity.class.getName(), Backend.startedClassName(main));
        Backend.clickRowAt(main, R.id.online_class_rv, 0);
        assertEquals(CourseDetailActivity.class.getName(), Backend.startedClassName(main));
    }

    @Test
    public void tabBarSwitchesAllFiveTabs() {
        MainActivity main = Backend.mainActivity();
        Class<?>[] tabs = {FragmentHome.class, FragmentCourseSelection.class, FragmentStore.class, FragmentCircle.class,
                FragmentMine.class};
        ViewGroup bar = main.findViewById(R.id.menu_container);
        // The tabs are clicked from the last back to the first. The screen starts on the home tab,
        // so every click switches away from the tab shown before it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            Backend.click(bar.getChildAt(i));
            for (Class<?> t : tabs) {
                Fragment f = Backend.fragment(main, t);
                // After each click, exactly the clicked tab's fragment is visible. The assertion
                // message names the fragment class that failed.
                assertEquals(t.getSimpleName(), t == tabs[i], f != null && f.isVisible());
            }
        }
    }

    /** A fix sets the activity's latitude and longitude; the store tab sends them under their own names. */
    @Test
    public void locationReachesServerUnderItsOwnNames() {
        MainActivity main = Backend.mainActivity();
        // The coordinates are set on the activity before the store tab (tab "2") loads. The test
        // expects a store listed at a distance of "0m" from that location.
        main.setLatitude(39.9087);
        main.setLongitude(116.46);
        Backend.chooseTab(main, "2");
        assertTrue(Backend.texts(main).toString(), Backend.texts(main).contains("0m"));
    }

    @Test
    public void searchListsWhatServerFinds() {
        MainActivity main = Backend.mainActivity();
        Backend.click(main, R.id.search_btn);
        Activity search = Backend.next(main);
        assertTrue(search instanceof SearchActivity);
        Backend.click(search, R.id.search_btn);
        // An empty query is refused with a toast before any result screen opens.
        assertEquals("请输入搜索内容", Backend.latestToast());
        Backend.type(search, R.id.search_edit, "瑜伽");
        Backend.click(search, R.id.search_btn);
        Activity goods = Backend.next(search);
        assertTrue(goods instanceof SearchResultActivity);
        assertTrue(Backend.texts(goods).contains("加厚瑜伽垫"));
        // Searched from the home tab, the query returns goods. Only goods matching the query are
        // listed.
        assertFalse(Backend.texts(goods).contains("弹力拉伸带"));
        Backend.clickRowAt(goods, R.id.result_recycler_view, 0);
        // The first result row passes its goods id "3" as the `goods_id` extra.
        assertEquals("3", shadowOf(goods).getNextStartedActivity().getStringExtra("goods_id"));

        Backend.chooseTab(main, "1");
        // The search button in the course tab's fragment opens the same search screen. From there
        // the same query returns courses instead of goods.
        Backend.fragment(main, FragmentCourseSelection.class).getView().findViewById(R.id.search_btn).performClick();
        search = Backend.next(main);
        Backend.type(search, R.id.search_edit, "瑜伽");
        Backend.click(search, R.id.search_btn);
        Activity courses = Backend.next(search);
        assertTrue(Backend.texts(courses).contains("瑜伽腿部拉伸"));
        assertFalse(Backend.texts(courses).contains("零基础形体入门"));
        Backend.clickRowAt(courses, R.id.result_recycler_view, 0);
        assertEquals(CourseDetailActivity.class.getName(), Backend.startedClassName(courses));
    }

    /** Paging: load more appends the next page; an empty page ends loading. */
    @Test
    public void liveClassesPageUntilAnEmptyPage() {
        // The page size is set before the screen opens, so the first page holds only 2 of the 3
        // teachers.
        Backend.state().pageSize(2);
        MainActivity main = Backend.mainActivity();
        Backend.click(main, R.id.live_class_btn);
        Activity live = Backend.next(main);
        assertTrue(Backend.texts(live).containsAll(Arrays.asList("直播课堂", "体态自测与纠正", "芭蕾气质养成")));
        RecyclerView teachers = live.findViewById(R.id.ms_course_rv);
        assertEquals(2, teachers.getAdapter().getItemCount());

        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        // `autoLoadMore` returns true when it actually starts a load, which means loading had not
        // ended after the first page.
        assertTrue(refresh.autoLoadMore());
        Backend.settle();
        // The second page appends the third teacher: 2 + 1 = 3 rows.
        assertEquals(3, teachers.getAdapter().getItemCount());
        assertTrue(Backend.texts(live).contains("晨间瑜伽唤醒"));
        // `Backend.loadMoreEndsThenRefreshRestarts` checks what happens next. Another load-more
        // gets an empty page and loading stops at 3 rows, and a refresh goes back to a first page
        // of 2.
        Backend.loadMoreEndsThenRefreshRestarts(refresh, teachers, 3, 2);
    }

    @Test
    public void articlesByCategoryOpenTheirContent() {
        MainActivity main = Backend.mainActivity();
        Backend.clickRowAt(main, R.id.icon_rv, 4);
        Activity articles = Backend.next(main);
        assertTrue(Backend.texts(articles).containsAll(Arrays.asList("体态矫正", "饮食营养",
                "新手必读：如何判断自己是否含胸驼背", "骨盆前倾的日常改善方法")));
        // At first only the first category's articles are listed.
        assertFalse(Backend.texts(articles).contains("练形体期间怎么吃"));

        // Choosing the second category replaces the list, so the first category's articles must
        // go.
        Backend.clickRowAt(articles, R.id.sort_rv, 1);
        assertTrue(Backend.texts(articles).contains("练形体期间怎么吃"));
        assertFalse(Backend.texts(articles).contains("骨盆前倾的日常改善方法"));

        Backend.clickRowAt(articles, R.id.article_rv, 0);
        Activity content = Backend.next(articles);
        assertTrue(content instanceof ArticleContentActivity);
        assertTrue(Backend.texts(content).contains("练形体期间怎么吃"));
        // The article body is loaded as HTML with `loadDataWithBaseURL`, so the text is checked in
        // the data the shadow recorded, not among the views.
        assertTrue(shadowOf((android.webkit.WebView) content.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("训练前后分别补充碳水与蛋白质"));
    }

    /** An error answer shows its message. */
    @Test
    public void missingArticleShowsServerMessage() {
        // Article "99" does not exist. The server's error message reaches the user as a toast.
        Backend.open(ArticleContentActivity.class, "id", "99");
        assertEquals("文章不存在", Backend.latestToast());
    }
    /** Help from the Mine tab; customer service uploads a picked photo through the page's JavaScript bridge. */
    @Test
    public void helpPagesAndCustomerServiceUpload() throws Exception {
        MainActivity main = Backend.mainOnTab("4");
        Backend.fragment(main, FragmentMine.class).getView().findViewById(R.id.help_btn).performClick();
        Activity help = Backend.next(main);
        assertTrue(Backend.texts(help).containsAll(Arrays.asList("账号问题", "订单问题", "如何预约到店体验？", "积分有什么用？")));
        Backend.click(help, R.id.tel_btn);
        // The phone button starts a dial intent whose data is the `tel:` URI of the help line.
        assertEquals("tel:400-600-8899", shadowOf(help).getNextStartedActivity().getData().toString());

        Backend.clickRowAt(help, R.id.content_rv, 1);
        Activity faq = Backend.next(help);
        assertTrue(Backend.texts(faq).contains("优惠券怎么使用？"));
        WebView page = faq.findViewById(R.id.web_view);
        // The second help row opens a FAQ whose web view loads the help page with id 12 from the
        // backend.
        assertEquals(Backend.start().url() + "/page/help/12", shadowOf(page).getLastLoadedUrl());

        Backend.click(help, R.id.kf_btn);
        Activity kefu = Backend.next(help);
        page = kefu.findViewById(R.id.web_view);
        assertEquals(Backend.start().url() + "/page/kefu", shadowOf(page).getLastLoadedUrl());
        // The customer-service page registers a JavaScript bridge under the name `jsInterface`.
        // The test calls `takePicImg` on it as the page's script would, and uses `setAccessible`
        // so the call works even where the bridge's class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        Method take = bridge.getClass().getMethod("takePicImg");
        take.setAccessible(true);
        take.invoke(bridge);
        // The bridge opens the picture selector, whose activities live in the `com.luck.picture`
        // package.
        assertTrue(Backend.startedClassName(kefu).startsWith("com.luck.picture"));

        File photo = File.createTempFile("photo", ".png");
        // A seven-byte file. The server must later hold these exact bytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        // The selector's static result listener is called directly with the picked file, just as
        // the selector would on a choice. The app reads the file through its compress path.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Before uploading, the app asks the page for its upload URL with `get_upload_url()`.
        assertEquals("get_upload_url()", shadowOf(page).getLastEvaluatedJavascript());
        // `evaluateJavascript` hands back its value JSON-encoded, so the URL is passed in quotes.
        // `settle` then lets the upload run.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + Backend.start().url() + "/h/Ajax/upload_img\"");
        Backend.settle();
        State st = Backend.state();
        assertEquals(1, st.uploads.size());
        String path = st.uploads.keySet().iterator().next();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), st.uploads.get(path));
        // After the upload, the app hands the stored file's full URL to the page's `app_upload`,
        // quoted as a JSON string.
        assertEquals("javascript:app_upload(" + org.json.JSONObject.quote(Backend.start().url() + path) + ")",
                shadowOf(page).getLastLoadedUrl());
    }
}
