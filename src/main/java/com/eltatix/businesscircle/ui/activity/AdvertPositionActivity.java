/*
 * Shows advert positions in two tabs, each an AdvertPositionFragment paged by MyViewPager: the
 * first page is created with 1 and the second with 0. The toolbar add icon opens
 * AdvertPositionAddActivity for a result. When that screen returns RESULT_OK, the result is passed
 * only to the fragment on the page showing now. A tab listener records the selected position in
 * mSelectedTab.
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
import com.eltatix.businesscircle.ui.fragment.AdvertPositionFragment;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MyViewPager;

import java.util.ArrayList;

/**
 * @Description : 广告位置
 */
public class AdvertPositionActivity extends BaseActivity {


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
    /**
     * Titles are matched to fragmentsList by index, so their order must follow the order of the
     * fragments added in initData.
     */
    String[] titleArray = {"已启用", "未启用"};
    ArrayList<Fragment> fragmentsList = new ArrayList<>();
    //当前选中的tab
    private int mSelectedTab;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertposition_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_advert_position);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
        toolbarRightImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //加载fragment的内容
        fragmentsList.clear();

        // The list is cleared just before, so if initData runs again the adapter still gets two
        // pages, not four.
        fragmentsList.add(AdvertPositionFragment.newInstance("启用",  1));
        fragmentsList.add(AdvertPositionFragment.newInstance("未启用", 0));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),
                fragmentsList, titleArray);
        mViewPager.setAdapter(adapter);
        for (int i = 0; i < titleArray.length; i++){
            mTablayout.addTab(mTablayout.newTab().setText(titleArray[i]));
        }
        // Links the tabs and the pager so that selecting one moves the other.
        mTablayout.setupWithViewPager(mViewPager);
        // The listener writes the selected tab's position into mSelectedTab.
        mTablayout.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // Ignores quick repeat taps, so only one add screen is opened per burst.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg://新增
                // Started for a result under REQUEST_ADD_POSITION, the code onActivityResult
                // checks.
                JumpUtil.goActivity(this,AdvertPositionAddActivity.class,REQUEST_ADD_POSITION);
                break;
        }
    }
    //tab切换监听
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedTab=tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Request code shared by the launch in onViewClicked and the check in onActivityResult.
     */
    private static final int REQUEST_ADD_POSITION=1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK under this request code is passed on; a cancel or any other code goes
        // nowhere.
        if(requestCode==REQUEST_ADD_POSITION&&resultCode==RESULT_OK){
            // The result goes only to the fragment of the tab selected now, so only that list sees
            // it. The fragment is looked up through the adapter so a restored page is used.
            Fragment fragment=(Fragment) mViewPager.getAdapter().instantiateItem(mViewPager,mViewPager.getCurrentItem());
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
