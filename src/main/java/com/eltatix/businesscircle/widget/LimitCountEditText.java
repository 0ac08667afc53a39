/*
 * Caps the field at a character limit and paints a "typed/limit" counter over its normal drawing.
 * The constructor reads the limit from the XML maxLength attribute, installs one length filter,
 * and sizes the counter paint. onDraw draws the count on every redraw.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line edit text limited to android:maxLength characters (200 when none is given), with the
 * count "typed/limit" drawn in its bottom right corner.
 */
public class LimitCountEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int mMaxCount;
    private final Paint mCountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LimitCountEditText(Context context) {
        this(context, null);
    }

    public LimitCountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitCountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An absent attribute, or a value of 0 or less, falls back to 200; maxLength="50" gives a
        // limit of 50.
        int max = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 0);
        mMaxCount = max > 0 ? max : 200;
        // The single-type import makes InputFilter the platform interface here, not the
        // same-package class, and setFilters replaces whatever filters were set before.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mCountPaint.setColor(Color.parseColor("#999999"));
        // The counter is 85% of the field's text size, so a 40 px field gets a 34 px counter and
        // 34 px more bottom padding.
        mCountPaint.setTextSize(getTextSize() * 0.85f);
        mCountPaint.setTextAlign(Paint.Align.RIGHT);
        // Room under the text for the counter.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + (int) mCountPaint.getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = getText() == null ? 0 : getText().length();
        // Scroll offsets are added because drawing happens in content coordinates, which keeps the
        // counter pinned to the visible corner while the text scrolls.
        float x = getScrollX() + getWidth() - getPaddingRight();
        // The baseline sits the paint's descent plus 4 px above the bottom edge, so descenders
        // stay inside the view.
        float y = getScrollY() + getHeight() - mCountPaint.descent() - 4;
        canvas.drawText(length + "/" + mMaxCount, x, y, mCountPaint);
    }
}
