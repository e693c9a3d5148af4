package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Articles, help and feedback, collections, my courses / videos / sign-ups / reviews, and the small HTML pages. */
final class MineApi {
    private MineApi() {
    }

    static void register(DfycServer s, State st) {
        s.route("ShiApi/index/index", r -> {
            List<JsonObject> cates = st.list("articles_cate");
            String cate = r.s("cate").isEmpty() && !cates.isEmpty() ? J.s(cates.get(0), "id") : r.s("cate");
            List<JsonObject> all = st.list("articles");
            return J.o("cgory", cates.stream().map(c -> J.with(c, "is_choose", J.s(c, "id").equals(cate))).collect(Collectors.toList()),
                    "xinshou", all.stream().filter(a -> J.i(a, "xinshou") == 1).map(MineApi::article).collect(Collectors.toList()),
                    "list", J.page(all.stream().filter(a -> J.s(a, "cate").equals(cate)).map(MineApi::article).collect(Collectors.toList()),
                            r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("ShiApi/index/detail", r -> {
            JsonObject a = st.find("articles", "id", r.s("id"));
            if (a == null) throw Req.fail("文章不存在");
            return J.o("cid", J.s(a, "id"), "catid", J.s(a, "cate"), "name", J.s(a, "name"), "sub_title", J.s(a, "remark"),
                    "remark", J.s(a, "remark"), "thumb", J.s(a, "thumb"), "content", J.s(a, "content"));
        });

        s.route("ShiApi/Index/help", r -> {
            JsonObject h = st.seed.getAsJsonObject("help");
            return J.o("tel", J.s(h, "tel"),
                    "list", J.objs(h.get("icons")).stream().map(x -> helpItem(st, x)).collect(Collectors.toList()),
                    "list2", J.objs(h.get("faq")).stream().map(x -> helpItem(st, x)).collect(Collectors.toList()));
        });

        s.route("ShiApi/index/message", r -> {
            String content = r.need("content", "请输入反馈内容");
            String tel = r.need("tel", "请输入联系电话");
            if (!AccountApi.isTel(tel)) throw Req.fail("手机号格式不正确");
            st.feedback.add(J.o("user_id", r.user == null ? 0 : r.user.id, "leixing", r.s("leixing"), "content", content, "tel", tel,
                    "type", r.s("type"), "time", st.now().format(State.DT)));
            r.info = "提交成功，感谢您的反馈";
            return null;
        });

        // ----- collections (type 1 goods, 2 course, 3 store) -----
        s.route("MallApi/Atn/atn", r -> {
            State.User u = r.user();
            int type = r.i("type", 0);
            String id = r.s("goods_id");
            boolean exists = switch (type) {
                case 1 -> st.goods(id) != null;
                case 2 -> st.course(id) != null;
                case 3 -> st.store(id) != null;
                default -> false;
            };
            if (!exists) throw Req.fail("收藏对象不存在");
            if (st.collects.removeIf(c -> c.userId == u.id && c.type == type && c.goodsId.equals(id))) {
                r.info = "已取消收藏";
            } else {
                State.Collect c = new State.Collect();
                c.id = st.nextId();
                c.userId = u.id;
                c.type = type;
                c.goodsId = id;
                st.collects.add(c);
                r.info = "收藏成功";
            }
            return null;
        });

        s.route("MallApi/atn/index", r -> {
            State.User u = r.user();
            int type = r.i("type", 0);
            List<JsonObject> out = new ArrayList<>();
            List<State.Collect> mine = st.collects.stream().filter(c -> c.userId == u.id && c.type == type)
                    .sorted(Comparator.comparing((State.Collect c) -> -c.id)).collect(Collectors.toList());
            for (State.Collect c : J.page(mine, r.page(), J.i(st.cfg, "page_size"))) {
                if (type == 1)
                    out.add(J.with(J.pick(st.goods(c.goodsId), "thumb", "name", "small_title", "goods_id", "min_price", "min_market_price"),
                            "del_id", String.valueOf(c.id)));
                else if (type == 2) out.add(myCourse(st, st.course(c.goodsId), u, c.id));
                else {
                    JsonObject x = st.storeJson(st.store(c.goodsId), null);
                    out.add(J.with(J.pick(x, "id", "name", "thumb", "star", "pl_num", "address", "lat", "lng"),
                            "goods_id", c.goodsId, "del_id", String.valueOf(c.id)));
                }
            }
            return J.o("list", out);
        });

        s.route("MallApi/atn/del", r -> {
            State.User u = r.user();
            Set<String> ids = new LinkedHashSet<>(List.of(r.need("del_id", "请选择要删除的收藏").split(",")));
            if (!st.collects.removeIf(c -> c.userId == u.id && ids.contains(String.valueOf(c.id)))) throw Req.fail("收藏不存在");
            r.info = "删除成功";
            return null;
        });

        // ----- mine -----
        s.route("MallApi/user/my_ke", r -> {
            State.User u = r.user();
            Set<String> ids = new LinkedHashSet<>();
            if (r.s("type").equals("2")) {
                st.studies.stream().filter(x -> x.userId == u.id).sorted(Comparator.comparing((State.Study x) -> x.time).reversed())
                        .forEach(x -> ids.add(x.kid));
            } else {
                st.orders.stream().filter(o -> o.userId == u.id && o.type == 4 && o.paid)
                        .sorted(Comparator.comparing((State.Order o) -> o.created).reversed()).forEach(o -> ids.add(o.xid));
            }
            return J.o("list", J.page(new ArrayList<>(ids), r.page(), J.i(st.cfg, "page_size")).stream()
                    .map(id -> myCourse(st, st.course(id), u, 0)).collect(Collectors.toList()));
        });

        s.route("MallApi/user/mydowload", r -> {
            State.User u = r.user();
            List<String> ids = st.list("courses").stream().map(c -> J.s(c, "id")).filter(id -> st.owns(u, id)).collect(Collectors.toList());
            return J.o("list", J.page(ids, r.page(), J.i(st.cfg, "page_size")).stream()
                    .map(id -> myCourse(st, st.course(id), u, 0)).collect(Collectors.toList()));
        });

        s.route("MallApi/user/my_baoming", r -> {
            State.User u = r.user();
            boolean ongoing = !r.s("flag").equals("0");
            List<JsonObject> out = new ArrayList<>();
            for (State.Order o : st.orders) {
                if (o.userId != u.id || o.type != 3 || !o.paid || o.closed) continue;
                JsonObject e = st.event(o.xid);
                boolean open = LocalDateTime.parse(J.s(e, "end_time"), State.DT).isAfter(st.now());
                if (open == ongoing)
                    out.add(J.with(J.pick(CourseApi.eventJson(st, e), "id", "name", "stu_num", "thumb", "join_num"), "ordernum", o.ordernum));
            }
            return J.o("list", J.page(out, r.page(), J.i(st.cfg, "page_size")));
        });

        s.route("MallApi/user/get_goods_comment", r -> {
            State.User u = r.user();
            String kind = switch (r.s("type")) {
                case "2" -> "course";
                case "3" -> "store";
                default -> "goods";
            };
            List<JsonObject> out = st.comments.stream().filter(c -> c.userId == u.id && c.kind.equals(kind))
                    .sorted(Comparator.comparing((State.Comment c) -> c.time).reversed()).map(c -> st.commentJson(c, u))
                    .collect(Collectors.toList());
            return J.o("list", J.page(out, r.page(), J.i(st.cfg, "page_size")));
        });
    }

    static JsonObject article(JsonObject a) {
        return J.pick(a, "id", "name", "thumb", "remark");
    }

    static JsonObject helpItem(State st, JsonObject x) {
        return J.o("id", J.s(x, "id"), "name", J.s(x, "name"), "thumb", J.s(x, "thumb"), "content", J.s(x, "content"),
                "html", J.s(x, "content"), "url", st.base + "/page/help/" + J.s(x, "id"));
    }

    /** MyCollectCourseListBean.courseBean of a course. */
    static JsonObject myCourse(State st, JsonObject c, State.User u, int delId) {
        JsonObject k = st.courseJson(c, u);
        return J.o("id", J.s(k, "id"), "goods_id", J.s(k, "id"), "name", J.s(k, "name"), "thumb", J.s(k, "thumb"),
                "node_num", J.s(k, "node_num"), "shichang", J.s(k, "sc_str"), "nandu", J.s(k, "nandu_str"), "nid", J.s(k, "nid"),
                "nandu_str", J.s(k, "nandu_str"), "file", J.s(k, "file"), "xl_str", J.s(k, "stu_num") + "人已学", "del_id", delId);
    }

    /** Small HTML pages: customer service (with the upload hook) and help entries. */
    static String page(State st, String name) {
        synchronized (st) {
            if (name.equals("kefu"))
                return "<html><head><meta charset='utf-8'><title>在线客服</title></head><body><h3>在线客服</h3>"
                        + "<p>客服热线 " + J.s(st.cfg, "company_tel") + "</p><script>function get_upload_url(){return '" + st.base
                        + "/h/Ajax/upload_img';}function app_upload(u){var i=document.createElement('img');i.src=u;document.body.appendChild(i);}"
                        + "</script></body></html>";
            if (name.startsWith("help/")) {
                String id = name.substring(5);
                JsonObject h = st.seed.getAsJsonObject("help");
                for (String k : List.of("icons", "faq"))
                    for (JsonObject x : J.objs(h.get(k)))
                        if (J.s(x, "id").equals(id))
                            return "<html><head><meta charset='utf-8'><title>" + J.s(x, "name") + "</title></head><body><h3>"
                                    + J.s(x, "name") + "</h3>" + J.s(x, "content") + "</body></html>";
            }
            return null;
        }
    }
}
