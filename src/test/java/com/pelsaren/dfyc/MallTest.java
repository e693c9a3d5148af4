/*
 * Robolectric tests for the mall against the local backend, covering goods browsing, the cart,
 * order confirmation, payment, my orders, reviews and addresses. Each test signs in again with a
 * reset `State`, and some place or change orders straight at the server before opening a screen.
 * The text helpers `find`, `row`, `tapRow` and `tapChild` find views by visible text and climb to
 * the list row that owns them, because list clicks are heard on the row. Amounts are checked as
 * shown on screen and again in the server's order, which is why many steps compare screen text
 * with `State`.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.address.AddressListActivity;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.order.OrderActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreCommentActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.ui.order.shop_order.OrderPaySuccessActivity;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderDetailActivity;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderConfirmActivity;
import com.pelsaren.dfyc.ui.shop.ShopMainActivity;
import com.pelsaren.dfyc.ui.shop.car.ShopCartActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsDetailActivity;
import com.pelsaren.dfyc.ui.shop.goods.GoodsListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall: goods, cart, checkout, payment, my orders, reviews and addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: lists show all their rows
public class MallTest {
    /**
     * The default account. `me()` looks it up in `State` to read its cart and points.
     */
    private static final String TEL = "13800000001";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * The session token, used only by the direct server calls `addToCart` and `placeOrder` and the
     * order close and finish calls.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = Backend.resetAndLogin(TEL);
        // Static fields survive from one test to the next in the same process, so this one is
        // cleared to keep a detail screen from an earlier test out of the way.
        ShopOrderDetailActivity.currentActivity = null; // as in a fresh process
    }

    private void addToCart(String goodsId, String gids, int num) {
        // `gids` is empty for goods without a spec. The cart line for such goods has `gids` "".
        Backend.call("MallApi/cart/add", "token", token, "goods_id", goodsId, "gids", gids, "num", String.valueOf(num));
    }

    private static State.User me() {
        // The user is read again from `State` on every call, so a field such as `dot` reflects the
        // server's latest change.
        return Backend.state().user(TEL);
    }

    private static View root(Activity a) {
        // Searching from the decor view also covers views the activity adds outside its content
        // view.
        return a.getWindow().getDecorView();
    }

    /** The row (a direct child of a list) holding the given text: of the nearest list, or of the list with this id. */
    private static View row(View root, String text, int listId) {
        // If the text is not shown anywhere, `find` returns null and this line fails with a
        // `NullPointerException`.
        View v = find(root, text);
        // The loop climbs until the view's parent is a `RecyclerView`. With `listId` 0 any list
        // will do. Otherwise it keeps climbing past nested lists until the parent has that id,
        // which lets `tapOrderButton` reach the whole order row.
        while (!(v.getParent() instanceof RecyclerView) || listId != 0 && ((View) v.getParent()).getId() != listId) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row that shows the given text (BRVAH listens on the row). */
    private static void tapRow(View root, String text) {
        // Clicking the row itself rather than the text matters because the list adapter listens on
        // the row.
        Backend.click(row(root, text, 0));
    }

    /** Taps a view with this id in the list row that shows the given text. */
    private static void tapChild(View root, String text, int id) {
        // The child is looked up inside the matched row, so a button shared by every row is
        // clicked only in the row that shows the text.
        Backend.click(row(root, text, 0).findViewById(id));
    }

    private static View find(View root, String text) {
        // `isShown` skips hidden views, so text on a page or tab that is not visible cannot match.
        // `contentEquals` compares against any `CharSequence`, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first and returns the first match in child order. If two rows
            // show the same text, the earlier one wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void mallHomeOpensACategoryAndItsGoods() {
        ShopMainActivity shop = Backend.open(ShopMainActivity.class);
        List<String> texts = Backend.texts(shop);
        // The mall home lists categories, a hot list and a picks list, each filled from the
        // server.
        assertTrue(texts.containsAll(List.of("形体服饰", "训练器材", "热销推荐", "女士形体练功服", "精选好物", "胶原蛋白饮")));

        tapRow(root(shop), "训练器材");
        Activity list = Backend.next(shop);
        assertTrue(list instanceof GoodsListActivity);
        texts = Backend.texts(list);
        assertTrue(texts.containsAll(List.of("加厚瑜伽垫", "弹力拉伸带")));
        // The category page only lists its own goods.
        assertFalse(texts.contains("女士形体练功服"));

        tapRow(root(list), "形体服饰");
        // Tapping another category inside the goods list reloads that list in place.
        assertTrue(Backend.texts(list).contains("芭蕾软底舞鞋"));
        tapRow(root(list), "芭蕾软底舞鞋");
        Activity detail = Backend.next(list);
        assertTrue(detail instanceof GoodsDetailActivity);
        assertTrue(Backend.texts(detail).contains("芭蕾软底舞鞋"));
    }

    @Test
    public void goodsDetailPicksAnAddressAndASpecAddsToCartAndBuysNow() {
        GoodsDetailActivity detail = Backend.open(GoodsDetailActivity.class, "goods_id", "1");
        assertTrue(Backend.texts(detail).containsAll(List.of("女士形体练功服", "¥129.00")));

        Backend.click(detail, R.id.address_txt);
        Activity addresses = Backend.next(detail);
        // Type "1" opens the address list for picking. A tapped row is handed back to the caller
        // and closes the list, unlike type "0" in `addressesListAndDelete`.
        assertEquals("1", addresses.getIntent().getStringExtra("type"));
        tapRow(root(addresses), "北京市北京市海淀区中关村南大街5号");
        assertEquals("北京市北京市海淀区中关村南大街5号", Backend.text(detail, R.id.address_txt));

        Backend.click(detail, R.id.add_car_btn);
        View popup = Backend.topWindow();
        Backend.clickText(popup, "加入购物车");
        // Adding to the cart before a spec is chosen is refused with a toast.
        assertEquals("请选择规格", Backend.latestToast());
        Backend.clickText(popup, "粉色");
        Backend.settle(); // each pick asks the server for its price; answers must not cross
        Backend.clickText(popup, "M");
        Backend.settle();
        // With both specs chosen, the popup shows that spec's own price, 139.00, rather than the
        // goods' 129.00.
        assertTrue(Backend.texts(popup).contains("139.00"));
        // "+" raises the count from 1 to 2, which the cart line's `num` later confirms.
        Backend.clickText(popup, "+");
        Backend.clickText(popup, "加入购物车");
        Backend.settle();
        assertEquals("已加入购物车", Backend.latestToast());
        List<State.CartLine> cart = Backend.state().cartOf(me());
        assertEquals(1, cart.size());
        // The pink/M choice maps to the server's spec id "103".
        assertEquals("103", cart.get(0).gids);
        assertEquals(2, cart.get(0).num);

        Backend.click(detail, R.id.buy_btn);
        // Buy-now reuses the specs and count already chosen in the popup. It starts the confirm
        // page with type "2" and a serialized list of one `ConfirmOrderBean`.
        Backend.clickText(Backend.topWindow(), "立即购买");
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopOrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2", buy.getStringExtra("type"));
        assertEquals("[ConfirmOrderBean{goods_id='1', gids='103', num='2'}]", String.valueOf(buy.getSerializableExtra("datas")));
    }

    @Test
    public void goodsDetailCollectsClaimsACouponAndListsReviews() {
        // This test signs in as the second account, so the collect and the claimed coupon must
        // both carry that user's id. Collect type 1 is the goods kind.
        Backend.login("13800000002");
        State.User teacher = Backend.state().user("13800000002");
        GoodsDetailActivity detail = Backend.open(GoodsDetailActivity.class, "goods_id", "1");
        Backend.click(detail, R.id.course_collect_btn);
        assertTrue(Backend.state().collects.stream().anyMatch(c -> c.userId == teacher.id && c.type == 1 && c.goodsId.equals("1")));

        Backend.click(detail, R.id.share_btn);
        Backend.topWindow().findViewById(R.id.share_wx_btn).performClick();
        assertEquals("此设备无法分享", Backend.latestToast());
        // A share that fails closes its sheet, so the activity's own window is on top again.
        assertEquals(root(detail), Backend.topWindow());

        Backend.click(detail, R.id.youhui_txt);
        // The coupon popup shows a claim button for a coupon the user does not yet hold. Tapping
        // its `r_txt` claims template "2".
        assertTrue(Backend.texts(row(Backend.topWindow(), "商城满200减30", 0)).contains("立即领取"));
        tapChild(Backend.topWindow(), "商城满200减30", R.id.r_txt);
        assertEquals("领取成功！", Backend.latestToast());
        assertTrue(Backend.state().coupons.stream().anyMatch(c -> c.userId == teacher.id && c.tplId.equals("2")));

        Backend.click(detail, R.id.comment_load_more_btn);
        Activity reviews = Backend.next(detail);
        assertTrue(reviews instanceof StoreCommentActivity);
        // The load-more link opens the store comment screen with the goods' reviews.
        assertTrue(Backend.texts(reviews).contains("面料舒服，尺码标准。"));
    }

    @Test
    public void cartChecksChangesQuantitiesDeletesAndClears() {
        // Goods "4" costs 29.90 and goods "3" costs 89.00, so the cart starts at 29.90 + 89.00 =
        // 118.90 with both lines checked.
        addToCart("4", "", 1);
        addToCart("3", "", 1);
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        TextView total = cart.findViewById(R.id.all_price_txt);
        assertTrue(Backend.texts(cart).containsAll(List.of("弹力拉伸带", "加厚瑜伽垫")));
        assertEquals("¥118.90", total.getText().toString());

        tapChild(root(cart), "弹力拉伸带", R.id.add_btn);
        // One more of the 29.90 line gives 118.90 + 29.90 = 148.80. Subtracting brings it back to
        // 118.90.
        assertEquals("¥148.80", total.getText().toString());
        tapChild(root(cart), "弹力拉伸带", R.id.subtract_btn);
        assertEquals("¥118.90", total.getText().toString());
        // Tapping the content view unchecks the 89.00 line, leaving 29.90. Choose-all turns off
        // because not every line is checked.
        tapChild(root(cart), "加厚瑜伽垫", R.id.content_view);
        assertEquals("¥29.90", total.getText().toString());
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.choose_all_cb)).isChecked());

        // `right_btn` switches the cart to edit mode, where `del_btn` deletes the checked lines
        // after a confirm dialog. Only goods "4" was checked, so goods "3" stays.
        Backend.click(cart, R.id.right_btn);
        Backend.click(cart, R.id.del_btn);
        Backend.confirmDialog();
        assertEquals(List.of("3"), Backend.state().cartOf(me()).stream().map(c -> c.goodsId).collect(java.util.stream.Collectors.toList()));
        assertFalse(Backend.texts(cart).contains("弹力拉伸带"));

        Backend.click(cart, R.id.choose_all_btn);
        assertTrue(((android.widget.CheckBox) cart.findViewById(R.id.choose_all_cb)).isChecked());
        Backend.click(cart, R.id.del_btn);
        Backend.confirmDialog();
        // With choose-all on, deleting empties the cart both on the server and on screen. The
        // total then reads "¥0", with no decimals.
        assertTrue(Backend.state().cartOf(me()).isEmpty());
        assertTrue(Backend.texts(cart).contains("购物车还是空的"));
        assertEquals("¥0", total.getText().toString());
    }

    @Test
    public void emptyCartShowsItsEmptyView() {
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        assertTrue(Backend.texts(cart).contains("购物车还是空的"));
        // Paying from an empty cart starts no screen.
        Backend.click(cart, R.id.pay_btn);
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void cartCheckoutWithAddressCouponAndPointsLeavesTheUncheckedLine() {
        addToCart("1", "101", 2);
        addToCart("4", "", 1);
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        // Unchecking goods "4" leaves only goods "1" for checkout. The confirm page gets type "1"
        // from the cart.
        tapChild(root(cart), "弹力拉伸带", R.id.content_view);
        Backend.click(cart, R.id.pay_btn);
        Activity confirm = Backend.next(cart);
        assertTrue(confirm instanceof ShopOrderConfirmActivity);
        assertEquals("1", confirm.getIntent().getStringExtra("type"));
        assertTrue(Backend.texts(confirm).contains("女士形体练功服"));
        assertFalse(Backend.texts(confirm).contains("弹力拉伸带"));
        assertEquals("李悦", Backend.text(confirm, R.id.name_txt));
        assertEquals("13800000001", Backend.text(confirm, R.id.tel_txt));
        // Two of goods "1" at 129.00 each make 258.00. The contact name and phone are filled from
        // the account's default address.
        assertEquals("¥258.00", Backend.text(confirm, R.id.all_price_txt1));

        Backend.click(confirm, R.id.address_txt);
        Activity addresses = Backend.next(confirm);
        assertTrue(addresses instanceof AddressListActivity);
        tapRow(root(addresses), "北京市北京市海淀区中关村南大街5号");
        assertTrue(addresses.isFinishing());
        Backend.settle();
        assertEquals("北京市北京市海淀区中关村南大街5号", Backend.text(confirm, R.id.address_txt));

        Backend.click(confirm, R.id.coupon_txt);
        tapChild(Backend.topWindow(), "商城满200减30", R.id.r_txt);
        // The coupon picked from the popup takes 30.00 off: 258.00 − 30.00 = 228.00.
        assertEquals("¥228.00", Backend.text(confirm, R.id.all_price_txt1));
        Backend.click(confirm, R.id.rtl_asBtn_use_points);
        // Using points takes off another 3.50, giving 224.50. The account's points drop to 0 once
        // the order is placed.
        assertEquals("¥224.50", Backend.text(confirm, R.id.all_price_txt1));

        Backend.click(confirm, R.id.pay_btn_txt);
        // Orders are appended, so the last entry is the one just placed.
        State.Order order = Backend.state().orders.get(Backend.state().orders.size() - 1);
        assertEquals(1, order.lines.size());
        assertEquals("1", order.lines.get(0).goodsId);
        assertEquals("2", order.address.get("id").getAsString());
        assertEquals(224.50, order.total, 0.001);
        assertEquals(0, me().dot);
        assertFalse(order.paid);
        // The server removes only the ordered line from the cart. The unchecked goods "4" line
        // remains.
        assertEquals(List.of("4"), Backend.state().cartOf(me()).stream().map(c -> c.goodsId).collect(java.util.stream.Collectors.toList()));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.ordernum, pay.getStringExtra("ordernum"));
        assertEquals("shop", pay.getStringExtra("type"));
    }

    /** The confirm page as goods detail's buy-now opens it. */
    private static Activity buyNow(String goodsId, String gids, String num) {
        Intent intent = Backend.intent(ShopOrderConfirmActivity.class, "type", "2");
        // The list is copied into an `ArrayList` because `putExtra` needs a `Serializable` type,
        // and `List` is not one.
        intent.putExtra("datas", new java.util.ArrayList<>(List.of(new com.pelsaren.dfyc.bean.ConfirmOrderBean(goodsId, gids, num))));
        return Backend.open(ShopOrderConfirmActivity.class, intent);
    }

    @Test
    public void buyNowForPickupAsksForTimeAndPhone() {
        Activity confirm = buyNow("3", "", "2");
        // Two of goods "3" at 89.00 plus delivery show 186.00. Switching to pickup removes the
        // delivery charge, leaving 2 × 89.00 = 178.00.
        assertEquals("¥186.00", Backend.text(confirm, R.id.all_price_txt1));
        Backend.click(confirm, R.id.type2_btn);
        assertEquals("¥178.00", Backend.text(confirm, R.id.all_price_txt1));
        assertTrue(Backend.text(confirm, R.id.shop_address_txt).length() > 0);
        Backend.click(confirm, R.id.pay_btn_txt);
        // Pickup checks the time first and the phone second, each with its own toast, and places
        // no order until both are given.
        assertEquals("请选择自提时间", Backend.latestToast());

        Backend.click(confirm, R.id.zq_time_txt);
        // Closing the time picker without scrolling takes the first offered date, which is today.
        Backend.click(confirm, R.id.finish_btn);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(day, Backend.text(confirm, R.id.zq_time_txt));
        Backend.click(confirm, R.id.pay_btn_txt);
        assertEquals("请输入自提联系电话", Backend.latestToast());
        Backend.type(confirm, R.id.zq_tel_txt, "13900000009");
        Backend.click(confirm, R.id.pay_btn_txt);

        State.Order order = Backend.state().orders.get(Backend.state().orders.size() - 1);
        // `sendType` 2 is pickup. The order keeps the pickup date, the phone and the 178.00 total
        // without delivery.
        assertEquals(2, order.sendType);
        assertEquals(day, order.qDate);
        assertEquals("13900000009", order.qTel);
        assertEquals(178.0, order.total, 0.001);
        assertEquals(PayActivity.class.getName(), Backend.startedClassName(confirm));
    }

    @Test
    public void deliveryWithoutAnAddressIsRefused() {
        Backend.login("13800000002");
        Activity confirm = buyNow("4", "", "1");
        // The second account has no saved address, so the confirm page shows its prompt text in
        // place of one.
        assertEquals("请选择配送地址", Backend.text(confirm, R.id.address_txt));
        Backend.click(confirm, R.id.pay_btn_txt);
        assertEquals("请选择收货地址", Backend.latestToast());
        // Submitting without an address creates no order and starts no pay page.
        assertTrue(Backend.state().orders.isEmpty());
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }

    /** Idles the main looper until the condition holds (a worker thread answers), up to 10 s. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms each is 10 s. Each `settle` runs whatever the worker thread
        // posted to the main looper. On timeout it returns quietly and the caller's next assert
        // reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Backend.settle();
        }
    }

    /**
     * Stands in for a paid Alipay answer where PayManager hands payV2's result to its handler.
     * (Robolectric can't instrument the served PayTask, whose constructor it fails to rewrite, so
     * no shadow of payV2 is possible.)
     */
    private static void alipayAnswersPaid(Activity pay) throws ReflectiveOperationException {
        // A fresh `PayManager` is built on the pay activity and its private `handler` field is
        // read by reflection. A message with `what` 1 and a result map shaped like `payV2`'s, with
        // `resultStatus` "9000", is then sent to that handler.
        android.os.Handler handler = (android.os.Handler) Backend.field(new com.pelsaren.dfyc.ui.pay.PayManager(pay), "handler");
        handler.sendMessage(handler.obtainMessage(1, java.util.Map.of("resultStatus", "9000", "result", "{}", "memo", "")));
        Backend.settle();
    }

    @Test
    public void anOrderStaysUnpaidWithoutTheWalletsAndAPaidAnswerOpensTheSuccessPage() throws Exception {
        Activity confirm = buyNow("4", "", "1");
        Backend.click(confirm, R.id.pay_btn_txt);
        Activity pay = Backend.next(confirm);
        assertTrue(pay instanceof PayActivity);
        State.Order order = Backend.state().orders.get(0);
        assertEquals(order.ordernum, pay.getIntent().getStringExtra("ordernum"));
        // The pay page shows the order amount: 29.90 plus 8.00 delivery, which is 37.90.
        assertTrue(Backend.texts(pay).containsAll(List.of("¥37.90", "支付宝", "微信支付")));

        Backend.click(pay, R.id.pay_btn);
        // Paying before choosing a method is refused with a toast.
        assertEquals("请选择支付方式", Backend.latestToast());
        tapRow(root(pay), "微信支付");
        Backend.click(pay, R.id.pay_btn);
        // WeChat Pay records pay type "4" on the order but leaves it unpaid and the page open.
        assertEquals("4", order.payType);
        assertFalse(order.paid);
        assertFalse(pay.isFinishing());

        tapRow(root(pay), "支付宝");
        Backend.click(pay, R.id.pay_btn);
        // Alipay records pay type "3". Its attempt answers on a worker thread, so the test waits
        // for the failure toast.
        await(() -> "支付失败".equals(Backend.latestToast()));
        assertEquals("支付失败", Backend.latestToast());
        assertEquals("3", order.payType);
        assertFalse(order.paid);
        assertFalse(pay.isFinishing());

        // The server has to hold the order as paid before the success answer arrives, because the
        // detail opened afterwards reads the order's state from the server.
        Backend.state().markPaid(order.ordernum, "3");
        alipayAnswersPaid(pay);
        assertEquals("支付成功", Backend.latestToast());
        assertTrue(pay.isFinishing());
        // A paid answer closes both the pay page and the confirm page that opened it, then opens
        // the success page.
        assertTrue(confirm.isFinishing());
        Activity success = Backend.next(pay);
        assertTrue(success instanceof OrderPaySuccessActivity);
        Backend.click(success, R.id.go_detail_btn);
        Activity detail = Backend.next(success);
        assertTrue(detail instanceof ShopOrderDetailActivity);
        assertTrue(Backend.texts(detail).containsAll(List.of("待收货", order.ordernum, "弹力拉伸带")));
    }

    /** An order placed straight at the server (not through the app). */
    private String placeOrder(String goodsId, int num) {
        // This creates a delivery order (`send_type` "1") with one line. For example, goods "4"
        // and num 1 send `[{"goods_id":"4","gids":"","num":"1"}]`. The new order number is read
        // from `data.ordernum`.
        return Backend.call("MallApi/OrderCreate/create_order", "token", token, "flag", "sub", "send_type", "1",
                "goods", "[{\"goods_id\":\"" + goodsId + "\",\"gids\":\"\",\"num\":\"" + num + "\"}]")
                .getAsJsonObject("data").get("ordernum").getAsString();
    }

    /** Taps a button of the order in my orders that shows this goods name. */
    private static void tapOrderButton(Activity orders, String goods, String button) {
        // First the whole order row in `order_rv` is found by goods name. Then the button's text
        // is searched only inside that row, so the button belongs to that order.
        tapRow(row(root(orders), goods, R.id.order_rv), button);
    }

    @Test
    public void myOrdersFilterCloseConfirmAndOpenTheDetail() {
        // One order is left unpaid and the other is paid, so the list shows both a pay button and
        // a confirm-receipt button.
        State.Order unpaid = Backend.state().order(placeOrder("4", 1));
        State.Order paid = Backend.state().order(placeOrder("5", 1));
        Backend.state().markPaid(paid.ordernum, "3");
        OrderActivity orders = Backend.open(OrderActivity.class);
        assertEquals("商城订单", Backend.text(orders, R.id.title_txt));
        assertTrue(Backend.texts(orders).containsAll(List.of("全部", "待付款", "弹力拉伸带", "胶原蛋白饮", "去支付", "确认收货")));

        tapOrderButton(orders, "弹力拉伸带", "取消订单");
        // Cancelling closes the unpaid order on the server, and its row changes to the cancelled
        // label in place.
        assertTrue(unpaid.closed);
        assertTrue(Backend.texts(row(root(orders), "弹力拉伸带", R.id.order_rv)).contains("已取消"));
        tapOrderButton(orders, "胶原蛋白饮", "确认收货");
        // Confirming receipt marks the paid order finished, which moves it into the to-review
        // filter.
        assertTrue(paid.finished);

        tapRow(root(orders), "待评价");
        List<String> texts = Backend.texts(orders);
        assertTrue(texts.containsAll(List.of("胶原蛋白饮", "评价")));
        assertFalse(texts.contains("弹力拉伸带"));
        tapOrderButton(orders, "胶原蛋白饮", "评价");
        // Review opens the comment screen with the order id as a String and type "order", the same
        // extras `reviewWithStarsTextAndPhotos` passes.
        Intent comment = shadowOf(orders).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(String.valueOf(paid.orderid), comment.getStringExtra("id"));
        assertEquals("order", comment.getStringExtra("type"));

        // Tapping the title opens a menu to switch between course and mall orders. Course orders
        // do not include the mall goods.
        Backend.click(orders, R.id.title_txt);
        tapRow(root(orders), "课程订单");
        assertFalse(Backend.texts(orders).contains("胶原蛋白饮"));
        Backend.click(orders, R.id.title_txt);
        tapRow(root(orders), "商城订单");
        tapOrderButton(orders, "胶原蛋白饮", "查看详情");
        Activity detail = Backend.next(orders);
        assertTrue(detail instanceof ShopOrderDetailActivity);
        assertTrue(Backend.texts(detail).containsAll(List.of("待评价", paid.ordernum, "李悦")));
    }

    @Test
    public void myOrdersBuyAgainAndPay() {
        State.Order closed = Backend.state().order(placeOrder("3", 2));
        // The first order is closed at the server, so its row offers buy-again.
        Backend.call("MallApi/Order/close", "token", token, "orderid", String.valueOf(closed.orderid));
        placeOrder("4", 1);
        OrderActivity orders = Backend.open(OrderActivity.class);
        tapOrderButton(orders, "弹力拉伸带", "去支付");
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop", pay.getStringExtra("type"));

        tapOrderButton(orders, "加厚瑜伽垫", "再买一单");
        Activity again = Backend.next(orders);
        assertTrue(again instanceof ShopOrderConfirmActivity);
        // Buy-again opens the confirm page with type "3" and the closed order's goods and count: 2
        // × 89.00 = 178.00.
        assertEquals("3", again.getIntent().getStringExtra("type"));
        assertTrue(Backend.texts(again).containsAll(List.of("加厚瑜伽垫", "X2", "¥178.00")));
        Backend.click(again, R.id.address_txt);
        tapRow(root(Backend.next(again)), "北京市北京市海淀区中关村南大街5号");
        assertTrue(Backend.texts(again).containsAll(List.of("北京市北京市海淀区中关村南大街5号", "¥178.00")));
        Backend.click(again, R.id.pay_btn_txt);
        State.Order order = Backend.state().orders.get(Backend.state().orders.size() - 1);
        assertEquals("2", order.address.get("id").getAsString());
        assertEquals("3", order.lines.get(0).goodsId);
        assertEquals(2, order.lines.get(0).num);
        // Three orders now exist: the closed one, the unpaid one and the one just placed from
        // buy-again.
        assertEquals(3, Backend.state().orders.size());
    }

    @Test
    public void reviewWithStarsTextAndPhotos() throws Exception {
        State.Order order = Backend.state().order(placeOrder("5", 1));
        Backend.state().markPaid(order.ordernum, "3");
        Backend.call("MallApi/Order/finish", "token", token, "orderid", String.valueOf(order.orderid));
        AddCommentActivity comment = Backend.open(AddCommentActivity.class,
                "id", String.valueOf(order.orderid), "type", "order");
        // Submitting with no text is refused with a toast.
        Backend.click(comment, R.id.bottom_btn);
        assertEquals("请输入评论内容", Backend.latestToast());

        ((ViewGroup) comment.findViewById(R.id.simpleRatingBar)).getChildAt(3).performClick();
        Backend.type(comment, R.id.comment_edit, "口感不错");
        // `nm_btn` makes the review anonymous.
        Backend.click(comment, R.id.nm_btn);
        ((RecyclerView) comment.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Backend.clickText(Backend.topWindow(), "选择图片");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The picker result carries one seven-byte PNG file, which the review uploads on submit.
        Backend.answerPicker(comment, List.of(Backend.media(comment, "review.png", "image/png", png)));
        Backend.click(comment, R.id.bottom_btn);

        assertTrue(comment.isFinishing());
        assertTrue(order.commented);
        State.Comment review = Backend.state().comments.get(Backend.state().comments.size() - 1);
        assertEquals("口感不错", review.content);
        assertEquals(4, review.star);
        assertTrue(review.anonymous);
        assertEquals(1, review.imgs.size());
        // The review keeps full image URLs. The scheme and host are removed to get the path that
        // keys `State.uploads`, whose entry must hold all 7 bytes.
        assertEquals(7, Backend.state().uploads.get(review.imgs.get(0).replaceFirst("^https?://[^/]+", "")).length);
    }

    @Test
    public void addressesListAndDelete() {
        AddressListActivity addresses = Backend.open(AddressListActivity.class, "type", "0");
        assertEquals("收货地址", Backend.text(addresses, R.id.title_txt));
        View home = row(root(addresses), "北京市北京市朝阳区建国路1号院2号楼301", 0);
        // The account's first address is the default and is marked as such.
        assertTrue(Backend.texts(home).containsAll(List.of("李悦", "13800000001", "默认")));
        assertFalse(Backend.texts(row(root(addresses), "北京市北京市海淀区中关村南大街5号", 0)).contains("默认"));
        tapRow(root(addresses), "北京市北京市海淀区中关村南大街5号");
        // With type "0" the list is for managing addresses, so tapping a row does not close it.
        assertFalse(addresses.isFinishing());

        tapChild(root(addresses), "北京市北京市朝阳区建国路1号院2号楼301", R.id.address_del_btn);
        Backend.confirmDialog();
        // Deleting the default address leaves only id "2", and the list then marks that remaining
        // address as the default.
        assertEquals(List.of("2"), Backend.state().addresses.stream().map(a -> a.get("id").getAsString()).collect(java.util.stream.Collectors.toList()));
        List<String> texts = Backend.texts(addresses);
        assertFalse(texts.contains("北京市北京市朝阳区建国路1号院2号楼301"));
        assertTrue(texts.containsAll(List.of("北京市北京市海淀区中关村南大街5号", "默认")));
    }

    /** Fills the address form (the area as the picker first offers it) and saves it. */
    private static void saveAddress(Activity form, String name, String tel, String street) {
        Backend.type(form, R.id.name_edit, name);
        Backend.type(form, R.id.tel_edit, tel);
        Backend.click(form, R.id.area_txt);
        // Finishing the area picker straight away takes the area it first offers. Every street
        // saved this way ends up under that same area.
        Backend.click(form, R.id.finish_btn);
        Backend.type(form, R.id.address_edit, street);
        Backend.click(form, R.id.save_btn);
    }

    @Test
    public void aNewUserAddsAndEditsAddressesThenChecksOutToOne() {
        Backend.login("13800000002");
        AddressListActivity mine = Backend.open(AddressListActivity.class, "type", "0");
        assertTrue(Backend.texts(mine).contains("暂无数据"));
        Backend.click(mine, R.id.add_address_btn);
        Activity form = Backend.next(mine);
        Backend.type(form, R.id.name_edit, "王芳");
        Backend.click(form, R.id.save_btn);
        // The form checks the phone before it saves, so a name alone is refused.
        assertEquals("请输入手机号码", Backend.latestToast());
        saveAddress(form, "王芳", "13800000002", "东直门内大街1号");
        assertTrue(form.isFinishing());
        // A user's first address becomes the default.
        assertTrue(Backend.texts(row(root(mine), "北京市北京市东城区东直门内大街1号", 0)).contains("默认"));

        tapRow(root(mine), "北京市北京市东城区东直门内大街1号");
        Activity edit = Backend.next(mine);
        assertEquals("王芳", Backend.text(edit, R.id.name_edit));
        Backend.type(edit, R.id.address_edit, "东直门内大街9号");
        Backend.click(edit, R.id.save_btn);
        // Tapping a row opens the edit form with the saved values. Saving updates the row in place
        // rather than adding another.
        assertTrue(Backend.texts(mine).contains("北京市北京市东城区东直门内大街9号"));

        Activity confirm = buyNow("4", "", "1");
        // The confirm page starts with the default address.
        assertEquals("北京市北京市东城区东直门内大街9号", Backend.text(confirm, R.id.address_txt));
        Backend.click(confirm, R.id.address_txt);
        Activity picker = Backend.next(confirm);
        Backend.click(picker, R.id.add_address_btn);
        saveAddress(Backend.next(picker), "王芳", "13900000009", "建国门外大街2号");
        tapRow(root(picker), "北京市北京市东城区建国门外大街2号");
        // A new address added from the picker shows in the picker list, and tapping it returns it
        // to the confirm page.
        assertEquals("北京市北京市东城区建国门外大街2号", Backend.text(confirm, R.id.address_txt));
        Backend.click(confirm, R.id.pay_btn_txt);

        List<com.google.gson.JsonObject> saved = Backend.state().addresses.stream()
                .filter(a -> a.get("user_id").getAsString().equals("2")).collect(java.util.stream.Collectors.toList());
        assertEquals(2, saved.size());
        // The first address stays the default (1) and the second is saved as not default (0).
        assertEquals(List.of(1, 0), saved.stream().map(a -> a.get("is_default").getAsInt()).collect(java.util.stream.Collectors.toList()));
        State.Order order = Backend.state().orders.get(0);
        // The order uses the address picked on the confirm page, which is the second one, not the
        // default.
        assertEquals(saved.get(1).get("id").getAsString(), order.address.get("id").getAsString());
        assertEquals(PayActivity.class.getName(), Backend.startedClassName(confirm));
    }
}
