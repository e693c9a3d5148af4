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

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.course.CourseDetailActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.course.CourseHdDetailActivity;
import com.pelsaren.dfyc.ui.course.CourseSortMainActivity;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.play_video.SimplePlayer;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses and offline events: J6, J8, J11, J32, J34, J35, J36 and J41. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private static final String TEL = "13800000001";
    private String token;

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

    /** The screen a button of the Mine tab opens. */
    private static Activity fromMine(int button) {
        MainActivity main = tab("4");
        click(main, button);
        return Backend.next(main);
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

    /** The apply form of an event, opened from the course tab's offline category and the event page. */
    private static Activity applyForm(String event) {
        MainActivity main = tab("1");
        clickRow(main, R.id.recy_navigation, "线下课堂");
        Activity list = Backend.next(main);
        RecyclerView rv = list.findViewById(R.id.course_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Backend.texts(rv.getChildAt(i)).contains(event)) rv.getChildAt(i).findViewById(R.id.go_detail_btn).performClick();
        }
        Activity page = Backend.next(list);
        assertTrue(shown(page).contains(event));
        click(page, R.id.apply_btn);
        return Backend.next(page);
    }

    /** Picks a coupon on the coupon page the form opens. */
    private static void pickCoupon(Activity form, String name) {
        click(form, R.id.coupon_txt);
        Activity coupons = Backend.next(form);
        clickRow(coupons, R.id.course_rv, name);
        assertTrue(coupons.isFinishing());
        Backend.settle();
    }

    private static void fillAndSubmit(Activity form) {
        ((TextView) form.findViewById(R.id.name_edit)).setText("李悦");
        ((TextView) form.findViewById(R.id.tel_edit)).setText(TEL);
        click(form, R.id.pay_btn);
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void offlineEventSignUpPaysAndShowsTheOrder() {
        Activity form = applyForm("芭蕾气质提升营");
        assertTrue(shown(form).containsAll(List.of("北京", "1张优惠券", "¥99.00")));
        pickCoupon(form, "新人立减10元");
        assertTrue(shown(form).contains("¥89.00"));
        click(form, R.id.address_txt);
        wheel(form.findViewById(R.id.finish_btn).getRootView()).setValue(1);
        form.findViewById(R.id.finish_btn).performClick();
        assertEquals("上海", ((TextView) form.findViewById(R.id.address_txt)).getText().toString());
        fillAndSubmit(form);

        State.Order order = state().orders.get(0);
        assertEquals(89.0, order.total, 0.001);
        assertEquals("2", order.cityId);
        assertFalse(order.paid);
        Activity pay = Backend.next(form);
        clickRow(pay, R.id.pay_type_rv, "支付宝");
        // The wallet is not on this device; the test stands in for its answer: PayManager posts
        // PAY_SUCCESS when Alipay answers 9000.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_SUCCESS, ""));
        Backend.settle();
        assertTrue(form.isFinishing() && pay.isFinishing());
        Activity done = Backend.next(pay);
        assertTrue(shown(done).containsAll(List.of("芭蕾气质提升营", "悦形体·静安店")));

        state().markPaid(order.ordernum, "3"); // Alipay's notice to the server
        click(done, R.id.go_detail_btn);
        List<String> detail = shown(Backend.next(done));
        assertTrue(detail.toString(), detail.containsAll(List.of("李悦", "¥89.00", "未使用", order.quans.keySet().iterator().next())));
    }

    @Test
    public void couponChosenChangesTheAmountAndAnErrorShowsItsMessage() {
        Activity form = applyForm("芭蕾气质提升营");
        pickCoupon(form, "商城满200减30"); // goods only
        assertTrue(shown(form).contains("¥99.00"));
        fillAndSubmit(form);
        assertEquals("优惠券不可用", toast());
        assertTrue(state().orders.isEmpty());
        assertNull(shadowOf(form).getNextStartedActivity());

        pickCoupon(form, "新人立减10元");
        fillAndSubmit(form);
        assertEquals(10.0, state().orders.get(0).couponMoney, 0.001);
        assertEquals(89.0, state().orders.get(0).total, 0.001);
    }

    @Test
    public void myCouponsAreListedForViewing() {
        Activity coupons = fromMine(R.id.coupon_btn);
        assertTrue(shown(coupons).containsAll(List.of("我的优惠券", "商城满200减30", "新人立减10元")));
        clickRow(coupons, R.id.course_rv, "新人立减10元");
        assertFalse(coupons.isFinishing());
    }

    /** Buys course 1 at the server and stands in for the wallet's paid notice. */
    private void ownCourseOne() {
        String ordernum = Backend.call("keApi/ShopYy/yy_kc", "token", token, "flag", "sub", "id", "1", "tel", TEL)
                .getAsJsonObject("data").get("ordernum").getAsString();
        state().markPaid(ordernum, "3");
    }

    @Test
    public void myCoursesListBoughtCourses() {
        ownCourseOne();
        Activity mineCourses = fromMine(R.id.class_btn);
        clickRow(mineCourses, R.id.course_rv, "零基础形体入门");
        assertEquals("1", shadowOf(mineCourses).getNextStartedActivity().getStringExtra("id"));
        clickRow(mineCourses, R.id.course_type_rv, "线上课程");
        assertTrue(shown(mineCourses).contains("暂无数据"));
    }

    @Test
    public void myVideosPlayInThePlayer() {
        ownCourseOne();
        Activity videos = fromMine(R.id.download_btn);
        clickRow(videos, R.id.dowload_rv, "零基础形体入门");
        Activity player = Backend.next(videos);
        assertTrue(player instanceof SimplePlayer);
        assertEquals(Backend.start().url() + "/static/v1.mp4", player.getIntent().getStringExtra("url"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, ((GSYVideoPlayer) player.findViewById(R.id.video_player)).getCurrentState());
    }

    @Test
    public void mySignUpsListOngoingAndEnded() {
        Backend.call("keApi/Ke/xx_order", "token", token, "flag", "sub", "id", "1", "tel", TEL, "linkman", "李悦", "cid", "1");
        Activity applies = fromMine(R.id.apply_btn);
        RecyclerView rv = applies.findViewById(R.id.course_rv);
        assertTrue(Backend.texts(rv).contains("周末形体体验课"));
        rv.getChildAt(0).findViewById(R.id.go_detail_btn).performClick();
        assertTrue(shown(Backend.next(applies)).contains("周末形体体验课"));
        clickRow(applies, R.id.course_type_rv, "已结束");
        assertTrue(shown(applies).contains("暂无数据"));
    }

    private static Intent restore(String path) {
        Scene scene = new Scene();
        scene.path = path;
        scene.params.put("id", "2");
        scene.params.put("pid", "7");
        Application app = RuntimeEnvironment.getApplication();
        MobLink.restoreScene(app, scene);
        assertEquals("7", MyApplication.getUserName());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sharedLinksOpenTheirDetailWhenLoggedIn() {
        Intent goods = restore("goods/detail");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(shown(open(GoodsDetailActivity.class, goods)).contains("芭蕾软底舞鞋"));
        assertEquals(CourseDetailCanBuyActivity.class.getName(), restore("course/detail").getComponent().getClassName());
        Intent event = restore("xx_course/detail");
        assertTrue(shown(open(CourseHdDetailActivity.class, event)).contains("芭蕾气质提升营"));
        // the shared id is used once: the next event page shows its own event
        assertTrue(shown(open(CourseHdDetailActivity.class, new Intent().putExtra("id", "1"))).contains("周末形体体验课"));

        MyApplication.setAutoLogin(false);
        assertEquals(LoginActivity.class.getName(), restore("xx_course/detail").getComponent().getClassName());
        assertEquals("2", MyApplication.getShareId());
    }
}
