package com.eltatix.businesscircle.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.start.Device;
import com.eltatix.businesscircle.start.FreshProcessRunner;
import com.eltatix.businesscircle.start.StartPath;
import com.eltatix.businesscircle.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Jobs J45-J53, the online shop, run as the merchant runs them: launcher, login, home tab, 升级个体 and on. */
@RunWith(FreshProcessRunner.class)
public class ShopJobsTest {
    private Device device;
    private JsonObject account;

    @Before
    public void boot() throws Exception {
        device = new Device();
        account = device.server.account(device.merchant()[0]);
    }

    /** Launcher, guide, login: the home tab. */
    private void logIn() {
        String[] merchant = device.merchant();
        StartPath path = new StartPath(device, s -> { });
        path.launchAndPassGuide();
        path.logIn(merchant[0], merchant[1]);
    }

    @After
    public void shutdown() throws Exception {
        device.shutdown();
    }

    /** A row of the list on the top screen, laid out. */
    private View row(int list, int position) {
        RecyclerView recycler = device.find(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return device.<TextView>find(id).getText().toString();
    }

    /** The home tab's tool 升级个体 (开通线上店铺). */
    private void openShopTool() {
        device.tap(row(R.id.mRecyclerView, 1));
    }

    private JsonObject shop() {
        return account.getAsJsonObject("onlineShop");
    }

    /** The shop as a merchant has it before opening one: nothing applied for, a deposit of this amount asked. */
    private void noShopYet(double deposit) {
        shop().getAsJsonObject("status").addProperty("auditStatus", 0);
        shop().addProperty("amount", deposit);
        shop().addProperty("deposit", false);
    }

    /** Every product off the shelf and every order done: what closing the shop or refunding its deposit asks first. */
    private void shopWoundDown() {
        for (JsonElement p : account.getAsJsonArray("products")) p.getAsJsonObject().addProperty("mchProductState", 3);
        for (JsonElement o : account.getAsJsonArray("shopOrders")) {
            o.getAsJsonObject().addProperty("orderStatus", 4);
            o.getAsJsonObject().addProperty("orderRefundStatus", 0);
        }
    }

    /** J45: a shop without deposit opens for free once the agreement is accepted; it then waits for review. */
    @Test
    public void openAShopForFree() throws Exception {
        noShopYet(0);
        logIn();
        openShopTool();
        assertTrue(device.screen(), device.top() instanceof LiberalShopActivity);
        assertEquals(View.VISIBLE, device.find(R.id.rel_free).getVisibility());
        assertEquals("根据行业属性，店铺结算费率0.6%", text(R.id.tv_tips));
        device.tap(R.id.btn_liberal);
        assertEquals("请先阅读并同意《示例平台店铺协议》", device.toast());
        assertTrue(device.top() instanceof LiberalShopActivity);

        device.tap(R.id.login_toggle);
        device.tap(R.id.btn_liberal);
        assertTrue(device.screen(), device.top() instanceof UnderReviewActivity);
        assertEquals(1, shop().getAsJsonObject("status").get("auditStatus").getAsInt());

        device.tap(R.id.toolbarBack);
        assertTrue(device.screen(), device.top() instanceof MainActivity);
        openShopTool();
        assertTrue(device.screen(), device.top() instanceof UnderReviewActivity);
    }

    /** J45: with a deposit asked, the merchant pays it through Alipay, leaves the cashier unpaid, and the shop stays unopened. */
    @Test
    public void depositLeftUnpaid() throws Exception {
        noShopYet(1000);
        logIn();
        openShopTool();
        assertEquals(View.VISIBLE, device.find(R.id.lin_pay).getVisibility());
        assertEquals("¥ 1000元", text(R.id.tv_money));
        device.tap(R.id.btn_pay);
        assertEquals("请先阅读并同意《示例平台店铺协议》", device.toast());
        device.tap(R.id.login_toggle2);
        device.tap(R.id.btn_pay);
        assertTrue(device.screen(), device.top() instanceof VerifyPayActivity);
        device.tap(R.id.payAlipayLayout);
        device.tap(R.id.btn_pay);
        for (int i = 0; i < 50 && !"支付取消".equals(device.toast()); i++) device.wait(java.time.Duration.ofMillis(100));
        assertEquals("支付取消", device.toast());
        assertTrue(device.top() instanceof VerifyPayActivity);
        JsonObject order = account.getAsJsonArray("payOrders").get(0).getAsJsonObject();
        assertEquals("deposit", order.get("kind").getAsString());
        assertEquals(1000, order.get("amount").getAsDouble(), 0);
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(0, shop().getAsJsonObject("status").get("auditStatus").getAsInt());
    }

    /** Alipay's cashier as a test alone may have it: the user pays. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** J45: the deposit paid (Alipay tells the platform), the payment screen shows, the shop goes to review. */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void depositPaid() throws Exception {
        noShopYet(1000);
        logIn();
        openShopTool();
        device.tap(R.id.login_toggle2);
        device.tap(R.id.btn_pay);
        device.tap(R.id.payAlipayLayout);
        device.tap(R.id.btn_pay);
        for (int i = 0; i < 50 && !(device.top() instanceof PaySuccessActivity); i++) device.wait(java.time.Duration.ofMillis(100));
        assertTrue(device.screen(), device.top() instanceof PaySuccessActivity);
        String orderNo = account.getAsJsonArray("payOrders").get(0).getAsJsonObject().get("orderNo").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(device.server.baseUrl() + "pay/notify/" + orderNo)
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();

        device.tap(R.id.btn_back);
        assertTrue(device.screen(), device.top() instanceof MainActivity);
        openShopTool();
        assertTrue(device.screen(), device.top() instanceof UnderReviewActivity);
        assertTrue(shop().get("deposit").getAsBoolean());
    }

    /** J46: the shop's home: its figures, then settings and the shop's info; closing waits for the goods and orders. */
    @Test
    public void shopHome() throws Exception {
        logIn();
        openShopTool();
        assertTrue(device.screen(), device.top() instanceof ShopIndexActivity);
        assertEquals("示例小店", text(R.id.shop_name));
        assertEquals("2", text(R.id.tv_good_invent));
        assertEquals("1", text(R.id.tv_good_normal));
        assertEquals("0", text(R.id.tv_good_special));
        assertEquals("1", text(R.id.tv_dot2));
        assertEquals("1", text(R.id.tv_dot5));
        assertEquals("1", text(R.id.tv_dot7));
        assertEquals(View.INVISIBLE, device.find(R.id.tv_dot9).getVisibility());
        assertEquals("59.8", text(R.id.tv_todayRevenue));
        assertEquals("29.9", text(R.id.tv_yesterdayRevenue));
        assertEquals("101.7", text(R.id.tv_accumulatedRevenue));
        assertEquals("1", text(R.id.tv_todayOrderCount));

        device.tap(R.id.toolbar_setting_img);
        device.tap(R.id.tv_shopinfo);
        assertEquals("示例小店", text(R.id.tv_name));
        assertEquals("0.6%", text(R.id.tv_rate));
        device.back();
        device.tap(R.id.agreement1);
        assertEquals("暂无已签署的协议", device.toast());

        device.tap(R.id.tv_closeshop);
        assertEquals("关店前请下架全部商品，处理完待发货、待核销和售后订单。", text(R.id.tv_message));
        assertEquals("当前店铺还在营业,无法关闭店铺", text(R.id.tv_hint));
        device.tap(R.id.mb_closeshop);
        assertTrue(device.find(R.id.mb_closeshop).isShown());
        assertEquals(2, shop().getAsJsonObject("status").get("auditStatus").getAsInt());
        device.tap(R.id.mb_delist);
        assertTrue(device.screen(), device.top() instanceof GoodsLibraryActivity);
    }

    /** J46: a shop without deposit, wound down, closes; its home then offers to open it again. */
    @Test
    public void closeTheShop() throws Exception {
        shop().addProperty("deposit", false);
        shopWoundDown();
        logIn();
        openShopTool();
        device.tap(R.id.toolbar_setting_img);
        device.tap(R.id.tv_closeshop);
        assertEquals(View.GONE, device.find(R.id.lin_hint).getVisibility());
        device.tap(R.id.mb_closeshop);
        assertTrue(device.screen(), device.top() instanceof ShopIndexActivity);
        assertEquals(-1, shop().getAsJsonObject("status").get("auditStatus").getAsInt());
        assertEquals("当前店铺已关闭~", text(R.id.tv_hint));

        device.tap(R.id.tv_message_confirm);
        assertTrue(device.screen(), device.top() instanceof LiberalShopActivity);
        assertEquals("¥ 1000元", text(R.id.tv_money));
    }

    /** J46: the deposit back: refused while goods sell; once wound down, asked for, and the shop goes into its publicity period. */
    @Test
    public void refundTheDeposit() throws Exception {
        logIn();
        openShopTool();
        device.tap(R.id.toolbar_setting_img);
        device.tap(R.id.tv_security);
        assertEquals("1000.00", text(R.id.tv_money));
        assertEquals("保证金-缴费成功", text(R.id.nameValue1));
        device.tap(R.id.mb_refund);
        assertEquals("您的店铺正在营业中，无法进行保证金退款", text(R.id.tv_message_message));
        device.tap(R.id.tv_message_confirm);
        device.back();

        shopWoundDown();
        device.tap(R.id.tv_security);
        device.tap(R.id.mb_refund);
        assertEquals("1、您退款的保证金将在30个工作日内到账，确定要退款嘛？\n2、退款申请后店铺将进入公示期", text(R.id.tv_message_message));
        device.tap(R.id.tv_message_confirm);
        assertTrue(device.screen(), device.top() instanceof ShopIndexActivity);
        assertEquals("距离公示期结束还有7天，请耐心等待", text(R.id.tv_tips));
        assertEquals(1, account.getAsJsonArray("depositRecords").get(0).getAsJsonObject().get("refundAudit").getAsInt());

        device.tap(R.id.toolbar_setting_img);
        device.tap(R.id.tv_security);
        assertEquals("退款中", text(R.id.tv_beingrefunded));
        assertEquals("保证金-退款中", text(R.id.nameValue1));
    }
}
