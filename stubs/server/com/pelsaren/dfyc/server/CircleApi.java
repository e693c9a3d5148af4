package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Daily check-in and training check-in (签到/打卡), study time, the circle feed, likes and post comments. */
final class CircleApi {
    private CircleApi() {
    }

    static void register(DfycServer s, State st) {
        s.route("ShiApi/qiandao/qd", r -> {
            State.User u = r.user();
            LocalDate today = st.today();
            List<State.Checkin> mine = st.checkinsOf(u);
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            String[] names = {"一", "二", "三", "四", "五", "六", "日"};
            List<JsonObject> week = new ArrayList<>();
            List<JsonObject> table = new ArrayList<>();
            List<JsonObject> plan = J.objs(st.seed.getAsJsonObject("sign").get("plan"));
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                boolean done = st.checkedIn(u, d);
                week.add(J.o("week", names[i], "date", String.valueOf(d.getDayOfMonth()), "qd_sel", done ? 1 : 0, "curday", d.equals(today) ? 1 : 0));
                JsonObject p = plan.get(i % plan.size());
                table.add(J.o("title", "周" + names[i] + " " + J.s(p, "title"), "colour", J.s(p, "colour"), "is_daka", done ? 1 : 0));
            }
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : J.objs(st.seed.getAsJsonObject("sign").get("kc_type"))) {
                long n = mine.stream().filter(c -> !c.kid.isEmpty() && J.s(st.course(c.kid), "cate").equals(J.s(t, "cate"))).count();
                types.add(J.o("name", J.s(t, "name"), "colour", J.s(t, "colour"), "ke_total", String.valueOf(n)));
            }
            JsonObject totals = st.studyTotals(u, LocalDate.MIN);
            // is_sign: checked in today (the daily check-in or a training one); today_is: trained today
            int signed = st.checkedIn(u, today) ? 1 : 0, trained = trained(st, u) ? 1 : 0;
            return J.o("mouth", String.valueOf(today.getMonthValue()),
                    "qd_count", String.valueOf(mine.stream().filter(c -> YearMonth.from(c.date).equals(YearMonth.from(today)))
                            .map(c -> c.date).distinct().count()),
                    "leiji_count", String.valueOf(mine.stream().map(c -> c.date).distinct().count()), "dk_num", String.valueOf(mine.size()),
                    "stu_sc", J.s(totals, "stu_sc"), "stu_day", J.s(totals, "stu_day"), "week", week, "kc_type", types,
                    "kc_table", table, "is_sign", signed, "today_is", trained, "show_sign", 1, "show_sign_msg", "",
                    "daka_page", st.seed.getAsJsonObject("sign").get("daka_page"),
                    "zuijia", st.posts.stream().filter(p -> p.userId == u.id).sorted(Comparator.comparing((State.Post p) -> p.time).reversed())
                            .limit(3).map(p -> st.postJson(p, u)).collect(Collectors.toList()));
        });

        s.route("ShiApi/qiandao/yue_daka", r -> {
            State.User u = r.user();
            YearMonth m;
            try {
                String[] ym = r.need("month", "缺少参数month").split("-");
                m = YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
            } catch (RuntimeException e) {
                if (e instanceof Req.Fail) throw e;
                throw Req.fail("月份格式错误");
            }
            return J.o("list", st.checkinsOf(u).stream().filter(c -> YearMonth.from(c.date).equals(m))
                    .map(c -> c.date.format(State.D)).distinct().sorted().collect(Collectors.toList()));
        });

        s.route("ShiApi/qiandao/daka", r -> {
            State.User u = r.user();
            String kid = r.s("kid");
            if (kid.isEmpty()) { // the daily check-in
                if (st.checkedIn(u, st.today())) throw Req.fail("今日已打卡");
                int pts = checkin(st, u, "");
                r.info = "打卡成功";
                return J.o("dot", pts);
            }
            JsonObject c = st.course(kid);
            if (c == null) throw Req.fail("课程不存在");
            if (trained(st, u)) throw Req.fail("今日已完成训练打卡");
            State.Post p = post(st, r, u);
            p.kid = kid;
            p.tag = r.s("tag").isEmpty() ? J.s(c, "name") : r.s("tag");
            int pts = checkin(st, u, kid); // the day's points once, from whichever check-in comes first
            r.info = "打卡成功";
            return J.o("dot", pts);
        });

        s.route("ShiApi/qiandao/sel_ke", r -> {
            State.User u = r.user();
            List<JsonObject> kc = st.list("courses").stream().map(c -> st.courseJson(c, u)).collect(Collectors.toList());
            JsonObject tj = kc.stream().filter(c -> st.studies.stream().noneMatch(x -> x.userId == u.id && x.kid.equals(J.s(c, "id"))))
                    .findFirst().orElse(kc.get(0));
            return J.o("tuijian", tj, "kc", kc);
        });

        s.route("ShiApi/qiandao/getkc", r -> {
            JsonObject c = st.course(r.s("kid"));
            if (c == null) throw Req.fail("课程不存在");
            return J.o("kid", J.s(c, "id"), "kc_name", J.s(c, "name"));
        });

        s.route("ShiApi/qiandao/tuichu", r -> {
            State.User u = r.user();
            String kid = r.s("kid");
            if (st.course(kid) == null) throw Req.fail("课程不存在");
            int miao = r.i("miao", 0);
            if (miao < 0) throw Req.fail("学习时长错误");
            State.Study x = new State.Study();
            x.id = st.nextId();
            x.userId = u.id;
            x.kid = kid;
            x.seconds = miao;
            x.time = st.now();
            st.studies.add(x);
            r.info = "已记录学习时长" + (miao / 60) + "分钟";
            return null;
        });

        // ----- circle -----
        s.route("ShiApi/quanzi/suoyou", r -> J.o("list", J.page(sortedPosts(st, null), r.page(), J.i(st.cfg, "page_size"))
                .stream().map(p -> st.postJson(p, r.user)).collect(Collectors.toList())));

        s.route("ShiApi/quanzi/sub", r -> {
            State.User u = r.user();
            post(st, r, u);
            r.info = "发布成功";
            return null;
        });

        s.route("ShiApi/quanzi/zan", r -> {
            State.User u = r.user();
            String id = r.s("id");
            java.util.Set<Integer> likes;
            if (r.s("type").equals("3")) {
                likes = st.posts.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst()
                        .orElseThrow(() -> Req.fail("动态不存在")).likes;
            } else {
                likes = st.comments.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst()
                        .orElseThrow(() -> Req.fail("评论不存在")).likes;
            }
            if (likes.remove(u.id)) r.info = "已取消点赞";
            else {
                likes.add(u.id);
                r.info = "点赞成功";
            }
            return null;
        });

        s.route("ShiApi/quanzi/get_id_detail", r -> {
            State.Post p = postById(st, r.s("id"));
            List<JsonObject> pl = new ArrayList<>();
            for (State.Reply x : p.replies) {
                State.User a = st.author(x.userId);
                pl.add(J.o("user_id", String.valueOf(x.userId), "nickname", a.nickname, "headimgurl", a.headimgurl,
                        "content", x.content, "time", x.time.format(State.DT)));
            }
            return J.o("pmat", st.postJson(p, r.user), "plst", pl);
        });

        s.route("ShiApi/quanzi/pinglun", r -> {
            State.User u = r.user();
            State.Post p = postById(st, r.s("id"));
            State.Reply x = new State.Reply();
            x.userId = u.id;
            x.content = r.need("content", "请输入评论内容");
            x.time = st.now();
            p.replies.add(x);
            r.info = "评论成功";
            return null;
        });

        s.route("ShiApi/quanzi/detail", r -> {
            State.User who = st.userById(r.i("user_id", -1));
            if (who == null) throw Req.fail("用户不存在");
            return userCircle(st, who, r);
        });

        s.route("ShiApi/quanzi/single", r -> userCircle(st, r.user(), r));

        s.route("ShiApi/quanzi/mingxi", r -> {
            State.User u = r.user();
            LocalDate t = st.today();
            List<JsonObject> list = st.studies.stream().filter(x -> x.userId == u.id)
                    .sorted(Comparator.comparing((State.Study x) -> x.time).reversed())
                    .map(x -> J.o("id", String.valueOf(x.id), "user_id", String.valueOf(u.id), "kid", x.kid,
                            "kc_name", J.s(st.course(x.kid), "name"), "sc", String.valueOf(x.seconds / 60),
                            "time", x.time.format(State.DT), "date", x.time.format(State.D)))
                    .collect(Collectors.toList());
            return J.o("all", st.studyTotals(u, LocalDate.MIN), "year", st.studyTotals(u, t.withDayOfYear(1)),
                    "month", st.studyTotals(u, t.withDayOfMonth(1)), "cur", st.studyTotals(u, t), "dk_list", list);
        });
    }

    static int checkin(State st, State.User u, String kid) {
        State.Checkin c = new State.Checkin();
        c.userId = u.id;
        c.date = st.today();
        c.kid = kid;
        c.points = st.checkedIn(u, c.date) ? 0 : J.i(st.cfg, "sign_points");
        st.checkins.add(c);
        u.dot += c.points;
        return c.points;
    }

    static boolean trained(State st, State.User u) {
        return st.checkins.stream().anyMatch(c -> c.userId == u.id && c.date.equals(st.today()) && !c.kid.isEmpty());
    }

    /** A new post from contetn, imgs (comma list of uploaded paths), imgs_type (1 images / 2 video) and file. */
    static State.Post post(State st, Req r, State.User u) {
        State.Post p = new State.Post();
        p.contetn = r.s("contetn");
        p.imgs = Arrays.stream(r.s("imgs").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        p.imgsType = r.s("imgs_type").equals("2") ? 2 : 1;
        p.file = r.s("file");
        if (p.imgsType == 2 && p.file.isEmpty()) throw Req.fail("请上传视频");
        if (p.contetn.isEmpty() && p.imgs.isEmpty() && p.file.isEmpty()) throw Req.fail("请输入内容");
        p.id = st.nextId();
        p.userId = u.id;
        p.time = st.now();
        st.posts.add(p);
        return p;
    }

    static State.Post postById(State st, String id) {
        return st.posts.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst().orElseThrow(() -> Req.fail("动态不存在"));
    }

    static List<State.Post> sortedPosts(State st, State.User of) {
        return st.posts.stream().filter(p -> of == null || p.userId == of.id)
                .sorted(Comparator.comparing((State.Post p) -> p.time).reversed().thenComparing(p -> -p.id)).collect(Collectors.toList());
    }

    static JsonObject userCircle(State st, State.User who, Req r) {
        JsonObject t = st.studyTotals(who, LocalDate.MIN);
        String tel = who.tel.length() == 11 ? who.tel.substring(0, 3) + "****" + who.tel.substring(7) : who.tel;
        return J.o("uinfo", J.with(t, "id", String.valueOf(who.id), "username", who.nickname, "tel", tel, "headimgurl", who.headimgurl),
                "dk_list", J.page(sortedPosts(st, who), r.page(), J.i(st.cfg, "page_size")).stream()
                        .map(p -> st.postJson(p, r.user)).collect(Collectors.toList()));
    }

}
