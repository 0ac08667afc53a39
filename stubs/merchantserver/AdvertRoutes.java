// Part of the stand-in for the merchant platform's server: the flow-master (adverts shown to the merchant's
// customers, with their earnings) and advertiser (the merchant's own campaigns) tabs.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class AdvertRoutes {
    private AdvertRoutes() {
    }

    /** The advert earnings in the commission ledger (type 5, as the app's detail lists name them), newest first. */
    static List<JsonObject> earnings(Account a) {
        List<JsonObject> out = a.where("commissionRecords", o -> num(o, "type") == 5);
        out.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return out;
    }

    /** Moves commission (alAccount) or advertising (amAccount) money and writes the ledger record balance/water reads. */
    static void commission(Account a, String title, String detail, double amount, int type) {
        JsonObject m = a.merchant();
        m.addProperty("alAccount", money(num(m, "alAccount") + amount));
        a.add("commissionRecords", "id", obj("title", title, "detailedContent", detail, "money", String.format("%.2f", amount),
                "type", type, "createTime", now(), "location", 2));
    }

    static void advertising(Account a, String title, String detail, double amount) {
        JsonObject m = a.merchant();
        m.addProperty("amAccount", money(num(m, "amAccount") + amount));
        a.add("advertCapital", "id", obj("title", title, "detailedContent", detail, "money", String.format("%+.2f", amount), "createTime", now()));
    }

    /** The checks every commission withdrawal shares: master account, password, amount within balance and the rule. */
    static double withdrawable(MerchantServer s, Req r) {
        if (!bool(r.merchant(), "isMaster")) throw refuse("您没有权限使用该功能");
        JsonObject rule = s.platform.getAsJsonObject("flowWithdrawRule");
        double amount = money(r.bd("money"));
        if (amount <= 0) throw refuse("请输入提现金额");
        if (amount < num(rule, "minWithdraw")) throw refuse("单笔提现金额不能低于" + str(rule, "minWithdraw") + "元");
        if (amount > num(r.merchant(), "alAccount")) throw refuse("输入金额超过余额");
        double today = 0;
        for (JsonObject w : r.account.where("commissionRecords", o -> num(o, "type") == 2 && str(o, "createTime").startsWith(today()))) today -= num(w, "money");
        if (today + amount > num(rule, "maxWithdrawOfDay")) throw refuse("超出每日提现上限" + str(rule, "maxWithdrawOfDay") + "元");
        return amount;
    }

    static JsonObject withdraw(MerchantServer s, Req r, String channel, boolean bound) {
        double amount = withdrawable(s, r);
        DeviceRoutes.withdrawPassword(r.account, r.b("withdrawPwd"));
        if (!bound) throw refuse("请先绑定" + channel + "账户");
        String no = "F" + System.currentTimeMillis() + s.nextSeq();
        double fee = money(amount * num(s.platform.getAsJsonObject("flowWithdrawRule"), "mchWithdrawalServiceFee") / 100);
        commission(r.account, "提现到" + channel, "手续费" + fee + "元，单号" + no, -amount, 2);
        r.account.add("flowWithdrawals", "id", obj("outBizNO", no, "channel", channel, "amount", amount, "fee", fee, "code", 1, "createTime", now()));
        return obj("code", 1, "msg", "提现成功", "outBizNO", no, "surplus", money(num(r.merchant(), "alAccount")));
    }

    static void register(MerchantServer s) {
        DeviceRoutes.PAID.put("advert", (a, o) -> advertising(a, "账户充值", "充值单号" + str(o, "orderNo"), num(o, "amount")));

        // adverts shown to my customers, blocked or not (state 1 promoted, 0 blocked)
        s.on("GET", "flow/put", r -> page(filter(r.account.list("flowAdverts"), "state", r.q("state")), r, "page", "limit"));
        s.on("PATCH", "flow/shield", r -> {
            r.account.get("flowAdverts", "mchId", r.q("mchid"), "广告主不存在").addProperty("state", 0);
            return ok(null, "已屏蔽");
        });
        s.on("PATCH", "flow/shield/cancel", r -> {
            r.account.get("flowAdverts", "mchId", r.q("mchid"), "广告主不存在").addProperty("state", 1);
            return ok(null, "已取消屏蔽");
        });
        s.on("GET", "flow/statistics", r -> months(r.account.all("commissionRecords"), r, "rows"));

        // withdrawing the commission balance
        s.on("GET", "flow/withdraw/rule", r -> s.platform.getAsJsonObject("flowWithdrawRule"));
        s.on("POST", "flow/withdraw/before", r -> {
            withdrawable(s, r);
            return ok("可以提现", "可以提现");
        });
        s.on("POST", "flow/withdraw/adv/before", r -> {
            withdrawable(s, r);
            return ok("可以转入", "可以转入");
        });
        s.on("POST", "flow/withdraw/adv", r -> {
            double amount = withdrawable(s, r);
            DeviceRoutes.withdrawPassword(r.account, r.b("withdrawPwd"));
            commission(r.account, "转入广告账户", "佣金转入广告账户", -amount, 3);
            advertising(r.account, "佣金转入", "来自佣金账户", amount);
            return ok(null, "转入成功");
        });
        s.on("POST", "flow/withdraw/NewAli", r -> withdraw(s, r, "支付宝", bool(r.merchant(), "isAliAuth")));
        s.on("POST", "flow/withdraw/NewWechat", r -> withdraw(s, r, "微信", bool(r.merchant(), "isWeChatAuth")));
        s.on("POST", "flow/withdraw/bankcard", r -> {
            JsonObject w = withdraw(s, r, "银行卡", str(r.merchant(), "bankCard") != null && !str(r.merchant(), "bankCard").isEmpty());
            return obj("code", 0, "msg", "提现申请已受理", "outBizNO", str(w, "outBizNO"));
        });
        s.on("GET", "flow/withdraw/ali/query", r -> {
            JsonObject w = r.account.get("flowWithdrawals", "outBizNO", r.q("orderNo"), "提现订单不存在");
            return obj("code", (int) num(w, "code"), "msg", "提现成功", "outBizNO", str(w, "outBizNO"), "surplus", money(num(r.merchant(), "alAccount")));
        });
        s.on("GET", "flow/withdraw/bankcardstate", r -> str(r.account.get("flowWithdrawals", "outBizNO", r.q("OutBizNO"), "提现订单不存在"), "code"));

        // the advertiser's spend, campaigns (state 0 in review, 1 running, 2 paused, 3 ended, 4 rejected) and top-up
        s.on("GET", "advertiser/capital/detail", r -> months(r.account.all("advertCapital"), r, "rows"));
        s.on("GET", "advertiser/advs", r -> {
            int state = r.qi("state", -1);
            return page(r.account.where("adverts", ad -> state == -1 || (state == 1 ? num(ad, "state") == 1 || num(ad, "state") == 2 || num(ad, "state") == 66 || num(ad, "state") == 5
                    : state == 2 ? num(ad, "state") == 3 || num(ad, "state") == 4 : num(ad, "state") == state)), r, "page", "limit");
        });
        s.on("PATCH", "advertiser/change/state/{id}", r -> {
            JsonObject ad = r.account.get("adverts", "id", r.p("id"), "广告不存在");
            int st = (int) num(ad, "state");
            if (st == 1 || st == 66) ad.addProperty("state", 2);
            else if (st == 2 || st == 5) {
                if (num(ad, "surplusMoney") <= 0) throw refuse("广告余额不足，无法启用");
                ad.addProperty("state", 1);
            } else throw refuse("当前状态不可操作");
            return ok(null, "操作成功");
        });
        s.on("DELETE", "advertiser/del/{id}", r -> {
            JsonObject ad = r.account.get("adverts", "id", r.p("id"), "广告不存在");
            if (num(ad, "state") != 3 && num(ad, "state") != 4) throw refuse("只能删除已结束的广告");
            if (num(ad, "surplusMoney") > 0) advertising(r.account, "广告退款", str(ad, "title"), num(ad, "surplusMoney"));
            r.account.remove("adverts", "id", r.p("id"));
            return ok(null, "删除成功");
        });
        s.on("GET", "advertiser/publish/limit", r -> s.platform.getAsJsonObject("advertLimit"));
        s.on("GET", "mch/allIndustry", r -> s.platform.getAsJsonArray("industries"));
        s.on("POST", "advertiser/publish", r -> {
            JsonObject b = r.body(), limit = s.platform.getAsJsonObject("advertLimit");
            if (r.b("title") == null) throw refuse("请输入活动名称");
            // clicks are billed only where there is a link to click (content type 1, as the app asks for it)
            if (num(b, "contentType") == 1 && num(b, "cpc") < num(limit, "cpc")) throw refuse("点击扣费数不能低于" + num(limit, "cpc"));
            if (num(b, "cpm") < num(limit, "cpm")) throw refuse("展示扣费数不能低于" + num(limit, "cpm"));
            if (num(b, "totalMoney") < num(limit, "totalInvest")) throw refuse("最低投放金额为" + num(limit, "totalInvest") + "元");
            if (num(b, "totalMoney") > num(r.merchant(), "amAccount")) throw refuse("广告账户余额不足，请先充值");
            advertising(r.account, "广告投放", str(b, "title"), -num(b, "totalMoney"));
            b.addProperty("state", 0);
            b.addProperty("surplusMoney", num(b, "totalMoney"));
            b.addProperty("showTimes", 0);
            b.addProperty("clickTimes", 0);
            b.addProperty("createTime", now());
            r.account.add("adverts", "id", b);
            return ok(null, "添加成功");
        });
        s.on("POST", "advertiser/recharge", r -> {
            if (r.bd("money") <= 0) throw refuse("请输入充值金额");
            if (!"2".equals(r.b("payType")) && !"1".equals(r.b("payType"))) throw refuse("不支持的支付方式");
            return DeviceRoutes.order(s, r.account, "advert", r.bd("money"), obj("payType", r.b("payType")));
        });

        // ad positions on my own shop (state 1 on, 0 off)
        s.on("GET", "shop/advs", r -> page(filter(r.account.list("adPositions"), "state", r.q("state")), r, "page", "limit"));
        s.on("PATCH", "shop/adv/state/change/{advId}", r -> {
            JsonObject ad = r.account.get("adPositions", "advId", r.p("advId"), "广告不存在");
            ad.addProperty("state", num(ad, "state") == 1 ? 0 : 1);
            return ok(null, num(ad, "state") == 1 ? "已启用" : "已停用");
        });
        s.on("PATCH", "shop/adv/del/{advId}", r -> {
            if (!r.account.remove("adPositions", "advId", r.p("advId"))) throw refuse("广告不存在");
            return ok(null, "删除成功");
        });
        s.on("POST", "shop/adv/publish", r -> {
            JsonObject b = r.body();
            int type = (int) num(b, "contentType");
            if (r.b("title") == null) throw refuse("请输入广告名称");
            if ((type == 1 || type == 2) && r.b("turnUrl") == null) throw refuse("请输入链接地址");
            if ((type == 1 || type == 4) && r.b("img") == null) throw refuse("请选择图片");
            r.account.add("adPositions", "advId", obj("state", 1, "contentType", type, "title", r.b("title"), "url", r.b("turnUrl"),
                    "img", r.b("img"), "showTimes", 0, "createTime", now()));
            return ok(null, "添加成功");
        });

        s.on("GET", "flow/account", r -> {
            Account a = r.account;
            String month = today().substring(0, 7);
            double all = 0, thisMonth = 0;
            for (JsonObject e : earnings(a)) {
                all += num(e, "money");
                if (str(e, "createTime").startsWith(month)) thisMonth += num(e, "money");
            }
            return obj("alAccount", money(num(a.merchant(), "alAccount")), "alAdvAcount", money(all),
                    "alMonthRevenue", money(thisMonth), "alTotal", a.list("flowAdverts").size());
        });
        s.on("GET", "flow/earnings", r -> page(earnings(r.account).stream().map(e -> obj("id", e.get("id"), "date", str(e, "createTime"),
                "title", str(e, "title") + " " + str(e, "detailedContent"), "money", String.format("%.2f", num(e, "money")))).collect(Collectors.toList()), r, "page", "limit"));

        s.on("GET", "advertiser/account", r -> {
            Account a = r.account;
            int shows = 0, clicks = 0, enabled = 0;
            for (JsonObject ad : a.all("adverts")) {
                shows += (int) num(ad, "showTimes");
                clicks += (int) num(ad, "clickTimes");
                if (num(ad, "state") == 1) enabled++;
            }
            return obj("amAccount", money(num(a.merchant(), "amAccount")), "amTotal", a.list("adverts").size(),
                    "amShowTotal", shows, "amClickTotal", clicks, "enableNum", enabled);
        });
        // clicks and shows of the merchant's adverts per day, over the last `days` days
        s.on("GET", "advertiser/chars", r -> {
            int days = r.qi("days", 7);
            JsonArray clicks = new JsonArray(), shows = new JsonArray(), labels = new JsonArray();
            for (int i = days - 1; i >= 0; i--) {
                String d = LocalDate.now().minusDays(i).format(DAY);
                int c = 0, v = 0;
                for (JsonObject st : filter(r.account.list("advertStats"), "date", d)) {
                    c += (int) num(st, "clicks");
                    v += (int) num(st, "shows");
                }
                clicks.add(c);
                shows.add(v);
                labels.add(d.substring(5));
            }
            return obj("clicks", clicks, "shows", shows, "days", labels);
        });
    }

    /** Records grouped by month (newest first) as {month, <rows>: [...]}, paged by month. */
    static JsonArray months(List<JsonObject> records, Req r, String rowsKey) {
        records.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        List<JsonObject> out = records.stream().map(o -> str(o, "createTime").substring(0, 7)).distinct().map(m -> obj("month", m, rowsKey,
                list(records.stream().filter(o -> str(o, "createTime").startsWith(m)).collect(Collectors.toList())))).collect(Collectors.toList());
        return page(out, r, "page", "limit");
    }
}
