package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.course.CourseHdDetailActivity;
import com.pelsaren.dfyc.ui.course.CourseSortMainActivity;
import com.pelsaren.dfyc.ui.course.OfflineCourseActivity;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.order.course_hd_order.CourseHdOrderApplyPayActivity;
import com.pelsaren.dfyc.ui.play_video.SimplePlayer;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses and offline events: J6, J8, J11, J32, J34, J35, J36 and J41. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CourseTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class CourseTest {
    private static final String TEL = "13800000001";
    private String token;

    /** Stands in for the Alipay wallet: the order is paid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Map.of("resultStatus", "9000", "result", "", "memo", "");
        }
    }

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start().reset();
        token = Backend.login(TEL);
    }

    private static State state() {
        return Backend.start().state();
    }

    private static List<String> shown(Activity a) {
        return Backend.texts(a.getWindow().getDecorView());
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return a;
    }

    /** The main screen on the given tab, as the login leaves it. */
    private static MainActivity tab(String tag) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        main.findViewById(R.id.menu_container).findViewWithTag(tag).performClick();
        Backend.settle();
        return main;
    }

    /** Taps the row of a list that shows the given text. */
    private static void clickRow(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Backend.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                Backend.settle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + Backend.texts(rv));
    }

    /** The window last added over the activity (a popup). */
    private static View popup(Activity a) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.get(views.size() - 1);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void courseTabBrowsesByCategoryAndFilter() {
        MainActivity main = tab("1");
        assertTrue(shown(main).containsAll(List.of("形体基础", "线下课堂", "零基础形体入门", "名师私教·腰腹塑形")));

        clickRow(main, R.id.recy_navigation, "形体基础");
        Activity sort = Backend.next(main);
        assertTrue(sort instanceof CourseSortMainActivity);
        List<String> texts = shown(sort);
        assertTrue(texts.toString(), texts.contains("零基础形体入门"));
        assertFalse(texts.contains("瑜伽腿部拉伸")); // another category
        clickRow(sort, R.id.course_limit_rv, "名师课堂");
        assertTrue(shown(sort).contains("名师私教·腰腹塑形"));
        clickRow(sort, R.id.difficulty_rv, "入门");
        assertTrue(shown(sort).contains("暂无数据"));

        MainActivity home = tab("0");
        click(home, R.id.online_class_btn);
        Activity online = Backend.next(home);
        assertTrue(shown(online).containsAll(List.of("零基础形体入门", "瑜伽腿部拉伸")));
        clickRow(online, R.id.course_limit_rv, "推荐精选");
        clickRow(online, R.id.course_rv, "芭蕾手位与站姿");
        assertEquals("2", shadowOf(online).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void courseDetailCollectsLikesSharesAndPreviews() {
        Activity detail = open(CourseDetailActivity.class, new Intent().putExtra("id", "1"));
        assertTrue(shown(detail).containsAll(List.of("零基础形体入门", "适合零基础学员，从站姿开始建立正确体态。", "动作简单易学。")));

        click(detail, R.id.course_collect_btn);
        assertEquals("收藏成功", toast());
        assertEquals(1, state().collects.size());
        click(detail, R.id.course_collect_btn); // already collected: toggles off
        assertEquals("已取消收藏", toast());
        assertTrue(state().collects.isEmpty());

        RecyclerView comments = detail.findViewById(R.id.comment_rv);
        comments.getChildAt(0).findViewById(R.id.zan_btn).performClick();
        Backend.settle();
        assertEquals("点赞成功", toast());
        click(detail, R.id.comment_load_more_btn);
        Activity all = Backend.next(detail);
        assertEquals(List.of("评论", "小悦", "1", "动作简单易学。", "王老师", "0", "讲解很细致，坚持一周体态明显改善。"), shown(all));

        click(detail, R.id.share_btn);
        View sheet = popup(detail);
        sheet.findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("/share/course/detail?id=1&pid=" + state().user(TEL).id));
        click(detail, R.id.share_btn);
        popup(detail).findViewById(R.id.share_wx_btn).performClick();
        assertEquals("此设备无法分享", toast());

        click(detail, R.id.play_btn);
        Activity play = Backend.next(detail);
        GSYVideoPlayer player = play.findViewById(R.id.video_player);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        player.seekTo(31_000); // past the 30 free seconds
        assertTrue(shown(play).contains("试看结束"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        click(play, R.id.bottom_btn);
        assertEquals(CourseDetailCanBuyActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }
}
