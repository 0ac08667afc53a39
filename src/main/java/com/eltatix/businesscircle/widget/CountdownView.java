package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button: a click starts a 60 second countdown shown in its text, during which it
 * cannot be clicked. resetState ends the countdown at once and restores the original text.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    private CharSequence mRecordText;
    private boolean mCounting;
    private int mCurrentSecond;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The countdown starts before the click listeners run, so a listener that rejects the input
     * can call resetState straight away.
     */
    @Override
    public boolean performClick() {
        if (!mCounting) {
            mRecordText = getText();
            mCounting = true;
            setEnabled(false);
            mCurrentSecond = TOTAL_SECOND;
            run();
        }
        return super.performClick();
    }

    public void resetState() {
        removeCallbacks(this);
        if (mCounting) {
            mCounting = false;
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
            return;
        }
        setText(mCurrentSecond + "s");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCounting) {
            removeCallbacks(this);
            run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
