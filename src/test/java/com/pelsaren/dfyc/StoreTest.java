/*
 * Tests the store tab, store pages, store course packages bought with a coupon and WeChat pay,
 * visit bookings and the user's booking list, against the local backend. Before each test the
 * backend is reset and the server clock is fixed at 08:00 today. The static order-detail screen is
 * cleared and TEL signs in. clockAt moves the clock within a test, so which dates can be booked
 * and each booking's status depend on when it is called. Backend.call and book create server data
 * directly, which the screens then read.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreMainActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderDetailActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderYuyueActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores, store course packages, booking a visit and my bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StoreTest {
    private static final String TEL = "13800000001";
    /**
     * One zone for the server clock and for the dates the tests expect, so day(0) is the server's
     * today.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /**
     * Server state, read again after each reset.
     */
    private State state;
    private String token;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void reset() throws Exception {
        Backend.start().reset();
        state = Backend.state();
        // 08:00 today comes before every slot the tests use, so today's slots are still open.
        clockAt(0, 8);
        // The screen keeps an instance in this static; clearing it stops one test's screen
        // reaching the next.
        CourseOrderDetailActivity.currentActivity = null;
        token = Backend.login(TEL);
    }

    /** The server's clock: today plus days, at the hour. */
    private void clockAt(int days, int hour) {
        // A fixed clock that does not tick: clockAt(1, 8) is tomorrow at 08:00 local time until it
        // is set again.
        state.clock = Clock.fixed(day(days).atTime(hour, 0).atZone(ZONE).toInstant(), ZONE);
    }

    private static LocalDate day(int days) {
        return LocalDate.now(ZONE).plusDays(days);
    }

    /**
     * The list inside the latest popup; both coupon popups use the same list id.
     */
    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.coupon_rv);
    }

    /**
     * Books one place at store 1 as TEL straight through the API, for the given date and slot.
     */
    private void book(String date, String time) {
        Backend.call("KeApi/Shop/yy_sub", "token", token, "id", "1", "num", "1", "linkman", "李悦", "tel", TEL,
                "yy_date", date, "yy_time", time);
    }

    @Test
    public void storeTabListsTheCitysStoresAndOpensAStore() {
        MainActivity main = Backend.mainOnTab("2");
        RecyclerView stores = main.findViewById(R.id.store_rv);
        // Two stores in the default city, each row also showing a course.
        assertEquals(2, stores.getAdapter().getItemCount());
        assertTrue(Backend.texts(stores).containsAll(List.of("悦形体·朝阳店", "悦形体·海淀店", "零基础形体入门")));
        Backend.loadMoreEndsThenRefreshRestarts((SmartRefreshLayout) stores.getParent(), stores, 2, 2);

        // A row's load_more_btn opens that store's course list; the third course's buy button asks
        // for course id 3.
        Backend.click(Backend.rowAt(main, R.id.store_rv, 0).findViewById(R.id.load_more_btn));
        Activity courses = Backend.next(main);
        assertTrue(Backend.texts(courses).containsAll(List.of("零基础形体入门", "芭蕾手位与站姿", "名师私教·腰腹塑形")));
        Backend.click(Backend.rowAt(courses, R.id.course_rv, 2).findViewById(R.id.buy_btn));
        Intent buy = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailCanBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("3", buy.getStringExtra("id"));

        Backend.click(Backend.rowAt(main, R.id.store_rv, 0).findViewById(R.id.content_view));
        Activity store = Backend.next(main);
        assertTrue(Backend.texts(store).containsAll(List.of("悦形体·朝阳店", "09:00-21:00", "北京市朝阳区建国路88号3层", "林老师",
                "环境很好，老师很专业。")));
        // No map app is installed in the test, so the address button only shows a toast.
        Backend.click(store, R.id.address_btn);
        assertEquals("未检测到地图应用，请先安装地图应用", Backend.latestToast());
        Backend.click(store, R.id.yue_btn_txt);
        assertEquals("1", shadowOf(store).getNextStartedActivity().getStringExtra("id"));
        Backend.click(store, R.id.comment_load_more_btn);
        Activity comments = Backend.next(store);
        assertTrue(Backend.texts(comments).contains("环境很好，老师很专业。"));
        Backend.click(Backend.rowAt(comments, R.id.course_rv, 0).findViewById(R.id.zan_btn));
        // Liking adds the user's id to the store comment's likes.
        assertTrue(state.comments.stream().anyMatch(c -> c.kind.equals("store") && c.likes.contains(state.user(TEL).id)));

        // Switching to 上海 reloads the store tab: one store, shown with its distance.
        Backend.click(main, R.id.location_btn);
        Activity city = Backend.next(main);
        Backend.clickText(city.getWindow().getDecorView(), "上海");
        Backend.settle();
        assertEquals(1, stores.getAdapter().getItemCount());
        assertTrue(Backend.texts(stores).containsAll(List.of("悦形体·静安店", "2.1km")));
    }

    /** Hands WeChat's pay answer to WXPayEntryActivity's onResp, as the SDK delivers it. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh entry screen for each answer; it must finish itself after handling the answer.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Backend.settle();
    }

    @Test
    public void buyCoursePackageWithCouponThenPaidOrderShowsVouchers() {
        Activity detail = Backend.open(CourseDetailCanBuyActivity.class, "id", "1");
        assertTrue(Backend.texts(detail).containsAll(List.of("零基础形体入门", "¥199.00", "¥100.00")));
        Backend.click(detail, R.id.youhui_txt);
        RecyclerView coupons = popupList();
        assertTrue(Backend.texts(coupons).containsAll(List.of("课程满300减50", "立即领取")));
        // Position 1 is the coupon not yet taken. Taking it leaves none to take and gives the user
        // 3 coupons.
        Backend.click(coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.r_txt));
        assertEquals("领取成功", Backend.latestToast());
        assertFalse(Backend.texts(coupons).contains("立即领取"));
        assertEquals(3, state.coupons.stream().filter(c -> c.userId == state.user(TEL).id).count());

        Backend.click(detail, R.id.buy_btn);
        Activity confirm = Backend.next(detail);
        assertTrue(Backend.texts(confirm).containsAll(List.of("¥199.00", "1张优惠券")));
        // Raising the quantity to 2 doubles the price to ¥398.00 and makes a second coupon usable.
        Backend.click(confirm, R.id.add_btn);
        assertTrue(Backend.texts(confirm).containsAll(List.of("2", "¥398.00", "2张优惠券")));
        Backend.click(confirm, R.id.coupon_txt);
        // Choosing the 50-off coupon: 398 - 50 = 348.
        Backend.click(popupList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.r_txt));
        assertTrue(Backend.texts(confirm).containsAll(List.of("50.0元", "¥348.00")));
        Backend.type(confirm, R.id.tel_edit, TEL);
        Backend.click(confirm, R.id.pay_btn);
        Activity pay = Backend.next(confirm);
        String ordernum = pay.getIntent().getStringExtra("ordernum");
        assertEquals("course", pay.getIntent().getStringExtra("type"));
        State.Order order = state.order(ordernum);
        assertEquals(4, order.type);
        assertEquals(2, order.num);
        assertEquals(348.0, order.total, 0.001);
        assertTrue(Backend.texts(pay).containsAll(List.of("¥348.00", "支付宝", "微信支付")));
        // Row 1 chooses WeChat pay; pressing pay alone does not mark the order paid.
        Backend.clickRowAt(pay, R.id.pay_type_rv, 1);
        Backend.click(pay, R.id.pay_btn);
        assertFalse(order.paid);

        // WeChat answers through the app's result entry (the test stands in for the wallet): a
        // cancelled pay leaves the pay screen in place; a paid one opens the success page.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(pay.isFinishing());
        // The server marks the order paid before the OK answer arrives, so the success page finds
        // it paid.
        state.markPaid(ordernum, "4");
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(pay.isFinishing());
        assertTrue(confirm.isFinishing());
        Activity success = Backend.next(pay);
        assertTrue(Backend.texts(success).containsAll(List.of("悦形体·朝阳店", "零基础形体入门", "X2", "购买成功，到店出示核销码即可上课")));
        Backend.click(success, R.id.go_detail_btn);
        Activity orderDetail = Backend.next(success);
        List<String> texts = Backend.texts(orderDetail);
        // Every voucher code issued for the order is listed on its detail screen.
        assertTrue(texts.containsAll(order.quans.keySet()));
        assertTrue(texts.containsAll(List.of(ordernum, "¥50.00", "¥348.00", "支付方式：在线支付")));
    }

    @Test
    public void unpaidCourseOrderOffersPayment() {
        // Places an unpaid order for course 2 through the API, so its detail offers payment and
        // shows no voucher codes.
        Backend.call("keApi/ShopYy/yy_kc", "token", token, "flag", "sub", "id", "2", "num", "1", "tel", TEL);
        String ordernum = state.orders.get(0).ordernum;
        Activity detail = Backend.open(CourseOrderDetailActivity.class, "ordernum", ordernum);
        assertTrue(Backend.texts(detail).containsAll(List.of("芭蕾手位与站姿", "订单未支付", "去支付")));
        assertFalse(Backend.texts(detail).contains("券码"));
        Backend.click(detail, R.id.bottom_btn);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ordernum, pay.getStringExtra("ordernum"));
    }

    @Test
    public void bookAVisitFromTheStorePageThenCancelIt() {
        Activity store = Backend.open(StoreMainActivity.class, "id", "1", "title", "悦形体·朝阳店", "lat", "0.0", "lng", "0.0");
        Backend.click(store, R.id.yue_btn_txt);
        Activity booking = Backend.next(store);
        assertTrue(Backend.texts(booking).containsAll(List.of("北京市朝阳区建国路88号3层", "今天", "明天", "10:00-11:00", "14:00-15:00")));
        // Week row 1 is tomorrow and time row 1 is 14:00-15:00; add raises the party to 2.
        Backend.clickRowAt(booking, R.id.week_rv, 1);
        Backend.clickRowAt(booking, R.id.time_rv, 1);
        Backend.click(booking, R.id.add_btn);
        Backend.type(booking, R.id.name_edit, "李悦");
        Backend.type(booking, R.id.tel_edit, TEL);
        Backend.type(booking, R.id.remark_edit, "第一次来");
        Backend.click(booking, R.id.bottom_btn);
        State.Booking made = state.bookings.get(0);
        assertEquals(day(1).toString(), made.date);
        assertEquals("14:00-15:00", made.time);
        assertEquals(2, made.num);

        Activity success = Backend.next(booking);
        assertTrue(Backend.texts(success).containsAll(List.of("预约成功，请按时到店", day(1) + " 14:00-15:00")));
        Backend.click(success, R.id.to_order_btn);
        Activity detail = Backend.next(success);
        assertTrue(Backend.texts(detail).containsAll(List.of("悦形体·朝阳店", "2", "李悦", TEL, "第一次来", "取消预约")));
        Backend.click(detail, R.id.bottom_btn);
        // Cancelling goes through the confirm dialog. After it the booking is cancelled, and the
        // detail, success and booking screens all close.
        Backend.confirmDialog();
        assertTrue(made.cancelled);
        assertEquals("取消成功", Backend.latestToast());
        assertTrue(detail.isFinishing() && success.isFinishing() && booking.isFinishing());
    }

    @Test
    public void bookingRefusesATakenSlotAndAPastDay() {
        String other = Backend.login("13800000002");
        // Another user takes all six places in tomorrow's 10:00-11:00 slot.
        Backend.call("KeApi/Shop/yy_sub", "token", other, "id", "1", "num", "6", "linkman", "王芳", "tel", "13800000002",
                "yy_date", day(1).toString(), "yy_time", "10:00-11:00");
        Backend.login(TEL);
        Activity booking = Backend.open(CourseOrderYuyueActivity.class, "id", "1");
        // With no contact name the form stops with a toast before reaching the server.
        Backend.click(booking, R.id.bottom_btn);
        assertEquals("输入联系人名称", Backend.latestToast());
        Backend.type(booking, R.id.name_edit, "李悦");
        Backend.type(booking, R.id.tel_edit, TEL);
        // Tomorrow with the time left as it is lands on the full slot, so the server refuses with
        // 0 places left.
        Backend.clickRowAt(booking, R.id.week_rv, 1);
        Backend.click(booking, R.id.bottom_btn);
        assertEquals("该时段已约满，剩余0个名额", Backend.latestToast());

        // The page stays open into the next day: its first date is now past.
        clockAt(1, 8);
        Backend.clickRowAt(booking, R.id.week_rv, 0);
        Backend.click(booking, R.id.bottom_btn);
        assertEquals("该日期不可预约", Backend.latestToast());
        // Neither refusal made a booking or opened a screen.
        assertEquals(1, state.bookings.size());
        assertEquals(null, shadowOf(booking).getNextStartedActivity());
    }

    @Test
    public void myBookingsByStatusAndCancel() {
        // Today's 10:00 slot is booked at 08:00 and tomorrow's 19:00 slot at 09:00. At 12:00
        // today's visit is past, so it reads 待评价 while tomorrow's reads 待使用, and tomorrow's is
        // listed first.
        book(day(0).toString(), "10:00-11:00");
        clockAt(0, 9);
        book(day(1).toString(), "19:00-20:00");
        clockAt(0, 12);
        MainActivity main = Backend.mainOnTab("4");
        Backend.click(main, R.id.yuyue_btn);
        Activity mine = Backend.next(main);
        RecyclerView list = mine.findViewById(R.id.order_rv);
        assertEquals(List.of("悦形体·朝阳店", "待使用", day(1) + " 19:00-20:00", "查看详情", "取消预约",
                "悦形体·朝阳店", "待评价", day(0) + " 10:00-11:00", "查看详情", "去评价", "再次预约"), Backend.texts(list));
        // Status tabs 1 and 2 each narrow the list to one status.
        Backend.clickRowAt(mine, R.id.type_rv, 1);
        assertTrue(Backend.texts(list).contains("待使用") && !Backend.texts(list).contains("待评价"));
        Backend.clickRowAt(mine, R.id.type_rv, 2);
        assertTrue(Backend.texts(list).contains("待评价") && !Backend.texts(list).contains("待使用"));
        // Under tab 2 row 0 is the past visit; its review button opens the comment screen with
        // type store.
        Backend.click(Backend.rowAt(mine, R.id.order_rv, 0).findViewById(R.id.pl_btn));
        Intent review = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("store", review.getStringExtra("type"));

        // Back on the first tab, row 0 is tomorrow's booking. Cancelling it turns it to 已取消, and
        // its only remaining action is 再次预约.
        Backend.clickRowAt(mine, R.id.type_rv, 0);
        Backend.click(Backend.rowAt(mine, R.id.order_rv, 0).findViewById(R.id.cancel_btn));
        Backend.confirmDialog();
        assertEquals("取消成功", Backend.latestToast());
        assertEquals(List.of("悦形体·朝阳店", "已取消", day(1) + " 19:00-20:00", "查看详情", "再次预约"),
                Backend.texts(list).subList(0, 5));
        // Index 1 is tomorrow's booking, the second one made.
        assertTrue(state.bookings.get(1).cancelled);
    }
}
