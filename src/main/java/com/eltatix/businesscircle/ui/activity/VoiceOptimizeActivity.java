/*
 * Shows a swipeable set of four step cards through VoicePagerAdapter; each card is a VoiceBanner
 * with an image, a step number and instruction text. A button opens the system app-details screen
 * for this app. initData builds the list and wires the back and settings clicks, and onClick tells
 * them apart by id.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.model.VoiceBanner;
import com.eltatix.businesscircle.ui.adapter.VoicePagerAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音播报优化：按步骤说明如何让收款语音在后台也能播报，并可打开本应用的系统设置页
 */
public class VoiceOptimizeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_optimize;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((AppCompatTextView) findViewById(R.id.toolbarTitle)).setText("语音播报优化");
        // The order of the list is the page order. The step number given to each card is separate
        // from its position, so reordering means updating both.
        List<VoiceBanner> banners = new ArrayList<>();
        // All four cards use the same default_img drawable.
        banners.add(new VoiceBanner(R.drawable.default_img, 1, "开启通知：系统设置 > 通知管理 > 允许本应用通知"));
        banners.add(new VoiceBanner(R.drawable.default_img, 2, "允许自启动：系统设置 > 应用管理 > 自启动 > 打开本应用"));
        banners.add(new VoiceBanner(R.drawable.default_img, 3, "锁定后台：打开最近任务，下拉本应用将其锁定"));
        banners.add(new VoiceBanner(R.drawable.default_img, 4, "关闭省电优化：系统设置 > 电池 > 本应用选择不优化"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new VoicePagerAdapter(this, banners));
        findViewById(R.id.toolbarBack).setOnClickListener(this);
        findViewById(R.id.go_setting_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignores a click that SingleClickUtil sees as too fast.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.go_setting_btn:
                // Uri.fromParts builds a package URI with this app's name, and
                // ACTION_APPLICATION_DETAILS_SETTINGS uses it to open this app's own settings
                // page.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                break;
        }
    }
}
