package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The backend's whole state, in memory: the catalogue read from seed.json and everything users
 * change (accounts, tokens, codes, carts, orders, bookings, comments, likes, collections, posts,
 * check-ins, uploads). Public members are the index tests may inspect.
 */
public final class State {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public static final class User {
        public int id;
        public String tel = "", nickname = "", headimgurl = "", sex = "", openid = "", unionid = "", pid = "";
        /** 0 until the member profile is approved, then the role: 1 student, 2 teacher, 3 admin. */
        public int identity;
        /** Member application: -1 none, 0 pending, 1 approved, 2 rejected. */
        public int applyStatus = -1;
        public int applyRole;
        public String realname = "", cityId = "", shopId = "", title = "", remark = "";
        /** Agent level (0 none) and agent application: -1 none, 0 pending, 1 approved. */
        public int level, agentStatus = -1, agentApplyLevel;
        public String agentName = "", agentTel = "", agentContent = "";
        public int dot;
        public String isVip = "0", vipDate = "";
    }

    public static final class Line {
        public String goodsId = "", gids = "", name = "", thumb = "", specStr = "";
        public int num;
        public double price, marketPrice;
    }

    public static final class Order {
        public int orderid, userId;
        public String ordernum;
        /** 1 shop order, 3 event sign-up, 4 store course package. */
        public int type;
        public String xid = "", shopId = "", cityId = "", couponId = "", linkman = "", tel = "", message = "",
                qDate = "", qTel = "", payType = "";
        public int num = 1, sendType = 1, dot;
        public double goodsTotal, couponMoney, sendMoney, dotMoney, total;
        public JsonObject address;
        public final List<Line> lines = new ArrayList<>();
        public boolean paid, closed, finished, commented;
        public LocalDateTime created, payTime;
        /** Voucher codes (issued when paid) -> 0 unused / 1 used. */
        public final Map<String, Integer> quans = new LinkedHashMap<>();
    }

    public static final class CartLine {
        public int id, userId, num, check = 1;
        public String goodsId = "", gids = "";
    }

    public static final class Booking {
        public String ordernum, shopId, linkman, tel, remark, date, time;
        public int userId, num;
        public boolean cancelled, commented;
        public LocalDateTime created;
    }

    public static final class Comment {
        public int id, userId, star;
        /** course, store or goods; target is that item's id. */
        public String kind, target, content, orderId = "";
        public boolean anonymous;
        public List<String> imgs = new ArrayList<>();
        public LocalDateTime time;
        public final Set<Integer> likes = new HashSet<>();
    }

    public static final class Reply {
        public int userId;
        public String content;
        public LocalDateTime time;
    }

    public static final class Post {
        public int id, userId, imgsType = 1;
        public String contetn = "", tag = "", kid = "", file = "";
        public List<String> imgs = new ArrayList<>();
        public LocalDateTime time;
        public final Set<Integer> likes = new HashSet<>();
        public final List<Reply> replies = new ArrayList<>();
    }

    public static final class Checkin {
        public int userId, points;
        public LocalDate date;
        public String kid = "";
    }

    public static final class Study {
        public int id, userId, seconds;
        public String kid;
        public LocalDateTime time;
    }

    public static final class Coupon {
        public int id, userId;
        public String tplId;
        public boolean used;
        public LocalDate end;
        public LocalDateTime got;
    }

    public static final class Collect {
        public int id, userId, type;
        public String goodsId;
    }

    record Code(String code, Instant expires) {
    }

    final JsonObject seed, cfg;
    final String base;
    /** Clock for "now"; tests may replace it. */
    public Clock clock;
    private int seq = 1000;
    private final Random random = new Random();

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Checkin> checkins = new ArrayList<>();
    public final List<Study> studies = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<JsonObject> addresses = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Uploaded files by path ("/uploads/7.png"). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Remaining stock per goods or SKU ("goodsId" or "goodsId/gids"). */
    final Map<String, Integer> stock = new LinkedHashMap<>();

