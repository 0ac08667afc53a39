/*
 * Tracks a RecyclerView through its scroll events. On each scroll it asks the SnapHelper for the
 * snapped view, turns that view into an adapter position and highlights the matching dot; rebuild
 * recreates all dots from the item count. attachToRecyclerView must be called before scrolling or
 * data changes have any effect, and the caller must register the observer on the adapter.
 */
package com.eltatix.businesscircle.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Dot indicator for a paging RecyclerView: one dot per item, the dot of the item the SnapHelper
 * settles on is highlighted. The AdapterDataObserver from getAdapterDataObserver rebuilds the dots
 * when items change.
 */
public class CircleIndicator2 extends LinearLayout {

    private final IndicatorDots mDots;
    private RecyclerView mRecyclerView;
    /**
     * Used by snapPosition. It is set together with mRecyclerView, so both stay null until
     * attachToRecyclerView is called.
     */
    private SnapHelper mSnapHelper;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int position = snapPosition();
            // Skips repainting when nothing is snapped or the snapped item is already highlighted,
            // since onScrolled fires many times during one fling.
            if (position != RecyclerView.NO_POSITION && position != mDots.getSelected()) {
                mDots.select(position);
            }
        }
    };

    /**
     * Only whole-set changes, inserts and removes rebuild the dots; range changes and moves are
     * not overridden, so they leave the dots as they are.
     */
    private final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }
    };

    public CircleIndicator2(Context context) {
        this(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDots = new IndicatorDots(this);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, @NonNull SnapHelper snapHelper) {
        // Drops the scroll listener from the previously attached list so that list no longer moves
        // these dots.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        mSnapHelper = snapHelper;
        recyclerView.addOnScrollListener(mScrollListener);
        rebuild();
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return mAdapterDataObserver;
    }

    /**
     * Returns NO_POSITION when nothing is attached, when there is no layout manager, or when the
     * SnapHelper finds no view, for example while the list is empty.
     */
    private int snapPosition() {
        RecyclerView.LayoutManager lm = mRecyclerView == null ? null : mRecyclerView.getLayoutManager();
        if (lm == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = mSnapHelper.findSnapView(lm);
        return snapView == null ? RecyclerView.NO_POSITION : lm.getPosition(snapView);
    }

    private void rebuild() {
        RecyclerView.Adapter<?> adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
        int position = snapPosition();
        // A missing snap position becomes 0, so a newly attached list of 4 items shows 4 dots with
        // the first one highlighted.
        mDots.create(adapter == null ? 0 : adapter.getItemCount(), position == RecyclerView.NO_POSITION ? 0 : position);
    }
}
