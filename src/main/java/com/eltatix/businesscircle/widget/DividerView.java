/*
 * Draws one dashed line along the view's longer side, as thick as the shorter side. The line is
 * light grey until setBgColor replaces the colour.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed divider (coupon tickets). It runs along the longer side of the view; setBgColor sets
 * the colour of the dashes.
 */
public class DividerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        // Dashes of 4 dp with 3 dp gaps. At density 2 that is 8 pixels on and 6 off.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // A square view gets a horizontal line. The stroke width equals the short side and the
        // line runs through its centre, so the dashes fill the view's thickness.
        if (w >= h) {
            mPaint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, mPaint);
        } else {
            mPaint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
        }
    }
}
