/*
 * Passes each scroll offset change of a NestedScrollView, after the inherited handling, to one
 * optional listener together with the view itself.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll position change to an OnScrollChangedListener.
 */
public class EventNestedScrollView extends NestedScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    public EventNestedScrollView(Context context) {
        super(context);
    }

    public EventNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held. Passing null stops the reports.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            // l and t are the new horizontal and vertical scroll offsets, and oldl and oldt the
            // previous ones. They are forwarded as x, y, oldX and oldY.
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
