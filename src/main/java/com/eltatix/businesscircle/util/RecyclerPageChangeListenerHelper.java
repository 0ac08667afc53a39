/*
 * Forwards every scroll and scroll-state event of a RecyclerView to one listener. Each time
 * scrolling comes to rest, it asks the SnapHelper which item view it snapped to and reports that
 * item's adapter position as the selected page. The last reported position is kept, so a page is
 * reported once per change rather than at every stop. The helper is added to the RecyclerView as a
 * scroll listener, with the SnapHelper paging that same view.
 */
package com.eltatix.businesscircle.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Turns the scrolling of a RecyclerView paged by a SnapHelper into page-selected calls: when the
 * snapped item changes, its adapter position is passed on.
 */
public class RecyclerPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

    private final SnapHelper snapHelper;
    private final OnPageChangeListener listener;
    /**
     * -1 means nothing has been reported yet, so the first page to come to rest is reported even
     * when it is page 0.
     */
    private int oldPosition = -1;

    public RecyclerPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // With no listener nothing is worked out, since no one would receive the page.
        if (listener == null) {
            return;
        }
        listener.onScrollStateChanged(recyclerView, newState);
        // Only at idle has the snap settled; checking while dragging or settling would report
        // pages merely passed over. Without a layout manager no views can be located.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // findSnapView can return null, for example with an empty adapter; NO_POSITION then stops
        // any report.
        int position = snapped == null ? RecyclerView.NO_POSITION : recyclerView.getLayoutManager().getPosition(snapped);
        // Swiping from page 2 to 3 reports 3; a small drag that springs back to 3 gives 3 again
        // and is skipped.
        if (position != RecyclerView.NO_POSITION && position != oldPosition) {
            oldPosition = position;
            listener.onPageSelected(position);
        }
    }
}
