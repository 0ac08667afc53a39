// Part of the stand-in for the merchant platform's server: the flow-master (adverts shown to the merchant's
// customers, with their earnings) and advertiser (the merchant's own campaigns) tabs, jobs J57-J63.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class AdvertRoutes {
    private AdvertRoutes() {
    }

    static void register(MerchantServer s) {
        s.on("GET", "flow/account", r -> {
            Account a = r.account;
            String month = today().substring(0, 7);
            double all = 0, thisMonth = 0;
            for (JsonObject e : a.all("flowEarnings")) {
                all += num(e, "money");
                if (String.valueOf(str(e, "date")).startsWith(month)) thisMonth += num(e, "money");
            }
            return obj("alAccount", money(num(a.merchant(), "alAccount")), "alAdvAcount", money(all),
                    "alMonthRevenue", money(thisMonth), "alTotal", a.list("flowAdverts").size());
        });
        s.on("GET", "flow/earnings", r -> page(r.account.all("flowEarnings"), r, "page", "limit"));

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
}
