// Part of the stand-in for the merchant platform's server: the takings. Transactions are the customers'
// payments (loaded from the data file) plus the collections the app makes; the dashboard, ledgers and reports
// are summed from them.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static merchantserver.MerchantServer.*;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static boolean paid(JsonObject t) {
        return num(t, "transStatus") == 1;
    }

    static String day(JsonObject t) {
        String time = str(t, "transDateTime");
        return time == null ? "" : time.substring(0, 10);
    }

    static double sum(List<JsonObject> ts) {
        double total = 0;
        for (JsonObject t : ts) total += num(t, "transAmount");
        return money(total);
    }

    static int payers(List<JsonObject> ts) {
        Set<String> ids = new HashSet<>();
        for (JsonObject t : ts) ids.add(String.valueOf(str(t, "payerId")));
        return ids.size();
    }

    /** Paid transactions of the current shop on days from..to (inclusive, yyyy-MM-dd). */
    static List<JsonObject> paidBetween(Account a, String from, String to) {
        return a.transactions().stream().filter(t -> paid(t) && day(t).compareTo(from) >= 0 && day(t).compareTo(to) <= 0)
                .collect(Collectors.toList());
    }

    /** Fills the fields a payment record derives from the others (shop name, settlement, device ...). */
    static JsonObject complete(Account a, JsonObject t) {
        String mch = str(t, "mchId");
        JsonObject shop = a.find("shops", "mchId", mch);
        String name = shop == null ? "" : str(shop, "mchName");
        JsonObject device = a.find("equipment", "qr", str(t, "qrId"));
        double amount = num(t, "transAmount");
        double rate = t.has("mchRate") ? num(t, "mchRate") : 0.0038;
        Object[] defaults = {"merchantId", mch, "shopName", name, "mchName", name, "transSeqNo", "T" + str(t, "merSeqNo"),
                "chnltrxId", "C" + str(t, "merSeqNo"), "couponDisAmount", 0, "couponId", 0, "preferentialType", 0,
                "preferential", "", "orderType", 1, "settlementType", 1, "codeSweep", 0, "payChannel", t.get("payType"),
                "mchRate", rate, "mchSettle", money(amount * (1 - rate)), "createTime", t.get("transDateTime"), "remark", "",
                "equipmentType", device == null ? 1 : num(device, "equipmentType"),
                "equipmentName", device == null ? "收款码" : str(device, "equipmentName")};
        for (int i = 0; i < defaults.length; i += 2) if (!t.has((String) defaults[i])) t.add((String) defaults[i], json(defaults[i + 1]));
        if (!t.has("totalAmount")) t.addProperty("totalAmount", money(amount + num(t, "couponDisAmount")));
        return t;
    }

    static void register(MerchantServer s) {
        for (Account a : s.accounts) for (JsonObject t : a.all("transactions")) complete(a, t);

        s.on("GET", "transaction/index", r -> {
            String today = today();
            List<JsonObject> todays = paidBetween(r.account, today, today);
            JsonArray half = new JsonArray();
            for (int i = 14; i >= 0; i--) {
                LocalDate d = LocalDate.now().minusDays(i);
                String ds = d.format(DAY);
                half.add(obj("dateTime", ds.substring(5), "amount", sum(paidBetween(r.account, ds, ds))));
            }
            JsonArray recent = new JsonArray();
            for (JsonObject t : todays) {
                if (recent.size() == 10) break;
                recent.add(obj("payAmount", num(t, "transAmount"), "payTime", str(t, "transDateTime"), "payType", (int) num(t, "payType")));
            }
            JsonArray notices = new JsonArray();
            for (JsonObject n : r.account.all("notices")) {
                if (notices.size() == 2) break;
                notices.add(obj("title", str(n, "title"), "publishDate", str(n, "publishDate")));
            }
            return obj("tradeAmount", sum(todays), "tradeCount", todays.size(), "payerCount", payers(todays),
                    "halfMonthRecords", half, "curTradeRecords", recent, "notices", notices,
                    "isShowFlowSigning", bool(r.account.obj("signing"), "isShowFlowSigning"));
        });

        // Mine tab: takings of all shops, commission balance and revenue, welfare, the merchant's level and discount
        s.on("GET", "transaction/total", r -> {
            Account a = r.account;
            double takings = sum(a.where("transactions", MoneyRoutes::paid));
            double revenue = 0;
            for (JsonObject e : a.all("flowEarnings")) revenue += num(e, "money");
            double fuli = 0;
            for (JsonObject f : a.all("fuli")) fuli += num(f, "amount");
            double balance = num(a.merchant(), "alAccount");
            return obj("assets", String.format("%.2f", balance + num(a.obj("bank"), "balance")),
                    "actAmount", String.format("%.2f", takings), "discount", str(a.merchant(), "discount"),
                    "alRevenue", String.format("%.2f", revenue), "fuliAmount", String.format("%.2f", fuli),
                    "mchLigth", (int) num(a.merchant(), "mchLigth"), "alAccount", String.format("%.2f", balance));
        });
    }
}