    State(String seedText, String base, Clock clock) {
        this.base = base;
        this.clock = clock;
        Matcher m = Pattern.compile("\\{date([+-]\\d+)}").matcher(seedText.replace("{base}", base));
        StringBuilder sb = new StringBuilder();
        while (m.find())
            m.appendReplacement(sb, today().plusDays(Integer.parseInt(m.group(1).replace("+", ""))).format(D));
        m.appendTail(sb);
        seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        for (JsonObject g : list("goods")) {
            if (g.has("skus")) for (JsonObject k : J.objs(g.get("skus")))
                stock.put(J.s(g, "goods_id") + "/" + J.s(k, "gids"), J.i(k, "num"));
            else stock.put(J.s(g, "goods_id"), J.i(g, "num"));
        }
        for (JsonObject u : list("users")) {
            User x = new User();
            x.id = J.i(u, "id");
            x.tel = J.s(u, "tel");
            x.nickname = J.s(u, "nickname");
            x.headimgurl = J.s(u, "headimgurl");
            x.sex = J.s(u, "sex");
            x.identity = J.i(u, "identity");
            x.applyStatus = J.i(u, "apply_status");
            x.applyRole = x.identity;
            x.realname = J.s(u, "realname");
            x.cityId = J.s(u, "city_id");
            x.shopId = J.s(u, "shop_id");
            x.dot = J.i(u, "dot");
            x.isVip = J.s(u, "is_vip");
            x.vipDate = J.s(u, "vip_date");
            x.level = J.i(u, "level");
            x.agentStatus = J.i(u, "agent_status");
            x.unionid = J.s(u, "unionid");
            x.openid = J.s(u, "openid");
            users.add(x);
            seq = Math.max(seq, x.id + 1);
            for (String t : J.strs(u.get("coupons"))) giveCoupon(x, t);
        }
        for (JsonObject a : list("addresses")) addresses.add(a.deepCopy());
        for (JsonObject c : list("comments")) {
            Comment x = new Comment();
            x.id = nextId();
            x.kind = J.s(c, "kind");
            x.target = J.s(c, "target");
            x.userId = J.i(c, "user");
            x.content = J.s(c, "content");
            x.star = J.i(c, "star");
            x.time = now().minusDays(J.i(c, "days_ago"));
            comments.add(x);
        }
        for (JsonObject c : list("posts")) {
            Post x = new Post();
            x.id = nextId();
            x.userId = J.i(c, "user");
            x.contetn = J.s(c, "contetn");
            x.tag = J.s(c, "tag");
            x.kid = J.s(c, "kid");
            x.imgs = J.strs(c.get("imgs"));
            x.imgsType = J.i(c, "imgs_type");
            x.time = now().minusDays(J.i(c, "days_ago")).minusHours(1);
            posts.add(x);
        }
    }

    // ---------- index for tests ----------

    /** Items per page of every paged list (seed: config.page_size). */
    public synchronized void pageSize(int n) {
        cfg.addProperty("page_size", n);
    }

    public User user(String tel) {
        return users.stream().filter(u -> u.tel.equals(tel)).findFirst().orElse(null);
    }

    public User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    /** The code last sent by send_reg_verify to this phone (null when none is pending). */
    public synchronized String lastCode(String tel) {
        Code c = codes.get(tel);
        return c == null ? null : c.code();
    }

    public Order order(String ordernum) {
        return orders.stream().filter(o -> o.ordernum.equals(ordernum)).findFirst().orElse(null);
    }

    public List<CartLine> cartOf(User u) {
        return cart.stream().filter(c -> c.userId == u.id).collect(Collectors.toList());
    }

    /** The reviewer's decision on a member profile (nothing in the app makes it). */
    public synchronized void approveMember(String tel) {
        User u = user(tel);
        u.applyStatus = 1;
        u.identity = u.applyRole;
    }

    public synchronized void rejectMember(String tel) {
        user(tel).applyStatus = 2;
    }

    public synchronized void approveAgent(String tel) {
        User u = user(tel);
        u.agentStatus = 1;
        u.level = u.agentApplyLevel;
    }

