/*
 * Custom View that draws a two-state switch purely from mOpened: onDraw paints the track in the on
 * or off colour and puts the thumb at the matching end. Clicks go through performClick, which
 * either flips mOpened itself or passes the decision to the listener's toggleToOn or toggleToOff.
 * setOpened is the only writer of mOpened and redraws only on a real change.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. Without an OnStateChangedListener a
 * click flips the state itself; with one, the click only asks the listener, which decides and
 * calls setOpened.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#F7B500");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without being clickable, a plain View would not turn taps into performClick calls.
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * The state changes before the click listeners run, so they read the new state.
     */
    @Override
    public boolean performClick() {
        if (mListener == null) {
            setOpened(!mOpened);
        } else if (mOpened) {
            mListener.toggleToOff(this);
        } else {
            mListener.toggleToOn(this);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 48 by 28 dp. resolveSize lets an exact size from the parent win and caps the
        // default under an at-most limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft(), top = getPaddingTop();
        // Half the inner height, so the track ends are semicircles and the thumb spans the height.
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float gap = h * 0.08f;
        float cx = mOpened ? left + w - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        // The thumb radius is smaller than the track's by 8% of the height: at 84 px high, radius
        // 42 and gap 6.72 give a 35.28 px thumb.
        canvas.drawCircle(cx, top + radius, radius - gap, mPaint);
    }

    public interface OnStateChangedListener {

        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }
}
