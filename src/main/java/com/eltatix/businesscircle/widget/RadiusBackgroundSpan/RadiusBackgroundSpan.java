/*
 * Draws a text range as a rounded badge. getSize measures the text, adds horizontal padding and
 * stores the width in mSize. draw fills a rounded rectangle of that stored width in mColor, then
 * draws the text in the white color resource. mSize starts at 0, so draw relies on getSize having
 * run first for the same text.
 */
package com.eltatix.businesscircle.widget.RadiusBackgroundSpan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.eltatix.businesscircle.R;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int mColor;
    private int mRadius;
    private int mSize;
    private Context mContext;

    public RadiusBackgroundSpan(int mColor, int mRadius, Context mContext) {
        this.mColor = mColor;
        this.mRadius = mRadius;
        this.mContext = mContext;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @androidx.annotation.Nullable Paint.FontMetricsInt fm) {
        // Width is the measured text plus one radius of padding on each side plus 4 pixels; for
        // example, 40 px of text with radius 6 gives 40 + 12 + 4 = 56.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius + 4);
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // The rectangle runs from baseline plus ascent to baseline plus descent, so it covers the
        // glyph height rather than the full line from top to bottom.
        RectF oval = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        paint.setColor(mContext.getResources().getColor(R.color.white));
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
