/*
 * Shows two FlowMasterAdvertManagementFragment pages in a tabbed pager, built once in initData.
 * One fragment is created per entry of titleArray and handed to MyPagerAdapter together with the
 * titles. Tabs are then added and the TabLayout is linked to the pager. The only click handled is
 * the toolbar back button, which finishes the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.ui.adapter.MyPagerAdapter;
import com.eltatix.businesscircle.ui.fragment.FlowMasterAdvertManagementFragment;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MyViewPager;

import java.util.ArrayList;

//已推广 已屏蔽
public class FlowMasterAdvertManagementActivity extends BaseActivity {

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    /**
     * Titles are in the same order as the fragments added in initData; both are passed to
     * MyPagerAdapter, and the titles also label the tabs.
     */
    String[] titleArray = new String[]{"已推广", "已屏蔽"};

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_flow_master_management);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_master_advert_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each page gets its title and an integer argument through newInstance, 1 for the first
        // page and 0 for the second.
        fragments.add(FlowMasterAdvertManagementFragment.newInstance("已推广", 1));
        fragments.add(FlowMasterAdvertManagementFragment.newInstance("已屏蔽", 0));

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        mViewPager.setAdapter(myPagerAdapter);

        for (int i = 0; i < titleArray.length; i++) {
            mTablayout.addTab(mTablayout.newTab().setText(titleArray[i]));
        }

        mTablayout.setupWithViewPager(mViewPager);

    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil.isFastClick flags are ignored.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }



}
