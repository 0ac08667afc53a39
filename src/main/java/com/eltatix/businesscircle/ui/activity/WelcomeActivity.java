package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

/**
 * 启动页: the launcher. A first run goes to the guide, a logged-in user to the main screen, anyone
 * else to login; the launcher then closes. Detail screens opened from a notification open it as
 * their home when they are the last screen left.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // No layout: the screen only routes.
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (SettingSPUtil.getInstance().isIsFirstInto()) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (UserInfoUtil.getInstance().isUserLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
