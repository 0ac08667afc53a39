/*
 * Advert management screen: it shows the user's adverts on four tabbed pages and opens the
 * add-advertise screen. initData builds one AdvertMasterAdvertManagementFragment per tab, each
 * given a title and a status code (-1, 0, 1, 2). These pages go into a MyPagerAdapter on the view
 * pager, and the TabLayout is linked to that pager. The toolbar's right image starts
 * AdvertMasterAddAdvertiseActivity with REQUEST_ADD_ADVERT. When it returns RESULT_OK,
 * onActivityResult passes the result only to the page currently shown.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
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
import com.eltatix.businesscircle.ui.fragment.AdvertMasterAdvertManagementFragment;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MyViewPager;

import java.util.ArrayList;

public class AdvertMasterAdvertManagementActivity extends BaseActivity {
    /**
     * Request code sent with the add-advertise launch and checked in onActivityResult; only
     * results carrying it are passed on to a page.
     */
    public static final int REQUEST_ADD_ADVERT = 10012;
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Tab titles by position; the order must match the fragments added in initData, which pass the
     * same strings and are paged by index.
     */
    String[] titleArray = {"全部", "审核中", "进行中", "已结束"};
    private int mSelectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_master_advert_management;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_advert_activity);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
        toolbarRightImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clearing first means a repeated initData call builds the four pages again instead of
        // appending another four.
        fragmentsList.clear();
        fragmentsList.add(AdvertMasterAdvertManagementFragment.newInstance("全部", -1));
        fragmentsList.add(AdvertMasterAdvertManagementFragment.newInstance("审核中", 0));
        fragmentsList.add(AdvertMasterAdvertManagementFragment.newInstance("进行中", 1));
        fragmentsList.add(AdvertMasterAdvertManagementFragment.newInstance("已结束", 2));
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList, titleArray);
        mViewPager.setAdapter(mPagerAdapter);
        for (int i = 0; i < titleArray.length; i++) {
            mTablayout.addTab(mTablayout.newTab().setText(titleArray[i]));
        }
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.addOnTabSelectedListener(mOnTabSelectedListener);
        // A limit of 3 keeps all four pages alive at once, so switching tabs does not rebuild
        // pages, and the current page already exists when a result arrives.
        mViewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
    public void onViewClicked(final View view) {
        // A second tap on the same view that arrives too quickly is ignored, so the add screen is
        // not opened twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Started for a result so that a successful add comes back through
                // onActivityResult with REQUEST_ADD_ADVERT.
                JumpUtil.goActivity(this, AdvertMasterAddAdvertiseActivity.class, REQUEST_ADD_ADVERT);
                break;
            default:
                break;
        }
    }

    /**
     * Records the position of each newly selected tab in mSelectedTab; reselecting or leaving a
     * tab does nothing.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedTab = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A cancelled add, or a result from
        // some other request, reaches no page.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_ADVERT) {
            // Only the selected page receives the result; the other pages keep their current data.
            // The page is looked up through the adapter so a restored page is used.
            ((Fragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
        }
    }
}
