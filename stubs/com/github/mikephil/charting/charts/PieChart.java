// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a pie chart; spin() turns it to the end angle at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = 0xFFFFFFFF;
    private float mEntryLabelTextSize = 13f;
    private int mTransparentCircleColor = 0xFFFFFFFF;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private boolean mRotateEnabled = true;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored, so values are not shown as percentages here, as MPAndroidChart would show them.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /**
     * Kept as given, whereas MPAndroidChart converts the size from dp to pixels.
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** The start angle in degrees, kept within 0..360. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        setRotationAngle(toAngle);
    }
}
