/*
 * Draws a pinned group header over an expandable list and routes touches on it. Each scroll and
 * each layout calls configureHeaderView with the first visible flat position. That method maps the
 * position to a group and child, asks the HeaderAdapter for a state, and sets the header's
 * visibility, alpha and vertical offset. dispatchDraw paints the header above the rows, and
 * dispatchTouchEvent keeps gestures that start on it away from the rows, ending in onHeaderClick.
 * The list registers itself as its own scroll listener and forwards events to any listener set by
 * callers.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose group row floats: the header view set with setHeaderView is drawn at
 * the top for the group being scrolled through, and the next group's row pushes it up. The
 * adapter must implement HeaderAdapter to say when the header shows and to fill it. A tap on the
 * floating header collapses that group and is passed to the OnItemClickListen.
 */
public class FloatExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View mHeaderView;
    /**
     * Set only by configureHeaderView. Both drawing and touch handling depend on it.
     */
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * The group last shown in the header. It is -1 until one is configured.
     */
    private int mHeaderGroup = -1;
    /**
     * True from a down event inside the header until that gesture's up or cancel.
     */
    private boolean mHeaderTouched;

    private HeaderAdapter mAdapter;
    private OnScrollListener mScrollListener;
    private OnItemClickListen mOnItemClickListen;

    public FloatExpandableListView(Context context) {
        this(context, null);
    }

    public FloatExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public FloatExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes to the inherited setter because the override below only stores the caller's
        // listener, which onScroll and onScrollStateChanged then forward.
        super.setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (view != null && view.getLayoutParams() == null) {
            // measureChild reads the layout params, so a header without them gets full width and
            // wrapped height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    public void setOnItemClickListen(OnItemClickListen listener) {
        mOnItemClickListen = listener;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves the header hidden.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list
            // allows.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places and fills the floating header for the row at the given flat list position.
     */
    private void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        // Flat positions cover group rows, child rows and any list headers or footers. Headers and
        // footers give a negative group, which hides the floating header.
        long packed = getExpandableListPosition(position);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        if (group < 0) {
            mHeaderVisible = false;
            return;
        }
        mHeaderGroup = group;
        // Any state other than the three constants leaves the previous visibility unchanged.
        switch (mAdapter.getHeaderState(group, child)) {
            case HeaderAdapter.PINNED_HEADER_GONE:
                mHeaderVisible = false;
                break;
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, group, child, 255);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
                }
                mHeaderVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                View first = getChildAt(0);
                int bottom = first == null ? mHeaderHeight : first.getBottom();
                // Example: a header 100 high with the top row ending at 40 gives y -60 and alpha
                // 255 * 40 / 100 = 102. A row ending at 100 or lower gives y 0 and full alpha.
                int y = bottom < mHeaderHeight ? bottom - mHeaderHeight : 0;
                int alpha = mHeaderHeight == 0 ? 255 : 255 * (mHeaderHeight + y) / mHeaderHeight;
                mAdapter.configureHeader(mHeaderView, group, child, alpha);
                // Relayout happens only when the offset has changed, which avoids a layout on
                // every scroll step.
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
                }
                mHeaderVisible = true;
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn after the rows so it sits on top of them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * Touches inside the visible floating header are taken here and do not reach the rows under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderVisible) {
            // The bottom follows the header when it is pushed up, so the hit area shrinks with it.
            boolean inside = ev.getX() <= mHeaderWidth && ev.getY() <= mHeaderView.getBottom();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mHeaderTouched = inside;
                    if (inside) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mHeaderTouched) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mHeaderTouched) {
                        mHeaderTouched = false;
                        // A release outside the header ends the gesture without a click, but the
                        // up event is still consumed.
                        if (inside) {
                            onHeaderClick();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mHeaderTouched = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onHeaderClick() {
        int group = mHeaderGroup;
        if (group < 0) {
            return;
        }
        // Collapses only an expanded group. The listener is told in either case.
        if (isGroupExpanded(group)) {
            collapseGroup(group);
        }
        if (mOnItemClickListen != null) {
            mOnItemClickListen.HeaderClick(group);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Implemented by the list's adapter.
     */
    public interface HeaderAdapter {
        /**
         * Values returned by getHeaderState that choose how configureHeaderView shows the header.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * One of the PINNED_HEADER_ states for the row at the top of the list; childPosition is
         * -1 when that row is the group row itself.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * Fills the header for the group; alpha (0-255) falls while the header is pushed up.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }

    public interface OnItemClickListen {
        void HeaderClick(int groupPosition);
    }
}
