/*
 * Advances a pager on a fixed 4-second timer that runs only while the view is attached. A single
 * Runnable turns the page and re-posts itself through schedule(). Because schedule() removes any
 * pending copy first, at most one turn is ever queued. Attaching, setAdapter and lifting a finger
 * restart the wait, while detaching and touch-down cancel it.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that turns to the next page every few seconds while it is on screen, going from
 * the last page back to the first. Touching it holds the rotation until the finger is lifted.
 */
public class LoopViewPager extends ViewPager {

    private static final long INTERVAL_MS = 4000;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps to the first page: with 3 pages, item 2 goes to 0, and that wrap jumps
                // without smooth scrolling.
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            // Reposts even with no adapter or a single page, so later ticks pick up pages added
            // afterwards.
            schedule();
        }
    };
    private boolean mAttached;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void schedule() {
        removeCallbacks(mTurnPage);
        if (mAttached) {
            postDelayed(mTurnPage, INTERVAL_MS);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        schedule();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared first, so later setAdapter calls or touch events cannot post while the view is
        // detached.
        mAttached = false;
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}
