// Part of the stand-in for the merchant platform's server: what only the screens nothing opens call:
// the older promotions (full reduction, birthday, holiday gift, random), member recharge offers,
// red envelopes, the credit-merchant VIP and its insurance, face certification and the lock-guest mode.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class LegacyRoutes {
    private LegacyRoutes() {
    }

    static Object addAct(Req r, String kind, JsonObject act) {
        if (str(act, "startTime") == null || str(act, "endTime") == null) throw refuse("请设置活动时间!");
        act.addProperty("kind", kind);
        act.addProperty("status", 1);
        act.addProperty("createTime", now());
        r.account.add("acts", "id", act);
        return ok(null, "添加成功");
    }

    static void register(MerchantServer s) {
        // older promotions in one collection, told apart by kind
        for (String kind : new String[]{"full", "gift", "birthday", "random"}) {
            s.on("GET", "act/" + kind, r -> list(filter(r.account.list("acts"), "kind", kind).stream().map(a -> {
                JsonObject x = a.deepCopy();
                x.addProperty("status", MarketingRoutes.period(a) == 2 ? 2 : (int) num(a, "status"));
                return x;
            }).collect(Collectors.toList())));
        }
        s.on("POST", "act/full", r -> {
            if (r.bd("limitAmount") <= 0 || r.bd("couponAmountMin") <= 0) throw refuse("请设置满减金额!");
            if (r.bd("couponAmountMin") >= r.bd("limitAmount")) throw refuse("减免金额须小于满足金额");
            return addAct(r, "full", r.body());
        });
        s.on("POST", "act/gift", r -> {
            if (r.b("remark") == null) throw refuse("请设置节日名称!");
            if (r.bd("couponAmountMin") <= 0) throw refuse("请设置金额!");
            return addAct(r, "gift", r.body());
        });
        s.on("POST", "act/random", r -> {
            if (r.bd("couponAmountMin") <= 0 || r.bd("couponAmountMax") < r.bd("couponAmountMin")) throw refuse("请设置立减金额!");
            return addAct(r, "random", r.body());
        });
        s.on("POST", "act/birthday/{money}", r -> {
            double money = Double.parseDouble(r.p("money"));
            if (money <= 0) throw refuse("请设置金额!");
            r.account.list("acts").asList().removeIf(a -> "birthday".equals(str(a.getAsJsonObject(), "kind")));
            return addAct(r, "birthday", obj("couponAmountMin", money, "startTime", today(), "endTime", "2099-12-31"));
        });
        s.on("DELETE", "act/{id}", r -> {
            if (!r.account.remove("acts", "id", r.p("id"))) throw refuse("活动不存在");
            return ok(null, "删除成功");
        });

        // member recharge offers (superseded by membershipcard/*), and the members' recharges by them
        s.on("GET", "act/recharge", r -> r.account.list("rechargeOffers"));
        s.on("POST", "act/recharge", r -> {
            JsonArray rules = r.body().getAsJsonArray("rules");
            if (rules == null || rules.size() == 0) throw refuse("请设置金额");
            if (r.b("startTime") == null || r.b("endTime") == null) throw refuse("请设置活动时间!");
            for (JsonElement e : rules) {
                JsonObject rule = e.getAsJsonObject();
                if (num(rule, "rechargeAmount") <= 0) throw refuse("请设置金额");
                r.account.add("rechargeOffers", "id", obj("rechargeAmount", num(rule, "rechargeAmount"), "practicalAmount", num(rule, "practicalAmount"),
                        "startTime", r.b("startTime"), "endTime", r.b("endTime")));
            }
            return ok(null, "添加成功");
        });
        s.on("DELETE", "act/recharge/{id}", r -> {
            if (!r.account.remove("rechargeOffers", "id", r.p("id"))) throw refuse("活动不存在");
            return ok(null, "删除成功");
        });
        s.on("GET", "act/recharge/users/total", r -> page(rechargers(r.account, null), r, "page", "limit"));
        s.on("GET", "act/recharge/users", r -> page(rechargers(r.account, r.q("nick")), r, "page", "limit"));
        s.on("GET", "act/recharge/users/record", r -> page(r.account.where("memberRecords", m -> num(m, "type") == 1 && String.valueOf(r.q("userId")).equals(str(m, "userId")))
                .stream().map(m -> obj("nickName", str(m, "phone"), "headPhoto", "", "totalRechage", num(m, "amount"), "totalGive", num(m, "present"),
                        "userID", str(m, "userId"))).collect(Collectors.toList()), r, "page", "limit"));

        // red envelopes: paid through Alipay, then shown to customers around the shop
        DeviceRoutes.PAID.put("red", (a, o) -> a.add("redPackets", "id", obj("title", str(o, "title"), "detail", str(o, "detail"), "img", str(o, "img"),
                "count", (int) num(o, "count"), "address", str(o, "address"), "startTime", str(o, "startTime"), "amount", num(o, "redAmount"))));
        s.on("GET", "red/packets", r -> r.account.list("redPackets"));
        s.on("GET", "red/rate/{payMoney}", r -> rate(s, Double.parseDouble(r.p("payMoney"))));
        s.on("POST", "red/create", r -> {
            String[][] need = {{"title", "请设置标题!"}, {"payAmount", "请设置红包总金额!"}, {"count", "请设置红包个数!"}, {"startTime", "请设置开抢时间!"},
                    {"address", "请设置红包位置!"}, {"img", "请设置图片!"}};
            for (String[] n : need) r.need(n[0], n[1]);
            JsonObject rate = rate(s, r.bd("payAmount"));
            if (num(rate, "redAmount") / r.bd("count") < 0.01) throw refuse("单个红包金额不能低于0.01元");
            JsonObject ref = r.body().deepCopy();
            ref.addProperty("redAmount", num(rate, "redAmount"));
            return DeviceRoutes.order(s, r.account, "red", r.bd("payAmount"), ref);
        });
        s.on("GET", "red/packets/received/{id}", r -> {
            JsonObject red = r.account.get("redPackets", "id", r.p("id"), "红包不存在");
            List<JsonObject> got = r.account.where("redReceived", x -> r.p("id").equals(str(x, "mapRedPacketId")));
            double taken = 0;
            for (JsonObject g : got) taken += num(g, "amount");
            return obj("surplusAmount", money(num(red, "amount") - taken), "surplusCount", (int) num(red, "count") - got.size(), "records", list(got));
        });

        // the credit-merchant VIP, its insurance policy and the deposit back when the term ends
        DeviceRoutes.PAID.put("vip", (a, o) -> {
            a.merchant().addProperty("isVIPMch", true);
            a.add("vipOrders", "orderId", obj("productId", str(o, "productId"), "amount", num(o, "amount"), "buyTime", now(), "returned", false));
        });
        s.on("GET", "vip/products", r -> list(filter(s.platform.getAsJsonArray("vipProducts"), "id", null).stream().map(p -> {
            JsonObject x = p.deepCopy();
            JsonObject order = r.account.find("vipOrders", "productId", str(p, "id"));
            x.addProperty("isBuy", order != null);
            if (order != null) {
                x.addProperty("orderId", (int) num(order, "orderId"));
                x.addProperty("buyTime", str(order, "buyTime"));
                x.addProperty("validity", java.time.LocalDate.parse(str(order, "buyTime").substring(0, 10)).plusDays((long) num(p, "period")).format(DAY));
            }
            return x;
        }).collect(Collectors.toList())));
        s.on("GET", "vip/inviter", r -> s.platform.getAsJsonArray("vipInviters"));
        s.on("POST", "vip/buy", r -> {
            List<JsonObject> p = filter(s.platform.getAsJsonArray("vipProducts"), "id", r.need("productId", "请选择产品"));
            if (p.isEmpty()) throw refuse("产品不存在");
            if (r.account.find("vipOrders", "productId", r.b("productId")) != null) throw refuse("您已开通该产品");
            if (r.b("invitationCode") != null && !s.platform.getAsJsonArray("vipInviters").contains(new com.google.gson.JsonPrimitive(r.b("invitationCode")))) {
                throw refuse("邀请码无效");
            }
            return DeviceRoutes.order(s, r.account, "vip", num(p.get(0), "payMoney"), obj("productId", r.b("productId")));
        });
        s.on("POST", "vip/return/{orderId}", r -> {
            JsonObject o = r.account.get("vipOrders", "orderId", r.p("orderId"), "订单不存在");
            if (bool(o, "returned")) throw refuse("本金已退还");
            JsonObject p = filter(s.platform.getAsJsonArray("vipProducts"), "id", str(o, "productId")).get(0);
            if (java.time.LocalDate.parse(str(o, "buyTime").substring(0, 10)).plusDays((long) num(p, "period")).isAfter(java.time.LocalDate.now())) {
                throw refuse("未到期，暂不能退还本金");
            }
            o.addProperty("returned", true);
            r.merchant().addProperty("isVIPMch", false);
            return ok(null, "本金将原路退还");
        });
        s.on("GET", "vip/policy", r -> {
            JsonObject o = r.account.all("vipOrders").stream().findFirst().orElseThrow(() -> refuse("您还未开通信用商家"));
            return obj("mchId", str(r.merchant(), "mchId"), "amount", num(o, "amount"), "premium", money(num(o, "amount") * 0.01),
                    "orderCode", str(o, "orderId"), "orderDate", str(o, "buyTime"), "startDate", str(o, "buyTime").substring(0, 10),
                    "endData", java.time.LocalDate.parse(str(o, "buyTime").substring(0, 10)).plusYears(1).format(DAY), "policyNo", "PN" + str(o, "orderId"),
                    "epolicyUrl", s.baseUrl() + "vip/epolicy/" + str(r.merchant(), "mchId") + "/" + str(o, "orderId"));
        });
        // the policy's page, opened in the app's web screen (no session there)
        s.open("GET", "vip/epolicy/{mchId}/{orderId}", r -> {
            for (Account a : s.accounts) {
                JsonObject o = str(a.merchant(), "mchId").equals(r.p("mchId")) ? a.find("vipOrders", "orderId", r.p("orderId")) : null;
                if (o != null) return new Raw(200, "text/html; charset=utf-8", ("<html><body><h3>信用商家保单 PN" + str(o, "orderId") + "</h3><p>被保险人："
                        + str(a.merchant(), "mchName") + "，保额 " + num(o, "amount") + " 元，自 " + str(o, "buyTime").substring(0, 10) + " 起一年。</p></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            throw refuse("保单不存在");
        });

        // face certification: the face provider reports the result at POST face/result?certifyId=...&passed=true
        s.on("POST", "mchuser/faceverification", r -> {
            if (!String.valueOf(r.b("cert_name")).equals(str(r.merchant(), "contactName"))) throw refuse("姓名与商户法人不一致");
            if (!BankRoutes.idNumber(r.b("cert_no"))) throw refuse("身份证号码有误");
            String id = "FC" + System.currentTimeMillis();
            r.account.add("faceChecks", null, obj("certify_id", id, "certify_state", "INIT", "createTime", now()));
            return obj("certify_id", id, "certify_url", s.baseUrl() + "face/page?certifyId=" + id);
        });
        s.on("POST", "mchuser/faceverification/query", r -> {
            JsonObject f = r.account.get("faceChecks", "certify_id", r.b("certify_id"), "认证记录不存在");
            if ("SUCCESS".equals(str(f, "certify_state"))) bindFace(r.account);
            return obj("certify_state", str(f, "certify_state"), "certify_id", str(f, "certify_id"));
        });
        s.open("POST", "face/result", r -> {
            for (Account a : s.accounts) {
                JsonObject f = a.find("faceChecks", "certify_id", r.q("certifyId"));
                if (f != null) {
                    f.addProperty("certify_state", "true".equals(r.q("passed")) ? "SUCCESS" : "FAIL");
                    return ok(null, "ok");
                }
            }
            throw refuse("认证记录不存在");
        });

        // the lock-guest mode and its profit
        s.on("GET", "shop/type", r -> r.account.obj("lockGuest"));
        s.on("POST", "shop/type/change", r -> {
            JsonObject g = r.account.obj("lockGuest");
            if (bool(g, "isApplyForChange")) throw refuse("切换申请审核中");
            g.addProperty("isApplyForChange", true);
            g.addProperty("changeFreeLatestTime", now());
            return ok(null, "已提交切换申请");
        });
        // one profit record: its share, where it came from, the spending it was shared from (share / rate)
        s.on("GET", "flow/settle/{type}/{id}", r -> {
            JsonObject e = AdvertRoutes.earnings(r.account).stream().filter(x -> r.p("id").equals(str(x, "id"))).findFirst().orElseThrow(() -> refuse("记录不存在"));
            double rate = num(s.platform, "lockGuestRate");
            return obj("profit", num(e, "money"), "name", str(e, "detailedContent"), "amount", money(num(e, "money") / rate), "rate", rate,
                    "time", str(e, "createTime"), "orderNo", str(e, "id"));
        });
    }

    static void bindFace(Account a) {
        a.merchant().addProperty("isFaceCertified", true);
    }

    static JsonObject rate(MerchantServer s, double pay) {
        double rate = num(s.platform, "redRate");
        double service = money(pay * rate);
        return obj("rate", rate, "serviceAmount", service, "redAmount", money(pay - service));
    }

    static List<JsonObject> rechargers(Account a, String nick) {
        return a.where("members", m -> nick == null || String.valueOf(str(m, "phone")).contains(nick)).stream().map(m -> {
            double charged = 0, given = 0;
            for (JsonObject rec : a.where("memberRecords", x -> num(x, "type") == 1 && str(m, "userId").equals(str(x, "userId")))) {
                charged += num(rec, "amount");
                given += num(rec, "present");
            }
            return obj("nickName", str(m, "phone"), "headPhoto", str(m, "headPhoto"), "totalRechage", money(charged), "totalGive", money(given), "userID", str(m, "userId"));
        }).collect(Collectors.toList());
    }
}
