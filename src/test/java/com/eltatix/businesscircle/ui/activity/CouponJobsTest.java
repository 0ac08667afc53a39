/*
 * Drives the merchant app's cash coupon, write-off and random reduction screens under Robolectric
 * through helpers inherited from MarketingJobs, which tap and type on a simulated device and read
 * the stored JSON records behind each screen. Most tests open a list by tool number (4 for cash
 * coupons, 5 for random reductions), act on its rows, then check both the visible text and the
 * stored record. Records are edited before a screen opens so that the list loads them.
 */
package com.eltatix.businesscircle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eltatix.businesscircle.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Cash coupons, their redemptions and writing one off, random reductions. */
public class CouponJobsTest extends MarketingJobs {

    /** The coupon list; share one, switch it off, and delete only what nobody took. */
    @Test
    public void couponList() throws Exception {
        // The clone is a deepCopy, so giving it id 2 and state 2 leaves coupon 1 untouched. State
        // 2 is the value the toggle later stores for a switched-off coupon.
        JsonObject unused = stored("coupons", "id", "1").deepCopy();
        unused.addProperty("id", 2);
        unused.addProperty("state", 2);
        all("coupons").add(unused);
        // The clone must be stored before the tool opens, or the list would load one row only.
        openTool(4);
        assertOn(CashCouponActivity.class);
        View coupon = device.row(R.id.mRecyclerView, 0);
        assertEquals("剩余98张", text(coupon, R.id.states_));
        assertEquals("已开启", text(coupon, R.id.coupon_statue_name));

        device.tap(coupon.findViewById(R.id.states_share));
        // The WeChat item is found in the latest popup window, and the first ShareSDK log entry
        // must carry coupon 1's id in its share URL.
        device.tap(org.robolectric.Shadows.shadowOf(device.app).getLatestPopupWindow().getContentView().findViewById(R.id.wechatSharing));
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("url=https://h5.merchant-app.example/coupon?id=1"));

        // Swiping delete on the running coupon only shows a toast and asks nothing, so coupon 1
        // stays for the toggle below.
        device.tap(coupon.findViewById(R.id.item_swipe_delete_tv));
        assertEquals(device.app.getString(R.string.open_cash_roll_1), device.toast());

        // The toggle acts only after confirm(). Row 0 is fetched again afterwards because the list
        // redraws it.
        device.tap(coupon.findViewById(R.id.coupon_statue_toggle));
        confirm();
        assertEquals(2, stored("coupons", "id", "1").get("state").getAsInt());
        assertEquals("已关闭", text(device.row(R.id.mRecyclerView, 0), R.id.coupon_statue_name));

