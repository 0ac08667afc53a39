// Part of the stand-in for the merchant platform's server: collection devices and QR boards:
// the platform's registry of devices not yet sold, activation with its deposit, Bluetooth speakers, WiFi,
// payment-code settings, the free-device claim, deposit withdrawal and QR-board bindings. Also the payment
// orders the app pays through Alipay/WeChat (deposits, recharges): they take effect when the payment
// provider's notification reaches POST pay/notify/{orderNo}.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    /** What a paid order of each kind does to its account. */
    static final Map<String, BiConsumer<Account, JsonObject>> PAID = new HashMap<>();

    /** A payment order and the parameters the app hands to the Alipay / WeChat SDK (AlipayAndWechatParamsModel). */
    static JsonObject order(MerchantServer s, Account a, String kind, double amount, JsonObject ref) {
        String no = "P" + System.currentTimeMillis() + s.nextSeq();
        ref.addProperty("orderNo", no);
        ref.addProperty("kind", kind);
        ref.addProperty("amount", money(amount));
        ref.addProperty("state", 0);
        ref.addProperty("createTime", now());
        a.list("payOrders").add(ref);
        String notify = s.baseUrl() + "pay/notify/" + no;
        // The Alipay order string has no sign or sign_type fields, and biz_content is not
        // URL-encoded. Alipay's app payment expects a signed order string, so this one would not
        // pass Alipay's own checks.
        String ali = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + obj("out_trade_no", no, "total_amount", String.format("%.2f", amount), "subject", kind) + "&notify_url=" + notify;
        // The sign field is just the hex hash code of the order number. WeChat Pay's APP payment
        // expects a signature computed over these parameters with the merchant key, so the WeChat
        // SDK would not accept this one either.
        return obj("ali", ali, "wechat", obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(s.random.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode())));
    }

    /** The withdrawal password check: 4002 when none is set, 400 when it is wrong. */
    static void withdrawPassword(Account a, String sent) {
        String pwd = str(a.data, "withdrawPwd");
        if (pwd == null || pwd.isEmpty()) throw new Refused(4002, "您还未设置提现密码");
        if (!pwd.equals(HomeRoutes.password(sent))) throw refuse("提现密码错误");
    }

    /** The QR number in what a scanner read: a plain number or an address ending in one. */
    static String qrOf(String scanned) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\D*$").matcher(scanned == null ? "" : scanned);
        return m.find() ? m.group(1) : "";
    }

    static JsonObject device(Req r, String qr) {
        return r.account.get("equipment", "qr", qr, "设备不存在");
    }

    static JsonObject type(MerchantServer s, int equipmentType) {
        List<JsonObject> t = filter(s.platform.getAsJsonArray("equipmentTypes"), "equipmentType", String.valueOf(equipmentType));
        if (t.isEmpty()) throw refuse("未知的设备类型");
        return t.get(0);
    }

    static JsonObject registry(MerchantServer s, String qr) {
        List<JsonObject> d = filter(s.platform.getAsJsonArray("devices"), "qr", qr);
        if (d.isEmpty()) throw refuse("请使用平台专用收款设备");
        return d.get(0);
    }

    static Account owner(MerchantServer s, String qr) {
        for (Account a : s.accounts) if (a.find("equipment", "qr", qr) != null) return a;
        return null;
    }

    static double turnover(Account a, String qr) {
        return MoneyRoutes.sum(a.where("transactions", t -> MoneyRoutes.paid(t) && qr.equals(str(t, "qrId"))));
    }

    static void register(MerchantServer s) {
        PAID.put("device", (a, o) -> {
            JsonObject reg = registry(s, str(o, "qr"));
            JsonObject t = type(s, (int) num(reg, "equipmentType"));
            a.list("equipment").add(obj("qr", str(o, "qr"), "mchId", a.currentMchId(), "equipmentType", (int) num(reg, "equipmentType"),
                    "equipmentName", str(t, "title"), "scientificName", str(t, "title"), "equipmentImg", str(t, "icon"),
                    "depositAmount", num(t, "activiteMoney"), "isReturn", false, "mode", 0, "enableCancelReminder", false,
                    "voiceType", 1, "mac", "", "activityTime", now(), "receivableAmount", 0, "qrUrl", ""));
        });
        s.open("POST", "pay/notify/{orderNo}", r -> {
            for (Account a : s.accounts) {
                JsonObject o = a.find("payOrders", "orderNo", r.p("orderNo"));
                if (o == null) continue;
                if (num(o, "state") != 0) throw refuse("订单已处理");
                o.addProperty("state", 1);
                o.addProperty("payTime", now());
                PAID.get(str(o, "kind")).accept(a, o);
                return ok(null, "success");
            }
            throw refuse("订单不存在");
        });
        // a customer pays at a device's QR: a transaction of that device's shop
        s.open("POST", "q/{qr}", r -> {
            Account a = owner(s, r.p("qr"));
            if (a == null) throw refuse("收款码未激活");
            JsonObject d = a.find("equipment", "qr", r.p("qr"));
            double amount = num(d, "receivableAmount") > 0 ? num(d, "receivableAmount") : Double.parseDouble(String.valueOf(r.q("amount")));
            JsonObject t = MoneyRoutes.collection(s, a, amount, r.p("qr"), str(d, "mchId"));
            MoneyRoutes.settle(s, a, t, Math.max(1, Math.min(3, r.qi("payType", 1))), r.q("payer") == null ? "C" + s.nextSeq() : r.q("payer"));
            return ok(null, "支付成功");
        });

        // my devices, the device types
        s.on("GET", "equipment/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : filter(r.account.list("equipment"), "mchId", r.account.currentMchId())) {
                JsonObject x = d.deepCopy();
                double flow = turnover(r.account, str(d, "qr"));
                x.addProperty("totalAmount", flow);
                // the turnover the deposit waits for: the device type's figure
                x.addProperty("waterAmount", (int) num(d, "depositAmount") > 0 ? num(type(s, (int) num(d, "equipmentType")), "withdrawMoney") : 0);
                x.addProperty("qrUrl", s.baseUrl() + "q/" + str(d, "qr"));
                out.add(x);
            }
            return out;
        });
        s.on("GET", "equipment/types", r -> s.platform.getAsJsonArray("equipmentTypes"));
        s.on("GET", "equipment/{type}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : filter(r.account.list("equipment"), "equipmentType", r.p("type"))) {
                JsonObject shop = r.account.find("shops", "mchId", str(d, "mchId"));
                out.add(obj("no", str(d, "qr"), "content", s.baseUrl() + "q/" + str(d, "qr"), "name", str(shop, "mchName"), "checked", false));
            }
            return out;
        });

        // scan, check, activate (the deposit is paid through Alipay)
        s.on("GET", "equipment/checkequipment", r -> {
            String qr = qrOf(r.q("code"));
            boolean known = !filter(s.platform.getAsJsonArray("devices"), "qr", qr).isEmpty();
            return obj("state", owner(s, qr) != null ? "1" : known ? "2" : "3", "code", qr);
        });
        s.on("GET", "qr/type/{qr}", r -> (int) num(registry(s, r.p("qr")), "qrType"));
        s.on("GET", "equipment/info/activity/{qr}", r -> {
            JsonObject t = type(s, (int) num(registry(s, r.p("qr")), "equipmentType")).deepCopy();
            t.addProperty("qrNum", r.p("qr"));
            return t;
        });
        s.on("POST", "equipment/activite", r -> {
            // the app sends the QR number without its first 4 digits
            String qr = "";
            for (JsonObject d : filter(s.platform.getAsJsonArray("devices"), "qrType", "1")) {
                if (str(d, "qr").length() > 4 && str(d, "qr").substring(4).replaceFirst("^0+", "").equals(String.valueOf(r.b("qrCode")))) qr = str(d, "qr");
            }
            JsonObject reg = registry(s, qr);
            if (owner(s, qr) != null) throw refuse("此设备已激活");
            if (!"2".equals(r.b("payType"))) throw refuse("暂不支持该支付方式");
            return order(s, r.account, "device", num(type(s, (int) num(reg, "equipmentType")), "activiteMoney"), obj("qr", qr));
        });
        s.on("POST", "qr/activite/{qr}", r -> {
            JsonObject reg = registry(s, r.p("qr"));
            if (num(reg, "qrType") != 2) throw refuse("该二维码不是收款卡");
            if (owner(s, r.p("qr")) != null) throw refuse("此收款卡已激活");
            PAID.get("device").accept(r.account, obj("qr", r.p("qr")));
            return ok("激活成功", "激活成功");
        });

        // speaker pairing and mode, its websocket, WiFi QR, payment-code settings
        s.on("PATCH", "equipment/match", r -> {
            // a new speaker (QR type 3, no deposit taken by the app) becomes the merchant's when first paired
            if (owner(s, r.b("qr")) == null && num(registry(s, r.b("qr")), "qrType") == 3) {
                PAID.get("device").accept(r.account, obj("qr", r.b("qr")));
                device(r, r.b("qr")).addProperty("depositAmount", 0);
            }
            device(r, r.b("qr")).addProperty("mac", r.need("mac", "设备地址为空"));
            return ok(null, "绑定成功");
        });
        s.on("PATCH", "equipment/mode", r -> {
            device(r, r.b("qr")).addProperty("mode", (int) r.bd("mode"));
            return ok(null, "设置成功");
        });
        s.on("GET", "equipment/ws/url/{sn}/{qr}", r -> {
            device(r, r.p("qr"));
            s.pushDevices.put(r.p("sn"), r.account);
            return s.wsUrl() + r.p("sn");
        });
        s.on("POST", "equipment/wifi", r -> {
            String ssid = r.need("wifi", "请输入WiFi名称");
            // The SSID and password go into the WIFI: QR text unescaped. The common WiFi QR format
            // backslash-escapes the characters \ ; , : and ", so names containing them produce a
            // string that scanners parse differently.
            return "WIFI:T:WPA;S:" + ssid + ";P:" + String.valueOf(r.b("password")) + ";;";
        });
        s.on("PATCH", "equipment/push/voice/{qr}/{type}", r -> {
            device(r, r.p("qr")).addProperty("voiceType", Integer.parseInt(r.p("type")));
            return ok(null, "设置成功");
        });
        s.on("PATCH", "equipment/push/state/cancel/{qr}/{state}", r -> {
            device(r, r.p("qr")).addProperty("enableCancelReminder", Boolean.parseBoolean(r.p("state")) || "1".equals(r.p("state")));
            return ok(null, "设置成功");
        });
        s.on("PATCH", "equipment/set", r -> {
            JsonObject d = device(r, r.b("qr"));
            if (r.b("name") != null) d.addProperty("equipmentName", r.b("name"));
            d.addProperty("receivableAmount", money(r.bd("amount")));
            return ok(null, "保存成功");
        });

        // the free device once the turnover target is met
        s.on("GET", "equipment/can/get/eq/flow", r -> {
            double target = num(s.platform, "freeDeviceTurnover");
            double flow = MoneyRoutes.sum(r.account.where("transactions", MoneyRoutes::paid));
            return obj("withdrawEquipmentCashFlow", target, "turnover", flow,
                    "isCanGet", flow >= target && r.account.list("deviceClaims").size() == 0);
        });
        s.on("POST", "equipment/get/eq", r -> {
            double flow = MoneyRoutes.sum(r.account.where("transactions", MoneyRoutes::paid));
            if (flow < num(s.platform, "freeDeviceTurnover")) throw refuse("流水未达标，暂不能领取");
            if (r.account.list("deviceClaims").size() > 0) throw refuse("您已领取过设备");
            r.account.add("deviceClaims", "id", obj("name", r.need("name", "请输入收货人"), "phone", r.need("phone", "请输入手机号"),
                    "address", r.need("address", "请填写详细地址"), "createTime", now()));
            return ok(null, "提交成功");
        });

        // the deposit back to the bound Alipay account
        s.on("GET", "equipment/WithdrawBefore", r -> obj("isAliBind", bool(r.merchant(), "isAliAuth"),
                "isPwd", str(r.account.data, "withdrawPwd") != null && !str(r.account.data, "withdrawPwd").isEmpty()));
        s.on("GET", "equipment/can/withdraw", r -> {
            JsonObject d = r.account.find("equipment", "qr", r.q("qr"));
            return d != null && num(d, "depositAmount") > 0 && !bool(d, "isReturn");
        });
        s.on("GET", "equipment/can/withdraw/count", r ->
                r.account.where("equipment", d -> num(d, "depositAmount") > 0 && !bool(d, "isReturn")).size());
        s.on("POST", "equipment/withdraw", r -> {
            JsonObject d = device(r, r.b("qr"));
            if (num(d, "depositAmount") <= 0) throw refuse("此设备无押金!");
            if (bool(d, "isReturn")) throw refuse("此设备押金已提现!");
            withdrawPassword(r.account, r.b("withdrawPwd"));
            if (!bool(r.merchant(), "isAliAuth")) throw refuse("您还未绑定支付宝");
            d.addProperty("isReturn", true);
            String no = "W" + System.currentTimeMillis() + s.nextSeq();
            r.account.add("depositWithdrawals", "id", obj("outBizNO", no, "qr", str(d, "qr"), "amount", num(d, "depositAmount"), "code", 1, "createTime", now()));
            return obj("code", 1, "msg", "提现成功", "outBizNO", no);
        });
        s.on("GET", "equipment/withdraw/ali/query", r -> {
            JsonObject w = r.account.get("depositWithdrawals", "outBizNO", r.q("orderNo"), "提现订单不存在");
            return obj("code", (int) num(w, "code"), "msg", "提现成功", "outBizNO", str(w, "outBizNO"));
        });
        s.on("GET", "invite/records", r -> r.account.list("invites"));

        // QR boards bound to devices
        s.on("GET", "qr/bind", r -> r.account.list("qrBinds"));
        s.on("POST", "qr/bind/{codeQr}/{eqQr}", r -> {
            device(r, r.p("codeQr"));
            device(r, r.p("eqQr"));
            if (r.account.find("qrBinds", "codeCardQR", r.p("codeQr")) != null) throw refuse("该收款码已关联设备");
            r.account.list("qrBinds").add(obj("codeCardQR", Integer.parseInt(r.p("codeQr")), "equipmentQR", Integer.parseInt(r.p("eqQr"))));
            return ok(null, "关联成功");
        });
        s.on("POST", "qr/unbind/{codeQr}", r -> {
            if (!r.account.remove("qrBinds", "codeCardQR", r.p("codeQr"))) throw refuse("该收款码未关联设备");
            return ok(null, "已解绑");
        });
    }
}