    /**
     * Stands in for a payment provider's paid notice. Only a test calls this; nothing in the
     * server does. Issues the voucher codes of a course or event order.
     */
    public synchronized void markPaid(String ordernum, String payType) {
        Order o = order(ordernum);
        o.paid = true;
        o.payType = payType;
        o.payTime = now();
        issueQuans(o);
    }

    // ---------- helpers ----------

    /** An order with nothing to pay is complete when it is made: it needs no payment step. */
    void completeIfFree(Order o) {
        if (o.total <= 0) {
            o.paid = true;
            o.payTime = now();
            issueQuans(o);
        }
    }

    synchronized int nextId() {
        return ++seq;
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    String newOrdernum() {
        return now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId();
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    List<JsonObject> list(String name) {
        return J.objs(seed.get(name));
    }

    JsonObject find(String list, String key, String id) {
        for (JsonObject o : list(list)) if (J.s(o, key).equals(id)) return o;
        return null;
    }

    JsonObject city(String id) {
        return find("cities", "id", id);
    }

    JsonObject store(String id) {
        return find("stores", "id", id);
    }

    JsonObject course(String id) {
        return find("courses", "id", id);
    }

    JsonObject goods(String id) {
        return find("goods", "goods_id", id);
    }

    JsonObject event(String id) {
        return find("events", "id", id);
    }

    JsonObject tpl(String id) {
        return find("coupon_tpls", "id", id);
    }

    String abs(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    String saveUpload(byte[] data, String ext) {
        String path = "/uploads/" + nextId() + "." + ext;
        uploads.put(path, data);
        return path;
    }

    User author(int id) {
        User u = userById(id);
        return u != null ? u : new User();
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** lat/lng from the request; null when absent. */
    static double[] coords(Req r) {
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        if (lat == 0 && lng == 0) return null;
        return new double[]{lat, lng};
    }

    // ---------- coupons ----------

    Coupon giveCoupon(User u, String tplId) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.userId = u.id;
        c.tplId = tplId;
        c.got = now();
        c.end = today().plusDays(J.i(tpl(tplId), "days"));
        coupons.add(c);
        return c;
    }

    boolean expired(Coupon c) {
        return today().isAfter(c.end);
    }

    /** Whether the coupon may be used for an amount of this kind (goods, course, hd). */
    boolean usable(Coupon c, String range, double amount) {
        JsonObject t = tpl(c.tplId);
        String r = J.s(t, "range");
        return !c.used && !expired(c) && (r.equals("all") || r.equals(range)) && amount >= J.d(t, "base_money");
    }

    List<Coupon> usableCoupons(User u, String range, double amount) {
        return coupons.stream().filter(c -> c.userId == u.id && usable(c, range, amount)).collect(Collectors.toList());
    }

    /** The chosen coupon when usable; otherwise null, or a failure when strict. */
    Coupon chosenCoupon(User u, String couponId, String range, double amount, boolean strict) {
        if (couponId == null || couponId.isEmpty() || couponId.equals("0")) return null;
        for (Coupon c : coupons)
            if (String.valueOf(c.id).equals(couponId) && c.userId == u.id && usable(c, range, amount)) return c;
        if (strict) throw Req.fail("优惠券不可用");
        return null;
    }

    JsonObject couponJson(Coupon c, String range, double amount) {
        JsonObject t = tpl(c.tplId);
        boolean can = range == null ? !c.used && !expired(c) : usable(c, range, amount);
        String st = c.used ? "已使用" : expired(c) ? "已过期" : "未使用";
        return J.o("id", String.valueOf(c.id), "tpl_id", c.tplId, "name", J.s(t, "name"), "money", J.s(t, "money"),
                "base_money", J.s(t, "base_money"), "range", J.s(t, "range"), "range_str", J.s(t, "range_str"),
                "end", c.end.format(D), "end_msg", "有效期至" + c.end.format(D), "status", c.used ? "1" : "0",
                "status_str", st, "is_can", can ? 1 : 0, "user_id", String.valueOf(c.userId),
                "type_msg", J.d(t, "base_money") > 0 ? "满" + J.s(t, "base_money") + "可用" : "无门槛",
                "time", c.got.format(DT));
    }

    /** Coupon templates of a kind as a claim list: is_can 1 while the user has not claimed one. */
    List<JsonObject> claimList(User u, String range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("coupon_tpls")) {
            String r = J.s(t, "range");
            if (!r.equals("all") && !r.equals(range)) continue;
            boolean had = u != null && coupons.stream().anyMatch(c -> c.userId == u.id && c.tplId.equals(J.s(t, "id")));
            out.add(J.o("id", J.s(t, "id"), "name", J.s(t, "name"), "money", J.s(t, "money"), "base_money", J.s(t, "base_money"),
                    "range_str", J.s(t, "range_str"), "is_can", had ? 0 : 1, "msg", had ? "已领取" : "立即领取", "status_str", had ? "已领取" : "立即领取",
                    "type_msg", J.d(t, "base_money") > 0 ? "满" + J.s(t, "base_money") + "可用" : "无门槛"));
        }
        return out;
    }

    // ---------- orders ----------

    Order newOrder(User u, int type) {
        Order o = new Order();
        o.orderid = nextId();
        o.ordernum = newOrdernum();
        o.userId = u.id;
        o.type = type;
        o.created = now();
        orders.add(o);
        return o;
    }

    /** Seconds left to pay; an unpaid order past its time is closed here. */
    long payLeft(Order o) {
        long left = o.created.plusMinutes(J.i(cfg, "pay_minutes")).atZone(clock.getZone()).toEpochSecond()
                - now().atZone(clock.getZone()).toEpochSecond();
        if (!o.paid && !o.closed && left <= 0) close(o);
        return Math.max(0, left);
    }

    void close(Order o) {
        o.closed = true;
        for (Coupon c : coupons) if (String.valueOf(c.id).equals(o.couponId)) c.used = false;
        User u = userById(o.userId);
        if (u != null) u.dot += o.dot;
        for (Line l : o.lines) stock.computeIfPresent(stockKey(l.goodsId, l.gids), (k, v) -> v + l.num);
    }

    void issueQuans(Order o) {
        if ((o.type == 3 || o.type == 4) && o.quans.isEmpty())
            for (int i = 0; i < Math.max(1, o.num); i++) o.quans.put(digits(12), 0);
    }

    /** Status text of an order. */
    String statusText(Order o) {
        if (o.closed) return "已取消";
        if (!o.paid) return "待付款";
        if (o.type == 1) return !o.finished ? "待收货" : !o.commented ? "待评价" : "已完成";
        return o.quans.containsValue(0) ? "待使用" : "已完成";
    }

    String stockKey(String goodsId, String gids) {
        return gids == null || gids.isEmpty() ? goodsId : goodsId + "/" + gids;
    }

    /** Fields every order bean shares (CourseOrderBean, CourseHdOrderBean, OrderListBean.orderBean). */
    JsonObject orderJson(Order o) {
        payLeft(o);
        String st = statusText(o);
        return J.o("orderid", String.valueOf(o.orderid), "id", String.valueOf(o.orderid), "ordernum", o.ordernum,
                "user_id", String.valueOf(o.userId), "username", author(o.userId).nickname, "type", String.valueOf(o.type),
                "goods_num", String.valueOf(o.type == 1 ? o.lines.stream().mapToInt(l -> l.num).sum() : o.num),
                "num", String.valueOf(o.num), "goods_total", J.money(o.goodsTotal), "sale_total", J.money(o.goodsTotal),
                "coupon_total", J.money(o.couponMoney), "coupon_money", J.money(o.couponMoney), "coupon_id", o.couponId,
                "send_money", J.money(o.sendMoney), "send_type", String.valueOf(o.sendType), "dot", String.valueOf(o.dot),
                "dot_money", J.money(o.dotMoney), "total", J.money(o.total), "money", J.money(o.total),
                "is_pay", o.paid ? "1" : "0", "is_close", o.closed ? "1" : "0", "is_finish", o.finished ? "1" : "0",
                "is_comment", o.commented ? "1" : "0", "is_send", o.paid && o.type == 1 ? "1" : "0", "pay_type", o.payType,
                "pay_time", o.payTime == null ? "" : o.payTime.format(DT), "create_time", o.created.format(DT),
                "end_time", o.created.plusMinutes(J.i(cfg, "pay_minutes")).format(DT),
                "linkman", o.linkman, "tel", o.tel, "message", o.message, "xid", o.xid, "shop_id", o.shopId,
                "city_id", o.cityId, "yy_status", st, "yy_status_str", st, "quan_num", String.valueOf(o.quans.size()),
                "can_num", String.valueOf(o.quans.values().stream().filter(v -> v == 0).count()));
    }

    List<JsonObject> quanList(Order o) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Integer> q : o.quans.entrySet())
            out.add(J.o("id", String.valueOf(++i), "orderid", String.valueOf(o.orderid), "ordernum", o.ordernum,
                    "num", q.getKey(), "status", q.getValue(), "status_str", q.getValue() == 0 ? "未使用" : "已使用", "use_time", ""));
        return out;
    }

