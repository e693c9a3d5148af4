/*
 * Registers the account, content and home-page routes on DfycServer, all working against the one
 * shared State. Each handler reads parameters through Req, rejects bad input by throwing Req.fail,
 * and returns a payload, with the user-facing message set in r.info. SMS login is a two-call
 * sequence: send_reg_verify stores a code under the phone number, and reg_sub consumes it. WeChat
 * login either finds the user by unionid or returns is_reg 0 so the client can bind a phone. That
 * binding then goes through reg_sub with the unionid attached.
 */
package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Content pages, SMS login and WeChat login, member registration, uploads, cities, home, user profile, agents. */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * The whole string must be 11 digits starting with 1, so "13800138000" passes and
     * "+8613800138000" fails. Callers rely on the length being 11 when they take substring(7).
     */
    static boolean isTel(String tel) {
        return tel.matches("1\\d{10}");
    }

    static void register(DfycServer s, State st) {
        s.route("ShiApi/index/getcontent", r -> {
            // The page is looked up by catid. The reply copies it with name set from title and
            // with remark and thumb blanked.
            JsonObject c = st.find("contents", "catid", r.need("catid", "缺少参数catid"));
            if (c == null) throw Req.fail("内容不存在");
            return J.o("info", J.with(c, "name", J.s(c, "title"), "remark", "", "thumb", ""));
        });

        s.route("MallApi/Login/send_reg_verify", r -> {
            String tel = r.need("tel", "请输入手机号");
            if (!isTel(tel)) throw Req.fail("手机号格式不正确");
            // A new request replaces any earlier code for the same number, so only the latest code
            // is accepted. Code length and lifetime come from cfg.
            String code = st.digits(J.i(st.cfg, "code_length"));
            st.codes.put(tel, new State.Code(code, Instant.now(st.clock).plusSeconds(J.i(st.cfg, "code_ttl_seconds"))));
            // Masks the middle four digits, e.g. "13800138000" becomes "138****8000".
            r.info = "验证码已发送至" + tel.substring(0, 3) + "****" + tel.substring(7);
            return null;
        });

        s.route("MallApi/Login/reg_sub", r -> {
            String tel = r.need("tel", "请输入手机号");
            String code = r.need("vertify_code", "请输入验证码");
            State.Code sent = st.codes.get(tel);
            // The code is compared before expiry is checked, so a wrong code always reports 验证码错误,
            // even when it has also expired.
            if (sent == null || !sent.code().equals(code)) throw Req.fail("验证码错误");
            if (Instant.now(st.clock).isAfter(sent.expires())) throw Req.fail("验证码已过期，请重新获取");
            String unionid = r.s("unionid");
            State.User byUnion = unionid.isEmpty() ? null
                    : st.users.stream().filter(u -> u.unionid.equals(unionid)).findFirst().orElse(null);
            State.User u = st.user(tel);
            // This rejects a unionid already held by a user other than the one owning this phone.
            // The check runs before the code is removed, so the rejected code can still be used.
            if (byUnion != null && byUnion != u) throw Req.fail("该微信已绑定其他手机号");
            // The code is removed only after every check passes, which makes each code single-use.
            st.codes.remove(tel);
            if (u == null) {
                u = new State.User();
                u.id = st.nextId();
                u.tel = tel;
                // The default nickname is 悦友 plus the last four digits, e.g. 13800138000 gives
                // 悦友8000.
                u.nickname = r.s("nickname").isEmpty() ? "悦友" + tel.substring(7) : r.s("nickname");
                u.headimgurl = r.s("headimgurl").isEmpty() ? J.s(st.cfg, "default_head") : r.s("headimgurl");
                u.sex = r.s("sex");
                u.pid = r.s("pid");
                st.users.add(u);
            }
            // A non-empty unionid overwrites the binding of a new or existing user alike. It takes
            // openid along with it.
            if (!unionid.isEmpty()) {
                u.unionid = unionid;
                u.openid = r.s("openid");
            }
            r.info = "登录成功";
            // identity is reported only for an approved application (applyStatus 1); otherwise it
            // is 0.
            return J.o("token", st.token(u), "identity", u.applyStatus == 1 ? u.identity : 0);
        });

        s.route("MallApi/Login/applogin", r -> {
            String unionid = r.s("unionid");
            // With is_bang=1 the unionid is attached to the logged-in user. Re-binding a unionid
            // the same user already holds is allowed, because of the x != u test.
            if (r.s("is_bang").equals("1")) {
                State.User u = r.user();
                if (unionid.isEmpty()) throw Req.fail("微信授权失败");
                if (st.users.stream().anyMatch(x -> x != u && x.unionid.equals(unionid))) throw Req.fail("该微信已绑定其他账号");
                u.unionid = unionid;
                u.openid = r.s("openid");
                r.info = "绑定成功";
                return J.o("nickname", u.nickname);
            }
            if (unionid.isEmpty()) throw Req.fail("微信授权失败");
            State.User u = st.users.stream().filter(x -> x.unionid.equals(unionid)).findFirst().orElse(null);
            if (u == null) {
                r.info = "请绑定手机号";
                // is_reg 0 with an empty token tells the client this WeChat account has no user
                // yet. It must then bind a phone through reg_sub.
                return J.o("is_reg", 0, "token", "");
            }
            r.info = "登录成功";
            return J.o("is_reg", 1, "token", st.token(u));
        });

        s.route("UserApi/apply/apply", r -> {
            State.User u = r.user();
            if (r.s("flag").equals("sub")) {
                // applyStatus 1 (approved) and 0 (pending) block resubmission; any other value
                // lets the user submit again.
                if (u.applyStatus == 1) throw Req.fail("您的资料已审核通过");
                if (u.applyStatus == 0) throw Req.fail("资料审核中，请耐心等待");
                String head = r.need("headimgurl", "请上传头像");
                int role = r.i("identity", 0);
                if (role < 1 || role > 3) throw Req.fail("请选择身份");
                String name = r.need("realname", "请输入真实姓名");
                JsonObject city = st.city(r.s("city_id"));
                if (city == null) throw Req.fail("请选择城市");
                JsonObject shop = st.store(r.s("shop_id"));
                // The chosen store must belong to the chosen city, compared by id string.
                if (shop == null || !J.s(shop, "city_id").equals(J.s(city, "id"))) throw Req.fail("请选择店铺");
                // Only role 2 needs a title. Every check throws before any user field is written,
                // so a failed submit leaves the user unchanged.
                if (role == 2) u.title = r.need("title", "请输入职称");
                u.remark = r.s("remark");
                u.headimgurl = head;
                u.applyRole = role;
                u.realname = name;
                u.sex = r.s("sex");
                u.cityId = J.s(city, "id");
                u.shopId = J.s(shop, "id");
                u.applyStatus = 0;
                r.info = "提交成功，请等待审核";
                return J.o("apply_status", 0);
            }
            // Without a valid city_id, the user's saved city is used, then the first configured
            // city.
            JsonObject city = st.city(r.s("city_id"));
            if (city == null) city = st.city(u.cityId);
            if (city == null) city = st.list("cities").get(0);
            String cid = J.s(city, "id");
            // Only stores in that city are listed, trimmed to id, name and address.
            List<JsonObject> shops = st.list("stores").stream().filter(x -> J.s(x, "city_id").equals(cid))
                    .map(x -> J.pick(x, "id", "name", "address")).collect(Collectors.toList());
            return J.o("apply_status", u.applyStatus, "uinfo", J.o("headimgurl", u.headimgurl, "tel", u.tel),
                    "city_info", J.pick(city, "id", "name", "lat", "lng"), "city_id", cid,
                    "api_kefu", J.s(st.cfg, "kefu_url"), "shop_list", shops);
        });

        s.route("h/Ajax/upload_img", r -> upload(st, r));

        s.route("UserApi/info/change_headimgurl", r -> {
            State.User u = r.user();
            // Reuses upload, so the response and the failure messages match h/Ajax/upload_img. The
            // head image is set only after the upload succeeds.
            JsonObject up = upload(st, r);
            u.headimgurl = J.s(up, "url");
            r.info = "头像已更新";
            return up;
        });

        s.route("KeApi/index/get_city", r -> J.o("list", st.list("cities")));

        s.route("KeApi/index/index", r -> {
            JsonObject city = st.city(r.s("city_id"));
            double[] at = State.coords(r);
            // When no city_id matches but coordinates were sent, the city nearest by distanceKm is
            // chosen. Otherwise it falls back to the user's city, then the first city.
            if (city == null && at != null)
                city = st.list("cities").stream().min(Comparator.comparingDouble(
                        c -> State.distanceKm(at[0], at[1], J.d(c, "lat"), J.d(c, "lng")))).orElse(null);
            if (city == null && r.user != null) city = st.city(r.user.cityId);
            if (city == null) city = st.list("cities").get(0);
            State.User u = r.user;
            // The first four courses in stored order are rendered through courseJson, which
            // receives a null user for anonymous requests.
            List<JsonObject> courses = st.list("courses").stream().map(c -> st.courseJson(c, u)).limit(4).collect(Collectors.toList());
            return J.o("city_info", city, "api_kefu", J.s(st.cfg, "kefu_url"), "top_ad", ads(st, "top"), "jk_ad", ads(st, "jk"),
                    "dk_num", u == null ? "0" : String.valueOf(st.checkinsOf(u).size()),
                    "is_daka", u != null && st.checkedIn(u, st.today()) ? 1 : 0,
                    "zhibo_list", lives(st, true), "ke_list", courses);
        });

        s.route("KeApi/User/index", r -> {
            State.User u = r.user();
            // Counts only the user's coupons that are unused and not expired.
            long coupons = st.coupons.stream().filter(c -> c.userId == u.id && !c.used && !st.expired(c)).count();
            return J.o("uinfo", J.o("headimgurl", u.headimgurl, "nickname", u.nickname, "tel", u.tel,
                            "is_bang", u.unionid.isEmpty() ? 0 : 1, "dot", u.dot),
                    "is_vip", u.isVip, "vip_date", u.vipDate, "coupon_num", String.valueOf(coupons),
                    "level", u.level, "apply_status", u.agentStatus);
        });

        s.route("MallApi/User/set", r -> {
            State.User u = r.user();
            if (r.s("flag").equals("sub")) {
                String name = r.need("nickname", "请输入昵称");
                // length() counts UTF-16 units, so 16 Chinese characters fit, but a character
                // outside the BMP counts as two.
                if (name.length() > 16) throw Req.fail("昵称不能超过16个字");
                u.nickname = name;
                r.info = "修改成功";
            }
            // Without flag=sub this only reads the nickname back.
            return J.o("nickname", u.nickname);
        });

        s.route("KeApi/User/level_apply", r -> {
            State.User u = r.user();
            if (!r.s("flag").equals("sub"))
                return J.o("level", st.list("agent_levels").stream().map(l -> J.pick(l, "id", "name", "base")).collect(Collectors.toList()));
            // Only a pending application (agentStatus 0) blocks a new one; any other status may
            // apply again.
            if (u.agentStatus == 0) throw Req.fail("申请审核中，请耐心等待");
            String name = r.need("realname", "请输入姓名");
            String tel = r.need("tel", "请输入手机号");
            if (!isTel(tel)) throw Req.fail("手机号格式不正确");
            int level = r.i("level", 0);
            // The level must match an agent_levels id, compared as a string, so 0 or an unknown id
            // is rejected.
            if (st.find("agent_levels", "id", String.valueOf(level)) == null) throw Req.fail("请选择代理等级");
            u.agentName = name;
            u.agentTel = tel;
            u.agentApplyLevel = level;
            u.agentContent = r.s("content");
            u.agentStatus = 0;
            r.info = "提交成功，请等待审核";
            return "提交成功";
        });

        s.route("KeApi/User/level", r -> {
            State.User u = r.user();
            JsonObject l = st.find("agent_levels", "id", String.valueOf(u.level));
            // Users with level 0, or a level missing from agent_levels, are treated as not being
            // agents.
            if (u.level == 0 || l == null) throw Req.fail("您还不是代理");
            return J.o("uinfo", J.o("headimgurl", u.headimgurl, "nickname", u.nickname,
                    "username", u.agentName.isEmpty() ? u.realname : u.agentName, "tel", u.tel,
                    "level_name", J.s(l, "name"), "is_bang", u.unionid.isEmpty() ? 0 : 1), "level_list", l);
        });
    }

    /** Stores an image sent as `val` (data URL or bare base64) or as a multipart file part. */
    static JsonObject upload(State st, Req r) {
        // A multipart file takes precedence over val, and only the first file part is used.
        byte[] data;
        String ext = "png";
        if (!r.files.isEmpty()) {
            Map.Entry<String, byte[]> f = r.files.values().iterator().next();
            data = f.getValue();
            String n = f.getKey();
            // The extension is taken after the last dot and lowercased, e.g. "photo.JPG" gives
            // "jpg". A name without a dot keeps png.
            if (n.contains(".")) ext = n.substring(n.lastIndexOf('.') + 1).toLowerCase();
        } else {
            String val = r.need("val", "请选择图片");
            if (val.startsWith("data:")) {
                int comma = val.indexOf(',');
                // For "data:image/jpeg;base64,..." the mime is "image/jpeg" and ext becomes "jpg";
                // "image/png" gives "png". Math.max keeps the end index from falling below the
                // start when there is no ';'.
                String mime = val.substring(5, Math.max(5, val.indexOf(';')));
                ext = mime.endsWith("jpeg") ? "jpg" : mime.substring(mime.indexOf('/') + 1);
                val = val.substring(comma + 1);
            }
            try {
                // Spaces are turned back into '+', which form encoding turns into spaces. The MIME
                // decoder skips line breaks and other characters outside the Base64 alphabet.
                data = Base64.getMimeDecoder().decode(val.replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                throw Req.fail("图片格式错误");
            }
            // Input that decodes to nothing is rejected like malformed input.
            if (data.length == 0) throw Req.fail("图片格式错误");
        }
        String path = st.saveUpload(data, ext);
        r.info = "上传成功";
        // url and headimgurl carry the absolute address; file keeps the stored relative path.
        return J.o("url", st.abs(path), "file", path, "headimgurl", st.abs(path));
    }

    static List<JsonObject> ads(State st, String slot) {
        // Ads are grouped by their ad_id, used as the slot name ("top", "jk").
        return st.list("ads").stream().filter(a -> J.s(a, "ad_id").equals(slot)).collect(Collectors.toList());
    }

    /** Live sessions as LiveBean; upcoming only when asked. */
    static List<JsonObject> lives(State st, boolean upcoming) {
        List<JsonObject> out = new ArrayList<>();
        DateTimeFormatter show = DateTimeFormatter.ofPattern("MM-dd HH:mm");
        for (JsonObject l : st.list("lives")) {
            LocalDateTime start = LocalDateTime.parse(J.s(l, "start"), State.DT);
            // Only sessions that have already ended are dropped, so a session in progress still
            // counts as upcoming.
            if (upcoming && LocalDateTime.parse(J.s(l, "end"), State.DT).isBefore(st.now())) continue;
            JsonObject t = st.teacherJson(J.s(l, "tid"));
            out.add(J.with(l, "start_str", start.format(show), "time", start.format(show), "teach_name", J.s(t, "name"),
                    "teach_zw", J.s(t, "title"), "nid_name", st.name("nand", J.s(l, "nid")),
                    "status", start.isAfter(st.now()) ? "1" : "2"));
        }
        // Sorting uses the stored start text, not the parsed time.
        out.sort(Comparator.comparing(l -> J.s(l, "start")));
        return out;
    }
}
