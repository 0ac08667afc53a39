// Part of the stand-in for the merchant platform's server: start, login, passwords and SMS, the merchant
// profile, branch shops, notices, push registration and the home tab's prompts.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static merchantserver.MerchantServer.*;

final class HomeRoutes {
    private HomeRoutes() {
    }

    /** A password as the app sends it: Base64 of its UTF-8 bytes (Base64.DEFAULT, so with a trailing newline). */
    static String password(String sent) {
        if (sent == null) return null;
        try {
            return new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static void register(MerchantServer s) {
        s.open("GET", "app/version/mch/{type}", r -> new Raw(200, "application/json",
                s.platform.getAsJsonObject("version").toString().getBytes(StandardCharsets.UTF_8)));
        s.open("GET", "account/contactus", r -> str(s.platform, "contactus"));
        s.open("GET", "account/app/agreements", r -> s.platform.getAsJsonArray("agreements"));
        s.open("GET", "account/app/agreement/{id}", r -> list(filter(s.platform.getAsJsonArray("agreements"), "agreementId", r.p("id"))));
        s.open("GET", "account/experience", r -> {
            Account demo = s.accountByPhone(str(s.platform, "experienceAccount"));
            if (demo == null) throw refuse("暂无体验账号");
            return obj("account", demo.phone(), "pwd", str(demo.data, "pwd"));
        });

        s.open("POST", "account/login", r -> {
            Account a = s.accountByPhone(r.b("phone"));
            if (a == null || bool(a.data, "destroyed")) throw refuse("账号不存在");
            String pwd = password(r.b("pwd"));
            if (pwd == null || !pwd.equals(str(a.data, "pwd"))) throw refuse("账号或密码错误");
            String token = s.newToken(a);
            r.setCookie = "token=" + token + "; Path=/";
            return ok(obj("token", token, "isModifyPwd", String.valueOf(bool(a.data, "isModifyPwd"))), "登录成功");
        });

        s.on("GET", "shop/account", r -> profile(r.account));

        // SMS codes: codeType 1 reset password, 3 withdrawal password, 4 current phone, 5 new phone, 6 bindings, 7 first login
        s.open("POST", "account/send/code", r -> {
            String phone = r.b("phone");
            String type = r.b("codeType");
            Account owner = s.accountByPhone(phone);
            if ("1".equals(type) && owner == null) throw refuse("该手机号未注册");
            if ("5".equals(type) && owner != null) throw refuse("该手机号已被注册");
            s.sendSms(phone);
            return ok("验证码已发送", "验证码已发送，请注意查收");
        });
        s.open("POST", "account/send/codeII", r -> {
            s.sendSms(r.b("phone"));
            return ok("验证码已发送", "验证码已发送，请注意查收");
        });
        s.open("POST", "app/check/phonecode", r -> {
            s.checkSms(r.b("phone"), r.b("code"));
            return ok("验证成功", "验证成功");
        });
        s.open("POST", "account/find/pwd", r -> {
            Account a = s.accountByPhone(r.b("phone"));
            if (a == null) throw refuse("该手机号未注册");
            s.checkSms(a.phone(), r.b("code"));
            a.data.addProperty("pwd", newPassword(r.b("pwd")));
            return ok("密码已重置", "密码已重置，请重新登录");
        });
        s.on("PATCH", "shop/pwd_first", r -> {
            s.checkSms(r.account.phone(), r.b("code"));
            r.account.data.addProperty("pwd", newPassword(r.b("newPwd")));
            r.account.data.addProperty("isModifyPwd", true);
            return ok(null, "设置成功");
        });
        s.on("PATCH", "shop/pwd", r -> {
            String old = password(r.b("oldPwd"));
            if (old == null || !old.equals(str(r.account.data, "pwd"))) throw refuse("当前密码错误");
            r.account.data.addProperty("pwd", newPassword(r.b("newPwd")));
            r.account.data.addProperty("isModifyPwd", true);
            return ok(null, "修改成功");
        });
        s.on("PUT", "modify/account", r -> {
            Account a = r.account;
            if (!a.phone().equals(r.b("oldPhone"))) throw refuse("当前手机号不正确");
            String phone = r.need("newPhone", "请输入新手机号");
            if (s.accountByPhone(phone) != null) throw refuse("该手机号已被注册");
            s.checkSms(a.phone(), r.b("oldPhoneCode"));
            s.checkSms(phone, r.b("newPhoneCode"));
            a.data.addProperty("phone", phone);
            a.merchant().addProperty("currentAccount", phone);
            return ok(null, "修改成功");
        });
        s.on("DELETE", "shop/destroy", r -> {
            s.checkSms(r.account.phone(), r.q("Code"));
            r.account.data.addProperty("destroyed", true);
            s.tokens.values().removeIf(a -> a == r.account);
            return ok(null, "操作成功");
        });

        s.on("GET", "mchuser/authentication", r -> obj("phone", str(r.merchant(), "mchPhone"), "merProperty", str(r.merchant(), "merProperty"),
                "trueName", str(r.merchant(), "contactName"), "idCard", str(r.account.obj("bankBiz"), "identityNo")));
        s.on("POST", "mchuser/set/withdrawpwd", r -> {
            if (!r.account.phone().equals(r.b("phone"))) throw refuse("手机号与账号不一致");
            s.checkSms(r.account.phone(), r.b("code"));
            String pwd = password(r.b("pwd"));
            if (pwd == null || !pwd.matches("\\d{6}")) throw refuse("密码格式为6位有效数字");
            r.account.data.addProperty("withdrawPwd", pwd);
            return ok("设置成功", "设置成功");
        });

        // uploads: the image host answers the stored path as plain text (HTTP 400 when the file is no image)
        s.open("POST", "upload/merchant/image", r -> {
            Req.Part file = part(r, "file");
            if (file == null || !image(file.data)) return new Raw(400, "text/plain; charset=utf-8", "图片涉嫌违规，请重新上传！".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, "text/plain; charset=utf-8", s.storeFile(r.q("merchantId"), file.filename, file.data).getBytes(StandardCharsets.UTF_8));
        });
        s.open("POST", "upload/merchant/multi", r -> {
            JsonArray paths = new JsonArray();
            for (Req.Part p : r.parts()) {
                if (!"files".equals(p.name)) continue;
                if (!image(p.data)) return new Raw(400, "text/plain; charset=utf-8", "图片涉嫌违规，请重新上传！".getBytes(StandardCharsets.UTF_8));
                paths.add(s.storeFile(r.q("merchantId"), p.filename, p.data));
            }
            return new Raw(200, "application/json; charset=utf-8", paths.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.on("POST", "upload/log", r -> {
            Req.Part file = part(r, "file");
            if (file == null || file.data.length == 0) throw refuse("日志文件为空");
            return ok(s.storeFile(str(r.merchant(), "mchId"), "ble.log", file.data), "上传成功");
        });
        s.on("POST", "upload", r -> {
            Req.Part file = part(r, "file");
            if (file == null || !image(file.data)) throw refuse("图片涉嫌违规，请重新上传！");
            return ok(s.storeFile(str(r.merchant(), "mchId"), file.filename, file.data), "上传成功");
        });

        // push registration: the device id is also the websocket's sn
        s.on("POST", "app/push/set", r -> {
            s.pushDevices.put(r.need("deviceId", "设备号为空"), r.account);
            return ok(null, "操作成功");
        });
        s.open("DELETE", "app/device/clear/{token}", r -> {
            s.pushDevices.remove(r.p("token"));
            return ok(null, "操作成功");
        });
        s.open("DELETE", "app/unbindtag/{token}/{mobile}", r -> {
            s.pushDevices.remove(r.p("token"));
            return ok(null, "操作成功");
        });
        // before app/push/state/{state}, which "voice1" would match too
        s.on("PATCH", "app/push/state/voice{state}", r -> {
            r.merchant().addProperty("enableVoicePush", "1".equals(r.p("state")) || Boolean.parseBoolean(r.p("state")));
            return ok(null, "设置成功");
        });
        s.on("PATCH", "app/push/state/{state}", r -> {
            r.merchant().addProperty("enablePush", "1".equals(r.p("state")) || Boolean.parseBoolean(r.p("state")));
            return ok(null, "设置成功");
        });

        // shops: the account's branch shops and the one it works in now
        s.on("GET", "mch", r -> {
            JsonObject current = r.account.get("shops", "mchId", r.account.currentMchId(), "店铺不存在");
            return obj("isMasterMchUser", bool(r.merchant(), "isMaster"), "currentShop", current, "shops", r.account.list("shops"));
        });
        s.on("GET", "mch/shopnames", r -> r.account.list("shops"));
        s.on("POST", "mch/switch/{mchId}", r -> {
            r.account.get("shops", "mchId", r.p("mchId"), "店铺不存在");
            r.account.data.addProperty("currentMchId", r.p("mchId"));
            return ok(null, "切换成功");
        });
        s.on("GET", "mch/index", r -> r.account.obj("switches"));
        s.on("GET", "app/indexwindow", r -> r.account.obj("signing"));
        s.on("GET", "invite/online/state", r -> r.account.obj("onlineShop"));
        s.on("PUT", "invite/online/state", r -> {
            r.account.obj("onlineShop").getAsJsonObject("status").addProperty("auditEnd", true);
            return ok("操作成功", "操作成功");
        });

        // notices, newest first; noticeType filters when given
        s.on("GET", "notice/list", r -> page(filter(r.account.list("notices"), "noticeType", r.q("noticeType")), r, "page", "limit"));
        s.on("GET", "notice/detail/{noticeid}", r -> r.account.get("notices", "noticeId", r.p("noticeid"), "消息不存在"));
        s.on("GET", "app/banners", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : filter(s.platform.getAsJsonArray("banners"), "location", r.q("location"))) out.add(b.get("img"));
            return out;
        });
    }

    static Req.Part part(Req r, String name) {
        for (Req.Part p : r.parts()) if (name.equals(p.name)) return p;
        return null;
    }

    /** JPEG, PNG, GIF, WebP or BMP, by the file's first bytes. */
    static boolean image(byte[] b) {
        if (b == null || b.length < 12) return false;
        String head = new String(b, 0, 12, StandardCharsets.ISO_8859_1);
        return (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 || head.startsWith("\u0089PNG") || head.startsWith("GIF8")
                || head.startsWith("RIFF") && head.substring(8).equals("WEBP") || head.startsWith("BM");
    }

    static String newPassword(String sent) {
        String pwd = password(sent);
        if (pwd == null || pwd.length() < 6 || pwd.length() > 18) throw refuse("请输入6-18位新密码");
        return pwd;
    }

    /** The merchant profile (MechantInfoModel) as the shop it works in now. */
    static JsonObject profile(Account a) {
        JsonObject m = a.merchant().deepCopy();
        JsonObject shop = a.find("shops", "mchId", a.currentMchId());
        if (shop != null) {
            for (String k : new String[]{"mchId", "mchName", "logo"}) m.add(k, shop.get(k));
        }
        m.addProperty("currentAccount", a.phone());
        return m;
    }

    // ------------------------------------------------------------------ list helpers shared by the routes

    /** Records whose key equals value; all of them when value is null. */
    static List<JsonObject> filter(Iterable<JsonElement> items, String key, String value) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.equals(str(o, key)) || numEq(str(o, key), value)) out.add(o);
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> items, String key, String value) {
        List<JsonElement> in = new java.util.ArrayList<>(items);
        return filter(in, key, value);
    }

    private static boolean numEq(String a, String b) {
        try {
            return a != null && Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** One page (the first is 1) of the items; past the end the page is empty. */
    static JsonArray page(List<JsonObject> items, Req r, String pageKey, String limitKey) {
        return page(items, r.qi(pageKey, 1), r.qi(limitKey, 10));
    }

    static JsonArray page(List<JsonObject> items, int page, int limit) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < items.size() && i < from + limit; i++) a.add(items.get(i));
        return a;
    }
}
