package com.pelsaren.dfyc.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Mall: goods, specs, cart, shop orders, payment requests, my orders, coupons and addresses. */
final class MallApi {
    private MallApi() {
    }

    static void register(DfycServer s, State st) {
        s.route("MallApi/index/index", r -> {
            List<JsonObject> goods = st.list("goods");
            return J.o("ad2", AccountApi.ads(st, "mall"), "leimu", st.list("leimu"),
                    "hot_title", "热销推荐", "hot_list", goods.stream().filter(g -> J.s(g, "is_hot").equals("1")).map(MallApi::goodsJson).collect(Collectors.toList()),
                    "nice_title", "精选好物", "nice_list", goods.stream().filter(g -> J.s(g, "is_nice").equals("1")).map(MallApi::goodsJson).collect(Collectors.toList()));
        });

        s.route("MallApi/goods/cate", r -> {
            String cat = r.s("category_id"), name = r.s("name");
            List<JsonObject> hits = st.list("goods").stream()
                    .filter(g -> cat.isEmpty() || cat.equals("0") || J.s(g, "category_id").equals(cat))
                    .filter(g -> name.isEmpty() || (J.s(g, "name") + J.s(g, "keywords") + J.s(g, "small_title")).contains(name))
                    .map(MallApi::goodsJson).collect(Collectors.toList());
            return J.o("list", J.page(hits, r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("MallApi/Goods/item", r -> {
            JsonObject g = st.goods(r.s("goods_id"));
            if (g == null) throw Req.fail("商品不存在");
            String id = J.s(g, "goods_id");
            int stockNum = st.stock.entrySet().stream().filter(e -> e.getKey().equals(id) || e.getKey().startsWith(id + "/"))
                    .mapToInt(Map.Entry::getValue).sum();
            int ms = 0;
            if (J.s(g, "is_ms").equals("1") && g.has("ms_end"))
                ms = (int) Math.max(0, Duration.between(st.now(), java.time.LocalDateTime.parse(J.s(g, "ms_end"), State.DT)).getSeconds());
            JsonObject info = J.with(goodsJson(g), "num", String.valueOf(stockNum), "images", g.get("images"),
                    "content", J.s(g, "content"), "content_html", J.s(g, "content"), "is_zan", st.collected(r.user, 1, id) ? 1 : 0);
            List<JsonObject> spec = new ArrayList<>();
            for (JsonObject sp : J.objs(g.get("spec"))) {
                List<JsonObject> child = J.objs(sp.get("child")).stream().map(c -> J.with(c, "is_selected", false)).collect(Collectors.toList());
                spec.add(J.o("spec_id", J.s(sp, "spec_id"), "name", J.s(sp, "name"), "child", child));
            }
            return J.o("ms_time", ms, "info", info, "spec", spec,
                    "user_info", J.o("id", r.user == null ? "" : String.valueOf(r.user.id)),
                    "coupon", st.claimList(r.user, "goods"), "shangbiao", g.get("shangbiao"),
                    "com_list", st.commentList("goods", id, r.user, 1).stream().limit(2).collect(Collectors.toList()));
        });

        s.route("MallApi/goods/get_goods_spec", r -> {
            JsonObject g = st.goods(r.s("goods_id"));
            if (g == null) throw Req.fail("商品不存在");
            Set<String> chosen = new HashSet<>(ids(r.s("spec_child_id")));
            for (JsonObject k : J.objs(g.get("skus")))
                if (new HashSet<>(J.strs(k.get("spec_child_ids"))).equals(chosen))
                    return J.o("is_info", 1, "info", J.o("gids", J.s(k, "gids"), "price", J.s(k, "price"),
                            "num", String.valueOf(st.stock.getOrDefault(st.stockKey(J.s(g, "goods_id"), J.s(k, "gids")), 0)),
                            "spec_thumb", J.s(k, "spec_thumb")));
            return J.o("is_info", 0, "info", new JsonObject());
        });

        s.route("MallApi/Goods/get_goods_comment", r -> J.o("list", st.commentList("goods", r.s("goods_id"), r.user, r.page())));

        // ----- cart -----
        s.route("MallApi/cart/add", r -> {
            State.User u = r.user();
            int num = r.i("num", 1);
            if (num < 1) throw Req.fail("请选择数量");
            State.Line l = line(st, r.s("goods_id"), r.s("gids"), num);
            State.CartLine c = st.cartOf(u).stream().filter(x -> x.goodsId.equals(l.goodsId) && x.gids.equals(l.gids)).findFirst().orElse(null);
            int want = num + (c == null ? 0 : c.num);
            if (want > st.stock.getOrDefault(st.stockKey(l.goodsId, l.gids), 0)) throw Req.fail("库存不足");
            if (c == null) {
                c = new State.CartLine();
                c.id = st.nextId();
                c.userId = u.id;
                c.goodsId = l.goodsId;
                c.gids = l.gids;
                st.cart.add(c);
            }
            c.num = want;
            c.check = 1;
            r.info = "已加入购物车";
            JsonObject t = cartTotals(st, u);
            return J.o("sel_total", t.get("sel_total"), "sel_num", t.get("sel_num"), "cart_num", t.get("cart_num"));
        });

        s.route("MallApi/cart/get_data", r -> {
            State.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (State.CartLine c : st.cartOf(u)) {
                State.Line l = line(st, c.goodsId, c.gids, 0);
                list.add(J.o("id", String.valueOf(c.id), "goods_id", c.goodsId, "gids", c.gids, "num", c.num,
                        "price", J.money(l.price), "spec_str", l.specStr, "check", c.check, "info", goodsJson(st.goods(c.goodsId))));
            }
            return J.with(cartTotals(st, u), "list", list);
        });

        s.route("MallApi/cart/change_num", r -> {
            State.CartLine c = myLine(st, r, r.s("id"));
            if (r.s("flag").equals("1")) {
                if (c.num + 1 > st.stock.getOrDefault(st.stockKey(c.goodsId, c.gids), 0)) throw Req.fail("库存不足");
                c.num++;
            } else {
                if (c.num <= 1) throw Req.fail("不能再少了");
                c.num--;
            }
            return null;
        });

        s.route("MallApi/cart/change_check", r -> {
            State.CartLine c = myLine(st, r, r.s("id"));
            c.check = c.check == 1 ? 0 : 1;
            return null;
        });

        s.route("MallApi/cart/change_all", r -> {
            int v = r.s("status").equals("1") ? 1 : 0;
            st.cartOf(r.user()).forEach(c -> c.check = v);
            return null;
        });

        s.route("MallApi/cart/clear", r -> {
            State.User u = r.user();
            st.cart.removeIf(c -> c.userId == u.id);
            r.info = "购物车已清空";
            return null;
        });

        s.route("MallApi/cart/del", r -> {
            List<State.CartLine> del = new ArrayList<>();
            for (String id : r.need("id", "请选择要删除的商品").split(",")) if (!id.isBlank()) del.add(myLine(st, r, id.trim()));
            st.cart.removeAll(del);
            r.info = "删除成功";
            return null;
        });

        // ----- shop orders -----
        s.route("MallApi/OrderCreate/create_order", r -> createOrder(st, r));

        s.route("MallApi/OrderCreate/pay_sel", r -> pay(st, r));
        s.route("keApi/ShopYy/pay_sel", r -> pay(st, r));

        s.route("MallApi/Order/get_zt", r -> J.o(
                "order_type", List.of(J.o("id", "1", "name", "商城订单"), J.o("id", "4", "name", "课程订单"), J.o("id", "3", "name", "活动订单")),
                "navs", List.of(J.o("flag", "0", "name", "全部"), J.o("flag", "1", "name", "待付款"), J.o("flag", "2", "name", "待收货"),
                        J.o("flag", "3", "name", "待评价"), J.o("flag", "4", "name", "已完成"))));

        s.route("MallApi/Order/index", r -> {
            State.User u = r.user();
            String type = r.s("type"), flag = r.s("flag"), search = r.s("search");
            List<JsonObject> out = new ArrayList<>();
            List<State.Order> mine = st.orders.stream().filter(o -> o.userId == u.id).collect(Collectors.toList());
            mine.sort(Comparator.comparing((State.Order o) -> o.created).reversed().thenComparing(o -> -o.orderid));
            for (State.Order o : mine) {
                if (!type.isEmpty() && !type.equals(String.valueOf(o.type))) continue;
                String text = st.statusText(o);
                boolean in = switch (flag) {
                    case "1" -> text.equals("待付款");
                    case "2" -> text.equals("待收货") || text.equals("待使用");
                    case "3" -> text.equals("待评价");
                    case "4" -> text.equals("已完成");
                    default -> true;
                };
                List<JsonObject> goods = orderGoods(st, o);
                if (!in || !search.isEmpty() && !o.ordernum.contains(search)
                        && goods.stream().noneMatch(g -> J.s(g, "name").contains(search))) continue;
                out.add(listItem(st, o, goods));
            }
            return J.o("list", J.page(out, r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("MallApi/Order/close", r -> {
            State.Order o = st.myOrder(r.user(), r.s("orderid"));
            st.payLeft(o);
            if (o.paid || o.closed) throw Req.fail("订单当前状态不能取消");
            st.close(o);
            r.info = "订单已取消";
            return null;
        });

        s.route("MallApi/Order/finish", r -> {
            State.Order o = st.myOrder(r.user(), r.s("orderid"));
            if (o.type != 1 || !o.paid || o.closed || o.finished) throw Req.fail("订单当前状态不能确认收货");
            o.finished = true;
            r.info = "已确认收货";
            return null;
        });

        s.route("MallApi/Order/comment", r -> {
            State.Order o = st.myOrder(r.user(), r.s("orderid"));
            if (o.commented) throw Req.fail("订单已评价");
            if (o.type != 1 || !o.finished) throw Req.fail("订单暂不能评价");
            for (String g : o.lines.stream().map(l -> l.goodsId).distinct().collect(Collectors.toList()))
                CourseApi.addComment(st, r, "goods", g, r.s("images")).orderId = String.valueOf(o.orderid);
            o.commented = true;
            return null;
        });

        s.route("MallApi/Order/item_ordernum", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            JsonObject b = st.orderJson(o);
            JsonObject a = o.address;
            JsonObject addr = o.sendType == 2
                    ? J.o("name", o.linkman, "tel", o.qTel, "address", J.s(st.store(o.shopId), "address"), "position", "到店自提 " + o.qDate)
                    : J.o("name", J.s(a, "name"), "tel", J.s(a, "tel"), "position", "",
                    "address", J.s(a, "province_name") + J.s(a, "city_name") + J.s(a, "country_name") + J.s(a, "address"));
            return J.o("orderInfo", J.pick(b, "orderid", "ordernum", "pay_time", "create_time", "total", "coupon_money", "sale_total",
                            "send_money", "message", "dot", "dot_money"),
                    "status_data", CourseApi.statusData(st, o), "address", addr, "tel", J.s(st.cfg, "company_tel"),
                    "goods_list", orderGoods(st, o));
        });

        s.route("MallApi/User/zaimai", r -> {
            State.Order o = st.myOrder(r.user(), r.s("ordernum"));
            JsonObject map;
            if (o.type == 1) {
                List<JsonObject> goods = o.lines.stream().map(l -> J.o("goods_id", l.goodsId, "gids", l.gids, "num", String.valueOf(l.num)))
                        .collect(Collectors.toList());
                map = J.o("goods", J.GSON.toJson(goods), "address_id", J.s(o.address, "id"), "send_type", String.valueOf(o.sendType),
                        "coupon_id", "", "flag", "get", "id", "");
            } else {
                map = J.o("goods", "", "address_id", "", "send_type", "", "coupon_id", "", "flag", "get", "id", o.xid);
            }
            return J.o("type", String.valueOf(o.type), "map", map);
        });

        s.route("MallApi/Coupon/my_list", r -> {
            State.User u = r.user();
            List<JsonObject> list = st.coupons.stream().filter(c -> c.userId == u.id)
                    .sorted(Comparator.comparing((State.Coupon c) -> c.used || st.expired(c)).thenComparing(c -> -c.id))
                    .map(c -> st.couponJson(c, null, 0)).collect(Collectors.toList());
            return J.o("list", J.page(list, r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("MallApi/address/get_list", r -> J.o("list", J.page(addressesOf(st, r.user()), r.page(), J.i(st.cfg, "page_size"))));

        s.route("MallApi/address/del", r -> {
            st.addresses.remove(myAddress(st, r));
            keepOneDefault(st, r.user());
            r.info = "删除成功";
            return null;
        });

        s.route("MallApi/address/get_district", r -> J.o("bigs", st.list("districts")));

        // Adds an address, or changes the caller's address with the given id.
        s.route("MallApi/address/add_edit", r -> {
            State.User u = r.user();
            String name = r.need("name", "请输入收货人姓名"), tel = r.need("tel", "请输入手机号码");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
            JsonObject province = area(st.list("districts"), r.s("province"));
            JsonObject city = province == null ? null : area(J.objs(province.get("items")), r.s("city"));
            JsonObject country = city == null ? null : area(J.objs(city.get("items")), r.s("country"));
            if (country == null) throw Req.fail("请选择所在地区");
            String address = r.need("address", "请输入详细地址");
            JsonObject a;
            if (r.s("id").isEmpty()) {
                a = J.o("id", String.valueOf(st.nextId()), "user_id", String.valueOf(u.id));
                st.addresses.add(a);
            } else {
                a = myAddress(st, r);
            }
            JsonObject fields = J.o("name", name, "tel", tel, "province", r.s("province"), "city", r.s("city"), "country", r.s("country"),
                    "province_name", J.s(province, "name"), "city_name", J.s(city, "name"), "country_name", J.s(country, "name"),
                    "address", address);
            for (String k : fields.keySet()) a.add(k, fields.get(k));
            boolean isDefault = r.s("is_default").equals("1");
            if (isDefault) addressesOf(st, u).forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", isDefault ? 1 : 0);
            keepOneDefault(st, u);
            r.info = "保存成功";
            return J.o("id", J.s(a, "id"));
        });
    }

    /** GoodsBean fields of a seed goods item. */
    static JsonObject goodsJson(JsonObject g) {
        JsonObject o = g.deepCopy();
        for (String k : List.of("spec", "skus", "images", "content", "shangbiao", "ms_end")) o.remove(k);
        return o;
    }

    static List<String> ids(String v) {
        try {
            JsonElement e = JsonParser.parseString(v);
            if (e.isJsonArray()) return J.strs(e);
        } catch (RuntimeException ignored) {
            // not JSON: a comma list
        }
        return Arrays.stream(v.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** A purchasable line for goods and SKU, checked against the catalogue (num 0 skips the stock check). */
    static State.Line line(State st, String goodsId, String gids, int num) {
        JsonObject g = st.goods(goodsId);
        if (g == null) throw Req.fail("商品不存在");
        State.Line l = new State.Line();
        l.goodsId = goodsId;
        l.gids = gids == null ? "" : gids;
        l.name = J.s(g, "name");
        l.thumb = J.s(g, "thumb");
        l.num = num;
        if (J.s(g, "is_spec").equals("1")) {
            JsonObject sku = J.objs(g.get("skus")).stream().filter(k -> J.s(k, "gids").equals(l.gids)).findFirst()
                    .orElseThrow(() -> Req.fail("请选择规格"));
            l.price = J.d(sku, "price");
            l.marketPrice = J.d(sku, "market_price");
            List<String> names = new ArrayList<>();
            for (JsonObject sp : J.objs(g.get("spec")))
                for (JsonObject c : J.objs(sp.get("child")))
                    if (J.strs(sku.get("spec_child_ids")).contains(J.s(c, "spec_child_id"))) names.add(J.s(sp, "name") + ":" + J.s(c, "name"));
            l.specStr = String.join(",", names);
        } else {
            l.gids = "";
            l.price = J.d(g, "min_price");
            l.marketPrice = J.d(g, "min_market_price");
        }
        if (num > 0 && num > st.stock.getOrDefault(st.stockKey(goodsId, l.gids), 0)) throw Req.fail(l.name + " 库存不足");
        return l;
    }

    static State.CartLine myLine(State st, Req r, String id) {
        State.User u = r.user();
        return st.cartOf(u).stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst()
                .orElseThrow(() -> Req.fail("购物车中没有该商品"));
    }

    static JsonObject cartTotals(State st, State.User u) {
        double total = 0;
        int sel = 0, all = 0;
        boolean allChecked = true;
        List<State.CartLine> lines = st.cartOf(u);
        for (State.CartLine c : lines) {
            all += c.num;
            if (c.check == 1) {
                sel += c.num;
                total += line(st, c.goodsId, c.gids, 0).price * c.num;
            } else allChecked = false;
        }
        return J.o("sel_total", J.money(total), "sel_num", String.valueOf(sel), "is_all", allChecked && !lines.isEmpty() ? 1 : 0,
                "cart_num", all);
    }

    static List<JsonObject> addressesOf(State st, State.User u) {
        return st.addresses.stream().filter(a -> J.s(a, "user_id").equals(String.valueOf(u.id)))
                .sorted(Comparator.comparing(a -> -J.i(a, "is_default"))).collect(Collectors.toList());
    }

    /** The caller's address with the id asked for. */
    static JsonObject myAddress(State st, Req r) {
        return addressesOf(st, r.user()).stream().filter(x -> J.s(x, "id").equals(r.s("id"))).findFirst()
                .orElseThrow(() -> Req.fail("地址不存在"));
    }

    /** One default address per user: when none is left, the first one becomes it. */
    static void keepOneDefault(State st, State.User u) {
        List<JsonObject> mine = addressesOf(st, u);
        if (!mine.isEmpty() && mine.stream().noneMatch(x -> J.i(x, "is_default") == 1)) mine.get(0).addProperty("is_default", 1);
    }

    /** The item of an area level with this id, or null. */
    static JsonObject area(List<JsonObject> items, String id) {
        return items.stream().filter(x -> J.s(x, "id").equals(id)).findFirst().orElse(null);
    }

    private static Object createOrder(State st, Req r) {
        State.User u = r.user();
        boolean sub = r.s("flag").equals("sub");
        String goods = r.s("goods");
        List<State.Line> lines = new ArrayList<>();
        List<State.CartLine> fromCart = new ArrayList<>();
        List<JsonObject> asked;
        try {
            asked = goods.isEmpty() || goods.equals("null") ? List.of() : J.objs(JsonParser.parseString(goods));
        } catch (RuntimeException e) {
            throw Req.fail("商品参数错误");
        }
        if (asked.isEmpty()) {
            for (State.CartLine c : st.cartOf(u))
                if (c.check == 1) {
                    lines.add(line(st, c.goodsId, c.gids, c.num));
                    fromCart.add(c);
                }
        } else {
            for (JsonObject g : asked) {
                int num = J.i(g, "num");
                if (num < 1) throw Req.fail("请选择数量");
                lines.add(line(st, J.s(g, "goods_id"), J.s(g, "gids"), num));
            }
        }
        if (lines.isEmpty()) throw Req.fail("请选择要购买的商品");
        double goodsTotal = lines.stream().mapToDouble(l -> l.price * l.num).sum();
        int sendType = r.s("send_type").equals("2") ? 2 : 1;
        JsonObject address = null;
        if (sendType == 1) {
            List<JsonObject> mine = addressesOf(st, u);
            address = mine.stream().filter(a -> J.s(a, "id").equals(r.s("address_id"))).findFirst()
                    .orElse(mine.isEmpty() ? null : mine.get(0));
        }
        String shopId = J.s(st.cfg, "pickup_store");
        if (!u.shopId.isEmpty()) shopId = u.shopId;
        JsonObject shop = st.store(shopId);
        double send = sendType == 1 && goodsTotal < J.d(st.cfg, "free_ship_over") ? J.d(st.cfg, "ship_money") : 0;
        State.Coupon coupon = st.chosenCoupon(u, r.s("coupon_id"), "goods", goodsTotal, sub);
        double couponMoney = coupon == null ? 0 : Math.min(goodsTotal, J.d(st.tpl(coupon.tplId), "money"));
        int rate = J.i(st.cfg, "points_per_yuan");
        int dotAsked = Math.max(0, r.i("dot", 0));
        if (dotAsked > u.dot) {
            if (sub) throw Req.fail("积分不足");
            dotAsked = u.dot;
        }
        double dotMoney = Math.min(Math.floor(dotAsked * 100.0 / rate) / 100, goodsTotal + send - couponMoney);
        int dotUsed = (int) Math.ceil(dotMoney * rate - 1e-9);
        double total = goodsTotal + send - couponMoney - dotMoney;
        if (!sub) {
            List<State.Coupon> usable = st.usableCoupons(u, "goods", goodsTotal);
            List<JsonObject> gl = new ArrayList<>();
            for (State.Line l : lines)
                gl.add(J.o("goods_id", l.goodsId, "gids", l.gids, "num", String.valueOf(l.num), "price", J.money(l.price),
                        "spec_str", l.specStr, "check", "1", "info", J.with(goodsJson(st.goods(l.goodsId)), "min_market_price", J.money(l.marketPrice))));
            return J.o("goods_list", gl, "goods_num", String.valueOf(lines.stream().mapToInt(l -> l.num).sum()),
                    "goods_total", J.money(goodsTotal), "sale_total", J.money(goodsTotal), "send_money", J.money(send),
                    "ad_info", address, "shop_info", J.pick(shop, "name", "address", "tel", "lat", "lng"),
                    "coupon_list", usable.stream().map(c -> st.couponJson(c, "goods", goodsTotal)).collect(Collectors.toList()),
                    "coupon_count", usable.size(), "is_can_coupon", usable.isEmpty() ? 0 : 1,
                    "coupon_info", coupon == null ? null : st.couponJson(coupon, "goods", goodsTotal),
                    "coupon_money", couponMoney, "coupon_total", couponMoney, "discount_money", couponMoney + dotMoney,
                    "finfo", J.o("dot", u.dot, "money", J.money(u.dot * 1.0 / rate)), "total", J.money(total),
                    "max_goods_price", J.money(goodsTotal));
        }
        if (sendType == 1 && address == null) throw Req.fail("请选择收货地址");
        if (sendType == 2) {
            r.need("q_date", "请选择自提时间");
            String tel = r.need("q_tel", "请输入自提联系电话");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
        }
        State.Order o = st.newOrder(u, 1);
        o.lines.addAll(lines);
        o.sendType = sendType;
        o.address = address == null ? null : address.deepCopy();
        o.shopId = sendType == 2 ? J.s(shop, "id") : "";
        o.qDate = r.s("q_date");
        o.qTel = r.s("q_tel");
        o.linkman = address != null ? J.s(address, "name") : u.realname.isEmpty() ? u.nickname : u.realname;
        o.tel = address != null ? J.s(address, "tel") : o.qTel;
        o.message = r.s("message");
        o.goodsTotal = goodsTotal;
        o.sendMoney = send;
        o.couponMoney = couponMoney;
        o.dot = dotUsed;
        o.dotMoney = dotMoney;
        o.total = total;
        if (coupon != null) {
            coupon.used = true;
            o.couponId = String.valueOf(coupon.id);
        }
        u.dot -= dotUsed;
        for (State.Line l : lines) st.stock.computeIfPresent(st.stockKey(l.goodsId, l.gids), (k, v) -> v - l.num);
        st.cart.removeAll(fromCart);
        st.completeIfFree(o);
        r.info = "下单成功";
        return J.o("ordernum", o.ordernum, "orderid", String.valueOf(o.orderid), "is_pay", o.paid ? 1 : 0);
    }

    /** pay_sel: flag get shows the amount and methods; flag sub makes the provider's payment request. */
    private static Object pay(State st, Req r) throws Exception {
        State.Order o = st.myOrder(r.user(), r.s("ordernum"));
        long left = st.payLeft(o);
        if (o.paid) throw Req.fail("订单已支付");
        if (o.closed) throw Req.fail("订单已关闭");
        if (!r.s("flag").equals("sub"))
            return J.o("info", st.orderJson(o), "end_time", J.s(st.orderJson(o), "end_time"), "end_miao", (int) left,
                    "pays", st.list("pays"), "close_msg", "超时未支付，订单将自动取消");
        String type = r.s("pay_type");
        JsonObject keys = st.seed.getAsJsonObject("pay_keys");
        String subject = orderGoods(st, o).stream().map(g -> J.s(g, "name")).findFirst().orElse("订单") + "-" + o.ordernum;
        if (type.equals("3")) {
            o.payType = "3";
            Map<String, String> p = new LinkedHashMap<>();
            p.put("app_id", J.s(keys, "alipay_app_id"));
            p.put("biz_content", J.GSON.toJson(J.o("out_trade_no", o.ordernum, "total_amount", J.money(o.total), "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY")));
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("notify_url", st.base + "/notify/alipay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", st.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            p.put("version", "1.0");
            String content = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            // The sign is a bare SHA-256 digest of the joined pairs, made without any key, whereas
            // Alipay's RSA2 sign_type means an SHA256withRSA signature made with the merchant's
            // RSA private key.
            String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
            String signed = p.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&")) + "&sign=" + java.net.URLEncoder.encode(sign, StandardCharsets.UTF_8);
            return J.o("is_pay", "0", "pay_type", "3", "ordernum", o.ordernum, "pay_map", signed);
        }
        if (type.equals("4")) {
            o.payType = "4";
            String nonce = st.digits(16), ts = String.valueOf(st.now().atZone(st.clock.getZone()).toEpochSecond());
            // The prepay id is made here from the order number, whereas WeChat Pay issues the
            // prepayid itself in its reply to a unified order request.
            String prepay = "wx" + o.ordernum;
            String raw = "appid=" + J.s(keys, "wx_app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + J.s(keys, "wx_mch_id") + "&prepayid=" + prepay + "&timestamp=" + ts;
            StringBuilder md5 = new StringBuilder();
            // The MD5 runs over the pairs alone, whereas WeChat Pay's MD5 sign appends "&key=" and
            // the merchant API key to the sorted pairs before hashing.
            for (byte b : MessageDigest.getInstance("MD5").digest(raw.getBytes(StandardCharsets.UTF_8))) md5.append(String.format("%02X", b));
            return J.o("is_pay", "0", "pay_type", "4", "ordernum", o.ordernum, "pay_map", J.o("appid", J.s(keys, "wx_app_id"),
                    "partnerid", J.s(keys, "wx_mch_id"), "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                    "package_str", "Sign=WXPay", "sign", md5.toString()));
        }
        throw Req.fail("请选择支付方式");
    }

    /** The goods rows of an order (an event or course order shows its one item). */
    static List<JsonObject> orderGoods(State st, State.Order o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.type == 1) {
            int i = 0;
            for (State.Line l : o.lines)
                out.add(J.o("id", String.valueOf(++i), "orderid", String.valueOf(o.orderid), "goods_id", l.goodsId, "name", l.name,
                        "thumb", l.thumb, "category_id", J.s(st.goods(l.goodsId), "category_id"), "num", String.valueOf(l.num),
                        "unit_price", J.money(l.price), "total_price", J.money(l.price * l.num), "p_str", l.specStr,
                        "market_unit", J.money(l.marketPrice)));
        } else {
            JsonObject item = o.type == 4 ? st.course(o.xid) : st.event(o.xid);
            double unit = o.goodsTotal / Math.max(1, o.num);
            out.add(J.o("id", "1", "orderid", String.valueOf(o.orderid), "goods_id", o.xid, "name", J.s(item, "name"),
                    "thumb", J.s(item, "thumb"), "num", String.valueOf(o.num), "unit_price", J.money(unit),
                    "total_price", J.money(o.goodsTotal), "p_str", o.type == 4 ? J.s(st.store(o.shopId), "name") : J.s(item, "kk_date")));
        }
        return out;
    }

    private static JsonObject listItem(State st, State.Order o, List<JsonObject> goods) {
        String text = st.statusText(o);
        List<JsonObject> btns = new ArrayList<>();
        btns.add(J.o("name", "查看详情", "bindtap", "item", "is_blue", 0));
        if (text.equals("待付款")) {
            btns.add(J.o("name", "取消订单", "bindtap", "close", "is_blue", 0));
            if (o.type != 3) btns.add(J.o("name", "去支付", "bindtap", "pay", "is_blue", 1));
        } else if (text.equals("待收货")) {
            btns.add(J.o("name", "确认收货", "bindtap", "finish", "is_blue", 1));
        } else if (text.equals("待评价")) {
            btns.add(J.o("name", "评价", "bindtap", "comment", "is_blue", 1));
        }
        if (o.type != 3 && (o.closed || text.equals("已完成") || text.equals("待评价"))) btns.add(J.o("name", "再买一单", "bindtap", "zaimai", "is_blue", 0));
        long left = st.payLeft(o);
        String addr = o.address == null ? "" : J.s(o.address, "province_name") + J.s(o.address, "city_name")
                + J.s(o.address, "country_name") + J.s(o.address, "address");
        return J.with(st.orderJson(o), "order_type_str", o.type == 1 ? "商城订单" : o.type == 3 ? "活动订单" : "课程订单",
                "status_data", J.o("info", text, "status", text, "flag", text, "color", o.paid ? "#4CAF50" : "#FF5722"),
                "show_pay", text.equals("待付款") ? 1 : 0, "limit_pay_time", (int) left,
                "pay_end_time", J.s(st.orderJson(o), "end_time"), "address", addr, "goods_list", goods, "status_btn", btns);
    }
}
