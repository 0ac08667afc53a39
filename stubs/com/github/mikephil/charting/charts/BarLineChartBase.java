// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a chart with x and y axes; zoom and scroll position are kept, not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled;
    private float mScaleX = 1f;
    private float mViewX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Multiplies the current zoom by the given factors. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mScaleX *= scaleX;
        invalidate();
    }

    /** Resets the zoom and scroll to show the whole chart. */
    public void fitScreen() {
        mScaleX = 1f;
        mViewX = 0;
        invalidate();
    }

    /** Scrolls so that the view starts at this x value. */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }
}
