// Part of the stand-in for the merchant platform's server: supplier cooperation and rush-sale goods:
// the supplier state, contracts with their e-sign page and required coupons, rush goods and their
// review, the customers' rush orders (from the data file), shipping them and the income they bring.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class RushRoutes {
    private RushRoutes() {
    }

    /** Supplier state: -1 none, 0 authorised (no contract yet), 1 supplier, 2 contract expired. */
    static void supplierState(Account a, int state) {
        a.obj("supplier").addProperty("state", state);
        a.merchant().addProperty("supplierState", state);
    }

    /** A product as a GoodsMangeModel row; managerState 0 in review, 1 approved, 2 failed. */
    static JsonObject row(JsonObject p, JsonObject order) {
        JsonObject x = p.deepCopy();
        x.addProperty("masterImage", str(p, "mainImage") == null ? "" : str(p, "mainImage").split(",")[0]);
        x.addProperty("productStatus", (int) num(p, "managerState"));
        if (order != null) {
            x.addProperty("orderNo", str(order, "orderNo"));
            x.addProperty("orderStatus", (int) num(order, "orderStatus"));
            x.addProperty("orderType", (int) num(order, "orderType"));
        }
        return x;
    }

    static void register(MerchantServer s) {
        // supplier state, authorisation, contracts
        s.on("GET", "contract/supplier/state", r -> obj("state", String.valueOf((int) num(r.account.obj("supplier"), "state")),
                "contactUs", str(s.platform, "contactus")));
        s.on("GET", "contract/supplier/auth", r -> {
            if (num(r.account.obj("supplier"), "state") != -1) throw refuse("您已是供货商");
            supplierState(r.account, 0);
            return ok("授权成功", "授权成功");
        });
        s.on("GET", "contract/contract/create", r -> {
            if (num(r.account.obj("supplier"), "state") != 0) throw refuse("请先完成授权");
            JsonObject c = r.account.add("contracts", "contractId", obj("title", "供货合作协议", "mchName", str(r.merchant(), "mchName"),
                    "signName", str(r.merchant(), "contactName"), "contractType", 1, "contractStatus", 10, "createTime", now(),
                    "products", s.platform.getAsJsonArray("contractProducts").deepCopy()));
            c.addProperty("no", "HT" + str(c, "contractId"));
            supplierState(r.account, 1);
            return ok("合同已创建", "合同已创建");
        });
        s.on("GET", "contract/silentsign", r -> {
            if (num(r.account.obj("supplier"), "state") != 2) throw refuse("合同未到期");
            for (JsonObject c : r.account.all("contracts")) c.addProperty("contractStatus", 20);
            supplierState(r.account, 1);
            return ok("续约成功", "续约成功");
        });
        s.on("GET", "contract/contract/list", r -> r.account.list("contracts"));
        s.on("GET", "contract/contract/preview", r -> {
            JsonObject c = r.account.get("contracts", "contractId", r.q("id"), "合同不存在");
            String path = "/contract/" + str(r.merchant(), "mchId") + "-" + r.q("id") + ".pdf";
            s.files.put(path, pdf("Supply contract " + str(c, "no") + " - " + str(r.merchant(), "mchId")));
            return obj("contractUrl", s.baseUrl() + path.substring(1));
        });
        s.on("GET", "contract/contract/signpath", r -> {
            JsonObject c = r.account.get("contracts", "contractId", r.q("id"), "合同不存在");
            if (num(c, "contractStatus") == 20) throw refuse("合同已签署");
            String key = Long.toHexString(s.random.nextLong());
            c.addProperty("signKey", key);
            String page = s.baseUrl() + "contract/sign/page?key=" + key;
            return ok(page, page); // the app reads the page's address from the message
        });
        // the e-sign page: signing ends at an address carrying jykcontract=1, which closes the app's web page
        s.open("GET", "contract/sign/page", r -> new Raw(200, "text/html; charset=utf-8", ("<html><body><h3>供货合作协议</h3>"
                + "<a href=\"/contract/sign/confirm?key=" + r.q("key") + "\">确认签署</a> <a href=\"/contract/sign/done?refuseresult=1\">拒绝</a>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        s.open("GET", "contract/sign/confirm", r -> {
            for (Account a : s.accounts) {
                JsonObject c = a.find("contracts", "signKey", r.q("key"));
                if (c == null) continue;
                c.addProperty("contractStatus", 20);
                c.remove("signKey");
                return Raw.redirect(s.baseUrl() + "contract/sign/done?jykcontract=1");
            }
            throw refuse("签署链接已失效");
        });
        s.open("GET", "contract/sign/done", r -> new Raw(200, "text/html; charset=utf-8", "<html><body>完成</body></html>".getBytes(StandardCharsets.UTF_8)));
        s.on("GET", "contract/contract/coupons", r -> {
            JsonObject c = r.account.get("contracts", "contractId", r.q("id"), "合同不存在");
            JsonArray out = new JsonArray();
            for (JsonObject p : filter(c.getAsJsonArray("products"), "productId", null)) {
                int issued = 0;
                JsonObject x = p.deepCopy();
                for (JsonObject cp : r.account.where("coupons", y -> str(c, "contractId").equals(str(y, "contractId")) && str(p, "productId").equals(str(y, "signProductId")))) {
                    issued += (int) num(cp, "cashCount");
                    x.addProperty("couponId", (int) num(cp, "id")); // issued: the row offers no second one
                }
                x.addProperty("contractId", str(c, "contractId"));
                x.addProperty("num", issued);
                out.add(x);
            }
            return out;
        });

        // rush goods and their review
        s.on("GET", "rush/index", r -> {
            List<JsonObject> income = r.account.all("rushIncome");
            double total = 0, pending = 0;
            for (JsonObject i : income) {
                total += num(i, "settlement");
                if (!bool(i, "settled")) pending += num(i, "settlement");
            }
            JsonArray hot = new JsonArray();
            for (JsonObject p : r.account.where("rushProducts", p -> num(p, "managerState") == 1)) {
                if (hot.size() < 5) hot.add(obj("id", str(p, "productId"), "title", str(p, "title")));
            }
            return obj("effectContract", r.account.where("contracts", c -> num(c, "contractStatus") == 20).size() > 0,
                    "incomeTotal", money(total), "beIncome", money(pending), "count", r.account.list("rushOrders").size(),
                    "beRushCount", r.account.where("rushProducts", p -> num(p, "managerState") == 1 && num(p, "subStatus") == 10).size(),
                    "hotProducts", hot);
        });
        s.on("GET", "rush/product/count", r -> obj("unPassCount", r.account.where("rushProducts", p -> num(p, "managerState") == 2).size(),
                "waitCount", r.account.where("rushProducts", p -> num(p, "managerState") == 0).size(),
                "passCount", r.account.where("rushProducts", p -> num(p, "managerState") == 1).size(),
                "waitDeliveryCount", r.account.where("rushOrders", o -> num(o, "orderStatus") == 3).size()));
        s.on("GET", "rush/producttype/list", r -> s.platform.getAsJsonArray("rushTypes"));
        s.on("GET", "rush/product/list_new", r -> {
            int manager = r.qi("ManagerState", 0), sub = r.qi("SubStatus", 0);
            return page(r.account.where("rushProducts", p -> num(p, "managerState") == manager && (sub == 0 || num(p, "subStatus") == sub))
                    .stream().map(p -> row(p, null)).collect(Collectors.toList()), r, "page", "limit");
        });
        s.on("POST", "rush/product/add", r -> {
            JsonObject p = r.body();
            String[][] need = {{"title", "请输入商品名称"}, {"mainImage", "请添加商品主图"}, {"detailImages", "请添加商品详情"}, {"categoryId", "请选择商品分类"}};
            for (String[] n : need) if (r.b(n[0]) == null || "0".equals(r.b(n[0]))) throw refuse(n[1]);
            if (r.bd("price") <= 0 || r.bd("oldPrice") <= 0) throw refuse("请输入商品价格");
            if (r.bd("price") > r.bd("oldPrice")) throw refuse("售价不能高于原价");
            if (!bool(p, "transport_IsDelivery") && !bool(p, "transport_IsPickUp")) throw refuse("请选择配送方式");
            if (r.account.where("contracts", c -> num(c, "contractStatus") == 20).isEmpty()) throw refuse("请先签署供货合作协议");
            p.addProperty("managerState", 0);
            p.addProperty("subStatus", 0);
            p.addProperty("createTime", now());
            if (r.bd("id") > 0) {
                JsonObject old = r.account.get("rushProducts", "productId", r.b("id"), "商品不存在");
                if (num(old, "managerState") == 1) throw refuse("已通过审核的商品不可修改");
                p.addProperty("productId", str(old, "productId"));
                for (String k : p.keySet()) old.add(k, p.get(k));
                old.remove("failReason");
                return ok("已重新提交审核", "已重新提交审核");
            }
            p.remove("id");
            r.account.add("rushProducts", "productId", p);
            return ok("提交成功，等待审核", "提交成功，等待审核");
        });
        s.on("GET", "rush/product/delete", r -> {
            JsonObject p = r.account.get("rushProducts", "productId", r.q("id"), "商品不存在");
            if (num(p, "managerState") == 1) throw refuse("已通过审核的商品不可删除");
            r.account.remove("rushProducts", "productId", r.q("id"));
            return ok("删除成功", "删除成功");
        });
        s.on("GET", "rush/product/detail_new", r -> {
            JsonObject p = r.account.get("rushProducts", "productId", r.q("productId"), "商品不存在").deepCopy();
            p.addProperty("slideshow", str(p, "mainImage"));
            JsonObject c = r.account.all("contracts").stream().findFirst().orElse(new JsonObject());
            p.addProperty("contractId", str(c, "contractId"));
            p.addProperty("contractStatus", (int) num(c, "contractStatus"));
            JsonObject o = r.q("orderNo") == null ? null : r.account.find("rushOrders", "orderNo", r.q("orderNo"));
            if (o != null) {
                p.addProperty("orderNo", str(o, "orderNo"));
                p.addProperty("orderStatus", (int) num(o, "orderStatus"));
                p.addProperty("type", (int) num(o, "orderType"));
                p.add("addrReceive", o.get("addrReceive"));
            }
            return p;
        });

        // rush orders, shipping, income
        s.on("GET", "rush/order/list", r -> {
            int status = r.qi("OrderStatus", 0);
            return page(r.account.where("rushOrders", o -> status == 0 || num(o, "orderStatus") == status).stream()
                    .map(o -> row(r.account.get("rushProducts", "productId", str(o, "productId"), "商品不存在"), o)).collect(Collectors.toList()), r, "page", "limit");
        });
        s.on("POST", "rush/order/delivery", r -> {
            JsonObject o = r.account.get("rushOrders", "orderNo", r.b("orderNo"), "订单不存在");
            if (num(o, "orderStatus") != 3) throw refuse("订单当前状态不可发货"); // 3 to ship, 4 shipped (2 to use, 6 done)
            if (r.b("expressCode") == null) throw refuse("请选择快递公司");
            o.addProperty("orderStatus", 4);
            o.add("express", obj("expressCode", r.b("expressCode"), "expressName", r.b("expressName"), "expressNo", r.need("expressNo", "请输入运单号")));
            o.addProperty("deliveryTime", now());
            return ok("发货成功", "发货成功");
        });
        s.on("GET", "rush/product/profitlist", r -> page(r.account.all("rushIncome"), r, "page", "limit"));
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
