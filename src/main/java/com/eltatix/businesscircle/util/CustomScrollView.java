/*
 * A NestedScrollView that passes scroll changes and intercepted touch events to one optional
 * Callbacks listener. The listener is held in mCallbacks, may be null, and each call to
 * setCallbacks replaces the previous one.
 */
package com.eltatix.businesscircle.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    public Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling finishes before the listener sees the
        // new and old positions.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallbacks!=null) {
            // The listener only observes the event; whether to intercept is still decided by
            // NestedScrollView.
            mCallbacks.ontouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Receives the forwarded scroll positions and touch events; both methods are called only while
     * a listener is set.
     */
    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void ontouch(MotionEvent ev);
    }
}
