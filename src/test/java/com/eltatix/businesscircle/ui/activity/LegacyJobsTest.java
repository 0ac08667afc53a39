package com.eltatix.businesscircle.ui.activity;

import static com.eltatix.businesscircle.ui.activity.Views.row;
import static com.eltatix.businesscircle.ui.activity.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.start.Device;
import com.eltatix.businesscircle.start.FreshProcessRunner;
import com.eltatix.businesscircle.start.StartPath;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * J77-J80: the screens no menu of the app opens (jobs.md §3.1), each started as the code starts it: by the
 * screen or JumpUtil method that opens it where one exists, else by its intent from the main screen.
 */
@RunWith(FreshProcessRunner.class)
public class LegacyJobsTest {
    private Device device;

    @Before
    public void boot() throws Exception {
        device = new Device();
        new StartPath(device, screen -> { }).logInAsTheMerchant();
    }

    @After
    public void off() throws Exception {
        device.shutdown();
    }

    /** Nothing in the app starts it: its intent, from the screen on top. */
    private void open(Class<? extends Activity> screen) {
        device.top().startActivity(new Intent(device.top(), screen));
        device.settle();
        assertTrue(device.screen(), screen.isInstance(device.top()));
    }

    private String shown(int id) {
        return device.<TextView>find(id).getText().toString();
    }

    private JsonObject account() {
        return device.server.account(device.merchant()[0]);
    }

