/*
 * First-run guide screen: it pages through three full-screen images with a dot indicator. The
 * start button is visible only on the last page. Pressing it records that the guide has been seen,
 * then opens the main screen for a logged-in user or the login screen otherwise. Back presses and
 * swipe-back are disabled, so the start button is the only way forward.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndicator)
    CircleIndicator mIndicator;
    @BindView(R.id.startBtn)
    MaterialButton startBtn;


    /**
     * The array order is the page order. Its last index decides which page shows the start button.
     */
    private int[] gridIcon = {
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With three images, position 2 shows the button and positions 0 and 1 hide it.
            startBtn.setVisibility(position == (gridIcon.length - 1) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar translucent with alpha 0 so the guide images can extend under it.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GuideAdapter adapter = new GuideAdapter(this, gridIcon);

        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // The indicator watches the adapter's data, so it can redraw its dots when the adapter's
        // data changes.
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        // A limit of 3 on each side is more than the three pages need, so every page stays
        // instantiated once created.
        mViewPager.setOffscreenPageLimit(3);

    }

    /**
     * The empty body ignores the back key, so the user cannot leave the guide without pressing
     * start.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick(R.id.startBtn)
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.startBtn:
                // The flag is saved before navigating, so the guide is marked as seen even if the
                // next screen fails to start.
                SettingSPUtil.getInstance().setIsFirstInto(false);
                if (UserInfoUtil.getInstance().isUserLogin()) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                }
                // Finishing removes the guide from the back stack, so back from the next screen
                // does not return here.
                finish();
                break;
        }
    }

    /**
     * viewPager适配器
     */
    class GuideAdapter extends PagerAdapter {
        /**
         * Used only to create the ImageView for each page.
         */
        private Context mContext;
        private int[] iconList;

        public GuideAdapter(Context context, int[] icons) {
            this.mContext = context;
            this.iconList = icons;
        }

        @Override
        public int getCount() {
            // A null icon array gives zero pages instead of throwing.
            return iconList == null ? 0 : iconList.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Matches instantiateItem, which adds the ImageView itself as the page object.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that stretches its image with FIT_XY to fill the page.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(iconList[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so any data change
            // rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object and its view are the same ImageView, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