    /** The caller's own order by ordernum or orderid. */
    Order myOrder(User u, String key) {
        for (Order o : orders)
            if (o.userId == u.id && (o.ordernum.equals(key) || String.valueOf(o.orderid).equals(key))) return o;
        throw Req.fail("订单不存在");
    }

    // ---------- users' study and check-ins ----------

    List<Checkin> checkinsOf(User u) {
        return checkins.stream().filter(c -> c.userId == u.id).collect(Collectors.toList());
    }

    boolean checkedIn(User u, LocalDate d) {
        return checkins.stream().anyMatch(c -> c.userId == u.id && c.date.equals(d));
    }

    /** Consecutive check-in days up to today (or yesterday). */
    int streak(User u) {
        LocalDate d = today();
        if (!checkedIn(u, d)) d = d.minusDays(1);
        int n = 0;
        while (checkedIn(u, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Study totals {kc_count, stu_sc (minutes), stu_day} over studies and check-ins since a date. */
    JsonObject studyTotals(User u, LocalDate from) {
        Set<String> kids = new HashSet<>();
        Set<LocalDate> days = new HashSet<>();
        int secs = 0;
        for (Study s : studies)
            if (s.userId == u.id && !s.time.toLocalDate().isBefore(from)) {
                kids.add(s.kid);
                days.add(s.time.toLocalDate());
                secs += s.seconds;
            }
        for (Checkin c : checkins) if (c.userId == u.id && !c.date.isBefore(from)) days.add(c.date);
        return J.o("kc_count", String.valueOf(kids.size()), "stu_sc", String.valueOf(secs / 60), "stu_day", String.valueOf(days.size()));
    }

    // ---------- shared JSON ----------

    JsonObject teacherJson(String id) {
        JsonObject t = find("teachers", "id", id);
        return t == null ? new JsonObject() : J.pick(t, "id", "name", "title", "thumb", "remark", "sort", "status");
    }

    boolean owns(User u, String courseId) {
        return u != null && orders.stream().anyMatch(o -> o.userId == u.id && o.type == 4 && o.paid && o.xid.equals(courseId));
    }

    boolean collected(User u, int type, String id) {
        return u != null && collects.stream().anyMatch(c -> c.userId == u.id && c.type == type && c.goodsId.equals(id));
    }

    /** A course as CourseBean. */
    JsonObject courseJson(JsonObject c, User u) {
        String nodes = String.valueOf(J.objs(c.get("nodes")).size());
        JsonObject t = teacherJson(J.s(c, "tid"));
        int preview = owns(u, J.s(c, "id")) ? J.i(c, "shichang") * 60 : J.i(c, "preview");
        JsonObject o = J.with(c, "nandu_str", name("nand", J.s(c, "nid")), "sc_str", J.s(c, "shichang") + "分钟",
                "buwei_str", name("buwei", J.s(c, "bid")), "type_str", name("ke_type", J.s(c, "type")),
                "laoshi_str", J.s(t, "name"), "teach_info", t, "node_num", nodes, "kc_node", nodes,
                "kid_count", String.valueOf(studies.stream().filter(s -> s.kid.equals(J.s(c, "id"))).count()),
                "kc_name", J.s(c, "name"), "file_path", J.s(c, "file"), "preview", preview, "cate", name("ke_cate", J.s(c, "cate")),
                "is_zan", collected(u, 2, J.s(c, "id")) ? 1 : 0);
        o.remove("nodes");
        o.remove("shops");
        return o;
    }

    String name(String list, String id) {
        JsonObject o = find(list, "id", id);
        return o == null ? "" : J.s(o, "name");
    }

    JsonObject commentJson(Comment c, User viewer) {
        User a = author(c.userId);
        List<String> imgs = c.imgs.stream().map(this::abs).collect(Collectors.toList());
        return J.o("id", String.valueOf(c.id), "user_id", String.valueOf(c.userId), "kid", c.target, "type", c.kind,
                "content", c.content, "html", c.content, "star", c.star, "star_str", c.star + "星",
                "time", c.time.format(DT), "status", "1",
                "nickname", c.anonymous ? "匿名用户" : a.nickname, "headimgurl", c.anonymous ? abs(J.s(cfg, "default_head")) : a.headimgurl,
                "is_vip", a.isVip, "zan", String.valueOf(c.likes.size()), "is_zan", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "imgs", imgs, "images", imgs);
    }

    List<Comment> commentsOn(String kind, String target) {
        return comments.stream().filter(c -> c.kind.equals(kind) && c.target.equals(target))
                .sorted((a, b) -> b.time.compareTo(a.time)).collect(Collectors.toList());
    }

    List<JsonObject> commentList(String kind, String target, User viewer, int page) {
        return J.page(commentsOn(kind, target), page, J.i(cfg, "page_size")).stream()
                .map(c -> commentJson(c, viewer)).collect(Collectors.toList());
    }

    JsonObject postJson(Post p, User viewer) {
        User a = author(p.userId);
        return J.o("id", String.valueOf(p.id), "user_id", String.valueOf(p.userId), "username", a.nickname,
                "headimgurl", a.headimgurl, "time", p.time.format(DT), "date", p.time.format(D),
                "lx_day", String.valueOf(streak(a)), "contetn", p.contetn,
                "imgs", p.imgs.stream().map(this::abs).collect(Collectors.toList()), "imgs_type", p.imgsType,
                "file", abs(p.file), "zan", String.valueOf(p.likes.size()),
                "is_zan", viewer != null && p.likes.contains(viewer.id) ? 1 : 0, "pl_count", String.valueOf(p.replies.size()),
                "tag", p.tag, "is_my", viewer != null && viewer.id == p.userId ? 1 : 0);
    }

    /** A store as the list/detail beans use it, with distance from the caller when known. */
    JsonObject storeJson(JsonObject s, double[] at) {
        List<Comment> pl = commentsOn("store", J.s(s, "id"));
        double star = pl.isEmpty() ? J.d(s, "star") : pl.stream().mapToInt(c -> c.star).average().orElse(0);
        JsonObject o = J.with(s, "star", String.format(Locale.ROOT, "%.1f", star), "pl_num", String.valueOf(pl.size()));
        o.remove("teachers");
        o.remove("slots");
        o.remove("capacity");
        if (at != null) {
            double km = distanceKm(at[0], at[1], J.d(s, "lat"), J.d(s, "lng"));
            o.addProperty("distance", J.money(km));
            o.addProperty("distance_str", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km));
        } else {
            o.addProperty("distance", "");
            o.addProperty("distance_str", "");
        }
        return o;
    }

    List<JsonObject> storeCourses(String shopId, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("courses")) if (J.strs(c.get("shops")).contains(shopId)) out.add(courseJson(c, u));
        return out;
    }
}