        // Row 1 is the switched-off clone. Once confirmed, its record is gone, so the lookup gives
        // null and one row is left.
        device.tap(device.row(R.id.mRecyclerView, 1).findViewById(R.id.item_swipe_delete_tv));
        confirm();
        assertNull(stored("coupons", "id", "2"));
        assertEquals(1, rows(R.id.mRecyclerView));
    }

    /** A coupon of the sixth colour is switched off from the list like the others. */
    @Test
    public void switchOffACouponOfTheSixthColour() throws Exception {
        // Counting colours from 0, value 5 is the sixth. It is set before the tool opens so the
        // list draws that colour.
        stored("coupons", "id", "1").addProperty("ticketColor", 5);
        openTool(4);
        assertOn(CashCouponActivity.class);
        device.tap(device.row(R.id.mRecyclerView, 0).findViewById(R.id.coupon_statue_toggle));
        confirm();
        assertEquals(2, stored("coupons", "id", "1").get("state").getAsInt());
    }

    /** A new 满减 coupon, its texts screened by the server, its colour picked, lands in the list. */
    @Test
    public void addCoupon() throws Exception {
        openTool(4);
        device.tap(R.id.coupon_add_image);
        assertOn(CashCouponAddMoreActivity.class);
        device.tap(device.row(R.id.listOfTags, 2));
        device.type(R.id.fullAmount, "50");
        // A reduction of 80 above a threshold of 50 is refused first. Retyping 10 keeps 50 ≥ 10
        // for the later steps.
        device.type(R.id.reducedAmount, "80");
        device.tap(R.id.coupon_add_next);
        assertEquals("满足金额不能低于抵现金额！", device.toast());
        device.type(R.id.reducedAmount, "10");
        device.type(R.id.cashCount, "20");
        device.tap(R.id.start_time_layout);
        // The start is today and the end is seven days on, so the range is valid.
        pick(inDays(0));
        device.tap(R.id.end_time_layout);
        pick(inDays(7));
        // The remark holds the word that the server screening flags, and the form stays open until
        // it is changed.
        device.type(R.id.remark, "全场最优惠");
        device.tap(R.id.coupon_add_next);
        assertEquals("使用规则含有违规词“最”，请修改", device.toast());
        device.type(R.id.remark, "满50元可用");
        device.tap(R.id.coupon_add_next);
        assertOn(CashCouponAddBackActivity.class);
        // Picking coupon_3 is stored as ticketColor 2, as checked below.
        device.tap(R.id.coupon_3);
        device.tap(R.id.coupon_add_next);

        assertOn(CashCouponActivity.class);
        // The new coupon is found by its unique remark.
        JsonObject added = stored("coupons", "remark", "满50元可用");
        assertEquals(3, added.get("couponType").getAsInt());
        assertEquals(2, added.get("ticketColor").getAsInt());
        assertEquals(2, rows(R.id.mRecyclerView));
        // The new coupon is row 0, ahead of the seeded one. Its texts come from the full amount of
        // 50 and the count of 20 typed above.
        View coupon = device.row(R.id.mRecyclerView, 0);
        assertEquals("满50可用", text(coupon, R.id.fullReduction));
        assertEquals("剩余20张", text(coupon, R.id.states_));
    }

    /** Redemption records, one used coupon's order, and the records filtered by state, type and dates. */
    @Test
    public void redemptionRecords() throws Exception {
        openTool(4);
        device.tap(R.id.toolbarRightTv);
        assertOn(CashCouponReActivity.class);
        assertEquals(2, rows(R.id.mRecyclerView));
        // Row 1 is the used record. The detail screen shows its order amount and discount.
        View used = device.row(R.id.mRecyclerView, 1);
        assertEquals("用户名：王五", text(used, R.id.taskMoney));
        device.tap(used.findViewById(R.id.itemView));
        assertOn(CouponDetailsActivity.class);
        assertEquals("已使用", text(R.id.userCouponState));
        assertEquals("30元", text(R.id.orderAmount));
        assertEquals("5元", text(R.id.discountedPrice));
        device.back();

        device.tap(R.id.toolbarRightTv);
        assertOn(ExchangeRecordFilterActivity.class);
        device.tap(R.id.end_time_layout);
        // The end date cannot be chosen before the start date.
        assertEquals("请先选择开始时间！", device.toast());
        // Row 1 of each list matches 已使用 and 无门槛 in the summary checked below.
        device.tap(device.row(R.id.couponStatusRecyclerView, 1));
        device.tap(device.row(R.id.couponTypeRecyclerView, 1));
        device.tap(R.id.start_time_layout);
        pick(inDays(-7));
        device.tap(R.id.coupon_add_next);
        assertEquals("请选择结束时间！", device.toast());
        device.tap(R.id.end_time_layout);
        pick(inDays(0));
        device.tap(R.id.coupon_add_next);
        assertOn(CashCouponReFilterResultActivity.class);
        // The check uses startsWith because the chosen dates follow the two names.
        assertTrue(text(R.id.filterType).startsWith("您筛选的：已使用、无门槛、"));
        assertEquals("劵码数量：1张", text(R.id.numberOfCoupons));
        assertEquals("用户名：王五", text(device.row(R.id.mRecyclerView, 0), R.id.taskMoney));
    }

    /** The customer's coupon code scanned from the home screen's menu is written off once. */
    @Test
    public void writeOffByScanning() throws Exception {
        // The camera must be ready before the scan screen opens.
        device.cameraReady();
        // The same code is scanned twice. The first scan writes the coupon off, the second reports
        // it as used, and both return to MainActivity.
        for (String expected : new String[]{"核销成功", "该券已使用"}) {
            device.tap(R.id.toolbar_add_image);
            tapInPopup(R.id.menu_2_tv);
            assertOn(CheckSalesScanActivity.class);
            device.showToCamera("880000000002");
            assertEquals(expected, device.toast());
            assertOn(com.eltatix.businesscircle.ui.MainActivity.class);
        }
        // 1 is the state left on record 2 after the write-off.
        assertEquals(1, stored("couponRecords", "id", "2").get("userCouponState").getAsInt());
    }

    /** Random reductions: switch one off, its records, add one, and delete what was never used. */
    @Test
    public void randomReductions() throws Exception {
        openTool(5);
        assertOn(RandomSubActivity.class);
        View running = device.row(R.id.mRecyclerView, 0);
        assertEquals("0.5 ~ 3", text(running, R.id.number));
        // The running reduction cannot be deleted, and a toast is the only result.
        device.tap(running.findViewById(R.id.item_swipe_delete_tv));
        assertEquals(device.app.getString(R.string.open_cash_roll_4), device.toast());
        // Unlike the coupon toggle, this one needs no confirm() and stores state 0 at once.
        device.tap(running.findViewById(R.id.toggle));
        assertEquals(0, stored("randoms", "id", "1").get("state").getAsInt());
        assertEquals("已关闭", text(device.row(R.id.mRecyclerView, 0), R.id.statue_name));
        // The reduction is switched off now, yet it still has order records, so deleting it gives
        // a different refusal.
        device.tap(device.row(R.id.mRecyclerView, 0).findViewById(R.id.item_swipe_delete_tv));
        assertEquals(device.app.getString(R.string.open_random_sub_3), device.toast());

        device.tap(R.id.toolbarRightTv);
        assertOn(RandomSubDetailActivity.class);
        assertEquals("订单号：M00002002", text(device.row(R.id.mRecyclerView, 0), R.id.orderNumber));
        assertEquals("随机减：1.8", text(device.row(R.id.mRecyclerView, 0), R.id.couponDisAmount));
        device.back();

        device.tap(R.id.coupon_add_image);
        assertOn(RandomSubAddActivity.class);
        // With the form empty, the first field checked is the amount to reach.
        device.tap(R.id.random_add);
        assertEquals("请输入达到金额", device.toast());
        device.type(R.id.satisfyMoney, "50");
        device.type(R.id.reducedAmount, "1");
        device.type(R.id.fullAmount, "5");
        device.tap(R.id.start_time_layout);
        pick(inDays(0));
        device.tap(R.id.end_time_layout);
        pick(inDays(10));
        device.tap(R.id.random_add);
        assertOn(RandomSubActivity.class);
        assertEquals(2, rows(R.id.mRecyclerView));
        // The amount is stored as "50.0", so the lookup must use that text and not "50".
        JsonObject added = stored("randoms", "satisfyMoney", "50.0");
        assertEquals("进行中", text(device.row(R.id.mRecyclerView, 0), R.id.statue_name));

        // The new reduction is switched off first. Having no orders, it can then be deleted after
        // confirm(). Its id is read back as a string for the lookup.
        device.tap(device.row(R.id.mRecyclerView, 0).findViewById(R.id.toggle));
        device.tap(device.row(R.id.mRecyclerView, 0).findViewById(R.id.item_swipe_delete_tv));
        confirm();
        assertNull(stored("randoms", "id", added.get("id").getAsString()));
        assertEquals(1, rows(R.id.mRecyclerView));
    }
}