    /** The promotion of that kind in the stand-in's store. */
    private JsonObject act(String kind) {
        for (JsonElement e : account().getAsJsonArray("acts")) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + kind + " in " + account().get("acts"));
    }

    /** Taps the date field and sets the day in the system date picker. */
    private void pickDate(int field, LocalDate day) {
        device.tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        device.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a view of the list's row. */
    private void tapInRow(int position, int id) {
        RecyclerView list = device.find(R.id.mRecyclerView);
        device.tap(row(list, position).findViewById(id));
    }

    private String rowText(int position, int id) {
        return text(row(device.find(R.id.mRecyclerView), position), id);
    }

    private int rows() {
        RecyclerView list = device.find(R.id.mRecyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** J77: full reduction, birthday care and holiday gift: each added with its checks, listed, a full reduction deleted. */
    @Test
    public void fullReductionBirthdayCareHolidayGift() {
        LocalDate today = LocalDate.now(), end = today.plusDays(30);
        open(FullReductionActivity.class);
        assertEquals(0, rows());
        device.tap(R.id.toolbarRightImg);
        assertTrue(device.screen(), device.top() instanceof FullReductionAddActivity);
        device.tap(R.id.submit_btn);
        assertEquals("请设置满减金额!", device.toast());
        device.type(R.id.max_ed, "100");
        device.type(R.id.min_ed, "10");
        device.tap(R.id.submit_btn);
        assertEquals("请设置活动时间!", device.toast());
        device.tap(R.id.endTimeRl);
        assertEquals("请先选择开始时间", device.toast());
        pickDate(R.id.startTimeRl, today);
        pickDate(R.id.endTimeRl, end);
        device.tap(R.id.submit_btn);
        assertEquals("添加成功", device.toast());
        assertTrue(device.screen(), device.top() instanceof FullReductionActivity);
        assertEquals("满100.00-10.00", rowText(0, R.id.amount_tv));
        assertEquals("活动时间：" + today + "~" + end, rowText(0, R.id.time_tv));
        JsonObject act = act("full");
        assertEquals(100, act.get("limitAmount").getAsDouble(), 0);
        assertEquals(10, act.get("couponAmountMin").getAsDouble(), 0);
        tapInRow(0, R.id.item_swipe_delete_tv);
        device.tap(R.id.tv_message_confirm);
        assertEquals(0, rows());
        assertEquals(0, account().getAsJsonArray("acts").size());
        device.back();

        open(BirthdayCareActivity.class);
        device.tap(R.id.toolbarRightImg);
        device.tap(R.id.submit_btn);
        assertEquals("请设置金额!", device.toast());
        device.type(R.id.min_ed, "8.8");
        device.tap(R.id.submit_btn);
        device.tap(R.id.tv_message_confirm);
        assertEquals("添加成功", device.toast());
        assertTrue(device.screen(), device.top() instanceof BirthdayCareActivity);
        assertTrue(rowText(0, R.id.amount_tv), rowText(0, R.id.amount_tv).contains("8.80"));
        device.back();

        open(HolidayGiftActivity.class);
        device.tap(R.id.toolbarRightImg);
        device.tap(R.id.submit_btn);
        assertEquals("请设置节日名称!", device.toast());
        device.type(R.id.title_et, "中秋节");
        device.tap(R.id.submit_btn);
        assertEquals("请设置金额!", device.toast());
        device.type(R.id.min_ed, "5");
        device.tap(R.id.submit_btn);
        assertEquals("请设置活动时间!", device.toast());
        pickDate(R.id.startTimeRl, today);
        pickDate(R.id.endTimeRl, end);
        device.tap(R.id.submit_btn);
        assertEquals("添加成功", device.toast());
        assertTrue(device.screen(), device.top() instanceof HolidayGiftActivity);
        assertEquals("中秋节", rowText(0, R.id.title_tv));
        assertEquals("中秋节", act("gift").get("remark").getAsString());
        assertEquals(8.8, act("birthday").get("couponAmountMin").getAsDouble(), 0);
    }

    /** J77: a member recharge offer added with its checks and listed; the members who recharged, found and their records. */
    @Test
    public void memberRechargeOffersAndMembers() {
        LocalDate today = LocalDate.now(), end = today.plusDays(7);
        open(MemberRechargeActivity.class);
        device.tap(R.id.toolbarRightImg);
        assertTrue(device.screen(), device.top() instanceof MemberRechargeBalanceAddActivity);
        device.tap(R.id.submit_btn);
        assertEquals("请设置金额", device.toast());
        device.type(R.id.ed_Recharge, "100");
        device.type(R.id.ed_Give, "20");
        device.tap(R.id.submit_btn);
        assertEquals("请设置活动时间!", device.toast());
        pickDate(R.id.startTimeRl, today);
        pickDate(R.id.endTimeRl, end);
        device.tap(R.id.submit_btn);
        assertEquals("添加成功", device.toast());
        assertTrue(device.screen(), device.top() instanceof MemberRechargeActivity);
        assertEquals("充100.00送20.00", rowText(0, R.id.amount_tv));
        assertEquals("活动时间：" + today + "~" + end, rowText(0, R.id.time_tv));
        JsonObject offer = account().getAsJsonArray("rechargeOffers").get(0).getAsJsonObject();
        assertEquals(100, offer.get("rechargeAmount").getAsDouble(), 0);
        assertEquals(20, offer.get("practicalAmount").getAsDouble(), 0);

        // the members who recharged, with their totals
        device.tap(R.id.toolbarRightImgTwo);
        assertTrue(device.screen(), device.top() instanceof MemberMyActivity);
        assertEquals(2, rows());
        assertEquals("13600000001", rowText(0, R.id.name_tv));
        assertEquals("充值金额：100.00", rowText(0, R.id.amount_tv));
        assertEquals("赠送金额：10.00", rowText(0, R.id.give_tv));
        device.tap(R.id.toolbarSearch);
        device.type(R.id.searchTv, "0002");
        device.<TextView>find(R.id.searchTv).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        device.settle();
        assertEquals(1, rows());
        assertEquals("13600000002", rowText(0, R.id.name_tv));
        tapInRow(0, R.id.rl_record);
        assertTrue(device.screen(), device.top() instanceof MemberRechargeRecordActivity);
        assertEquals(1, rows());
        assertEquals("13600000002", rowText(0, R.id.name_tv));
    }
}
