package com.eltatix.businesscircle.ui.activity;

import static com.eltatix.businesscircle.ui.activity.Views.row;
import static com.eltatix.businesscircle.ui.activity.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.start.Device;
import com.eltatix.businesscircle.start.FreshProcessRunner;
import com.eltatix.businesscircle.start.StartPath;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J64-J70: the Mine tab's own pages, from the launcher and login. */
@RunWith(FreshProcessRunner.class)
public class MineJobsTest {
    private Device device;
    private JsonObject account;

    @Before
    public void boot() throws Exception {
        device = new Device();
        account = device.server.account(device.merchant()[0]);
    }

    @After
    public void off() throws Exception {
        device.shutdown();
    }

    /** Launcher, guide, login, the Mine tab. */
    private void mine() {
        new StartPath(device, s -> { }).logInAsTheMerchant();
        device.tap(R.id.radioBtn4);
    }

    private String shown(int id) {
        return device.<TextView>find(id).getText().toString();
    }

    /** J68: a cashier added, disabled and deleted; the name and phone are asked for. */
    @Test
    public void cashiers() {
        mine();
        device.tap(R.id.mine_cashier_manage_tv);
        System.out.println(device.screen());
        RecyclerView list = device.find(R.id.mRecyclerView);
        assertEquals("小刘【账号已开启】", text(row(list, 0), R.id.item_name_tv));
        device.tap(R.id.toolbarRightImg);
        System.out.println(device.screen());
        device.tap(R.id.submit_btn);
        assertEquals("请输入账户名称", device.toast());
        device.type(R.id.name_et, "小王");
        device.tap(R.id.submit_btn);
        assertEquals("请输入账户手机号", device.toast());
        device.type(R.id.phone_et, "13700000003");
        device.tap(R.id.submit_btn);
        System.out.println(device.screen());
        assertEquals("添加成功", device.toast());
        assertEquals("小王【账号已开启】", text(row(list, 0), R.id.item_name_tv));
        device.tap(row(list, 0).findViewById(R.id.state_switch));
        System.out.println(device.screen());
        assertEquals("小王【账号已禁用】", text(row(list, 0), R.id.item_name_tv));
        device.tap(row(list, 0).findViewById(R.id.item_swipe_delete_tv));
        System.out.println(device.screen());
        device.tap(R.id.tv_message_confirm);
        System.out.println(device.screen());
        assertEquals(1, account.getAsJsonArray("cashiers").size());
    }

    /** J64: my assets, the avatar changed through the picker and the upload, partner pages, my invitation code. */
    @Test
    public void assetsAvatarAndInvitation() throws Exception {
        mine();
        System.out.println(device.screen());
        device.tap(R.id.head_image);
        System.out.println(device.screen());
        device.tap(R.id.tv_message_confirm);
        Activity main = device.top();
        System.out.println(java.util.Arrays.toString(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(device.app).grantPermissions(asked);
        main.onRequestPermissionsResult(146, asked, new int[]{0, 0, 0});
        device.tap(R.id.head_image);
        Intent pick = device.outside.get(device.outside.size() - 1);
        System.out.println(pick);
        File png = new File(device.app.getCacheDir(), "me.png");
        Files.write(png.toPath(), PNG);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        for (int i = 0; i < 50 && account.getAsJsonObject("merchant").get("logo").getAsString().isEmpty(); i++) device.wait(Duration.ofMillis(100));
        System.out.println(account.getAsJsonObject("merchant"));
        System.out.println(device.toast());
        device.tap(R.id.mine_invitation_code);
        System.out.println(device.screen());
        device.back();
        device.tap(R.id.mine_business_cooperation_tv);
        System.out.println(device.screen());
        device.back();
        device.tap(R.id.mine_shared_earn_tv);
        System.out.println(device.toast());
        device.tap(R.id.mine_aboutus_tv);
        System.out.println(device.screen());
    }

    /** A 1x1 PNG image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void explore() throws Exception {
        mine();
        device.tap(R.id.discount_layout);
        System.out.println(device.screen());
        RecyclerView list = device.find(R.id.mRecyclerView);
        device.tap(row(list, 0).findViewById(R.id.amount_tv0));
        System.out.println(device.screen());
        device.back();
        device.tap(R.id.toolbarRightTv);
        System.out.println(device.screen());
        device.back();
        device.back();
        device.tap(R.id.fuliAmount_layout);
        System.out.println(device.screen());
        device.tap(R.id.transferOut);
        System.out.println(device.screen());
        device.tap(R.id.tv_message_confirm);
        System.out.println(device.screen());
        System.out.println(device.toast());
        device.tap(R.id.toolbarRightTv);
        System.out.println(device.screen());
        device.tap(R.id.toolbarRightTv);
        System.out.println(device.screen());
        device.tap(R.id.toolbarRightTv);
        System.out.println(device.screen());
        device.back();
        device.back();
        device.back();
        device.tap(R.id.mine_member_details);
        System.out.println(device.screen());
        device.back();
        device.tap(R.id.mine_member_rank);
        System.out.println(device.screen());
    }
}
