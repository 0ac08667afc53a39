// Part of the stand-in for the merchant platform's server: the online shop: opening it with its
// deposit, closing it and refunding the deposit, the goods library and drafts, shipping templates, the
// customers' express and pickup orders (loaded from the data file), shipping, pickup verification,
// after-sales and the turnover statistics summed from those orders.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static merchantserver.HomeRoutes.*;
import static merchantserver.MerchantServer.*;

final class ShopRoutes {
    private ShopRoutes() {
    }

    /** Product states: 1 selling, 2 special sale, 3 off the shelf, 4 draft, 5 special sale under review. */
    static boolean selling(JsonObject p) {
        int st = (int) num(p, "mchProductState");
        return st == 1 || st == 2 || st == 5;
    }

    /** A product as a server with typed fields keeps it: a text that reads as a number is that number, an empty one no value. */
    static JsonElement typed(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(typed(f.getValue()));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, typed(e.getAsJsonArray().get(i)));
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String t = e.getAsString();
        return t.isEmpty() ? JsonNull.INSTANCE : t.matches("-?(0|[1-9]\\d*)(\\.\\d+)?") ? new JsonPrimitive(new BigDecimal(t)) : e;
    }

    /** A multi-spec product's stock, where none is sent for it, is its specs' stock together. */
    static JsonObject stocked(JsonObject p) {
        JsonElement skus = p.get("skus");
        if (!(p.get("stockQuantity") instanceof JsonPrimitive) && skus != null && skus.isJsonArray() && skus.getAsJsonArray().size() > 0) {
            long sum = 0;
            for (JsonElement k : skus.getAsJsonArray()) sum += (long) num(k.getAsJsonObject(), "skuStockQuantity");
            p.addProperty("stockQuantity", sum);
        }
        return p;
    }

    static JsonObject product(Req r, String id) {
        return r.account.get("products", "id", id, "商品不存在");
    }

    /** The customers' shop orders: deliveryType 1 express, 2 pickup; orderStatus 1 to ship / to use, 2 used, 3 shipped, 4 done, -1 closed. */
    static List<JsonObject> orders(Account a, int deliveryType) {
        List<JsonObject> out = a.where("shopOrders", o -> deliveryType == 0 || num(o, "deliveryType") == deliveryType);
        out.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return out;
    }

    static List<JsonObject> screen(List<JsonObject> in, Req r, String stateKey) {
        int state = r.qi(stateKey, 0);
        String kw = r.q("keyword");
        return in.stream().filter(o -> (state == 0 || num(o, "orderStatus") == state)
                && (kw == null || str(o, "orderNo").contains(kw) || String.valueOf(str(o, "receiverName")).contains(kw)
                || String.valueOf(str(o, "nickName")).contains(kw) || String.valueOf(str(o, "receiverPhone")).contains(kw))
                && MarketingRoutes.inRange(str(o, "createTime"), r, "start", "end")).collect(Collectors.toList());
    }

    /** The order holding the order line of this id. */
    static JsonObject refundOrder(Req r, String lineId) {
        for (JsonObject o : r.account.all("shopOrders")) {
            for (JsonElement p : o.getAsJsonArray("products")) if (str(p.getAsJsonObject(), "id").equals(lineId)) return o;
        }
        throw refuse("售后单不存在");
    }

    /** The id of the order's line in after-sales (its first line when none is). */
    static int refundLine(JsonObject o) {
        JsonArray p = o.getAsJsonArray("products");
        for (JsonElement e : p) if (num(e.getAsJsonObject(), "orderRefundStatus") > 0) return (int) num(e.getAsJsonObject(), "id");
        return p.size() == 0 ? 0 : (int) num(p.get(0).getAsJsonObject(), "id");
    }

    static String firstTitle(JsonObject o) {
        JsonArray p = o.getAsJsonArray("products");
        return p == null || p.size() == 0 ? "" : str(p.get(0).getAsJsonObject(), "productTitle");
    }

    static int quantity(JsonObject o) {
        int n = 0;
        for (JsonElement p : o.getAsJsonArray("products")) n += (int) num(p.getAsJsonObject(), "quantity");
        return n;
    }

    /** Turnover rows of PageType 1 received, 2 orders, 3 refunds. */
    static List<JsonObject> turnover(Account a, int pageType, String keyword) {
        return orders(a, 0).stream().filter(o -> (pageType != 3 || num(o, "refundAmount") > 0)
                && (pageType != 1 || num(o, "orderStatus") != -1 || num(o, "refundAmount") < num(o, "paymentAmount"))
                && (keyword == null || str(o, "orderNo").contains(keyword) || firstTitle(o).contains(keyword)))
                .map(o -> obj("createTime", str(o, "payTime"), "orderNo", str(o, "orderNo"), "fisrtProductTitle", firstTitle(o),
                        "count", quantity(o), "type", (int) num(o, "deliveryType"), "proId", refundLine(o),
                        "amount", pageType == 3 ? num(o, "refundAmount") : pageType == 1 ? money(num(o, "paymentAmount") - num(o, "refundAmount")) : num(o, "paymentAmount")))
                .collect(Collectors.toList());
    }

    static double sum(List<JsonObject> rows, String key) {
        double t = 0;
        for (JsonObject o : rows) t += num(o, key);
        return money(t);
    }

    static void register(MerchantServer s) {
        DeviceRoutes.PAID.put("deposit", (a, o) -> {
            JsonObject shop = a.obj("onlineShop");
            shop.addProperty("deposit", true);
            shop.getAsJsonObject("status").addProperty("auditStatus", 1);
            shop.getAsJsonObject("status").addProperty("auditEnd", false);
            a.add("depositRecords", "id", obj("transStatus", 1, "refundAudit", -1, "amount", num(o, "amount"), "createTime", now(), "refundEvidence", ""));
        });

        // open (free, or with the deposit paid through Alipay/WeChat), close, the deposit back
        s.on("PUT", "invite/online/pay", r -> {
            JsonObject shop = r.account.obj("onlineShop");
            int audit = (int) num(shop.getAsJsonObject("status"), "auditStatus");
            if (audit == 1) throw refuse("店铺正在审核中");
            if (audit == 2) throw refuse("店铺已开通");
            if (num(shop, "amount") <= 0) {
                shop.getAsJsonObject("status").addProperty("auditStatus", 1);
                shop.getAsJsonObject("status").addProperty("auditEnd", false);
                return ok(new JsonObject(), "提交成功");
            }
            return DeviceRoutes.order(s, r.account, "deposit", num(shop, "amount"), obj("payType", (int) r.bd("payType")));
        });
        s.on("GET", "invite/online/closenotice", r -> closeTips(r.account));
        s.on("PUT", "invite/online/close", r -> {
            JsonObject tips = closeTips(r.account);
            if (!bool(tips, "isFinish_Product") || !bool(tips, "isFinish_Order")) throw refuse("请先下架全部商品并处理完订单");
            if (bool(tips, "isRefundDeposit") && !bool(tips, "isFinish_Deposit")) throw refuse("请先退还保证金");
            JsonObject shop = r.account.obj("onlineShop");
            shop.getAsJsonObject("status").addProperty("auditStatus", -1);
            shop.addProperty("closeTime", now());
            return ok("店铺已关闭", "店铺已关闭");
        });
        // the app reads the signed agreement's address from the message
        s.on("GET", "invite/protecturl/{producttype}", r -> {
            String url = String.valueOf(str(r.account.obj("onlineShop"), "protectUrl")).replace("null", "");
            return ok(url, url);
        });
        s.on("GET", "invite/online/record", r -> {
            JsonObject shop = r.account.obj("onlineShop");
            List<JsonObject> recs = r.account.all("depositRecords");
            JsonObject last = recs.isEmpty() ? new JsonObject() : recs.get(0);
            JsonObject tips = closeTips(r.account);
            int audit = refundAudit(r.account);
            return obj("amount", num(shop, "amount"), "refund", bool(shop, "deposit") && bool(tips, "isFinish_Product") && bool(tips, "isFinish_Order")
                            && (audit == 0 || audit == 3), "refundAudit", audit,
                    "refundEvidence", str(last, "refundEvidence"), "protectUrl", str(shop, "protectUrl"), "records", list(recs));
        });
        s.on("PUT", "invite/online/refund", r -> {
            JsonObject shop = r.account.obj("onlineShop");
            if (!bool(shop, "deposit")) throw refuse("您未缴纳保证金");
            if (refundAudit(r.account) == 1) throw refuse("退还申请审核中");
            if (refundAudit(r.account) == 2) throw refuse("保证金已退还");
            JsonObject tips = closeTips(r.account);
            if (!bool(tips, "isFinish_Product") || !bool(tips, "isFinish_Order")) throw refuse("您的店铺正在营业中，无法进行保证金退款");
            // the refund puts the shop in its publicity period; the platform closes it when that ends
            r.account.add("depositRecords", "id", obj("transStatus", 1, "refundAudit", 1, "amount", num(shop, "amount"), "createTime", now(), "refundEvidence", ""));
            shop.addProperty("publicityEnd", LocalDate.now().plusDays((long) num(s.platform, "publicityDays")).format(DAY));
            return ok("已提交退还申请", "已提交退还申请");
        });

        // the shop's home figures
        s.on("GET", "productorder/index", r -> {
            Account a = r.account;
            JsonObject shop = a.obj("onlineShop"), current = HomeRoutes.profile(a);
            List<JsonObject> express = orders(a, 1), pickup = orders(a, 2), all = orders(a, 0);
            String today = today(), yesterday = LocalDate.now().minusDays(1).format(DAY);
            List<JsonObject> todays = all.stream().filter(o -> String.valueOf(str(o, "payTime")).startsWith(today)).collect(Collectors.toList());
            List<JsonObject> yesterdays = all.stream().filter(o -> String.valueOf(str(o, "payTime")).startsWith(yesterday)).collect(Collectors.toList());
            int toShip = (int) express.stream().filter(o -> num(o, "orderStatus") == 3).count();
            int toUse = (int) pickup.stream().filter(o -> num(o, "orderStatus") == 2).count();
            return obj("name", str(current, "mchName"), "logo", str(current, "logo"), "onLineStatus", onLineStatus(shop),
                    "isDeposit", bool(shop, "deposit"), "closeTime", str(shop, "closeTime"), "spanDays", spanDays(shop),
                    "isLogisticsTemp", a.list("templates").size() > 0,
                    "normalCount", a.where("products", p -> num(p, "mchProductState") == 1).size(),
                    "specialCount", a.where("products", p -> num(p, "mchProductState") == 2).size(), "totalCount", a.list("products").size(),
                    "beDeliveredCount", toShip, "beUsed", toUse, "todayOrderCount", todays.size(),
                    "actualAmountReceivedToday", money(sum(todays, "paymentAmount") - sum(todays, "refundAmount")),
                    "todayRefundAmount", sum(todays, "refundAmount"), "todayRevenue", sum(todays, "paymentAmount"),
                    "yesterdayRevenue", sum(yesterdays, "paymentAmount"), "accumulatedRevenue", sum(all, "paymentAmount"),
                    "deliverOrder", obj("beDeliveredCount", toShip, "afterSaleCount", express.stream().filter(o -> num(o, "orderRefundStatus") == 1).count()),
                    "arriveOrder", obj("beDeliveredCount", toUse, "afterSaleCount", pickup.stream().filter(o -> num(o, "orderRefundStatus") == 1).count()));
        });

        // the goods library, drafts, special sale
        s.on("GET", "product/ProductTypeCount", r -> obj("sellingCount", r.account.where("products", ShopRoutes::selling).size(),
                "pendingListingCount", r.account.where("products", p -> num(p, "mchProductState") == 3).size(),
                "draftingCount", r.account.list("drafts").size(),
                "inreviewCount", r.account.where("products", p -> num(p, "mchProductState") == 5).size(),
                "specialSellingCount", r.account.where("products", p -> num(p, "mchProductState") == 2).size(),
                "noPassCount", r.account.where("products", p -> num(p, "mchProductState") == 6).size()));
        s.on("GET", "product/library", r -> {
            int state = r.qi("ProductState", 1);
            String kw = r.q("keyword");
            List<JsonObject> in = (state == 4 ? r.account.all("drafts") : r.account.where("products", p -> state == 1 ? selling(p) : num(p, "mchProductState") == state))
                    .stream().filter(p -> kw == null || String.valueOf(str(p, "title")).contains(kw)).collect(Collectors.toList());
            return page(in, r, "page", "limit");
        });
        s.on("GET", "product/detial", r -> product(r, r.q("id")));
        s.on("GET", "product/temp/TempLibraryDetial", r -> r.account.get("drafts", "id", r.q("ProductId"), "草稿不存在"));
        s.on("PUT", "product/onoff", r -> {
            JsonObject p = product(r, r.b("id"));
            boolean on = bool(r.body(), "isOn");
            if (!on && num(p, "mchProductState") == 5) throw refuse("特卖审核中，请先撤销审核");
            p.addProperty("mchProductState", on ? 1 : 3);
            p.addProperty("isOn", on);
            p.addProperty("isUp", on);
            return ok(on ? "已上架" : "已下架", on ? "已上架" : "已下架");
        });
        s.on("DELETE", "product/del/{id}", r -> {
            if (selling(product(r, r.p("id")))) throw refuse("请先下架商品");
            r.account.remove("products", "id", r.p("id"));
            return ok("删除成功", "删除成功");
        });
        s.on("DELETE", "product/temp/del/{id}", r -> {
            if (!r.account.remove("drafts", "id", r.p("id"))) throw refuse("草稿不存在");
            return ok("删除成功", "删除成功");
        });
        s.on("GET", "product/copy", r -> {
            JsonObject copy = product(r, r.q("id")).deepCopy();
            copy.addProperty("mchProductState", 4);
            copy.addProperty("title", str(copy, "title") + "(复制)");
            copy.add("productId", r.account.add("drafts", "id", copy).get("id"));
            return ok(str(copy, "id"), "已复制到草稿");
        });
        s.on("POST", "product/specailaudit", r -> {
            // isSet: false a first request (引流), true new prices for a special sale asked for before (改价)
            JsonObject p = product(r, r.b("id"));
            int state = (int) num(p, "mchProductState");
            if (!bool(r.body(), "isSet") && state != 1 && state != 3) throw refuse("当前状态不可申请特卖");
            if (bool(r.body(), "isSet") && state != 2 && state != 5 && state != 6) throw refuse("当前状态不可改价");
            boolean multi = bool(p, "isMulti");
            if (!multi && (r.bd("flowPrice") <= 0 || r.bd("flowStockQuantity") <= 0)) throw refuse("请完善规格信息");
            p.addProperty("isFlow", true);
            p.addProperty("mchProductState", 5);
            if (!multi) {
                p.addProperty("flowPrice", r.bd("flowPrice"));
                p.addProperty("flowStockQuantity", (int) r.bd("flowStockQuantity"));
            } else if (r.body().get("skuPrice") != null && r.body().get("skuPrice").isJsonArray()) {
                p.add("skus", r.body().get("skuPrice"));
            }
            if (r.b("everyoneChangeCount") != null) p.addProperty("everyoneChangeCount", (int) r.bd("everyoneChangeCount"));
            return ok("已提交特卖审核", "已提交特卖审核");
        });
        s.on("DELETE", "product/specailaudit/{id}", r -> {
            JsonObject p = product(r, r.p("id"));
            if (num(p, "mchProductState") != 5) throw refuse("该商品不在审核中");
            p.addProperty("mchProductState", 1);
            p.addProperty("isFlow", false);
            return ok("已撤销", "已撤销");
        });
        s.on("GET", "product/category", r -> s.platform.getAsJsonArray("categories"));
        s.on("GET", "product/ProductGroupSelect", r -> s.platform.getAsJsonArray("productGroups"));
        s.on("POST", "product/temp/save", r -> {
            JsonObject p = stocked(typed(r.body()).getAsJsonObject());
            if (r.b("title") == null) throw refuse("请输入商品名称");
            p.addProperty("mchProductState", 4);
            p.addProperty("lastTime", now());
            if (num(p, "id") > 0 && r.account.find("drafts", "id", str(p, "id")) != null) {
                r.account.remove("drafts", "id", str(p, "id"));
                r.account.list("drafts").add(p);
            } else {
                r.account.add("drafts", "id", p);
            }
            p.add("productId", p.get("id"));
            return ok(str(p, "id"), "已保存到草稿");
        });
        s.on("POST", "product/save", r -> {
            JsonObject p = stocked(typed(r.body()).getAsJsonObject());
            String[][] need = {{"title", "请输入商品名称"}, {"slideshow", "请选择商品图片"}, {"detailImages", "请选择商品详情图"}, {"categoryId", "请选择商品分类"}};
            for (String[] n : need) if (r.b(n[0]) == null || "0".equals(r.b(n[0]))) throw refuse(n[1]);
            if (r.bd("price") <= 0) throw refuse("请输入售价");
            if (!bool(p, "transport_IsDelivery") && !bool(p, "transport_IsPickUp")) throw refuse("到店核销和物流配送必选一项");
            if (bool(p, "transport_IsDelivery") && r.account.find("templates", "id", r.b("logisticsId")) == null) throw refuse("请选择物流模板");
            boolean on = bool(p, "isOn");
            p.addProperty("mainImage", r.b("slideshow").split(",")[0]);
            p.addProperty("mchProductState", on ? 1 : 3);
            p.addProperty("isUp", on);
            p.addProperty("lastTime", now());
            JsonObject template = r.account.find("templates", "id", r.b("logisticsId"));
            if (template != null) p.addProperty("logisticsName", str(template, "tempName"));
            if (r.bd("tempId") > 0) r.account.remove("drafts", "id", r.b("tempId"));
            if (r.bd("id") > 0) {
                JsonObject old = product(r, r.b("id"));
                for (String k : p.keySet()) old.add(k, p.get(k));
                return ok("保存成功", "保存成功");
            }
            p.addProperty("productId", r.account.nextId("products", "id"));
            r.account.add("products", "id", p);
            return ok("发布成功", "发布成功");
        });

        // shipping templates
        s.on("GET", "address/logisticstemp", r -> r.account.list("templates"));
        s.on("PUT", "address/logisticstemp", r -> {
            JsonObject t = r.body();
            if (r.b("tempName") == null) throw refuse("请输入快递名称");
            if (!bool(t, "isFreeDelivery") && num(t, "tempFarPrice") <= 0 && (t.get("tempValue") == null || !t.get("tempValue").isJsonObject() || t.getAsJsonObject("tempValue").size() == 0)) {
                throw refuse("请设置邮费");
            }
            if (r.bd("id") > 0) {
                JsonObject old = r.account.get("templates", "id", r.b("id"), "模板不存在");
                for (String k : t.keySet()) old.add(k, t.get(k));
                return ok("保存成功", "保存成功");
            }
            t.addProperty("createTime", now());
            t.addProperty("isDefault", r.account.list("templates").size() == 0);
            r.account.add("templates", "id", t);
            return ok("添加成功", "添加成功");
        });
        s.on("DELETE", "address/logisticstemp/{id}", r -> {
            if (!r.account.where("products", p -> r.p("id").equals(str(p, "logisticsId"))).isEmpty()) throw refuse("模板已被商品使用，不可删除");
            if (!r.account.remove("templates", "id", r.p("id"))) throw refuse("模板不存在");
            return ok("删除成功", "删除成功");
        });
        s.on("PUT", "address/default", r -> {
            r.account.get("templates", "id", r.b("id"), "模板不存在");
            for (JsonObject t : r.account.all("templates")) t.addProperty("isDefault", str(t, "id").equals(r.b("id")) || numEqual(str(t, "id"), r.b("id")));
            return ok("设置成功", "设置成功");
        });

        // express orders
        s.on("GET", "productorder/logistics/orders", r -> page(screen(orders(r.account, 1), r, "State"), r, "page", "limit"));
        s.on("GET", "productorder/logistics/detail", r -> r.account.get("shopOrders", "orderNo", r.q("orderno"), "订单不存在"));
        s.on("PUT", "productorder/remark", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.b("orderNo"), "订单不存在");
            o.addProperty("memo", r.need("leaveMessage", "请输入订单备注"));
            return ok("备注成功", "备注成功");
        });
        s.on("GET", "productorder/logistics/expresses", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.q("orderno"), "订单不存在");
            return o.has("parcels") ? o.get("parcels") : new JsonArray();
        });
        s.on("GET", "rush/order/expresslist", r -> s.platform.getAsJsonObject("expresses"));
        s.on("POST", "productorder/logistics/delivery", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.b("orderNo"), "订单不存在");
            JsonArray parcels = r.body().getAsJsonArray("expresses");
            if (parcels == null || parcels.size() == 0) throw refuse("请完善物流信息");
            for (JsonElement e : parcels) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "expressNo") == null || str(p, "expressCode") == null || str(p, "expressName") == null) throw refuse("请完善物流信息");
            }
            if (!bool(r.body(), "isRefundOrder")) {
                if (num(o, "orderStatus") != 3 && num(o, "orderStatus") != 4) throw refuse("订单当前状态不可发货");
                o.addProperty("orderStatus", 4);
                o.addProperty("deliveryTime", now());
                o.add("parcels", parcels);
            } else {
                o.add("returnParcels", parcels);
            }
            return ok("发货成功", "发货成功");
        });

        // pickup orders, verifying a pickup code, write-off records
        s.on("GET", "productorder/pickups/orders", r -> page(screen(orders(r.account, 2), r, "DeliveryOrderState"), r, "page", "limit"));
        s.on("GET", "productorder/pickups/detail", r -> r.account.get("shopOrders", "orderNo", r.q("orderno"), "订单不存在"));
        s.on("POST", "productorder/pickups/set/{orderno}/{pickupNo}", r -> {
            JsonObject o = r.account.find("shopOrders", "pickupNo", r.p("pickupNo"));
            if (o == null || (!"0".equals(r.p("orderno")) && !r.p("orderno").isEmpty() && !r.p("orderno").equals(str(o, "orderNo")) && !"null".equals(r.p("orderno")))) {
                throw refuse("券码无效");
            }
            if (num(o, "orderStatus") == 6) throw refuse("该券码已核销");
            if (num(o, "orderStatus") != 2 || num(o, "orderRefundStatus") == 1) throw refuse("订单当前状态不可核销");
            o.addProperty("orderStatus", 6);
            o.addProperty("dealTime", now());
            return ok("核销成功", "核销成功");
        });
        s.on("GET", "productorder/deliverycheckrecords", r -> {
            List<JsonObject> used = orders(r.account, 2).stream().filter(o -> num(o, "orderStatus") == 6
                    && MarketingRoutes.inRange(str(o, "dealTime"), r, "start", "end")).collect(Collectors.toList());
            String goods = r.q("GoodIds");
            List<JsonObject> rows = used.stream().filter(o -> goods == null || goods.isEmpty() || java.util.Arrays.stream(goods.split(",")).anyMatch(g -> o.getAsJsonArray("products").toString().contains("\"productId\":" + g + ",")))
                    .map(o -> {
                        JsonObject first = o.getAsJsonArray("products").get(0).getAsJsonObject();
                        return obj("orderNo", str(o, "orderNo"), "image", str(first, "productMainImage"), "orderType", 2, "productTitle", str(first, "productTitle"),
                                "unitPrice", num(first, "payPrice"), "paymentAmount", num(o, "paymentAmount"), "skuDescribe", str(first, "skuDescribe"),
                                "quantity", quantity(o));
                    }).collect(Collectors.toList());
            return ok(page(rows, r, "page", "limit"), String.valueOf(rows.size())); // the total is the message
        });
        s.on("GET", "productorder/deliverycheckdetail/{orderno}", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.p("orderno"), "订单不存在");
            JsonObject first = o.getAsJsonArray("products").get(0).getAsJsonObject();
            return obj("image", str(first, "productMainImage"), "orderType", 2, "productTitle", str(first, "productTitle"), "unitPrice", num(first, "payPrice"),
                    "orderAmount", money(num(first, "payPrice") * quantity(o)), "paymentAmount", num(o, "paymentAmount"),
                    "superPacketToFee", num(o, "superPacketToFee"), "skuDescribe", str(first, "skuDescribe"), "quantity", quantity(o),
                    "orderNo", str(o, "orderNo"), "payType", (int) num(o, "payType"), "createTime", str(o, "createTime"), "payTime", str(o, "payTime"),
                    "dealTime", str(o, "dealTime"), "name", str(o, "nickName"), "remark", str(o, "remark"));
        });
        s.on("GET", "productorder/mchproductlist", r -> page(r.account.all("products").stream().map(p -> obj("productId", str(p, "id"),
                "title", str(p, "title"), "mainImage", str(p, "mainImage"), "productType", 1, "isMulti", bool(p, "isMulti"),
                "transport_IsDelivery", bool(p, "transport_IsDelivery"), "transport_IsPickUp", bool(p, "transport_IsPickUp"),
                "productSkus", p.has("skus") ? p.get("skus") : new JsonArray())).collect(Collectors.toList()), r, "page", "limit"));

        // after-sales
        s.on("GET", "productorder/refund/orders", r -> {
            int type = r.qi("Type", 0), state = r.qi("State", 0);
            String kw = r.q("keyword");
            List<JsonObject> in = orders(r.account, type).stream().filter(o -> num(o, "orderRefundStatus") > 0
                    && (state == 0 || num(o, "orderRefundStatus") == state) && (kw == null || str(o, "orderNo").contains(kw))
                    && MarketingRoutes.inRange(str(o, "createTime"), r, "start", "end")).collect(Collectors.toList());
            return page(in, r, "page", "limit");
        });
        // after-sales are per order line: "id" is the line's id; the detail is its order with that line alone
        s.on("GET", "productorder/refund/detail", r -> {
            JsonObject o = refundOrder(r, r.q("id")).deepCopy();
            JsonArray line = new JsonArray();
            for (JsonElement p : o.getAsJsonArray("products")) if (str(p.getAsJsonObject(), "id").equals(r.q("id"))) line.add(p);
            o.add("products", line);
            return o;
        });
        s.on("GET", "productorder/refund/negotiations", r -> {
            JsonObject o = refundOrder(r, r.q("id"));
            return o.has("negotiations") ? o.get("negotiations") : new JsonArray();
        });
        // the merchant's answer, as RefundDetailActivity and RefusalRefundActivity send it: negotiationType 7 / 9
        // agree to a refund / a return and refund, 8 / 10 (0 otherwise) refuse it with reasonDescribe
        s.on("POST", "productorder/refund/set", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.b("orderNo"), "订单不存在");
            int status = (int) num(o, "orderRefundStatus"), type = (int) r.bd("negotiationType");
            if (status != 1 && status != 3) throw refuse("售后已处理");
            boolean agree = type == 7 || type == 9;
            if (!agree && r.b("reasonDescribe") == null) throw refuse("请填写拒绝原因");
            o.addProperty("orderRefundStatus", agree ? status + 1 : 5);
            o.addProperty("completeTime", now());
            if (agree) o.addProperty("refundAmount", num(o, "applyRefundAmount") > 0 ? num(o, "applyRefundAmount") : num(o, "paymentAmount"));
            else o.addProperty("refuseReason", r.b("reasonDescribe"));
            for (JsonElement p : o.getAsJsonArray("products")) {
                if (num(p.getAsJsonObject(), "orderRefundStatus") > 0) p.getAsJsonObject().addProperty("orderRefundStatus", (int) num(o, "orderRefundStatus"));
            }
            if (!o.has("negotiations")) o.add("negotiations", new JsonArray());
            o.getAsJsonArray("negotiations").add(obj("describe", agree ? "商家同意退款" : "商家拒绝退款", "refundDescribe", r.b("reasonDescribe"),
                    "refundMoney", num(o, "refundAmount"), "userType", 1, "negotiationType", type, "createTime", now(),
                    "orderStatus", (int) num(o, "orderStatus"), "orderRefundStatus", (int) num(o, "orderRefundStatus")));
            return ok("处理成功", "处理成功");
        });

        // turnover
        s.on("GET", "productorder/turnover/list", r -> {
            List<JsonObject> rows = turnover(r.account, r.qi("PageType", 1), r.q("keyword"));
            List<JsonObject> days = rows.stream().map(o -> String.valueOf(str(o, "createTime")).substring(0, 10)).distinct().map(d -> {
                List<JsonObject> in = rows.stream().filter(o -> str(o, "createTime").startsWith(d)).collect(Collectors.toList());
                JsonArray recs = page(in, 1, 20);
                for (JsonElement e : recs) e.getAsJsonObject().addProperty("pageIndex", 1);
                return obj("date", d, "count", in.size(), "amount", sum(in, "amount"), "expanded", false, "records", recs);
            }).collect(Collectors.toList());
            return page(days, r, "page", "limit");
        });
        s.on("GET", "productorder/turnover/bydatelist", r -> {
            String d = String.valueOf(r.q("Date"));
            JsonArray recs = page(turnover(r.account, r.qi("PageType", 1), r.q("keyword")).stream().filter(o -> str(o, "createTime").startsWith(d))
                    .collect(Collectors.toList()), r, "page", "limit");
            for (JsonElement e : recs) e.getAsJsonObject().addProperty("pageIndex", r.qi("page", 1));
            return recs;
        });
        s.on("GET", "productorder/turnover/search", r -> {
            double min = r.q("MinAmount") == null ? -1 : Double.parseDouble(r.q("MinAmount")), max = r.q("MaxAmount") == null || Double.parseDouble(r.q("MaxAmount")) <= 0 ? Double.MAX_VALUE : Double.parseDouble(r.q("MaxAmount")); // 0: none
            int orderType = r.qi("OrderType", 0);
            List<JsonObject> in = turnover(r.account, r.qi("PageType", 1), r.q("keyword")).stream().filter(o -> num(o, "amount") >= min && num(o, "amount") <= max
                    && (orderType == 0 || num(o, "type") == orderType) && MarketingRoutes.inRange(str(o, "createTime"), r, "start", "end")).collect(Collectors.toList());
            return obj("date", "", "count", in.size(), "amount", sum(in, "amount"), "records", page(in, r, "page", "limit"));
        });
        s.on("GET", "productorder/turnoverrealstat/detail", r -> {
            JsonObject o = r.account.get("shopOrders", "orderNo", r.q("orderno"), "订单不存在");
            JsonArray products = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                products.add(obj("payPrice", num(p, "payPrice"), "quantity", (int) num(p, "quantity"), "productTitle", str(p, "productTitle"),
                        "refundType", (int) num(p, "orderRefundStatus"), "refundOrder", num(p, "orderRefundStatus") == 2));
            }
            double rate = num(s.platform, "shopRate");
            return obj("amount", money(num(o, "paymentAmount") * (1 - rate) - num(o, "refundAmount")), "paymentAmount", num(o, "paymentAmount"),
                    "rate", money(rate * 100), // the app shows it with a % sign
                    "payType", (int) num(o, "payType"), "royaltyTime", str(o, "payTime"), "orderNo", str(o, "orderNo"),
                    "settleNo", "S" + str(o, "orderNo"), "refundOrder", num(o, "refundAmount") > 0,
                    "refundedAmount", num(o, "refundAmount"), "expressFeePay", num(o, "expressFee"), "productList", products);
        });
    }

    static boolean numEqual(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The deposit's refund: 0 none asked, 1 asked (publicity period), 2 refunded, 3 refused; read off the newest record. */
    static int refundAudit(Account a) {
        List<JsonObject> recs = a.all("depositRecords");
        return recs.isEmpty() ? 0 : Math.max(0, (int) num(recs.get(0), "refundAudit"));
    }

    /** The shop home's state: 0 open, 1 closed, 2 in the publicity period before it closes. */
    static int onLineStatus(JsonObject shop) {
        if (num(shop.getAsJsonObject("status"), "auditStatus") == -1) return 1;
        return str(shop, "publicityEnd") != null ? 2 : 0;
    }

    static int spanDays(JsonObject shop) {
        String end = str(shop, "publicityEnd");
        return end == null ? 0 : (int) Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end, DAY)));
    }

    static JsonObject closeTips(Account a) {
        JsonObject shop = a.obj("onlineShop");
        boolean products = a.where("products", ShopRoutes::selling).isEmpty();
        boolean ordersDone = a.where("shopOrders", o -> num(o, "orderStatus") == 2 || num(o, "orderStatus") == 3 || num(o, "orderRefundStatus") == 1).isEmpty();
        boolean refunded = refundAudit(a) == 2;
        return obj("state", (int) num(shop.getAsJsonObject("status"), "auditStatus"), "isFinish_Product", products, "isFinish_Order", ordersDone,
                "isRefundDeposit", bool(shop, "deposit"), "isFinish_Deposit", refunded, "isLogistics", a.list("templates").size() > 0,
                "includeSaleOrder", !ordersDone, "description", "关店前请下架全部商品，处理完待发货、待核销和售后订单。");
    }
}
