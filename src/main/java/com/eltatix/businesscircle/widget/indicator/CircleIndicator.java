/*
 * Keeps a dot row in step with a ViewPager. setViewPager registers a page listener that moves the
 * highlight whenever a page is selected, and rebuild recreates all dots from the adapter's count
 * and the current item. The observer takes effect only once the caller registers it on the
 * adapter; the indicator does not register it itself.
 */
package com.eltatix.businesscircle.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot highlighted. The
 * DataSetObserver from getDataSetObserver rebuilds the dots when the adapter's page count changes.
 */
public class CircleIndicator extends LinearLayout {

    private final IndicatorDots mDots;
    private ViewPager mViewPager;

    /**
     * Held as a field so the same instance can be removed when the pager is swapped.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mDots.select(position);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDots = new IndicatorDots(this);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so that it no longer moves this indicator's dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            // Removing before adding keeps a single registration when the same pager is set twice.
            viewPager.removeOnPageChangeListener(mPageChangeListener);
            viewPager.addOnPageChangeListener(mPageChangeListener);
        }
        // With a null pager or no adapter, this builds zero dots and clears the row.
        rebuild();
    }

    public DataSetObserver getDataSetObserver() {
        return mDataSetObserver;
    }

    /**
     * Count and selection both fall back to 0. With 5 pages and page 2 showing, this creates 5
     * dots with index 2 highlighted.
     */
    private void rebuild() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        mDots.create(adapter == null ? 0 : adapter.getCount(), mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }
}
