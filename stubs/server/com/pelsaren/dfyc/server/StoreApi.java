package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Offline stores, their courses and reviews, and store visit bookings (预约). */
final class StoreApi {
    private StoreApi() {
    }

    static void register(DfycServer s, State st) {
        s.route("KeApi/Shop/index", r -> {
            double[] at = State.coords(r);
            String city = st.city(r.s("city_id")) == null ? "" : r.s("city_id");
            List<JsonObject> stores = st.list("stores").stream().filter(x -> city.isEmpty() || J.s(x, "city_id").equals(city))
                    .collect(Collectors.toList());
            if (at != null)
                stores.sort(Comparator.comparingDouble(x -> State.distanceKm(at[0], at[1], J.d(x, "lat"), J.d(x, "lng"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : J.page(stores, r.page(), J.i(st.cfg, "page_size"))) {
                JsonObject o = st.storeJson(x, at);
                o.add("ke_list", J.tree(J.page(st.storeCourses(J.s(x, "id"), r.user), 1, 2)));
                out.add(o);
            }
            return J.o("shop_list", out);
        });

        s.route("KeApi/Shop/item", r -> {
            JsonObject x = st.store(r.s("id"));
            if (x == null) throw Req.fail("门店不存在");
            JsonObject info = st.storeJson(x, State.coords(r));
            info.addProperty("lat", J.d(x, "lat"));
            info.addProperty("lng", J.d(x, "lng"));
            return J.o("info", info, "ke_list", J.page(st.storeCourses(J.s(x, "id"), r.user), 1, 3),
                    "pl_list", st.commentList("store", J.s(x, "id"), r.user, 1).stream().limit(2).collect(Collectors.toList()),
                    "teach_list", J.strs(x.get("teachers")).stream().map(st::teacherJson).collect(Collectors.toList()),
                    "city_info", st.city(J.s(x, "city_id")));
        });

        s.route("KeApi/Shop/load_node_list", r -> J.o("list",
                J.page(st.storeCourses(r.s("shop_id"), r.user), r.page(), J.i(st.cfg, "page_size"))));

        s.route("KeApi/Shop/load_pl_list", r -> J.o("list", st.commentList("store", r.s("shop_id"), r.user, r.page())));

        s.route("KeApi/Shop/create_pj", r -> {
            String shop = r.s("id");
            if (st.store(shop) == null) throw Req.fail("门店不存在");
            State.Comment c = CourseApi.addComment(st, r, "store", shop, r.s("imgs"));
            for (State.Booking b : st.bookings)
                if (b.userId == c.userId && b.shopId.equals(shop) && !b.cancelled && passed(st, b)) b.commented = true;
            return null;
        });

        s.route("KeApi/Shop/yy", r -> {
            JsonObject x = st.store(r.s("id"));
            if (x == null) throw Req.fail("门店不存在");
            List<JsonObject> dates = new ArrayList<>();
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (int i = 0; i < 7; i++) {
                LocalDate d = st.today().plusDays(i);
                dates.add(J.o("str1", i == 0 ? "今天" : i == 1 ? "明天" : week[d.getDayOfWeek().getValue() - 1],
                        "str2", d.format(DateTimeFormatter.ofPattern("MM-dd")), "date", d.format(State.D), "is_check", false));
            }
            return J.o("yy_ad", J.s(x, "address"), "sel_date", dates, "sel_time", J.strs(x.get("slots")));
        });

        s.route("KeApi/Shop/yy_sub", r -> {
            State.User u = r.user();
            JsonObject x = st.store(r.s("id"));
            if (x == null) throw Req.fail("门店不存在");
            String date = r.need("yy_date", "请选择预约日期");
            String time = r.need("yy_time", "请选择预约时段");
            LocalDate d;
            try {
                d = LocalDate.parse(date, State.D);
            } catch (DateTimeParseException e) {
                throw Req.fail("请选择预约日期");
            }
            if (d.isBefore(st.today()) || d.isAfter(st.today().plusDays(6))) throw Req.fail("该日期不可预约");
            if (!J.strs(x.get("slots")).contains(time)) throw Req.fail("请选择预约时段");
            int num = r.i("num", 0);
            if (num < 1) throw Req.fail("请选择预约人数");
            String linkman = r.need("linkman", "请输入联系人");
            String tel = r.need("tel", "请输入手机号");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
            State.Booking b = new State.Booking();
            b.shopId = J.s(x, "id");
            b.date = date;
            b.time = time;
            if (passed(st, b)) throw Req.fail("该时段已过，请选择其他时段");
            int taken = st.bookings.stream().filter(o -> !o.cancelled && o.shopId.equals(b.shopId) && o.date.equals(date)
                    && o.time.equals(time)).mapToInt(o -> o.num).sum();
            if (taken + num > J.i(x, "capacity")) throw Req.fail("该时段已约满，剩余" + Math.max(0, J.i(x, "capacity") - taken) + "个名额");
            b.ordernum = "YY" + st.newOrdernum();
            b.userId = u.id;
            b.num = num;
            b.linkman = linkman;
            b.tel = tel;
            b.remark = r.s("remark");
            b.created = st.now();
            st.bookings.add(b);
            r.info = "预约成功";
            return bookingJson(st, b);
        });

        s.route("KeApi/ShopYy/item", r -> bookingJson(st, myBooking(st, r)));

        s.route("KeApi/ShopYy/cacel_yy", r -> {
            State.Booking b = myBooking(st, r);
            if (b.cancelled) throw Req.fail("预约已取消");
            if (passed(st, b)) throw Req.fail("预约时间已过，无法取消");
            b.cancelled = true;
            r.info = "取消成功";
            return null;
        });

        s.route("KeApi/user/yy_list", r -> {
            State.User u = r.user();
            String flag = r.s("flag");
            List<JsonObject> out = st.bookings.stream().filter(b -> b.userId == u.id)
                    .filter(b -> flag.equals("1") ? open(st, b) : !flag.equals("2") || (!b.cancelled && passed(st, b) && !b.commented))
                    .sorted(Comparator.comparing((State.Booking b) -> b.created).reversed())
                    .map(b -> bookingJson(st, b)).collect(Collectors.toList());
            return J.o("list", J.page(out, r.page(), J.i(st.cfg, "page_size")));
        });
    }

    static State.Booking myBooking(State st, Req r) {
        State.User u = r.user();
        String num = r.s("ordernum");
        return st.bookings.stream().filter(b -> b.userId == u.id && b.ordernum.equals(num)).findFirst()
                .orElseThrow(() -> Req.fail("预约不存在"));
    }

    /** Whether the booked slot has started. */
    static boolean passed(State st, State.Booking b) {
        LocalTime start = LocalTime.parse(b.time.split("-")[0].trim());
        return LocalDateTime.of(LocalDate.parse(b.date, State.D), start).isBefore(st.now());
    }

    static boolean open(State st, State.Booking b) {
        return !b.cancelled && !passed(st, b);
    }

    static JsonObject bookingJson(State st, State.Booking b) {
        JsonObject x = st.store(b.shopId);
        String status = b.cancelled ? "已取消" : !passed(st, b) ? "待使用" : !b.commented ? "待评价" : "已完成";
        return J.o("ordernum", b.ordernum, "shop_id", b.shopId, "shop_name", J.s(x, "name"), "thumb", J.s(x, "thumb"),
                "tel", b.tel, "linkman", b.linkman, "num", String.valueOf(b.num), "remark", b.remark,
                "yy_time", b.date + " " + b.time, "yy_ad", J.s(x, "address"), "lat", J.d(x, "lat"), "lng", J.d(x, "lng"),
                "yy_status", status, "yy_msg", b.cancelled ? "预约已取消" : "预约成功，请按时到店",
                "yy_msg2", "到店请出示预约单号" + b.ordernum, "show_cacel", open(st, b) ? 1 : 0, "show_item", 1,
                "show_comment", !b.cancelled && passed(st, b) && !b.commented ? 1 : 0, "show_zai", open(st, b) ? 0 : 1);
    }
}
