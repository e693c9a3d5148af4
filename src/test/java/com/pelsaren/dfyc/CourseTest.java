/*
 * Robolectric tests that drive the app's course and offline-event screens against a local backend
 * that `Backend.start` brings up. Each test signs in again with the same phone number and then
 * works like a user would. It clicks views, follows each newly started activity with
 * `Backend.next`, and checks both the texts on screen and the server's `State`. Some steps skip
 * the UI and go straight to the server with `Backend.call` or `markPaid`, so that a test can begin
 * with a course already owned or an event already booked. A few steps post the answers a payment
 * wallet or a MobLink share link would deliver, since neither exists on the test device.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses and offline events. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * The account every test signs into. It is also typed into the sign-up form and looked up in
     * `State` to get the user id that share links carry.
     */
    private static final String TEL = "13800000001";
    /**
     * The session token that `resetAndLogin` returns before each test. Only the direct server
     * calls in `ownCourseOne` and `mySignUpsListOngoingAndEnded` use it.
     */
    private String token;

    @BeforeClass
    public static void backend() {
        // The backend is started once for the whole class. Per-test isolation comes from the reset
        // in `signIn`.
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Resetting before every test is what lets assertions such as `orders.get(0)`,
        // `collects.size() == 1` and `orders.isEmpty()` assume a state no earlier test has
        // touched.
        token = Backend.resetAndLogin(TEL);
    }

    /** The screen a button of the Mine tab opens. */
    private static Activity fromMine(int button) {
        // Tab "4" is the Mine tab. The helper returns whatever activity the button started, so
        // each caller checks the screen it expects.
        MainActivity main = Backend.mainOnTab("4");
        Backend.click(main, button);
        return Backend.next(main);
    }

    @Test
    public void courseTabBrowsesByCategoryAndFilter() {
        MainActivity main = Backend.mainOnTab("1");
        // The course tab shows both its category navigation and course rows from the server, for
        // instance the "线下课堂" category that `applyForm` later opens.
        assertTrue(Backend.texts(main).containsAll(List.of("形体基础", "线下课堂", "零基础形体入门", "名师私教·腰腹塑形")));

        Backend.clickRow(main, R.id.recy_navigation, "形体基础");
        Activity sort = Backend.next(main);
        assertTrue(sort instanceof CourseSortMainActivity);
        List<String> texts = Backend.texts(sort);
        assertTrue(texts.toString(), texts.contains("零基础形体入门"));
        // Opening a category from the navigation row filters the course list on the server side,
        // so a course from another category must be absent.
        assertFalse(texts.contains("瑜伽腿部拉伸")); // another category
        Backend.clickRow(sort, R.id.course_limit_rv, "名师课堂");
        assertTrue(Backend.texts(sort).contains("名师私教·腰腹塑形"));
        Backend.clickRow(sort, R.id.difficulty_rv, "入门");
        // The difficulty filter stacks on top of the limit filter picked just before. No course
        // matches both, so the list shows its empty placeholder instead of the whole list.
        assertTrue(Backend.texts(sort).contains("暂无数据"));

        MainActivity home = Backend.mainOnTab("0");
        Backend.click(home, R.id.online_class_btn);
        Activity online = Backend.next(home);
        assertTrue(Backend.texts(online).containsAll(List.of("零基础形体入门", "瑜伽腿部拉伸")));
        Backend.clickRow(online, R.id.course_limit_rv, "推荐精选");
        Backend.clickRow(online, R.id.course_rv, "芭蕾手位与站姿");
        // The course row hands the detail screen the course id as a String extra. Here the row
        // picked after switching the filter carries id "2".
        assertEquals("2", shadowOf(online).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void courseDetailCollectsLikesSharesAndPreviews() {
        Activity detail = Backend.open(CourseDetailActivity.class, "id", "1");
        assertTrue(Backend.texts(detail).containsAll(List.of("零基础形体入门", "适合零基础学员，从站姿开始建立正确体态。", "动作简单易学。")));

        Backend.click(detail, R.id.course_collect_btn);
        assertEquals("收藏成功", Backend.latestToast());
        // Collecting is a toggle backed by the server. The first click adds one entry to
        // `State.collects`, and the second click removes it again.
        assertEquals(1, Backend.state().collects.size());
        Backend.click(detail, R.id.course_collect_btn); // already collected: toggles off
        assertEquals("已取消收藏", Backend.latestToast());
        assertTrue(Backend.state().collects.isEmpty());

        RecyclerView comments = detail.findViewById(R.id.comment_rv);
        // The like button sits inside the first row of the comment list, not on the activity. That
        // is why the test finds it through the `RecyclerView` child.
        Backend.click(comments.getChildAt(0).findViewById(R.id.zan_btn));
        assertEquals("点赞成功", Backend.latestToast());
        Backend.click(detail, R.id.comment_load_more_btn);
        Activity all = Backend.next(detail);
        // The full-comments page flattens each comment into name, like count and text. The first
        // comment's count reads "1" because of the like just given, which shows the page reloads
        // from the server.
        assertEquals(List.of("评论", "小悦", "1", "动作简单易学。", "王老师", "0", "讲解很细致，坚持一周体态明显改善。"), Backend.texts(all));

        Backend.click(detail, R.id.share_btn);
        // The share button opens a sheet in its own window, so its buttons are looked up in
        // `Backend.topWindow()` rather than in the activity.
        View sheet = Backend.topWindow();
        sheet.findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must carry the course id and, as `pid`, the signed-in user's server id.
        // `restore` later reads `pid` back from such a link.
        assertTrue(link, link.contains("/share/course/detail?id=1&pid=" + Backend.state().user(TEL).id));
        Backend.click(detail, R.id.share_btn);
        Backend.topWindow().findViewById(R.id.share_wx_btn).performClick();
        // With no WeChat client on the device, the WeChat share button shows a toast and shares
        // nothing.
        assertEquals("此设备无法分享", Backend.latestToast());

        Backend.click(detail, R.id.play_btn);
        Activity play = Backend.next(detail);
        GSYVideoPlayer player = play.findViewById(R.id.video_player);
        // The preview starts playing on its own as soon as the player screen opens.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Seeking past the free part must pause the player and show the end-of-preview text.
        player.seekTo(31_000); // past the 30 free seconds
        assertTrue(Backend.texts(play).contains("试看结束"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        Backend.click(play, R.id.bottom_btn);
        // The bottom button of the ended preview leads to the purchasable course screen.
        assertEquals(CourseDetailCanBuyActivity.class.getName(), Backend.startedClassName(play));
    }

    /** The apply form of an event, opened from the course tab's offline category and the event page. */
    private static Activity applyForm(String event) {
        // The path to the form goes: course tab, then the offline category, then the event row's
        // detail button, then the event page's apply button. `assertTrue` at each step checks that
        // the right event was reached.
        MainActivity main = Backend.mainOnTab("1");
        Backend.clickRow(main, R.id.recy_navigation, "线下课堂");
        Activity list = Backend.next(main);
        Backend.row(list, R.id.course_rv, event).findViewById(R.id.go_detail_btn).performClick();
        Activity page = Backend.next(list);
        assertTrue(Backend.texts(page).contains(event));
        Backend.click(page, R.id.apply_btn);
        return Backend.next(page);
    }

    /** Picks a coupon on the coupon page the form opens. */
    private static void pickCoupon(Activity form, String name) {
        Backend.click(form, R.id.coupon_txt);
        Activity coupons = Backend.next(form);
        Backend.clickRow(coupons, R.id.course_rv, name);
        // A coupon page opened from the form closes itself as soon as a row is tapped. `settle`
        // then lets the form receive the result before the caller reads the new amount.
        assertTrue(coupons.isFinishing());
        Backend.settle();
    }

    private static void fillAndSubmit(Activity form) {
        // Name and phone are typed before pay is tapped. The form only sends an order once both
        // are filled.
        Backend.type(form, R.id.name_edit, "李悦");
        Backend.type(form, R.id.tel_edit, TEL);
        Backend.click(form, R.id.pay_btn);
    }

    private static NumberPicker wheel(View v) {
        // This is a depth-first search for the first `NumberPicker` under `v`. It returns null
        // when none is found, and the loop condition skips any child search when `v` is not a
        // `ViewGroup`.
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
        // Before any choice, the form shows the default city, the count of usable coupons and the
        // full price of 99.00.
        assertTrue(Backend.texts(form).containsAll(List.of("北京", "1张优惠券", "¥99.00")));
        pickCoupon(form, "新人立减10元");
        // Picking the coupon worth 10.00 lowers the price shown on the form: 99.00 − 10.00 =
        // 89.00. The order's `total` and `couponMoney` later confirm the same figures.
        assertTrue(Backend.texts(form).contains("¥89.00"));
        Backend.click(form, R.id.address_txt);
        // The city wheel lives in the picker's window, found from `finish_btn`'s root view. Value
        // 1 is the wheel's second entry, which the order records as `cityId` "2".
        wheel(form.findViewById(R.id.finish_btn).getRootView()).setValue(1);
        form.findViewById(R.id.finish_btn).performClick();
        assertEquals("上海", ((TextView) form.findViewById(R.id.address_txt)).getText().toString());
        fillAndSubmit(form);

        State.Order order = Backend.state().orders.get(0);
        assertEquals(89.0, order.total, 0.001);
        assertEquals("2", order.cityId);
        // Submitting creates the order unpaid. Only the server's paid notice, `markPaid`, flips
        // `paid` later.
        assertFalse(order.paid);
        Activity pay = Backend.next(form);
        Backend.clickRow(pay, R.id.pay_type_rv, "支付宝");
        // The wallet is not on this device; the test stands in for its answer: PayManager posts
        // PAY_SUCCESS when Alipay answers 9000.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_SUCCESS, ""));
        Backend.settle();
        // A `PAY_SUCCESS` event closes both the form and the pay page before the result page opens
        // from the pay page.
        assertTrue(form.isFinishing() && pay.isFinishing());
        Activity done = Backend.next(pay);
        assertTrue(Backend.texts(done).containsAll(List.of("芭蕾气质提升营", "悦形体·静安店")));

        // The order is marked paid before the detail opens, so the detail shows the paid state and
        // its ticket code.
        Backend.state().markPaid(order.ordernum, "3"); // Alipay's notice to the server
        Backend.click(done, R.id.go_detail_btn);
        List<String> detail = Backend.texts(Backend.next(done));
        // The first key of `order.quans` is the ticket code the detail page must list.
        assertTrue(detail.toString(), detail.containsAll(List.of("李悦", "¥89.00", "未使用", order.quans.keySet().iterator().next())));
    }

    @Test
    public void couponChosenChangesTheAmountAndAnErrorShowsItsMessage() {
        Activity form = applyForm("芭蕾气质提升营");
        pickCoupon(form, "商城满200减30"); // goods only
        assertTrue(Backend.texts(form).contains("¥99.00"));
        fillAndSubmit(form);
        // The server refuses the goods-only coupon and the form shows its message. No order is
        // stored and no pay page starts.
        assertEquals("优惠券不可用", Backend.latestToast());
        assertTrue(Backend.state().orders.isEmpty());
        assertNull(shadowOf(form).getNextStartedActivity());

        // The same form can pick another coupon and submit again after a refusal. This time the
        // order records a `couponMoney` of 10 and a `total` of 89.
        pickCoupon(form, "新人立减10元");
        fillAndSubmit(form);
        assertEquals(10.0, Backend.state().orders.get(0).couponMoney, 0.001);
        assertEquals(89.0, Backend.state().orders.get(0).total, 0.001);
    }

    @Test
    public void myCouponsAreListedForViewing() {
        Activity coupons = fromMine(R.id.coupon_btn);
        assertTrue(Backend.texts(coupons).containsAll(List.of("我的优惠券", "商城满200减30", "新人立减10元")));
        Backend.clickRow(coupons, R.id.course_rv, "新人立减10元");
        // Opened from the Mine tab, the coupon list only shows coupons. Tapping one does not close
        // the page the way it does when a form opens it.
        assertFalse(coupons.isFinishing());
    }

    /** Buys course 1 at the server and stands in for the wallet's paid notice. */
    private void ownCourseOne() {
        // This books course 1 straight at the server with `flag` "sub" and reads the new order
        // number from `data.ordernum`.
        String ordernum = Backend.call("keApi/ShopYy/yy_kc", "token", token, "flag", "sub", "id", "1", "tel", TEL)
                .getAsJsonObject("data").get("ordernum").getAsString();
        // Pay type "3" is the code used throughout for Alipay.
        Backend.state().markPaid(ordernum, "3");
    }

    @Test
    public void myCoursesListBoughtCourses() {
        ownCourseOne();
        Activity mineCourses = fromMine(R.id.class_btn);
        Backend.clickRow(mineCourses, R.id.course_rv, "零基础形体入门");
        // A row of my courses opens the course with its id "1" as a String extra.
        assertEquals("1", shadowOf(mineCourses).getNextStartedActivity().getStringExtra("id"));
        Backend.clickRow(mineCourses, R.id.course_type_rv, "线上课程");
        // After switching the type filter, the list for that type is empty.
        assertTrue(Backend.texts(mineCourses).contains("暂无数据"));
    }

    @Test
    public void myVideosPlayInThePlayer() {
        ownCourseOne();
        Activity videos = fromMine(R.id.download_btn);
        Backend.clickRow(videos, R.id.dowload_rv, "零基础形体入门");
        Activity player = Backend.next(videos);
        assertTrue(player instanceof SimplePlayer);
        // The player gets the full video URL, which is the backend's base URL followed by the
        // course video's path, and starts playing at once.
        assertEquals(Backend.start().url() + "/static/v1.mp4", player.getIntent().getStringExtra("url"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, ((GSYVideoPlayer) player.findViewById(R.id.video_player)).getCurrentState());
    }

    @Test
    public void mySignUpsListOngoingAndEnded() {
        // Signing up for event 1 goes directly to the server, with city id "1", so the Mine tab's
        // sign-up list has one ongoing entry.
        Backend.call("keApi/Ke/xx_order", "token", token, "flag", "sub", "id", "1", "tel", TEL, "linkman", "李悦", "cid", "1");
        Activity applies = fromMine(R.id.apply_btn);
        RecyclerView rv = applies.findViewById(R.id.course_rv);
        assertTrue(Backend.texts(rv).contains("周末形体体验课"));
        // The detail button of the first sign-up row opens that event's page.
        rv.getChildAt(0).findViewById(R.id.go_detail_btn).performClick();
        assertTrue(Backend.texts(Backend.next(applies)).contains("周末形体体验课"));
        Backend.clickRow(applies, R.id.course_type_rv, "已结束");
        // The ended filter lists nothing, because the only sign-up is still ongoing.
        assertTrue(Backend.texts(applies).contains("暂无数据"));
    }

    private static Intent restore(String path) {
        // The scene mimics what MobLink passes when a shared link opens the app: its path picks
        // the screen, `id` the item and `pid` the sharer.
        Scene scene = new Scene();
        scene.path = path;
        scene.params.put("id", "2");
        scene.params.put("pid", "7");
        Application app = RuntimeEnvironment.getApplication();
        // Restoring the scene stores `pid` where `MyApplication.getUserName` reads it. It then
        // starts an activity from the application context, which this helper returns.
        MobLink.restoreScene(app, scene);
        assertEquals("7", MyApplication.getUserName());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sharedLinksOpenTheirDetailWhenLoggedIn() {
        Intent goods = restore("goods/detail");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // A goods link opens goods detail, and opening it with that intent shows goods "2".
        assertTrue(Backend.texts(Backend.open(GoodsDetailActivity.class, goods)).contains("芭蕾软底舞鞋"));
        assertEquals(CourseDetailCanBuyActivity.class.getName(), restore("course/detail").getComponent().getClassName());
        Intent event = restore("xx_course/detail");
        assertTrue(Backend.texts(Backend.open(CourseHdDetailActivity.class, event)).contains("芭蕾气质提升营"));
        // the shared id is used once: the next event page shows its own event
        assertTrue(Backend.texts(Backend.open(CourseHdDetailActivity.class, "id", "1")).contains("周末形体体验课"));

        MyApplication.setAutoLogin(false);
        // When auto-login is off, an event link opens the login screen instead. The shared id "2"
        // stays kept in `MyApplication.getShareId` for later use.
        assertEquals(LoginActivity.class.getName(), restore("xx_course/detail").getComponent().getClassName());
        assertEquals("2", MyApplication.getShareId());
    }
}
