package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Online courses, comments and sharing, live sessions, offline events (sign-up orders) and store course orders. */
final class CourseApi {
    private CourseApi() {
    }

    static void register(DfycServer s, State st) {
        s.route("keApi/Ke/index", r -> {
            State.User u = r.user;
            List<JsonObject> all = st.list("courses");
            return J.o("ad4", AccountApi.ads(st, "ke"), "ke_cate", st.list("ke_cate"),
                    "hot_list", all.stream().filter(c -> J.s(c, "is_hot").equals("1")).map(c -> st.courseJson(c, u)).collect(Collectors.toList()),
                    "new_list", all.stream().filter(c -> J.s(c, "is_new").equals("1")).map(c -> st.courseJson(c, u)).collect(Collectors.toList()),
                    "teach_list", all.stream().filter(c -> J.s(c, "type").equals("3")).map(c -> st.courseJson(c, u)).collect(Collectors.toList()));
        });

        s.route("keApi/Ke/cate", r -> J.o("ke_type", st.list("ke_type"), "sc", st.list("sc"), "buwei", st.list("buwei"), "nand", st.list("nand")));

        s.route("keApi/Ke/load_cate_list", r -> {
            String name = r.s("name");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.list("courses")) {
                if (!match(r, c, "type", "type") || !match(r, c, "bid", "bid") || !match(r, c, "sid", "sid")
                        || !match(r, c, "nand", "nid") || !match(r, c, "cate", "cate")) continue;
                if (r.s("is_new").equals("1") && !J.s(c, "is_new").equals("1")) continue;
                if (r.s("is_hot").equals("1") && !J.s(c, "is_hot").equals("1")) continue;
                if (!name.isEmpty() && !(J.s(c, "name") + J.s(c, "remark")).contains(name)) continue;
                hits.add(st.courseJson(c, r.user));
            }
            return J.o("list", J.page(hits, r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("KeApi/Ke/item", r -> {
            JsonObject c = st.course(r.s("id"));
            if (c == null) throw Req.fail("课程不存在");
            List<JsonObject> nodes = new ArrayList<>();
            int i = 0;
            for (JsonObject n : J.objs(c.get("nodes")))
                nodes.add(J.with(n, "kid", J.s(c, "id"), "thumb", J.s(c, "thumb"), "sort", String.valueOf(++i), "status", "1"));
            return J.o("info", st.courseJson(c, r.user), "node_list", nodes,
                    "pl_list", J.page(st.commentList("course", J.s(c, "id"), r.user, 1), 1, 2),
                    "red_list", st.claimList(r.user, "course"),
                    "ti_msg", "购买后可在任一合作门店核销上课");
        });

        s.route("KeApi/ke/load_pl_list", r -> J.o("list", st.commentList("course", r.s("id"), r.user, r.page())));

        s.route("KeApi/Ke/pinglun", r -> {
            if (st.course(r.s("id")) == null) throw Req.fail("课程不存在");
            addComment(st, r, "course", r.s("id"), r.s("imgs"));
            return null;
        });

        s.route("KeApi/Ke/get_ewm", r -> r.s("is_bm").equals("1")
                ? share(st, r, "xx_course/detail", st.event(r.s("goods_id")), "name", "content")
                : share(st, r, "course/detail", st.course(r.s("goods_id")), "name", "remark"));
        s.route("MallApi/goods/get_ewm", r -> share(st, r, "goods/detail", st.goods(r.s("goods_id")), "name", "small_title"));

        s.route("KeApi/ShopYy/get_red", r -> {
            State.User u = r.user();
            JsonObject t = st.tpl(r.s("id"));
            if (t == null) throw Req.fail("优惠券不存在");
            if (st.coupons.stream().anyMatch(c -> c.userId == u.id && c.tplId.equals(J.s(t, "id"))))
                throw Req.fail("您已领取过该优惠券");
            st.giveCoupon(u, J.s(t, "id"));
            r.info = "领取成功";
            return null;
        });

        s.route("ShiApi/index/zhibo", r -> J.o("jinqi_list", AccountApi.lives(st, true),
                "teach_list", J.page(AccountApi.lives(st, false), r.page(), J.i(st.cfg, "page_size"))));

        // ----- offline events (线下课堂) -----
        s.route("keApi/Ke/xx_list", r -> J.o("list", J.page(st.list("events").stream().map(e -> eventJson(st, e))
                .collect(Collectors.toList()), r.page(), J.i(st.cfg, "page_size"))));

        s.route("keApi/Ke/xx_item", r -> {
            JsonObject e = st.event(r.s("id"));
            if (e == null) throw Req.fail("活动不存在");
            return J.o("info", eventJson(st, e), "companytel", J.s(st.cfg, "company_tel"));
        });

        s.route("keApi/Ke/xx_order", r -> {
            State.User u = r.user();
            JsonObject e = st.event(r.s("id"));
            if (e == null) throw Req.fail("活动不存在");
            double price = J.d(e, "total");
            boolean sub = r.s("flag").equals("sub");
            State.Coupon c = st.chosenCoupon(u, r.s("coupon_id"), "hd", price, sub);
            double off = c == null ? 0 : Math.min(price, J.d(st.tpl(c.tplId), "money"));
            if (!sub) {
                List<State.Coupon> usable = st.usableCoupons(u, "hd", price);
                return J.o("kc_info", J.pick(eventJson(st, e), "id", "name", "thumb", "stu_num", "kk_date", "total"),
                        "city", J.strs(e.get("city_ids")).stream().map(st::city).collect(Collectors.toList()),
                        "coupon_count", usable.size(), "coupon_list", usable.stream().map(x -> st.couponJson(x, "hd", price)).collect(Collectors.toList()),
                        "coupon_total", off, "goods_total", J.money(price), "total", J.money(price - off));
            }
            if (!LocalDateTime.parse(J.s(e, "end_time"), State.DT).isAfter(st.now())) throw Req.fail("活动已结束");
            for (State.Order o : st.orders)
                if (o.userId == u.id && o.type == 3 && o.xid.equals(J.s(e, "id")) && !o.closed)
                    throw Req.fail(o.paid ? "您已报名该活动" : "您已提交报名，请前往订单支付");
            if (joined(st, J.s(e, "id")) >= J.i(e, "capacity")) throw Req.fail("名额已满");
            String linkman = r.need("linkman", "请输入姓名");
            String tel = r.need("tel", "请输入手机号");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
            if (!J.strs(e.get("city_ids")).contains(r.s("cid"))) throw Req.fail("请选择城市");
            State.Order o = st.newOrder(u, 3);
            o.xid = J.s(e, "id");
            o.cityId = r.s("cid");
            o.linkman = linkman;
            o.tel = tel;
            o.goodsTotal = price;
            o.couponMoney = off;
            o.total = price - off;
            if (c != null) {
                c.used = true;
                o.couponId = String.valueOf(c.id);
            }
            st.completeIfFree(o);
            r.info = "报名成功";
            return J.o("is_pay", o.paid ? 1 : 0, "ordernum", o.ordernum);
        });

        s.route("KeApi/ke/xx_ok", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            return J.o("info", eventJson(st, st.event(o.xid)), "shop_list", cityStores(st, o.cityId));
        });

        s.route("KeApi/ke/xx_order_item", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            JsonObject e = st.event(o.xid);
            List<JsonObject> shops = cityStores(st, o.cityId);
            JsonObject first = shops.isEmpty() ? new JsonObject() : shops.get(0);
            return J.o("info", st.orderJson(o), "status_data", statusData(st, o), "tel", J.s(st.cfg, "company_tel"),
                    "px_address", J.s(e, "px_address"), "ke_info", J.pick(eventJson(st, e), "id", "name", "total", "thumb", "stu_num", "kk_date"),
                    "quan_list", st.quanList(o), "quan_msg1", "报名成功后凭核销码入场",
                    "quan_msg2", o.paid ? "请在活动当天出示核销码" : "支付后生成核销码",
                    "shop_name", J.s(first, "name"), "shop_tel", J.s(first, "tel"), "load_shop", J.s(first, "address"),
                    "lat", J.d(first, "lat"), "lng", J.d(first, "lng"), "yy_status_str", st.statusText(o), "shop_list", shops);
        });

        // ----- store course packages (课程订单, type 4) -----
        s.route("keApi/ShopYy/yy_kc", r -> {
            State.User u = r.user();
            JsonObject c = st.course(r.s("id"));
            if (c == null) throw Req.fail("课程不存在");
            int num = Math.max(1, r.i("num", 1));
            double goods = J.d(c, "total") * num;
            boolean sub = r.s("flag").equals("sub");
            State.Coupon cp = st.chosenCoupon(u, r.s("coupon_id"), "course", goods, sub);
            double off = cp == null ? 0 : Math.min(goods, J.d(st.tpl(cp.tplId), "money"));
            if (!sub) {
                List<State.Coupon> usable = st.usableCoupons(u, "course", goods);
                return J.o("kc_info", st.courseJson(c, u), "goods_total", J.money(goods), "sale_total", J.money(goods - off),
                        "total", J.money(goods - off), "coupon_money", off, "coupon_total", off, "coupon_count", usable.size(),
                        "coupon_list", usable.stream().map(x -> st.couponJson(x, "course", goods)).collect(Collectors.toList()),
                        "msg_info", J.o("id", "1", "name", "购买须知", "content", J.s(st.cfg, "course_notice"), "html", J.s(st.cfg, "course_notice")));
            }
            String tel = r.need("tel", "请输入手机号");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
            State.Order o = st.newOrder(u, 4);
            o.xid = J.s(c, "id");
            o.num = num;
            o.tel = tel;
            o.linkman = u.realname.isEmpty() ? u.nickname : u.realname;
            o.shopId = courseShop(st, c, r.s("shop_id"), r.s("city_id").isEmpty() ? u.cityId : r.s("city_id"));
            o.cityId = J.s(st.store(o.shopId), "city_id");
            o.goodsTotal = goods;
            o.couponMoney = off;
            o.total = goods - off;
            if (cp != null) {
                cp.used = true;
                o.couponId = String.valueOf(cp.id);
            }
            st.completeIfFree(o);
            r.info = "下单成功";
            return J.o("ordernum", o.ordernum, "orderid", String.valueOf(o.orderid), "is_pay", o.paid ? 1 : 0);
        });

        s.route("keApi/ShopYy/yy_ok", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            JsonObject shop = st.store(o.shopId), c = st.course(o.xid);
            JsonObject info = J.with(st.orderJson(o), "goods_name", J.s(c, "name"), "shop_name", J.s(shop, "name"),
                    "shop_tel", J.s(shop, "tel"), "lat", J.s(shop, "lat"), "lng", J.s(shop, "lng"), "px_address", J.s(shop, "address"),
                    "load_shop", J.s(shop, "address"), "city", J.s(st.city(o.cityId), "name"));
            return J.o("info", info, "yy_msg", o.paid ? "购买成功，到店出示核销码即可上课" : "订单待支付");
        });

        s.route("KeApi/ShopYy/yy_order_item", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            JsonObject shop = st.store(o.shopId);
            JsonObject info = J.with(st.orderJson(o), "shop_name", J.s(shop, "name"), "load_shop", J.s(shop, "address"),
                    "px_address", J.s(shop, "address"));
            return J.o("info", info, "ke_info", st.courseJson(st.course(o.xid), r.user), "status_data", statusData(st, o),
                    "quan_list", st.quanList(o), "quan_msg2", o.paid ? "到店出示核销码即可上课" : "支付后生成核销码",
                    "shop_name", J.s(shop, "name"), "shop_tel", J.s(shop, "tel"), "tel", J.s(st.cfg, "company_tel"),
                    "load_shop", J.s(shop, "address"), "px_address", J.s(shop, "address"),
                    "lat", J.d(shop, "lat"), "lng", J.d(shop, "lng"), "yy_status_str", st.statusText(o));
        });
    }

    private static boolean match(Req r, JsonObject c, String param, String field) {
        String v = r.s(param);
        return v.isEmpty() || v.equals("0") || J.s(c, field).equals(v);
    }

    static int joined(State st, String eventId) {
        return (int) st.orders.stream().filter(o -> o.type == 3 && o.xid.equals(eventId) && o.paid && !o.closed).count();
    }

    static JsonObject eventJson(State st, JsonObject e) {
        int n = joined(st, J.s(e, "id"));
        JsonObject o = J.with(e, "html", J.s(e, "content"), "stu_num", String.valueOf(n), "join_num", String.valueOf(n),
                "bm_ts", "已报名" + n + "人 / 限" + J.s(e, "capacity") + "人",
                "status", LocalDateTime.parse(J.s(e, "end_time"), State.DT).isAfter(st.now()) ? "1" : "0");
        o.remove("city_ids");
        o.remove("capacity");
        return o;
    }

    static List<JsonObject> cityStores(State st, String cityId) {
        return st.list("stores").stream().filter(x -> J.s(x, "city_id").equals(cityId)).map(x -> st.storeJson(x, null))
                .collect(Collectors.toList());
    }

    /** The store a course package is used at: the one asked for, else one in the city, else the first. */
    static String courseShop(State st, JsonObject c, String wanted, String cityId) {
        List<String> shops = J.strs(c.get("shops"));
        if (shops.contains(wanted)) return wanted;
        for (String id : shops) if (J.s(st.store(id), "city_id").equals(cityId)) return id;
        return shops.isEmpty() ? "" : shops.get(0);
    }

    /** is_pay as the detail screens read it: "0" awaits payment, "1" a paid shop order awaits receipt, "" is done (show_zai). */
    static JsonObject statusData(State st, State.Order o) {
        String text = st.statusText(o);
        String isPay = !o.paid && !o.closed ? "0" : o.type == 1 && o.paid && !o.finished ? "1" : "";
        return J.o("info", text, "status", text, "code", o.closed ? "-1" : o.paid ? "1" : "0",
                "color", o.paid ? "#4CAF50" : "#FF5722", "is_pay", isPay, "show_zai", o.paid ? 1 : 0,
                "limi_pay_time", (int) st.payLeft(o), "btns", new ArrayList<String>());
    }

    /** Stores a review; images come as a comma list of uploaded file paths. */
    static State.Comment addComment(State st, Req r, String kind, String target, String imgs) {
        State.User u = r.user();
        String content = r.need("content", "请输入评价内容");
        int star = r.i("star", 5);
        if (star < 1 || star > 5) throw Req.fail("请选择评分");
        State.Comment c = new State.Comment();
        c.id = st.nextId();
        c.userId = u.id;
        c.kind = kind;
        c.target = target;
        c.content = content;
        c.star = star;
        c.anonymous = r.s("is_anonymous").equals("1");
        c.imgs = Arrays.stream(imgs.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        c.time = st.now();
        st.comments.add(c);
        r.info = "评价成功";
        return c;
    }

    /** A share card whose link carries the scene path, the item id and the sharer as referrer. */
    static JsonObject share(State st, Req r, String path, JsonObject item, String titleKey, String remarkKey) {
        if (item == null) throw Req.fail("分享内容不存在");
        String id = J.s(item, item.has("goods_id") ? "goods_id" : "id");
        String pid = r.user == null ? "" : String.valueOf(r.user.id);
        String remark = J.s(item, remarkKey).replaceAll("<[^>]*>", "");
        return J.o("title", J.s(item, titleKey), "remark", remark, "thumb", J.s(item, "thumb"),
                "ewm_url", st.base + "/static/qr_" + path.replace('/', '_') + "_" + id + ".png",
                "share_url", st.base + "/share/" + path + "?id=" + id + "&pid=" + pid + "&mob_id=" + r.s("mob_id"));
    }
}
